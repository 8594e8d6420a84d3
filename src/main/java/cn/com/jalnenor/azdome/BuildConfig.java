package cn.com.jalnenor.azdome;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cn.com.jalnenor.dashcam.kacam";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "KaCam";
  public static final int VERSION_CODE = 153;
  public static final String VERSION_NAME = "2.2.0.153";
  public static final String API_HOST = "http://api.release.com";
  public static final boolean LOG_DEBUG = false;
}
