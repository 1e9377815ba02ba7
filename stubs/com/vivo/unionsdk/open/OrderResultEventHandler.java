/* Stand-in for vivo's game SDK, with no network: only the members that are called. */
package com.vivo.unionsdk.open;

public interface OrderResultEventHandler {
    void process(OrderResultInfo resultInfo);
}
