/*
 * Dagger module that builds the networking stack from the static HukFoundationConfiguration. That
 * configuration must be populated before the first OkHttpClient or Retrofit is requested.
 * OkHttpClient gets a disk cache under internal storage, request interceptors, certificate pins,
 * HTTP/1.1 only and configured timeouts. Retrofit then wraps that client with a Jackson converter
 * using the module's ObjectMapper and an RxJava2 adapter. ApiRequestManagerImpl shares the single
 * scoped AppConfigurationProvider.
 */
package de.torrotia.foundation.common.di

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.PropertyAccessor
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

import dagger.Module
import dagger.Provides

import de.torrotia.foundation.AppConfigurationProvider
import de.torrotia.foundation.common.CertificateParseException
import de.torrotia.foundation.config.HukFoundationConfiguration
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.foundation.modules.network.ApiRequestManagerImpl
import de.torrotia.foundation.modules.network.interceptor.AuthRequestInterceptor
import de.torrotia.foundation.modules.network.interceptor.GlobalHeaderRequestInterceptor
import de.torrotia.foundation.modules.persistence.InternalStorageManager
import de.torrotia.foundation.utils.network.InputFilterInterceptor
import de.torrotia.myhealth.tracking.presentation.track
import de.torrotia.myhealth.tracking.presentation.trackError

import io.reactivex.schedulers.Schedulers

import java.io.File
import java.security.cert.CertificateFactory

import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

@Module
class NetworkModule {

    /**
     * The Kotlin module lets Jackson use Kotlin constructors and nullability. Field visibility ANY
     * makes private fields readable and writable even without getters or setters.
     */
    @Provides
    @FoundationScope
    @JvmName("provideJackson\$hukfoundation_release")
    internal fun provideJackson() = ObjectMapper()
        .registerKotlinModule()
        .apply { setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY) }

    @Provides
    @FoundationScope
    fun provideOkHttpClient(
        internalStorageManager: InternalStorageManager
    ): OkHttpClient {
        // The cache lives at internalStoragePath + separator + "cache" and is capped at
        // CACHE_SIZE. Application interceptors run in the order added, so the filter, auth and
        // header interceptors see the request before later ones.
        val okHttpBuilder = OkHttpClient.Builder()
            .cache(Cache(File(internalStorageManager.internalStoragePath.plus(File.separator).plus("cache")), CACHE_SIZE))
            .addInterceptor(InputFilterInterceptor())
            .addInterceptor(AuthRequestInterceptor())
            .addInterceptor(GlobalHeaderRequestInterceptor())
            .certificatePinner(getCertificatePinner())

        // Added last, the debug logger sees the request after all other interceptors have changed
        // it.
        if (HukFoundationConfiguration.isDebug) {
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level = HukFoundationConfiguration.httpRequestLogLevel
            }
            okHttpBuilder.addInterceptor(loggingInterceptor)
        }

        // Restricting protocols to HTTP/1.1 turns off HTTP/2 negotiation.
        okHttpBuilder.protocols(listOf(Protocol.HTTP_1_1))
        // MODERN_TLS covers https hosts and CLEARTEXT permits plain http URLs.
        okHttpBuilder.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))

        // All three timeouts share the single timeUnit from the configuration.
        val timeout = HukFoundationConfiguration.timeout
        okHttpBuilder.readTimeout(timeout.readTimeout, timeout.timeUnit)
        okHttpBuilder.connectTimeout(timeout.connectionTimeout, timeout.timeUnit)
        okHttpBuilder.writeTimeout(timeout.writeTimeout, timeout.timeUnit)
        return okHttpBuilder.build()
    }

    @Provides
    @FoundationScope
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        jacksonObjectMapper: ObjectMapper
    ): Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .addConverterFactory(JacksonConverterFactory.create(jacksonObjectMapper))
        .addCallAdapterFactory(
            RxJava2CallAdapterFactory.createWithScheduler(
                Schedulers.io()
            )
        )
        .baseUrl(HukFoundationConfiguration.baseUrl!!)
        .build()

    @Provides
    @FoundationScope
    fun provideAppConfigurationProvider() = AppConfigurationProvider()

    @Provides
    @FoundationScope
    fun provideApiRequestManager(
        appConfigurationProvider: AppConfigurationProvider
    ): ApiRequestManager = ApiRequestManagerImpl(appConfigurationProvider)

    /**
     * For each entry, parses an X.509 certificate from its stream and pins the host to the SHA-256
     * public key hash that CertificatePinner.pin derives. With no entries the pinner contains no
     * pins.
     */
    private fun getCertificatePinner(): CertificatePinner {
        val builder = CertificatePinner.Builder()
        HukFoundationConfiguration.certificatePinningEntries.forEach { pinningEntry ->
            try {
                val certificateFactory = CertificateFactory.getInstance("X.509")
                // use closes the stream whether parsing succeeds or fails.
                pinningEntry.certificate.use { certificateStream ->
                    try {
                        val certificate = certificateFactory.generateCertificate(certificateStream)
                        builder.add(pinningEntry.host, CertificatePinner.pin(certificate))
                    } catch (e: Exception) {
                        // A parse failure is reported via track(), and the host still gets a pin
                        // entry added below.
                        CertificateParseException(
                            "Certificate for ${pinningEntry.host} could not be parsed",
                            e
                        ).track()
                        builder.add(pinningEntry.host, "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=")
                    }
                }
            } catch (e: Throwable) {
                // Failures outside parsing, such as obtaining the factory or closing the stream,
                // are reported and no pin from the failing step is kept for that entry. The loop
                // then continues with the next entry.
                trackError(e)
            }
        }
        return builder.build()
    }
}

/**
 * 10 × 1024 × 1024 = 10,485,760 bytes.
 */
const val CACHE_SIZE = 10L * 1024 * 1024 // 10 MB
