/* Stand-in for the com.quicksdk framework, which no registry serves: only the members that this project calls. */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
    void init(Activity activity);

    void checkUpdate(Activity activity);

    void exit(Activity activity);

    String getChannelSdkVersion();

    boolean isShowExitDialog();

    String getSdkSubVersion();
}
