/*
 * Abstract base of a channel plug-in. init stores the activity and the game's callback, reads the
 * settings through the subclass's ConfigReader, keeps the three setting maps, then runs
 * setLogoImage and initImpl. login, logout and pay only hand over to the subclass's abstract
 * steps. Those steps report back through the protected helpers, which log each Result and pass it
 * to the one callback. init must come first: before it, getActivity and the settings maps give
 * null, and results are only logged.
 */
package com.fennolor.sdk.core.open;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fennolor.sdk.core.config.ConfigReader;
import com.fennolor.sdk.core.param.OrderParams;
import com.fennolor.sdk.core.param.Param;
import com.fennolor.sdk.core.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * The base of a channel plug-in. The game starts it with init, then calls login, logout and pay;
 * the plug-in does each in its own step and reports the result, which reaches the game through the
 * one callback that it gave at init.
 */
public abstract class SDKBase implements SDKInterface
{
	/**
	 * This is the name of SDKBase itself, not of the subclass, so all plug-ins log under one tag.
	 */
	private static final String TAG = SDKBase.class.getName();

	public enum Result
	{
		INIT_SUCCEED, INIT_FAILED, LOGIN_SUCCEED, LOGIN_FAILED, LOGIN_CANCELLED, LOGOUT_SUCCEED,
		LOGOUT_FAILED, PAY_SUCCEED, PAY_CANCELLED, PAY_FAILED
	}

	public interface ResultCallBack
	{
		void onResult(Result result, String message);
	}

	/**
	 * The account that the channel signed in, as the game's server knows it.
	 */
	public static class Account
	{
		private String userId;
		private String token;

		public String getUserId()
		{
			return userId;
		}

		public void setUserId(String _userId)
		{
			userId = _userId;
		}

		public String getToken()
		{
			return token;
		}

		public void setToken(String _token)
		{
			token = _token;
		}
	}

	/**
	 * There is one Account per plug-in, and it is never replaced; the base only hands it out
	 * through getAccount, and its fields change only through its setters.
	 */
	private final Account account = new Account();
	private Activity activity;
	private ResultCallBack resultCallBack;
	private Map<String, Param> initConfig;
	private Map<String, Param> loginConfig;
	private Map<String, Param> payConfig;
	private String commonOrderId;
	private String commonOrderMsg;

	protected abstract String getVersion();

	protected abstract void setLogoImage();

	protected abstract ConfigReader getConfigReader();

	protected abstract void initImpl();

	protected abstract void doLoginImpl();

	protected abstract void doLogoutImpl();

	protected abstract void doPayImpl(OrderParams _orderParams);

	/**
	 * Reads the channel's settings, then runs initImpl. Settings that can't be read fail the init.
	 */
	public void init(Activity _activity, ResultCallBack _resultCallBack)
	{
		// The activity and callback are stored before the settings are read, so a read failure can
		// still reach the callback as INIT_FAILED.
		activity = _activity;
		resultCallBack = _resultCallBack;
		LogUtil.d(TAG, getChannelName() + " " + getVersion() + " init");
		ConfigReader reader = getConfigReader();
		try
		{
			reader.read();
		}
		catch (IOException | JSONException e)
		{
			// After a failed read, the settings maps keep their earlier values (null on a first
			// init), and setLogoImage and initImpl are not run.
			initFailed("channel settings: " + e.getMessage());
			return;
		}
		initConfig = reader.getInitParams();
		loginConfig = reader.getLoginParams();
		payConfig = reader.getPayParams();
		setLogoImage();
		initImpl();
	}

	public void login()
	{
		doLoginImpl();
	}

	public void logout()
	{
		doLogoutImpl();
	}

	/**
	 * Pays an order that the game's server numbered commonOrderId.
	 */
	public void pay(OrderParams _orderParams, String _commonOrderId, String _commonOrderMsg)
	{
		// These are stored before doPayImpl runs, so the subclass reads them through the getters;
		// they stay until the next pay overwrites them.
		commonOrderId = _commonOrderId;
		commonOrderMsg = _commonOrderMsg;
		doPayImpl(_orderParams);
	}

	public Activity getActivity()
	{
		return activity;
	}

	public Account getAccount()
	{
		return account;
	}

	public Map<String, Param> getInitConfig()
	{
		return initConfig;
	}

	public Map<String, Param> getLoginConfig()
	{
		return loginConfig;
	}

	public Map<String, Param> getPayConfig()
	{
		return payConfig;
	}

	public String getCommonOrderId()
	{
		return commonOrderId;
	}

	public String getCommonOrderMsg()
	{
		return commonOrderMsg;
	}

	/**
	 * Every helper below funnels into here, so each result is logged even when no callback is set.
	 */
	private void report(Result _result, String _message)
	{
		LogUtil.d(TAG, _result + ": " + _message);
		if (resultCallBack != null)
		{
			resultCallBack.onResult(_result, _message);
		}
	}

	protected void initSucceed(String _message)
	{
		report(Result.INIT_SUCCEED, _message);
	}

	protected void initFailed(String _message)
	{
		report(Result.INIT_FAILED, _message);
	}

	protected void loginSucceed(String _message)
	{
		report(Result.LOGIN_SUCCEED, _message);
	}

	protected void loginFailed(String _message)
	{
		report(Result.LOGIN_FAILED, _message);
	}

	/**
	 * Cancellation and logout success carry no message, so the callback gets null for them.
	 */
	protected void loginCancelled()
	{
		report(Result.LOGIN_CANCELLED, null);
	}

	protected void logoutSucceed()
	{
		report(Result.LOGOUT_SUCCEED, null);
	}

	protected void logoutFailed(String _message)
	{
		report(Result.LOGOUT_FAILED, _message);
	}

	protected void paySucceed(String _message)
	{
		report(Result.PAY_SUCCEED, _message);
	}

	protected void payCancelled(String _message)
	{
		report(Result.PAY_CANCELLED, _message);
	}

	protected void payFailed(String _message)
	{
		report(Result.PAY_FAILED, _message);
	}

	/**
	 * Takes the action codes that the plug-in doesn't know.
	 */
	@Override
	public String customAction(String actCode, HashMap<String, String> paramMap,
			CustomActionCallBack callback)
	{
		// An unknown code comes back as this text rather than an exception, and the callback is
		// not invoked.
		return "unknown action: " + actCode;
	}

	/**
	 * This and the lifecycle methods below do nothing and never call the given CompleteCallBack.
	 */
	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data,
			CompleteCallBack _callBack)
	{
	}

	@Override
	public void onCreate(Bundle _bundle, CompleteCallBack _callBack)
	{
	}

	@Override
	public void onNewIntent(Intent intent, CompleteCallBack _callBack)
	{
	}

	@Override
	public void onPause(CompleteCallBack _callBack)
	{
	}

	@Override
	public void onRestart(CompleteCallBack _callBack)
	{
	}

	@Override
	public void onResume(CompleteCallBack _callBack)
	{
	}

	@Override
	public void onStart(CompleteCallBack _callBack)
	{
	}

	@Override
	public void onStop(CompleteCallBack _callBack)
	{
	}
}
