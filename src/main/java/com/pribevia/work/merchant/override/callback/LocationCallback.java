/*
 * Receives an index and a BDLocation on success, or only the index on failure.
 */
package com.pribevia.work.merchant.override.callback;

import com.baidu.location.BDLocation;

public interface LocationCallback
{
    void successful(int index, BDLocation location);
    void failure(int index);
}
