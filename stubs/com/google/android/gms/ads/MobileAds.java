// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it contacts nothing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    /** Reports completion at once, with one adapter entry. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdapterStatus status = new AdapterStatus() {
            @Override
            public String getDescription() {
                return "Stand-in adapter: no ad network is contacted";
            }

            @Override
            public int getLatency() {
                return 0;
            }
        };
        listener.onInitializationComplete(
                () -> Collections.singletonMap(MobileAds.class.getName(), status));
    }
}
