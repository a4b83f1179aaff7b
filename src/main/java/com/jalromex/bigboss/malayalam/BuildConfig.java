package com.jalromex.bigboss.malayalam;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.jalromex.bigboss.malayalam";
    public static final String BUILD_TYPE = "release";
    public static final String CONTENT_PROVIDER_AUTHORITY = "com.jalromex.bigboss.malayalam.stickercontentprovider";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 11;
    public static final String VERSION_NAME = "1.3";
}
