/*
 * Unity player activity that connects the game to QuickSDK. It reads the product code and key from
 * AppConfig and keeps the current instance and its foreground state in static fields. Methods such
 * as DoInit, SDKReInit and ScreenAdaptation post their work to the UI thread through
 * runOnUiThread. Several methods report back to the Unity object "GameManager" through
 * UnitySendMessage. The static activity field is set only in onCreate, so the methods that pass it
 * to the SDK depend on onCreate having run.
 */
package com.GalneTo.Soccer.game;

import android.Manifest;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.GalneTo.Soccer.ScreenAdaptationO;
import com.GalneTo.Soccer.ScreenAdaptationP;
import com.GalneTo.Soccer.Util;
import com.GalneTo.Soccer.unity.QuickUnityPlayerproxyActivity;
import com.quicksdk.Sdk;
import com.quicksdk.utility.AppConfig;
import com.unity3d.player.UnityPlayer;

import java.util.HashSet;
import java.util.Set;

public class MainActivity_QUICKSDK extends QuickUnityPlayerproxyActivity {

    private static String LogTag = "MainActivity_QuickSDK ==>>>>>>>";

    /**
     * Holds the most recently created instance. SDK calls, permission requests and
     * ScreenAdaptation use it as their Activity or Context.
     */
    public static Activity activity;
    /**
     * Set to true in onResume and to false in onPause, in each case before the superclass call.
     */
    public static boolean isForeground = false;        //判断应用是否在前台

    /**
     * Changed only by ChangeIcon.
     */
    public static String Icon = "default";

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        Log.e(LogTag, "======================>>>>>>>" + "MainActivity_QuickSDK");
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void onPause() {
        isForeground = false;

        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();

    }

    @Override
    public String getProductCode() {
        // Both values come from the QuickSDK AppConfig entries. SDKReInit passes them to Sdk.init.
        return AppConfig.getInstance().getConfigValue("product_code");
    }

    @Override
    public String getProductKey() {
        return AppConfig.getInstance().getConfigValue("product_key");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The SDK exit call runs after the default back handling, using the static activity.
        Sdk.getInstance().exit(activity);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // On Back, Unity is told to run OnExit with an empty argument.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            Log.e(LogTag, "SDK  onKeyDown========");

            UnityPlayer.UnitySendMessage("GameManager", "OnExit", "");
        }
        // Returning false reports the key event as not handled here, for Back as well as for every
        // other key.
        return false;
    }

    /**
     * Sends "model|manufacturer|deviceID" to Unity. deviceID is always empty, so the payload ends
     * with "|", for example "ABC-123|Maker|".
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public void OnOpenGame()
    {
            String phoneModel = Build.MODEL;
            String phoneType = Build.MANUFACTURER;
            String deviceID = "";
            Log.e("获取手机型号--->", phoneModel);
            UnityPlayer.UnitySendMessage("GameManager", "SendPhoneModel", phoneModel+"|"+phoneType+"|"+deviceID);

    }

    /**
     * Any result from Util.getArchType other than the tested "64", including null, is logged as
     * 32-bit and gives false.
     */
    public boolean isCPUInfo64()
    {
        boolean result = false;
        String archType = Util.getArchType(this);
        if(archType == "64")
        {
            Log.e(LogTag, "手机芯片为64位");
            result = true;
        }else{
            Log.e(LogTag, "手机芯片为32位");
        }

        return result;
    }

    public void ScreenAdaptation(){
            // The adapter runs on the UI thread whatever thread calls this method.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // API 28 and above uses ScreenAdaptationP, and API 26–27 uses
                    // ScreenAdaptationO. Below API 26 nothing runs and Unity receives no screen
                    // message.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // This instance is passed as the activity and the static field as the
                        // context. After onCreate both refer to the same object.
                        ScreenAdaptationP.ScreenAdaption(MainActivity_QUICKSDK.this, activity);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ScreenAdaptationO.ScreenAdaption(MainActivity_QUICKSDK.this, activity);
                    }
                }
            });
    }

    @Override
    public void CheckSDKInitState(){
        Log.e("CheckSDKInitState", "======================>>>>>>>" + "CheckSDKInitState");
        super.CheckSDKInitState();
    }

    public void DoInit(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The log line below is written only after the inherited doInit returns.
                doInit();
                Log.e(LogTag, "======================>>>>>>>" + "MainActivity_QuickSDK" + " DoInit");
            }
        });
    }

    public void SDKReInit(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("SDKReInit", "======================>>>>>>>" + "SDKReInit");
                // Calls Sdk.init again with the same AppConfig product code and key as the first
                // setup.
                Sdk.getInstance().init(activity, getProductCode(), getProductKey());
            }
        });
    }

    private class AliasAndTagInfo {
        public String alias;
        public Set<String> tags;

        public AliasAndTagInfo() {
            // Starts with an empty tag set. alias stays null until it is assigned.
            tags = new HashSet<String>();
        }
    }

    public void onEventRegisterBytedance(final boolean success/*注册是否成功*/)
    {

    }
    public void onEventPurchaseBytedance(final String goodsName/*货物名字*/, final String goodsID/*货物ID*/,
                                         final int goodsCount/*货物数量*/, final boolean goodSuccess/*是否成功*/, final int amount/*货物价值*/)
    {

    }
    public void onEventCreateGameRoleBytedance(final String roleID/*角色ID*/)
    {

    }
    public void onEventUpdateLevelBytedance(final int level/*等级*/)
    {

    }
    public void setUserUniqueIDBytedance(final String uid/*用户唯一标识*/)
    {
    }

    public void requestDangerousPermission() {
        String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Request code 1. The result arrives in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.e(LogTag, "OnRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Logs each requested permission name. grantResults is not read.
        for (String permission:permissions)
        {
            Log.e(LogTag, "OnRequestPermissionsResult" + permission);
        }
        // Unity receives "1" whatever the user granted or denied.
        UnityPlayer.UnitySendMessage("GameManager", "OnRequestPermissionsResult", "1");
    }

    public void ChangeIcon(String name){
        Log.e("ChangeIcon",name);
        // Only stores the name in the static Icon field. Nothing in this class reads it
        // afterwards.
        Icon = name;
    }
}
