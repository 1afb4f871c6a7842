/*
 * Hosts a Compose-based document scanner screen and reports its outcome to the caller through
 * activity results. A launcher builds the intent with createIntent2, which nests the
 * DocumentScanningFlow in a bundle. create reads that flow back and renders the subclass's
 * composable. That composable gets the top bar, native configuration and key code register as
 * composition locals. The finish methods set result codes and extras, which
 * InternalResultContract.parseResult decodes into a result built by the subclass.
 */
package io.gallero.sdk.ui_v2.document.screen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import io.gallero.sdk.docprocessing.Document
import io.gallero.sdk.ui_v2.common.activity.BaseActivity
import io.gallero.sdk.ui_v2.common.activity.GalleroActivityResult
import io.gallero.sdk.ui_v2.common.components.LocalGalleroTopBarConfiguration
import io.gallero.sdk.ui_v2.common.components.GalleroTopBarConfiguration
import io.gallero.sdk.ui_v2.document.configuration.DocumentNativeConfiguration
import io.gallero.sdk.ui_v2.document.configuration.DocumentScanningFlow
import io.gallero.sdk.ui_v2.document.configuration.KeyCodeLocalRegister
import io.gallero.sdk.ui_v2.document.configuration.LocalDocumentNativeConfiguration
import io.gallero.sdk.ui_v2.document.configuration.LocalKeyCodeProvider

import java.lang.ref.WeakReference

abstract class BaseDocumentScannerActivity : BaseActivity() {

    /**
     * Shared between onKeyDown and the composition through LocalKeyCodeProvider, so composables
     * registered there can consume hardware key events.
     */
    private val keyCodeRegister = KeyCodeLocalRegister()

    interface AutoCancellableResult
    interface InternalResult : GalleroActivityResult<Document>, AutoCancellableResult

    /**
     * Used to send success result
     */
    private fun setDocumentResult(documentUuid: String) {
        // The UUID is stored under "rtuResult", the same key parseResult reads when the code is
        // RESULT_OK.
        setResult(Activity.RESULT_OK, createResultIntent(documentUuid))
    }

    private fun createResultIntent(documentUuid: String): Intent {
        return Intent().apply {
            putExtra("rtuResult", documentUuid)
        }
    }

    /** Returns the composable that renders the scanner for the given flow. */
    abstract fun getCreateView(): @Composable (DocumentScanningFlow) -> Unit

    override fun create(savedInstanceState: Bundle?) {
        val bundleExtra = intent.getBundleExtra("CUSTOM_CONFIGURATION")
        // Reads the nested bundle under the key createIntent2 writes, and gives null when the
        // activity was started without that extra.
        val scanningFlow = bundleExtra?.getParcelable("CUSTOM_CONFIGURATION") as DocumentScanningFlow?
        super.onCreate(savedInstanceState)
        // Display cutout mode only exists from API 28, so older devices keep the default cutout
        // layout.
        if (Build.VERSION.SDK_INT >= 28) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        enableEdgeToEdge()
        setContent {
            CompositionLocalProvider(
                LocalGalleroTopBarConfiguration provides GalleroTopBarConfiguration(true, true),
                LocalDocumentNativeConfiguration provides DocumentNativeConfiguration(),
                LocalKeyCodeProvider provides keyCodeRegister,
            ) {
                val createView = getCreateView()
                // With no flow in the intent, a default DocumentScanningFlow is rendered instead.
                createView(scanningFlow ?: DocumentScanningFlow())
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate is not called here because create calls it itself, which is why the
        // missing-super lint warning is suppressed.
        performOnCreate(savedInstanceState)
    }

    fun finishWithDocument(documentUuid: String) {
        setDocumentResult(documentUuid)
        finish()
    }

    fun onSnappingTimeout() {
        // The timeout flag travels with RESULT_CANCELED, and parseResult only reports a timeout
        // when both are present.
        val intent = Intent().apply { putExtra("CANCELLATION_REASON_TIMEOUT", true) }
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when {
            // A true return means a registered composable consumed the event, so default handling
            // is skipped, while a null event always falls through to super.
            event != null && keyCodeRegister.onKeyCode(event) -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    fun onCancelScanning() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun onCancelScanningLicenseInvalid() {
        // The custom code 501 is the one parseResult maps to isLicenseInvalid.
        setResult(501)
        finish()
    }

    companion object {

        @JvmStatic
        fun <A> createIntent2(
            context: Context,
            activityClass: Class<A>,
            scannerConfiguration: DocumentScanningFlow,
        ): Intent {
            return Intent(context, activityClass).apply {
                // The same key names both the extra and the entry in the inner bundle, matching
                // the two-step read in create.
                putExtra(
                    "CUSTOM_CONFIGURATION",
                    Bundle().apply { putParcelable("CUSTOM_CONFIGURATION", scannerConfiguration) },
                )
            }
        }
    }

    abstract class InternalResultContract<R : InternalResult>(
        private val activityClass: Class<*>,
        context: Context,
    ) : ActivityResultContract<DocumentScanningFlow, R>() {

        /**
         * Keeps the application context weakly so the contract does not hold a context alive, and
         * createIntent replaces it on every launch.
         */
        internal var contextReference: WeakReference<Context> = WeakReference(context.applicationContext)
        protected val contextRef get() = contextReference
        override fun createIntent(context: Context, input: DocumentScanningFlow): Intent {
            contextReference = WeakReference(context.applicationContext)
            return createIntent2(context, activityClass, input)
        }

        protected abstract fun createResult(
            resultCode: Int,
            documentUuid: String?,
            isLicenseInvalid: Boolean,
            isCode502: Boolean,
            isTimeout: Boolean,
        ): R

        @Suppress("SpellCheckingInspection")
        override fun parseResult(resultCode: Int, intent: Intent?): R {
            // Only RESULT_OK with a non-null intent yields a UUID, and every other code or a null
            // intent gives null.
            val documentUuid = if (resultCode == Activity.RESULT_OK && intent != null) intent.getStringExtra("rtuResult")!! else null
            val isLicenseInvalid = resultCode == 501
            // 502 is flagged separately, although the finish methods in this activity only set
            // RESULT_OK, RESULT_CANCELED or 501.
            val isCode502 = resultCode == 502
            val isTimeout = intent?.getBooleanExtra("CANCELLATION_REASON_TIMEOUT", false) ?: false
            // For example, RESULT_CANCELED with the timeout extra true gives isTimeout true, while
            // RESULT_OK carrying the same extra still gives false.
            return createResult(resultCode, documentUuid, isLicenseInvalid, isCode502, resultCode == Activity.RESULT_CANCELED && isTimeout)
        }
    }
}
