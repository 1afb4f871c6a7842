/*
 * Defines the PKCE length, entropy, encoding and challenge method constants read by
 * CodeVerifierDto; JvmName fixes the facade class name for Java.
 */
@file:JvmName("CodeVerifierDtoKt")

package de.torrotia.ciamkit.data.models

internal const val MIN_CODE_VERIFIER_LENGTH = 43
internal const val MAX_CODE_VERIFIER_LENGTH = 128
internal const val MIN_CODE_VERIFIER_ENTROPY = 32
internal const val MAX_CODE_VERIFIER_ENTROPY = 96
internal const val DEFAULT_CODE_VERIFIER_ENTROPY = 64
internal const val PKCE_BASE64_ENCODE_SETTINGS = 11
internal const val CODE_CHALLENGE_METHOD_S256 = "S256"
internal const val CODE_CHALLENGE_METHOD_PLAIN = "plain"
