// Stand-in for QuickSDK's Sdk entry point (the sign-in and payment service can't be had here):
// init succeeds when a product code and key are given; exit finishes the game's activity.
package com.quicksdk;

import android.app.Activity;
import android.text.TextUtils;

public class Sdk {
    private static final Sdk INSTANCE = new Sdk();
    private boolean initialized;

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String productCode, String productKey) {
        initialized = !TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(productKey);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void exit(Activity activity) {
        activity.finish();
    }
}
