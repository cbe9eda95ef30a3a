package com.GalneTo.Soccer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class Util {

    private static String LogTag = "Util==>>>>>>>";

    /**
     * Reads /proc/cpuinfo: [0] the CPU's name (its model name, Processor or Hardware line, the
     * first found), [1] the number of processors. Both are "" when the file can't be read.
     */
    public static String[] getCpuInfo() {
        String name = "";
        int count = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                // "processor : 0" numbers a processor; old Arm kernels name the CPU in "Processor".
                if (key.equals("processor") && value.matches("\\d+")) {
                    count++;
                } else if (name.isEmpty() && (key.equals("model name") || key.equals("Processor") || key.equals("Hardware"))) {
                    name = value;
                }
            }
        } catch (IOException e) {
            Log.e(LogTag, "getCpuInfo " + e);
            return new String[]{"", ""};
        }
        return new String[]{name, String.valueOf(count)};
    }

    /**
     * Returns the literal "64" when the device has a 64-bit ABI, else "32"; callers compare with ==.
     */
    public static String getArchType(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_64_BIT_ABIS.length > 0) {
            return "64";
        }
        return "32";
    }

    /**
     * Opens the system installer for the APK. From API 24 the file is shared through the app's
     * FileProvider.
     */
    public static void installApk(Context context, String apkFullPath) {
        File file = new File(apkFullPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
