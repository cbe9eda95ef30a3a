/*
 * Application subclass whose onCreate only calls the base implementation.
 */
package com.GalneTo.Soccer;

import android.app.Application;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
