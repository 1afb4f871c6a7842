/*
 * Exposes PKCE code verifier limits, entropy settings and challenge method names as one injectable
 * object.
 */
package de.torrotia.ciamkit.data.models

import java.util.regex.Pattern

import javax.inject.Inject

class CodeVerifierDto @Inject constructor() {

    /**
     * Accepts 43 to 128 characters of letters, digits and - . _ ~, matching minLength and
     * maxLength.
     */
    val regex: Pattern = Pattern.compile("^[0-9a-zA-Z\\-\\.\\_\\~]{43,128}$")
    val minLength = MIN_CODE_VERIFIER_LENGTH
    val maxLength = MAX_CODE_VERIFIER_LENGTH
    val entropy = DEFAULT_CODE_VERIFIER_ENTROPY
    val minEntropyLength = MIN_CODE_VERIFIER_ENTROPY
    val maxEntropyLength = MAX_CODE_VERIFIER_ENTROPY
    val encodeSettings = PKCE_BASE64_ENCODE_SETTINGS
    val method: Method = Method()

    inner class Method {
        val sha256 = CODE_CHALLENGE_METHOD_S256
        val plain = CODE_CHALLENGE_METHOD_PLAIN
    }
}
