/*
 * Contract for parcelable consent models; icon and isExpandable stay mutable while every other
 * property is read-only.
 */
package de.torrotia.myhealth.onboarding.presentation.model

import android.os.Parcelable

internal interface ConsentOnboardingEntity : Parcelable {
    val identifier: String
    val version: String
    val title: String
    val confirmed: Boolean
    val content: String?
    val abstract: String?
    val contentReference: String
    val abstractReference: String
    val defaultValue: Boolean
    var icon: String?
    var isExpandable: Boolean
}
