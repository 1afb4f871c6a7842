/*
 * Holds an access token with its issue and expiry times in Unix seconds, and decides whether it is
 * usable now.
 */
package de.torrotia.ciamkit.domain.models

import de.torrotia.ciamkit.core.support.DateSupport

data class AccessToken(
	val rawToken: String,
	val issuedAtSeconds: Long,
	val partnerId: String,
	val accountId: String,
	var scopes: List<String> = emptyList(),
	var expiresAtSeconds: Long = -1
) {
	fun isValid(): Boolean {
		val leeway = 30

		val earliestValidTokenTimestamp =
			DateSupport.getCurrentUnixTimestampUtcSeconds()

		/*
			Discards the received token 30 seconds before timeout
		 */
		val latestValidTokenTimestamp =
			this.expiresAtSeconds - leeway

		// Passes only if the token was issued by now and now is at most expiry minus 30 seconds;
		// at now 1010, expiry 1040 passes, while the default -1 always fails.
		return this.issuedAtSeconds <= earliestValidTokenTimestamp &&
			latestValidTokenTimestamp >= earliestValidTokenTimestamp
	}
}
