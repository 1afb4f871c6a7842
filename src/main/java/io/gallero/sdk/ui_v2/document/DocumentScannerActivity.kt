/*
 * Hosts the document scanner screen and turns its outcome into a typed result. The composable view
 * reports either a document UUID, which ends the activity with that document, or a close reason,
 * which is routed to the base class's cancel handlers. Callers either use ResultContract directly
 * or call the legacy pair newIntent then parseResult, which share an application context held
 * weakly in the companion. When a result is parsed, the UUID is resolved into a stored Document by
 * a blocking lookup through the SDK's document API.
 */
package io.gallero.sdk.ui_v2.document

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.docprocessing.Document
import io.gallero.sdk.ui_v2.GalleroSdkTerminateCondition
import io.gallero.sdk.ui_v2.common.activity.AutoCancelTimeout
import io.gallero.sdk.ui_v2.common.activity.BaseActivity
import io.gallero.sdk.ui_v2.common.activity.CanceledByUser
import io.gallero.sdk.ui_v2.common.activity.CloseReason
import io.gallero.sdk.ui_v2.common.activity.LicenseInvalid
import io.gallero.sdk.ui_v2.common.activity.SystemError
import io.gallero.sdk.ui_v2.common.activity.TerminateCondition
import io.gallero.sdk.ui_v2.common.utils.nanoTimeMillis
import io.gallero.sdk.ui_v2.document.configuration.DocumentScanningFlow
import io.gallero.sdk.ui_v2.document.screen.BaseDocumentScannerActivity
import io.gallero.sdk.util.log.LoggerProvider

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class DocumentScannerActivity : BaseDocumentScannerActivity() {

    companion object : BaseActivity.RtuCompanion<Result> {

        // Application context kept between newIntent and parseResult of the legacy intent flow.
        private lateinit var weakAppContext: WeakReference<Context>

        @JvmStatic
        fun parseResult(resultCode: Int, data: Intent?): Result {
            // Requires a prior newIntent call, because the lateinit field throws if it was never
            // set. A second parseResult after the clear below finds an empty reference and throws
            // IllegalStateException.
            val context: Context = weakAppContext.get()
                ?: throw IllegalStateException("Weak reference to context is null")
            weakAppContext.clear()
            return ResultContract(context).parseResult(resultCode, data)
        }

        @Deprecated(message = "Migrate to new AndroidX Result API. Please see ResultContract.")
        @JvmStatic
        fun newIntent(context: Context, scannerConfiguration: DocumentScanningFlow): Intent {
            // Stores the application context rather than the activity context, so the reference is
            // not tied to the calling screen. Each call replaces the previous reference.
            weakAppContext = WeakReference(context.applicationContext)
            return BaseDocumentScannerActivity.createIntent2(
                context,
                DocumentScannerActivity::class.java,
                scannerConfiguration
            )
        }
    }

    override val terminateCondition: TerminateCondition = GalleroSdkTerminateCondition()

    override fun getCreateView(): @Composable (DocumentScanningFlow) -> Unit = {
        DocumentScannerView(
            modifier = Modifier.fillMaxSize(),
            configuration = it,
            onStringResult = { documentUuid: String -> finishWithDocument(documentUuid) },
            onCloseReason = { closeReason: CloseReason ->
                when (closeReason) {
                    // SystemError is handled the same way as a user cancel. Any other close reason
                    // leads to no call here.
                    AutoCancelTimeout -> onSnappingTimeout()
                    CanceledByUser -> onCancelScanning()
                    LicenseInvalid -> onCancelScanningLicenseInvalid()
                    is SystemError -> onCancelScanning()
                    else -> Unit
                }
            }
        )
    }

    data class Result(
        override val resultCode: Int,
        val result: Document?,
        val isLicenseInvalid: Boolean,
        val sdkIsNotInitialized: Boolean,
        val isAutoCancelledByTimeout: Boolean,
    ) : InternalResult

    class ResultContract(context: Context) : InternalResultContract<Result>(DocumentScannerActivity::class.java, context) {

        override fun createResult(
            resultCode: Int,
            documentId: String?,
            isLicenseInvalid: Boolean,
            sdkIsNotInitialized: Boolean,
            isAutoCancelledByTimeout: Boolean
        ): Result {
            val context: Context? = contextReference.get()
            if (context == null) LoggerProvider.logger.w("DocumentScannerActivity", "Weak reference to context is null")

            // The document is loaded only when an id exists and the context is still alive. For
            // example, a null id or a cleared context gives a null result field, while the three
            // flags are still passed through.
            val document: Document? = (documentId.takeIf { context != null })?.let { id ->
                val documentLoadingTimeStamp = nanoTimeMillis()
                // runBlocking on the IO dispatcher blocks the calling thread until findDocument
                // returns.
                runBlocking(Dispatchers.IO) {
                    GalleroSDK(context!!)
                        .documentApi.findDocument(documentId = id)
                }
                    .also {
                        // The measured time covers only the lookup, counted from just before
                        // runBlocking.
                        val documentLoadingTime =
                            (nanoTimeMillis() - documentLoadingTimeStamp)

                        LoggerProvider.logger.d("DocumentScannerActivity", "Document loading time: $documentLoadingTime ms")
                    }
            }


            return Result(
                resultCode,
                document,
                isLicenseInvalid,
                sdkIsNotInitialized,
                isAutoCancelledByTimeout
            )
        }
    }
}
