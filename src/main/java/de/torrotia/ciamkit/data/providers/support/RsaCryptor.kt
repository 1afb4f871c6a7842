/*
 * Encrypts and decrypts strings with a 128-bit AES key that is created once, wrapped with an RSA
 * key pair held in the Android key store, and saved Base64-encoded in shared preferences. Every
 * encrypt or decrypt call reads secretKey, which reads encryptedSecretKey (creating and saving the
 * wrapped key on first use) and privateKey (generating the key pair on first use), then unwraps
 * the AES key. The key pair must exist before wrapping, and createEncryptedSecretKey gets it
 * through privateKey, which keeps that order. Cipher text crosses the API as unwrapped Base64 and
 * plain text as UTF-8.
 */
package de.torrotia.ciamkit.data.providers.support

import android.annotation.TargetApi
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal

/**
 * Preference key for the wrapped AES key; whether this entry exists is the only thing that decides
 * if a new AES key is created.
 */
const val PREF_RSA_ENCRYPTION_KEY =
    "UFJFRl9SU0FfRU5DUllQVElPTl9LRVk="

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
internal class RsaCryptor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val configuration: CryptoRsaConfiguration
) : Cryptor() {

    // Creates a random AES key and wraps it with the RSA public key.
    private fun createEncryptedSecretKey(): ByteArray {
        val output = ByteArrayOutputStream()
        val cipher: Cipher = Cipher.getInstance(
            configuration.modes[Algorithm.RSA],
            configuration.provider
        )
        cipher.init(
            Cipher.ENCRYPT_MODE,
            privateKey.certificate.publicKey
        )
        // Sixteen random bytes give a 128-bit AES key.
        val randomKey = ByteArray(16)
        SecureRandom().nextBytes(randomKey)
        val cipherOutputStream = CipherOutputStream(output, cipher)
        cipherOutputStream.write(randomKey)
        // Closing the stream runs the cipher's final step, which writes the wrapped bytes into
        // output; without it output could be empty.
        cipherOutputStream.close()

        return output.toByteArray()
    }

    /**
     * generateKeyPair stores the pair in AndroidKeyStore under configuration.keyAlias, so the
     * returned pair is dropped and privateKey later reads it back by alias.
     */
    private fun generateKey() {
        val generator =
            KeyPairGenerator.getInstance(configuration.algorithm, "AndroidKeyStore")

        val spec: KeyPairGeneratorSpec = KeyPairGeneratorSpec.Builder(context).apply {
            setAlias(configuration.keyAlias)
            setSubject(X500Principal("CN=${configuration.keyAlias}"))
            setSerialNumber(configuration.serialNumber)
            setStartDate(configuration.startDate.time)
            setEndDate(configuration.endDate.time)
            // The pair is marked as requiring encryption at rest only when needsUserChallenge is
            // set.
            if (configuration.needsUserChallenge) {
                setEncryptionRequired()
            }
        }.build()

        generator.initialize(spec)
        generator.generateKeyPair()
    }

    private val encryptedSecretKey: String?
        get() {
            // Only the first call creates and saves a key; apply writes to disk later but updates
            // the in-memory preferences at once, so the getString below already sees the new
            // value.
            if (!sharedPreferences.contains(PREF_RSA_ENCRYPTION_KEY)) {
                val value = createEncryptedSecretKey()
                val preferenceEditor = sharedPreferences.edit()
                preferenceEditor.putString(
                    PREF_RSA_ENCRYPTION_KEY,
                    Base64.encodeToString(value, Base64.NO_WRAP)
                )
                preferenceEditor.apply()
            }
            return sharedPreferences.getString(PREF_RSA_ENCRYPTION_KEY, null)
        }

    private val privateKey: KeyStore.PrivateKeyEntry
        get() {
            // The key pair is generated lazily the first time any caller needs it.
            if (!keyStore.containsAlias(configuration.keyAlias)) {
                generateKey()
            }
            return keyStore.getEntry(configuration.keyAlias, null) as KeyStore.PrivateKeyEntry
        }

    // Unwraps the stored AES key with the RSA private key.
    private val secretKey: Key
        get() {
            val value: ByteArray = Base64.decode(this.encryptedSecretKey, Base64.NO_WRAP)
            val input = ByteArrayInputStream(value)
            val cipher: Cipher = Cipher.getInstance(
                configuration.modes[Algorithm.RSA],
                configuration.provider
            )
            cipher.init(Cipher.DECRYPT_MODE, privateKey.privateKey)
            val cipherInputStream = CipherInputStream(input, cipher)
            // readBytes drains the stream, and the cipher finishes at end of input, giving back
            // the 16 original key bytes.
            val randomKey: ByteArray = cipherInputStream.readBytes()
            return SecretKeySpec(
                randomKey,
                configuration.modes[Algorithm.AES]
            )
        }

    /**
     * Reverses encrypt: Base64 without line breaks, then AES with the unwrapped key through the
     * "BC" provider, then UTF-8.
     */
    override fun decrypt(data: String): String {
        val cipher: Cipher =
            Cipher.getInstance(configuration.modes[Algorithm.AES], "BC")
        cipher.init(
            Cipher.DECRYPT_MODE,
            secretKey
        )
        return String(
            cipher.doFinal(
                Base64.decode(data, Base64.NO_WRAP)
            ),
            Charsets.UTF_8
        )
    }

    /**
     * The key is unwrapped again on every call, and the output is Base64 with no line breaks, so
     * it stays on one line.
     */
    override fun encrypt(data: String): String {
        val cipher: Cipher = Cipher.getInstance(
            configuration.modes[Algorithm.AES],
            "BC"
        )
        cipher.init(
            Cipher.ENCRYPT_MODE,
            secretKey
        )
        return Base64.encodeToString(
            cipher.doFinal(
                data.toByteArray(StandardCharsets.UTF_8)
            ),
            Base64.NO_WRAP
        )
    }

}
