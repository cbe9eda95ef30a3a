// Stand-in for QuickSDK's AppConfig (the SDK can't be had here): the product settings, read from
// the app's assets/quicksdk.properties.
package com.quicksdk.utility;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    private final Properties values = new Properties();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public void load(Context context) {
        try (InputStream in = context.getAssets().open("quicksdk.properties")) {
            values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("assets/quicksdk.properties is missing", e);
        }
    }

    public String getConfigValue(String key) {
        return values.getProperty(key);
    }
}
