/*
 * Shared contract for menu kinds, each carrying its endpoint identifier.
 */
package de.torrotia.myhealth.menu.common

import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier

sealed interface MenuType {
    val endpoint: EndpointIdentifier
}
