/*
 * Hosts a feedback form as a modal screen around a single Feedback object. The object is restored
 * from saved state or taken from the view model, handed to FeedbackFragment, and then updated as
 * the fragment reports input through the FormViewHolderDelegate callbacks. Pressing send validates
 * every input type against that object: on errors the fragment is asked to show them, otherwise
 * the view model sends the feedback. The send result is observed only between onResume and
 * onPause, and it either closes the screen with RESULT_OK or leads to error handling. When the
 * screen is opened from the application review prompt, cancelling records the next review display
 * date three months ahead and a successful send records it one year ahead.
 */
package de.torrotia.myhealth.customersupport.presentation.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.authkit.presentation.extensions.handleAuthenticationError
import de.torrotia.myhealth.customersupport.R
import de.torrotia.myhealth.customersupport.common.ConfigurationCenter
import de.torrotia.myhealth.customersupport.data.model.Feedback
import de.torrotia.myhealth.customersupport.databinding.ActivityFeedbackBinding
import de.torrotia.myhealth.customersupport.presentation.ui.extensions.getFeedbackInformation
import de.torrotia.myhealth.customersupport.presentation.viewmodel.ApplicationReviewViewModel
import de.torrotia.myhealth.customersupport.presentation.viewmodel.FeedbackViewModel
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.uikit.presentation.extensions.applyColor
import de.torrotia.myhealth.uikit.presentation.extensions.applyModalLayout
import de.torrotia.myhealth.uikit.presentation.extensions.hideKeyboard
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseFragment
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseSystemBars
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.setModalHomeIndicator
import de.torrotia.myhealth.uikit.presentation.extensions.showNetworkErrorDialog
import de.torrotia.myhealth.uikit.presentation.extensions.validateEmail
import de.torrotia.myhealth.uikit.presentation.extensions.validateMessage
import de.torrotia.myhealth.uikit.presentation.extensions.validateName
import de.torrotia.myhealth.uikit.presentation.extensions.validatePhoneNumber
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormInputType
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormViewHolderDelegate
import java.util.Calendar

internal class FeedbackActivity : AppCompatActivity(), FormViewHolderDelegate {

    /**
     * Resolved on first use, which is in sendForm, so the application object must implement
     * ApplicationDelegate by then or the cast throws.
     */
    private val delegate by lazy { (application as ApplicationDelegate) }
    private val viewModel: FeedbackViewModel by viewModels()
    private val applicationReviewViewModel: ApplicationReviewViewModel by viewModels()
    private val viewBinding by lazy { ActivityFeedbackBinding.inflate(layoutInflater) }

    /**
     * Assigned in onCreate only after the start prerequisites pass. Every form callback,
     * validation and send reads or mutates this one instance.
     */
    private lateinit var feedback: Feedback

    /**
     * Enabled from construction and registered in onCreate against this activity's lifecycle, so
     * the back gesture and the toolbar home button both end up here.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            trackAction(TrackingIdentifier.Action.Feedback.SentCanceled)
            if (intent.getBooleanExtra("INTENT_EXTRA_FROM_APPLICATION_REVIEW", false)) applicationReviewViewModel.persistDisplayDate(3, Calendar.MONTH)
            finish()
        }
    }

    // Data

    private val fragment
        get() = supportFragmentManager.findFragmentByTag("FeedbackFragment") as? FeedbackFragment

    // Initialisation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the prerequisite check reports false, none of the setup below runs.
        if (!checkActivityStartPrerequisites(FeatureIdentifier.Contact.FEEDBACK)) return

        // Both view models are injected before anything reads them; if no component is configured,
        // the safe call skips injection.
        ConfigurationCenter.component?.inject(viewModel)
        ConfigurationCenter.component?.inject(applicationReviewViewModel)

        setContentView(viewBinding.root)
        applyModalLayout()
        trackScreen(TrackingIdentifier.Section.HUK, TrackingIdentifier.Page.Contact.Feedback)
        initialiseToolbar(viewBinding.uiToolbar, getString(R.string.label_feedback_title))
        setModalHomeIndicator()
        initialiseSystemBars(R.color.common_status_bar, null)

        // Saved state takes precedence so that in-progress edits survive recreation; only a fresh
        // start asks the view model for a Feedback.
        feedback = savedInstanceState?.getParcelable<Feedback>("BUNDLE_EXTRA_FEEDBACK") ?: viewModel.getFeedback()

        initialiseContent()

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun initialiseContent() {

        // The tag must match the one used by the fragment getter, or validation errors can no
        // longer be forwarded to the fragment.
        initialiseFragment(
            "FeedbackFragment",
            R.id.uiContent,
            false,
            fragmentCreator = { FeedbackFragment.newInstance(feedback) },
        )

        // Serves only as a progress indicator: the pull gesture is disabled, and isRefreshing is
        // switched on by sendForm and off by the result observer.
        viewBinding.uiSwipeRefreshFeedback.apply {
            applyColor(R.color.petrolblue, R.color.white)
            isEnabled = false
        }
    }

    // Menu

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_action_send, menu)
        return super.onCreateOptionsMenu(menu)
    }

    // Interaction

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            R.id.uiToolbarActionSend -> {
                hideKeyboard(viewBinding.root)

                // Checks every enum value, not just the visible ones; values that validate maps to
                // null never count. For example, a valid email with an empty message yields a
                // MESSAGE error, so nothing is sent and the fragment shows the errors.
                val hasErrors = FormInputType.values().any { validate(it) != null }
                if (hasErrors) {
                    fragment?.validate()
                } else {
                    sendForm()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("BUNDLE_EXTRA_FEEDBACK", feedback)
    }

    /**
     * Input types other than these four leave the feedback unchanged.
     */
    override fun onFormInputValueChanged(type: FormInputType, value: String?) {
        when (type) {
            FormInputType.EMAIL -> feedback.email = value
            FormInputType.NAME -> feedback.name = value
            FormInputType.PHONE -> feedback.phoneNumber = value
            // The message is never stored as null; a cleared field becomes an empty string.
            FormInputType.MESSAGE -> feedback.message = value ?: ""
            else -> return
        }
    }

    override fun onFormTextAreaValueChanged(value: String?) {
        feedback.message = value ?: ""
    }

    override fun validate(formInputType: FormInputType): String? = when (formInputType) {
        // Email, name and phone share one maximum length, while the message uses the text-area
        // limit, its own empty-message text and true for the last flag.
        FormInputType.EMAIL -> validateEmail(feedback.email, resources.getInteger(R.integer.form_feedback_input_max_length), false)

        FormInputType.NAME -> validateName(feedback.name, false, resources.getInteger(R.integer.form_feedback_input_max_length))

        FormInputType.PHONE -> validatePhoneNumber(feedback.phoneNumber, resources.getInteger(R.integer.form_feedback_input_max_length), false)

        FormInputType.MESSAGE -> validateMessage(
            feedback.message,
            resources.getInteger(R.integer.form_feedback_text_area_max_length),
            R.string.label_feedback_error_validation_message_empty,
            true,
        )

        else -> null
    }

    /**
     * Also handed to the network error dialog, so a later send reuses the current feedback as
     * edited.
     */
    private fun sendForm() {
        viewBinding.uiSwipeRefreshFeedback.isRefreshing = true
        viewModel.sendFeedback(feedback, delegate.applicationInformation.getFeedbackInformation())
    }

    // Life Cycle

    override fun onResume() {
        super.onResume()

        // Attached on each resume and removed in onPause, so only one observer is active at a
        // time.
        viewModel.getFeedbackSendResultStream().observe(this) { result ->
            viewBinding.uiSwipeRefreshFeedback.isRefreshing = false

            result.trackError().onSuccess {
                // A successful send pushes the next review prompt one year out, compared with
                // three months on cancel.
                if (intent.getBooleanExtra("INTENT_EXTRA_FROM_APPLICATION_REVIEW", false)) applicationReviewViewModel.persistDisplayDate(1, Calendar.YEAR)
                hideKeyboard(viewBinding.uiContent)
                setResult(RESULT_OK)
                finish()
            }.onFailure { throwable ->
                if (!handleAuthenticationError(throwable)) showNetworkErrorDialog(::sendForm)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(viewBinding.uiContent)

        // Pairs with the observe call in onResume.
        viewModel.getFeedbackSendResultStream().removeObservers(this)
    }
}
