package io.gallero.sap

/**
 * Interface which provides the method 'handle' that will be called in case of license error.
 */
interface SDKLicenseErrorHandler {

    /**
     * SDKLicenseErrorHandlerImpl maps status and feature with Status.fromCode and
     * SdkFeature.fromCode.
     */
    fun handle(status: Int, feature: Int, errorMessage: String);

}
