package com.belvoro.player;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belvoro.mvmplayer.hd";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "website";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.2.3";
}
