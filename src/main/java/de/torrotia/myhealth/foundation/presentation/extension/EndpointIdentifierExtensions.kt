/*
 * Resolves an EndpointIdentifier to an Endpoint by passing it to EndpointResolveCommand and
 * returning the result of executeBlocking.
 */
package de.torrotia.myhealth.foundation.presentation.extension

import de.torrotia.appconfiguration.data.model.Endpoint
import de.torrotia.appconfiguration.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.foundation.presentation.command.EndpointResolveCommand

fun EndpointIdentifier.resolve(): Endpoint = EndpointResolveCommand(this).executeBlocking()
