/*
 * Hosts the emergency contact form: it pre-fills the fields from the view model's form data,
 * checks each field through the view model, sends the message and sends each kind of failure to a
 * dialog, a location fix or a permission request. Control starts in onViewCreated, which asks the
 * view model for form data; the callback runs initialiseForm, which wires every listener and fills
 * the fields. Field listeners and transmitMessage all check fields through validate, which hands
 * the one lazily inflated binding to the view model. The insurance number switch and onPause
 * together keep the stored insurance number in step with the field.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.contact.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import de.torrotia.digscore.modules.travel.emergency.entity.EmergencyContact
import de.torrotia.foundation.domain.error.LocationThrowable
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.dialog.EmergencyContactFormErrorDialog
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.dialog.EmergencyContactLocationIssueDialog
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.dialog.EmergencyContactTechnicalIssueDialog
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.dialog.EmergencyContactValidationDialog
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.error.EmergencyContactException
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.model.FormData
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.ui.extension.isFormValid
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.viewmodel.EmergencyContactViewModel
import de.torrotia.mobile.R
import de.torrotia.mobile.core.permission.PermissionResultProcessor
import de.torrotia.mobile.databinding.FragmentEmergencyContactBinding
import de.torrotia.mobile.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.authkit.presentation.extensions.handleAuthenticationError
import de.torrotia.myhealth.authkit.presentation.extensions.getPhoneNumber
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.tracking.presentation.track
import de.torrotia.myhealth.uikit.presentation.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.extensions.applyColor
import de.torrotia.myhealth.uikit.presentation.extensions.hideKeyboard
import de.torrotia.myhealth.uikit.presentation.extensions.openPhoneCallApplication
import de.torrotia.myhealth.uikit.presentation.extensions.showKeyboard
import de.torrotia.myhealth.uikit.presentation.extensions.showNetworkErrorDialog
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.showSafely
import de.torrotia.myhealth.user.common.Email
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EmergencyContactFragment : Fragment(), TextView.OnEditorActionListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Each of these fields gets the editor-action, focus, text-change and delayed-click listeners,
     * and transmitMessage checks each of them again before sending.
     */
    private val formFieldResIds = mutableListOf(
        R.id.uiContactName,
        R.id.uiContactPhoneNumber,
        R.id.uiContactMessage,
        R.id.uiContactEMail,
        R.id.uiContactInsuranceNumber
    )

    /**
     * These ids also appear in formFieldResIds, so each gets a second watcher. That watcher checks
     * the field again only when its text becomes empty, so clearing such a field runs validate
     * twice.
     */
    private val optionalFormFieldResId = mutableListOf(
        R.id.uiContactEMail,
        R.id.uiContactInsuranceNumber
    )

    private val viewModel: EmergencyContactViewModel by viewModels()

    /**
     * Looked up from the hosting context on each access. It is null when the host does not
     * implement Delegate or the fragment is detached, and the safe calls then skip the loading
     * indicator.
     */
    private val delegate: Delegate?
        get() = context as? Delegate

    /**
     * Inflated once per fragment instance from the fragment's layoutInflater and returned by
     * onCreateView, so every method here works on the same view hierarchy.
     */
    internal val viewBinding by lazy { FragmentEmergencyContactBinding.inflate(layoutInflater) }

    private var shouldSendForm = false

    /**
     * Registered while the fragment is being constructed, as the Activity Result API needs before
     * the fragment starts. Results of location fix requests arrive in onResolution.
     */
    private val resolutionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        onResolution(it)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The first access to viewModel here creates it through viewModels(). If no component is
        // set, injection is skipped.
        ConfigurationCenter.component?.inject(viewModel)
    }

    /**
     * The root comes from the lazy binding, not from the passed inflater or container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = viewBinding.root

    /**
     * Runs once form data retrieval ends, on success and on any failure that is not an
     * authentication error. With null data it falls back to a FormData built from the cached user.
     */
    private fun initialiseForm(formData: FormData?) {
        delegate?.onHideLoading()
        initialiseFormFields()

        val data = formData ?: FormData(viewModel.getCachedUser())
        data.user?.let { user ->
            viewBinding.uiContactName.text?.insert(0, user.fullName ?: "")
            viewBinding.uiContactEMail.text?.insert(0, user.emailAddresses[Email.DEFAULT] ?: "")
            user.getPhoneNumber()?.let { viewBinding.uiContactPhoneNumber.text?.insert(0, it) }
        }

        data.insuranceNumber?.let { insuranceNumber ->
            viewBinding.uiContactInsuranceNumber.setText(insuranceNumber)

            // The listener is removed while the stored switch state is applied, so
            // onCheckedChanged does not fire and track a toggle or persist or delete the number.
            // It is put back afterwards.
            viewBinding.uiContactInsuranceNumberSwitch.setOnCheckedChangeListener(null)
            viewBinding.uiContactInsuranceNumberSwitch.isChecked = viewModel.isInsuranceNumberPersisted()
            validate(R.id.uiContactInsuranceNumber)
            viewBinding.uiContactInsuranceNumberSwitch.setOnCheckedChangeListener(this)
        }
    }

    /**
     * The location switch is only tracked here; sendContactMessage reads its state at send time.
     * Turning the insurance switch on stores the field's current text, and turning it off deletes
     * the stored number.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if(button == null) { return }
        when (button.id) {
            R.id.uiContactLocationSwitch -> trackAction(if (isChecked) TrackingIdentifier.Action.Emergency.Contact24HMessageLocationActivate else TrackingIdentifier.Action.Emergency.Contact24HMessageLocationDeactivate)
            R.id.uiContactInsuranceNumberSwitch -> {
                if (isChecked) {
                    trackAction(TrackingIdentifier.Action.Emergency.Contact24HMessageInsuranceActivate)
                    viewModel.persistInsuranceNumber(viewBinding.uiContactInsuranceNumber.text.toString())
                } else {
                    trackAction(TrackingIdentifier.Action.Emergency.Contact24HMessageInsuranceDeactivate)
                    viewModel.deleteInsuranceNumber()
                }
            }
        }
    }

    /**
     * Must run after the view exists, because each field is looked up through view and cast to a
     * non-null EditText.
     */
    private fun initialiseFormFields() {

        viewBinding.uiContactLocationSwitch.setOnCheckedChangeListener(this)

        viewBinding.uiContactInsuranceNumberSwitch.setOnCheckedChangeListener(this)

        formFieldResIds.forEach {
            (view?.findViewById<EditText>(it) as EditText).apply {
                setOnEditorActionListener(this@EmergencyContactFragment)
                onFocusChangeListener = this@EmergencyContactFragment
                addTextChangedListener(object: TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(s: Editable?) {
                        validate(it)
                    }
                })
                // A click shows the keyboard only when the field already has focus; gaining focus
                // shows it through onFocusChange.
                setDelayedClickListener {
                    if (it.hasFocus()) { it.context.showKeyboard() }
                }
            }
        }
        optionalFormFieldResId.forEach {
            (view?.findViewById<EditText>(it) as EditText).apply {
                addTextChangedListener(object: TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(s: Editable?) {
                        s?.let { editable ->
                            if (editable.isEmpty()) {
                                validate(it)
                            }
                        }
                    }
                })
            }
        }

        // Sets Next as the IME action and a plain text class as the raw input type, so the
        // keyboard action from the message field reaches onEditorAction as IME_ACTION_NEXT.
        viewBinding.uiContactMessage.apply {
            imeOptions = EditorInfo.IME_ACTION_NEXT
            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }
    }


    /**
     * Pull-to-refresh gestures are turned off. The widget serves only as a progress indicator
     * through isRefreshing.
     */
    private fun initialiseSwipeRefresh() {
        viewBinding.uiSwipeRefresh.apply {
            isEnabled = false
            applyColor(R.color.petrolblue, R.color.white)
        }
    }

    /**
     * Next checks whichever field sent it. Done is handled only for the insurance number field,
     * which is also checked and closes the keyboard. Returning false lets the default handling,
     * such as moving focus, go on.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        v?.let {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                validate(it.id)
            } else if (actionId == EditorInfo.IME_ACTION_DONE &&
                it.id == R.id.uiContactInsuranceNumber) {
                validate(it.id)
                activity?.apply { hideKeyboard(viewBinding.uiContactMessageLayout) }
            }
        }

        return false
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Validate input
        val editText = v as? EditText

        editText?.apply {
            // Show cursor
            isCursorVisible = hasFocus

            if (hasFocus) {
                context.showKeyboard()
            } else {
                // Losing focus checks the field that was just left.
                validate(id)
            }
        }
    }

    /**
     * Acts only while the insurance switch is on. An empty field deletes the stored number;
     * otherwise the current text is stored, so edits made after switching on are kept.
     */
    override fun onPause() {
        super.onPause()
        if(viewBinding.uiContactInsuranceNumberSwitch.isChecked) {
            val editable = viewBinding.uiContactInsuranceNumber.text
            if(editable != null && editable.isEmpty()) {
                viewModel.deleteInsuranceNumber()
            }
            else {
                viewModel.persistInsuranceNumber(viewBinding.uiContactInsuranceNumber.text.toString())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialiseSwipeRefresh()

        // Loading is shown here and hidden again in initialiseForm. When handleAuthenticationError
        // handles a failure, the form is not set up and the loading indicator stays.
        delegate?.onShowLoading()

        viewModel.retrieveFormData { result ->
            result.trackError()
                .onSuccess { initialiseForm(it) }
                .onFailure { error -> if (!handleAuthenticationError(error)) initialiseForm(null) }
        }
    }

    /**
     * viewModel.validate returns a function that is applied right away to the binding and context.
     * requireContext throws if the fragment is detached.
     */
    private fun validate(viewId: Int) = viewModel.validate(viewId)(viewBinding, requireContext())

    /**
     * Checks all five fields, stops if the binding's isFormValid reports any invalid field, then
     * tracks the send and shows progress. It sends the built contact with the location switch
     * state as a separate flag.
     */
    fun transmitMessage() {
        // Retrigger form validation for all fields that might have been left empty.
        formFieldResIds.forEach {
            validate(it)
        }

        val isFormValid = viewBinding.isFormValid()
        if (isFormValid.not()) { return }

        TrackingIdentifier.Action.Emergency.Contact24HMessageSend.track()

        viewBinding.uiSwipeRefresh.isRefreshing = true
        shouldSendForm = true
        viewModel.sendContactMessage(buildContact(), viewBinding.uiContactLocationSwitch.isChecked) {
            viewBinding.uiSwipeRefresh.isRefreshing = false

            // A null error means success. An EmergencyContactException with any other reason is
            // ignored, and any other throwable shows a network error dialog whose retry calls
            // transmitMessage again.
            if (!handleAuthenticationError(it?.track())) {
                when (val throwable = it) {
                    is LocationThrowable -> onLocationRequestError(throwable)
                    is EmergencyContactException -> {
                        when (throwable.reason) {
                            EmergencyContactException.Reason.FormValidationFailed -> onValidationFailed()
                            EmergencyContactException.Reason.TransmissionFailed -> onTransmissionFailed()
                            EmergencyContactException.Reason.SslHandshakeFailed -> onHandshakeFailed()
                            else -> { /* nothing to do */ }
                        }
                    }
                    null -> onTransmissionSuccess()
                    else -> showNetworkErrorDialog(::transmitMessage)
                }
            }

        }
    }

    /**
     * Any answer from the dialog turns the location switch off, so a SUBMIT answer sends the
     * message again without asking for location.
     */
    fun showNoLocationDialog() {
        TrackingIdentifier.Action.Emergency.LocationFailed.track()
        EmergencyContactLocationIssueDialog().apply {
            lifecycleScope.launch {
                eventProcessor.collectLatest {
                    viewBinding.uiContactLocationSwitch.isChecked = false

                    if (it == AlertDialog.DialogOption.SUBMIT) {
                        transmitMessage()
                    }
                }
            }
        }.show(parentFragmentManager, EmergencyContactLocationIssueDialog::class.java.simpleName)
    }

    /**
     * Reports RESULT_OK to the hosting activity and closes it.
     */
    private fun onTransmissionSuccess() {
        viewBinding.uiSwipeRefresh.isRefreshing = false
        activity?.apply { hideKeyboard(viewBinding.uiContactMessageLayout) }
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * SUBMIT retries the whole send, including checking every field again.
     */
    private fun onTransmissionFailed() {
        EmergencyContactFormErrorDialog().apply {
            lifecycleScope.launch {
                eventProcessor.collectLatest {
                    if (it == AlertDialog.DialogOption.SUBMIT) {
                        transmitMessage()
                    }
                }
            }
        }.showSafely(parentFragmentManager, EmergencyContactFormErrorDialog::class.java.simpleName)
    }

    /**
     * A reason with a resolution starts that resolution and returns. Missing permission is passed
     * to the host activity if it implements PermissionResultProcessor.Delegate, and the method
     * returns either way. Every other case shows the no-location dialog. For example,
     * LocationSettingDisabled with a null resolution falls through to the dialog.
     */
    private fun onLocationRequestError(throwable: LocationThrowable) {
        val reason = throwable.reason
        when (reason) {
            is LocationThrowable.Reason.GooglePlayServicesMissing -> {
                val resolution = reason.resolution
                if (resolution != null) {
                    resolutionLauncher.launch(IntentSenderRequest.Builder(resolution).build())
                    return
                }
            }
            LocationThrowable.Reason.LocationPermissionMissing -> {
                val delegate = activity as? PermissionResultProcessor.Delegate
                delegate?.onRequestPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
                return
            }
            is LocationThrowable.Reason.LocationSettingDisabled -> {
                val resolution = reason.resolution
                if (resolution != null) {
                    resolutionLauncher.launch(IntentSenderRequest.Builder(resolution).build())
                    return
                }
            }
            else -> {

            }
        }
        showNoLocationDialog()
    }

    /**
     * On RESULT_OK the message is sent again with the location switch still on. Any other result
     * shows the no-location dialog, which turns the switch off.
     */
    private fun onResolution(output: ActivityResult) {
        if (output.resultCode == Activity.RESULT_OK) {
            transmitMessage()
        } else {
            showNoLocationDialog()
        }
    }

    private fun onValidationFailed() {
        EmergencyContactValidationDialog()
            .show(parentFragmentManager, EmergencyContactValidationDialog::class.java.simpleName)
    }

    /**
     * SUBMIT opens the phone app with the emergency number from resources.
     */
    private fun onHandshakeFailed() {
        EmergencyContactTechnicalIssueDialog().apply {
            lifecycleScope.launch {
                eventProcessor.collectLatest {
                    if (it == AlertDialog.DialogOption.SUBMIT) {
                        context?.openPhoneCallApplication(getString(R.string.huk_service_emergency_phone_number))
                    }
                }
            }
        }.showSafely(parentFragmentManager, EmergencyContactTechnicalIssueDialog::class.java.simpleName)
    }

    /**
     * location is always null here, because the location choice goes to sendContactMessage as a
     * separate flag. An empty insurance field becomes null; for example "" gives null and "123"
     * stays "123".
     */
    private fun buildContact(): EmergencyContact {
        val contact = EmergencyContact()
        contact.name = viewBinding.uiContactName.text.toString()
        contact.phonenumber = viewBinding.uiContactPhoneNumber.text.toString()
        contact.message = viewBinding.uiContactMessage.text.toString()
        contact.email = viewBinding.uiContactEMail.text.toString()
        contact.subject = getString(R.string.emergency_contact_subject)
        contact.location = null
        contact.insuranceNumber = viewBinding.uiContactInsuranceNumber.text.toString().run {
            when (isEmpty()) {
                true -> null
                false -> this
            }
        }
        return contact
    }

    /**
     * Implemented by the hosting context: onShowLoading is called in onViewCreated and
     * onHideLoading in initialiseForm.
     */
    interface Delegate {
        fun onShowLoading()
        fun onHideLoading()
    }
}
