package com.fennolor.sdk.core.open;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.HashMap;

/**
 * The public calls that a channel plug-in answers for the game.
 */
public interface SDKInterface
{
	/**
	 * Told when a call that the game made is done.
	 */
	interface CompleteCallBack
	{
		void onComplete();
	}

	/**
	 * Handed on with a custom action.
	 */
	interface CustomActionCallBack
	{
	}

	/**
	 * What a submission of the role's info stands for.
	 */
	enum UserInfoType
	{
	}

	int getChannelId();

	String getChannelName();

	String getChannelAppid();

	String customAction(String actCode, HashMap<String, String> paramMap,
			CustomActionCallBack callback);

	void submitUserInfo(UserInfoType gameUserInfoType, UserInfo gameUserInfo,
			CompleteCallBack _completeCallBack);

	void onActivityResult(int _requestCode, int _resultCode, Intent _data,
			CompleteCallBack _callBack);

	void onCreate(Bundle _bundle, CompleteCallBack _callBack);

	boolean onKeyDown(int _actionCode, KeyEvent _action, CompleteCallBack _callBack);

	void onNewIntent(Intent intent, CompleteCallBack _callBack);

	void onPause(CompleteCallBack _callBack);

	void onRestart(CompleteCallBack _callBack);

	void onResume(CompleteCallBack _callBack);

	void onStart(CompleteCallBack _callBack);

	void onStop(CompleteCallBack _callBack);
}
