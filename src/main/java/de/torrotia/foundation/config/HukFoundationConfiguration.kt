package de.torrotia.foundation.config

import de.torrotia.foundation.modules.network.common.Timeout
import de.torrotia.foundation.modules.network.pinning.CertificatePinningEntry
import de.torrotia.foundation.modules.persistence.realm.Migration
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Configuration object which does have a lifetime equal to the lifetime of the application.
 * All configuration options for the network and persistence module are set here.
 */
object HukFoundationConfiguration {
    /**
     * Null until the app sets it; this object supplies no default URL.
     */
    var baseUrl: String? = null
    var isDebug = false
    var isProgressActivated = false
    /**
     * Defaults to BODY, the OkHttp level that logs headers and full request and response bodies.
     */
    var httpRequestLogLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY
    var timeout: Timeout = Timeout()
    var registeredPostFieldsForEscaping: MutableList<String> = mutableListOf()

    // ===== REALM Config Scope =========================
    val migrations: MutableList<Migration> = mutableListOf()
    val realmModules : MutableList<Any> = mutableListOf()

    // ===== HttpInterceptor Config Scope ====================
    val certificatePinningEntries: MutableList<CertificatePinningEntry> = mutableListOf()

    // ===== Realm Config Scope ===================
    var allowDatabaseTransactionOnMainThread: Boolean = true
    /**
     * Starts at 1 and, like every field here, lives as long as the application.
     */
    var realmVersion: Long = 1

    /**
     * Empty until the app sets it.
     */
    var appVersion: String = ""

    // ===== Global Headers =================
    val headerProvider = GlobalHeaderProvider()
}
