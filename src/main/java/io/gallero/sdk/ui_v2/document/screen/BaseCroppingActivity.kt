package io.gallero.sdk.ui_v2.document.screen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import io.gallero.sdk.ui_v2.common.activity.BaseActivity
import io.gallero.sdk.ui_v2.common.activity.GalleroActivityResult
import io.gallero.sdk.ui_v2.common.components.LocalGalleroTopBarConfiguration
import io.gallero.sdk.ui_v2.common.components.GalleroTopBarConfiguration
import io.gallero.sdk.ui_v2.document.configuration.CroppingConfiguration
import io.gallero.sdk.ui_v2.document.configuration.CroppingResult
import io.gallero.sdk.ui_v2.document.configuration.DocumentNativeConfiguration
import io.gallero.sdk.ui_v2.document.configuration.LocalDocumentNativeConfiguration
import kotlin.jvm.JvmStatic

/**
 * **Base Cropping Activity (RTU UI 2.0)**
 *
 * This abstract activity serves as the foundation for cropping screens in the RTU UI 2.0 integration.
 * Subclasses must implement [createView] to define the Compose UI content for cropping.
 * Results are received by registering an [InternalResultContract].
 *
 * **Result handling:**
 * - [finishWithSuccess] - Completes successfully with the document and page UUIDs
 * - [finishWithError] - Completes with an error message
 * - [finishWithRetry] - Requests to go back and retake the page
 * - [cancel2] - Cancels the cropping operation
 *
 * @see InternalResultContract
 * @see InternalResult
 * @see CroppingConfiguration
 * @see CroppingResult
 */
abstract class BaseCroppingActivity : BaseActivity() {

    /**
     * Marker interface for cropping results.
     */
    interface AutoCancellableResult

    /**
     * Provides the Compose UI content for this activity, given the cropping configuration.
     */
    abstract val createView: @Composable (CroppingConfiguration) -> Unit

    /**
     * Initializes the activity with the provided saved state and configuration.
     *
     * Sets up the Compose UI content based on:
     * - Custom cropping configuration from intent (if provided)
     * - Top bar and document native configurations provided as composition locals
     *
     * @param savedInstanceState Saved instance state for activity recreation
     */
    override fun create(savedInstanceState: Bundle?) {
        // The configuration is nested in a Bundle under the same key that newIntent writes. Both
        // keys must stay in step, or the configuration reads as null.
        val bundle = intent.getBundleExtra("CUSTOM_CONFIGURATION")
        val croppingConfiguration = bundle?.getParcelable<CroppingConfiguration>("CUSTOM_CONFIGURATION")
        super.onCreate(savedInstanceState)
        // Window attribute adjustment only available from API 28 on
        if (Build.VERSION.SDK_INT >= 28) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        enableEdgeToEdge()
        setContent {
            // Every cropping view sees a top bar configuration of (true, true) and a default
            // DocumentNativeConfiguration, whatever the caller configured.
            CompositionLocalProvider(
                LocalGalleroTopBarConfiguration provides GalleroTopBarConfiguration(true, true),
                LocalDocumentNativeConfiguration provides DocumentNativeConfiguration()
            ) {
                // Without a passed configuration, the view gets placeholder UUIDs of
                // "unidentified" instead of failing.
                createView(
                    croppingConfiguration ?: CroppingConfiguration(
                        documentUuid = "unidentified",
                        pageUuid = "unidentified"
                    )
                )
            }
        }
    }

    /**
     * super.onCreate is called from create rather than here, so lint's missing-super-call check is
     * suppressed.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        performOnCreate(savedInstanceState)
    }

    /**
     * Completes the activity with an error result.
     * The result is delivered with [Activity.RESULT_CANCELED] and a [CroppingResult]
     * carrying the error message.
     *
     * @param documentUuid The document UUID
     * @param pageUuid The page UUID
     * @param errorMessage The error message describing what went wrong
     */
    fun finishWithError(
        documentUuid: String,
        pageUuid: String,
        errorMessage: String,
    ) {
        // Uses RESULT_CANCELED but still attaches data, so parseResult returns the CroppingResult
        // with its errorMessage. isCancelled stays false, since that flag only reflects code 502.
        finishWithCancelledResult(documentUuid, pageUuid, errorMessage)
        finish()
    }

    /**
     * Completes the activity with a success result containing the cropped page.
     * Causes [InternalResultContract.parseResult] to invoke [InternalResultContract.createResult] with the result set.
     *
     * @param documentUuid The document UUID
     * @param pageUuid The page UUID
     */
    fun finishWithSuccess(
        documentUuid: String,
        pageUuid: String,
    ) {
        // setResult must come before finish() for the result to reach the caller.
        finishWithResult(documentUuid, pageUuid)
        finish()
    }

    /**
     * Completes the activity with a retry request.
     * Causes [InternalResultContract.parseResult] to invoke [InternalResultContract.createResult] with isRetry set to true.
     */
    fun finishWithRetry() {
        // Result code for a retry request
        setResult(501)
        // No data intent is sent, so parseResult yields a null result with isRetry true.
        finish()
    }

    /**
     * Completes the activity with [Activity.RESULT_CANCELED] and no result data.
     */
    internal fun cancel2() {
        // Without data, parseResult gives a null result, and both isCancelled and isTimeout are
        // false. Only code 502 sets isCancelled, and a timeout needs the extra on an intent.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * Creates an Intent to launch a Cropping Activity with the given configuration.
         *
         * @param context The context to use for creating the Intent
         * @param activityClass The activity class to launch
         * @param configuration The cropping configuration
         * @return An Intent configured to launch the cropping activity
         */
        @JvmStatic
        fun <A> newIntent(
            context: Context,
            activityClass: Class<A>,
            configuration: CroppingConfiguration
        ) = Intent(context, activityClass).apply {
            // The configuration is wrapped in its own Bundle, and create unwraps it with the same
            // key.
            this.putExtra("CUSTOM_CONFIGURATION", Bundle().apply {
                this.putParcelable("CUSTOM_CONFIGURATION", configuration)
            })
        }
    }

    // ---------------------------------------------------------------------------------------------
    //
    //  Internal Result Contract
    //
    // ---------------------------------------------------------------------------------------------

    /**
     * Interface for internal cropping results returned by [InternalResultContract].
     */
    interface InternalResult : GalleroActivityResult<CroppingResult>, AutoCancellableResult

    /**
     * Abstract [ActivityResultContract] for launching cropping activities and receiving results.
     *
     * Use this contract with `registerForActivityResult` to launch a cropping activity
     * and receive the result in a type-safe manner.
     */
    abstract class InternalResultContract<R : InternalResult>(
        private val activityClass: Class<*>,
    ) : ActivityResultContract<CroppingConfiguration, R>() {


        /**
         * Creates the Intent to start the cropping activity with the given configuration.
         */
        override fun createIntent(context: Context, input: CroppingConfiguration): Intent {
            return newIntent(context, activityClass, input)
        }

        /**
         * Creates the appropriate [InternalResult] based on the activity result.
         *
         * This method must be implemented by subclasses to define how to create
         * the specific result based on the result code, the result data and the
         * retry, cancellation and timeout flags.
         */
        protected abstract fun createResult(
            resultCode: Int,
            result: CroppingResult?,
            isRetry: Boolean,
            isCancelled: Boolean,
            isTimeout: Boolean,
        ): R

        /**
         * Parses the activity result and creates the appropriate [InternalResult].
         *
         * Handles different result scenarios:
         * - Successful completion, which requires result data
         * - Cancellation with optional timeout information
         * - Retry request
         */
        override fun parseResult(resultCode: Int, intent: Intent?): R {
            val result = when {
                resultCode == Activity.RESULT_OK && intent != null -> {
                    // A RESULT_OK intent without "rtuResult" throws NullPointerException here.
                    // RESULT_OK with a null intent falls through to the next branch and yields
                    // null.
                    intent.getParcelableExtra<CroppingResult>("rtuResult")!!
                }

                // Any other code with an intent, such as the error path, still reads "rtuResult"
                // if it is present.
                intent == null -> null
                else -> intent.getParcelableExtra<CroppingResult>("rtuResult")
            }

            // 501 matches the code set by finishWithRetry. This class never sets 502.
            val isRetry = resultCode == 501
            val isCancellation = resultCode == 502
            // False when the intent is null or lacks the extra.
            val isTimeoutCancellation =
                (intent?.getBooleanExtra("CANCELLATION_REASON_TIMEOUT", false) ?: false)

            // Timeout counts only together with RESULT_CANCELED, so the extra is ignored under any
            // other code.
            return createResult(
                resultCode,
                result,
                isRetry,
                isCancellation,
                resultCode == Activity.RESULT_CANCELED && isTimeoutCancellation,
            )
        }
    }

    // ---------------------------------------------------------------------------------------------
    //
    //  Helper Functions
    //
    // ---------------------------------------------------------------------------------------------

    private fun buildResultIntent(
        documentUuid: String,
        pageUuid: String,
        errorMessage: String? = null,
    ): Intent = Intent().apply {
        // Success and error build the same payload. Success leaves errorMessage null.
        putExtra(
            "rtuResult",
            CroppingResult(
                documentUuid = documentUuid,
                pageUuid = pageUuid,
                errorMessage = errorMessage
            )
        )
    }

    private fun finishWithResult(documentUuid: String, pageUuid: String) {
        setResult(Activity.RESULT_OK, buildResultIntent(documentUuid, pageUuid))
    }

    private fun finishWithCancelledResult(
        documentUuid: String,
        pageUuid: String,
        errorMessage: String,
    ) {
        setResult(Activity.RESULT_CANCELED, buildResultIntent(documentUuid, pageUuid, errorMessage))
    }
}
