/*
 * Picks the active phone icon when the device reports a phone feature, otherwise the inactive one.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.extensions

import android.content.Context
import de.torrotia.myhealth.uikit.presentation.extensions.hasPhoneFeature

internal fun Context.phoneIcon() = if (hasPhoneFeature()) {
    de.torrotia.mobile.R.drawable.ic_common_phone_active
} else {
    de.torrotia.mobile.R.drawable.ic_common_phone_inactive
}
