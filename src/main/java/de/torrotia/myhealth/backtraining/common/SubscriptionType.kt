/*
 * Maps each subscription request kind to its wire value and the back-training endpoint it targets.
 */
package de.torrotia.myhealth.backtraining.common

import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier

/**
 * The value string and endpoint identifier travel together, so picking a constant fixes both parts
 * of the request.
 */
enum class SubscriptionType(val value: String, val endpointIdentifier: EndpointIdentifier.BackTraining) {

    INIT("initial", EndpointIdentifier.BackTraining.SUBSCRIPTION_INIT),
    RENEW("renew", EndpointIdentifier.BackTraining.SUBSCRIPTION_RENEW)

}
