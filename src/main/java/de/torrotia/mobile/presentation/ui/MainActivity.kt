/*
 * Hosts the app's main Compose screen and sends navigation-menu actions out to other activities
 * and to browser-based account flows. Bill management, bill submission and inbox actions first
 * pass through a notification-permission contract; its result is tracked and then routed to
 * handleActivityAction. Bill actions then go through feature onboarding before their screens open.
 * Account-link and unlock actions build a URL off the main thread, open it in the browser and set
 * a shared flag. onResume reads that flag to re-authenticate once the user returns.
 */
package de.torrotia.mobile.presentation.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.launch
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import de.torrotia.commons.billmanagement.presentation.ui.activity.BillCreationActivity
import de.torrotia.commons.billmanagement.presentation.ui.activity.SubmissionListActivity
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.mobile.R
import de.torrotia.mobile.common.navigation.Navigation
import de.torrotia.mobile.domain.configuration.ConfigurationCenter
import de.torrotia.mobile.presentation.composable.MainTabBar
import de.torrotia.mobile.presentation.composable.MainTopBar
import de.torrotia.mobile.presentation.ui.support.NavigationMenuActionHandler
import de.torrotia.mobile.presentation.ui.support.NavigationMenuActionHandler.ActivityAction
import de.torrotia.mobile.presentation.ui.support.NotificationPermissionResultContract
import de.torrotia.mobile.presentation.viewmodel.MainViewModel
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.authkit.presentation.command.CiamUrlCreateCommand
import de.torrotia.myhealth.authkit.presentation.error.NotAuthenticatedException
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.authkit.presentation.extensions.handleAuthenticationError
import de.torrotia.myhealth.authkit.presentation.extensions.logout
import de.torrotia.myhealth.authkit.presentation.extensions.reAuthenticate
import de.torrotia.myhealth.featureonboarding.common.FeatureOnboardingIdentifier
import de.torrotia.myhealth.featureonboarding.presentation.extension.registerForFeatureOnboardingResult
import de.torrotia.myhealth.featureonboarding.presentation.launcher.FeatureOnboardingResult
import de.torrotia.myhealth.inbox.list.presentation.ui.InboxListActivity
import de.torrotia.myhealth.navigation.presentation.extensions.getAndRemoveDeepLink
import de.torrotia.myhealth.navigation.presentation.extensions.navigateTo
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.extensions.openBrowser
import de.torrotia.myhealth.uikit.presentation.extensions.showNetworkErrorDialog
import de.torrotia.myhealth.uikit.presentation.ui.ThemedActivity
import de.torrotia.uicomposables.theme.CorporateTheme
import de.torrotia.uicomposables.theme.corporateColorScheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : ThemedActivity() {

    private val viewModel by viewModels<MainViewModel>()

    /**
     * Each launcher binds one fixed action to its own NotificationPermissionResultContract, so the
     * result callback knows which action to continue with. They are created as fields because
     * AndroidX requires registerForActivityResult to be called before the activity reaches
     * STARTED.
     */
    private val billManagementLauncher = registerForNotificationPermissionResult(ActivityAction.BillManagement)
    private val billSubmissionLauncher = registerForNotificationPermissionResult(ActivityAction.BillSubmission)
    private val inboxLauncher = registerForNotificationPermissionResult(ActivityAction.Inbox)

    /**
     * Delivers onboarding results to onFeatureOnboardingResult, which opens the matching bill
     * screen.
     */
    private val featureOnboardingResultLauncher = registerForFeatureOnboardingResult(::onFeatureOnboardingResult)

    /**
     * Only the three permission-gated actions take the launcher detour. Every other action goes
     * straight to handleActivityAction.
     */
    private val navigationMenuActionHandler = NavigationMenuActionHandler { activityAction ->
        when (activityAction) {
            ActivityAction.BillManagement -> billManagementLauncher.launch()
            ActivityAction.BillSubmission -> billSubmissionLauncher.launch()
            ActivityAction.Inbox -> inboxLauncher.launch()
            else -> handleActivityAction(activityAction)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the prerequisites fail, the method returns before injection, tracking, deep-link
        // handling and setContent, so the activity shows no content.
        if (!checkActivityStartPrerequisites()) return

        // When the component is null, injection is skipped and the view model runs without
        // injected dependencies.
        ConfigurationCenter.component?.inject(viewModel)

        viewModel.startTracking()
        viewModel.persistAppVersion()

        // Runs on every create, so a deep link in the launch intent is handled before the UI is
        // built.
        checkDeepLink()

        setContent {
            val navController = rememberNavController()

            val systemUiController = rememberSystemUiController()
            CorporateTheme(corporate = Theme.Corporate.HUK, currentUserInterfaceMode) {
                systemUiController.setSystemBarsColor(corporateColorScheme.surface)

                Scaffold(
                    topBar = { MainTopBar(navController, viewModel) },
                ) { contentPadding ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(contentPadding)
                            .background(corporateColorScheme.background),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        // Reserves 64 dp at the bottom while the tab bar is shown, so navigation
                        // content is not drawn under it. When the bar is hidden, the padding drops
                        // to 0 dp.
                        Box(modifier = Modifier
                            .padding(bottom = if (!viewModel.showTabBar) 0.dp else 64.dp)
                            .fillMaxSize()) {
                            Navigation(navController, navigationMenuActionHandler)
                        }
                        // The offset lambdas receive the bar's full height, so the bar slides in
                        // from just below the screen edge and leaves the same way.
                        AnimatedVisibility(
                            visible = viewModel.showTabBar,
                            enter = slideInVertically(initialOffsetY = { it }),
                            exit = slideOutVertically(targetOffsetY = { it }),
                        ) {
                            // Selection only writes the index into the view model; the view model
                            // state drives the tab bar's current index.
                            MainTabBar(viewModel.currentTabIndex, onTabSelected = { _, index ->
                                viewModel.currentTabIndex = index
                            })
                        }
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that checkDeepLink reads the link from the new intent and
        // not the one the activity was created with.
        setIntent(intent)

        checkDeepLink()
    }

    override fun onResume() {
        super.onResume()

        // The flag is set only after invokeCiamAction opened the browser, so coming back from that
        // browser flow triggers one re-authentication.
        if (AuthenticationWrapper.isCiamActionStarted.get()) {
            onCiamActionCompleted()
        }
        // Runs on every resume, including the first one after onCreate.
        viewModel.refreshAppConfiguration()
        viewModel.loadInsurantInitials()
    }

    private fun checkDeepLink() {
        // When the intent carries no deep link, nothing happens. A failed navigation is passed to
        // trackError and is not rethrown.
        intent.getAndRemoveDeepLink()?.let {
            it.runCatching { navigateTo(it) }.onFailure { trackError(it) }
        }
    }

    /**
     * Bill management, bill submission and inbox arrive here after the permission step. Any action
     * not listed here is ignored.
     */
    private fun handleActivityAction(action: ActivityAction) {
        when (action) {
            ActivityAction.ContractLink -> invokeCiamAction(CiamUrlCreateCommand.CiamAction.CONTRACT_LINK, getString(R.string.label_registration_complete_forward))
            ActivityAction.UnlockAccount -> invokeCiamAction(CiamUrlCreateCommand.CiamAction.UNLOCK_ACCOUNT, getString(R.string.label_activate_account_forward))
            ActivityAction.BillManagement -> featureOnboardingResultLauncher.launchIfRequired(FeatureOnboardingIdentifier.BillManagement)
            ActivityAction.BillSubmission -> featureOnboardingResultLauncher.launchIfRequired(FeatureOnboardingIdentifier.BillSubmission)
            ActivityAction.Inbox -> InboxListActivity.start(this)
            else -> Unit
        }
    }

    private fun invokeCiamAction(action: CiamUrlCreateCommand.CiamAction, forwardText: String) {
        // The URL command runs on the IO dispatcher. Opening the browser and setting the flag
        // switch to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val ciamUrlResult = CiamUrlCreateCommand(forwardText, ciamAction = action).executeCatchingAndTrack()

            if (ciamUrlResult.isSuccess) {
                val uri = ciamUrlResult.getOrThrow()
                withContext(Dispatchers.Main) {
                    openBrowser(uri)
                    // Set after openBrowser returns, so onResume does not see a started action
                    // unless the browser was opened.
                    AuthenticationWrapper.isCiamActionStarted.set(true)
                }
            }

            // Runs only on failure, because exceptionOrNull is null for a success.
            ciamUrlResult.exceptionOrNull()?.let { exception ->
                // Look for a NotAuthenticatedException in the cause chain
                val authenticationException = if (exception is NotAuthenticatedException) {
                    exception
                } else {
                    // Walks the cause chain. It stops on the first NotAuthenticatedException, at
                    // the end of the chain, or when a cause points back to the top exception.
                    var current: Throwable? = exception.cause
                    while (current != null && current != exception) {
                        if (current is NotAuthenticatedException) {
                            break
                        }
                        current = current.cause
                    }
                    // If the walk ended without a match, current is null and so is
                    // authenticationException.
                    current as? NotAuthenticatedException
                }

                if (authenticationException != null) {
                    handleAuthenticationError(authenticationException)
                } else {
                    // Retrying calls invokeCiamAction again with the same action and text, which
                    // creates a new URL.
                    showNetworkErrorDialog({ invokeCiamAction(action, forwardText) })
                }
            }
        }
    }

    private fun onCiamActionCompleted() {
        // The flag is cleared before re-authenticating, so a later onResume does not start a
        // second re-authentication.
        AuthenticationWrapper.isCiamActionStarted.set(false)
        // Successful re-authentication recreates the activity. Failure logs the user out.
        reAuthenticate {
            if (it) {
                recreate()
            } else {
                logout()
            }
        }
    }

    private fun onFeatureOnboardingResult(result: FeatureOnboardingResult) {
        // Only an IdentifierResult for BillManagement or BillSubmission opens a screen. Other
        // identifiers and other result types do nothing.
        if (result is FeatureOnboardingResult.IdentifierResult) {
            when (result.identifier) {
                FeatureOnboardingIdentifier.BillManagement -> SubmissionListActivity.start(this)
                FeatureOnboardingIdentifier.BillSubmission -> BillCreationActivity.start(this)
                else -> Unit
            }
        }
    }

    private fun onNotificationPermissionResult(result: NotificationPermissionResultContract.Result) {
        // Grant or deny is tracked only when the permission was actually requested, tagged with
        // the triggering action's identifier. In every case the action then continues through
        // handleActivityAction.
        if (result is NotificationPermissionResultContract.Result.PermissionRequested) {
            val requestResult = if (result.granted) TrackingIdentifier.Action.NavigationMenu.NotificationPermissionGrant else TrackingIdentifier.Action.NavigationMenu.NotificationPermissionDeny
            requestResult.track(
                hashMapOf(
                    "ausloesende_aktion" to result.activityAction.identifier,
                ),
            )
        }

        handleActivityAction(result.activityAction)
    }

    /**
     * Pairs the contract for one action with the shared result callback.
     */
    private fun registerForNotificationPermissionResult(
        activityAction: ActivityAction,
    ) = registerForActivityResult(
        NotificationPermissionResultContract(activityAction),
        ::onNotificationPermissionResult,
    )
}
