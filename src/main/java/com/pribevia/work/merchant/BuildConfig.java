package com.pribevia.work.merchant;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.pribevia.work.merchant";
    /** Server environment (override.api.Environment ordinal): 2 = PRODUCT. */
    public static final int ENVIRONMENT = 2;
}
