/*
 * Logs a back-training subscription by wrapping the injected user identifier in a ServiceLog and
 * passing it, with the subscription type, to NetworkDataProvider.
 */
package de.torrotia.myhealth.backtraining.data.repository

import de.torrotia.digscore.modules.common.ServiceLog
import de.torrotia.myhealth.backtraining.common.SubscriptionType
import de.torrotia.myhealth.backtraining.data.provider.NetworkDataProvider
import javax.inject.Inject
import javax.inject.Named

class BackTrainingLogRepository @Inject constructor(
    private val networkDataProvider: NetworkDataProvider,
    @Named
    private val serviceLogUserIdentifier: String
) {
    /**
     * A new ServiceLog is built on each call, and any exception from the provider reaches the
     * caller unchanged.
     */
    suspend fun logSubscription(
        type: SubscriptionType,
    ) {
        networkDataProvider.logSubscription(
            serviceLog = ServiceLog(serviceLogUserIdentifier),
            type = type
        )
    }
}
