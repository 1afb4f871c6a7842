/*
 * Takes license errors as raw integer codes and, on the main thread, converts them to Status and
 * SdkFeature, passes them to the optional listener and logs them. The conversion runs inside the
 * posted block, so an unknown code throws on the main thread rather than in the caller of handle.
 */
package io.gallero.sdk

import android.os.Handler
import android.os.Looper
import io.gallero.sap.IGalleroSDKLicenseErrorHandler
import io.gallero.sap.SDKLicenseErrorHandler
import io.gallero.sap.SdkFeature
import io.gallero.sap.Status
import io.gallero.sdk.util.log.Logger

class SDKLicenseErrorHandlerImpl(private val handler: IGalleroSDKLicenseErrorHandler?, private val logger: Logger) : SDKLicenseErrorHandler {

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun handle(status: Int, feature: Int, errorMessage: String) {
        mainHandler.post {
            val licenseStatus: Status = Status.fromCode(status)
            val sdkFeature: SdkFeature = SdkFeature.fromCode(feature)

            handler?.onLicenseError(licenseStatus, sdkFeature, errorMessage)

            logger.e("GalleroSDK", "license status:${licenseStatus.name} message:$errorMessage")
            // For NoSdkFeature only the status line is logged.
            if (sdkFeature != SdkFeature.NoSdkFeature) {
                logger.e("GalleroSDK", "feature not available:${sdkFeature.name}");
            }
        }
    }
}
