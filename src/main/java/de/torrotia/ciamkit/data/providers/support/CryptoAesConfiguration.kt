/*
 * Settings for AesCryptor: keystore alias per purpose, AES transformation, user-challenge switch
 * and the IV/ciphertext delimiter.
 */
package de.torrotia.ciamkit.data.providers.support

import de.torrotia.ciamkit.data.providers.support.Cryptor.Algorithm

data class CryptoAesConfiguration(val keyAliasDecrypt: String, val keyAliasEncrypt: String, val modes: MutableMap<Algorithm, String> = hashMapOf(Pair(Algorithm.AES, "AES/GCM/NoPadding")), val needsUserChallenge: Boolean, val delimiter: String = "[")
