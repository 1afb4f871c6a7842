/*
 * Holds the identifiers of items to transmit together with a total size.
 */
package de.torrotia.commons.billmanagement.presentation.ui.support

import kotlinx.collections.immutable.ImmutableSet

class TransmissionRequest(
    val identifiers: ImmutableSet<String>,
    val totalSize: Long
)
