/*
 * Turns a Contact into the ordered row models of the contact form. First comes an introduction,
 * then the message text area, then name, email and phone inputs, each prefilled from the contact.
 */
package de.torrotia.myhealth.contact.presentation.provider

import android.view.inputmethod.EditorInfo
import de.torrotia.myhealth.contact.R
import de.torrotia.myhealth.contact.data.model.Contact
import de.torrotia.myhealth.contact.presentation.view.holder.ContactFormIntroductionItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormInputItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormInputType
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormTextAreaItem

class ContactFormItemProvider {

    /**
     * The list is List<Any> because the rows have unrelated types. The text area's limit is passed
     * as an integer resource id, not a number. Only the phone field, which is the last input,
     * passes IME_ACTION_DONE; the others leave out the action argument.
     */
    fun getItems(contactForm: Contact): List<Any> =
        listOf(
            ContactFormIntroductionItem(
                R.string.label_contact_form_introduction_title,
                R.string.label_contact_form_introduction
            ),
            FormTextAreaItem(
                R.string.label_contact_form_message_hint,
                contactForm.message,
                R.integer.form_contact_text_area_max_length
            ),
            FormInputItem(
                R.string.common_hint_name,
                contactForm.name,
                FormInputType.NAME
            ),
            FormInputItem(
                R.string.common_hint_email,
                contactForm.email,
                FormInputType.EMAIL
            ),
            FormInputItem(
                R.string.common_hint_phone,
                contactForm.phoneNumber,
                FormInputType.PHONE,
                EditorInfo.IME_ACTION_DONE
            )
        )
}
