// Stand-in for the Adobe Experience Platform Mobile SDK, which no registry serves here: the Lifecycle
// extension; once registered, MobileCore.lifecycleStart/lifecyclePause count sessions.
package com.adobe.marketing.mobile;

public final class Lifecycle {
    private Lifecycle() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.register("Lifecycle");
    }
}
