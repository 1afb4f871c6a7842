/*
 * Shows an app-rating prompt, but only when the view model reports the display date is reached and
 * display is not suppressed. Choosing positive fades out the options, runs the Play in-app review
 * flow, and falls back to opening the Play Store listing if the request fails. Choosing negative
 * dismisses the dialog and passes a feedback-form intent to the host activity through Delegate.
 * Close, negative and failed launches push the next display date three months out, while a
 * successful flow pushes it one year. The binding is created in onCreate and wired in
 * onViewCreated.
 */
package de.torrotia.myhealth.customersupport.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.play.core.review.ReviewManagerFactory
import de.torrotia.myhealth.customersupport.R
import de.torrotia.myhealth.customersupport.common.ConfigurationCenter
import de.torrotia.myhealth.customersupport.databinding.DialogApplicationReviewBinding
import de.torrotia.myhealth.customersupport.presentation.viewmodel.ApplicationReviewViewModel
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.dialog.support.AlertDialogConfiguration
import de.torrotia.myhealth.uikit.presentation.extensions.crossFade
import de.torrotia.myhealth.uikit.presentation.extensions.openPlayStore
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.setDrawable
import de.torrotia.myhealth.uikit.presentation.extensions.visibilityGone
import java.util.Calendar

class ApplicationReviewDialog : AlertDialog() {

    companion object {

        const val TAG = "ApplicationReviewDialog"

        private const val MESSAGE = "MESSAGE"

        /**
         * The message is kept in the arguments bundle rather than a field, so it survives fragment
         * re-creation.
         */
        fun newInstance(message: String) = ApplicationReviewDialog().apply {
            arguments = Bundle().apply {
                putString(MESSAGE, message)
            }
        }
    }

    /**
     * The host activity must implement this, because onAttach throws IllegalStateException
     * otherwise.
     */
    interface Delegate {
        fun onShowFeedbackForm(intent: Intent)
    }

    internal val viewModel: ApplicationReviewViewModel by viewModels()

    private var customLayoutViewBinding: DialogApplicationReviewBinding? = null

    /**
     * This yields an empty string when there are no arguments or the key is absent.
     */
    private val message: String
        get() = this.arguments?.getString(MESSAGE).orEmpty()

    private fun onNegativeFeedback(view: View) {
        this.dismiss()
        trackAction(TrackingIdentifier.Action.AppReview.Negative)
        viewModel.persistDisplayDate(
            interval = 3,
            unit = Calendar.MONTH
        )
        // The cast relies on onAttach having already rejected hosts that are not Delegate.
        val delegate = context as Delegate
        val intent = Intent(view.context, FeedbackActivity::class.java)
        intent.putExtra(INTENT_EXTRA_FROM_APPLICATION_REVIEW, true)
        delegate.onShowFeedbackForm(intent)
    }

    private fun onPositiveFeedback(view: View) {
        // The binding is null when applyCustomLayout returned no view, and then the click does
        // nothing.
        val binding = this.customLayoutViewBinding ?: return
        val uiContainerApplicationReviewOptions = binding.uiContainerApplicationReviewOptions
        // The review request starts only inside the crossfade callback, after the options have
        // faded to the redirect text.
        uiContainerApplicationReviewOptions.crossFade(binding.uiTextApplicationReviewRedirect) {
            uiContainerApplicationReviewOptions.visibilityGone()
            trackAction(TrackingIdentifier.Action.AppReview.Positive)
            val inAppRequest = ReviewManagerFactory.create(view.context)
            // The listener runs asynchronously, so the fragment may already be detached when it
            // fires.
            inAppRequest.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    try {
                        // requireActivity throws IllegalStateException if the fragment is
                        // detached, and the catch below then stores the three-month date.
                        val flow = inAppRequest.launchReviewFlow(requireActivity(), task.result)
                        flow.addOnFailureListener {
                            viewModel.persistDisplayDate(
                                interval = 3,
                                unit = Calendar.MONTH
                            )
                        }
                        flow.addOnSuccessListener {
                            viewModel.persistDisplayDate(
                                interval = 1,
                                unit = Calendar.YEAR
                            )
                        }
                    } catch (e: IllegalStateException) {
                        viewModel.persistDisplayDate(
                            interval = 3,
                            unit = Calendar.MONTH
                        )
                    }
                } else {
                    // This branch stores no display date, so the next check uses whatever was
                    // stored before.
                    view.context.openPlayStore(view.context.packageName)
                }
                // The dialog is dismissed right after launching the flow, not after the flow
                // completes. The isAdded guard avoids dismissing a fragment that has already been
                // removed.
                if (isAdded) {
                    this.dismiss()
                }
            }
        }
    }

    /**
     * Each toggle writes the checkbox state immediately, independent of how the dialog is later
     * closed.
     */
    private fun onSuppressStateChanged(view: View, isChecked: Boolean) {
        viewModel.persistDisplaySuppress(isChecked)
    }

    override fun onAttach(context: Context) {
        // Injection happens before the view model is queried below, and it is skipped if component
        // is null.
        ConfigurationCenter.component?.inject(this.viewModel)
        super.onAttach(context)
        if (context !is Delegate) {
            throw IllegalStateException("HostActivity has to implement Delegate")
        }
        // Dismissing here skips screen tracking entirely, so nothing is tracked for prompts that
        // are not shown.
        if (viewModel.isDisplaySuppressed() || !viewModel.isDisplayDateReached()) {
            this.dismissAllowingStateLoss()
            return
        }
        trackScreen(
            section = TrackingIdentifier.Section.Services,
            page = TrackingIdentifier.Page.App.Review
        )
    }

    /**
     * Cancel leaves the stored display date and suppression unchanged.
     */
    override fun onButtonCancelClick() {
        // Do nothing
    }

    /**
     * The date is stored even when the binding is null, but tracking then is skipped.
     */
    override fun onButtonSubmitClick() {
        viewModel.persistDisplayDate(
            interval = 3,
            unit = Calendar.MONTH
        )
        val binding = this.customLayoutViewBinding
        if (binding != null) {
            trackAction(
                action = if (binding.uiCheckboxApplicationReviewSuppressOption.isChecked) {
                    TrackingIdentifier.Action.AppReview.CloseSuppress
                } else {
                    TrackingIdentifier.Action.AppReview.Close
                }
            )
        }
        this.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyConfiguration(
            configuration = AlertDialogConfiguration(
                titleRessource = R.string.label_application_review_title,
                message = this.message,
                submitLabel = R.string.common_label_close
            )
        )
        // A null view leaves customLayoutViewBinding null, which makes onViewCreated and
        // onPositiveFeedback return early.
        val view = applyCustomLayout(R.layout.dialog_application_review)
        if (view != null) {
            this.customLayoutViewBinding = DialogApplicationReviewBinding.bind(view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.customLayoutViewBinding ?: return
        binding.uiTextApplicationReviewPositive.also { textView ->
            textView.setDrawable(R.drawable.ic_thumbs_up)
            textView.setDelayedClickListener(this::onPositiveFeedback)
        }
        binding.uiTextApplicationReviewNegative.also { textView ->
            textView.setDrawable(R.drawable.ic_thumbs_down)
            textView.setDelayedClickListener(this::onNegativeFeedback)
        }
        binding.uiCheckboxApplicationReviewSuppressOption.setOnCheckedChangeListener(this::onSuppressStateChanged)
    }
}
