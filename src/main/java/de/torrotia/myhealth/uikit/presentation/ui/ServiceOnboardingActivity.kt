package de.torrotia.myhealth.uikit.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.uikit.databinding.ActivityServiceOnboardingBinding
import de.torrotia.myhealth.uikit.presentation.extensions.applyModalLayout
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.onHomeItemSelected
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.ServiceOnboarding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.ServiceOnboardingViewHolder

/**
 * Shows one service onboarding passed in the intent. It closes at once when the intent carries
 * none, and only the close button reports RESULT_OK.
 */
class ServiceOnboardingActivity : AppCompatActivity(), ServiceOnboardingViewHolder.Delegate {

    /**
     * Accessor to the ui elements within the `activity_service_onboarding.xml` layout file
     */
    private val viewBinding by lazy { ActivityServiceOnboardingBinding.inflate(layoutInflater) }

    /**
     * Accessor to the [ServiceOnboarding] passed to the [ServiceOnboardingActivity] by the started intent
     */
    private val serviceOnboarding: ServiceOnboarding?
        get() = intent.getParcelableExtra(SERVICE_ONBOARDING)

    /**
     * Accessor to the service onboarding title passed to the [ServiceOnboardingActivity] by the started intent
     */
    private val serviceOnboardingTitle: String?
        get() = intent.getStringExtra(SERVICE_ONBOARDING_TITLE)


    /**
     * Function called on initialisation of the activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Validate that the passed service onboarding is not null.
        // Otherwise close the activity as it does not make any sense to show this activity without any data.
        serviceOnboarding?.let { onboarding ->
            setContentView(viewBinding.root)
            // A title passed in the intent takes precedence over the onboarding's own title
            // resource.
            initialiseToolbar(viewBinding.uiToolbar, this.serviceOnboardingTitle ?: getString(onboarding.title))
            applyModalLayout()
            viewBinding.uiRecyclerServiceOnboarding.build(onboarding)
            trackScreen(
                section = TrackingIdentifier.Section.HUK,
                page = TrackingIdentifier.Page.ServiceGuide.CategoriesOnboarding
            )
        } ?: run {
            // No layout is set and no result is given, so the caller's launcher receives the
            // default RESULT_CANCELED.
            finish()
        }
    }

    /**
     * A null from onHomeItemSelected means the item was not handled here, so it falls through to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = onHomeItemSelected(item) ?: super.onOptionsItemSelected(item)

    /**
     * Function called from the [ServiceOnboardingViewHolder] delegate to close the current activity
     */
    override fun onTouchCloseButton() {
        // The result must be set before finish() to reach the launcher. Leaving through the
        // toolbar or back returns RESULT_CANCELED instead.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {

        /**
         * Identifier of the [ServiceOnboarding] passed to the [ServiceOnboardingActivity] by the started intent
         */
        private const val SERVICE_ONBOARDING = "SERVICE_ONBOARDING"

        /**
         * Identifier of the title of the [ServiceOnboarding] passed to the [ServiceOnboardingActivity] by the started intent
         */
        private const val SERVICE_ONBOARDING_TITLE = "SERVICE_ONBOARDING_TITLE"

        /**
         * Starts a [ServiceOnboardingActivity] from the passed [context] with the passed [onboarding]
         *
         * @param context The [Context] from which the [ServiceOnboardingActivity] is started
         * @param launcher A contract between the caller and the [ServiceOnboardingActivity]
         * @param onboarding A service onboarding which should be displayed by the [ServiceOnboardingActivity]
         * @param title A title of the service node for which the service onboarding has been created.
         */
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>, onboarding: ServiceOnboarding, title: String) {
            // The context only builds the intent. The launch goes through the launcher so the
            // caller's result callback receives the outcome.
            val intent = Intent(context, ServiceOnboardingActivity::class.java).apply {
                putExtra(SERVICE_ONBOARDING, onboarding)
                putExtra(SERVICE_ONBOARDING_TITLE, title)

            }
            launcher.launch(intent)
        }
    }
}
