/*
 * Loads the channel's settings when read() is called: the whole asset file is parsed as one UTF-8
 * JSON object, and its init, login and pay objects go in turn to the three abstract readers a
 * subclass supplies. The maps they return are kept for the getters, which give null until a read
 * has got that far.
 */
package com.fennolor.sdk.core.config;

import android.content.Context;

import com.fennolor.sdk.core.param.Param;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the channel's JSON settings from the app's assets: an object whose parts init, login and
 * pay each go to their own reader.
 */
public abstract class ConfigReader
{
	public static final String CONFIG_FILE = "channel_config.json";

	private final Context context;
	private Map<String, Param> initParams;
	private Map<String, Param> loginParams;
	private Map<String, Param> payParams;

	public ConfigReader(Context _context)
	{
		context = _context;
	}

	public void read() throws IOException, JSONException
	{
		JSONObject config;
		// The asset stream is closed by try-with-resources even when reading or parsing throws.
		try (InputStream in = context.getAssets().open(CONFIG_FILE))
		{
			config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		// getJSONObject throws JSONException when a key is missing or is not an object, so all
		// three parts are required; if login or pay fails, the maps assigned before it stay set.
		initParams = readChannelInitParams(config.getJSONObject("init"));
		loginParams = readChannelLoginParams(config.getJSONObject("login"));
		payParams = readChannelPayParams(config.getJSONObject("pay"));
	}

	public Map<String, Param> getInitParams()
	{
		return initParams;
	}

	public Map<String, Param> getLoginParams()
	{
		return loginParams;
	}

	public Map<String, Param> getPayParams()
	{
		return payParams;
	}

	protected abstract Map<String, Param> readChannelInitParams(JSONObject _paramInfo)
			throws JSONException;

	protected abstract Map<String, Param> readChannelLoginParams(JSONObject _paramInfo)
			throws JSONException;

	protected abstract Map<String, Param> readChannelPayParams(JSONObject _paramInfo)
			throws JSONException;
}
