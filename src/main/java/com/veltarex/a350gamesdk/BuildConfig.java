package com.veltarex.a350gamesdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.veltarex.a350gamesdk";
  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "channelxiangyu";
  public static final String CHANNEL = "channelxiangyu";

  public static final boolean HIDE_PROTOCOL = false;
  public static final boolean HIDE_SERVICE = false;
  public static final String MAIN_URL = "https://sdk.example/";
}
