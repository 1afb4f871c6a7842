// Stand-in for the Adobe Experience Platform Mobile SDK, which no registry serves here: thrown when an
// extension is registered before MobileCore knows the application.
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {
    public InvalidInitException() {
        super("MobileCore.setApplication must be called before an extension is registered");
    }
}
