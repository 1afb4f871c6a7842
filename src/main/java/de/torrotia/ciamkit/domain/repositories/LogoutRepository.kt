/*
 * Logs out an account with a client UUID and token, emitting Unit.
 */
package de.torrotia.ciamkit.domain.repositories

import io.reactivex.Single

interface LogoutRepository {
    fun doLogout(clientUuid: String, token: String, accountId: String): Single<Unit>
}
