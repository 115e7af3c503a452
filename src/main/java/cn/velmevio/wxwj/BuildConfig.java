package cn.velmevio.wxwj;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.velmevio.wxwj";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "weiwenjian";
  public static final int VERSION_CODE = 80;
  public static final String VERSION_NAME = "7.9.1";
}
