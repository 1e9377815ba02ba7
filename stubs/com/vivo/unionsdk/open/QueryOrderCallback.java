/* Stand-in for vivo's game SDK, with no network: only the members that are called. */
package com.vivo.unionsdk.open;

public interface QueryOrderCallback {
    void onResult(int resultCode, OrderResultInfo orderResultInfo);
}
