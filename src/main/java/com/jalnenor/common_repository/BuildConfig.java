package com.jalnenor.common_repository;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.jalnenor.common_repository";
  public static final String BUILD_TYPE = "release";
  // area_start
  public static final String BASE_URL = "http://api.example:8801";
  public static final String BASE_URL1= "http://api-ap.example:8801";
  public static final String BASE_URL2= "http://api-me.example:8801";
  public static final String BASE_URL3= "http://api-ap-south.example:8801";
  public static final String BASE_URL4= "http://api-eu.example:8801";
  public static final String BASE_URL5= "http://api-af.example:8801";
  public static final String BASE_URL6= "http://api-sa.example:8801";
  public static final String BASE_URL7= "http://api-us.example:8801";
  public static final String BASE_URL8= "http://api-ap-south.example:8801";
  // area_end
  public static final String BASE_URL_TEST= "http://test.example:8801";


  public static final String BASE_URL_COMMUNITY = "http://community.example:8901";
  public static final String BASE_URL_COMMUNITY_TEST = "http://test.example:8901";
  public static final String BASE_URL_S3 = "https://community-storage.example";
  public static final String BASE_URL_S3_TEST = "https://community-storage-test.example";

  public static final String YI_CA_RECHARGE_URL_OVERSEA = "https://recharge-oversea.example/#/device?iccid=";
  public static final String YI_CA_RECHARGE_URL = "https://recharge.example/platformsSafety/wx/renewH5/index.html?iccid=";

}
