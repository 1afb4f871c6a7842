/*
 * The Dagger component for the foundation scope. Its builder needs both the foundation object and
 * the Application before build(), and those two instances back every binding in FoundationModule.
 * Its properties let other code read the scoped shared objects, and it performs member injection
 * on EndpointResolveCommand.
 */
package de.torrotia.myhealth.foundation.common.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.fasterxml.jackson.databind.ObjectMapper

import dagger.BindsInstance
import dagger.Component

import de.torrotia.appconfiguration.presentation.model.AppConfiguration
import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.foundation.modules.network.profiler.NetworkProfiler
import de.torrotia.foundation.modules.persistence.InternalStorageManager
import de.torrotia.myhealth.foundation.presentation.command.EndpointResolveCommand

@FoundationScope
@Component(modules = [FoundationModule::class])
interface FoundationComponent {


    val objectMapper: ObjectMapper

    val apiRequestManager: ApiRequestManager

    val hukFoundation: HukFoundation

    val appConfiguration: AppConfiguration

    val internalStorageManager: InternalStorageManager

    val networkProfiler: NetworkProfiler


    /**
     * The qualifier must match the one on the module's provider, otherwise Dagger cannot resolve
     * this binding.
     */
    @MyHealthSharedPreferences
    val sharedPreferences: SharedPreferences

    fun inject(command: EndpointResolveCommand)

    val context: Context


    @Component.Builder
    interface Builder {

        fun build(): FoundationComponent
        @BindsInstance
        fun foundation(foundation: HukFoundation): Builder
        @BindsInstance
        fun application(application: Application): Builder
    }
}
