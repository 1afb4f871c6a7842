/*
 * Decodes a raw JWT through the injected JwtDecoder and emits its parsed claims as a JSONObject
 * from a Single.
 */
package de.torrotia.ciamkit.data.repositories

import de.torrotia.ciamkit.data.repositories.support.JwtDecoder
import de.torrotia.ciamkit.domain.repositories.TokenDecoderRepository
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONObject

class TokenDecoderRepositoryImpl @Inject constructor(
    private val jwtDecoder: JwtDecoder
): TokenDecoderRepository {
    override fun getJsonObject(rawToken: String): Single<JSONObject> {
        // Decoding waits until subscription, and any exception thrown by the decoder becomes the
        // Single's error.
        return Single.fromCallable {
            jwtDecoder.load(rawToken).parsedToken
        }
    }
}
