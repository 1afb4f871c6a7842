/*
 * Looks up a mandate id asynchronously from partner id, client UUID and access token.
 */
package de.torrotia.ciamkit.domain.repositories

import de.torrotia.ciamkit.data.models.AccessTokenDto
import io.reactivex.Single

interface MandateRepository {
    fun getMandateId(
        partnerId: String,
        clientUuid: String,
        accessToken: AccessTokenDto
    ): Single<String>
}
