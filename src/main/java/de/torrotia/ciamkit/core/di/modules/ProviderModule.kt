/*
 * Supplies two KeyStoreDataProvider bindings over the same preferences, told apart by qualifiers
 * and by the AES cryptor each wraps. The cryptor's key aliases come from the clientId and from
 * whether user authentication is required.
 */
package de.torrotia.ciamkit.core.di.modules

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import de.torrotia.ciamkit.core.di.qualifier.DefaultKeyStoreDataProvider
import de.torrotia.ciamkit.core.di.qualifier.ProtectedKeyStoreDataProvider
import de.torrotia.ciamkit.data.providers.KeyStoreDataProvider
import de.torrotia.ciamkit.data.providers.support.AesCryptor
import de.torrotia.ciamkit.data.providers.support.CryptoAesConfiguration
import de.torrotia.ciamkit.data.providers.support.Cryptor
import de.torrotia.ciamkit.domain.models.Configuration

@Module
class ProviderModule {

    private fun getCryptor(
        context: Context,
        sharedPreferences: SharedPreferences,
        configuration: Configuration,
        needsUserChallenge: Boolean
    ): Cryptor {
        // For clientId "app" the aliases are "EncryptappKey"/"DecryptappKey", or
        // "EncryptappProtectedKey"/"DecryptappProtectedKey" when protected. The two providers, and
        // clients with different ids, therefore use different aliases.
        val encryptionAlias = "Encrypt" + getKeyAlias(configuration, needsUserChallenge)
        val decryptionAlias = "Decrypt" + getKeyAlias(configuration, needsUserChallenge)

        val aesConfig = CryptoAesConfiguration(
            keyAliasEncrypt = encryptionAlias,
            keyAliasDecrypt = decryptionAlias,
            needsUserChallenge = needsUserChallenge
        )
        return AesCryptor(aesConfig)
    }

    private fun getKeyAlias(configuration: Configuration, needsUserChallenge: Boolean): String =
        when (needsUserChallenge) {
            true -> {
                configuration.clientId + "ProtectedKey"
            }
            false -> {
                configuration.clientId + "Key"
            }
        }

    /**
     * Unscoped: each injection builds a new provider and cryptor, with the same aliases each time.
     */
    @Provides
    @DefaultKeyStoreDataProvider
    fun provideKeyStoreProvider(
        context: Context,
        sharedPreferences: SharedPreferences,
        configuration: Configuration
    ): KeyStoreDataProvider = KeyStoreDataProvider(
        sharedPreferences,
        getCryptor(context, sharedPreferences, configuration, false)
    )

    /**
     * Identical to the default provider except that needsUserChallenge is true, giving the
     * "ProtectedKey" aliases.
     */
    @Provides
    @ProtectedKeyStoreDataProvider
    fun provideProtectedKeyStoreProvider(
        context: Context,
        sharedPreferences: SharedPreferences,
        configuration: Configuration
    ): KeyStoreDataProvider = KeyStoreDataProvider(
        sharedPreferences,
        getCryptor(context, sharedPreferences, configuration, true)
    )

}
