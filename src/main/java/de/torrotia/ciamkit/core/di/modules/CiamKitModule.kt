/*
 * Turns the Configuration's Application into the graph's Context and opens the private "CIAM_KIT"
 * preference file, which ProviderModule's key stores share.
 */
package de.torrotia.ciamkit.core.di.modules

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import de.torrotia.ciamkit.domain.models.Configuration
import javax.inject.Singleton

@Module
class CiamKitModule {

    /**
     * Using the application context means this singleton holds no activity.
     */
    @Provides
    @Singleton
    fun provideApplicationContext(configuration: Configuration): Context =
        configuration.application.applicationContext

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("CIAM_KIT", Context.MODE_PRIVATE)

}
