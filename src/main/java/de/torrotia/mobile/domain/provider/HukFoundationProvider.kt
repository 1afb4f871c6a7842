/*
 * applyConfiguration must be called before build. build only adds the Application and builds, so
 * without it this class gives the builder no base URL or certificate entries.
 */
package de.torrotia.mobile.domain.provider

import android.app.Application
import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.HukFoundationBuilder
import de.torrotia.mobile.data.provider.SharedPreferencesProvider
import de.torrotia.mobile.domain.configuration.MyHealthConfiguration

/**
 * Builds the HukFoundation with the base URL and, while pinning is switched on, the pinned
 * certificates of the configuration.
 */
class HukFoundationProvider(
    private val configuration: MyHealthConfiguration,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) {
    /**
     * A single builder is shared by both calls, so a second applyConfiguration works on the same
     * builder.
     */
    private val builder = HukFoundationBuilder()

    fun applyConfiguration(): HukFoundationProvider {
        builder.baseUrl(configuration.baseUrl)
        // The switch is read when applyConfiguration runs, so a later change does not affect
        // entries already added. Each read of certificatePinningEntries lists the assets and opens
        // the files again.
        if (sharedPreferencesProvider.isCertificatePinningActive()) {
            builder.addCertificatePinningEntries(configuration.certificatePinningEntries)
        }
        return this
    }

    fun build(application: Application): HukFoundation =
        builder.application(application).build()
}
