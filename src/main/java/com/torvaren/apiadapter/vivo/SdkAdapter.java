/*
 * Holds one shared SdkAdapter, created by a holder class on the first getInstance call; it
 * declares no members.
 */
package com.torvaren.apiadapter.vivo;

import com.torvaren.apiadapter.ISdkAdapter;

public class SdkAdapter implements ISdkAdapter {
    public static SdkAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    private static class AdapterHolder {
        static SdkAdapter INSTANCE = new SdkAdapter();

        private AdapterHolder() {
        }
    }
}
