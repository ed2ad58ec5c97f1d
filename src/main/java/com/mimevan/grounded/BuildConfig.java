package com.mimevan.grounded;

public final class BuildConfig {
  // Fields from build type: release
  public static final String APPLICATION_ID = "com.mimevan.grounded";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "3.0.2";
  public static final int VERSION_CODE = 97;
}
