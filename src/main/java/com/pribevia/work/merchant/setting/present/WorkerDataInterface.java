/*
 * Declares one call that sends worker fields with a type selecting the request.
 */
package com.pribevia.work.merchant.setting.present;

public interface WorkerDataInterface {
    void onData(String type, String name, String mobile, String is_yy, String store_id);
}
