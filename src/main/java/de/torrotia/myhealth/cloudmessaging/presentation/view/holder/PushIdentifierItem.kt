/*
 * List item that pairs a display title with the value copied on tap.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.view.holder

data class PushIdentifierItem(val title: String, val value: String)
