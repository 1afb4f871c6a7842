/*
 * Turns a raw token string into a JSONObject, emitted through a Single.
 */
package de.torrotia.ciamkit.domain.repositories

import io.reactivex.Single
import org.json.JSONObject

interface TokenDecoderRepository {
    fun getJsonObject(rawToken: String): Single<JSONObject>
}
