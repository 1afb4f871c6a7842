/*
 * Form validators that return a localized error message for the first rule a field breaks, or null
 * when it passes. Each when checks its branches top-down, so the order decides which message wins.
 * Insurance numbers hand their length check to validateMessage.
 */
package de.torrotia.myhealth.uikit.presentation.extensions

import android.content.Context

import androidx.annotation.StringRes

import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.extensions.support.ValidationPatterns

/** Checks for any invalid characters from German E-Mail address patterns */
fun Context.validateEmail(content: String?, maxLength: Int, isRequired:Boolean = false, @StringRes emptyMessage: Int? = null): String? =
        when {
            // Null is an error only when required; otherwise it passes before any length or
            // pattern check.
            content == null -> if (isRequired) getString(emptyMessage ?: R.string.label_error_validation_email_empty) else null
            content.isEmpty() && isRequired -> getString(emptyMessage ?: R.string.label_error_validation_email_empty)
            // Length is checked before format, so a 60-character address with maxLength 50 gets
            // the max-length message with 50 filled in, whatever its shape.
            content.length > maxLength -> String.format(getString(R.string.label_error_validation_content_max_length, maxLength))
            // A double at-sign or a leading dot is rejected even if the EMAIL pattern matches, so
            // a@@b.de gets the generic email message.
            content.isNotEmpty()
                    && (!ValidationPatterns.EMAIL.matcher(content).matches()
                    || content.startsWith(".")
                    || content.contains("@@")) -> getString(R.string.label_error_validation_email)
            // Addresses that pass the syntax checks still fail if they match DE_MAIL or EPOST, and
            // the message names the rejected kind.
            ValidationPatterns.DE_MAIL.matcher(content).matches() ->
                String.format(getString(R.string.label_error_validation_email_forbidden), "DE-MAIL-Adressen")
            ValidationPatterns.EPOST.matcher(content).matches() ->
                String.format(getString(R.string.label_error_validation_email_forbidden), "E-Post-Adressen")
            else -> null
        }

/** Checks the insurance number against its pattern and, if valid, its length */
fun Context.validateInsuranceNumber(content: String, maxLength: Int, isRequired: Boolean = false): String? =
        when {
            // Here the pattern is checked before the length, so an over-long malformed number
            // reports the insurance-number message.
            content.isEmpty() && isRequired -> getString(R.string.label_error_validation_message_empty)
            content.isNotEmpty()
                    && !ValidationPatterns.INSURANCE_NUMBER.matcher(content).matches() ->
                getString(R.string.label_error_validation_insurance_number)
            // content is non-empty here, so validateMessage applies only its length check and
            // reports the char-length message.
            content.isNotEmpty() -> validateMessage(content, maxLength, R.string.label_error_validation_message_empty, isRequired)
            else -> null
        }

/** Checks that a required message is present and does not exceed the maximum length */
fun Context.validateMessage(content: String?, maxLength: Int, @StringRes noContentErrorText: Int = R.string.label_error_validation_message_empty, isRequired: Boolean = false): String? =
        when {
            (content.isNullOrEmpty()) && isRequired -> getString(noContentErrorText)
            // With maxLength 10, an 11-character message yields the char-length message formatted
            // with 10; a null or empty optional message passes.
            content != null && content.length > maxLength -> String.format(getString(R.string.label_error_validation_content_char_length, maxLength))
            else -> null
        }


/** Checks for any invalid characters and conformity to length */
fun Context.validateName(content: String?, isRequired: Boolean, maxLength: Int): String? =
        when {
            // Names get no pattern check; only presence and length are validated.
            content == null -> if (isRequired) getString(R.string.label_error_validation_empty_name) else null
            content.isEmpty() && isRequired -> getString(R.string.label_error_validation_empty_name)
            content.length > maxLength -> String.format(getString(R.string.label_error_validation_content_max_length, maxLength))
            else -> null
        }

/** Checks for any invalid characters from German Phone Number patterns */
fun Context.validatePhoneNumber(content: String?, maxLength: Int, isRequired: Boolean = false, @StringRes emptyMessage: Int? = null): String? =
        when {
            content == null -> if (isRequired) getString(emptyMessage ?: R.string.label_error_validation_phone_empty) else null
            content.isEmpty() && isRequired -> getString(emptyMessage ?: R.string.label_error_validation_phone_empty)
            content.length > maxLength -> String.format(getString(R.string.label_error_validation_content_max_length, maxLength))
            // An empty, non-required number skips the pattern and passes, provided maxLength is
            // not negative.
            content.isNotEmpty()
                    && !ValidationPatterns.PHONE.matcher(content).matches() ->
                getString(R.string.label_error_validation_phone)
            else -> null
        }
