// Stand-in for Google Mobile Ads' MobileAds: the ad service can't be had here, so there is nothing to initialise.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
