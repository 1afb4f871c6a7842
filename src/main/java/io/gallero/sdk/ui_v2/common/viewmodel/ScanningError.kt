/*
 * Closed set of two scanning error cases, each a singleton object.
 */
package io.gallero.sdk.ui_v2.common.viewmodel

sealed class ScanningError {

    object AutoCancelTimeout : ScanningError()

    object LicenseInvalid : ScanningError()

}
