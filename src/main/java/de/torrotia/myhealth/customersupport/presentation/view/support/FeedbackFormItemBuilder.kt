/*
 * Builds the fixed, ordered list of rows for the feedback form: a salutation, a message text area,
 * an optional-contact section with name, email and phone inputs, and a privacy footnote. A
 * Feedback passed in pre-fills the message and the three contact fields. Rebuilding from saved
 * input therefore restores what the user typed.
 */
package de.torrotia.myhealth.customersupport.presentation.view.support

import android.view.inputmethod.EditorInfo
import de.torrotia.myhealth.customersupport.R
import de.torrotia.myhealth.customersupport.data.model.Feedback
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormFootnoteItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormInputItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormInputType
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormSalutationItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormSectionItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormTextAreaItem

class FeedbackFormItemBuilder {

    /**
     * A null data leaves every value null and gives an empty form. The list still has seven items
     * in the same order.
     */
    fun build(
        data: Feedback?,
    ) : List<Any> {
        // The IME actions chain the inputs: name and email move to next and phone ends with done,
        // so reordering the inputs means updating these actions. maxLength receives an integer
        // resource ID, not a length.
        return listOf(
            FormSalutationItem(
                title = R.string.label_feedback_form_title,
                description = R.string.label_feedback_form_description
            ),
            FormTextAreaItem(
                hint = R.string.hint_feedback_form_message,
                value = data?.message,
                maxLength = R.integer.form_feedback_text_area_max_length
            ),
            FormSectionItem(
                title = R.string.label_feedback_form_optional_title
            ),
            FormInputItem(
                hint = R.string.hint_feedback_form_name,
                value = data?.name,
                inputType = FormInputType.NAME,
                imeAction = EditorInfo.IME_ACTION_NEXT
            ),
            FormInputItem(
                hint = R.string.hint_feedback_form_email,
                value = data?.email,
                inputType = FormInputType.EMAIL,
                imeAction = EditorInfo.IME_ACTION_NEXT
            ),
            FormInputItem(
                hint = R.string.hint_feedback_form_phone,
                value = data?.phoneNumber,
                inputType = FormInputType.PHONE,
                imeAction = EditorInfo.IME_ACTION_DONE
            ),
            FormFootnoteItem(R.string.label_feedback_privacy_information)
        )
    }

}
