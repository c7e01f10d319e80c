/*
 * Passes each debug message straight to Android's Log.d under the given tag.
 */
package com.fennolor.sdk.core.util;

import android.util.Log;

public class LogUtil
{
	public static void d(String _tag, String _msg)
	{
		Log.d(_tag, _msg);
	}
}
