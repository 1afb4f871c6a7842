/*
 * Shows an inbox document and requires the user to save it as a PDF before it counts as read. On
 * creation it restores the identifier, title and download context, starts loading through the view
 * model and builds a Compose screen. That screen switches on the view model's byteArrayStream: a
 * loading indicator, the document viewer, or the shared error handling with retry. Saving goes
 * through a CreateDocument launcher whose result is passed to writePdfDocument together with the
 * current download context. Leaving by back navigation reports the read flag with RESULT_OK
 * through onComplete.
 */
package de.torrotia.myhealth.inbox.viewer.presentation.ui

import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.torrotia.myhealth.authkit.presentation.compose.AuthenticationErrorConfig
import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.authkit.presentation.ui.FeatureActivity
import de.torrotia.myhealth.inbox.viewer.R
import de.torrotia.myhealth.inbox.viewer.presentation.model.DownloadContext
import de.torrotia.myhealth.inbox.viewer.presentation.viewModel.InboxViewerViewModel
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.compose.components.DefaultLoadingIndicator
import de.torrotia.myhealth.uikit.presentation.compose.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBarButton
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.ui.extensions.setThemedContent
import de.torrotia.uicomposables.theme.support.CorporateColorScheme

/**
 * For building the correct download context for the download command.
 */
internal const val DOWNLOAD_CONTEXT = "DOWNLOAD_CONTEXT"

class ViewerActivity : FeatureActivity() {

    /**
     * Obtained through viewModels(), so the same instance outlives configuration changes while
     * onCreateFeatureActivity still calls loadDocument again on each recreation.
     */
    private val viewModel: InboxViewerViewModel by viewModels()

    /**
     * Both lateinit fields are assigned in onCreateFeatureActivity before any use and fall back to
     * an empty string when their key is absent.
     */
    lateinit var documentIdentifier: String
    lateinit var documentTitle: String
    /**
     * Set by the download button or the dialog just before the launcher starts, and read only when
     * the launcher returns a result, so writePdfDocument gets the context of the action that
     * opened the picker.
     */
    var downloadContext: DownloadContext = DownloadContext.FORCE


    override fun onCreateFeatureActivity(savedInstanceState: Bundle?) {
        super.onCreateFeatureActivity(savedInstanceState)

        // A non-null savedInstanceState replaces the intent extras entirely, and the download
        // context on the next line is read only from savedInstanceState, so a fresh start always
        // begins with FORCE.
        val savedState = savedInstanceState ?: intent.extras
        documentTitle = savedState?.getString("DOCUMENT_TITLE") ?: ""
        documentIdentifier = savedState?.getString("DOCUMENT_TO_VIEWER_BUNDLE_KEY") ?: ""
        (savedInstanceState?.getSerializable(DOWNLOAD_CONTEXT) as? DownloadContext)?.let { downloadContext = it }

        // Runs on every creation, so a recreated activity reloads the document instead of reusing
        // earlier bytes.
        viewModel.loadDocument(documentIdentifier)

        setThemedContent(backgroundColor = CorporateColorScheme::surface) {
            // Stays false until the first Success state is composed, which keeps the download
            // action hidden while loading or after a failure.
            var showDownloadButton by rememberSaveable { mutableStateOf(false) }
            // The initial value comes from the DOCUMENT_READ key, defaulting to false. After
            // recreation rememberSaveable restores its own stored value, so onSaveInstanceState
            // does not need to write this key.
            var isRead by rememberSaveable { mutableStateOf(savedState?.getBoolean("DOCUMENT_READ") ?: false) }
            val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
            // The callback reads downloadContext when the result arrives, not when the launcher is
            // created, and its lambda sets isRead.
            val launcher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument(mimeType = "application/pdf")) { uri ->
                viewModel.writePdfDocument(contentResolver, uri, downloadContext, documentIdentifier) { isRead = true }
            }
            Scaffold(
                topBar = {
                    TopAppBar(onNavigateBack = { onComplete(isRead) },
                              title = getString(R.string.label_inbox_viewer_title),
                              scrollBehavior = scrollBehavior,
                              actions = {
                                  if (showDownloadButton) {
                                      // Switches to OPTIONAL before opening the picker. The
                                      // suggested file name is the title plus ".pdf", so a title
                                      // "Befund" gives "Befund.pdf", and an empty title gives
                                      // ".pdf".
                                      TopAppBarButton(
                                          imageVector = Icons.Default.Download,
                                          contentDescription = stringResource(R.string.common_label_download),
                                          onClick = {
                                              downloadContext = DownloadContext.OPTIONAL
                                              trackAction(TrackingIdentifier.Action.Inbox.Download)
                                              runCatching { launcher.launch("$documentTitle.pdf") }.onFailure {
                                                  // Exceptions thrown by launch are tracked instead of
                                                  // propagated, so the screen stays open.
                                                  trackError(it)
                                              }
                                          }
                                      )
                                  }
                              })
                }
            ) { innerPadding ->
                when (val state = viewModel.byteArrayStream.collectAsState().value) {
                    is UiState.Loading -> DefaultLoadingIndicator()
                    is UiState.Success -> {
                        // Padding is always applied, and the blur is added only while the document
                        // is unread.
                        val modifier = Modifier.padding(innerPadding).let { modifier ->
                            if (isRead) {
                                modifier
                            } else {
                                // Until the document counts as read, it is shown blurred behind a
                                // dialog. Confirming starts a forced save, and a successful write
                                // sets isRead, which removes the dialog and the blur. Cancelling
                                // or dismissing finishes without setResult, so the caller gets
                                // RESULT_CANCELED.
                                val cancel = {
                                    trackAction(TrackingIdentifier.Action.Inbox.ForceDownloadCancel)
                                    finish()
                                }
                                // Confirming sets FORCE before launching the same picker as the
                                // top bar button.
                                AlertDialog(title = R.string.dialog_title_inbox_viewer,
                                            message = R.string.dialog_message_inbox_viewer,
                                            submitLabel = R.string.common_label_download,
                                            cancelLabel = R.string.common_label_cancel,
                                            onOk = {
                                                downloadContext = DownloadContext.FORCE
                                                trackAction(TrackingIdentifier.Action.Inbox.ForceDownload)
                                                runCatching { launcher.launch("$documentTitle.pdf") }.onFailure {
                                                    trackError(it)
                                                }
                                            },
                                            onDismiss = cancel,
                                            onCancel = cancel)
                                // Unbounded edge treatment lets the 10 dp blur extend past the
                                // content bounds instead of being clipped at them.
                                modifier.blur(10.dp, BlurredEdgeTreatment.Unbounded)
                            }
                        }
                        // Assigned during composition on every Success recomposition. Once it is
                        // true, nothing in this file sets it back to false.
                        showDownloadButton = true
                        // Reload calls loadDocument with the same identifier. isDownloadSuccessful
                        // is the view model's showInformationBox flag.
                        InboxDocumentViewer(
                            modifier = modifier,
                            byteArray = state.value,
                            isRead = isRead,
                            isDownloadSuccessful = viewModel.showInformationBox,
                            reload = { viewModel.loadDocument(documentIdentifier) }
                        )
                    }

                    is UiState.Failure -> CommonErrorHandling(
                        cause = state.cause,
                        handlingMode = ErrorHandlingMode.Screen(modifier = Modifier.padding(innerPadding)),
                        authenticationErrorConfig = AuthenticationErrorConfig(title = R.string.label_inbox_viewer_title),
                        onRetry = { viewModel.loadDocument(documentIdentifier) }
                    )

                    else -> {}
                }
            }
        }
    }

    /**
     * Called only from the top bar's back navigation. It adds the flag to the activity's own
     * launching intent and returns that intent to the caller.
     */
    fun onComplete(isRead: Boolean) {
        val intent = intent.apply {
            this.putExtra("DOCUMENT_READ", isRead)
        }
        // RESULT_OK is set only here. Finishing through the dialog's cancel path leaves the caller
        // with the default cancelled result.
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Writes the same keys that onCreateFeatureActivity reads first, so a restored instance shows
     * the same document.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("DOCUMENT_TO_VIEWER_BUNDLE_KEY", documentIdentifier)
        outState.putString("DOCUMENT_TITLE", documentTitle)
        // The literal key matches the DOWNLOAD_CONTEXT constant used when restoring the value.
        outState.putSerializable("DOWNLOAD_CONTEXT", downloadContext)
    }
}
