package io.gallero.sdk.ui_v2.di.components

import dagger.Component
import io.gallero.sdk.ui_v2.common.di.PerComposable
import io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector

@Component
@PerComposable
interface CroppingComponent {
    /**
     * Fills only the ViewModel factory; no image fetcher factory injection here.
     */
    fun inject(viewModelInject: ViewModelInjector)
}
