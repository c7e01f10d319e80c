/*
 * Connects the framework's init and exit steps to BSGameSDK and reports each result through the
 * notifiers held by QuickSDK.getInstance(). init starts the channel SDK with an orientation read
 * from app config, and its callbacks finish in initSuccessed or initFailed. exit calls nothing in
 * the channel SDK and reports success at once. Each helper fetches its notifier on every call and
 * does nothing when none is registered. The class is a lazily built singleton, and UserAdapter
 * reuses its printThrowableInfo.
 */
package com.quicksdk.apiadapter.landie;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.shunwang.bluestack.open.BSEnvironment;
import com.shunwang.bluestack.open.BSGameSDK;
import com.shunwang.bluestack.open.BSOrientation;
import com.shunwang.bluestack.open.SDKEventListener;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

    /**
     * Taken from ActivityAdapter so this class logs under the same tag as ActivityAdapter.
     */
    private static String TAG = ActivityAdapter.TAG;

    private SdkAdapter() {

    }

    /**
     * The holder class is initialized on the first getInstance call, and class initialization
     * guarantees INSTANCE is created once even across threads.
     */
    private static class AdapterHolder {
        private static final SdkAdapter INSTANCE = new SdkAdapter();
    }

    public static SdkAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    /**
     * Renders the whole stack trace into one string so it lands in a single error log entry
     * between the begin and end markers; t must not be null.
     */
    public static void printThrowableInfo(Throwable t) {
        Log.e(TAG, "====printThrowableInfo begin====");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        Log.e(TAG, sw.toString());
        Log.e(TAG, "====printThrowableInfo end====");
    }

    @Override
    public void init(final Activity activity) {
        Log.d(TAG, "init");
        try {
            // Only "portrait", in any letter case, picks PORTRAIT, so a value such as "landscape"
            // or "sensorLandscape" picks LANDSCAPE; a null config value throws here and ends in
            // the catch below.
            BSGameSDK.getInstance().initSdk(activity, AppConfig.getInstance()
                            .getConfigValue("screenOrientation")
                            .equalsIgnoreCase("portrait")
                            ? BSOrientation.PORTRAIT
                            : BSOrientation.LANDSCAPE,
                    new SDKEventListener() {
                        @Override
                        public void onSDKInitSuccess() {
                            initSuccessed();
                        }

                        @Override
                        public void onSDKInitFailed(String errCode) {
                            // Concatenating with "" turns a null code into the text "null" instead
                            // of passing null on.
                            initFailed(errCode + "");
                        }

                        @Override
                        public void onSDKInitFinish(String status, String message) {
                            // A finish signal is also treated as success, so init completes even
                            // when the channel SDK reports only this callback.
                            initSuccessed();
                        }
                    }
            , BSEnvironment.ONLINE);
        } catch (Exception e) {
            // Synchronous failures from initSdk or the config lookup go both to ExCollector under
            // INIT and to the init notifier.
            ExCollector.reportError(e, ExNode.INIT);
            initFailed(e);
        }
    }

    @Override
    public void checkUpdate(Activity activity) {
    	
    }

    @Override
    public void exit(final Activity activity) {
        Log.d(TAG, "exit");
        try {
            // There is no channel exit step, so the catch only handles an exception raised while
            // notifying.
            exitSuccessed();
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.EXIT);
            exitFailed(e);
        }
    }

    public void initSuccessed() {
        Log.d(TAG, "init successed");
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    public void initFailed(Throwable t) {
        Log.e(TAG, "init failed");
        printThrowableInfo(t);

        if (QuickSDK.getInstance().getInitNotifier() != null) {
            // The message is passed as is and may be null, unlike the String overload, which maps
            // null to "".
            QuickSDK.getInstance().getInitNotifier().onFailed(t.getMessage(), "");
        }
    }

    public void initFailed(String content) {
        Log.e(TAG, "init failed:" + content);

        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    public void exitSuccessed() {
        Log.d(TAG, "exit successed");
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

    public void exitFailed(Throwable t) {
        Log.e(TAG, "exit failed");
        printThrowableInfo(t);

        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(t.getMessage(), "");
        }
    }

    public void exitFailed(String content) {
        Log.e(TAG, "exit failed :" + content);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    @Override
    public String getChannelSdkVersion() {
        return "1.0.1";
    }

    @Override
    public boolean isShowExitDialog() {
        // 是否在QuickSDK内部显示退出对话框
        return exitDialogShown;
    }

    /**
     * Nothing in this class changes it, so isShowExitDialog returns false.
     */
    private boolean exitDialogShown = false;

    @Override
    public String getSdkSubVersion() {
        // Fixed value reported to the framework alongside getChannelSdkVersion.
        return "5";
    }

}
