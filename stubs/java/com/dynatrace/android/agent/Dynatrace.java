// Stand-in for the Dynatrace OneAgent SDK for Android, which no registry serves here: reported errors
// and the identified user go to android.util.Log, and the user tag is kept for the session.
package com.dynatrace.android.agent;

import android.util.Log;

public final class Dynatrace {
    private static final String TAG = "Dynatrace";

    private static String userTag;

    private Dynatrace() {
    }

    public static void reportError(String errorName, Throwable throwable) {
        Log.e(TAG, "error " + errorName + (userTag == null ? "" : " (user " + userTag + ")"), throwable);
    }

    public static synchronized void identifyUser(String user) {
        userTag = user;
        Log.i(TAG, "user " + user);
    }
}
