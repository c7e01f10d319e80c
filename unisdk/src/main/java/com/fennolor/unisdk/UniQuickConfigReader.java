/*
 * Turns the channel sections of a JSON config into maps of Param objects for ConfigReader. It also
 * keeps the channel app id and key in static fields, which UniQuickSDK reads when it initialises
 * QuickSDK. Those statics are filled only once readChannelInitParams has run.
 */
package com.fennolor.unisdk;

import android.content.Context;

import com.fennolor.sdk.core.config.ConfigReader;
import com.fennolor.sdk.core.param.Param;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UniQuickConfigReader extends ConfigReader
{
	public static String CHANNEL_APPID; // 渠道应用 Id，必需设置
	public static String CHANNEL_APPKEY; // 渠道应用秘钥，必需设置
	public static boolean DEBUG_MODEL;
	public static boolean showPayHistory = true;
	public static boolean showChangeAccoutBt = false;

	public UniQuickConfigReader(Context context)
	{
		super(context);
	}

	@Override
	protected Map<String, Param> readChannelInitParams(JSONObject _paramInfo)
			throws JSONException
	{
		Map<String, Param> initResultMap = new HashMap<>();
		// getString throws JSONException when a key is absent, so if appKey is missing,
		// CHANNEL_APPID has already been assigned but no map is returned. UniQuickSDK looks
		// entries up by the map keys, not by the Param names.
		CHANNEL_APPID = _paramInfo.getString("appId");
		Param appId = new Param("channel_appId", CHANNEL_APPID, true);
		initResultMap.put("appId", appId);
		CHANNEL_APPKEY = _paramInfo.getString("appKey");
		Param appKey = new Param("channel_appKey", CHANNEL_APPKEY, true);
		initResultMap.put("appKey", appKey);
		return initResultMap;
	}

	@Override
	protected Map<String, Param> readChannelLoginParams(JSONObject _paramInfo)
			throws JSONException
	{
		Map<String, Param> loginResultMap = new HashMap<>();
		// Every key is copied as it stands, and each Param is named after its key.
		Iterator<String> param_iter = _paramInfo.keys();
		while (param_iter.hasNext())
		{
			String param = param_iter.next();
			loginResultMap.put(param, new Param(param,
					_paramInfo.getString(param), true));
		}
		return loginResultMap;
	}

	@Override
	protected Map<String, Param> readChannelPayParams(JSONObject _paramInfo)
			throws JSONException
	{
		Map<String, Param> payResultMap = new HashMap<>();
		Iterator<String> param_iter = _paramInfo.keys();
		while (param_iter.hasNext())
		{
			String param = param_iter.next();
			payResultMap.put(param, new Param(param,
					_paramInfo.getString(param), true));
		}
		return payResultMap;
	}
}
