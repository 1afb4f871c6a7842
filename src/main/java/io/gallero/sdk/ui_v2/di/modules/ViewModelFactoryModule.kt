/*
 * Wraps the class-keyed map of view model providers, filled by @IntoMap bindings such as
 * DocumentModule's, into the ViewModelProvider.Factory; @JvmSuppressWildcards keeps the map type
 * matching Dagger's.
 */
package io.gallero.sdk.ui_v2.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import io.gallero.sdk.ui_v2.common.di.modules.ViewModelFactory

import javax.inject.Provider

@Module
class ViewModelFactoryModule {

    @Provides
    fun provideViewModelFactory(
        providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = ViewModelFactory(providers)
}
