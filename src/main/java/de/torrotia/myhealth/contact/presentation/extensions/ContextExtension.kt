/*
 * Context helpers for contact screens: one resolves the homepage URL from the app configuration,
 * the other picks a phone icon by device capability.
 */
package de.torrotia.myhealth.contact.presentation.extensions

import android.content.Context

import androidx.annotation.DrawableRes

import de.torrotia.myhealth.contact.R
import de.torrotia.myhealth.foundation.presentation.extension.getApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.extensions.hasPhoneFeature

fun Context.getContactHomepageUrl(): String? {
    val applicationDelegate = getApplicationDelegate() ?: return null
    // Any exception from reading foundationComponent goes to trackError and becomes null, and so
    // does any missing link down to the HOMEPAGE endpoint.
    return runCatching {
        applicationDelegate.foundationComponent
    }.trackError().getOrNull()?.hukFoundation?.appConfiguration?.getEndpointOrNull(
        EndpointIdentifier.HUK.HOMEPAGE
    )?.url
}

@DrawableRes
fun Context.phoneIcon(): Int {
    val active =
        hasPhoneFeature()
    return if (active) R.drawable.ic_common_phone_active else R.drawable.ic_common_phone_inactive
}
