package com.jalnenor.common_roomdb;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
