/*
 * Drives the landie adapters through the com.quicksdk entry points Sdk and User on a Robolectric
 * activity, and checks which notifier calls come out. setUp installs a recording proxy as every
 * QuickSDK notifier, so each test reads the calls, in order, from heard, and the latest arguments
 * from lastArgs. The shared BSGameSDK instance is told beforehand how to answer, and each told
 * answer serves one call. Because heard is compared as a whole list, an extra, missing or
 * reordered notifier call fails the test.
 */
package com.quicksdk.apiadapter.landie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.shunwang.bluestack.open.BSGameSDK;
import com.shunwang.bluestack.open.BSOrientation;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The landie adapters as the com.quicksdk stand-in reaches them, with the channel stand-in behind. */
@RunWith(RobolectricTestRunner.class)
public class LandieAdapterTest {
    /**
     * Each entry is the notifier's simple name, then the method, then Arrays.toString of the
     * arguments; no-argument calls add nothing, so onSuccess() is written as
     * "InitNotifier.onSuccess".
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Only the latest call's arguments are kept; a later call overwrites them, and a no-argument
     * call sets null.
     */
    private Object[] lastArgs;
    /**
     * This is a singleton, so the answers told to it outlive a test unless a call consumes them.
     */
    private final BSGameSDK channel = BSGameSDK.getInstance();
    private Activity activity;

    /** A notifier that writes down each call that reaches it. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // Returning null is enough because every notifier method it stands behind returns void.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            heard.add(type.getSimpleName() + "." + method.getName() + (args == null ? "" : Arrays.toString(args)));
            lastArgs = args;
            return null;
        });
    }

    @Before
    public void setUp() {
        // setup() runs the activity through its creation and resume steps, so the adapters get a
        // live Activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Replacing all five notifiers in QuickSDK before each test keeps calls from an earlier
        // test's recorders out of heard.
        QuickSDK.getInstance().setInitNotifier(recorder(InitNotifier.class))
                .setLoginNotifier(recorder(LoginNotifier.class))
                .setLogoutNotifier(recorder(LogoutNotifier.class))
                .setSwitchAccountNotifier(recorder(SwitchAccountNotifier.class))
                .setExitNotifier(recorder(ExitNotifier.class));
    }

    @Test
    public void initReportsTheChannelsAnswer() {
        Sdk.getInstance().init(activity, "key", "id");
        channel.failNextInit(null);
        Sdk.getInstance().init(activity, "key", "id");
        // The first init is answered with success; the second fails with a null code, which
        // reaches onFailed as the message, with an empty trace.
        assertEquals(List.of("InitNotifier.onSuccess", "InitNotifier.onFailed[null, ]"), heard);
        assertEquals(BSOrientation.LANDSCAPE, channel.getOrientation());
    }

    @Test
    public void exitSucceeds() {
        Sdk.getInstance().exit(activity);
        assertEquals(List.of("ExitNotifier.onSuccess"), heard);
    }

    @Test
    public void loginHandsTheAccountOn() {
        channel.enterAccount("42", "ann", "tok");
        User.getInstance().login(activity);
        // This is read before anything else is called, because a later call would overwrite
        // lastArgs.
        UserInfo user = (UserInfo) lastArgs[0];
        assertEquals(1, heard.size());
        assertEquals(Arrays.asList("42", "ann", "tok"), Arrays.asList(user.getUID(), user.getUserName(), user.getToken()));
        // The adapter keeps the very UserInfo object it handed to the notifier, not a copy.
        assertSame(user, UserAdapter.getInstance().getUserInfo(activity));
        assertEquals("42", UserAdapter.getInstance().getmUid());
    }

    @Test
    public void loginFailureAndCancelReachOnFailed() {
        channel.failNextLogin("7", "bad password");
        User.getInstance().login(activity);
        User.getInstance().login(activity);
        // The channel's status "7" is not passed on, and a login with no answer told is cancelled
        // by the channel but reaches onFailed with the message "cancel", not onCancel.
        assertEquals(List.of("LoginNotifier.onFailed[bad password, ]", "LoginNotifier.onFailed[cancel, ]"), heard);
    }

    @Test
    public void logoutAsksTheChannelOnlyWithAUser() {
        channel.enterAccount("42", "ann", "tok");
        User.getInstance().login(activity);
        // Clearing here leaves only the logout calls to check.
        heard.clear();
        channel.failNextLogout("busy");
        User.getInstance().logout(activity);
        User.getInstance().logout(activity);
        assertNull(UserAdapter.getInstance().getUserInfo(activity));
        User.getInstance().logout(activity);
        // The channel's error "busy" comes out as "logout failed". The second logout succeeds and
        // clears the user, and a third, with no user signed in, still reports onSuccess.
        assertEquals(List.of("LogoutNotifier.onFailed[logout failed, ]", "LogoutNotifier.onSuccess",
                "LogoutNotifier.onSuccess"), heard);
    }

    @Test
    public void switchAccountReachesItsNotifier() {
        UserAdapter.getInstance().switchAccountSuccessed(activity, "43", "bob", "tok2");
        // This is read before the failed and cancelled calls overwrite lastArgs.
        UserInfo user = (UserInfo) lastArgs[0];
        UserAdapter.getInstance().switchAccountFailed(null);
        UserAdapter.getInstance().switchAccountCanceled();
        assertEquals("43", user.getUID());
        // A null failure message comes out as an empty string, so onFailed shows as "[, ]".
        assertEquals(List.of("SwitchAccountNotifier.onSuccess" + Arrays.toString(new Object[] {user}),
                "SwitchAccountNotifier.onFailed[, ]", "SwitchAccountNotifier.onCancel"), heard);
    }

    @Test
    public void setGameRoleInfoIsRecorded() {
        GameRoleInfo role = new GameRoleInfo();
        User.getInstance().setGameRoleInfo(activity, role, false);
        // The adapter stores the same object it was given.
        assertSame(role, CheckGameRoleInfo.getGameRoleInfo());
    }
}
