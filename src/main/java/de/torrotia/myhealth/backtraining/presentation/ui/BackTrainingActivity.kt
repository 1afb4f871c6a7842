/*
 * Runs the back-training flow and hands the user off to an external training app. On a fresh start
 * it puts a renewal, activation or onboarding fragment into the shared content container.
 * Fragments report back through the BackTrainingActionCallback methods. Starting the app registers
 * an observer on the view model's application-information stream and then asks the model to load,
 * so the observer receives the result when it arrives. Success builds a view intent carrying the
 * subscription token and type, launches it or falls back to the store page, tracks the submit and
 * finishes.
 */
package de.torrotia.myhealth.backtraining.presentation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.authkit.presentation.extensions.handleAuthenticationError
import de.torrotia.myhealth.backtraining.R
import de.torrotia.myhealth.backtraining.common.ConfigurationCenter
import de.torrotia.myhealth.backtraining.common.SubscriptionType
import de.torrotia.myhealth.backtraining.data.model.BackTrainingSubscription
import de.torrotia.myhealth.backtraining.databinding.ActivityBacktrainingBinding
import de.torrotia.myhealth.backtraining.presentation.viewmodel.BackTrainingViewModel
import de.torrotia.myhealth.foundation.presentation.extension.isPackageInstalled
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.navigation.common.DeepLinkRoot
import de.torrotia.myhealth.navigation.presentation.extensions.getDeepLink
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Action
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Page
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Section
import de.torrotia.myhealth.tracking.presentation.track
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.uikit.presentation.extensions.applyModalLayout
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseFragment
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.onHomeItemSelected
import de.torrotia.myhealth.uikit.presentation.extensions.openPlayStore
import de.torrotia.myhealth.uikit.presentation.extensions.showNetworkErrorDialog
import de.torrotia.myhealth.uikit.presentation.view.LoadingLayout

class BackTrainingActivity : AppCompatActivity(), BackTrainingActionCallback, LoadingLayout.Delegate {

    /**
     * Lazy, so the layout is inflated on first use in onCreate, and every later access reuses the
     * same root.
     */
    private val viewBinding by lazy { ActivityBacktrainingBinding.inflate(layoutInflater) }

    /**
     * Scoped to the activity, so the same instance survives configuration changes; its
     * dependencies are injected in onCreate.
     */
    private val viewModel by viewModels<BackTrainingViewModel>()

    /**
     * Enabled from construction, so once registered it intercepts every back press.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The fragment currently in the content container picks the cancel action; any other
            // fragment type, or none, tracks nothing.
            when (val fragment = supportFragmentManager.findFragmentById(R.id.content)) {
                is BackTrainingOnboardingFragment -> trackAction(Action.BackTraining.OnboardingCancel)
                is BackTrainingFragment -> trackAction(Action.BackTraining.ActivationCancel)
                is BackTrainingRenewalFragment -> trackAction(Action.BackTraining.RenewalCancel)
            }
            // The activity always finishes, so back never steps between fragments, matching the
            // addToBackStack = false transactions.
            finish()
        }
    }

    /**
     * Flag 0 lists every activity that resolves the intent; the result is true only if one of them
     * belongs to the given package, so another app handling the same scheme does not count.
     */
    private fun isIntentLaunchable(intent: Intent, applicationIdentifier: String) =
        packageManager.queryIntentActivities(intent, 0)
            .any { resolveInfo -> resolveInfo.activityInfo.applicationInfo.packageName == applicationIdentifier }

    private fun observeApplicationIdentifierStream(subscription: BackTrainingSubscription) {
        viewModel.applicationInformationStream.observe(this) { result ->
            result.onSuccess { applicationInformation ->
                val backTrainingAppIntentUri =
                    Uri.parse("kaiahealth-msk-eu://subscribe/huk").buildUpon()
                        .appendQueryParameter("token", subscription.token)
                        .appendQueryParameter("type", subscription.type).build()

                // The URI carries the subscription token and type as query parameters for the
                // external app.
                val backTrainingAppIntent = Intent(Intent.ACTION_VIEW, backTrainingAppIntentUri)
                // NEW_TASK starts the external app in its own task rather than on top of this one.
                backTrainingAppIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                // Both checks must pass; if either fails, the user is sent to the store listing
                // instead.
                if (isIntentLaunchable(
                        backTrainingAppIntent,
                        applicationInformation.applicationIdentifier
                    ) && packageManager.isPackageInstalled(applicationInformation.applicationIdentifier)
                ) {
                    startActivity(backTrainingAppIntent)
                } else {
                    // App missing or unable to handle the link: open its store page with referral data
                    val referralQueryParams = "partner=huk&token=" +
                            subscription.token +
                            "&type=" +
                            subscription.type
                    // The referral string is the fixed partner parameter followed by the same
                    // token and type used in the deep link.
                    openPlayStore(applicationInformation.applicationIdentifier, referralQueryParams)
                }
                // Tracking and finishing run on both branches, after either the launch or the
                // store redirect.
                trackStartBackTrainingApplication(subscription.type)
                finish()
            }
            result.onFailure { error ->
                error.track()
                // Retry reloads the application information through the observer already
                // registered here.
                showNetworkErrorDialog(
                    onSubmit = { viewModel.loadApplicationInformation() }
                )
            }
        }
    }

    /**
     * Reached only through the Extend deep link; the fragment is not on the back stack.
     */
    private fun showExtendSubscription() {
        trackScreen(Section.Services, Page.BackTraining.Renewal)
        initialiseFragment(
            tag = "BackTrainingRenewalFragment",
            addToBackStack = false,
            containerId = R.id.content
        ) {
            BackTrainingRenewalFragment()
        }
    }

    private fun showOnboarding() {
        trackScreen(Section.Services, Page.BackTraining.Onboarding)
        // Onboarding shows a generic service title; onShowInitialSubscription sets the activity
        // title back.
        supportActionBar?.setTitle(getString(R.string.common_label_service))
        initialiseFragment(
            tag = "BackTrainingOnboardingFragment",
            addToBackStack = false,
            containerId = R.id.content
        ) {
            BackTrainingOnboardingFragment()
        }
    }

    private fun trackStartBackTrainingApplication(type: String) {
        // Types other than INIT and RENEW track no action.
        when (type) {
            SubscriptionType.INIT.value -> trackAction(Action.BackTraining.ActivationSubmit)
            SubscriptionType.RENEW.value -> trackAction(Action.BackTraining.RenewalSubmit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the prerequisites fail, setup stops here and no layout, toolbar or back callback is
        // installed.
        if (!checkActivityStartPrerequisites(FeatureIdentifier.BackTraining)) return
        // If the component is null, injection is skipped.
        ConfigurationCenter.component?.inject(viewModel)
        setContentView(viewBinding.root)
        viewBinding.content.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white_snow
            )
        )
        initialiseToolbar(viewBinding.uiToolbar, getString(R.string.back_training_activity_title))
        applyModalLayout()
        // Tied to this lifecycle, so the callback is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // On recreation the fragment manager restores the existing fragment, so choosing again
        // would add a second one.
        if (savedInstanceState != null) return

        val deepLink = intent.getDeepLink()
        // A null deep link compares as false, so only an Extend link shows renewal; otherwise the
        // completed-onboarding flag chooses between activation and onboarding.
        if (deepLink?.isPartOf(DeepLinkRoot.BackTraining.Extend) == true) {
            showExtendSubscription()
        } else if (viewModel.isOnboardingCompleted()) {
            onShowInitialSubscription()
        } else {
            showOnboarding()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        onHomeItemSelected(item) ?: super.onOptionsItemSelected(item)

    override fun onShowInitialSubscription() {
        trackScreen(Section.Services, Page.BackTraining.Activation)
        // Marking onboarding complete here means later launches skip straight to activation.
        viewModel.setOnboardingCompleted()
        supportActionBar?.setTitle(getString(R.string.back_training_activity_title))
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            // add, not replace, stacks the activation fragment over onboarding; findFragmentById
            // then returns this newest fragment, so back tracks ActivationCancel.
            add(R.id.content, BackTrainingFragment(), "BackTrainingFragment").commit()
        }
    }

    override fun onStartBackTrainingApplication(backTrainingSubscription: BackTrainingSubscription) {
        // The observer is registered before loading starts, so the loaded result has an observer
        // to reach.
        observeApplicationIdentifierStream(backTrainingSubscription)
        viewModel.loadApplicationInformation()
    }

    override fun onSubscriptionFailed(error: Throwable) {
        // The loading layout shows its error state before either dialog appears.
        viewBinding.uiLoadingLayout.switchState(LoadingLayout.State.ERROR)
        // If the authentication handler does not take the error, a network dialog is shown; its
        // retry resubscribes only when the visible fragment is a BackTrainingSubscriptionFragment.
        if (!handleAuthenticationError(
                error = error,
                title = R.string.back_training_activity_title
            )
        ) {
            showNetworkErrorDialog(
                onSubmit = { supportFragmentManager.findFragmentById(R.id.content)
                        ?.let{ fragment ->
                            when (fragment) {
                                is BackTrainingSubscriptionFragment ->
                                    fragment.subscribeUser()

                            }
                        }
                }
            )
        }
    }

    /**
     * Lets fragments drive the activity's shared loading layout through the delegate.
     */
    override fun switchState(state: LoadingLayout.State) {
        viewBinding.uiLoadingLayout.switchState(state)
    }

    companion object {
        fun start(context: Context) {
            // The intent carries no deep link, so onCreate chooses between activation and
            // onboarding.
            context.startActivity(Intent(context, BackTrainingActivity::class.java))
        }
    }
}
