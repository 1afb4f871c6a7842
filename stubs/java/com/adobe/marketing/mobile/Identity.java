// Stand-in for the Adobe Experience Platform Mobile SDK, which no registry serves here: the Identity
// extension, which only registers itself with the stand-in MobileCore.
package com.adobe.marketing.mobile;

public final class Identity {
    private Identity() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.register("Identity");
    }
}
