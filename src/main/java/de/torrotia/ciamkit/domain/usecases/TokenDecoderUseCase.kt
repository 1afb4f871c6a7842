/*
 * Decodes a token string into a JSONObject through the repository and turns any decoding failure
 * into a DomainError that wraps TokenDecodingFailedError.
 */
package de.torrotia.ciamkit.domain.usecases

import de.torrotia.ciamkit.core.domain.usecases.base.SingleUseCase
import de.torrotia.ciamkit.domain.errors.DomainError
import de.torrotia.ciamkit.domain.errors.TokenDecodingFailedError
import de.torrotia.ciamkit.domain.repositories.TokenDecoderRepository
import io.reactivex.Single
import org.json.JSONObject
import javax.inject.Inject

class TokenDecoderUseCase @Inject constructor(private val tokenDecoderRepository: TokenDecoderRepository) :
    SingleUseCase<JSONObject, String>() {

    override fun build(param: String): Single<JSONObject> {
        // The original throwable is passed into the error, so the underlying cause is kept for
        // callers.
        return tokenDecoderRepository.getJsonObject(param).onErrorResumeNext {
            Single.error(DomainError(TokenDecodingFailedError(it)))
        }
    }
}
