/* Stand-in for the com.quicksdk framework, which no registry serves: only the members that this project calls. */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.apiadapter.ISdkAdapter;

/** Runs the channel's ISdkAdapter; the lifecycle calls have nothing to do in the stand-in. */
public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    ISdkAdapter adapter() {
        return QuickSDK.channelAdapter("SdkAdapter");
    }

    public void init(Activity activity, String appKey, String appId) {
        adapter().init(activity);
    }

    public void exit(Activity activity) {
        adapter().exit(activity);
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
