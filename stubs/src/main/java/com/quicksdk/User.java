/* Stand-in for the com.quicksdk framework, which no registry serves: only the members that this project calls. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;

/** Runs the channel's IUserAdapter. */
public class User {
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    private IUserAdapter adapter() {
        return QuickSDK.channelAdapter("UserAdapter");
    }

    public void login(Activity activity) {
        adapter().login(activity);
    }

    public void logout(Activity activity) {
        adapter().logout(activity);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean earnestSubmit) {
        adapter().setGameRoleInfo(activity, gameRoleInfo, earnestSubmit);
    }
}
