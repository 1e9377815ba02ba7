/*
 * Lifecycle adapter whose real work is in onApplicationInit, which starts VivoUnionSDK in the main
 * process and registers a payment-result handler. Each pushed result is checked again through
 * queryOrder, which signs the order fields with the configured app key and asks the SDK for the
 * order state. Only a query result code of 0 sends a completion notice back to the SDK.
 * onApplicationInit also fills the static appContext used by getResId and sets TAG, so both depend
 * on it running first. The other hooks only log, except onDestroy, which clears appContext.
 */
package com.torvaren.apiadapter.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.torvaren.apiadapter.IActivityAdapter;
import com.torvaren.utility.AppConfig;
import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoQueryOrderInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;

/**
 * vivo activity
 */
public class ActivityAdapter implements IActivityAdapter {
    /**
     * Read from AppConfig once, when the class is initialised; appId and cpId go into both the
     * signed map and the query builder in queryOrder, while appKey is used only as the signing
     * key.
     */
    public static final String appId = AppConfig.getInstance().getConfigValue("channel_app_id");
    public static final String appKey = AppConfig.getInstance().getConfigValue("channel_app_key");
    public static final String cpId = AppConfig.getInstance().getConfigValue("channel_cp_id");
    public static final String KEY_APP_ID = "appId";
    public static final String KEY_CP_ORDER_NUMBER = "cpOrderNumber";
    public static final String KEY_CP_ID = "cpId";
    public static final String KEY_VERSION = "version";
    public static final String KEY_ORDER_NUMBER = "orderNumber";
    public static final String KEY_ORDER_AMOUNT = "orderAmount";
    /**
     * Empty until onApplicationInit sets it to "channel." plus the configured channel name;
     * ExtendAdapter and CheckedGameRoleInfo copy its value when they are built.
     */
    public static String TAG="";


    private static Context appContext;

    /**
     * The holder class is initialised on the first call, which the JVM does once, so every call
     * returns the same instance.
     */
    public static ActivityAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    private static class AdapterHolder {
        static ActivityAdapter INSTANCE = new ActivityAdapter();

        private AdapterHolder() {
        }
    }

    /**
     * Resolves a resource by name and type in the app's own package; getIdentifier returns 0 when
     * none matches. Call it after onApplicationInit and before onDestroy.
     */
    public static int getResId(String name, String type) {
        return appContext.getResources().getIdentifier(name, type, appContext.getPackageName());
    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        Log.i(TAG,"onActivityResult");
    }

    @Override
    public void onApplicationInit(Context context) {
        appContext = context;
        TAG="channel."+AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
        Log.d(TAG,"onApplicationInit");
        // SDK setup runs only when this process's name equals the package name, that is, in the
        // main process. It is skipped in other processes, and also when AppUtil returns "" because
        // no process matched; the context and TAG above are set in every case.
        if (context.getApplicationInfo().packageName.equals(AppUtil.getCurrentProcessName(context))) {
            Log.d(TAG,"channel_app_id========"+AppConfig.getInstance().getConfigValue("channel_app_id"));
            Log.d(TAG,"APP_ID========"+appId);
            Log.d(TAG,"CP_ID========"+cpId);
            // 初始化SDK
            VivoUnionSDK.initSdk(context, AppConfig.getInstance().getConfigValue("channel_app_id") ,false);
            // 支付结果回调通知
            VivoUnionSDK.registerOrderResultEventHandler(new OrderResultEventHandler() {
                @Override
                public void process(final OrderResultInfo resultInfo) {
// 以查询订单的结果为准
                    Log.d(TAG,"OrderResultEventHandler() process: " + resultInfo.toString());
                    // The pushed result is not used directly: the order is queried again with its
                    // cp order number, with the transaction number as order number and the product
                    // price as amount.
                    queryOrder(resultInfo.getCpOrderNumber(), resultInfo.getTransNo(), resultInfo.getProductPrice(), new QueryOrderCallback() {
                        @Override
                        public void onResult(int resultCode, final OrderResultInfo orderResultInfo) {
                            // Only code 0 sends the completion notice; any other code leaves the
                            // order unconfirmed to the SDK.
                            switch (resultCode) {
                                case 0:
// 通知订单已完成
                                    VivoUnionSDK.sendCompleteOrderNotification(orderResultInfo);
                                    break;
                                default:
                                    break;
                            }

                        }
                    });
                }
            });

        }
    }

    @Override
    public void onCreate(Activity activity) {
        Log.i(TAG,"onCreate");
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.i(TAG,"onDestroy");
        appContext = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i(TAG,"onNewIntent");
    }

    @Override
    public void onPause(Activity activity) {
        Log.i(TAG,"onPause");
    }

    @Override
    public void onRestart(Activity activity) {
        Log.i(TAG,"onRestart");
    }

    @Override
    public void onResume(Activity activity) {
        Log.i(TAG,"onResume");
    }

    @Override
    public void onStart(Activity activity) {
        Log.d(TAG,"onStart");
    }

    @Override
    public void onStop(Activity activity) {
        Log.i(TAG,"onStop");
    }

    private void initSdk(final Context context) {

        Log.d(TAG,"channel_app_id========"+AppConfig.getInstance().getConfigValue("channel_app_id"));
        Log.d(TAG,"APP_ID========"+appId);
        Log.d(TAG,"CP_ID========"+cpId);
        // 初始化SDK

        VivoUnionSDK.initSdk(context, AppConfig.getInstance().getConfigValue("channel_app_id") , false);

        // 支付结果回调通知
        VivoUnionSDK.registerOrderResultEventHandler(new OrderResultEventHandler() {
            @Override
            public void process(final OrderResultInfo resultInfo) {
// 以查询订单的结果为准
                Log.d(TAG, "OrderResultEventHandler() process: " + resultInfo.toString());
                queryOrder(resultInfo.getCpOrderNumber(), resultInfo.getTransNo(), resultInfo.getProductPrice(), new QueryOrderCallback() {
                    @Override
                    public void onResult(int resultCode, final OrderResultInfo orderResultInfo) {
                        switch (resultCode) {
                            case 0:
// 通知订单已完成
                                VivoUnionSDK.sendCompleteOrderNotification(orderResultInfo);
                                break;
                            default:
                                break;
                        }

                    }
                });
            }
        });
    }

    /**
     * Six fields go into the map signed with appKey: appId, cpId, cp order number, order number,
     * amount and version. The signature plus those fields except version go into the
     * VivoQueryOrderInfo handed with the callback to queryOrderResult.
     */
    private static void queryOrder(String cpOrder, String orderNumber, String orderAmount, QueryOrderCallback callback) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_CP_ID, cpId);
// 填写cp订单，用于校验签名
        map.put(KEY_CP_ORDER_NUMBER, cpOrder);
// 订单号，用于校验签名
        map.put(KEY_ORDER_NUMBER, orderNumber);
        map.put(KEY_ORDER_AMOUNT, orderAmount);
        // Version is part of the signed map but is not set on the builder below.
        map.put(KEY_VERSION, "1.0.0");
// 根据规则生成签名
        String signature = VivoSignUtils.getVivoSign(map, appKey);
        VivoQueryOrderInfo.Builder builder = new VivoQueryOrderInfo.Builder(signature);
        builder.appId(appId).cpId(cpId).cpOrderNumber(cpOrder).orderNumber(orderNumber).orderAmount(orderAmount);

        VivoUnionSDK.queryOrderResult(builder.build(), callback);
    }
}
