/*
 * Looks up a provider by the requested class and returns what that provider supplies, cast to the
 * requested type.
 */
package io.gallero.sdk.ui_v2.common.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Creates the view models bound into the component's map, by class.
 */
class ViewModelFactory(
    private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only exact class matches count; a subclass or an unbound class throws here.
        val provider = providers[modelClass] ?: throw IllegalArgumentException("Unknown view model class $modelClass")
        return provider.get() as T
    }
}
