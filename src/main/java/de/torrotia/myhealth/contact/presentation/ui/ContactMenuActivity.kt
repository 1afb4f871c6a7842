/*
 * Hosts the contact menu screen and carries out what each menu entry asks for. Once the start
 * prerequisites pass, it sets the layout, records the screen view, sets up the toolbar and adds
 * ContactMenuFragment into the content container. As the menu's delegate, it routes each tapped
 * item id to one of four actions: a phone call, the contact form, the feedback feature or the
 * insurance website. The form and feedback screens are started through result launchers held as
 * fields. An OK result from either one shows a ContactSuccessDialog.
 */
package de.torrotia.myhealth.contact.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.contact.R
import de.torrotia.myhealth.contact.databinding.ActivityContactMenuBinding
import de.torrotia.myhealth.contact.presentation.dialog.ContactSuccessDialog
import de.torrotia.myhealth.contact.presentation.extensions.getContactHomepageUrl
import de.torrotia.myhealth.contact.presentation.view.ContactMenuRecyclerView
import de.torrotia.myhealth.foundation.presentation.decorator.UrlDecorator
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.delegate.support.Feature
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.onHomeItemSelected
import de.torrotia.myhealth.uikit.presentation.extensions.openBrowser
import de.torrotia.myhealth.uikit.presentation.extensions.openPhoneCallApplication

class ContactMenuActivity : AppCompatActivity(), ContactMenuRecyclerView.Delegate {

    /**
     * Resolved on first use by casting the application object, so that access throws
     * ClassCastException if the application does not implement ApplicationDelegate.
     */
    private val applicationDelegate: ApplicationDelegate by lazy { application as ApplicationDelegate }
    /**
     * Inflated on first access, which happens in onCreate once layoutInflater is available, and
     * reused afterwards.
     */
    private val viewBinding by lazy { ActivityContactMenuBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When prerequisites fail, onCreate returns before any content, tracking, toolbar or
        // fragment is set up.
        val prerequisitesFulfilled = checkActivityStartPrerequisites()
        if (!prerequisitesFulfilled) return

        setContentView(viewBinding.root)

        trackScreen(TrackingIdentifier.Section.HUK, TrackingIdentifier.Page.Contact.Menu)

        initialiseToolbar(viewBinding.uiToolbar, getString(R.string.label_contact_title))

        // The fragment is added under its TAG into the uiContent container of the inflated layout.
        supportFragmentManager.commit {
            add(R.id.uiContent, ContactMenuFragment(), ContactMenuFragment.TAG)
        }
    }

    /// Result Launchers
    /// ------------------------------------------------------------------------------------------------------------------------------------------------

    private val feedbackResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only a title is passed here, so the success dialog after feedback has no message.
        onFormTransmissionSuccess(resultCode = it.resultCode, successTitle = R.string.label_contact_form_feedback_success)
    }

    /**
     * Registered during construction, like the feedback launcher, because the Activity Result API
     * requires registration before the activity reaches STARTED.
     */
    private val contactResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The contact form result shows both a dialog title and a message.
        onFormTransmissionSuccess(resultCode = it.resultCode, R.string.label_contact_form_dialog_title, R.string.label_contact_form_dialog_message)
    }

    /**
     * The title goes to the dialog as a resource id, while the optional message is resolved to
     * text here; a null message stays null.
     */
    private fun onFormTransmissionSuccess(resultCode: Int, @StringRes successTitle: Int, @StringRes successMessage: Int? = null) {
        // Any other result, such as RESULT_CANCELED when the user leaves the screen, shows no
        // dialog.
        if (resultCode != Activity.RESULT_OK) return

        ContactSuccessDialog
            .newInstance(
                title = successTitle,
                message = successMessage?.let { getString(it) }
            )
            .show(supportFragmentManager, "ContactSuccessDialog")
    }

    /// ------------------------------------------------------------------------------------------------------------------------------------------------

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // When onHomeItemSelected returns null, the item was not handled there and goes to the
        // default handling.
        return onHomeItemSelected(item) ?: super.onOptionsItemSelected(item)
    }

    /**
     * Ids matched by none of the branches fall through the when without any effect.
     */
    override fun onTouchMenuItem(context: Context, identifier: Int) {
        when (identifier) {
            /* MENU_ITEM_PHONE */ R.id.contact_menu_item_phone -> {
                // The call action is tracked before the phone application is opened.
                TrackingIdentifier.Action.Contact.CallNow.track()

                val number = getString(R.string.label_contact_insurance_phone)

                context.openPhoneCallApplication(number)
            }
            /* MENU_ITEM_FORM */ R.id.contact_menu_item_form -> {
                val intent = Intent(context, ContactFormActivity::class.java)
                // The form's result comes back through contactResultLauncher, which shows the
                // success dialog only on RESULT_OK.
                contactResultLauncher.launch(intent)
            }
            /* MENU_ITEM_FEEDBACK */ R.id.contact_menu_item_feedback -> {
                // The feature carries a callback, so the feedback intent is launched through
                // feedbackResultLauncher and its result returns to this activity.
                applicationDelegate.navigateTo(context, Feature.Feedback { intent -> feedbackResultLauncher.launch(intent) })
            }
            /* MENU_ITEM_INSURANCE */ R.id.contact_menu_item_insurance -> {
                // If no homepage URL is available, nothing is tracked and no browser is opened.
                getContactHomepageUrl()?.let { url ->
                    trackAction(TrackingIdentifier.Action.Contact.OpenInsuranceWebsite)

                    val urlTracking = "ID"

                    // A tracking query parameter is appended to the URL before it is handed to the
                    // browser.
                    val urlWithTracking = UrlDecorator.appendTrackingQueryParam(url, "ID", urlTracking)

                    openBrowser(urlWithTracking)
                }
            }
        }
    }
}
