package com.calvora.mpaas;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calvora.mpaas.uss";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 37;
  public static final String VERSION_NAME = "1.15.2";
  // Fields from default config.
  public static final String HOST = "3";
  public static final String IP = "4";
  public static final String PORT = "4";
  public static final boolean LOG_DEBUG = false;
  public static final String PUSH_MODEL = "0";
}
