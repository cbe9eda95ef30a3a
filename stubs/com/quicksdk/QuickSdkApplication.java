// Stand-in for QuickSDK's Application base (the sign-in and payment SDK can't be had here): it
// loads the product settings from the app's assets.
package com.quicksdk;

import android.app.Application;

import com.quicksdk.utility.AppConfig;

public class QuickSdkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.getInstance().load(this);
    }
}
