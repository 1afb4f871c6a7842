/*
 * Base for string encrypt and decrypt, giving each instance an Android keystore handle that is
 * loaded when the instance is constructed.
 */
package de.torrotia.ciamkit.data.providers.support

import de.torrotia.ciamkit.data.errors.CryptoFailedThrowable
import de.torrotia.ciamkit.data.errors.DataError
import java.security.KeyStore
import java.security.KeyStoreException

abstract class Cryptor() {

    enum class Algorithm(val value: String) : CharSequence by value {
        RSA("RSA"), AES("AES")
    }

    abstract fun encrypt(data: String): String
    abstract fun decrypt(data: String): String

    protected val keyStore: KeyStore =
            // Get the Android keystore
            try {
                KeyStore.getInstance(KEY_STORE_NAME)
            } catch (kse: KeyStoreException) {
                throw DataError(CryptoFailedThrowable(kse))

            }.apply {
                // The Android keystore is loaded with no input stream; a failed getInstance
                // surfaces as DataError instead of KeyStoreException.
                load(null)
            }
}
