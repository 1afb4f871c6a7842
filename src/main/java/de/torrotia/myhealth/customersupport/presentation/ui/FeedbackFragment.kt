/*
 * Shows a feedback form for one Feedback passed in through the fragment's arguments. newInstance
 * stores the Feedback in the arguments bundle, and the feedback property reads it back on every
 * access. The value is also saved into the instance state and copied back into the arguments when
 * the view is created. A FeedbackFormItemBuilder then turns it into form items that fill the
 * recycler view.
 */
package de.torrotia.myhealth.customersupport.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import de.torrotia.myhealth.customersupport.data.model.Feedback
import de.torrotia.myhealth.customersupport.databinding.FragmentFeedbackBinding
import de.torrotia.myhealth.customersupport.presentation.view.FeedbackRecyclerView
import de.torrotia.myhealth.customersupport.presentation.view.support.FeedbackFormItemBuilder

private const val ARGUMENT_KEY_FEEDBACK = "ARGUMENT_KEY_FEEDBACK"

class FeedbackFragment : Fragment() {

    companion object {
        const val TAG = "FeedbackFragment"

        /**
         * The Feedback is stored as a Parcelable under ARGUMENT_KEY_FEEDBACK, which is the key
         * that both the feedback getter and state saving use.
         */
        internal fun newInstance(feedback: Feedback) = FeedbackFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARGUMENT_KEY_FEEDBACK, feedback)
            }
        }
    }

    private val viewBinding by lazy {
        FragmentFeedbackBinding.inflate(layoutInflater)
    }

    /**
     * Null when there are no arguments or when the stored value is not a Feedback.
     */
    private val feedback: Feedback?
        get() = arguments?.getParcelable(ARGUMENT_KEY_FEEDBACK) as? Feedback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FeedbackRecyclerView = viewBinding.run {
        root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves whatever the arguments currently hold, which may be null.
        outState.putParcelable(ARGUMENT_KEY_FEEDBACK, feedback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restore the feedback saved in onSaveInstanceState into the arguments
        savedInstanceState?.let {
            // If the fragment has no arguments bundle, the restored value is dropped and feedback
            // stays null.
            arguments?.putParcelable(
                ARGUMENT_KEY_FEEDBACK,
                it.getParcelable(ARGUMENT_KEY_FEEDBACK)
            )
        }

        // The builder is handed feedback even when it is null.
        FeedbackFormItemBuilder().let { builder ->
            builder.build(feedback).let {
                viewBinding.uiRecyclerFeedback.build(it)
            }
        }
    }

    fun validate() {
        viewBinding.run {
            // Posting queues validation on the view's message queue, so it runs after work already
            // posted there and not during the caller's frame.
            uiRecyclerFeedback.post {
                uiRecyclerFeedback.validateForm()
            }
        }
    }
}
