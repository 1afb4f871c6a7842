/*
 * Settings for an RSA-based cryptor: key alias, cipher transformation per algorithm, provider
 * name, user-challenge switch and key parameters.
 */
package de.torrotia.ciamkit.data.providers.support

import de.torrotia.ciamkit.data.providers.support.Cryptor.Algorithm
import java.math.BigInteger
import java.util.Calendar

/**
 * Both default dates are read at construction, so the end date falls 30 years after that moment.
 */
data class CryptoRsaConfiguration(val keyAlias: String, val modes: MutableMap<Algorithm, String> = hashMapOf(Pair(Algorithm.RSA, "RSA/ECB/PKCS1Padding"), Pair(Algorithm.AES, "AES/ECB/PKCS7Padding")), val provider: String = "AndroidOpenSSL", val needsUserChallenge: Boolean, val algorithm: String = "RSA", val serialNumber: BigInteger = BigInteger.TEN, val startDate: Calendar = Calendar.getInstance(), val endDate: Calendar = Calendar.getInstance().apply { add(Calendar.YEAR, 30) })
