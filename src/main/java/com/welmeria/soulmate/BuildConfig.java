package com.welmeria.soulmate;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welmeria.soulmate";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.5.6";
  public static final int VERSION_CODE = 106;
}
