// Stand-in for the Adobe Experience Platform Mobile SDK, which no registry serves here: the privacy
// states that decide whether MobileCore sends, queues or drops tracking calls.
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus {
    OPT_IN,
    OPT_OUT,
    UNKNOWN
}
