/*
 * Builds the HTTP stack once per component: an OkHttpClient configured from the Configuration, a
 * Retrofit on top of it, and NetworkDataProvider proxies created from that Retrofit. Provider
 * order is fixed by dependencies: client first, then Retrofit, then proxies.
 */
package de.torrotia.ciamkit.core.di.modules

import android.content.pm.ApplicationInfo
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import de.torrotia.ciamkit.data.providers.NetworkDataProvider
import de.torrotia.ciamkit.domain.models.Configuration
import io.reactivex.schedulers.Schedulers
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * Parses each configured certificate stream as X.509 and pins its public key for the given
     * host. A null pin list yields an empty pinner, which checks nothing. An unparsable stream
     * throws CertificateException, so client creation fails. use closes each stream even on that
     * failure.
     */
    private fun getCertificatePinner(configuration: Configuration): CertificatePinner {
        val builder = CertificatePinner.Builder()

        val certificateFactory = CertificateFactory.getInstance("X.509")
        configuration.certificatePins?.forEach { certPin ->
            certPin.certificate.use {
                val certificate = certificateFactory.generateCertificate(it)
                builder.add(
                    certPin.host,
                    CertificatePinner.pin(certificate)
                )
            }
        }
        return builder.build()
    }

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * Unscoped, so each injection creates a new proxy over the shared Retrofit.
     */
    @Provides
    fun provideNetworkDataProvider(retrofit: Retrofit): NetworkDataProvider =
        retrofit.create(NetworkDataProvider::class.java)

    @Provides
    @Singleton
    fun provideOkHttpClient(configuration: Configuration): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()

        // HTTP logging at BODY level is added only when the host app is built debuggable.
        if (configuration.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            val logginInterceptor = HttpLoggingInterceptor()
            logginInterceptor.level = HttpLoggingInterceptor.Level.BODY

            // add logging as last interceptor
            builder.addInterceptor(logginInterceptor)
        }

        // With both redirect kinds off, 3xx responses reach the caller unchanged instead of being
        // followed.
        builder.followRedirects(false)
        builder.followSslRedirects(false)
        // Cleartext is allowed only when the base URL itself is plain http.
        builder.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS) +
            if (configuration.baseUrl.startsWith("http://")) listOf(ConnectionSpec.CLEARTEXT) else emptyList())
        builder.certificatePinner(getCertificatePinner(configuration))

        // Each timeout is applied only when set and is read as seconds, so 30 becomes 30 s. Unset
        // ones keep OkHttp's defaults: 10 s for connect, read and write, and no call timeout.
        configuration.networkTimeouts?.callTimeout?.apply { builder.callTimeout(this, TimeUnit.SECONDS) }
        configuration.networkTimeouts?.connectTimeout?.apply { builder.connectTimeout(this, TimeUnit.SECONDS) }
        configuration.networkTimeouts?.readTimeout?.apply { builder.readTimeout(this, TimeUnit.SECONDS) }
        configuration.networkTimeouts?.writeTimeout?.apply { builder.writeTimeout(this, TimeUnit.SECONDS) }

        return builder.build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(configuration: Configuration, okHttpClient: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder()
        builder.client(okHttpClient)
        builder.addConverterFactory(GsonConverterFactory.create())
        // Rx calls made through this adapter subscribe on the io scheduler, so callers need not
        // choose one.
        builder.addCallAdapterFactory(
            RxJava2CallAdapterFactory.createWithScheduler(
                Schedulers.io()
            )
        )
        // Retrofit throws IllegalArgumentException here unless the base URL ends with "/".
        builder.baseUrl(configuration.baseUrl)
        return builder.build()
    }
}
