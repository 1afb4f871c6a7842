/*
 * Supplies the customer support Retrofit service, created from the foundation's shared Retrofit
 * instance, and a private SharedPreferences file qualified for application review. Both are
 * scoped, so each component creates them once.
 */
package de.torrotia.myhealth.customersupport.common.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.customersupport.data.endpoint.CustomerSupportApiService

/**
 * Name of the preferences file; changing it makes the app open a different file, so earlier saved
 * values are not read.
 */
private const val PREF_APP_REVIEW = "U0hBUkVEX1BSRUZFUkVOQ0VTX0FQUF9SRVZJRVc="

@Module
class CustomerSupportModule {

    @Provides
    @CustomerSupportScope
    fun provideCustomerSupportApiService(
        foundation: HukFoundation
    ): CustomerSupportApiService {
        return foundation.retrofit.create(CustomerSupportApiService::class.java)
    }

    @Provides
    @CustomerSupportScope
    @ApplicationReviewSharedPreferences
    fun provideSharedPreferences(
        application: Application
    ): SharedPreferences {
        return application.getSharedPreferences(PREF_APP_REVIEW, Context.MODE_PRIVATE)
    }
}
