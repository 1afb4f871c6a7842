/*
 * Holds the endpoint identifier that a link row passes to the delegate when tapped.
 */
package de.torrotia.myhealth.contract.presentation.view.holder

import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier

class WebApplicationLinkItem(val endpointIdentifier: EndpointIdentifier)
