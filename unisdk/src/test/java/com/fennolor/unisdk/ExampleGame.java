/*
 * Walks one UniQuickSDK through init, login, role submission, the back key and exit, payment and
 * logout, the way a game would. It prints each answer instead of asserting it. Robolectric
 * supplies the activity. The channel account is entered into BSGameSDK before login so that login
 * has one to hand back.
 */
package com.fennolor.unisdk;

import android.app.Activity;
import android.view.KeyEvent;

import com.fennolor.sdk.core.open.UserInfo;
import com.fennolor.sdk.core.param.OrderParams;
import com.quicksdk.apiadapter.landie.CheckGameRoleInfo;
import com.shunwang.bluestack.open.BSGameSDK;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An example of a game's part, under Robolectric as the host; it prints each result that comes back.
 * It is no test, and the default test run leaves it out: the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame
{
	@Test
	public void play()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UniQuickSDK sdk = new UniQuickSDK();
		// Each result of every later call, such as login and pay, reaches this one callback.
		sdk.init(activity, (result, message) -> System.out.println("game hears: " + result + " " + message));
		System.out.println("channel app id: " + sdk.getChannelAppid());

		// Entered before login, which picks it up; the printed user id and token are built from
		// these values together with the app id.
		BSGameSDK.getInstance().enterAccount("10086", "player", "channel-token");
		sdk.login();
		System.out.println("account: " + sdk.getAccount().getUserId() + " " + sdk.getAccount().getToken());

		UserInfo role = new UserInfo();
		role.setZoneId(1);
		role.setZoneName("zone 1");
		role.setRoleId("r-1");
		role.setRoleName("hero");
		role.setLv("10");
		sdk.submitUserInfo(null, role, null);
		System.out.println("channel has role: " + CheckGameRoleInfo.getGameRoleInfo().getGameRoleName());
		HashMap<String, String> ext = new HashMap<>();
		ext.put("zoneId", "1");
		ext.put("roleName", "hero");
		ext.put("gender", "female");
		System.out.println("submitUserInfoExt answers: \"" + sdk.customAction("submitUserInfoExt", ext, null) + "\"");
		System.out.println("channel has gender: " + CheckGameRoleInfo.getGameRoleInfo().getGameRoleGender());

		// The back key only keeps its callback and does not run it; the exitGame action two lines
		// down runs it and prints exit completed.
		boolean consumed = sdk.onKeyDown(KeyEvent.KEYCODE_BACK, null, () -> System.out.println("exit completed"));
		System.out.println("back key consumed: " + consumed);
		System.out.println("exitGame answers: \"" + sdk.customAction("exitGame", new HashMap<>(), null) + "\"");

		OrderParams order = new OrderParams();
		order.setProductId("gems60");
		order.setProductName("60 gems");
		order.setPrice(600);
		// A price of 600 is in hundredths, so the channel sees an amount of 6.
		sdk.pay(order, "order-1", "60 gems for hero");
		sdk.logout();
	}
}
