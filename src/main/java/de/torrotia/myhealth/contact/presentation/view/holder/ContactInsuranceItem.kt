/*
 * Insurance row data; identifier is sent to Delegate when the row's link is touched.
 */
package de.torrotia.myhealth.contact.presentation.view.holder

internal data class ContactInsuranceItem(
    val identifier: Int
)
