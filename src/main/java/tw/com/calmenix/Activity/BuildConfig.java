package tw.com.calmenix.Activity;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tw.com.calmenix.Activity";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.5.242";
  public static final int VERSION_CODE = 282;
}
