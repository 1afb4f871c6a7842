package de.torrotia.ciamkit.presentation.model

/**
 * Can be used to access the raw jwt token, its account id and its partner id.
 *
 * @param rawToken is the raw jwt token.
 * @param partnerId is the id of the partner the account id belongs too.
 * @param accountId is the id which identifies an users account.
 */
data class AccessTokenEntity(
    val rawToken: String,
    val partnerId: String,
    val accountId: String
)
