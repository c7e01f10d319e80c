package com.fennolor.unisdk;

import com.fennolor.sdk.core.open.SDKBase;
import com.fennolor.sdk.core.open.SDKInterface;
import com.fennolor.sdk.core.param.Param;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes the custom actions that UniQuickSDK does not handle itself. It has no action of its own,
 * so it answers null and SDKBase.customAction takes the code.
 */
public class UnisdkInterfacePlugin
{
	public static String onCustomAction(SDKBase _sdk, Map<String, Param> _initConfig,
			Map<String, Param> _loginConfig, Map<String, Param> _payConfig, String _actCode,
			HashMap<String, String> _paramMap, SDKInterface.CustomActionCallBack _callback)
	{
		return null;
	}
}
