/*
 * Tracks the service permissions carried in a JWT payload and flags when a new token's permissions
 * differ from the stored ones. Each token is decoded and compared as a set with the previous list.
 * The flag sticks once raised: later tokens are ignored and the list is not updated. Reset clears
 * only the list, so the next token sets a fresh baseline.
 */
package de.torrotia.myhealth.authkit.data.repository

import android.util.Base64

import com.fasterxml.jackson.databind.ObjectMapper

import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.utils.logd
import de.torrotia.myhealth.authkit.data.model.TokenDto
import de.torrotia.myhealth.authkit.domain.repository.ServicePermissionRepository

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

class ServicePermissionRepositoryImpl @Inject constructor(
    foundation: HukFoundation
) : ServicePermissionRepository {

    private val objectMapper: ObjectMapper = foundation.objectMapper

    override var servicePermissions: List<String> = emptyList()

    private val _isServicePermissionChanged: AtomicBoolean = AtomicBoolean(false)
    override val isServicePermissionChanged: AtomicBoolean
        get() = _isServicePermissionChanged

    private fun retrieveServicePermissionStateFromToken(token: String): List<String> {
        // The greedy first group makes the capture the segment between the last two dots, e.g.
        // "h.p.s" yields "p"; a token with fewer than two dots does not match and yields an empty
        // list.
        val tokenRegex = "^.*\\.(.*)\\..*$".toRegex()
        val tokenGroup = tokenRegex.find(token)?.groupValues
        val tokenPayload = tokenGroup?.last()

        if (tokenPayload != null) {
            // Decoding sits outside runCatching, so malformed Base64 throws to the caller; only
            // JSON mapping failures fall back to an empty list.
            val decoded = Base64.decode(tokenPayload, Base64.URL_SAFE or Base64.NO_WRAP)
            val decodedPayload = String(decoded, Charsets.UTF_8)

            return runCatching {
                objectMapper.readValue(decodedPayload, TokenDto::class.java).servicePermissions
            }.getOrNull() ?: emptyList()
        }

        return emptyList()
    }

    override fun processServicePermissionUpdateCheck(token: String) {
        val newServicePermissions = retrieveServicePermissionStateFromToken(token)

        // The token is decoded before this check, but once the flag is set the method returns
        // without storing the new list; nothing in this class clears the flag.
        if (isServicePermissionChanged.get()) return

        // The comparison ignores order and duplicates: old [a, b] against new [b, a] stays
        // unchanged, while new [a] raises the flag. With no stored permissions, the first token
        // only sets the baseline.
        if (servicePermissions.isNotEmpty()) {
            // 1. check if new contains all old and vice versa => nothing changed
            isServicePermissionChanged.set(
                !newServicePermissions.containsAll(servicePermissions) or
                        !servicePermissions.containsAll(newServicePermissions)
            )

            logd("Did service permission change? $isServicePermissionChanged")
        } else {
            isServicePermissionChanged.set(false)
        }

        servicePermissions = newServicePermissions
    }

    /**
     * The changed flag is left as it is; only the stored list is emptied.
     */
    override fun resetServicePermissions() {
        servicePermissions = emptyList()
    }
}
