/*
 * Creates and checks PKCE code verifiers and derives SHA-256 challenges from them. All limits, the
 * allowed-character pattern and the Base64 flags come from the injected CodeVerifierDto.
 * getCodeChallenge validates a verifier before hashing it, and its failures come out as DataError.
 */
package de.torrotia.ciamkit.data.providers

import android.util.Base64

import de.torrotia.ciamkit.data.errors.CodeChallengeCreateFailedThrowable
import de.torrotia.ciamkit.data.errors.CodeVerifierCreateFailedThrowable
import de.torrotia.ciamkit.data.errors.DataError
import de.torrotia.ciamkit.data.models.CodeVerifierDto

import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

import javax.inject.Inject

class CodeVerifierProvider @Inject internal constructor(
    private val codeVerifierConfiguration: CodeVerifierDto
) {

    /**
     * Throws IllegalStateException for the first rule that fails, checked in this order: too
     * short, too long, then any character outside the configured pattern.
     */
    private fun checkCodeVerifier(codeVerifier: String) = when {
        codeVerifier.length < codeVerifierConfiguration.minLength -> throw IllegalStateException(
            "codeVerifier length is shorter than allowed by the PKCE specification\""
        )

        codeVerifier.length > codeVerifierConfiguration.maxLength -> throw IllegalStateException(
            "codeVerifier length is longer than allowed by the PKCE specification"
        )

        !codeVerifierConfiguration.regex.matcher(codeVerifier).matches()
        -> throw IllegalStateException("codeVerifier string contains illegal characters")

        else -> Unit
    }

    /**
     * Calls getInstance only to prove that SHA-256 is available, then returns the configured
     * method value and discards the digest object.
     */
    val challengeMethod get() = try {
        MessageDigest.getInstance("SHA-256")
        codeVerifierConfiguration.method.sha256
    } catch (e: NoSuchAlgorithmException) {
        throw DataError(NoSuchAlgorithmException(), "SHA-256 not supported")
    }

    fun getCodeChallenge(codeVerifier: String) = try {
        checkCodeVerifier(codeVerifier)
        val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
        // ISO_8859_1 turns each character into exactly one byte before hashing.
        val bytes = codeVerifier.toByteArray(charset("ISO_8859_1"))
        digest.update(bytes)
        val digestBytes = digest.digest()
        // SHA-256 always gives 32 bytes, so the length depends only on encodeSettings, for example
        // 43 characters without padding or 44 with it.
        Base64.encodeToString(digestBytes, codeVerifierConfiguration.encodeSettings)
    } catch (e: NoSuchAlgorithmException) {
        throw DataError(NoSuchAlgorithmException(), "SHA-256 not supported")
    } catch (e: UnsupportedEncodingException) {
        throw DataError(
            CodeChallengeCreateFailedThrowable(),
            "ISO_8859_1 encoding not supported"
        )
    } catch (e: IllegalStateException) {
        val message = e.message
        throw DataError(CodeVerifierCreateFailedThrowable(), message)
    }

    /**
     * Unlike getCodeChallenge, this method lets an IllegalStateException for an out-of-range
     * entropy byte count propagate unwrapped. The random bytes come from entropySource, which
     * callers can replace.
     */
    fun getRandomCodeVerifier(entropySource: SecureRandom = SecureRandom()): String {
        when {
            codeVerifierConfiguration.entropy < codeVerifierConfiguration.minEntropyLength ->
                throw IllegalStateException("entropyBytes is less than the minimum permitted")

            codeVerifierConfiguration.entropy > codeVerifierConfiguration.maxEntropyLength ->
                throw IllegalStateException("entropyBytes is greater than the maximum permitted")
        }

        val randomBytes = ByteArray(codeVerifierConfiguration.entropy)

        entropySource.nextBytes(randomBytes)
        return Base64.encodeToString(randomBytes, codeVerifierConfiguration.encodeSettings)
    }
}
