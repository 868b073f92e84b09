package com.taltatia.common.network;

import com.taltatia.common.location.UserLocation;

/**
 * HeadersInterceptor null-checks only getUserLocation and getTaltatiaAccountId. getClientName,
 * getPlatform and getBuildType are read once, at construction.
 */
public interface HeaderParams {

  String getPlatform();
  String getClientName();
  String getAppVersion();
  String getDeliveryChannel();
  String getMarket();
  String getUserAdvertisingId();
  String getUserPlatformCategory();
  String getOsVersion();
  String getBuildType();
  String getInstallationId();

  /**
   * May return null.
   */
  UserLocation getUserLocation();

  /**
   * May return null.
   */
  String getTaltatiaAccountId();
}
