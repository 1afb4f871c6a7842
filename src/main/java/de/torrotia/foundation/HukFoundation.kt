/*
 * Public contract of the foundation layer. It exposes shared networking, storage, JSON,
 * search-list and secure-preference services, reports whether the app configuration has arrived,
 * and accepts an authentication handler. Instances come from HukFoundationBuilder.
 */
package de.torrotia.foundation

import com.fasterxml.jackson.databind.ObjectMapper

import de.torrotia.appconfiguration.presentation.model.AppConfiguration
import de.torrotia.foundation.modules.authentication.AuthenticationHandler
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.foundation.modules.network.profiler.NetworkProfiler
import de.torrotia.foundation.modules.persistence.InternalStorageManager
import de.torrotia.foundation.modules.secureprefs.SecuredPreferenceStore
import de.torrotia.foundation.utils.SearchableItem
import de.torrotia.foundation.utils.SearchableListHelper

import okhttp3.OkHttpClient

import retrofit2.Retrofit

interface HukFoundation {

    val apiRequestManager: ApiRequestManager

    /**
     * In HukFoundationImpl, reading this before onAppConfigurationLoaded throws, so check
     * isAppConfigurationLoaded first.
     */
    val appConfiguration: AppConfiguration

    val internalStorageManager: InternalStorageManager

    val networkProfiler: NetworkProfiler

    val objectMapper: ObjectMapper

    val okHttpClient: OkHttpClient

    val retrofit: Retrofit

    /**
     * HukFoundationImpl returns a new helper on each call.
     */
    fun <T : SearchableItem> getSearchAbleListHelper(): SearchableListHelper<T>

    val securedPreferencesStore: SecuredPreferenceStore

    fun isAppConfigurationLoaded(): Boolean

    fun onAppConfigurationLoaded(appConfiguration: AppConfiguration)

    fun registerAuthenticationHandler(authenticationHandler: AuthenticationHandler)

}
