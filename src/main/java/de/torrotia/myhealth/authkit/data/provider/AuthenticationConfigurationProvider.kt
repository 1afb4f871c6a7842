/*
 * Builds the authentication library's Configuration from a JSON asset chosen by build type, plus
 * certificate pins and app settings. getConfiguration is the entry point: it calls
 * provideConfiguration to parse the asset into a ConfigurationDto, copies its fields, maps each
 * SingleSignOnDto to a SingleSignOn and reads the certificatePins property. That property picks a
 * host and certificate asset paths by build type and passes them to mapCertificationPath, which
 * opens one asset stream per path. Nothing is cached, so each getConfiguration call re-reads the
 * JSON and re-opens the certificate assets.
 */
package de.torrotia.myhealth.authkit.data.provider

import android.app.Application

import de.torrotia.ciamkit.domain.models.CertificatePin
import de.torrotia.ciamkit.domain.models.Configuration
import de.torrotia.ciamkit.domain.models.NetworkTimeouts
import de.torrotia.ciamkit.domain.models.SelfService
import de.torrotia.ciamkit.domain.models.SingleSignOn
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.R
import de.torrotia.myhealth.authkit.data.model.ConfigurationDto
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import de.torrotia.myhealth.tracking.presentation.trackError

import javax.inject.Inject

class AuthenticationConfigurationProvider @Inject constructor(
    private val foundation: HukFoundation,
    private val applicationDelegate: ApplicationDelegate,
    private val application: Application
) {
    /**
     * Recomputed on every read. PRODUCTION always pins. STAGE pins only when certificate pinning
     * is active in the app settings. Any other build type, or STAGE with pinning off, gets an
     * empty list.
     */
    private val certificatePins: List<CertificatePin>
        get() {
            // Both vals are assigned once in each pinning branch; the other branches return early,
            // so both are definitely assigned before the mapping call.
            val host: String
            val certificatesPaths: List<String>
            when (applicationDelegate.applicationInformation.buildType) {
                ApplicationInformationEntity.BuildType.STAGE -> if (applicationDelegate.applicationInformation.applicationSetting.isCertificatePinningActive) {
                    host = BETA_AUTH_MYHEALTH_URL
                    certificatesPaths = listOf(
                        D_TRUST_BETA_CERTIFICATE_PATH,
                        TELESEC_BETA_CERTIFICATE_PATH
                    )
                } else {
                    return emptyList()
                }
                ApplicationInformationEntity.BuildType.PRODUCTION -> {
                    host = PRODUCTION_AUTH_MYHEALTH_URL
                    certificatesPaths = listOf(
                        D_TRUST_PRODUCTION_CERTIFICATE_PATH,
                        TELESEC_PRODUCTION_CERTIFICATE_PATH
                    )
                }
                else -> return emptyList()
            }
            // Every path yields one pin for the same host, so the two paths here give two pins.
            return mapCertificationPath(host, certificatesPaths)
        }

    /**
     * Pairs the host with an open InputStream for each asset, in path order. A missing asset makes
     * assets.open throw. This method neither reads nor closes the streams; they go into the pins
     * as they are.
     */
    private fun mapCertificationPath(
        host: String,
        certificatesPaths: List<String>
    ): List<CertificatePin> {
        val certificatePins = mutableListOf<CertificatePin>()
        for (path in certificatesPaths) {
            certificatePins.add(CertificatePin(host, application.assets.open(path)))
        }
        return certificatePins
    }

    /**
     * Only PRODUCTION reads configuration_pr.json. Stage and any other build type read
     * configuration_ts.json. Malformed JSON makes readValue throw. With the system property
     * stub.server.url set, that address replaces the scheme and host of every http(s) URL.
     */
    private fun provideConfiguration(): ConfigurationDto =
        foundation.objectMapper.readValue(
            when (applicationDelegate.applicationInformation.buildType) {
                // The asset is read into one string before parsing so the URL rewrite can work on
                // the raw text; the regex stops at the first slash or quote, so only scheme and
                // host are replaced and the path is kept.
                ApplicationInformationEntity.BuildType.PRODUCTION -> application.assets.open("configuration_pr.json")
                else -> application.assets.open("configuration_ts.json")
            }.bufferedReader().use { it.readText() }.let { json ->
                System.getProperty("stub.server.url")?.let { json.replace(Regex("https?://[^/\"]+"), it.trimEnd('/')) } ?: json
            }, ConfigurationDto::class.java
        )

    /**
     * Each call parses the asset anew and rebuilds the pins; JSON or asset errors propagate to the
     * caller.
     */
    fun getConfiguration(): Configuration {
        val configDto = provideConfiguration()
        // Only the second NetworkTimeouts argument is set, to 30000, and the others are null.
        // Every error reported by the library is passed to trackError.
        return Configuration(
            application = application,
            baseUrl = configDto.baseUri,
            applicationId = configDto.applicationId,
            clientId = configDto.clientId,
            tenant = configDto.tenant,
            redirectUri = configDto.redirectUri,
            authorizeUri = configDto.authorizeUri,
            singleSignOn = configDto.singleSignOn.map {
                // Arguments are positional, so their order must match SingleSignOn's parameters:
                // identifier, baseUri, clientId, applicationId, tenant, realm.
                SingleSignOn(
                    it.identifier,
                    it.baseUri,
                    it.clientId,
                    it.applicationId,
                    it.tenant,
                    it.realm
                )
            },
            registrationUri = configDto.registrationUri,
            tokenUri = configDto.tokenUri,
            selfServices = SelfService(
                baseUri = configDto.selfServices.baseUri,
                realm = configDto.selfServices.realm,
                logoutPath = configDto.selfServices.logoutPath,
                mandatePath = configDto.selfServices.mandatePath,
            ),
            certificatePins = certificatePins,
            forceExternalBrowser = applicationDelegate.applicationInformation.applicationSetting.isBrowserExternal,
            networkTimeouts = NetworkTimeouts(null, 30000L, null, null),
            visibleLoginTheme = R.style.VisibleLoginTheme,
            errorListener = { error -> error.trackError() }
        )
    }

    /**
     * Each host is paired with two certificate asset paths. The stage pair is used only while
     * pinning is active.
     */
    companion object {
        private const val PRODUCTION_AUTH_MYHEALTH_URL = "www.company.example"
        private const val D_TRUST_PRODUCTION_CERTIFICATE_PATH = "certificates/CIAMKit_D-Trust_SSL_Class3_CA_1_2009.cer"
        private const val TELESEC_PRODUCTION_CERTIFICATE_PATH = "certificates/CIAMKit_Telesec_ServerPass_Class_3_CA.cer"

        private const val BETA_AUTH_MYHEALTH_URL = "auth-stage.company.example"
        private const val D_TRUST_BETA_CERTIFICATE_PATH = "certificates/CIAMKit_Beta_D-Trust.cer"
        private const val TELESEC_BETA_CERTIFICATE_PATH = "certificates/CIAMKIT_Beta_Telesec.cer"

    }
}
