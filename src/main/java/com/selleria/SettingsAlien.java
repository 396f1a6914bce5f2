/*
 * Plain mutable public statics with no synchronization: the tests write ON_OFF_ADS and URL_DATA
 * before launching the splash and read the other fields back after it fetches.
 */
package com.selleria;

/**
 * Ads settings that the splash may replace at runtime from the remote configuration;
 * the initial values are the compiled ones it falls back on.
 */
public class SettingsAlien {
    /**
     * The tests use "1" to make the splash fetch URL_DATA, and "0" for the timed path with no
     * fetch.
     */
    public static String ON_OFF_ADS = "0";
    public static String URL_DATA = "#";

    public static String STATUS_APP = "";
    public static String LINK_REDIRECT = "";
    public static String SELECT_MAIN_ADS = "ADMOB";
    public static String SELECT_BACKUP_ADS = "";
    public static String MAIN_ADS_BANNER = "";
    /**
     * Initial values like this one come from BuildConfig fields set at build time.
     */
    public static String ADMOB_BANNER_COLLAPSE = BuildConfig.ADMOB_BANNERCOLLAPS;
    public static boolean ENABLE_BANNER_MAINACTIVITY = false;
    public static boolean NATIVE_BANNER_MAINACTIVITY = false;
    public static boolean RINGTONE_SETTING = false;
    public static String MAIN_ADS_INTERTITIAL = BuildConfig.ADMOB_INTER;
    public static String MAIN_NATIVE_ADS_FOR_ADMOB_APPLOVIN = BuildConfig.ADMOB_NATIVE;
    public static String BACKUP_ADS_BANNER = "";
    public static String BACKUP_ADS_INTERTITIAL = "";
    public static String BACKUP_NATIVE_ADS_FOR_ADMOB_APPLOVIN = "";
    public static String INITIALIZE_MAIN_SDK = "";
    public static String INITIALIZE_SDK_BACKUP_ADS = "";
    /**
     * Filled from a string in the served configuration; the tests expect it to stay unchanged when
     * that key is absent.
     */
    public static int INTERVAL = BuildConfig.INTERVAL;
    public static String HIGH_PAYING_KEYWORD1 = "";
    public static String HIGH_PAYING_KEYWORD2 = "";
    public static String HIGH_PAYING_KEYWORD3 = "";
    public static String HIGH_PAYING_KEYWORD4 = "";
    public static String HIGH_PAYING_KEYWORD5 = "";
}
