/*
 * Opens a barcode scanner screen and carries its configuration in and its result back out through
 * intents. On the caller side, InternalResultContract.createIntent calls newIntentInternal. That
 * packs the configuration into a nested Bundle, stores the item mapper only as its class and
 * clears the instance. The activity's create unpacks that bundle, rebuilds the mapper and passes
 * the configuration to the Compose content from createView. When scanning ends, the finish helpers
 * set a result code and extras, and parseResult turns them back into an InternalResult, so the
 * extra keys and the codes 501 and 502 must match on both sides.
 */
package io.gallero.sdk.ui_v2.barcode.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeItemMapper
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeNativeConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerResult
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.SingleScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.LocalBarcodeNativeConfiguration
import io.gallero.sdk.ui_v2.common.activity.BaseActivity
import io.gallero.sdk.ui_v2.common.activity.GalleroActivityResult
import io.gallero.sdk.ui_v2.common.components.GalleroTopBarConfiguration
import io.gallero.sdk.ui_v2.common.components.LocalGalleroTopBarConfiguration
import kotlin.jvm.JvmStatic

abstract class BaseBarcodeScannerActivity : BaseActivity() {

    interface AutoCancellableResult {
        val isAutoCancelledByTimeout: Boolean
    }

    interface InternalResult : GalleroActivityResult<BarcodeScannerResult>, AutoCancellableResult {
        val isLicenseInvalid: Boolean
        val sdkIsNotInitialized: Boolean
    }

    /**
     * activityClass is the screen the launch intent targets, so one contract subclass serves one
     * scanner activity.
     */
    abstract class InternalResultContract<R : InternalResult>(private val activityClass: Class<*>) : ActivityResultContract<BarcodeScannerConfiguration, R>() {
        override fun createIntent(context: Context, input: BarcodeScannerConfiguration): Intent {
            return newIntentInternal(context = context, activityClass = activityClass, scannerConfiguration = input)
        }

        protected abstract fun instantiateResult(
            resultCode: Int,
            result: BarcodeScannerResult?,
            isLicenseInvalid: Boolean,
            sdkIsNotInitialized: Boolean,
            isAutoCancelledByTimeout: Boolean,
        ): R

        /**
         * A result payload is read only for RESULT_OK with an intent, and the !! makes an OK
         * result without the "rtuResult" extra throw. For example, code 501 with no intent gives a
         * null result, isLicenseInvalid true and the other two flags false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): R {
            val barcodeScanningResult: BarcodeScannerResult? = if (resultCode == Activity.RESULT_OK && null != intent) {
                intent.getParcelableExtra("rtuResult")!!
            } else null

            val isLicenseInvalid = resultCode == RESULT_LICENSE_INVALID
            val isRTUNotInit = resultCode == RESULT_NATIVE_UI_ACTIVATION_ERROR

            // True only for RESULT_CANCELED with the extra that onSnappingTimeout sets; a null
            // intent or a plain onCancelScanning both give false.
            val isCancelledByTimeout = resultCode == Activity.RESULT_CANCELED &&
                intent?.getBooleanExtra("CANCELLATION_REASON_TIMEOUT", false) ?: false

            return instantiateResult(
                resultCode = resultCode,
                result = barcodeScanningResult,
                isLicenseInvalid = isLicenseInvalid,
                sdkIsNotInitialized = isRTUNotInit,
                isAutoCancelledByTimeout = isCancelledByTimeout,
            )
        }
    }

    /**
     * The super call is left out here on purpose: create calls super.onCreate itself, only after
     * the configuration has been unpacked from the intent.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        performOnCreate(savedInstanceState)
    }

    /**
     * Receives the unpacked configuration, or a default BarcodeScannerConfiguration when the
     * intent carried none.
     */
    abstract val createView: @Composable ((BarcodeScannerConfiguration) -> Unit)

    override fun create(savedInstanceState: Bundle?) {
        val customConfiguration: BarcodeScannerConfiguration?
        if (null != intent.getBundleExtra(CUSTOM_CONFIGURATION)) {
            val bundle = intent.getBundleExtra(CUSTOM_CONFIGURATION)

            // The same key names both the outer intent extra and the configuration inside that
            // bundle, matching newIntentInternal.
            customConfiguration = bundle!!.getParcelable(CUSTOM_CONFIGURATION)

            val barcodeMapperClass = bundle.getSerializable(BARCODE_ITEM_MAPPER_CLASS) as Class<*>?

            // The mapper travels only as its class and is re-created here
            when (val useCase = (customConfiguration?.useCase)) {
                is MultipleScanningMode -> {
                    useCase.barcodeInfoMapping?.apply {
                        // The class stored by newIntentInternal is instantiated through its
                        // no-argument constructor, so a mapper class without a usable one makes
                        // this throw, and a null class leaves the mapper null.
                        barcodeItemMapper = barcodeMapperClass?.getDeclaredConstructor()?.newInstance() as BarcodeItemMapper?
                    }
                }
                is SingleScanningMode -> {
                    useCase.barcodeInfoMapping?.apply {
                        barcodeItemMapper = barcodeMapperClass?.getDeclaredConstructor()?.newInstance() as BarcodeItemMapper?
                    }
                }
                else -> {}
            }
        } else {
            customConfiguration = null
        }

        super.onCreate(savedInstanceState)
        // Display cutout modes exist only from API 28, so older devices keep the default layout.
        if (Build.VERSION.SDK_INT >= 28) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        enableEdgeToEdge()

        setContent {
            // Every scanner screen gets the same top bar flags and a fresh default native
            // configuration through composition locals.
            CompositionLocalProvider(
                LocalGalleroTopBarConfiguration provides GalleroTopBarConfiguration(true, true),
                LocalBarcodeNativeConfiguration provides BarcodeNativeConfiguration(),
            ) {
                createView(customConfiguration ?: BarcodeScannerConfiguration())
            }
        }
    }

    /**
     * The extra set here is what makes parseResult report isAutoCancelledByTimeout.
     */
    fun onSnappingTimeout() {
        val intent = Intent()
        intent.putExtra("CANCELLATION_REASON_TIMEOUT", true)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    fun onCancelScanning() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Code 501 is decoded by parseResult as isLicenseInvalid, with no result payload.
     */
    fun onCancelScanningLicenseInvalid() {
        setResult(RESULT_LICENSE_INVALID)
        finish()
    }

    private fun buildResultIntent(barcodeScanningResult: BarcodeScannerResult): Intent {
        val intent = Intent()
        intent.putExtra("rtuResult", barcodeScanningResult)
        return intent
    }

    private fun returnSuccessResult(barcodeScanningResult: BarcodeScannerResult) {
        setResult(Activity.RESULT_OK, buildResultIntent(barcodeScanningResult))
    }

    /**
     * The result must be set before finish() so the caller receives RESULT_OK with the "rtuResult"
     * extra.
     */
    fun finishWithResult(barcodeScanningResult: BarcodeScannerResult) {
        returnSuccessResult(barcodeScanningResult)
        finish()
    }

    companion object {
        private const val RESULT_LICENSE_INVALID = 501
        private const val RESULT_NATIVE_UI_ACTIVATION_ERROR = 502
        private const val BARCODE_ITEM_MAPPER_CLASS = "BARCODE_ITEM_MAPPER"
        private const val CUSTOM_CONFIGURATION = "CUSTOM_CONFIGURATION"

        /**
         * Changes the caller's configuration in place: for both scanning modes the mapper instance
         * is set to null, and barcodeInfoMapping must be non-null there because of the !!. A
         * mapper of class M is sent as M and rebuilt by create in the new activity.
         */
        @JvmStatic
        @Suppress("LongMethod", "CyclomaticComplexMethod")
        fun <A> newIntentInternal(
            context: Context,
            activityClass: Class<A>,
            scannerConfiguration: BarcodeScannerConfiguration,
        ): Intent {
            val intent = Intent(context, activityClass)

            val filledBundle = Bundle()
            // The mapper is not parcelable: only its class is stored, the instance is cleared
            when (val useCase = scannerConfiguration.useCase) {
                is MultipleScanningMode -> {
                    filledBundle.putSerializable(BARCODE_ITEM_MAPPER_CLASS, useCase.barcodeInfoMapping?.barcodeItemMapper?.javaClass)
                    useCase.barcodeInfoMapping!!.barcodeItemMapper = null
                }
                is SingleScanningMode -> {
                    filledBundle.putSerializable(BARCODE_ITEM_MAPPER_CLASS, useCase.barcodeInfoMapping?.barcodeItemMapper?.javaClass)
                    useCase.barcodeInfoMapping!!.barcodeItemMapper = null
                }
                else -> {}
            }

            // The configuration is parcelled only after its mapper has been cleared, and the whole
            // bundle travels as a single extra.
            filledBundle.putParcelable(CUSTOM_CONFIGURATION, scannerConfiguration)
            intent.putExtra(CUSTOM_CONFIGURATION, filledBundle)
            return intent
        }
    }
}
