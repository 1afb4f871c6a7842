/*
 * Turns a support identifier into spannable display text, with a leading margin before its final
 * character and a separate background span on each character.
 */
package de.torrotia.myhealth.customersupport.presentation.ui.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan

import de.torrotia.myhealth.customersupport.R
import de.torrotia.myhealth.customersupport.presentation.view.support.SupportIdentifierBackgroundSpan

// Strips dashes and gives every character of the identifier its own background span.
fun Context.mapSupportIdentifier(identifier: String) =
    SpannableString(identifier.replace("-", "")).apply {
        // Needs at least one character left after removing dashes: with length 0 the range would
        // start at -1, which setSpan rejects.
        setSpan(
            LeadingMarginSpan.Standard(resources.getDimension(R.dimen.spacing_halfbyte).toInt()),
            length - 1,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Each character gets a new span instance, e.g. "AB-12" becomes "AB12" with four spans
        // covering 0–1, 1–2, 2–3 and 3–4.
        0.until(length).forEach { index ->
            setSpan(
                SupportIdentifierBackgroundSpan(this@mapSupportIdentifier),
                index,
                index + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
