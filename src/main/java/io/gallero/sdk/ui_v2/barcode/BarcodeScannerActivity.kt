/*
 * Shows the barcode scanner screen and returns its outcome through the base scanner activity. The
 * Compose view is created from the scanner configuration. Scanned results go to finishWithResult,
 * and close reasons are mapped to the base class's cancel and timeout handlers. Result and
 * ResultContract give callers a concrete result type. The companion keeps the older Intent-based
 * entry points, which route through the same base helpers and the same contract.
 */
package io.gallero.sdk.ui_v2.barcode

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import io.gallero.sdk.ui_v2.GalleroSdkTerminateCondition
import io.gallero.sdk.ui_v2.barcode.common.BaseBarcodeScannerActivity
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerResult
import io.gallero.sdk.ui_v2.common.activity.AutoCancelTimeout
import io.gallero.sdk.ui_v2.common.activity.BaseActivity
import io.gallero.sdk.ui_v2.common.activity.CanceledByUser
import io.gallero.sdk.ui_v2.common.activity.LicenseInvalid
import io.gallero.sdk.ui_v2.common.activity.SystemError
import io.gallero.sdk.ui_v2.common.activity.TerminateCondition

public class BarcodeScannerActivity : BaseBarcodeScannerActivity() {

    /**
     * The view fills the whole screen, and every scanned result is passed straight to
     * finishWithResult.
     */
    override val createView: @Composable (BarcodeScannerConfiguration) -> Unit =
        { configuration: BarcodeScannerConfiguration ->
            BarcodeScannerView(
                modifier = Modifier.fillMaxSize(),
                configuration = configuration,
                onResult = { result -> finishWithResult(result) },
                onClose = { reason ->
                    when (reason) {
                        // A system error is handled the same as a user cancel, and any other close
                        // reason does nothing.
                        AutoCancelTimeout -> onSnappingTimeout()
                        CanceledByUser -> onCancelScanning()
                        LicenseInvalid -> onCancelScanningLicenseInvalid()
                        is SystemError -> onCancelScanning()
                        else -> {}
                    }
                }
            )
        }

    /**
     * Holds the result code, the scanned result (null when none was produced), and flags telling
     * why scanning ended without one.
     */
    public data class Result(
        override val resultCode: Int,
        val result: BarcodeScannerResult?,
        override val isLicenseInvalid: Boolean,
        override val sdkIsNotInitialized: Boolean,
        override val isAutoCancelledByTimeout: Boolean
    ) : BaseBarcodeScannerActivity.InternalResult

    public class ResultContract :
        BaseBarcodeScannerActivity.InternalResultContract<Result>(BarcodeScannerActivity::class.java) {
        /**
         * Called by the base contract with the values it has parsed, and only wraps them in this
         * activity's own Result type.
         */
        override fun instantiateResult(
            resultCode: Int,
            result: BarcodeScannerResult?,
            isLicenseInvalid: Boolean,
            sdkIsNotInitialized: Boolean,
            isAutoCancelledByTimeout: Boolean
        ) = Result(
            resultCode = resultCode,
            result = result,
            isLicenseInvalid = isLicenseInvalid,
            sdkIsNotInitialized = sdkIsNotInitialized,
            isAutoCancelledByTimeout = isAutoCancelledByTimeout
        )
    }

    /**
     * Satisfied once the Gallero SDK is no longer initialized.
     */
    override val terminateCondition: TerminateCondition = GalleroSdkTerminateCondition()

    public companion object : BaseActivity.RtuCompanion<Result> {

        /**
         * Use [ResultContract] instead.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        @Deprecated(
            "Migrate to new AndroidX Result API. Please see ResultContract."
        )
        public fun newIntent(
            context: Context,
            scannerConfiguration: BarcodeScannerConfiguration
        ): Intent {
            return BaseBarcodeScannerActivity.newIntentInternal(
                context,
                BarcodeScannerActivity::class.java,
                scannerConfiguration
            )
        }

        @JvmStatic
        fun extractResult(resultCode: Int, data: Intent?): Result {
            // Builds a new contract on each call, so legacy callers get the same parsing as the
            // AndroidX Result API path.
            return ResultContract().parseResult(resultCode, data)
        }
    }

}
