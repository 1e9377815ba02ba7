/* Stand-in for the game-SDK framework that loads the adapter: only the members that are called. */
package com.torvaren.apiadapter;

import android.app.Activity;

import com.torvaren.BaseCallBack;

public interface IExtendAdapter {
    String callFunction(Activity activity, int funcType);

    void callFunctionWithParams(Activity activity, int funcType, Object... params);

    void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... params);

    boolean isFunctionSupported(int funcType);
}
