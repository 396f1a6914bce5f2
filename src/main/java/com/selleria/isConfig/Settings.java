/*
 * Holds static, mutable ad settings, seeded from BuildConfig unit IDs, with a back-press
 * interstitial flag that defaults to false.
 */
package com.selleria.isConfig;

import com.selleria.BuildConfig;

public class Settings {
    public static Boolean ENABLE_INTERST_ONBACK = false;
    public static String ADMOB_INTER = BuildConfig.ADMOB_INTER;

    public static String ADMOB_BANNERCOLLAPSE = BuildConfig.ADMOB_BANNERCOLLAPS;


    public static String ADMOB_NATIVE = BuildConfig.ADMOB_NATIVE;


    public static String RANDOM_LIST = "0";

}
