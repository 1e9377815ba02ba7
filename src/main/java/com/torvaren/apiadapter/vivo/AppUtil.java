/*
 * Finds the name of the process this code runs in by matching android.os.Process.myPid() against
 * the running app processes reported by ActivityManager, logging each entry it checks. It returns
 * "" when the service is unavailable, when the list is null, or when no entry has that pid. A
 * caller comparing the result with the package name therefore treats those cases as not the main
 * process.
 */
package com.torvaren.apiadapter.vivo;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

public class AppUtil {
    private static final String TAG = "channel.vivo";
    public AppUtil(){

    }

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        Log.d(TAG,"android.os.Process.myPid()========"+pid);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppList = activityManager.getRunningAppProcesses();
            if (runningAppList != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppList.iterator();
                while (iterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
                    Log.d(TAG,"processInfo.pid========"+processInfo.pid);
                    Log.d(TAG,"processInfo.processName========"+processInfo.processName);
                    if (processInfo.pid == pid) {
                        return processInfo.processName;
                    }
                }

            }
            return "";
        } else {
            return "";
        }
    }
}
