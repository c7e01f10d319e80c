/*
 * Connects QuickSDK to the SDKBase framework. Activity lifecycle calls go to the base class first
 * and then to Sdk, while login, logout, pay, role reporting and exit go to the QuickSDK
 * singletons. initImpl registers notifiers before calling Sdk.init, and those notifiers turn each
 * QuickSDK result into the matching SDKBase callback, such as initSucceed, loginSucceed or
 * paySucceed. Two fields carry state between callbacks: m_UserInfo holds a switched account until
 * the next login, and m_CompleteCallBack holds the back-key callback until exit succeeds. initImpl
 * needs UniQuickConfigReader's static id and key to be filled first.
 */
package com.fennolor.unisdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;
import com.fennolor.sdk.core.config.ConfigReader;
import com.fennolor.sdk.core.open.SDKBase;
import com.fennolor.sdk.core.open.SDKInterface;
import com.fennolor.sdk.core.param.OrderParams;
import com.fennolor.sdk.core.param.Param;
import com.fennolor.sdk.core.util.LogUtil;

import java.util.HashMap;

public final class UniQuickSDK extends SDKBase
{
	private static final String CHANNEL_NAME = "Quick";
	private static final int CHANNEL_ID = 0x233;
	private static final String VERSION = "0.0.1";
	private static final String TAG = UniQuickSDK.class.getName();

	/**
	 * Set by the switch-account notifier and consumed once by doLoginImpl, which then reports that
	 * account without opening the QuickSDK login screen.
	 */
	private UserInfo m_UserInfo = null;
	/**
	 * Saved on each back-key press and run only when the exit notifier reports success; a later
	 * press replaces it.
	 */
	private SDKInterface.CompleteCallBack m_CompleteCallBack = null;
	
	@Override
	public int getChannelId()
	{
		return CHANNEL_ID;
	}

	@Override
	public String getChannelName()
	{
		return CHANNEL_NAME;
	}

	@Override
	protected String getVersion()
	{
		return VERSION;
	}

	@Override
	public String getChannelAppid()
	{
		// Reads the "appId" entry that UniQuickConfigReader.readChannelInitParams puts into the
		// init map.
		Param appId = getInitConfig().get("appId");
		return appId.getStringValue();
	}

	@Override
	protected void setLogoImage()
	{

	}

	@Override
	protected ConfigReader getConfigReader()
	{
		return new UniQuickConfigReader(getActivity());
	}

	@Override
	public String customAction(String actCode,
			HashMap<String, String> paramMap, CustomActionCallBack callback)
	{
		// submitUserInfoExt and exitGame are handled here and return an empty string. Any other
		// code goes to UnisdkInterfacePlugin first, and only a null reply from it falls back to
		// the base class.
		String ret = "";
		if (actCode.equals("submitUserInfoExt"))
		{
			submitUserInfoExt(paramMap);
			ret = "";			
		}
		else if(actCode.equals("exitGame"))
		{
			Sdk.getInstance().exit(getActivity());
			ret = "";			
		}
		else
		{
			ret = UnisdkInterfacePlugin.onCustomAction(this, this.getInitConfig(),
					this.getLoginConfig(), this.getPayConfig(), actCode,
					paramMap, callback);
			if (ret == null)
			{
				ret = super.customAction(actCode, paramMap, callback);
			}
		}
		
		return ret;
	}

	@Override
	protected void initImpl()
	{   
		LogUtil.d(TAG, "sdk init");
		// Orientation is set on QuickSDK before Sdk.init runs.
		QuickSDK.getInstance().setIsLandScape(true);
		initQkNotifiers();
		
        // The notifiers are registered first: the InitNotifier reports the result, whenever it
        // comes. The key is passed before the id. Both come from UniQuickConfigReader.
        Sdk.getInstance().init(getActivity(),  
        		UniQuickConfigReader.CHANNEL_APPKEY,  
        		UniQuickConfigReader.CHANNEL_APPID);  
	}

	@Override
	protected void doLoginImpl()
	{
		LogUtil.d(TAG, "user login");
		// A pending switched account short-circuits login: it is reported at once and cleared, so
		// the following login goes through QuickSDK's own screen again.
		if (m_UserInfo != null)
		{
			onLogin(m_UserInfo);
			m_UserInfo = null;
		} 
		else
		{
			User.getInstance().login(getActivity());
		}
		
	}
	
	private void onLogin(UserInfo userInfo)
	{
		// The id joins the uid, the channel type and a fixed suffix, so uid "1001" on channel type
		// 5 becomes "1001_5$quick". The token becomes token + "$" + app id, for example "abc$42".
		getAccount()
		.setUserId(
				userInfo.getUID() + "_"
						+ AppConfig.getInstance().getChannelType() + "$quick");
		getAccount().setToken(
				userInfo.getToken() + "$" + UniQuickConfigReader.CHANNEL_APPID);

		loginSucceed("login success info");
	}

	@Override
	protected void doLogoutImpl()
	{
		LogUtil.d(TAG, "user logout");
		User.getInstance().logout(getActivity());
	}

	@Override
	protected void doPayImpl(OrderParams _orderParams)
	{
		LogUtil.d(TAG, "doPayImpl begin");
		_orderParams.getRoleId();
		_orderParams.getRoleName();
		_orderParams.getLv();
		_orderParams.getPrice();
		_orderParams.getExchangeRate();
		_orderParams.getProductId();
		_orderParams.getProductCount();
		_orderParams.getCurrencyName();
		_orderParams.getAppName();
		_orderParams.getServerName();
		_orderParams.getBalance();
		_orderParams.getVip();
		_orderParams.getPartyName();
		_orderParams.getCompany();
		
		LogUtil.d(TAG, "commonOrderId: " + this.getCommonOrderId() + ", commonOrderMsg: " + this.getCommonOrderMsg());
		
		// Role data for the payment is taken from the order, but balance and party name are sent
		// as a fixed "0".
		GameRoleInfo gameRole = new GameRoleInfo();
		gameRole.setServerID(String.valueOf(_orderParams.getServerId()));
		gameRole.setServerName(_orderParams.getServerName());
		gameRole.setGameRoleName(_orderParams.getRoleName());
		gameRole.setGameRoleID(_orderParams.getRoleId());
		gameRole.setGameUserLevel(_orderParams.getLv());
		gameRole.setVipLevel(_orderParams.getVip());

		gameRole.setGameBalance("0");
		gameRole.setPartyName("0");
		
		OrderInfo order = new OrderInfo();
		// The common order id from the base class becomes the CP order id. The pay notifier gets
		// it back, but its callbacks ignore all ids.
		order.setCpOrderID(this.getCommonOrderId());
		order.setGoodsName(_orderParams.getProductName());
		order.setCount(1);
		// The price is divided by 100, so 650 gives 6.5. The count is always 1, and the product id
		// also travels as extras.
		order.setAmount(_orderParams.getPrice()/100.0);
		order.setGoodsID(_orderParams.getProductId());
		order.setExtrasParams(_orderParams.getProductId());
		
		Payment.getInstance().pay(getActivity(), order, gameRole);
		
		LogUtil.d(TAG, "doPayImpl end");
	}

	/**
	 * The info type and the callback are not used. Every call sends the same shape of role record:
	 * zone, name, id and level come from gameUserInfo, and the rest are fixed placeholders, where
	 * "无" means none.
	 */
	@Override
	public void submitUserInfo(UserInfoType gameUserInfoType,
			com.fennolor.sdk.core.open.UserInfo gameUserInfo, CompleteCallBack _completeCallBack)
	{		
		
		GameRoleInfo gameRole = new GameRoleInfo();
		gameRole.setServerID(String.valueOf(gameUserInfo.getZoneId()));
		gameRole.setServerName(gameUserInfo.getZoneName());
		gameRole.setGameRoleName(gameUserInfo.getRoleName());
		gameRole.setGameRoleID(gameUserInfo.getRoleId());
		gameRole.setGameUserLevel(gameUserInfo.getLv());
		gameRole.setVipLevel("0");

		gameRole.setGameBalance("0");
		gameRole.setPartyName("无");
		gameRole.setRoleCreateTime("0");
		gameRole.setPartyId("0");
		gameRole.setGameRoleGender("0");
		gameRole.setGameRolePower("0");
		gameRole.setPartyRoleId("0");
		gameRole.setPartyRoleName("0");
		gameRole.setProfessionId("0");
		gameRole.setProfession("无");
		gameRole.setFriendlist("无");
		User.getInstance().setGameRoleInfo(getActivity(), gameRole, true);
	}

	/**
	 * Missing or empty entries become "0" or "无" through the check helpers. zoneId and
	 * professionId also pass through Integer.parseInt, so "007" is sent as "7", while "abc" throws
	 * NumberFormatException. The catch then prints the trace and nothing is submitted.
	 */
	private void submitUserInfoExt(HashMap<String, String> _paramMap)
	{
		try
		{
			GameRoleInfo param = new GameRoleInfo();
			param.setServerID(String.valueOf(Integer.parseInt(checkIntInfo(_paramMap
					.get("zoneId")))));
			param.setServerName(checkStringInfo(_paramMap.get("zoneName")));
			param.setGameRoleName(checkStringInfo(_paramMap.get("roleName")));
			param.setGameRoleID(checkStringInfo(_paramMap.get("roleId")));
			param.setGameUserLevel(checkIntInfo(_paramMap.get("level")));
			param.setVipLevel(checkIntInfo(_paramMap.get("vip")));
			param.setGameBalance("0");
			param.setPartyName(checkStringInfo(_paramMap.get("partyName")));
			param.setRoleCreateTime("0");
			param.setPartyId(checkIntInfo(_paramMap.get("partyId")));
			param.setGameRoleGender(checkGenderInfo(_paramMap.get("gender")));
			param.setGameRolePower(checkIntInfo(_paramMap.get("power")));
			param.setPartyRoleId(checkIntInfo(_paramMap.get("partyRoleId")));
			param.setPartyRoleName(checkStringInfo(_paramMap
					.get("partyRoleName")));
			param.setProfessionId(String.valueOf(Integer.parseInt(checkIntInfo(_paramMap
					.get("professionId")))));
			param.setProfession(checkStringInfo(_paramMap.get("profession")));
			param.setFriendlist("无");
			User.getInstance().setGameRoleInfo(getActivity(), param, true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Null or empty becomes "无"; any other text is returned unchanged.
	 */
	private String checkStringInfo(String _info)
	{
		return (_info == null) || (_info.equals("")) ? "无" : _info;
	}

	/**
	 * Null or empty becomes "0"; other text is not checked for digits, so "abc" passes through.
	 */
	private String checkIntInfo(String _info)
	{
		return (_info == null) || (_info.equals("")) ? "0" : _info;
	}

	private String checkGenderInfo(String _info)
	{
		// Only "male" and "female" map to the Chinese words for male and female; anything else,
		// including null, gives "无".
		if ((_info != null) && ((_info.equals("male"))
				|| (_info.equals("female"))))
		{
			return _info.equals("male") ? "男" : _info.equals("female") ? "女" : "无";
		}
		return "无";
	}

	@Override
	public void onActivityResult(int _requestCode, int _resultCode,
			Intent _data, CompleteCallBack _callBack)
	{
		// Each lifecycle override lets the base class run first and then forwards the same event
		// to Sdk.
		super.onActivityResult(_requestCode, _resultCode, _data, _callBack);
		Sdk.getInstance().onActivityResult(getActivity(), _requestCode,
				_resultCode, _data);
	}

	@Override
	public void onCreate(Bundle _bundle, CompleteCallBack _callBack)
	{
		super.onCreate(_bundle, _callBack);
		Sdk.getInstance().onCreate(getActivity());
	}

	@Override
	public boolean onKeyDown(int _actionCode, KeyEvent _action,
			CompleteCallBack _callBack)
	{
		boolean bExit = false;
		// Only the back key is handled, and its callback is stored even when QuickSDK shows no
		// exit dialog. In that case false is returned. Otherwise exit is started on the UI thread
		// and true is returned.
		if(_actionCode == KeyEvent.KEYCODE_BACK) 
		{
			m_CompleteCallBack = _callBack;
			if(QuickSDK.getInstance().isShowExitDialog())
			{
				getActivity().runOnUiThread(new Runnable() 
				{
					public void run()
					{
						Sdk.getInstance().exit(getActivity());
					}
				});
				bExit = true;
			}
		}
		return bExit;
	}

	@Override
	public void onNewIntent(Intent intent, CompleteCallBack _callBack)
	{
		super.onNewIntent(intent, _callBack);
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void onPause(CompleteCallBack _callBack)
	{
		super.onPause(_callBack);
		Sdk.getInstance().onPause(getActivity());
	}

	@Override
	public void onRestart(CompleteCallBack _callBack)
	{
		super.onRestart(_callBack);
		Sdk.getInstance().onRestart(getActivity());
	}

	@Override
	public void onResume(CompleteCallBack _callBack)
	{
		super.onResume(_callBack);
		Sdk.getInstance().onResume(getActivity());
	}

	@Override
	public void onStart(CompleteCallBack _callBack)
	{
		super.onStart(_callBack);
		Sdk.getInstance().onStart(getActivity());
	}

	@Override
	public void onStop(CompleteCallBack _callBack)
	{
		super.onStop(_callBack);
		Sdk.getInstance().onStop(getActivity());
	}

	private void initQkNotifiers()
	{
		// The setters are chained on the QuickSDK singleton. The messages and traces QuickSDK
		// passes are dropped, and fixed strings go to the base class instead.
		QuickSDK.getInstance()
		.setInitNotifier(new InitNotifier()
		{
			@Override
			public void onSuccess()
			{
				UniQuickSDK.this.initSucceed("init succeed");
			}

			@Override
			public void onFailed(String message, String trace)
			{
				UniQuickSDK.this.initFailed("init failed");
			}
		}).setLoginNotifier(new LoginNotifier()
		{
			@Override
			public void onSuccess(UserInfo result)
			{
				// A success without user info is reported as a login failure.
				if(result != null)
					UniQuickSDK.this.onLogin(result);
				else
					UniQuickSDK.this.loginFailed("userInfo is null");
			}

			@Override
			public void onCancel()
			{
				UniQuickSDK.this.loginCancelled();
			}

			@Override
			public void onFailed(String message, String trace)
			{
				UniQuickSDK.this.loginFailed("login failed info");
			}
		}).setLogoutNotifier(new LogoutNotifier() 
		{
			@Override
			public void onSuccess()
			{
				UniQuickSDK.this.logoutSucceed();
			}

			@Override
			public void onFailed(String message, String trace)
			{
				UniQuickSDK.this.logoutFailed("logout failed");
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() 
		{
			@Override
			public void onSuccess(UserInfo userInfo)
			{
				// The new account is kept in m_UserInfo and a logout is reported. When the game
				// calls login again, doLoginImpl reports this account directly.
				if(userInfo != null)
				{
					m_UserInfo = userInfo;
					UniQuickSDK.this.logoutSucceed(); // 游戏收到这个接口调用，直接退出到登录界面
				}
			}

			// Failed or cancelled switches leave m_UserInfo and the account as they are.
			@Override
			public void onFailed(String message, String trace)
			{
			}

			@Override
			public void onCancel()
			{
			}
		}).setPayNotifier(new PayNotifier() 
		{
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID,
					String extrasParams)
			{
				UniQuickSDK.this.paySucceed("pay success");
			}

			@Override
			public void onCancel(String cpOrderID)
			{
				UniQuickSDK.this.payCancelled("pay cancel");
			}

			@Override
			public void onFailed(String cpOrderID, String message,
					String trace)
			{
				UniQuickSDK.this.payFailed("pay failed");
			}
		}).setExitNotifier(new ExitNotifier()
		{
			@Override
			public void onSuccess() 
			{  
                // If exit was started by the exitGame custom action, this runs whatever callback
                // the last back-key press stored, or nothing if there was none.
                if (m_CompleteCallBack != null) 
                {
                	m_CompleteCallBack.onComplete();
                }
			}

			// An exit failure leaves the stored callback unrun.
			@Override
			public void onFailed(String message, String trace) 
			{  
			}
		});
	}
}
