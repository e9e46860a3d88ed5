// Stand-in for OkGo's CacheMode (com.lzy.okgo, not served by any registry).
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT, REQUEST_FAILED_READ_CACHE
}
