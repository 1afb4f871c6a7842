// Stand-in for the Adobe Experience Platform Mobile SDK, which no registry serves here: the Analytics
// extension; once registered, MobileCore.trackAction/trackState hits are logged as sent.
package com.adobe.marketing.mobile;

public final class Analytics {
    private Analytics() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.register("Analytics");
    }
}
