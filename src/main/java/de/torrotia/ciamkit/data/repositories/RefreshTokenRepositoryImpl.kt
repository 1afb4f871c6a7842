package de.torrotia.ciamkit.data.repositories

import de.torrotia.ciamkit.core.di.qualifier.DefaultKeyStoreDataProvider
import de.torrotia.ciamkit.core.di.qualifier.ProtectedKeyStoreDataProvider
import de.torrotia.ciamkit.core.extensions.multiLet
import de.torrotia.ciamkit.core.support.DateSupport
import de.torrotia.ciamkit.data.providers.KeyStoreDataProvider
import de.torrotia.ciamkit.data.providers.SharedPreferencesProvider
import de.torrotia.ciamkit.data.repositories.support.JwtDecoder
import de.torrotia.ciamkit.domain.models.RefreshToken
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository
import de.torrotia.ciamkit.presentation.extensions.reportError
import javax.inject.Inject

/**
 * Repository implementation to handle refresh token / keystore / shared preference.
 *
 * [persistRefreshToken] persists the refresh token into keystore: Refresh token value is saved inside key store, validity meta data is saved into shared preferences.
 * [removeRefreshToken] removes the refresh token from keystore and shared preferences.
 * [isRefreshTokenPersistedKeyStore] - e.G. this function can check if a refresh token was persisted into the key store.
 * [initializeRefreshTokenFromNetwork] initializes a private variable [refreshToken], which can be used as a cache object to avoid accessing key store on each runtime access.
 * [initializeRefreshTokenFromKeystore] loads the refresh token from key store and stores it to [refreshToken] cache object.
 * [refreshToken] value is the cache object for the refresh token.
 */
class RefreshTokenRepositoryImpl @Inject constructor(
    @ProtectedKeyStoreDataProvider private val protectedKeyStoreDataProvider: KeyStoreDataProvider,
    @DefaultKeyStoreDataProvider private val defaultKeyStoreDataProvider: KeyStoreDataProvider,
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val jwtDecoder: JwtDecoder
) : RefreshTokenRepository {

    /**
     * Switches between internal (never changing) key to save simple configurations into shared preferences [useDefaultKey] = true and a key to encrypt data [useDefaultKey] = false.
     */
    override var useDefaultKey: Boolean
        get() = defaultKeyStoreDataProvider.getBoolean(PREF_KEY_USE_DEFAULT_KEY)
        set(value) {
            // The flag is kept in the default key store, so it can be read no matter which
            // provider is selected.
            defaultKeyStoreDataProvider.putBoolean(PREF_KEY_USE_DEFAULT_KEY, value)
        }

    /**
     * Internally used instance of key store provider.
     */
    private val keyStoreDataProvider: KeyStoreDataProvider
        get() = if (useDefaultKey) defaultKeyStoreDataProvider else protectedKeyStoreDataProvider
    /**
     * In-memory cache, null until an initialize method sets it. Only persistRefreshToken writes it
     * to storage.
     */
    override var refreshToken: RefreshToken? = null

    /**
     * The cache is set only when both the stored token and the issued-at date are present. Expiry
     * comes from the token's expires_in claim, not from the stored expires-at date.
     */
    override fun initializeRefreshTokenFromKeystore() {
        multiLet(
            keyStoreDataProvider.getString(PREF_KEY_REFRESH_TOKEN),
            DateSupport.convertUnixDateTimeUtcToTimestampSeconds(sharedPreferencesProvider.getString(PREF_KEY_REFRESH_TOKEN_ISSUED_AT))
        ) { refreshToken, issuedAt ->
            this.refreshToken = RefreshToken(
                value = refreshToken,
                issuedAtInSeconds = issuedAt,
                expiresAtSeconds = issuedAt + (jwtDecoder.load(refreshToken).getLong("expires_in") ?: 0)
            )
        }
    }

    /**
     * For example, issuedAtInSeconds 1000 with expires_in 3600 gives expiresAtSeconds 4600.
     * Without the claim, expiry equals issue time.
     */
    override fun initializeRefreshTokenFromNetwork(token: String, issuedAtInSeconds: Long) {
        val expiresIn = jwtDecoder.load(token).getLong("expires_in") ?: 0
        refreshToken = RefreshToken(
            value = token,
            issuedAtInSeconds = issuedAtInSeconds,
            expiresAtSeconds = issuedAtInSeconds + expiresIn
        )
    }

    /**
     * This method checks if a refresh token was persisted into the key store.
     * Those only contains the value itself.
     */
    override fun isRefreshTokenPersistedKeyStore(): Boolean =
        keyStoreDataProvider.contains(PREF_KEY_REFRESH_TOKEN)

    /**
     * This method checks if a refresh token was persisted into the key store AND if the persisted stored refresh token can still be used as it has not expired yet.
     * Those data contains the data from where a token is still valid, which has to be stored in shared preferences itself.
     */
    override fun isRefreshTokenPersistedKeyStoreValid(): Boolean = try {
        // Valid only when both dates parse, the token exists in the selected key store, and now
        // lies within issuedAt..expiresAt, inclusive at both ends.
        DateSupport.convertUnixDateTimeUtcToTimestampSeconds(sharedPreferencesProvider.getString(PREF_KEY_REFRESH_TOKEN_ISSUED_AT))?.let { issuedAt ->
            DateSupport.convertUnixDateTimeUtcToTimestampSeconds(sharedPreferencesProvider.getString(PREF_KEY_REFRESH_TOKEN_EXPIRES_AT))?.let { expiresAt ->
                keyStoreDataProvider.contains(PREF_KEY_REFRESH_TOKEN) && DateSupport.getCurrentUnixTimestampUtcSeconds() in issuedAt..expiresAt
            }
        } ?: false
    } catch (error: Throwable) {
        // Any failure is reported, then all stored token data is cleared, so the check answers
        // false.
        error.reportError()
        removeRefreshToken()
        false
    }

    /**
     * Persist the [refreshToken] from cache object in key store.
     * Additional metadata will be stored in [sharedPreferencesProvider].
     */
    override fun persistRefreshToken() {
        // Does nothing while the cache is null. The token goes into the currently selected key
        // store. Seconds are multiplied by 1000 for the converter, e.g. 90 becomes 90000.
        refreshToken?.let {
            keyStoreDataProvider.putString(PREF_KEY_REFRESH_TOKEN, it.value)
            sharedPreferencesProvider.putString(
                key = PREF_KEY_REFRESH_TOKEN_ISSUED_AT,
                value = DateSupport.convertCurrentUnixToDateTimeUtc(it.issuedAtInSeconds * 1000)
            )
            sharedPreferencesProvider.putString(
                key = PREF_KEY_REFRESH_TOKEN_EXPIRES_AT,
                value = DateSupport.convertCurrentUnixToDateTimeUtc(it.expiresAtSeconds * 1000)
            )
        }
    }

    /**
     * Removes the [refreshToken] from key store.
     * Removes data from [sharedPreferencesProvider].
     */
    override fun removeRefreshToken() {
        // Both key stores are cleared because useDefaultKey may have changed since the token was
        // written. The in-memory refreshToken is left untouched.
        protectedKeyStoreDataProvider.remove(PREF_KEY_REFRESH_TOKEN)
        defaultKeyStoreDataProvider.remove(PREF_KEY_REFRESH_TOKEN)
        sharedPreferencesProvider.remove(PREF_KEY_REFRESH_TOKEN_ISSUED_AT)
        sharedPreferencesProvider.remove(PREF_KEY_REFRESH_TOKEN_EXPIRES_AT)
    }
}
