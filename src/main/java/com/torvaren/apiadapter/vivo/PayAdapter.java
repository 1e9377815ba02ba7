/*
 * Holds one shared PayAdapter, created by a holder class on the first getInstance call; it
 * declares no members.
 */
package com.torvaren.apiadapter.vivo;

import com.torvaren.apiadapter.IPayAdapter;

public class PayAdapter implements IPayAdapter {
    public static PayAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    private static class AdapterHolder {
        static PayAdapter INSTANCE = new PayAdapter();

        private AdapterHolder() {
        }
    }
}
