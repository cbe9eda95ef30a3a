/*
 * Unity player activity that applies screen adaptation on create and offers public methods for
 * device model and CPU info, network type, install permission and APK install. Several of these
 * reply through UnityPlayer.UnitySendMessage to named game objects. Alias requests are packed into
 * AliasAndTagInfo and passed through mHandler to the activity's thread. onPause and onResume keep
 * the static isForeground flag.
 */
package com.GalneTo.Soccer;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.widget.EditText;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MainActivity extends UnityPlayerActivity {

    private static String LogTag="MainActivity==>>>>>>>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unity's base setup runs first; the adaptation below then works on the activity's window.
        super.onCreate(savedInstanceState);

        //实现Android刘海屏幕适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28 and above use the P variant, API 26 to 27 use the O variant, and older
            // devices get no adaptation.
            ScreenAdaptationP.ScreenAdaption(this, this);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            ScreenAdaptationO.ScreenAdaption(this, this);
        }

        Log.e(LogTag,"======================>>>>>>>MainActivity");
    }

    /**
     * Below API 26 the APK is installed directly. From API 26 on, a missing install permission
     * sends ShowTips to GameRoot and installs nothing.
     */
    public void installProcess(String apkFullPath){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {//没有安装权限的话，需要去设置界面授权
                //通知Unity提示开启安装权限
                UnityPlayer.UnitySendMessage("GameRoot", "ShowTips", "");
                return;
            }
        }
        installApk(apkFullPath);
    }

    public void OnOpenGame() {

        //获取手机型号
        String phoneModel = Build.MODEL;

        //获取手机品牌
        String phoneType = Build.MANUFACTURER;

        String[] cpuInfo=Util.getCpuInfo();
        Log.e("获取手机型号--->", phoneModel);
        // Sends model, manufacturer and the first two entries of Util.getCpuInfo, joined with '|',
        // for example 'ModelX|MakerY|a|b'. getCpuInfo must return at least two elements.
        UnityPlayer.UnitySendMessage("GameManager", "SendPhoneModel",phoneModel+"|"+phoneType+"|"+cpuInfo[0]+"|"+cpuInfo[1]);
    }

    /**
     * Any result from Util.getArchType other than the 64 match is logged and returned as 32-bit.
     */
    public boolean isCPUInfo64(){
        boolean isCPUInfo64=false;
        if(Util.getArchType(this)=="64"){
            Log.e(LogTag,"手机芯片为64位");
            isCPUInfo64=true;
        }else{
            Log.e(LogTag,"手机芯片为32位");
        }
        return isCPUInfo64;
    }

    /**
     * Created on the activity's thread, so messages run there. Only MSG_SET_ALIAS is handled;
     * other codes are just logged.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
          super.handleMessage(msg);

          switch (msg.what) {
            case MSG_SET_ALIAS:
                AliasAndTagInfo aliasAndTagInfo=(AliasAndTagInfo)msg.obj;
                // msg.obj is cast without a check, so MSG_SET_ALIAS must always carry an
                // AliasAndTagInfo; the alias and tags are only logged here.
                Log.e(LogTag, "Set alias in handler."+aliasAndTagInfo.alias+aliasAndTagInfo.tags.toString());
              break;
            default:
              Log.i(LogTag, "Unhandled msg - " + msg.what);
          }
        }
    };

    /**
     * Tags are split on commas into a set, so duplicates collapse: 'a,b,a' gives {a, b}, and an
     * empty string gives a set holding one empty tag. A null tags string throws before anything is
     * queued.
     */
    public void onSetAlias(String userID, String tags){
        AliasAndTagInfo aliasAndTagInfo = new AliasAndTagInfo();
        aliasAndTagInfo.alias = userID;
        aliasAndTagInfo.tags.addAll(Arrays.asList(tags.split(",")));
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, aliasAndTagInfo));
    }

    private class AliasAndTagInfo {
        public String alias;
        public Set<String> tags = new HashSet<String>();

        public AliasAndTagInfo() {

        }
    }

    /**
     * What code sent by onSetAlias and matched in the handler's switch.
     */
    private static final int MSG_SET_ALIAS = 1001;

    private EditText msgText;
    private void setCostomMsg(String msg){
        if (null != msgText) {
            msgText.setText(msg);
            msgText.setVisibility(android.view.View.VISIBLE);
        }
    }

    /**
     * Opens the system screen for allowing installs from unknown sources, with 10086 as the
     * request code for the result. Below API 26 it does nothing.
     */
    public void startInstallPermissionSettingActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //注意这个是8.0新API
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            startActivityForResult(intent, 10086);
        }
    }

    /**
     * Before API 26 there is no per-app install permission to check, so true is returned.
     */
    public boolean hasInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getPackageManager().canRequestPackageInstalls();
        }else
        {
            return true;
        }
    }

    public void installApk(String apkFullPath) {

        Log.e(LogTag, "installApk ："+apkFullPath);
        Util.installApk(this, apkFullPath);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns -1 when there is no active network or its type is neither mobile nor Wi-Fi, 0 for
     * mobile and 1 for Wi-Fi.
     */
    public int getNetWorkInfo(){

        int netWorkType=-1;
        ConnectivityManager connect = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connect.getActiveNetworkInfo();

        if (networkInfo != null) {
            int type = networkInfo.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                netWorkType = 0; //移动网络
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                netWorkType = 1; //wifi
            }

            Log.e(LogTag, "网络环境为 ："+netWorkType);
        }
        return netWorkType;
    }

    /**
     * Static, so every instance shares it; it is set before the superclass call in onResume (true)
     * and in onPause (false).
     */
    public static boolean isForeground = false;
    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
        Log.e(LogTag,"onPause");
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
        Log.e(LogTag,"onResume");
    }
}
