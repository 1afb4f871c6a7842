/*
 * Contract for opening ViewerActivity: the request carries the document identifier, title and read
 * flag as extras, and the returned intent becomes either a DocumentRead result or Canceled.
 */
package de.torrotia.myhealth.inbox.viewer.presentation

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import de.torrotia.myhealth.inbox.viewer.presentation.ui.ViewerActivity

const val DOCUMENT_TO_VIEWER_BUNDLE_KEY = "DOCUMENT_TO_VIEWER_BUNDLE_KEY"
const val DOCUMENT_TITLE = "DOCUMENT_TITLE"
const val DOCUMENT_READ = "DOCUMENT_READ"

object ViewerResultLauncher : ActivityResultContract<ViewerResultLauncher.Parameter, ViewerResultLauncher.Result>() {

    override fun createIntent(context: Context, input: Parameter): Intent {
        return Intent(context, ViewerActivity::class.java)
            .apply {
                putExtra(DOCUMENT_TO_VIEWER_BUNDLE_KEY, input.documentIdentifier)
                putExtra(DOCUMENT_TITLE, input.documentTitle)
                // The flag is inverted, so the extra says whether the document is already read;
                // for example, isDocumentUnread true stores false.
                putExtra(DOCUMENT_READ, !input.isDocumentUnread)
            }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        // A missing result intent counts as canceled before any extra is read.
        val data = intent ?: return Result.Canceled

        val documentIdentifier = data.getStringExtra(DOCUMENT_TO_VIEWER_BUNDLE_KEY)
        val documentRead = data.getBooleanExtra(DOCUMENT_READ, false)

        // Only RESULT_OK together with a true read flag gives DocumentRead, and an absent flag
        // defaults to false, so it counts as canceled.
        return when {
            resultCode != RESULT_OK -> Result.Canceled
            !documentRead -> Result.Canceled
            else -> Result.DocumentRead(documentIdentifier)
        }
    }

    data class Parameter(
        val documentIdentifier: String,
        val documentTitle: String,
        val isDocumentUnread: Boolean
    )

    sealed class Result {
        /**
         * The identifier is nullable because getStringExtra returns null when the extra is absent.
         */
        data class DocumentRead(
            val documentIdentifier: String?
        ) : Result()

        data object Canceled : Result()
    }
}
