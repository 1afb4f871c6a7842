// Stand-in for the Adobe Experience Platform Mobile SDK, which no registry serves here: the log levels
// that MobileCore writes to android.util.Log with (ERROR is the default).
package com.adobe.marketing.mobile;

public enum LoggingMode {
    ERROR,
    DEBUG
}
