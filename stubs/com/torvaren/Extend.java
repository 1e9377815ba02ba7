/* Stand-in for the game-SDK framework that loads the adapter: only the members that are called. */
package com.torvaren;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

/**
 * The framework hands a plugin call to the plugin registered under its id; this stand-in has no
 * plugins, and logs the id and the arguments under the tag "Extend".
 */
public class Extend {
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public void callPlugin(Activity activity, int pluginId, Object... params) {
        Log.d("Extend", "callPlugin " + pluginId + " " + Arrays.toString(params));
    }
}
