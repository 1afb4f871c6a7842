/*
 * Fluent builder that creates HukFoundationImpl. Only the application is kept in the builder. Base
 * URL, Realm version and pinning entries are written at once into the shared
 * HukFoundationConfiguration, so they stay set across builders even if build is never called.
 */
package de.torrotia.foundation

import android.app.Application

import de.torrotia.foundation.config.HukFoundationConfiguration
import de.torrotia.foundation.modules.network.pinning.CertificatePinningEntry

class HukFoundationBuilder {

    private var app: Application? = null

    fun addCertificatePinningEntries(pinningEntries: List<CertificatePinningEntry>): HukFoundationBuilder {
        // Entries are added to those already present and do not replace them.
        HukFoundationConfiguration.certificatePinningEntries.addAll(pinningEntries)
        return this
    }

    fun application(application: Application): HukFoundationBuilder {
        this.app = application
        return this
    }

    fun baseUrl(baseUrl: String): HukFoundationBuilder {
        HukFoundationConfiguration.baseUrl = baseUrl
        return this
    }

    fun build(): HukFoundation {
        // build requires both application and baseUrl, while realmVersion and pinning entries are
        // optional.
        if (app == null) {
            throw IllegalStateException("app cannot be null and has to be set via function application")
        }
        if (HukFoundationConfiguration.baseUrl == null) {
            throw IllegalStateException("baseUrl" + " cannot be null and has to be set via function baseUrl")
        }
        return HukFoundationImpl(app!!)
    }

    fun realmVersion(realmVersion: Long): HukFoundationBuilder {
        HukFoundationConfiguration.realmVersion = realmVersion
        return this
    }
}
