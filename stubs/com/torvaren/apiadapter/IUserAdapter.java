/* Stand-in for the game-SDK framework that loads the adapter: only the members that are called. */
package com.torvaren.apiadapter;

import android.app.Activity;

import com.torvaren.entity.UserInfo;

public interface IUserAdapter {
    void login(Activity activity);

    UserInfo getUserInfo(Activity activity);
}
