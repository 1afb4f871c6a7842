package io.gallero.sdk.ui_v2.di.components

import dagger.Component
import io.gallero.sdk.ui_v2.common.di.PerComposable
import io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector

@Component
@PerComposable
interface BarcodeCameraComponent {
    /**
     * Sets the factory on the given injector; call before the factory is read.
     */
    fun inject(viewModelInject: ViewModelInjector)
}
