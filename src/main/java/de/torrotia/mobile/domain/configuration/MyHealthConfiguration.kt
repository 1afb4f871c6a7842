package de.torrotia.mobile.domain.configuration

import android.app.Application
import de.torrotia.foundation.modules.network.pinning.CertificatePinningEntry
import de.torrotia.mobile.common.extensions.isDevelop
import de.torrotia.mobile.common.extensions.isRelease
import de.torrotia.mobile.common.extensions.isStage
import javax.inject.Inject

/**
 * Build type, backend base URL and pinned certificates of the app.
 */
class MyHealthConfiguration @Inject constructor(private val application: Application) {

    val buildType: BuildType
        get() = when {
            application.isRelease() && !application.isStage() -> BuildType.PRODUCTION
            application.isStage() -> BuildType.STAGE
            application.isDevelop() -> BuildType.DEVELOP
            else -> BuildType.TEST
        }

    /**
     * The stand-in server's address when the system property stub.server.url is set.
     */
    val baseUrl: String
        get() = System.getProperty("stub.server.url") ?: BASE_URL

    /**
     * One entry per certificate file in assets/certificates, named after its host.
     */
    val certificatePinningEntries: List<CertificatePinningEntry>
        get() = application.assets.list(CERTIFICATE_FOLDER).orEmpty().map {
            CertificatePinningEntry(it.substringBeforeLast('.'), application.assets.open("$CERTIFICATE_FOLDER/$it"))
        }

    enum class BuildType {
        DEVELOP,
        TEST,
        STAGE,
        PRODUCTION
    }

    private companion object {
        const val BASE_URL = "https://config-service.example"
        const val CERTIFICATE_FOLDER = "certificates"
    }
}
