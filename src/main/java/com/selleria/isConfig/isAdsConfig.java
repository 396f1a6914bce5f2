/*
 * Starts the Google Mobile Ads SDK for the given activity through MobileAds.initialize.
 */
package com.selleria.isConfig;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

public class isAdsConfig {

    public static void initAds(Activity activity) {
        MobileAds.initialize(activity);
    }
}
