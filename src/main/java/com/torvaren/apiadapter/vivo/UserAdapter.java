/*
 * Signs the player in through vivo's SDK and keeps the outcome for getUserInfo. login registers an
 * account callback and then starts vivo's login. The callback stores a new user on success and
 * null on cancel. One instance is shared through a holder class loaded on the first getInstance
 * call.
 */
package com.torvaren.apiadapter.vivo;

import android.app.Activity;
import android.util.Log;

import com.torvaren.apiadapter.IUserAdapter;
import com.torvaren.entity.UserInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * vivo login
 */
public class UserAdapter implements IUserAdapter {
    /**
     * Same tag as ActivityAdapter, so login logs sit beside the lifecycle logs.
     */
    String TAG=ActivityAdapter.TAG;
    private UserInfo userInfo;

    public static UserAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    @Override
    public void login(Activity activity) {
        Log.d(TAG,"login");
        // Registered before the login call, because the answer to that login comes back through
        // this callback.
        VivoUnionSDK.registerAccountCallback(activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                Log.d(TAG,"onVivoAccountLogin openId======="+openId);
                // A new object per login, so real-name and age values set on the previous user do
                // not carry over.
                UserInfo info = new UserInfo();
                info.setUID(openId);
                info.setUserName(userName);
                info.setToken(authToken);
                userInfo = info;
            }

            @Override
            public void onVivoAccountLoginCancel() {
                Log.d(TAG,"onVivoAccountLoginCancel");
                userInfo = null;
            }
        });
        VivoUnionSDK.login(activity);
    }

    /**
     * The user of the last login, or null before a login and after a cancelled one.
     */
    @Override
    public UserInfo getUserInfo(Activity activity) {
        return userInfo;
    }

    private static class AdapterHolder {
        static UserAdapter INSTANCE = new UserAdapter();

        private AdapterHolder() {
        }
    }
}
