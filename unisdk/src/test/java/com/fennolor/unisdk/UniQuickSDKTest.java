/*
 * Drives UniQuickSDK the way a game does, under Robolectric, and checks both what reaches the
 * game's init callback and what the channel side received. Each test gets a new SDK whose init
 * result already sits in results, so tests that look at later results clear the list first.
 * Accounts, payment answers and role info are set up or read back through the channel singletons
 * BSGameSDK, Payment, UserAdapter and CheckGameRoleInfo.
 */
package com.fennolor.unisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.fennolor.sdk.core.open.UserInfo;
import com.fennolor.sdk.core.param.OrderParams;
import com.quicksdk.Payment;
import com.quicksdk.apiadapter.landie.CheckGameRoleInfo;
import com.quicksdk.apiadapter.landie.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.shunwang.bluestack.open.BSGameSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * UniQuickSDK as the game calls it, with the com.quicksdk stand-in, the landie adapters and the
 * channel stand-in behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class UniQuickSDKTest
{
	/**
	 * Each callback result is stored as "result message", so a null message shows as the text
	 * null.
	 */
	private final List<String> results = new ArrayList<>();
	private Activity activity;
	private UniQuickSDK sdk;

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		sdk = new UniQuickSDK();
		sdk.init(activity, (result, message) -> results.add(result + " " + message));
	}

	@Test
	public void initSucceeds()
	{
		assertEquals(List.of("INIT_SUCCEED init succeed"), results);
	}

	@Test(expected = JSONException.class)
	public void initSettingsWithoutAppKeyAreRefused() throws JSONException
	{
		// Init settings without an appKey make the reader throw JSONException instead of returning
		// settings.
		new UniQuickConfigReader(activity).readChannelInitParams(new JSONObject("{\"appId\": \"10001\"}"));
	}

	@Test
	public void loginGivesTheChannelsAccountOrFails()
	{
		results.clear();
		BSGameSDK.getInstance().enterAccount("42", "ann", "tok");
		sdk.login();
		// The user id is the channel's account id with _1$quick appended, so 42 becomes
		// 42_1$quick.
		assertEquals("42_1$quick", sdk.getAccount().getUserId());
		// The token is the channel token, a $ and the app id 10001 from the settings.
		assertEquals("tok$10001", sdk.getAccount().getToken());
		// The login after this one fails and reaches the game as LOGIN_FAILED with its own
		// message.
		BSGameSDK.getInstance().failNextLogin("7", "bad password");
		sdk.login();
		assertEquals(List.of("LOGIN_SUCCEED login success info", "LOGIN_FAILED login failed info"), results);
	}

	@Test
	public void logoutSucceeds()
	{
		results.clear();
		sdk.logout();
		assertEquals(List.of("LOGOUT_SUCCEED null"), results);
	}

	@Test
	public void switchAccountLogsOutAndTheNextLoginTakesTheNewAccount()
	{
		results.clear();
		// The channel reports a switch, which the game sees as a logout; the new account reaches
		// the game only on the next login.
		UserAdapter.getInstance().switchAccountSuccessed(activity, "43", "bob", "tok2");
		sdk.login();
		assertEquals(List.of("LOGOUT_SUCCEED null", "LOGIN_SUCCEED login success info"), results);
		assertEquals("43_1$quick", sdk.getAccount().getUserId());
	}

	@Test
	public void payReportsTheBillingAnswer()
	{
		OrderParams order = new OrderParams();
		order.setPrice(650);
		order.setProductId("gems60");
		results.clear();
		sdk.pay(order, "order-1", "60 gems");
		OrderInfo sent = Payment.getInstance().getLastOrder();
		// 650 divided by 100 gives 6.5. The count is 1 even though productCount was left at 0.
		assertEquals(6.5, sent.getAmount(), 0);
		assertEquals(1, sent.getCount());
		assertEquals(List.of("order-1", "gems60", "gems60"),
				List.of(sent.getCpOrderID(), sent.getGoodsID(), sent.getExtrasParams()));
		// Each answer is queued just before the pay it decides. The first pay had none queued and
		// came back as PAY_FAILED.
		Payment.getInstance().answerNext(Payment.Answer.PAID);
		sdk.pay(order, "order-2", "60 gems");
		Payment.getInstance().answerNext(Payment.Answer.CANCELLED);
		sdk.pay(order, "order-3", "60 gems");
		assertEquals(List.of("PAY_FAILED pay failed", "PAY_SUCCEED pay success", "PAY_CANCELLED pay cancel"),
				results);
	}

	@Test
	public void submitUserInfoSendsTheRole()
	{
		UserInfo role = new UserInfo();
		role.setZoneId(7);
		role.setZoneName("east");
		role.setRoleName("ann");
		role.setLv("12");
		// A null type and a null callback are both accepted here; zone 7 is sent as the text "7".
		sdk.submitUserInfo(null, role, null);
		GameRoleInfo sent = CheckGameRoleInfo.getGameRoleInfo();
		assertEquals(List.of("7", "east", "ann", "12"), List.of(sent.getServerID(),
				sent.getServerName(), sent.getGameRoleName(), sent.getGameUserLevel()));
	}

	@Test
	public void submitUserInfoExtFillsBlanksAndDropsAZoneThatIsNoNumber()
	{
		HashMap<String, String> info = new HashMap<>();
		info.put("zoneId", "3");
		info.put("zoneName", "");
		info.put("gender", "male");
		// On success the action answers an empty string. The blank zoneName and the missing level
		// are filled in, and the level becomes "0". The gender word is turned into the channel's
		// own value.
		assertEquals("", sdk.customAction("submitUserInfoExt", info, null));
		GameRoleInfo sent = CheckGameRoleInfo.getGameRoleInfo();
		assertEquals(List.of("3", "无", "0", "男"), List.of(sent.getServerID(),
				sent.getServerName(), sent.getGameUserLevel(), sent.getGameRoleGender()));
		info.put("gender", "female");
		sdk.customAction("submitUserInfoExt", info, null);
		sent = CheckGameRoleInfo.getGameRoleInfo();
		assertEquals("女", sent.getGameRoleGender());
		info.put("zoneId", "east");
		sdk.customAction("submitUserInfoExt", info, null);
		// A zone id that is not a number sends nothing, so the channel still holds the very same
		// role info object.
		assertSame(sent, CheckGameRoleInfo.getGameRoleInfo());
	}

	@Test
	public void exitGameCompletesTheCallbackThatTheBackKeyKept()
	{
		boolean[] completed = {false};
		// The back key is not consumed, and its callback is only kept; exitGame later runs it and
		// answers an empty string.
		assertFalse(sdk.onKeyDown(KeyEvent.KEYCODE_BACK, null, () -> completed[0] = true));
		assertFalse(completed[0]);
		assertEquals("", sdk.customAction("exitGame", new HashMap<>(), null));
		assertTrue(completed[0]);
	}

	@Test
	public void anUnknownActionCodeIsSaidToBeUnknown()
	{
		// A code that nothing handles comes back as this text, with the code appended.
		assertEquals("unknown action: shareGame", sdk.customAction("shareGame", new HashMap<>(), null));
	}

	@Test
	public void channelAppidComesFromTheSettings()
	{
		// The app id is read from the channel settings at init, not from any call the game makes.
		assertEquals("10001", sdk.getChannelAppid());
	}
}
