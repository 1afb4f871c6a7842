/*
 * Assembles the networking chain for the endpoint graph. A lenient Json instance feeds Retrofit's
 * converter, Retrofit wraps the externally bound OkHttpClient, and Retrofit then creates the API
 * service. All three are endpoint-scoped, so one component instance shares a single Json, Retrofit
 * and service between both injected commands.
 */
package de.torrotia.appconfiguration.common.di

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import de.torrotia.appconfiguration.data.endpoint.AppConfigurationApiService
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
class EndpointModule {

    @Provides
    @EndpointScope
    fun provideJson() =
        Json {
            // Lets responses carry fields the DTOs do not declare without failing decoding.
            ignoreUnknownKeys = true
        }

    @Provides
    @EndpointScope
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        json: Json
    ): Retrofit {
        // When the stub.server.url system property is set, it replaces the default base URL;
        // absolute URLs passed via @Url bypass this base anyway.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("stub.server.url") ?: "https://config-service.example")
            .addConverterFactory(
                json.asConverterFactory("application/json".toMediaType())
            )
            .client(okHttpClient)
            .build()
    }

    @Provides
    @EndpointScope
    fun provideApiService(retrofit: Retrofit): AppConfigurationApiService {
        // Retrofit generates the implementation from the interface's annotations.
        return retrofit.create(AppConfigurationApiService::class.java)
    }
}
