/*
 * Stand-in for the channel SDK com.shunwang.bluestack.open, a sign-in service that is not rebuilt.
 * Each call answers its listener with what was set beforehand, as the user or the channel would,
 * and each answer serves one call: init and logout succeed unless a failure was set; login gives
 * the account that was entered, or the failure that was set, and is cancelled when neither was.
 */
package com.shunwang.bluestack.open;

import android.app.Activity;
import android.util.Log;

public class BSGameSDK {
    private static final String TAG = "BSGameSDK";
    private static final BSGameSDK instance = new BSGameSDK();

    private boolean initFails;
    private String initError;
    private boolean logoutFails;
    private String logoutError;
    private String[] account;
    private String[] loginFailure;
    private BSOrientation orientation;

    public static BSGameSDK getInstance() {
        return instance;
    }

    /** The next initSdk fails with this error code, which may be null. */
    public void failNextInit(String errCode) {
        initFails = true;
        initError = errCode;
    }

    /** The next logout fails with this error. */
    public void failNextLogout(String error) {
        logoutFails = true;
        logoutError = error;
    }

    /** The account that the user enters at the next login. */
    public void enterAccount(String accountId, String userName, String token) {
        account = new String[] {accountId, userName, token};
    }

    /** The next login fails with this status and message. */
    public void failNextLogin(String status, String message) {
        loginFailure = new String[] {status, message};
    }

    public BSOrientation getOrientation() {
        return orientation;
    }

    public void initSdk(Activity activity, BSOrientation orientation, SDKEventListener listener, BSEnvironment environment) {
        this.orientation = orientation;
        boolean fails = initFails;
        initFails = false;
        if (fails) {
            listener.onSDKInitFailed(initError);
        } else {
            listener.onSDKInitSuccess();
        }
    }

    public void login(Activity activity, LoginEventListener listener) {
        String[] entered = account;
        String[] failure = loginFailure;
        account = null;
        loginFailure = null;
        if (failure != null) {
            listener.onLoginFailed(failure[0], failure[1]);
        } else if (entered != null) {
            listener.onLoginFinish(entered[0], entered[1], entered[2]);
        } else {
            listener.onLoginCancel();
        }
    }

    public void logout(Activity activity, SDKEventListener listener) {
        boolean fails = logoutFails;
        logoutFails = false;
        if (fails) {
            listener.onSDKInitFailed(logoutError);
        } else {
            listener.onSDKInitSuccess();
        }
    }

    public void sendEvent(Activity activity, String eventId) {
        Log.d(TAG, "event " + eventId);
    }
}
