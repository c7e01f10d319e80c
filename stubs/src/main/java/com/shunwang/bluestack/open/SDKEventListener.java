/* Stand-in for the channel SDK com.shunwang.bluestack.open, a sign-in service that is not rebuilt: only the members that this project calls. */
package com.shunwang.bluestack.open;

public interface SDKEventListener {
    void onSDKInitSuccess();

    void onSDKInitFailed(String errCode);

    void onSDKInitFinish(String status, String message);
}
