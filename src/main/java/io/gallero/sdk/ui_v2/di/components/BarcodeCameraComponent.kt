/*
 * Per-composable Dagger component built on SDKUIComponent that combines barcode, view-model
 * factory and dispatcher module bindings, and whose inject call sets the factory field of a
 * ViewModelInjector.
 */
package io.gallero.sdk.ui_v2.di.components

import dagger.Component
import io.gallero.sdk.ui_v2.common.di.PerComposable
import io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector
import io.gallero.sdk.ui_v2.di.modules.BarcodeModule
import io.gallero.sdk.ui_v2.di.modules.DispatchersModule
import io.gallero.sdk.ui_v2.di.modules.ViewModelFactoryModule

@Component(dependencies = [SDKUIComponent::class], modules = [BarcodeModule::class, ViewModelFactoryModule::class, DispatchersModule::class])
@PerComposable
interface BarcodeCameraComponent {
    fun inject(viewModelInject: ViewModelInjector)
}
