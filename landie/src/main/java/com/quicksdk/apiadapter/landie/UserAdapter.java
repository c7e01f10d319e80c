/*
 * Runs login, logout, account switch and role reporting against BSGameSDK. login keeps the
 * activity and starts the channel login. A successful login stores the uid, builds a UserInfo and
 * passes it to Connect for the server-side login, and Connect reports to the login notifier.
 * userInfo is the shared state: it is set by loginSuccessed and switchAccountSuccessed and cleared
 * by logoutSuccessed. getUserInfo reads it, and logout checks it to decide whether the channel SDK
 * must be called. The failure and cancel helpers notify QuickSDK only when a notifier is
 * registered.
 */
package com.quicksdk.apiadapter.landie;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.shunwang.bluestack.open.BSGameSDK;
import com.shunwang.bluestack.open.LoginEventListener;
import com.shunwang.bluestack.open.SDKEventListener;

public class UserAdapter implements IUserAdapter {
	
    /**
     * Null means no user is logged in, and logout then skips the channel call.
     */
    UserInfo userInfo = null;
    private String TAG = ActivityAdapter.TAG;
    private Activity activity = null;
    /**
     * Set only in onLoginFinish; neither logoutSuccessed nor switchAccountSuccessed changes it.
     */
    String uid=null;

    private UserAdapter() {

    }

    public Activity getmActivity() {
		return activity;
	}
	public String getmUid() {
		return uid;
	}

	private static class AdapterHolder {
        private static final UserAdapter INSTANCE = new UserAdapter();
    }

    public static UserAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    @Override
    public void login(final Activity activity) {
        Log.d(TAG, "login");
        // Stored before the channel call, so getmActivity returns this activity even if login
        // throws.
        this.activity = activity;
        try {
            BSGameSDK.getInstance().login(activity, new LoginEventListener() {
                @Override
                public void onLoginFinish(String accountId, String userName, String token) {
                	// A fixed event code is sent to the channel SDK before the uid is stored and
                	// the login is forwarded.
                	BSGameSDK.getInstance().sendEvent(activity, "00060001");
                    uid = accountId;
                    loginSuccessed(activity, accountId, userName, token);
                }
                @Override
                public void onLoginFailed(String status, String message) {
                    loginFailed(message);
                }
                @Override
                public void onLoginCancel() {
                    // Cancel is reported through onFailed with the text "cancel", not through
                    // loginCanceled's onCancel.
                    loginFailed("cancel");
                }
            });
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGIN);
            loginFailed(e);
        }
    }
    
    @Override
    public void logout(Activity activity) {
        Log.d(TAG, "logout");
        try {
            // With no recorded user, logout succeeds locally without calling the channel SDK.
            if (userInfo == null) {
                logoutSuccessed();
            } else {
                // The logout result arrives on an SDKEventListener. onSDKInitSuccess means logout
                // succeeded, onSDKInitFailed reports a fixed message, and onSDKInitFinish reports
                // nothing.
                BSGameSDK.getInstance().logout(activity, new SDKEventListener() {
                    @Override
                    public void onSDKInitSuccess() {
                        logoutSuccessed();
                    }
                    @Override
                    public void onSDKInitFinish(String status, String message) {

                    }
                    @Override
                    public void onSDKInitFailed(String error) {
                        logoutFailed("logout failed");
                    }
                });

            }
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGOUT);
            logoutFailed(e);
        }
    }

    @Override
    public UserInfo getUserInfo(Activity activity) {
        return userInfo;
    }

    public void loginSuccessed(Activity activity, String uid, String userName, String token) {
        Log.d(TAG, "login successed");
        // A new UserInfo replaces any earlier one and is stored before Connect.login is called, so
        // getUserInfo returns it while server verification is still running.
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(userName);
        userInfo.setToken(token);

        // The login notifier itself goes to Connect, so the final login success or failure is
        // reported from Connect, not from this class.
        Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getLoginNotifier());
    }

    public void logoutSuccessed() {
        Log.d(TAG, "logout successed");
        // Clearing userInfo makes later logout calls take the local path with no channel call.
        userInfo = null;

        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    public void loginFailed(Throwable t) {
        Log.e(TAG, "login failed");
        SdkAdapter.printThrowableInfo(t);

        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onFailed(t.getMessage(), "");
        }
    }

    public void loginFailed(String content) {
        Log.e(TAG, "login failed content：" + content);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    public void logoutFailed(Throwable t) {
        Log.e(TAG, "logout failed");
        SdkAdapter.printThrowableInfo(t);

        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(t.getMessage(), "");
        }
    }

    public void logoutFailed(String content) {
        Log.e(TAG, "logout failed content：" + content);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    @Override
    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean earnestSubmit) {
        Log.d(TAG, "setGameRoleInfo");
        // Role data goes only to CheckGameRoleInfo; nothing is sent to the channel SDK here.
        CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
    }

    /**
     * Reports through onCancel, unlike the listener's cancel path, which calls onFailed.
     */
    public void loginCanceled() {
        Log.d(TAG, "login canceled");
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        }
    }

    public void switchAccountCanceled() {
        Log.d(TAG, "switchAccount canceled");
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        }
    }

    public void switchAccountFailed(String content) {
        Log.e(TAG, "switchAccount failed content：" + content);
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    /**
     * Works like loginSuccessed but gives Connect the switch-account notifier, so the verification
     * result reaches that notifier instead of the login one.
     */
    public void switchAccountSuccessed(Activity activity, String uid, String userName, String token) {
        Log.d(TAG, "switchAccount successed");
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(userName);
        userInfo.setToken(token);

        Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getSwitchAccountNotifier());
    }

}
