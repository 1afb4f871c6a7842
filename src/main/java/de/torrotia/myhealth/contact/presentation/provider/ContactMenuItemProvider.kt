/*
 * Builds the four entries of the contact menu: phone, contact form, feedback and insurance, each
 * identified by its R.id value.
 */
package de.torrotia.myhealth.contact.presentation.provider

import android.content.Context

import de.torrotia.myhealth.contact.R
import de.torrotia.myhealth.contact.presentation.extensions.phoneIcon
import de.torrotia.myhealth.contact.presentation.view.holder.ContactInsuranceItem
import de.torrotia.myhealth.contact.presentation.view.holder.ContactMenuItem
import de.torrotia.myhealth.uikit.presentation.extensions.hasPhoneFeature

class ContactMenuItemProvider {

    /**
     * On the phone row, both the icon and the last argument follow hasPhoneFeature. With the
     * feature the last argument is null; without it, label_contact_insurance_phone is passed. The
     * form and feedback rows share ic_common_email and pass null there.
     */
    fun getItems(context: Context): List<Any> =
        mutableListOf(
            ContactMenuItem(
                R.id.contact_menu_item_phone,
                R.string.label_contact_phone_item_title,
                R.string.label_contact_phone_item_message,
                context.phoneIcon(),
                if (context.hasPhoneFeature()) null else R.string.label_contact_insurance_phone
            ),
            ContactMenuItem(
                R.id.contact_menu_item_form,
                R.string.label_contact_form_item_title,
                R.string.label_contact_form_item_message,
                R.drawable.ic_common_email,
                null
            ),
            ContactMenuItem(
                R.id.contact_menu_item_feedback,
                R.string.label_contact_feedback_item_title,
                R.string.label_contact_feedback_item_message,
                R.drawable.ic_common_email,
                null
            ),
            ContactInsuranceItem(
                R.id.contact_menu_item_insurance
            )
        )
}
