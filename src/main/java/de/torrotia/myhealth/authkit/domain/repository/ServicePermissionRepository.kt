/*
 * Contract for checking a token for service-permission updates, holding the current permission
 * list and exposing a thread-safe changed flag.
 */
package de.torrotia.myhealth.authkit.domain.repository

import java.util.concurrent.atomic.AtomicBoolean

interface ServicePermissionRepository {
    fun processServicePermissionUpdateCheck(token: String)
    var servicePermissions: List<String>
    fun resetServicePermissions()

    val isServicePermissionChanged: AtomicBoolean
}
