/*
 * Hosts the contact form. The activity owns the Contact being edited, hands it to
 * ContactFormFragment, and updates it as the form's input callbacks report changes. onCreate must
 * run first, because it fills contact from saved state or the cached user before the fragment is
 * created with it. The Send toolbar action checks every FormInputType against the current contact,
 * then asks the fragment either to show validation errors or to send. The swipe-refresh view
 * serves only as a spinner, switched by showLoadingIndicator and hideLoadingIndicator.
 */
package de.torrotia.myhealth.contact.presentation.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.authkit.presentation.extensions.getPhoneNumber
import de.torrotia.myhealth.contact.R
import de.torrotia.myhealth.contact.data.model.Contact
import de.torrotia.myhealth.contact.databinding.ActivityContactFormBinding
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.uikit.presentation.extensions.applyColor
import de.torrotia.myhealth.uikit.presentation.extensions.hideKeyboard
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseFragment
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.onHomeItemSelected
import de.torrotia.myhealth.uikit.presentation.extensions.setModalHomeIndicator
import de.torrotia.myhealth.uikit.presentation.extensions.validateEmail
import de.torrotia.myhealth.uikit.presentation.extensions.validateMessage
import de.torrotia.myhealth.uikit.presentation.extensions.validateName
import de.torrotia.myhealth.uikit.presentation.extensions.validatePhoneNumber
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormInputType
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormViewHolderDelegate
import de.torrotia.myhealth.user.common.Email
import de.torrotia.myhealth.user.presentation.command.UserCacheCommand

class ContactFormActivity : AppCompatActivity(), FormViewHolderDelegate, ContactFormFragment.Delegate {

    private val viewBinding: ActivityContactFormBinding by lazy {
        ActivityContactFormBinding.inflate(layoutInflater)
    }
    /**
     * Holds the form's values. It stays null only if onCreate returned early; then every contact?.
     * update below does nothing and every check sees null.
     */
    private var contact: Contact? = null
    /**
     * Looked up by tag on each access. The tag equals the simple class name that
     * initialiseFragment uses. The result is null if no fragment was added.
     */
    private val fragment: ContactFormFragment?
        get() = supportFragmentManager.findFragmentByTag("ContactFormFragment") as? ContactFormFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the prerequisite check fails, onCreate returns before any view or contact is set
        // up.
        if (!checkActivityStartPrerequisites(
                featureId = FeatureIdentifier.Contact.CONTACT
            )
        ) return
        setContentView(viewBinding.root)
        viewBinding.uiSwipeRefreshContactForm.apply {
            applyColor(
                schemeColorRes = R.color.petrolblue,
                backgroundSchemeColorRes = R.color.white
            )
            // Pull-to-refresh is off, so the view only shows a spinner when a loading call sets
            // isRefreshing.
            setEnabled(false)
        }
        // Saved state wins over the user cache so edits survive recreation. With neither, contact
        // starts as an empty form.
        contact = savedInstanceState?.getParcelable(CURRENT_FORM) ?: run {
            UserCacheCommand(action = UserCacheCommand.Action.RETRIEVE).executeBlocking()
                ?.let { user ->
                    Contact(
                        name = user.fullName.orEmpty(),
                        email = user.emailAddresses[Email.DEFAULT],
                        phoneNumber = user.getPhoneNumber()
                    )
                } ?: Contact(name = "", email = null, phoneNumber = null)
        }
        // The fragment receives the contact resolved above, so saved or cached values appear
        // pre-filled.
        initialiseFragment(
            tag = ContactFormFragment::class.java.simpleName,
            containerId = R.id.uiContent,
            addToBackStack = false
        ) {
            ContactFormFragment.newInstance(contactForm = contact)
        }
        trackScreen(
            section = TrackingIdentifier.Section.HUK,
            page = TrackingIdentifier.Page.Contact.Form
        )
        initialiseToolbar(
            toolbar = viewBinding.uiToolbar,
            title = getString(R.string.label_contact_form_toolbar_title)
        )
        setModalHomeIndicator()
        // This callback replaces the default back handling: a back press records the cancel action
        // and closes the activity.
        onBackPressedDispatcher.addCallback(owner = this) {
            trackAction(action = TrackingIdentifier.Action.Contact.MessageCanceled)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_action_send, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onFormInputValueChanged(
        type: FormInputType,
        value: String?
    ) {
        when (type) {
            // A null name or message is stored as "", while email and phone keep null. The
            // null-or-empty checks in validate treat both alike.
            FormInputType.NAME -> contact?.name = value.orEmpty()
            FormInputType.EMAIL -> contact?.email = value
            FormInputType.PHONE -> contact?.phoneNumber = value
            FormInputType.MESSAGE -> contact?.message = value.orEmpty()
            else -> Unit
        }
    }

    override fun onFormTextAreaValueChanged(value: String?) {
        contact?.message = value.orEmpty()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A non-null result from onHomeItemSelected wins. Otherwise only the send action is
        // consumed here and returns true.
        return onHomeItemSelected(item) ?: when (item.itemId) {
            R.id.uiToolbarActionSend -> {
                onSendContactForm().let { true }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the in-progress contact under CURRENT_FORM, which onCreate reads back on
        // recreation.
        outState.putParcelable(CURRENT_FORM, contact)
        super.onSaveInstanceState(outState)
    }

    override fun showLoadingIndicator() {
        viewBinding.uiSwipeRefreshContactForm.isRefreshing = true
    }

    override fun hideLoadingIndicator() {
        viewBinding.uiSwipeRefreshContactForm.isRefreshing = false
    }

    /**
     * Returns an error message, or null when the field is valid. Any type other than these four is
     * always valid.
     */
    override fun validate(formInputType: FormInputType): String? {
        return when (formInputType) {
            FormInputType.NAME -> validateName(
                contact?.name,
                isRequired = true,
                maxLength = resources.getInteger(R.integer.form_contact_input_max_length)
            )
            FormInputType.PHONE -> validatePhoneNumber(
                contact?.phoneNumber,
                maxLength = resources.getInteger(R.integer.form_contact_input_max_length),
                isRequired = contact?.email.isNullOrEmpty(),
                emptyMessage = R.string.label_error_validation_phone_or_email
            )
            FormInputType.EMAIL -> validateEmail(
                contact?.email,
                maxLength = resources.getInteger(R.integer.form_contact_input_max_length),
                isRequired = contact?.phoneNumber.isNullOrEmpty(),
                emptyMessage = R.string.label_error_validation_phone_or_email
            )
            FormInputType.MESSAGE -> validateMessage(
                contact?.message.orEmpty(),
                maxLength = resources.getInteger(R.integer.form_contact_text_area_max_length),
                isRequired = true
            )
            else -> null
        }
    }

    private fun onSendContactForm() {
        hideKeyboard(view = viewBinding.root)
        // Runs validate for every FormInputType value. A single non-null message is enough to
        // block sending.
        val hasError = FormInputType.values().any { formInputType ->
            validate(formInputType) != null
        }
        // If there are errors, the fragment is asked to validate its form; otherwise it is asked
        // to send. If no fragment is found under the tag, nothing happens.
        if (hasError) {
            fragment?.validateContactForm()
        } else {
            fragment?.sendContactForm()
        }
    }

    companion object {
        private const val CURRENT_FORM = "CURRENT_FORM"
    }

}
