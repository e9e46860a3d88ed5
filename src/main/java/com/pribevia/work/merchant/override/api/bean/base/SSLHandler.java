package com.pribevia.work.merchant.override.api.bean.base;

import javax.net.ssl.SSLSocketFactory;

/**
 * SSL socket factory for the plain OkHttp client of RequestHandler: the platform default.
 */
public final class SSLHandler {

    private SSLHandler() {
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }
}
