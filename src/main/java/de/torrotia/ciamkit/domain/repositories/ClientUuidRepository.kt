/*
 * Provides a client UUID asynchronously, plus a nullable writable stored value.
 */
package de.torrotia.ciamkit.domain.repositories

import io.reactivex.Single

interface ClientUuidRepository {

    fun getOrLoadClientUuid(): Single<String>

    var clientUuid: String?
}
