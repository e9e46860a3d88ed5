package com.pribevia.work.merchant.override.helper;

/**
 * Writes the lines of {@link HttpLoggingInterceptor} to {@link Log}.
 */
public class HttpLoggerHelper implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Log.d(message);
    }
}
