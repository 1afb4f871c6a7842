/*
 * Maps a contact form field's view id to a function that checks that field's current text and
 * writes the resulting message onto its layout's error. Callers look up the checker by id, then
 * run it with the form binding and a context, which supplies the length limits from integer
 * resources. The form validity check reads only the errors these checkers leave behind, so each
 * field's checker must run before that check reflects the field's input.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.contact.ui.support

import android.content.Context

import androidx.annotation.IdRes

import de.torrotia.mobile.R
import de.torrotia.mobile.databinding.FragmentEmergencyContactBinding
import de.torrotia.myhealth.uikit.presentation.extensions.validateEmail
import de.torrotia.myhealth.uikit.presentation.extensions.validateInsuranceNumber
import de.torrotia.myhealth.uikit.presentation.extensions.validateMessage
import de.torrotia.myhealth.uikit.presentation.extensions.validateName
import de.torrotia.myhealth.uikit.presentation.extensions.validatePhoneNumber

import javax.inject.Inject

class Validator @Inject constructor() {
    
    /**
     * Ids outside the five contact fields get a checker that does nothing, leaving any existing
     * error on the form untouched.
     */
    fun validate(
        @IdRes identifier: Int
    ): (
        binding: FragmentEmergencyContactBinding,
        context: Context
    ) -> Unit = when (identifier) {
        // Email and insurance number are optional (isRequired = false), while message, name and
        // phone are required; only the message uses the multiline length limit.
        R.id.uiContactEMail -> { binding, context ->
            run {
                // Whatever validateEmail returns is assigned directly, so a null or empty result
                // clears a previous error.
                binding.uiContactEMailLayout.error = context
                    .validateEmail(
                        binding.uiContactEMail.text.toString(),
                        maxLength = context.resources.getInteger(R.integer.input_singleline_max_chars),
                        isRequired = false
                    )
            }
        }
        // The insurance number takes its own maximum length resource rather than the single-line
        // limit.
        R.id.uiContactInsuranceNumber -> { binding, context ->
            run {
                binding.uiContactInsuranceNumberLayout.error = context
                    .validateInsuranceNumber(
                        binding.uiContactInsuranceNumber.text.toString(),
                        maxLength = context.resources.getInteger(R.integer.input_insurance_number_max_chars),
                        isRequired = false
                    )
            }
        }
        R.id.uiContactMessage -> { binding, context ->
            run {
                binding.uiContactMessageLayout.error = context
                    .validateMessage(
                        binding.uiContactMessage.text.toString(),
                        maxLength = context.resources.getInteger(R.integer.input_multiline_max_chars),
                        isRequired = true
                    )
            }
        }
        R.id.uiContactName -> { binding, context ->
            run {
                binding.uiContactNameLayout.error = context
                    .validateName(
                        binding.uiContactName.text.toString(),
                        isRequired = true,
                        maxLength = context.resources.getInteger(R.integer.input_singleline_max_chars)
                    )
            }
        }
        R.id.uiContactPhoneNumber -> { binding, context ->
            run {
                binding.uiContactPhoneNumberLayout.error = context
                    .validatePhoneNumber(
                        binding.uiContactPhoneNumber.text.toString(),
                        maxLength = context.resources.getInteger(R.integer.input_singleline_max_chars),
                        isRequired = true
                    )
            }
        }
        else -> { _, _ -> Unit }
    }
    
    
}
