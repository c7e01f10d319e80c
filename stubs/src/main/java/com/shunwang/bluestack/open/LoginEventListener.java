/* Stand-in for the channel SDK com.shunwang.bluestack.open, a sign-in service that is not rebuilt: only the members that this project calls. */
package com.shunwang.bluestack.open;

public interface LoginEventListener {
    void onLoginFinish(String accountId, String userName, String token);

    void onLoginFailed(String status, String message);

    void onLoginCancel();
}
