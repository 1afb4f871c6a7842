// Stand-in for the Adobe Experience Platform Mobile SDK, which no registry serves here: the callback
// type that MobileCore.start hands its result to.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
