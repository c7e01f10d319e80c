/* Stand-in for the com.quicksdk framework, which no registry serves: only the members that this project calls. */
package com.quicksdk.ex;

import android.util.Log;

/** Collects an adapter's errors; the stand-in writes them to the log. */
public class ExCollector {
    public static void reportError(Throwable t, ExNode node) {
        Log.e("ExCollector", node + " error", t);
    }
}
