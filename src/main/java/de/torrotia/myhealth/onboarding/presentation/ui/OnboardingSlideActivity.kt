/*
 * Runs an onboarding flow of slides in a pager whose swipe input is turned off, so pages change
 * only through the slide navigation bar and the delegate callbacks. The activity watches the view
 * model's slide stream, builds the pager adapter from each list, restores a saved page index and
 * records the mandatory consents it finds. Going Next past the last slide, or receiving an empty
 * list, calls onOnboardingComplete. On success it opens the main feature and finishes; on failure
 * it offers a retry dialog. On Android 13 and later, notification permission is requested from one
 * slide, and the answer is stored in the view model.
 */
package de.torrotia.myhealth.onboarding.presentation.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import de.torrotia.commons.android.view.visibilityGone
import de.torrotia.commons.android.view.visibilityVisible
import de.torrotia.commons.android.view.visibleIf
import de.torrotia.myhealth.authkit.presentation.extensions.checkAppConfigurationLoaded
import de.torrotia.myhealth.authkit.presentation.extensions.handleAuthenticationError
import de.torrotia.myhealth.consent.common.ConsentOption
import de.torrotia.myhealth.foundation.presentation.delegate.support.Feature
import de.torrotia.myhealth.foundation.presentation.extension.getApplicationDelegate
import de.torrotia.myhealth.onboarding.R
import de.torrotia.myhealth.onboarding.databinding.ActivityOnboardingSlideBinding
import de.torrotia.myhealth.onboarding.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.onboarding.presentation.model.MandatoryConsentOnboardingEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingConsentSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingSlideEntity
import de.torrotia.myhealth.onboarding.presentation.ui.extensions.findAuthenticationSlideFromViewPager
import de.torrotia.myhealth.onboarding.presentation.ui.extensions.initialiseSystemBars
import de.torrotia.myhealth.onboarding.presentation.ui.extensions.isLocalOnboarding
import de.torrotia.myhealth.onboarding.presentation.ui.support.OnboardingSlideDelegate
import de.torrotia.myhealth.onboarding.presentation.view.SlideNavigationFrameLayout
import de.torrotia.myhealth.onboarding.presentation.view.adapter.OnboardingSlidePagerAdapter
import de.torrotia.myhealth.onboarding.presentation.viewmodel.OnboardingViewModel
import de.torrotia.myhealth.tracking.presentation.TrackingWrapper
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.extensions.isPermissionGranted
import de.torrotia.myhealth.uikit.presentation.extensions.showNetworkErrorDialog
import de.torrotia.uicomponents.button.Button
import kotlinx.coroutines.runBlocking

class OnboardingSlideActivity : AppCompatActivity(), OnboardingSlideDelegate {

    internal val viewBinding by lazy { ActivityOnboardingSlideBinding.inflate(layoutInflater) }

    private val viewModel: OnboardingViewModel by viewModels()
    private val adapter = OnboardingSlidePagerAdapter(this)
    /**
     * Page index restored from saved state. It is null on a fresh start, so onSlideStreamUpdate
     * then leaves the pager on its first page.
     */
    private var currentPosition: Int? = null

    /**
     * Whatever the user answers, the permission is marked as clarified, so a later
     * isNotificationStatusDetermined returns true even after a denial.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        this.viewModel.setNotificationPermissionClarified()
    }

    /**
     * Enabled from creation, so back closes the whole activity instead of paging backwards; the
     * overridden finish adds the fade.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@OnboardingSlideActivity.finish()
        }
    }

    /**
     * Reads the slide at the pager's current item, so it must run after currentItem changes.
     * Progress is one-based: item 2 gives progress 3f.
     */
    private fun applyNavigation() {
        val currentSlide = this.adapter.getSlide(this.viewBinding.uiViewPagerSlides.currentItem)
        this.viewBinding.uiViewShadow.visibleIf(condition = !currentSlide.navigationOptions.isNullOrEmpty())
        this.viewBinding.uiSlideNavigationOnboarding.initialise(
            options = currentSlide.navigationOptions?.toTypedArray() ?: emptyArray(),
        )
        this.viewBinding.uiProgressIndicatorOnboarding
            ?.progress = ((this.viewBinding.uiViewPagerSlides.currentItem + 1) * 1f)
    }

    /**
     * Bundle.getString returns null for non-String values, so only string extras from the
     * launching intent are copied onto the main feature's intent.
     */
    private fun getNavigationTarget(): Feature {
        return Feature.Main { intent ->
            // Add extras forwarded from incoming intent.
            this@OnboardingSlideActivity.intent?.extras?.run {
                for (key in this.keySet()) {
                    val value = this.getString(key) ?: continue
                    intent.putExtra(key, value)
                }
            }
            this@OnboardingSlideActivity.startActivity(intent)
        }
    }

    /**
     * Every exit path, back press or completion, goes through here and plays the fade animations.
     */
    override fun finish() {
        super.finish()

        this.overridePendingTransition(
            R.anim.activity_fade_in,
            R.anim.activity_fade_out,
        )
    }

    /**
     * Below API 33 no runtime grant is needed, so the status counts as determined. From API 33 it
     * counts only when granted or already answered once.
     */
    private fun isNotificationStatusDetermined(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true
        return this.isPermissionGranted(android.Manifest.permission.POST_NOTIFICATIONS)
                || this.viewModel.isNotificationPermissionClarified()
    }

    /**
     * runBlocking holds the calling thread until the suspending scope check returns.
     */
    override fun isTokenScopeMissing(): Boolean {
        return runBlocking { this@OnboardingSlideActivity.viewModel.isRequiredScopeMissingInToken() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Check if app configuration is ready.
        if (!this.checkAppConfigurationLoaded()) return

        TrackingWrapper.setTrackingStatusUnknown()
        // With a null component, injection is skipped and the view model runs uninjected.
        ConfigurationCenter.component?.inject(this.viewModel)
        this.currentPosition = savedInstanceState?.getInt(CURRENT_POSITION)
        this.setContentView(this.viewBinding.root)
        this.initialiseSystemBars()

        // Blocks swiping, so only onTouchSlideNavigation moves between pages.
        this.viewBinding.uiViewPagerSlides.isUserInputEnabled = false

        this.viewModel.slideStream.observe(this, this::onSlideStreamUpdate)

        // The view model from viewModels() outlives configuration changes, so slides are loaded
        // only on a fresh start and not again after recreation.
        if (savedInstanceState == null) {
            this.viewModel.loadSlideStream(
                notificationStatusDetermined = this.isNotificationStatusDetermined(),
            )
        }

        this.onBackPressedDispatcher.addCallback(this, this.onBackPressedCallback)
    }

    /**
     * A single slide hides the shadow, navigation and progress chrome. With more slides, the slide
     * at the restored index (or 0) sets up the navigation buttons; getOrNull skips that setup when
     * the saved index is beyond a shorter list.
     */
    private fun onSlideStreamUpdate(onboardingSlides: List<OnboardingSlideEntity>) {
        if (onboardingSlides.isEmpty()) {
            this.onOnboardingComplete()
            return
        }

        if (onboardingSlides.size == 1) {
            this.viewBinding.uiViewShadow.visibilityGone()
            this.viewBinding.uiSlideNavigationOnboarding.visibilityGone()
            this.viewBinding.uiProgressIndicatorOnboarding?.visibilityGone()
        } else {
            val currentSlide = onboardingSlides
                .getOrNull(this.currentPosition ?: 0)

            if (currentSlide != null) {
                this.viewBinding.uiViewShadow.visibilityVisible()
                this.viewBinding.uiSlideNavigationOnboarding.visibilityVisible()
                this.viewBinding.uiSlideNavigationOnboarding.initialise(
                    options = currentSlide.navigationOptions?.toTypedArray() ?: emptyArray(),
                )
            }

            // Each mandatory consent found in the list is pre-recorded as Comply with its
            // identifier and version, because such slides offer no choice to decline.
            onboardingSlides
                .filterIsInstance<OnboardingConsentSlideEntity>()
                .forEach { onboardingConsentSlide ->
                    val mandatoryConsent = onboardingConsentSlide.consent as? MandatoryConsentOnboardingEntity ?: return@forEach
                    this.viewModel.consents.add(
                        ConsentOption.Comply(
                            identifier = mandatoryConsent.identifier,
                            consentVersion = mandatoryConsent.version,
                        ),
                    )
                }

            // Progress starts at the first step out of the slide count, for example 1 of 5.
            if (!onboardingSlides.isLocalOnboarding()) {
                this.viewBinding.uiProgressIndicatorOnboarding?.progress = 1f
                this.viewBinding.uiProgressIndicatorOnboarding?.maxProgress = onboardingSlides.size
                this.viewBinding.uiProgressIndicatorOnboarding?.visibilityVisible()
            }
        }
        this.adapter.build(onboardingSlides)
        this.viewBinding.uiViewPagerSlides.adapter = this.adapter

        // The saved position is reapplied only for non-local onboarding, and applyNavigation then
        // refreshes the chrome for that page.
        if (!onboardingSlides.isLocalOnboarding()) {
            this.currentPosition?.let { currentPosition ->
                this.viewBinding.uiViewPagerSlides.currentItem = currentPosition
                this.applyNavigation()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        this.viewModel.slideStream
            .removeObservers(this)
    }

    /**
     * onButtonSpinnerView is only handed on to the retry call and is not otherwise read here.
     */
    private fun onOnboardingComplete(onButtonSpinnerView: Button? = null) {
        this.viewModel.onOnboardingComplete { result ->
            result
                .trackError()
                .onSuccess {
                    this.getApplicationDelegate().navigateTo(context = this, feature = this.getNavigationTarget())
                    this.finish()
                }
                .onFailure { error ->
                    if (this.handleAuthenticationError(error)) return@onFailure

                    // Retry puts the authentication button back into loading and calls this method
                    // again. Cancel resets both the authentication and navigation buttons to their
                    // default state.
                    this.showNetworkErrorDialog(
                        onSubmit = {
                            this.findAuthenticationSlideFromViewPager()?.setAuthenticationButtonState(Button.State.LOADING)
                            this.onOnboardingComplete(onButtonSpinnerView = onButtonSpinnerView)
                        },
                        onCancel = {
                            this.findAuthenticationSlideFromViewPager()?.setAuthenticationButtonState(Button.State.DEFAULT)
                            this.viewBinding.uiSlideNavigationOnboarding.setButtonState(state = Button.State.DEFAULT)
                        },
                    )
                }
        }
    }

    /**
     * Reloads with a freshly computed notification status, so a slide already answered can drop
     * out of the new list.
     */
    override fun onReloadOnboarding() {
        this.viewModel.loadSlideStream(
            notificationStatusDetermined = this.isNotificationStatusDetermined(),
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Read back in onCreate into currentPosition and applied once the slide stream delivers.
        outState.putInt(CURRENT_POSITION, this.viewBinding.uiViewPagerSlides.currentItem)
    }

    /**
     * Removing by identifier keeps only the latest choice per consent, which is then stored before
     * advancing as if Next had been pressed.
     */
    override fun onTouchConsentOption(option: ConsentOption) {
        this.viewModel.consents.removeAll { it.identifier == option.identifier }
        // Store the intended consent compliance action
        this.viewModel.consents.add(option)
        // We programmatically trigger forward navigation
        this.onTouchSlideNavigation(
            button = null,
            option = SlideNavigationFrameLayout.NavigationOption.Next(hasFocus = true),
        )
    }

    override fun onTouchSlideNavigation(
        button: Button?,
        option: SlideNavigationFrameLayout.NavigationOption,
    ) {
        when (option) {
            is SlideNavigationFrameLayout.NavigationOption.Next -> {
                // With 4 slides on item 3, the next position 4 equals itemCount, so onboarding
                // completes and the option shows loading instead of paging.
                val potentialNextPosition = this.viewBinding.uiViewPagerSlides.currentItem + 1

                val currentSlide = this.adapter.getSlide(position = this.viewBinding.uiViewPagerSlides.currentItem)
                // The permission dialog is launched, but navigation continues without waiting for
                // its result.
                if (currentSlide.identifier == "onboardingSlideNotifications" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val isGranted = this.isPermissionGranted(android.Manifest.permission.POST_NOTIFICATIONS)
                    if (!isGranted) this.notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                }

                if (potentialNextPosition == this.adapter.itemCount) {
                    this.onOnboardingComplete()
                    option.isLoading = true
                } else {
                    this.viewBinding.uiViewPagerSlides.currentItem = potentialNextPosition
                }
            }
            else -> {
                val potentialPrevPosition = this.viewBinding.uiViewPagerSlides.currentItem - 1
                // Clamping at 0 keeps Back on the first slide from asking for page -1.
                this.viewBinding.uiViewPagerSlides.currentItem = Math.max(potentialPrevPosition, 0)
            }
        }
        this.applyNavigation()
    }

    /**
     * After authentication the slides are reloaded, since the list can differ for a signed-in
     * user, and the user is fetched.
     */
    override fun onUserAuthenticationCompleted() {
        this.viewModel.loadSlideStream(
            notificationStatusDetermined = this.isNotificationStatusDetermined(),
        )
        this.viewModel.fetchUser()
    }

    companion object {
        private const val CURRENT_POSITION = "CURRENT_POSITION"
    }

}
