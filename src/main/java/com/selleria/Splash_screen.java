/*
 * Shows the splash layout with the app name, then moves on to ActivityMenu, either after fetching
 * a remote JSON ad configuration or after a fixed delay. When SettingsAlien.ON_OFF_ADS is "1" and
 * a network is connected, a Volley GET to SettingsAlien.URL_DATA fills many static SettingsAlien
 * fields from the "Ads" array before the menu opens. With no connection the menu opens at once,
 * and for any other ON_OFF_ADS value it opens after three seconds. Every path ends in openMain,
 * which starts the menu and finishes this activity, so going back does not return to the splash.
 */
package com.selleria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.selleria.isConfig.isAdsConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash_screen extends Activity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        TextView appname = findViewById(R.id.appname);
        appname.setText(BuildConfig.APPNAME);
        // Ad setup is called before the ON_OFF_ADS check, so it runs on every launch whichever
        // branch follows.
        isAdsConfig.initAds(this);

        // Only the exact string "1" takes the fetch path; any other value, "0" for example, falls
        // to the timed delay.
        if(SettingsAlien.ON_OFF_ADS.equals("1"))
        {
            if (checkConnectivity()) {

                loadUrlData();

            } else {
                // Without connectivity no request is made, so the SettingsAlien fields keep
                // whatever values they already hold.
                openMain();
            }
        }else
        {
            // The Handler is created here in onCreate on the main thread, so openMain runs on the
            // UI thread after 3000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openMain();
                }
            }, 3000);
        }

    }


    /**
     * The request runs asynchronously, and whichever listener Volley calls, success or error, ends
     * by calling openMain.
     */
    private void loadUrlData() {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, SettingsAlien.URL_DATA,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONArray dataArray = obj.getJSONArray("Ads");

                            // Each element writes to the same static fields, so with several
                            // entries the last one wins; an empty array sets nothing and still
                            // opens the menu.
                            for (int i = 0; i < dataArray.length(); i++) {

                                JSONObject dataobj = dataArray.getJSONObject(i);
                                SettingsAlien.STATUS_APP = dataobj.getString("status_app");
                                SettingsAlien.LINK_REDIRECT = dataobj.getString("link_redirect");
                                SettingsAlien.SELECT_MAIN_ADS = dataobj.getString("select_main_ads");
                                SettingsAlien.SELECT_BACKUP_ADS = dataobj.getString("select_backup_ads");
                                SettingsAlien.MAIN_ADS_BANNER = dataobj.getString("main_ads_banner");
                                SettingsAlien.ADMOB_BANNER_COLLAPSE = dataobj.getString("admob_banner_collapse");
                                // getBoolean and getInt throw JSONException when a key is missing
                                // or its value cannot be converted, which jumps to the catch below
                                // with the earlier fields already assigned.
                                SettingsAlien.ENABLE_BANNER_MAINACTIVITY = dataobj.getBoolean("enable_banner_mainactivity");
                                SettingsAlien.NATIVE_BANNER_MAINACTIVITY = dataobj.getBoolean("native_banner_mainactivity");
                                SettingsAlien.RINGTONE_SETTING = dataobj.getBoolean("ringtone_setting");
                                SettingsAlien.MAIN_ADS_INTERTITIAL = dataobj.getString("main_ads_intertitial");
                                SettingsAlien.MAIN_NATIVE_ADS_FOR_ADMOB_APPLOVIN = dataobj.getString("main_native_ads_Admob_or_applovin");
                                SettingsAlien.BACKUP_ADS_BANNER = dataobj.getString("backup_ads_banner");
                                SettingsAlien.BACKUP_ADS_INTERTITIAL = dataobj.getString("backup_ads_intertitial");
                                SettingsAlien.BACKUP_NATIVE_ADS_FOR_ADMOB_APPLOVIN = dataobj.getString("backup_native_ads_Admob_or_applovin");
                                SettingsAlien.INITIALIZE_MAIN_SDK = dataobj.getString("initialize_sdk");
                                SettingsAlien.INITIALIZE_SDK_BACKUP_ADS = dataobj.getString("initialize_sdk_backup_ads");
                                SettingsAlien.INTERVAL = dataobj.getInt("interval_intertitial");
                                SettingsAlien.HIGH_PAYING_KEYWORD1 = dataobj.getString("high_paying_keyword_1");
                                SettingsAlien.HIGH_PAYING_KEYWORD2 = dataobj.getString("high_paying_keyword_2");
                                SettingsAlien.HIGH_PAYING_KEYWORD3 = dataobj.getString("high_paying_keyword_3");
                                SettingsAlien.HIGH_PAYING_KEYWORD4 = dataobj.getString("high_paying_keyword_4");
                                SettingsAlien.HIGH_PAYING_KEYWORD5 = dataobj.getString("high_paying_keyword_5");
                            }
                            openMain();


                        } catch (JSONException e) {
                            // A malformed or incomplete response still leads to the menu, so the
                            // user is not left on the splash.
                            openMain();
                            Log.i("adslog", "onResponse: json excv " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors also continue to the menu; the toast uses this
                        // activity's context even though finish has already been called.
                        openMain();
                        Log.i("adslog", "onErrorResponse: volley err " + error.getMessage());
                        Toast.makeText(Splash_screen.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
                    }
                });

        // A new request queue is built on each call rather than shared.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }
    private void openMain(){
        startActivity(new Intent(getBaseContext(), ActivityMenu.class));
        // Finishing removes the splash from the back stack once the menu is started.
        finish();
    }

    private boolean checkConnectivity() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which is why null is
        // checked before the other two calls.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null
                && activeNetwork.isConnected() && activeNetwork.isAvailable();
    }
}
