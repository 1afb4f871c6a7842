package io.gallero.sap;

import androidx.annotation.MainThread;

/**
 * Обработчик ошибок лицензии Gallero SDK.
 */
public interface IGalleroSDKLicenseErrorHandler {

    /**
     * Marked MainThread, so implementations are expected to be invoked on the main thread.
     */
    @MainThread
    void onLicenseError(Status status, SdkFeature feature, String message);
}
