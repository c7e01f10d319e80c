package com.quicksdk.apiadapter.landie;

public class ActivityAdapter {

    /** The log tag of the channel's adapters. */
    public static String TAG = "quicksdk.landie";

}
