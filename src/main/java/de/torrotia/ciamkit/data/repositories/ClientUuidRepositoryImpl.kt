/*
 * Supplies a client UUID by trying an in-memory copy, then the key store, then a registration
 * request carrying a device fingerprint and the configured application id. Each source emits at
 * most one value; concat starts the next source only when the previous one completes empty, and
 * firstOrError keeps the first value, so later sources don't run once one emits. Values from the
 * key store or network are cached in clientUuid, and network values are also saved to the key
 * store. The device fingerprint is a random UUID kept in the key store.
 */
package de.torrotia.ciamkit.data.repositories

import de.torrotia.ciamkit.core.di.qualifier.DefaultKeyStoreDataProvider
import de.torrotia.ciamkit.data.errors.ConfigurationMissingError
import de.torrotia.ciamkit.data.errors.DataError
import de.torrotia.ciamkit.data.models.ClientUuidRequestBodyDto
import de.torrotia.ciamkit.data.providers.KeyStoreDataProvider
import de.torrotia.ciamkit.data.providers.NetworkDataProvider
import de.torrotia.ciamkit.data.repositories.support.ResponseErrorMapper
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.repositories.ClientUuidRepository
import de.torrotia.ciamkit.presentation.extensions.reportError
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject

const val PREF_KEY_CLIENT_UUID = "PREF_KEY_CLIENT_UUID"
const val PREF_KEY_DEVICE_FINGERPRINT = "PREF_KEY_DEVICE_FINGERPRINT"

class ClientUuidRepositoryImpl @Inject constructor(
    private val networkDataProvider: NetworkDataProvider,
    private val responseErrorMapper: ResponseErrorMapper,
    @DefaultKeyStoreDataProvider
    private val keyStoreDataProvider: KeyStoreDataProvider
) : ClientUuidRepository {


    /**
     * Null until some source yields a UUID.
     */
    override var clientUuid: String? = null

    private fun getClientUuidFromKeyStore(): Observable<String> {
        return Observable.create {
            try {
                // A missing entry emits nothing, so concat moves on to the network.
                keyStoreDataProvider.getString(PREF_KEY_CLIENT_UUID)?.let { clientUuid ->
                    this.clientUuid = clientUuid
                    it.onNext(clientUuid)
                }
            } catch (ex: Exception) {
                ex.reportError()
                // The unreadable entry is removed and the source still completes empty, so
                // registration runs instead.
                keyStoreDataProvider.remove(PREF_KEY_CLIENT_UUID)
            }
            it.onComplete()
        }
    }

    private fun getClientUuidFromMemory(): Observable<String> {
        return Observable.create {
            clientUuid?.also { clientUuid -> it.onNext(clientUuid) }
            it.onComplete()
        }
    }

    private fun getClientUuidFromNetwork(): Observable<String> {
        // These arguments are evaluated when getOrLoadClientUuid builds the chain, so the
        // configuration is read and a fingerprint obtained even when memory answers; with no
        // configuration the result is a DataError wrapping ConfigurationMissingError and no
        // request is built.
        return ConfigurationCenter.configuration?.let { configuration ->
            networkDataProvider.postRegisterClientUuid(
                configuration.registrationUri,
                ClientUuidRequestBodyDto(getDeviceFingerprint(), configuration.applicationId)
            ).flatMapObservable { response ->
                response.body()?.let { body ->
                    clientUuid = body.clientUuid
                    // Saved so a later process finds the UUID in the key store without registering
                    // again.
                    keyStoreDataProvider.putString(
                        PREF_KEY_CLIENT_UUID,
                        body.clientUuid
                    )
                    // A response without body becomes an error mapped from its HTTP status;
                    // onErrorResumeNext wraps that and any request error in DataError.
                    Observable.just(body.clientUuid)
                } ?: Observable.error(responseErrorMapper.mapHttpStatusCodeToError(response.code()))
            }.onErrorResumeNext { error: Throwable ->
                Observable.error(DataError(error))
            }
        } ?: Observable.error(DataError(cause = ConfigurationMissingError()))
    }

    private fun getDeviceFingerprint(): String {

        fun generateDeviceFingerprint(): String {
            return UUID.randomUUID().toString().also { randomFingerprint ->
                keyStoreDataProvider.putString(
                    PREF_KEY_DEVICE_FINGERPRINT,
                    randomFingerprint
                )
            }
        }

        // Falls back to an unsaved random value when nothing can be read.
        fun getFingerprintFromKeyStoreOrGenerateNewRandom(): String {
            try {
                keyStoreDataProvider.getString(PREF_KEY_DEVICE_FINGERPRINT)
                    ?.also { localFingerprint ->
                        return localFingerprint
                    }
                return UUID.randomUUID().toString()
            } catch (ex: Exception) {
                // After a read failure the entry is rewritten with a new UUID and read back; a
                // null read-back yields an unsaved UUID.
                ex.reportError()
                keyStoreDataProvider.remove(PREF_KEY_DEVICE_FINGERPRINT)
                generateDeviceFingerprint()
                return keyStoreDataProvider.getString(PREF_KEY_DEVICE_FINGERPRINT)
                    ?: UUID.randomUUID().toString()
            }
        }

        // Saving a fingerprint first means a first call returns the same value it stored.
        if (!keyStoreDataProvider.contains(PREF_KEY_DEVICE_FINGERPRINT))
            generateDeviceFingerprint()
        return getFingerprintFromKeyStoreOrGenerateNewRandom()
    }

    // Memory first, then the key store, then registration over the network.
    override fun getOrLoadClientUuid(): Single<String> {
        // The network source ends with a value or a DataError, so firstOrError reports no element
        // only if it were somehow empty.
        return Observable.concat(
            getClientUuidFromMemory(),
            getClientUuidFromKeyStore(),
            getClientUuidFromNetwork()
        ).firstOrError()
    }
}
