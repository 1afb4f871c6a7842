// Stand-in for the Dynatrace OneAgent for Android (its instrumentation callbacks), which no registry
// serves here: onCreate marks the application's start in android.util.Log.
package com.dynatrace.android.callback;

import android.app.Application;
import android.util.Log;

public final class Callback {
    private Callback() {
    }

    public static void onCreate(Application application) {
        Log.i("Dynatrace", "application start " + application.getClass().getName());
    }
}
