/*
 * Per-composable Dagger component over SDKUIComponent that pairs CroppingModule with the
 * view-model factory and dispatcher modules; its only injection target is a ViewModelInjector,
 * whose factory it sets.
 */
package io.gallero.sdk.ui_v2.di.components

import dagger.Component
import io.gallero.sdk.ui_v2.common.di.PerComposable
import io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector
import io.gallero.sdk.ui_v2.di.modules.CroppingModule
import io.gallero.sdk.ui_v2.di.modules.DispatchersModule
import io.gallero.sdk.ui_v2.di.modules.ViewModelFactoryModule

@Component(dependencies = [SDKUIComponent::class], modules = [CroppingModule::class, ViewModelFactoryModule::class, DispatchersModule::class])
@PerComposable
interface CroppingComponent {
    fun inject(viewModelInject: ViewModelInjector)
}
