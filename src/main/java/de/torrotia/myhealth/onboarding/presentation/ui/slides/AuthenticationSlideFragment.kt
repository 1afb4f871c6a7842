/*
 * Shows one onboarding slide and drives sign-in from it. onViewCreated fills the text and icon
 * from the slide argument, and the first onResume after each new view wires the buttons.
 * onStartAuthentication puts the action button into loading, re-authenticates on a background
 * dispatcher, then either tells the host Delegate, resets the button or falls back to a forced
 * user refresh. Every failure goes through onError, which switches to the main thread and resets
 * the button, offers a retry dialog, or logs out silently and starts again.
 */
package de.torrotia.myhealth.onboarding.presentation.ui.slides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.AnyThread
import androidx.annotation.UiThread
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.authkit.presentation.command.SilentLogoutCommand
import de.torrotia.myhealth.authkit.presentation.dialog.UserInvalidatedDialog
import de.torrotia.myhealth.authkit.presentation.error.AuthenticationErrorProcessor
import de.torrotia.myhealth.foundation.presentation.delegate.support.Feature
import de.torrotia.myhealth.foundation.presentation.delegate.support.ReAuthenticationResult
import de.torrotia.myhealth.foundation.presentation.extension.applicationDelegate
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import de.torrotia.myhealth.onboarding.databinding.FragmentOnboardingSlideAuthenticationBinding
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingAuthenticationSlideEntity
import de.torrotia.myhealth.onboarding.presentation.ui.extensions.setOnboardingIcon
import de.torrotia.myhealth.tracking.presentation.track
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.error.FragmentNotAddedException
import de.torrotia.myhealth.uikit.presentation.error.StateSavedException
import de.torrotia.myhealth.uikit.presentation.extensions.showNetworkErrorDialog
import de.torrotia.myhealth.uikit.presentation.extensions.showSafely
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf
import de.torrotia.myhealth.user.presentation.command.UserRetrieveCommand
import de.torrotia.uicomponents.button.Button

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.time.Duration.Companion.seconds

@StabilityInferred(parameters = 0)
class AuthenticationSlideFragment : Fragment() {

    /**
     * Implemented by the hosting context, found by casting. It is told when sign-in finishes and
     * is asked whether the token scope is missing.
     */
    interface Delegate {
        fun onUserAuthenticationCompleted()
        fun isTokenScopeMissing(): Boolean
    }

    /**
     * Inflated once and kept, so onCreateView hands back the same root view every time it is
     * called.
     */
    private val viewBinding by lazy {
        FragmentOnboardingSlideAuthenticationBinding.inflate(layoutInflater)
    }

    /**
     * Makes initialiseUserAction run once per view. onViewCreated clears it, so a recreated view
     * is wired again on its next onResume.
     */
    private var userActionInitialized = false

    /**
     * Null when the host does not implement Delegate. Callers then report "Delegate missing"
     * through onError.
     */
    private val delegate: Delegate? by lazy { context as? Delegate }

    private val applicationDelegate by lazy { activity?.applicationDelegate }

    /**
     * Read from the arguments on each access. It is null unless the fragment was built by
     * newInstance, and then content and user actions are skipped.
     */
    private val slide
        get() = arguments?.getParcelable<OnboardingAuthenticationSlideEntity>(
            CONFIGURATION
        )

    /**
     * Runs on the Default dispatcher. On success it notifies the delegate; with no delegate it
     * raises "Delegate missing" and returns. A failed retrieve goes to onError.
     */
    private suspend fun checkIfAuthenticationIsCompleted() {
        val result = UserRetrieveCommand(UserRetrieveCommand.Type.FORCE_REFRESH).executeCatching()
        if (result.isSuccess) {
            (delegate ?: return onError(IllegalStateException("Delegate missing"))).onUserAuthenticationCompleted()
        }
        result.exceptionOrNull()?.also(::onError)
    }

    /**
     * True when applicationDelegate is null, because null != DEVELOP. On DEVELOP builds the code
     * skips re-authentication and only checks the user.
     */
    private fun isReAuthenticateOnStartEnabled() =
        applicationDelegate?.applicationInformation?.buildType != ApplicationInformationEntity.BuildType.DEVELOP

    private fun initialiseContent(slide: OnboardingAuthenticationSlideEntity) {
        with(viewBinding) {
            uiIconSlide.setOnboardingIcon(slide)
            uiTextSlideTitle.setText(slide.title)
            uiTextSlideSubTitle.setText(slide.subTitle)
            // The description view is hidden when the text is null or empty, but setText still
            // runs either way.
            uiTextSlideDescription.visibleIf(slide.description.isNullOrEmpty().not())
            uiTextSlideDescription.setText(slide.description)
        }
    }

    private fun initialiseUserAction() {
        val authenticationState = applicationDelegate?.authenticationState
        // With a biometric method linked, authentication starts right away, without a tap.
        if (authenticationState?.isBiometricMethodLinked == true) {
            onStartAuthentication()
        }
        with(viewBinding) {
            uiButtonOnboardingSlideAction.setDelayedClickListener { onStartAuthentication() }
            // Customer support navigation starts the returned intent from the clicked view's
            // context.
            uiButtonCustomerSupport.setDelayedClickListener { view ->
                applicationDelegate?.navigateTo(view.context, Feature.CustomerSupportIdentifier { intent -> view.context.startActivity(intent) })
            }
        }
    }

    @AnyThread
    private fun onError(error: Throwable) {
        error.track()
        // Callers may be on background threads, so the UI and fragment manager work switches to
        // Main.
        lifecycleScope.launch(Dispatchers.Main) {
            // A detached fragment or saved state cannot host a dialog. The reason is tracked and
            // only the button is reset.
            if (isAdded.not() || parentFragmentManager.isStateSaved) {
                (if (isAdded.not()) FragmentNotAddedException() else StateSavedException()).trackError()
                return@launch onAuthenticationCancelled()
            }

            when (AuthenticationErrorProcessor.processError(error)) {
                is AuthenticationErrorProcessor.Result.AuthenticationCancelled -> onAuthenticationCancelled()
                is AuthenticationErrorProcessor.Result.UserUnauthorized,
                is AuthenticationErrorProcessor.Result.UserNotConfirmed,
                is AuthenticationErrorProcessor.Result.Unprocessed -> showNetworkErrorDialog(::onStartAuthentication, ::onAuthenticationCancelled)
                is AuthenticationErrorProcessor.Result.UserInvalidated -> {
                    // The logout runs off the main thread before authentication restarts from the
                    // beginning.
                    withContext(Dispatchers.Default) { SilentLogoutCommand().execute() }
                    onStartAuthentication()
                }
            }
        }
    }

    /**
     * Also passed as the cancel callback of the network error dialog.
     */
    internal fun onAuthenticationCancelled() {
        viewBinding.uiButtonOnboardingSlideAction.state = Button.State.DEFAULT
    }

    internal fun onStartAuthentication() {
        // Set on the calling thread, before the background work starts.
        viewBinding.uiButtonOnboardingSlideAction.state = Button.State.LOADING
        lifecycleScope.launch(Dispatchers.Default) {
            if (!isReAuthenticateOnStartEnabled()) return@launch checkIfAuthenticationIsCompleted()
            // A missing application delegate counts as OTHER, so flow falls through to the forced
            // refresh check.
            val authenticationResult = applicationDelegate?.reAuthenticate() ?: run {
                IllegalStateException("ApplicationDelegate missing").trackError()
                ReAuthenticationResult.OTHER
            }

            // With a missing token scope: wait, log out and check the authentication again
            if (delegate?.isTokenScopeMissing() == true) {
                // The scope check comes before the result is examined, so even SUCCESS takes this
                // path. The wait is 5 × 1000 = 5000 ms.
                delay(5.seconds.inWholeMilliseconds)
                // A failed logout is only tracked and does not stop the following check.
                runCatching { AuthenticationWrapper.doLogout() }.onFailure { error -> error.trackError() }
                return@launch checkIfAuthenticationIsCompleted()
            }

            when (authenticationResult) {
                // onUserAuthenticationCompleted is called here on the Default dispatcher, not on
                // Main.
                ReAuthenticationResult.SUCCESS -> (delegate ?: return@launch onError(IllegalStateException("Delegate missing"))).onUserAuthenticationCompleted()
                // The button is a view, so the reset switches back to Main.
                ReAuthenticationResult.USER_CANCELLED -> return@launch withContext(Dispatchers.Main) { onAuthenticationCancelled() }
                else -> checkIfAuthenticationIsCompleted()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        viewBinding.root

    override fun onResume() {
        super.onResume()
        // Without a slide argument nothing is wired, and the flag stays false.
        if (userActionInitialized.not() && slide != null) {
            initialiseUserAction()
            userActionInitialized = true
        }
        // getAndSet(false) uses up the flag, so a later resume does not show the dialog again.
        if (AuthenticationWrapper.isInvalidatedWithoutInformation.getAndSet(false)) {
            UserInvalidatedDialog().showSafely(parentFragmentManager, "UserInvalidatedDialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        slide?.also(::initialiseContent)
        // Lets the next onResume wire the listeners onto this new view.
        userActionInitialized = false
    }

    @UiThread
    fun setAuthenticationButtonState(state: Button.State) {
        viewBinding.uiButtonOnboardingSlideAction.state = state
    }

    companion object {

        private const val CONFIGURATION = "CONFIGURATION"

        /**
         * Stores the slide under CONFIGURATION, which is the only shown way for slide to be
         * non-null.
         */
        fun newInstance(slide: OnboardingAuthenticationSlideEntity): AuthenticationSlideFragment = AuthenticationSlideFragment().apply {
            arguments = Bundle().apply { putParcelable(CONFIGURATION, slide) }
        }
    }
}
