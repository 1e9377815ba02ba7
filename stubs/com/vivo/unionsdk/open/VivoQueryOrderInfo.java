/* Stand-in for vivo's game SDK, with no network: only the members that are called. */
package com.vivo.unionsdk.open;

/** One signed order query, put together by its Builder. */
public class VivoQueryOrderInfo {
    private final Builder values;

    private VivoQueryOrderInfo(Builder values) {
        this.values = values;
    }

    public String getSignature() {
        return values.signature;
    }

    public String getAppId() {
        return values.appId;
    }

    public String getCpId() {
        return values.cpId;
    }

    public String getCpOrderNumber() {
        return values.cpOrderNumber;
    }

    public String getOrderNumber() {
        return values.orderNumber;
    }

    public String getOrderAmount() {
        return values.orderAmount;
    }

    public static class Builder {
        private final String signature;
        private String appId;
        private String cpId;
        private String cpOrderNumber;
        private String orderNumber;
        private String orderAmount;

        public Builder(String signature) {
            this.signature = signature;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder cpId(String cpId) {
            this.cpId = cpId;
            return this;
        }

        public Builder cpOrderNumber(String cpOrderNumber) {
            this.cpOrderNumber = cpOrderNumber;
            return this;
        }

        public Builder orderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
            return this;
        }

        public Builder orderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
            return this;
        }

        public VivoQueryOrderInfo build() {
            return new VivoQueryOrderInfo(this);
        }
    }
}
