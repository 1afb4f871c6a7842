/*
 * Encrypts and decrypts strings with AES-GCM using a 256-bit key kept in the Android keystore
 * under one alias per purpose. Both public calls get the key through getSecretKey, which generates
 * and stores a fresh key under both aliases whenever the requested alias is missing. The
 * isRetryKeyStoreEntry flag is reset at the start of each public call and allows one
 * delete-and-regenerate attempt when the key is reported as permanently invalidated.
 */
package de.torrotia.ciamkit.data.providers.support

import android.os.Build
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import android.util.Base64
import de.torrotia.ciamkit.data.errors.CryptoFailedThrowable
import de.torrotia.ciamkit.data.errors.DataError
import java.security.Key
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class AesCryptor(private val configuration: CryptoAesConfiguration) : Cryptor() {


    /**
     * Set once an invalidated key has been deleted in the current call, so a second invalidation
     * throws DataError instead of looping.
     */
    private var isRetryKeyStoreEntry = false

    /**
     * The same key is stored under both aliases, so text encrypted with one alias decrypts with
     * the other; only the decrypt entry may carry user-authentication rules.
     */
    private fun generateKeys() {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES)
        keyGenerator.init(256)
        val secretKey = keyGenerator.generateKey()
        persistKeyStoreEntry(KeyProperties.PURPOSE_ENCRYPT, secretKey)
        persistKeyStoreEntry(KeyProperties.PURPOSE_DECRYPT, secretKey)
    }

    private fun getKeyAliasByPurpose(purpose: Int): String {
        return when (purpose) {
            KeyProperties.PURPOSE_ENCRYPT -> {
                configuration.keyAliasEncrypt
            }
            KeyProperties.PURPOSE_DECRYPT -> {
                configuration.keyAliasDecrypt
            }
            else -> {
                // should never be reached. Keys only needed for encryption and decryption
                throw IllegalStateException("Wrong purpose")
            }
        }
    }

    override fun encrypt(data: String): String {
        isRetryKeyStoreEntry = false
        val cipher = Cipher.getInstance(configuration.modes[Cryptor.Algorithm.AES])
        val secretKey = getSecretKey(KeyProperties.PURPOSE_ENCRYPT)
        // No IV is passed, so the cipher supplies one during init, and it can only be read from
        // the cipher after this call.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val initializationVector = getInitializationVector(cipher)
        val encryptedData = getEncryptedData(cipher, data)
        // The delimiter never occurs in Base64 text, so decrypt can split on it to get the IV and
        // the ciphertext back.
        return "$initializationVector${configuration.delimiter}$encryptedData"
    }

    private fun getEncryptedData(cipher: Cipher, data: String): String {
        val dataBytes = data.toByteArray(charset = Charsets.UTF_8)
        val encryptedDataBytes = cipher.doFinal(dataBytes)
        return Base64.encodeToString(encryptedDataBytes, Base64.DEFAULT)
    }


    override fun decrypt(data: String): String {
        isRetryKeyStoreEntry = false
        val parts = data.split(configuration.delimiter)
        val cipher = Cipher.getInstance(configuration.modes[Cryptor.Algorithm.AES])
        val secretKey = getSecretKey(KeyProperties.PURPOSE_DECRYPT)
        // 128 is the GCM tag length in bits; the IV is the text before the first delimiter.
        val spec = GCMParameterSpec(128, getInitializationVector(parts))
        try {
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
        } catch (invalidated: KeyPermanentlyInvalidatedException) {
            if (isRetryKeyStoreEntry) {
                throw DataError(CryptoFailedThrowable(invalidated))
            }
            // Deleting the alias makes getSecretKey generate new keys for the retry.
            keyStore.deleteEntry(getKeyAliasByPurpose(KeyProperties.PURPOSE_DECRYPT))
            isRetryKeyStoreEntry = true
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(KeyProperties.PURPOSE_DECRYPT), spec)
        }
        // Only the last part is taken as ciphertext; doFinal also checks the GCM tag and throws if
        // the data or IV does not match.
        val decodedDecryptedData = Base64.decode(parts.last(), Base64.DEFAULT)
        val decryptedData = cipher.doFinal(decodedDecryptedData)
        // Kotlin's String(ByteArray) decodes as UTF-8, matching the encoding in getEncryptedData.
        return String(decryptedData)
    }

    private fun getInitializationVector(parts: List<String>): ByteArray {
        return Base64.decode(parts.first(), Base64.DEFAULT)
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun getSecretKey(purpose: Int): Key {
        val keyAlias = getKeyAliasByPurpose(purpose)
        try {
            // A missing alias for either purpose regenerates both entries, replacing the key under
            // the other alias too.
            if (!keyStore.containsAlias(keyAlias)) {
                generateKeys()
            }
        } catch (any: Exception) {
            // KeyStore Exception Handling
            throw DataError(CryptoFailedThrowable(any))
        }
        try {
            val entry = keyStore.getEntry(keyAlias, null) as KeyStore.SecretKeyEntry
            return entry.secretKey
        } catch (userNotAuthenticated: KeyPermanentlyInvalidatedException) {
            if (isRetryKeyStoreEntry) {
                throw DataError(CryptoFailedThrowable(userNotAuthenticated))
            }
            // With the alias gone, the recursive call regenerates both keys through generateKeys;
            // the flag limits this to one attempt per public call.
            keyStore.deleteEntry(keyAlias)
            isRetryKeyStoreEntry = true
            // re-generate all secret keys
            return getSecretKey(purpose)
        } catch (any: Throwable) {
            throw DataError(CryptoFailedThrowable(any))
        }
    }

    private fun persistKeyStoreEntry(purpose: Int, secretKey: SecretKey) {
        val keyAlias = getKeyAliasByPurpose(purpose)
        val entry = KeyStore.SecretKeyEntry(secretKey)
        // Each entry is limited to GCM without padding, so the configured AES mode must match.
        val secretKeyBuilder = KeyProtection.Builder(purpose)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        // Only the decrypt entry gets user-authentication rules, so encryption works without the
        // user.
        if (configuration.needsUserChallenge) {
            if (purpose == KeyProperties.PURPOSE_DECRYPT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    secretKeyBuilder.setUnlockedDeviceRequired(true)
                }
                secretKeyBuilder.setUserAuthenticationRequired(true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // From Android 11, the key needs device-credential or strong-biometric
                    // authentication within the last 5 seconds; older versions keep the 5-second
                    // window without choosing the method.
                    secretKeyBuilder.setUserAuthenticationParameters(
                        5,
                        KeyProperties.AUTH_DEVICE_CREDENTIAL or KeyProperties.AUTH_BIOMETRIC_STRONG
                    )
                } else {
                    secretKeyBuilder.setUserAuthenticationValidityDurationSeconds(5)
                }
            }
        }
        keyStore.setEntry(keyAlias, entry, secretKeyBuilder.build())
    }

    private fun getInitializationVector(cipher: Cipher): String {
        return Base64.encodeToString(cipher.iv, Base64.DEFAULT)
    }
}
