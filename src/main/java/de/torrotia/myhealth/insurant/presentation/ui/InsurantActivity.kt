/*
 * Shows a Compose screen for picking an insurant from a list that InsurantViewModel loads, and
 * reports RESULT_OK after a selection or RESULT_CANCELED when the user leaves. On each creation
 * the activity reads a ServiceContext from saved state or from the launch intent and hands it to
 * the view model. It then renders loading, failure or success from the view model's
 * insurantsStream. A saveable screen value switches between the selection list and a filter
 * screen, and onError, set from the failure branch, hides the edit button and changes what the top
 * bar's back actions do.
 */
package de.torrotia.myhealth.insurant.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.torrotia.myhealth.authkit.presentation.ui.FeatureActivity
import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.insurant.R
import de.torrotia.myhealth.insurant.common.ServiceContext
import de.torrotia.myhealth.insurant.presentation.viewmodel.InsurantViewModel
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.TrackScreenEffect
import de.torrotia.myhealth.uikit.presentation.compose.components.DefaultLoadingIndicator
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBarButton
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.ui.extensions.setThemedContent
import de.torrotia.uicomposables.theme.support.CorporateColorScheme

class InsurantActivity : FeatureActivity(FeatureIdentifier.Common.INSURANTS) {

    /**
     * The viewModels() delegate scopes the view model to this activity, so it survives
     * configuration changes and its stream keeps the last emitted state.
     */
    private val insurantViewModel: InsurantViewModel by viewModels()

    /**
     * Stays null when neither saved state nor the intent carries a ServiceContext, and null is
     * then passed to the view model as is.
     */
    private var serviceContext: ServiceContext? = null

    // In order to disable going back to a previous screen during error handling,
    // we also track onError in this activity.
    private val onError = mutableStateOf(false)

    override fun onCreateFeatureActivity(savedInstanceState: Bundle?) {
        super.onCreateFeatureActivity(savedInstanceState)

        // On recreation the saved bundle wins over the intent extras, and the safe cast yields
        // null instead of throwing when the key is missing or holds another type.
        serviceContext =
            (savedInstanceState ?: intent.extras)?.getSerializable(SERVICE_CONTEXT) as? ServiceContext

        // This runs on every creation, including recreation after a configuration change, so
        // insurants are loaded again from the network each time.
        insurantViewModel.initializeAndUpdateInsurants(serviceContext, clearCache = true)

        setThemedContent(backgroundColor = CorporateColorScheme::background) {
            // rememberSaveable keeps the current screen and the loading flag across recreation, so
            // a rotation while filtering returns to the filter screen.
            val currentScreen = rememberSaveable { mutableStateOf(InsurantScreen.INSURANT_SELECTION) }
            val isInsurantChangeButtonLoading = rememberSaveable { mutableStateOf(false) }
            // Reading the value here means each new UiState from the view model recomposes this
            // whole block.
            val uiState = insurantViewModel.insurantsStream.collectAsState().value

            // Leaving the activity is only offered on the selection screen without an error.
            val onNavigateBack: (() -> Unit)? =
                if (currentScreen.value == InsurantScreen.INSURANT_SELECTION && !onError.value) {
                    { finishActivity() }
                } else null

            // The second TopAppBar callback is non-null exactly when onNavigateBack is null, so
            // only one of the two back actions is ever offered.
            Scaffold(
                topBar = {
                    TopAppBar(
                        onNavigateBack = onNavigateBack,
                        if (currentScreen.value != InsurantScreen.INSURANT_SELECTION ||
                            onError.value) {
                            {
                                // During an error this leaves the activity with RESULT_CANCELED,
                                // and otherwise it only resets the screen. For example, on the
                                // filter screen without an error, tapping it returns to selection,
                                // which then brings back onNavigateBack and the edit button.
                                if (onError.value) finishActivity()
                                currentScreen.value = InsurantScreen.INSURANT_SELECTION
                            }
                        } else null,
                        title = getString(R.string.title_insurant_selection),
                        actions = {
                            Row(
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.Top
                            ) {
                                // This uses the same condition as onNavigateBack, so editing is
                                // offered only on an error-free selection screen.
                                if (currentScreen.value == InsurantScreen.INSURANT_SELECTION && !onError.value) {
                                    TopAppBarButton(
                                        imageVector = Icons.Default.Edit,
                                        contentDescription = getString(R.string.button_edit_selectable_user),
                                        onClick = {
                                            TrackingIdentifier.Action.InsurantSwitch.Edit.track()
                                            currentScreen.value = InsurantScreen.INSURANT_FILTER
                                        }
                                    )
                                }
                            }
                        }
                    )
                }
            ) { paddingValues ->
                when (uiState) {
                    is UiState.Loading -> DefaultLoadingIndicator()
                    is UiState.Failure -> {
                        // The flag is set during composition, so once the failure state shows, the
                        // top bar recomposes without the back arrow and edit button.
                        onError.value = true

                        // Retrying reloads without clearing the cache.
                        CommonErrorHandling(
                            cause = uiState.cause,
                            handlingMode = ErrorHandlingMode.Screen(),
                            screenTrackingIdentifier = TrackingIdentifier.Section.Services to
                                TrackingIdentifier.Page.InsurantSwitch.ErrorDialog,
                            onRetry = {
                                TrackingIdentifier.Action.InsurantSwitch.LoadingError.track()

                                insurantViewModel.initializeAndUpdateInsurants(
                                    serviceContext = serviceContext,
                                    clearCache = false
                                )
                            }
                        )
                    }
                    is UiState.Success -> {
                        // Clearing the flag means a successful retry restores back navigation and
                        // the edit button.
                        onError.value = false

                        // Selecting shows a loading state on the change button until the view
                        // model calls back, while enabled-state changes go straight to the view
                        // model.
                        Insurant(
                            modifier = Modifier.padding(paddingValues),
                            insurants = uiState.value,
                            insurantScreen = currentScreen.value,
                            isInsurantChangeButtonLoading = isInsurantChangeButtonLoading.value,
                            onInsurantSelected = { currentInsurants, selectedInsurantPartnerId ->
                                isInsurantChangeButtonLoading.value = true
                                insurantViewModel.selectInsurant(
                                    insurants = currentInsurants,
                                    selectedInsurantPartnerId = selectedInsurantPartnerId
                                ) {
                                    // When selectInsurant invokes this callback, the activity
                                    // closes and a caller that launched it for a result receives
                                    // RESULT_OK.
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            },
                            onInsurantEnabledStateChanged = { insurant, isEnabled ->
                                insurantViewModel.setInsurantEnabledState(
                                    insurant = insurant,
                                    enabled = isEnabled
                                )
                            }
                        )

                        // The overview page is tracked only while the success branch is composed,
                        // and the failure branch tracks its own error page through
                        // CommonErrorHandling.
                        TrackScreenEffect(TrackingIdentifier.Section.Services,
                            TrackingIdentifier.Page.InsurantSwitch.Overview
                        )
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writing the context back lets onCreateFeatureActivity restore it from
        // savedInstanceState, and a null value is stored as well.
        outState.putSerializable(SERVICE_CONTEXT, serviceContext)

        super.onSaveInstanceState(outState)
    }

    /**
     * This is shared by the selection-screen back arrow and the error-mode back action, and both
     * report cancellation.
     */
    private fun finishActivity() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * The same key is used for the intent extra and the saved-state bundle, which is what
         * makes the lookup in onCreateFeatureActivity work for both.
         */
        const val SERVICE_CONTEXT = "SERVICE_CONTEXT"

        fun start(
            context: Context,
            serviceContext: ServiceContext?
        ) {
            // The serviceContext is put as a Serializable extra, and a null value is allowed and
            // read back as null.
            val intent = Intent(context, InsurantActivity::class.java).apply {
                putExtra(SERVICE_CONTEXT, serviceContext)
            }

            // The activity is started with plain startActivity, not for a result.
            context.startActivity(intent)
        }
    }
}
