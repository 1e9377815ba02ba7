/*
 * Drives one pass of the adapter in order: application init, the lifecycle up to resume, a login,
 * the real-name function 105, one order result, and the lifecycle back down to destroy. It prints
 * what the login, the function and the order produced, while VivoUnionSDK plays vivo's side.
 */
package com.torvaren.apiadapter.vivo;

import android.app.Activity;

import com.torvaren.apiadapter.IActivityAdapter;
import com.torvaren.apiadapter.IAdapterFactory;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the framework's part, which loads the adapter through AdapterFactory, under
 * Robolectric, with the adapter's log on standard output. The plain test run skips it; the README
 * gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        // Set before login, since both the login and the later real-name check answer from this
        // account; true and 20 make a real-name adult.
        VivoUnionSDK.setDeviceAccount("player", "openid-1001", "token-1001", true, 20);

        IAdapterFactory factory = new AdapterFactory();
        IActivityAdapter activityAdapter = factory.adtActivity();
        // Init must come before pushOrderResult because it registers the order-result handler, and
        // a result pushed with no handler is dropped.
        activityAdapter.onApplicationInit(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activityAdapter.onCreate(activity);
        activityAdapter.onStart(activity);
        activityAdapter.onResume(activity);

        factory.adtUser().login(activity);
        System.out.println("logged in as " + factory.adtUser().getUserInfo(activity).getUID());
        System.out.println("isFunctionSupported(105): " + factory.adtExtend().isFunctionSupported(105));
        factory.adtExtend().callFunctionWithParamsCallBack(activity, 105,
                result -> System.out.println("real-name callback: " + result));

        // cp-order-1 is never marked paid, so its query answers unpaid and no completion notice is
        // added for it.
        VivoUnionSDK.pushOrderResult(new OrderResultInfo("cp-order-1", "trans-1", "600"));
        System.out.println("completion notices sent: " + VivoUnionSDK.getCompletedOrders().size());

        activityAdapter.onPause(activity);
        activityAdapter.onStop(activity);
        activityAdapter.onDestroy(activity);
    }
}
