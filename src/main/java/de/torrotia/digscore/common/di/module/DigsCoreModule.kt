/*
 * Supplies the Application, its application context and a private SharedPreferences file to the
 * graph, one instance of each per component.
 */
package de.torrotia.digscore.common.di.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import de.torrotia.digscore.common.di.scope.DigsCoreScope

/**
 * Fixed name of the preferences file; changing it makes the code read and write a different, empty
 * file.
 */
const val PREFS_NAME = "683b8791-e5e7-4f42-b5ef-ceb27c7f56ce"

@Module
class DigsCoreModule(
    val application: Application
) {

    @Provides
    @DigsCoreScope
    fun provideApplication(): Application = application

    @Provides
    @DigsCoreScope
    fun provideApplicationContext(): Context = application.applicationContext

    @Provides
    @DigsCoreScope
    fun provideSharedPreferences(): SharedPreferences = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
