/*
 * Decodes a JWT's payload segment into a JSONObject and offers lookups of its claims. load must
 * run first: it sets parsedToken, which every getter reads, and until then getters yield null or
 * an empty list. load returns this, so load(token).getString(key) chains.
 */
package de.torrotia.ciamkit.data.repositories.support

import android.util.Base64

import de.torrotia.ciamkit.core.extensions.getJSONArrayOptional
import de.torrotia.ciamkit.core.extensions.getLongOptional
import de.torrotia.ciamkit.core.extensions.getStringOptional
import de.torrotia.ciamkit.data.errors.DataError
import de.torrotia.ciamkit.data.errors.TokenDecodingFailedThrowable

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class JwtDecoder @Inject constructor() {

    private var decodedToken: String? = null
    var parsedToken: JSONObject? = null
        private set

    /**
     * Result is empty when no token is loaded or getJSONArrayOptional gives null.
     */
    fun <T> getArray(key: String): List<T> {
        val list = mutableListOf<T>()

        parsedToken?.getJSONArrayOptional(key)?.let {
            for (i in 0 until it.length()) {
                it.get(i)?.let { value -> list.add(value as T) }
            }
        }

        return list
    }

    fun getLong(key: String): Long? {
        return parsedToken?.getLongOptional(key)
    }

    fun getString(key: String): String? {
        return parsedToken?.getStringOptional(key)
    }

    /**
     * The greedy regex captures the text between the last two dots: for a.b.c that is b. Without
     * two dots nothing matches and parsedToken keeps its earlier value.
     */
    fun load(token: String): JwtDecoder {
        // The payload is the middle, Base64URL-encoded segment of the token.
        Regex("^.*\\.(.*)\\..*$").find(token)?.groupValues?.last()?.let { validBase64 ->
            val decodedString =
                String(Base64.decode(validBase64, Base64.NO_WRAP or Base64.URL_SAFE))
            decodedToken = decodedString

            // Payload that is not valid JSON surfaces as DataError wrapping
            // TokenDecodingFailedThrowable.
            try {
                parsedToken = JSONObject(decodedString)
            } catch (e: JSONException) {
                throw DataError(TokenDecodingFailedThrowable())
            }
        }

        return this
    }
}
