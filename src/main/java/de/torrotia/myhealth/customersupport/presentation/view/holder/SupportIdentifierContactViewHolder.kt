/*
 * Binds the contact button row: its text and spoken description both come from the item's label,
 * and a click records a support-contact tracking action and then opens an email to the item's
 * recipient. The subject carries the support identifier, and the body carries the device, app and
 * user details, all filled in from the item.
 */
package de.torrotia.myhealth.customersupport.presentation.view.holder

import android.view.ViewGroup

import de.torrotia.myhealth.customersupport.R
import de.torrotia.myhealth.customersupport.databinding.ItemSupportIdentifierContactBinding
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.uikit.presentation.extensions.sendEmail
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class SupportIdentifierContactViewHolder(parent: ViewGroup) :
    TypedViewHolder<SupportIdentifierContactItem>(
        R.layout.item_support_identifier_contact, parent
    ) {
    private val viewBinding = ItemSupportIdentifierContactBinding.bind(itemView)

    override fun bind(dataItem: SupportIdentifierContactItem) {
        viewBinding.uiButtonSupportIdentifierContact.text = context.getString(dataItem.label)
        viewBinding.uiButtonSupportIdentifierContact.contentDescription =
            context.getString(dataItem.label)
        // Strings are resolved inside the listener, so they use the context at click time;
        // tracking is called before the email is handed to sendEmail.
        viewBinding.uiButtonSupportIdentifierContact.setDelayedClickListener {
            trackAction(TrackingIdentifier.Action.Support.Contact)

            val emailRecipient = context.getString(dataItem.email)
            val emailSubject = context.getString(
                R.string.label_support_identifier_email_subject, dataItem.supportIdentifier
            )
            // The eight arguments are positional and must stay in the order that the placeholders
            // in the body string expect.
            val emailText = context.getString(
                R.string.label_support_identifier_email_body,
                dataItem.operatingSystem,
                dataItem.osVersion,
                dataItem.deviceName,
                dataItem.appVersion,
                dataItem.supportIdentifier,
                dataItem.userName,
                dataItem.userPhone,
                dataItem.userMail
            )
            context.sendEmail(emailRecipient, emailSubject, emailText)
        }
    }

    override fun recycleView() {}
}
