/*
 * Checks the vivo adapter's behaviour end to end, with VivoUnionSDK's setter and push methods
 * standing in for vivo's servers and user. The covered areas are the adapter instances,
 * initialisation in and outside the app's own process, order-result querying and signing,
 * lifecycle logging, resource lookup, login and cancel, and function 105, the real-name check,
 * including its fallbacks.
 */
package com.torvaren.apiadapter.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Process;

import com.torvaren.apiadapter.IActivityAdapter;
import com.torvaren.apiadapter.IAdapterFactory;
import com.torvaren.apiadapter.IExtendAdapter;
import com.torvaren.entity.UserInfo;
import com.torvaren.utility.AppConfig;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoQueryOrderInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The adapter as the framework joins it: every adapter taken from AdapterFactory. */
@RunWith(RobolectricTestRunner.class)
public class VivoAdapterTest {
    private final IAdapterFactory factory = new AdapterFactory();
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        // VivoUnionSDK keeps everything in static fields, so it is cleared before each test;
        // otherwise a device account, handler or paid order from one test would change the next.
        VivoUnionSDK.reset();
        app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so each test has a live
        // Activity to pass in.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Gives the device a vivo account and logs in with it, so the stored user has UID open-7.
     * realName and age are what later real-name queries answer with.
     */
    private void login(boolean realName, int age) {
        VivoUnionSDK.setDeviceAccount("player", "open-7", "token-7", realName, age);
        factory.adtUser().login(activity);
    }

    private List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void factoryHandsOutTheSameAdapterOnEveryCall() {
        assertSame(ActivityAdapter.getInstance(), factory.adtActivity());
        assertSame(ExtendAdapter.getInstance(), factory.adtExtend());
        assertSame(PayAdapter.getInstance(), factory.adtPay());
        assertSame(SdkAdapter.getInstance(), factory.adtSdk());
        assertSame(UserAdapter.getInstance(), factory.adtUser());
        // A second factory still returns the same user adapter, because UserAdapter.getInstance
        // hands out one object from its holder class.
        assertSame(factory.adtUser(), new AdapterFactory().adtUser());
    }

    @Test
    public void applicationInitInMainProcessSetsUpVivo() {
        factory.adtActivity().onApplicationInit(app);

        assertEquals("channel.vivo", ActivityAdapter.TAG);
        // Init hands the channel_app_id setting to the SDK and registers an order-result handler.
        assertEquals(AppConfig.getInstance().getConfigValue("channel_app_id"), VivoUnionSDK.getInitAppId());
        assertNotNull(VivoUnionSDK.getOrderResultHandler());
    }

    @Test
    public void applicationInitInAnotherProcessSetsUpNothing() {
        // Makes ActivityManager report this pid under the app's ":push" process name, so init sees
        // it is running outside the app's own process and sets up neither the SDK nor the handler.
        ActivityManager.RunningAppProcessInfo push = new ActivityManager.RunningAppProcessInfo();
        push.pid = Process.myPid();
        push.processName = app.getPackageName() + ":push";
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(push));

        factory.adtActivity().onApplicationInit(app);

        assertNull(VivoUnionSDK.getInitAppId());
        assertNull(VivoUnionSDK.getOrderResultHandler());
    }

    @Test
    public void unpaidOrderResultIsQueriedSignedAndSendsNoNotice() {
        factory.adtActivity().onApplicationInit(app);

        // cp-1 is not marked paid, so VivoUnionSDK answers the query as unpaid and the handler
        // must not send a completion notice.
        VivoUnionSDK.pushOrderResult(new OrderResultInfo("cp-1", "trans-1", "600"));

        VivoQueryOrderInfo query = VivoUnionSDK.getLastQuery();
        AppConfig config = AppConfig.getInstance();
        assertEquals(config.getConfigValue("channel_app_id"), query.getAppId());
        assertEquals(config.getConfigValue("channel_cp_id"), query.getCpId());
        assertEquals("cp-1", query.getCpOrderNumber());
        assertEquals("trans-1", query.getOrderNumber());
        assertEquals("600", query.getOrderAmount());
        // The expected signature is rebuilt from these six fields, version 1.0.0 among them,
        // signed with the channel_app_key setting, so the adapter must sign exactly these values.
        Map<String, String> signed = new HashMap<>();
        signed.put("appId", query.getAppId());
        signed.put("cpId", query.getCpId());
        signed.put("cpOrderNumber", "cp-1");
        signed.put("orderNumber", "trans-1");
        signed.put("orderAmount", "600");
        signed.put("version", "1.0.0");
        assertEquals(VivoSignUtils.getVivoSign(signed, config.getConfigValue("channel_app_key")), query.getSignature());
        assertTrue(VivoUnionSDK.getCompletedOrders().isEmpty());
    }

    @Test
    public void paidOrderSendsItsOwnNoticeAlone() {
        factory.adtActivity().onApplicationInit(app);
        // Only cp-2 is paid, so of the two pushed results only cp-2 gets a notice, carrying its
        // own transaction number and price.
        VivoUnionSDK.markPaid("cp-2");

        VivoUnionSDK.pushOrderResult(new OrderResultInfo("cp-1", "trans-1", "600"));
        VivoUnionSDK.pushOrderResult(new OrderResultInfo("cp-2", "trans-2", "100"));

        assertEquals(1, VivoUnionSDK.getCompletedOrders().size());
        OrderResultInfo done = VivoUnionSDK.getCompletedOrders().get(0);
        assertEquals("cp-2", done.getCpOrderNumber());
        assertEquals("trans-2", done.getTransNo());
        assertEquals("100", done.getProductPrice());
    }

    @Test
    public void lifecycleCallbacksLogUnderTheChannelTag() {
        IActivityAdapter adapter = factory.adtActivity();
        adapter.onApplicationInit(app);
        adapter.onCreate(activity);
        adapter.onStart(activity);
        adapter.onResume(activity);
        // Each of these calls must log its own name under channel.vivo; containsAll ignores order
        // and any extra messages.
        adapter.onActivityResult(activity, 1, 2, new Intent());
        adapter.onNewIntent(new Intent());
        adapter.onPause(activity);
        adapter.onStop(activity);
        adapter.onRestart(activity);
        adapter.onDestroy(activity);

        assertTrue(logs("channel.vivo").containsAll(Arrays.asList("onApplicationInit", "onCreate", "onStart",
                "onResume", "onActivityResult", "onNewIntent", "onPause", "onStop", "onRestart", "onDestroy")));
    }

    @Test
    public void getResIdLooksUpTheContextsPackageUntilOnDestroy() {
        IActivityAdapter adapter = factory.adtActivity();
        // The wrapper reports the package as android, so getResId searches the platform's own
        // resources, where string ok exists; an unknown name gives 0.
        adapter.onApplicationInit(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "android";
            }
        });

        assertEquals(android.R.string.ok, ActivityAdapter.getResId("ok", "string"));
        assertEquals(0, ActivityAdapter.getResId("no_such_name", "string"));

        // After onDestroy, getResId throws NullPointerException, so lookups only work between
        // onApplicationInit and onDestroy.
        adapter.onDestroy(activity);
        assertThrows(NullPointerException.class, () -> ActivityAdapter.getResId("ok", "string"));
    }

    @Test
    public void loginKeepsTheOpenIdAndACancelledLoginLeavesNoUser() {
        login(true, 20);
        assertEquals("open-7", factory.adtUser().getUserInfo(activity).getUID());

        // reset removes the device account, so the next login is cancelled and the cancel callback
        // clears the stored user.
        VivoUnionSDK.reset();
        factory.adtUser().login(activity);
        assertNull(factory.adtUser().getUserInfo(activity));
    }

    @Test
    public void realNameCheckReportsTheAdultToTheCallbackUserAndPlugin() throws Exception {
        // Age 18 is kept as "18" here while 17 becomes "0" in the next test, pinning the boundary.
        // The JSON, the user fields and the plugin call must all come from the one check.
        login(true, 18);
        List<JSONObject> results = new ArrayList<>();

        factory.adtExtend().callFunctionWithParamsCallBack(activity, 105, results::add);

        assertEquals(1, results.size());
        JSONObject json = results.get(0);
        assertEquals("open-7", json.getString("uid"));
        assertEquals(18, json.getInt("age"));
        assertTrue(json.getBoolean("realName"));
        assertTrue(json.getBoolean("resumeGame"));
        assertEquals("", json.getString("other"));
        UserInfo user = factory.adtUser().getUserInfo(activity);
        assertEquals("1", user.getRealName());
        assertEquals("18", user.getAge());
        // The first message under the Extend tag must be the call to plugin 10086, showing the
        // result was passed on to it.
        assertTrue(logs("Extend").get(0).startsWith("callPlugin 10086 "));
    }

    @Test
    public void realNameCheckKeepsAnAgeUnder18AsZero() {
        // realName false and age 17 leave the user with realName "0" and, being under 18, age "0".
        login(false, 17);

        factory.adtExtend().callFunction(activity, 105);

        UserInfo user = factory.adtUser().getUserInfo(activity);
        assertEquals("0", user.getRealName());
        assertEquals("0", user.getAge());
    }

    @Test
    public void failedRealNameQueryReportsTheStoredValues() {
        login(false, 10);
        // reset clears only the SDK; the user from login stays in UserAdapter. The real-name query
        // then fails, and the adapter falls back to the values set on ExtendAdapter. Adult true
        // becomes "1", and age 30 is reported as "18", not 30.
        VivoUnionSDK.reset();
        ExtendAdapter.getInstance().setAdultChannel(true);
        ExtendAdapter.getInstance().setAgeChannel(30);

        factory.adtExtend().callFunctionWithParams(activity, 105);

        UserInfo user = factory.adtUser().getUserInfo(activity);
        assertEquals("1", user.getRealName());
        assertEquals("18", user.getAge());
    }

    @Test
    public void realNameCheckWithoutAUserReportsNothing() {
        // With no device account the login is cancelled, so there is no user, and the check
        // neither calls back nor calls a plugin.
        factory.adtUser().login(activity);
        List<JSONObject> results = new ArrayList<>();

        factory.adtExtend().callFunctionWithParamsCallBack(activity, 105, results::add);

        assertTrue(results.isEmpty());
        assertTrue(logs("Extend").isEmpty());
    }

    @Test
    public void onlyFunction105IsSupportedOrHandled() {
        IExtendAdapter extend = factory.adtExtend();
        assertTrue(extend.isFunctionSupported(105));
        assertFalse(extend.isFunctionSupported(104));
        assertFalse(extend.isFunctionSupported(106));

        login(true, 20);
        List<JSONObject> results = new ArrayList<>();
        // An unsupported id is ignored: no callback runs and no real-name value reaches the user.
        extend.callFunctionWithParamsCallBack(activity, 104, results::add);

        assertTrue(results.isEmpty());
        assertNull(factory.adtUser().getUserInfo(activity).getRealName());
    }
}
