/*
 * Shows the document cropping screen and turns its outcome into how the activity finishes. The
 * base activity supplies a CroppingConfiguration, and createView renders CroppingView with it.
 * CroppingView reports back through two callbacks, which call the matching finish method on this
 * activity. ResultContract lets a caller launch this activity and get a typed Result back.
 */
package io.gallero.sdk.ui_v2.document

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import io.gallero.sdk.ui_v2.GalleroSdkTerminateCondition
import io.gallero.sdk.ui_v2.common.activity.AutoCancelTimeout
import io.gallero.sdk.ui_v2.common.activity.BaseActivity
import io.gallero.sdk.ui_v2.common.activity.CanceledByUser
import io.gallero.sdk.ui_v2.common.activity.LicenseInvalid
import io.gallero.sdk.ui_v2.common.activity.SystemError
import io.gallero.sdk.ui_v2.common.activity.TerminateCondition
import io.gallero.sdk.ui_v2.document.configuration.CroppingConfiguration
import io.gallero.sdk.ui_v2.document.configuration.CroppingResult
import io.gallero.sdk.ui_v2.document.screen.BaseCroppingActivity

class CroppingActivity : BaseCroppingActivity() {

    /**
     * A normal close finishes with success and passes the document and page UUIDs. onCloseReason
     * chooses what to do from the reason given.
     */
    override val createView: @Composable (CroppingConfiguration) -> Unit = { configuration ->
        CroppingView(
            modifier = Modifier.fillMaxSize(),
            configuration = configuration,
            onClose = { documentUuid, pageUuid -> this@CroppingActivity.finishWithSuccess(documentUuid, pageUuid) },
            onCloseReason = { documentUuid, pageUuid, error ->
                when (error) {
                    // A timeout makes no finish call from this callback.
                    AutoCancelTimeout -> Unit
                    CanceledByUser -> this@CroppingActivity.cancel()
                    LicenseInvalid -> this@CroppingActivity.finishWithRetry()
                    is SystemError -> this@CroppingActivity.finishWithError(documentUuid, pageUuid, error.message)
                }
            }
        )
    }

    override val terminateCondition: TerminateCondition = GalleroSdkTerminateCondition()

    /**
     * result is nullable, so callers must not assume a cropping result is present.
     */
    data class Result(
        override val resultCode: Int,
        val result: CroppingResult?,
        val isLicenseInvalid: Boolean,
        val sdkIsNotInitialized: Boolean,
        val isAutoCancelledByTimeout: Boolean,
    ) : BaseCroppingActivity.InternalResult

    class ResultContract : BaseCroppingActivity.InternalResultContract<CroppingActivity.Result>(
        activityClass = CroppingActivity::class.java,
    ) {

        /**
         * Copies each argument one-to-one into Result. The base contract supplies the values.
         */
        override fun createResult(
            resultCode: Int,
            result: CroppingResult?,
            isLicenseInvalid: Boolean,
            sdkIsNotInitialized: Boolean,
            isAutoCancelledByTimeout: Boolean,
        ): CroppingActivity.Result = CroppingActivity.Result(
            resultCode = resultCode,
            result = result,
            isLicenseInvalid = isLicenseInvalid,
            sdkIsNotInitialized = sdkIsNotInitialized,
            isAutoCancelledByTimeout = isAutoCancelledByTimeout,
        )
    }

    /**
     * Binds RtuCompanion to this activity's Result type.
     */
    companion object : BaseActivity.RtuCompanion<Result>
}
