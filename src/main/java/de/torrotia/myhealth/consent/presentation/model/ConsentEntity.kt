/*
 * Defines the parcelable contract shared by consent entities; because it is sealed, its
 * implementations must sit in this package and module.
 */
package de.torrotia.myhealth.consent.presentation.model

import android.os.Parcelable

sealed interface ConsentEntity : Parcelable {

    val identifier: String

    val version: String

    val title: String

    val confirmed: Boolean

    val confirmationDue: Boolean

    val content: String?

    val abstract: String?

    val contentReference: String

    val abstractReference: String

    val defaultValue: Boolean

    /**
     * Unlike the fields above, these three can be reassigned after construction.
     */
    var icon: String?

    var changeButtonText: String?

    var isExpandable: Boolean
}
