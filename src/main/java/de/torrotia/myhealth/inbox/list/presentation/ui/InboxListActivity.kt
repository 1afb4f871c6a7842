/*
 * Shows the inbox document list and picks its Compose content from the view model's uiState:
 * failure, loading, list, empty or disabled. A document ID passed in the launch intent is opened
 * once the list has loaded. The ID is then removed from the intent so it is not opened twice.
 * Documents open through an activity-result launcher, and a read result is passed back to the view
 * model. When activation needs a mail address, a single-sign-on browser is started, and a flag
 * kept in saved state makes onResume tell the view model that the browser has closed.
 */
package de.torrotia.myhealth.inbox.list.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.AuthenticationErrorConfig
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.authkit.presentation.extensions.handleAuthenticationError
import de.torrotia.myhealth.authkit.presentation.extensions.startBrowserWithSingleSignOn
import de.torrotia.myhealth.authkit.presentation.ui.FeatureActivity
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.inbox.list.R
import de.torrotia.myhealth.inbox.list.data.model.InboxDocument
import de.torrotia.myhealth.inbox.list.presentation.InboxUiState
import de.torrotia.myhealth.inbox.list.presentation.error.InboxDeepLinkDocumentMissingException
import de.torrotia.myhealth.inbox.list.presentation.viewmodel.InboxListViewModel
import de.torrotia.myhealth.inbox.viewer.presentation.ViewerResultLauncher
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.TrackServicesScreenEffect
import de.torrotia.myhealth.tracking.presentation.track
import de.torrotia.myhealth.uikit.presentation.compose.components.DefaultLoadingIndicator
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListSection
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.getListConfiguration
import de.torrotia.myhealth.uikit.presentation.compose.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.compose.screen.ConfirmationScreen
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.myhealth.uikit.presentation.ui.extensions.setThemedContent
import de.torrotia.uicomposables.theme.support.CorporateColorScheme

import kotlinx.collections.immutable.ImmutableList

class InboxListActivity : FeatureActivity(FeatureIdentifier.Inbox) {

    /**
     * These keys name both the launch-intent extra and the saved-instance-state entries, so the
     * same document ID key works in both places.
     */
    companion object {
        private const val KEY_DOCUMENT_ID = "DOCUMENT_ID"
        private const val KEY_WAIT_FOR_MAIL_ADDRESS = "WAIT_FOR_MAIL_ADDRESS"

        /**
         * With a null documentId no extra is added, and handlePassedDocumentId then returns at
         * once without opening anything.
         */
        fun createLaunchIntent(context: Context, documentId: String? = null): Intent {
            return Intent(context, InboxListActivity::class.java).apply {
                documentId?.let { putExtra(KEY_DOCUMENT_ID, it) }
            }
        }

        fun start(context: Context, documentId: String? = null) {
            context.startActivity(createLaunchIntent(context, documentId))
        }
    }

    /**
     * This is registered in a property initializer, so registration happens during construction,
     * before the activity starts, as the activity-result API requires.
     */
    private val viewerResultLauncher = registerForActivityResult(ViewerResultLauncher, ::onViewerResult)

    private val viewModel: InboxListViewModel by viewModels()

    /**
     * This is true only between onManageMailAddress opening the browser and the next onResume. It
     * is saved so the flag survives the activity being recreated while the browser is in front.
     */
    private var waitForMailAddress = false

    override fun onCreateFeatureActivity(savedInstanceState: Bundle?) {
        super.onCreateFeatureActivity(savedInstanceState)

        // The saved ID is written back into the intent because handlePassedDocumentId reads it
        // only from there. onSaveInstanceState saves it only while it is still unhandled.
        savedInstanceState?.getString(KEY_DOCUMENT_ID)?.let { intent.putExtra(KEY_DOCUMENT_ID, it) }
        // savedInstanceState?.getBoolean is null only on a first start; otherwise a missing key
        // reads as false.
        savedInstanceState?.getBoolean(KEY_WAIT_FOR_MAIL_ADDRESS)
            ?.let { waitForMailAddress = it }

        val listConfiguration = getListConfiguration()

        setThemedContent(backgroundColor = CorporateColorScheme::surface) {
            Scaffold(
                    topBar = {
                        TopAppBar(
                                onNavigateBack = ::finish,
                                title = stringResource(R.string.label_inbox_list)
                        )
                    },
            ) { paddingValues ->
                val uiState = viewModel.uiState
                // The branches are checked in order and cover the five states handled here; a
                // state not listed renders nothing inside the scaffold.
                when {
                    uiState is InboxUiState.Failure -> {
                        // A load failure replaces the whole screen, and retry reloads the
                        // documents rather than going back to a cached list.
                        CommonErrorHandling(
                                cause = uiState.cause,
                                handlingMode = ErrorHandlingMode.Screen(),
                                authenticationErrorConfig = AuthenticationErrorConfig(R.string.label_inbox_list),
                                onRetry = viewModel::loadDocuments
                        )
                    }
                    uiState is InboxUiState.Loading -> DefaultLoadingIndicator(modifier = Modifier.padding(paddingValues))
                    uiState is InboxUiState.List -> {
                        TrackServicesScreenEffect(screenTrackingIdentifier = TrackingIdentifier.Page.Inbox.List)
                        // LaunchedEffect(Unit) runs once each time the List branch enters
                        // composition. If the state leaves List and comes back, it runs again, but
                        // by then the ID has been removed from the intent, so nothing reopens.
                        LaunchedEffect(Unit) { handlePassedDocumentId(uiState.sections) }
                        DocumentList(modifier = Modifier.padding(paddingValues),
                                sections = uiState.sections,
                                configuration = listConfiguration,
                                onDocumentClicked = ::openDocument,
                                onSectionClicked = viewModel::toggleSectionExpandedState)
                    }
                    uiState is InboxUiState.Empty -> {
                        TrackServicesScreenEffect(screenTrackingIdentifier = TrackingIdentifier.Page.Inbox.Empty)
                        ConfirmationScreen(modifier = Modifier.padding(paddingValues),
                                icon = painterResource(R.drawable.ic_no_documents),
                                title = stringResource(R.string.label_inbox_no_documents_title),
                                summary = stringResource(R.string.label_inbox_no_documents_summary))
                    }
                    // The disabled state may also carry an activation failure, which
                    // InboxDisabledContent shows as a dialog over the activation screen.
                    uiState is InboxUiState.Disabled -> {
                        TrackServicesScreenEffect(screenTrackingIdentifier = TrackingIdentifier.Page.Inbox.Inactive)
                        InboxDisabledContent(modifier = Modifier.padding(paddingValues), uiState = uiState)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Returning from the browser resumes this activity, so that is when the view model is told
        // the mail address may now exist. Clearing the flag keeps later resumes from repeating the
        // call.
        if (waitForMailAddress) {
            viewModel.onBrowserClosed(activity = this)
            waitForMailAddress = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only an ID that has not yet been opened is still present in the intent, so a handled
        // deep link is not saved again.
        intent.getStringExtra(KEY_DOCUMENT_ID)?.let { outState.putString(KEY_DOCUMENT_ID, it) }
        outState.putBoolean(KEY_WAIT_FOR_MAIL_ADDRESS, waitForMailAddress)

        super.onSaveInstanceState(outState)
    }

    /**
     * Draws the activation screen with a button bound to enableInbox. When uiState.failure is set,
     * it adds the matching error handling on top: authentication handling first, otherwise a
     * request-error dialog or the missing-mail-address dialog.
     */
    @Composable
    private fun InboxDisabledContent(
            modifier: Modifier = Modifier,
            uiState: InboxUiState.Disabled
    ) {
        ConfirmationScreen(
                modifier = modifier,
                title = stringResource(R.string.label_inbox_activate_title),
                summary = stringResource(R.string.label_inbox_activate_summary),
                icon = painterResource(R.drawable.ic_inbox_activation),
                buttonTitle = stringResource(R.string.label_inbox_activate),
                onButtonClick = viewModel::enableInbox,
                isLoading = uiState.isLoading
        )

        uiState.failure?.let { failure ->
            val isAuthenticationError = handleAuthenticationError(
                    e = failure.cause,
                    title = R.string.label_inbox_list
            )

            // When handleAuthenticationError reports that it handled the cause, neither error
            // dialog below is shown, so the user never sees two error prompts at once.
            if (isAuthenticationError) return@let

            when (failure) {
                is InboxUiState.Disabled.ActivationFailure.RequestError -> {
                    // Dismissing the dialog clears the failure through resetEnableInboxFailure.
                    // Retry calls enableInbox again with the same flow.
                    CommonErrorHandling(
                            cause = failure.cause,
                            handlingMode = ErrorHandlingMode.Dialog(viewModel::resetEnableInboxFailure),
                            onRetry = viewModel::enableInbox
                    )
                }
                is InboxUiState.Disabled.ActivationFailure.MailAddressMissing -> {
                    // One lambda serves both dismiss and cancel, so either way the cancel action
                    // is tracked and the failure is cleared.
                    val cancel = {
                        TrackingIdentifier.Action.Inbox.ActivateErrorMissingMailCancel.track()
                        viewModel.resetEnableInboxFailure()
                    }
                    AlertDialog(
                            title = R.string.label_inbox_no_mail_address_title,
                            message = R.string.label_inbox_no_mail_address_summary,
                            submitLabel = R.string.label_inbox_no_mail_address_button_title,
                            cancelLabel = R.string.common_label_cancel,
                            onDismiss = cancel,
                            onCancel = cancel,
                            onOk = {
                                TrackingIdentifier.Action.Inbox.ActivateErrorMissingMailConfirm.track()
                                onManageMailAddress()
                            }
                    )

                }
            }
        }
    }

    /**
     * Searches the items of every section, in section order, for the document ID passed by the
     * deep link.
     */
    private fun handlePassedDocumentId(sections: ImmutableList<ListSection<InboxDocument>>) {
        val documentId = intent.getStringExtra(KEY_DOCUMENT_ID) ?: return
        // The extra is removed before the search, so a document that is missing is tracked only
        // once and a later call returns at the first line.
        intent.removeExtra(KEY_DOCUMENT_ID)
        val flatMapSections = sections.flatMap { it.items }
        // If the same ID appears in more than one section, the first match in section order is the
        // one that opens.
        val document = flatMapSections.firstOrNull { it.documentId == documentId }
        if (document != null) {
            openDocument(document)
        } else {
            InboxDeepLinkDocumentMissingException().track()
        }
    }

    private fun openDocument(document: InboxDocument) {
        // The viewer receives the ID, the title and the unread flag; only a DocumentRead result
        // comes back for marking the document read.
        viewerResultLauncher.launch(ViewerResultLauncher.Parameter(
                document.documentId,
                document.title,
                document.isUnread
        ))
    }

    private fun onManageMailAddress() {
        // The flag is set before the browser starts, so it is already true when onResume runs on
        // return.
        waitForMailAddress = true
        startBrowserWithSingleSignOn(EndpointIdentifier.HUK.CONTACT)
    }

    private fun onViewerResult(result: ViewerResultLauncher.Result?) {
        // Only a DocumentRead result with a non-null identifier updates the view model. A null
        // result or any other result type leaves the list unchanged.
        when (result) {
            is ViewerResultLauncher.Result.DocumentRead -> {
                result.documentIdentifier?.let { viewModel.setDocumentRead(it) }
            }
            else -> {
                // Do nothing
            }
        }
    }

}
