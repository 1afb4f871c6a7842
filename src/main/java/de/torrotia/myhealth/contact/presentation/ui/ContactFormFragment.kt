/*
 * Shows a contact form and sends it on request from the host. newInstance stores an optional
 * Contact in the arguments, onViewCreated builds the form list from it, and the host calls
 * validateContactForm and sendContactForm. A send shows the host's loading indicator, passes the
 * stored Contact to the view model, then finishes the activity with RESULT_OK on success or shows
 * a retry dialog on a failure that isn't an authentication error. onAttach injects the view
 * model's dependencies before any send can run.
 */
package de.torrotia.myhealth.contact.presentation.ui

import android.app.Activity.RESULT_OK
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import de.torrotia.myhealth.authkit.presentation.extensions.handleAuthenticationError
import de.torrotia.myhealth.contact.common.configuration.ConfigurationCenter
import de.torrotia.myhealth.contact.data.model.Contact
import de.torrotia.myhealth.contact.databinding.FragmentContactFormBinding
import de.torrotia.myhealth.contact.presentation.viewmodel.ContactFormViewModel
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Action
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.extensions.showSafely
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Contact form fragment
 * Displays the contact form to the user and sends it
 */
class ContactFormFragment : Fragment() {

    /**
     * Implemented by the host context; if it doesn't implement this, the delegate is null and
     * loading calls are skipped.
     */
    interface Delegate {
        fun showLoadingIndicator()
        fun hideLoadingIndicator()
    }

    /**
     * Inflated once per fragment instance on first access, so onCreateView returns the same root
     * each time.
     */
    private val viewBinding: FragmentContactFormBinding by lazy {
        FragmentContactFormBinding.inflate(layoutInflater)
    }

    private val viewModel: ContactFormViewModel by viewModels()

    private val delegate by lazy {
        // The as? cast yields null instead of throwing when the context lacks Delegate.
        context as? Delegate
    }
    /**
     * Injects internal contact components
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the component is null, nothing is injected into the view model.
        ConfigurationCenter.component?.inject(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when newInstance got no Contact or the fragment was created without arguments.
        viewBinding.uiRecyclerContactForm.build(arguments?.getParcelable(INITIAL_FORM))
    }

    /**
     * Initiates the contact form send process
     */
    fun sendContactForm() {
        trackAction(Action.Contact.Message)

        delegate?.showLoadingIndicator()
        // The loading indicator is hidden first, so it goes away on success and on failure alike.
        viewModel.sendContactForm(arguments?.getParcelable(INITIAL_FORM)) { result ->
            delegate?.hideLoadingIndicator()

            // Close activity on success
            result
                .trackError()
                .onSuccess {
                    activity?.setResult(RESULT_OK)
                    activity?.finish()
                }
                .onFailure {
                    // The auth helper returns true when it handled the error; only otherwise is
                    // the failure tracked and the retry dialog shown.
                    if(!handleAuthenticationError(it)) { //Ensures that Auth errors are handled correctly
                        trackAction(
                            action = Action.Contact.MessageSendFail
                        )
                        showContactFormErrorDialog()
                    }
                }
        }
    }

    /**
     * Validates contact form inputs
     */
    fun validateContactForm() {
        viewBinding.uiRecyclerContactForm.validateForm()
    }

    /**
     * Shows an error dialog which lets the user retry sending the form
     */
    private fun showContactFormErrorDialog() {
        ContactFormErrorDialog().apply {
            lifecycleScope.launch {
                // Each SUBMIT choice re-runs sendContactForm, including tracking and the loading
                // indicator; other options are ignored.
                eventProcessor.collectLatest { selectedOption ->
                    if (selectedOption == AlertDialog.DialogOption.SUBMIT) {
                        sendContactForm()
                    }
                }
            }
        }.showSafely(
            manager = parentFragmentManager,
            tag = "ContactFormErrorDialog"
        )
    }

    companion object {
        /**
         * The same key is used to write and read the Contact.
         */
        private const val INITIAL_FORM = "CURRENT_FORM"

        const val TAG = "ContactFormFragment"

        /**
         * Creates new ContactFormFragment using provided configuration
         * @param contactForm Contact model with values set
         */
        fun newInstance(contactForm: Contact?): ContactFormFragment {
            return ContactFormFragment()
                .apply {
                    // A null Contact is stored as a null entry, which onViewCreated and
                    // sendContactForm read back as null.
                    arguments = bundleOf(INITIAL_FORM to contactForm)
                }

        }
    }
}
