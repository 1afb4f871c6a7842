/*
 * Converts the data-layer access token DTO into the domain AccessToken by copying each field one
 * to one, with no validation or change of values.
 */
package de.torrotia.ciamkit.domain.usecases.support

import de.torrotia.ciamkit.data.models.AccessTokenDto
import de.torrotia.ciamkit.domain.models.AccessToken

import javax.inject.Inject

class AccessTokenMapper @Inject constructor() {

    /**
     * The DTO's value becomes rawToken; every other field keeps its name.
     */
    fun mapAccessTokenDtoToAccessToken(accessTokenDto: AccessTokenDto): AccessToken =
        AccessToken(
            rawToken = accessTokenDto.value,
            issuedAtSeconds = accessTokenDto.issuedAtSeconds,
            partnerId = accessTokenDto.partnerId,
            accountId = accessTokenDto.accountId,
            scopes = accessTokenDto.scopes,
            expiresAtSeconds = accessTokenDto.expiresAtSeconds
        )
}
