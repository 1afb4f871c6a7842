// Stand-in for the Adobe Experience Platform Mobile SDK (Mobile Core), which no registry serves here.
// It keeps the SDK's state on the device: the application, the log level, the privacy status, the
// registered extensions, the app id and the lifecycle session. Tracking hits are logged
// (android.util.Log, at LoggingMode.DEBUG) as sent while the status is OPT_IN and the core is started
// with Analytics, kept in a queue while the status is UNKNOWN, and dropped on OPT_OUT.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MobileCore {
    private static final String TAG = "AdobeMobileCore";

    private static Application application;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.UNKNOWN;
    private static final Set<String> extensions = new HashSet<>();
    private static final List<String> queuedHits = new ArrayList<>();
    private static boolean started;
    private static String appId;
    private static boolean inSession;
    private static int sessionCount;

    private MobileCore() {
    }

    public static synchronized void setApplication(Application app) {
        application = app;
    }

    public static synchronized void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static synchronized void setPrivacyStatus(MobilePrivacyStatus status) {
        privacyStatus = status;
        log("privacy status " + status);
        if (status == MobilePrivacyStatus.OPT_OUT) {
            queuedHits.clear();
        } else {
            flush();
        }
    }

    @SuppressWarnings("unchecked")
    public static void start(AdobeCallback completionCallback) {
        synchronized (MobileCore.class) {
            started = true;
            log("started with extensions " + extensions);
        }
        if (completionCallback != null) {
            completionCallback.call(null);
        }
        synchronized (MobileCore.class) {
            flush();
        }
    }

    public static synchronized void configureWithAppID(String id) {
        appId = id;
        log("configured with app id " + id);
        flush();
    }

    public static synchronized void trackAction(String action, Map<String, String> contextData) {
        dispatch("action " + action + " " + contextData);
    }

    public static synchronized void trackState(String state, Map<String, String> contextData) {
        dispatch("state " + state + " " + contextData);
    }

    public static synchronized void lifecycleStart(Map<String, String> additionalContextData) {
        if (!extensions.contains("Lifecycle") || inSession) {
            return;
        }
        inSession = true;
        sessionCount++;
        dispatch("lifecycle start #" + sessionCount + " " + additionalContextData);
    }

    public static synchronized void lifecyclePause() {
        if (inSession) {
            inSession = false;
            log("lifecycle pause after session #" + sessionCount);
        }
    }

    static synchronized void register(String extension) throws InvalidInitException {
        if (application == null) {
            throw new InvalidInitException();
        }
        extensions.add(extension);
    }

    private static void dispatch(String hit) {
        if (privacyStatus == MobilePrivacyStatus.OPT_OUT) {
            log("dropped (opted out): " + hit);
            return;
        }
        queuedHits.add(hit);
        flush();
    }

    private static void flush() {
        if (privacyStatus != MobilePrivacyStatus.OPT_IN || !started || appId == null
                || !extensions.contains("Analytics")) {
            return;
        }
        for (String hit : queuedHits) {
            log("sent to " + appId + ": " + hit);
        }
        queuedHits.clear();
    }

    private static void log(String message) {
        if (logLevel == LoggingMode.DEBUG) {
            Log.d(TAG, message);
        }
    }
}
