/*
 * Application subclass built on the QuickSdk application base that logs its start and, through
 * getProcessName, checks whether it is running in the app's main process, the one named after the
 * package.
 */
package com.GalneTo.Soccer;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.quicksdk.QuickSdkApplication;

import java.util.List;

public class GameApplication extends QuickSdkApplication {

    private static String LogTag="GameApplication ==>>>>>>>";

    @Override
    public void onCreate() {
        super .onCreate();
        Log.e(LogTag,"======================>>>>>>> onCreate");

        String processName = getProcessName(this, android.os.Process.myPid());
        if (getPackageName().equals(processName)) {
            Log.e(LogTag, "======================>>>>>>> onCreate finish");
        }
    }

    /**
     * Scans the running processes for the given pid and returns its name, or null when the list is
     * null or nothing matches; null makes the equals check in onCreate false, so the finish log is
     * skipped.
     */
    public static String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

}
