/*
 * Supports one extended function, type 105, a real-name and age check. All three callFunction
 * entry points start it for that type and ignore other types, but only the callback variant passes
 * its callback on. checkRealName asks VivoUnionSDK for the status and calls notifyRealNameResult
 * on both success and failure. notifyRealNameResult acts only when UserAdapter has user info for
 * the activity. It builds a JSON result for the callback, writes the values into that user info
 * and passes it to Extend.callPlugin.
 */
package com.torvaren.apiadapter.vivo;

import android.app.Activity;
import android.util.Log;

import com.torvaren.BaseCallBack;
import com.torvaren.Extend;
import com.torvaren.apiadapter.IExtendAdapter;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtendAdapter implements IExtendAdapter {
    String TAG=ActivityAdapter.TAG;
    /**
     * Last known status, false and 0 by default. A failed lookup reports whatever was stored
     * before, whether from an earlier success or from setAdultChannel and setAgeChannel.
     */
    boolean isRealName=false;
    int age=0;

    public static ExtendAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }
    @Override
    public String callFunction(Activity activity, int funcType) {
        Log.d(TAG, "callFunction&&&&&&&&&&&&&&&&you use funcType===" + funcType);
        if(funcType==105){
            checkRealName(activity,null);
        }
        // The string result is always empty; a 105 check reports only through the callback and the
        // plugin call.
        return "";
    }

    @Override
    public void callFunctionWithParams(Activity activity, int funcType, Object... params) {
        Log.d(TAG, "callFunctionWithParams&&&&&&&&&&&&&&&&you use funcType===" + funcType);
        if(funcType==105){
            checkRealName(activity,null);
        }
    }

    @Override
    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... params) {
        Log.d(TAG, "callFunctionWithParamsCallBack&&&&&&&&&&&&&&&&you use funcType===" + funcType);
        if(funcType==105){
            checkRealName(activity,callBack);
        }
    }

    @Override
    public boolean isFunctionSupported(int funcType) {
        //目前支持,防沉迷认证	105
        return funcType == 105;
    }

    private void checkRealName(final Activity activity, final BaseCallBack back) {
        VivoUnionSDK.getRealNameInfo(activity, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoFailed() {//获取失败
                // Failure still reports, using the stored values, so a waiting callback gets an
                // answer.
                notifyRealNameResult(activity,back);
            }

            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {//获取成功

                Log.d(TAG,"onGetRealNameInfoSucc isRealName======="+isRealName);
                Log.d(TAG,"onGetRealNameInfoSucc age======="+age);

                ExtendAdapter.this.isRealName=isRealName;
                ExtendAdapter.this.age=age;
                notifyRealNameResult(activity,back);
            }
        });

    }

    private void notifyRealNameResult(Activity activity, BaseCallBack back) {
        Log.d(TAG,"UserAdapter.getInstance().getUserInfo(activity)========="+UserAdapter.getInstance().getUserInfo(activity));
        if (UserAdapter.getInstance().getUserInfo(activity) !=null) {
            JSONObject mJsonObject = new JSONObject();
            boolean adultChannel=isRealName;
            int ageChannel=age;
            try {
                mJsonObject.put("uid", UserAdapter.getInstance().getUserInfo(activity).getUID());
                mJsonObject.put("age", ageChannel);
                mJsonObject.put("realName", adultChannel);
                // resumeGame is always true and other always empty in this result.
                mJsonObject.put("resumeGame", true);
                mJsonObject.put("other", "");
            } catch (JSONException e) {
            }
            Log.d(TAG, mJsonObject.toString());
            if(back!=null) {
                back.onSuccess(mJsonObject);
            }
            // The user info stores strings. realName is "1" or "0", and age is reduced to "18" for
            // 18 or older and "0" otherwise. For example, 25 gives "18" and 17 gives "0", while
            // the JSON above keeps the exact age.
            UserAdapter.getInstance().getUserInfo(activity).setRealName(adultChannel?"1":"0");
            UserAdapter.getInstance().getUserInfo(activity).setAge(ageChannel>=18?"18":"0");
            Extend.getInstance().callPlugin(activity, 10086,UserAdapter.getInstance().getUserInfo(activity));
        }
    }
    
    /**
     * Overwrites the stored status; the next report, including one after a failed lookup, uses
     * this value.
     */
    public void setAdultChannel(boolean is_adult) {
        isRealName=is_adult;
        Log.d(TAG,"adultChannel======="+is_adult);
    }

    public void setAgeChannel(int channelAge) {
        age=channelAge;
        Log.d(TAG,"ageChannel======="+channelAge);
    }

    private static class AdapterHolder {
        static ExtendAdapter INSTANCE = new ExtendAdapter();

        private AdapterHolder() {
        }
    }


}
