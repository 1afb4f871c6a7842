/*
 * Keeps one flag in the default key store provider recording whether the user was already asked
 * for a biometric link token. Reads and writes go straight to that provider, with no in-memory
 * copy held here.
 */
package de.torrotia.ciamkit.data.repositories

import de.torrotia.ciamkit.core.di.qualifier.DefaultKeyStoreDataProvider
import de.torrotia.ciamkit.data.providers.KeyStoreDataProvider
import de.torrotia.ciamkit.domain.repositories.LinkRepository
import javax.inject.Inject

const val PREF_KEY_BIOMETRIC_LINK_CHALLENGE_STATUS = "PREF_KEY_BIOMETRIC_LINK_CHALLENGE_STATUS"

class LinkRepositoryImpl @Inject constructor(
    @DefaultKeyStoreDataProvider
    private val keyStoreDataProvider: KeyStoreDataProvider
): LinkRepository {

    override fun isAlreadyAskedForLinkToken(): Boolean {
        return keyStoreDataProvider.getBoolean(PREF_KEY_BIOMETRIC_LINK_CHALLENGE_STATUS)
    }

    override fun setAlreadyAskedForLinkToken(value: Boolean) {
        keyStoreDataProvider.putBoolean(PREF_KEY_BIOMETRIC_LINK_CHALLENGE_STATUS, value)
    }
}
