// Stand-in for the Dynatrace OneAgent for Android (its OkHttp instrumentation), which no registry
// serves here: execute runs the call and logs its URL, status and duration to android.util.Log.
package com.dynatrace.android.callback;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class OkCallback {
    private OkCallback() {
    }

    public static Response execute(Call call) throws IOException {
        long start = SystemClock.elapsedRealtime();
        String url = call.request().url().toString();
        try {
            Response response = call.execute();
            Log.i("Dynatrace", url + " " + response.code() + " in "
                    + (SystemClock.elapsedRealtime() - start) + " ms");
            return response;
        } catch (IOException e) {
            Log.w("Dynatrace", url + " failed", e);
            throw e;
        }
    }
}
