/* Stand-in for vivo's game SDK, with no network: only the members that are called. */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The SDK's calls, answered on this device with no server. The part that vivo plays is set
 * through setDeviceAccount and pushOrderResult. Every order is unpaid: only a test's own call to
 * markPaid makes one paid. The state is static, as the SDK's is; reset clears it.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    /** The answer to an order query for an order that is not paid. */
    public static final int ORDER_UNPAID = 1;

    private static String initAppId;
    private static OrderResultEventHandler orderResultHandler;
    private static VivoAccountCallback accountCallback;
    private static String[] account;
    private static boolean accountRealName;
    private static int accountAge;
    private static final Set<String> paidOrders = new HashSet<>();
    private static VivoQueryOrderInfo lastQuery;
    private static final List<OrderResultInfo> completedOrders = new ArrayList<>();

    public static void initSdk(Context context, String appId, boolean debug) {
        initAppId = appId;
        Log.d(TAG, "initSdk appId=" + appId);
    }

    public static void registerOrderResultEventHandler(OrderResultEventHandler handler) {
        orderResultHandler = handler;
    }

    public static void queryOrderResult(VivoQueryOrderInfo query, QueryOrderCallback callback) {
        lastQuery = query;
        int code = paidOrders.contains(query.getCpOrderNumber()) ? 0 : ORDER_UNPAID;
        Log.d(TAG, "queryOrderResult cpOrderNumber=" + query.getCpOrderNumber() + " answer=" + code
                + (code == 0 ? " (paid)" : " (unpaid)"));
        callback.onResult(code, new OrderResultInfo(query.getCpOrderNumber(), query.getOrderNumber(), query.getOrderAmount()));
    }

    public static void sendCompleteOrderNotification(OrderResultInfo info) {
        completedOrders.add(info);
        Log.d(TAG, "sendCompleteOrderNotification " + info);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /** Signs in with the device's vivo account, or cancels where the device has none. */
    public static void login(Activity activity) {
        if (account == null) {
            accountCallback.onVivoAccountLoginCancel();
        } else {
            accountCallback.onVivoAccountLogin(account[0], account[1], account[2]);
        }
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        if (account == null) {
            callback.onGetRealNameInfoFailed();
        } else {
            callback.onGetRealNameInfoSucc(accountRealName, accountAge);
        }
    }

    // The part that vivo plays.

    public static void setDeviceAccount(String userName, String openId, String token, boolean realName, int age) {
        account = new String[] {userName, openId, token};
        accountRealName = realName;
        accountAge = age;
    }

    /** Hands an order result to the registered handler, as vivo does when a payment ends. */
    public static void pushOrderResult(OrderResultInfo info) {
        if (orderResultHandler != null) {
            orderResultHandler.process(info);
        }
    }

    /** For a test's own call alone. */
    public static void markPaid(String cpOrderNumber) {
        paidOrders.add(cpOrderNumber);
    }

    public static String getInitAppId() {
        return initAppId;
    }

    public static OrderResultEventHandler getOrderResultHandler() {
        return orderResultHandler;
    }

    public static VivoQueryOrderInfo getLastQuery() {
        return lastQuery;
    }

    public static List<OrderResultInfo> getCompletedOrders() {
        return completedOrders;
    }

    public static void reset() {
        initAppId = null;
        orderResultHandler = null;
        accountCallback = null;
        account = null;
        accountRealName = false;
        accountAge = 0;
        paidOrders.clear();
        lastQuery = null;
        completedOrders.clear();
    }
}
