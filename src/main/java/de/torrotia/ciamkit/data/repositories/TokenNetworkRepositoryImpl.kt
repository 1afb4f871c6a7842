/*
 * Sends token requests for the authorization-code and refresh-token grants and turns each HTTP
 * response into either a TokenResponseDto or a typed error. Both public methods read the global
 * ConfigurationCenter configuration, build a request model, add optional headers from
 * getRequestHeaders and pass the request to doTokenRequest. A response without a body goes to
 * onTokenRequestError, which checks the error body for a credentials failure before falling back
 * to status-code mapping. Every failure, whether mapped or from the transport, reaches the caller
 * wrapped in DataError.
 */
package de.torrotia.ciamkit.data.repositories

import de.torrotia.ciamkit.data.errors.ConfigurationMissingError
import de.torrotia.ciamkit.data.errors.DataError
import de.torrotia.ciamkit.data.errors.NetworkUnauthorizedThrowable
import de.torrotia.ciamkit.data.models.AuthorizeCodeTokenRequest
import de.torrotia.ciamkit.data.models.RefreshTokenRequestDto
import de.torrotia.ciamkit.data.models.TokenResponseDto
import de.torrotia.ciamkit.data.providers.NetworkDataProvider
import de.torrotia.ciamkit.data.repositories.support.ResponseErrorMapper
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.repositories.TokenNetworkRepository
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class TokenNetworkRepositoryImpl @Inject constructor(
    private val networkDataProvider: NetworkDataProvider,
    private val responseErrorMapper: ResponseErrorMapper
) : TokenNetworkRepository {
    private fun doTokenRequest(url: String, fields: Map<String, String>, headers: Map<String, String>): Single<TokenResponseDto> {
        // The client id given to the provider is read from the form fields, and is an empty string
        // when client_id is absent.
        return networkDataProvider.postRetrieveTokens(headers = headers, url = url, fields = fields, clientId = fields["client_id"] ?: "").flatMap {
            when (val body = it.body()) {
                null -> {
                    onTokenRequestError(it)
                }
                else -> Single.just(body)
            }

        }.onErrorResumeNext {
            Single.error(DataError(it))
        }
    }

    private fun getRequestHeaders(clientUuid: String?): Map<String, String> {
        // A header is added only when its value is non-null, so with no client uuid and no
        // configured application id the map is empty.
        val headers = mutableMapOf<String, String>()

        if(clientUuid != null){
            headers["X-AM-huk-client-uuid"] = clientUuid
        }
        ConfigurationCenter.configuration?.let {
            it.applicationId?.let { applicationId ->
                headers["X-AM-application-id"] = applicationId
            }
        }
        return headers
    }

    /**
     * Determine whether is user forbidden to request token.
     * @param body Errorbody
     */
    private fun isUserUnauthorized(body: JSONObject): Boolean {
        // getString throws JSONException when the error field is missing, and onTokenRequestError
        // catches it and uses the generic mapping instead.
        val apiError = body.getString("error")

        return apiError == "invalid_grant" || apiError == "unauthorized_client"
    }

    /**
     * Maps raw error response to appropriate [Single.error<throwable>] according to type of error.
     *
     * @param res Error response whose status code and body are mapped to an error
     */
    private fun onTokenRequestError(res: Response<TokenResponseDto>): Single<TokenResponseDto> {
        res.errorBody()?.run {
            try {
                // Example: a 400 with {"error":"invalid_grant"} gives
                // NetworkUnauthorizedThrowable, while the same body with a 401, or a 400 whose
                // body is not JSON, goes to the status-code mapper.
                val body = JSONObject(string())
                // special case when wrong login logic is identified, 400 + credentials error == user forbidden
                if (res.code() == 400 && isUserUnauthorized(body)) {
                    return Single.error(NetworkUnauthorizedThrowable())
                }
            } catch (_: JSONException) {
                // swallow
            }
        }

        // map generically status codes
        return Single.error(responseErrorMapper.mapHttpStatusCodeToError(res.code()))
    }

    override fun getTokenFromAuthorizationCode(authorizationCode: String, codeVerifier: String, clientUuid: String?): Single<TokenResponseDto> {
        // Without a configuration no request is sent, and the Single fails with DataError wrapping
        // ConfigurationMissingError.
        return ConfigurationCenter.configuration?.let { configuration ->
            AuthorizeCodeTokenRequest(configuration, authorizationCode, codeVerifier).let { request ->
                return doTokenRequest(request.uri, request.formFields, headers = getRequestHeaders(clientUuid))
            }
        } ?: Single.error { DataError(ConfigurationMissingError()) }
    }

    override fun getTokenFromRefreshToken(refreshToken: String, scope: String, mandateId: String?, clientUuid: String?): Single<TokenResponseDto> {
        return ConfigurationCenter.configuration?.let { configuration ->
            RefreshTokenRequestDto(configuration, refreshToken, scope, mandateId).let { request ->
                return (doTokenRequest(request.uri, request.body, headers = getRequestHeaders(clientUuid)))
            }
        } ?: Single.error { DataError(ConfigurationMissingError()) }
    }
}
