/*
 * Per-composable Dagger component built on SDKUIComponent with cropping-base, view-model factory,
 * image fetcher factory and dispatcher modules. inject sets a ViewModelInjector's factory, and
 * injectImageFetcherFactory fills the members of a GalleroImageFetcherFactoryInjector; scoped
 * bindings are shared by both injections made from one component instance.
 */
package io.gallero.sdk.ui_v2.di.components

import dagger.Component
import io.gallero.sdk.ui_v2.common.di.PerComposable
import io.gallero.sdk.ui_v2.common.utils.GalleroImageFetcherFactoryInjector
import io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector
import io.gallero.sdk.ui_v2.di.modules.CroppingBaseModule
import io.gallero.sdk.ui_v2.di.modules.DispatchersModule
import io.gallero.sdk.ui_v2.di.modules.ImageFetcherFactoryModule
import io.gallero.sdk.ui_v2.di.modules.ViewModelFactoryModule

@Component(
    dependencies = [SDKUIComponent::class],
    modules = [CroppingBaseModule::class, ViewModelFactoryModule::class, ImageFetcherFactoryModule::class, DispatchersModule::class]
)
@PerComposable
interface CroppingBaseComponent {
    fun inject(viewModelInject: ViewModelInjector)
    fun injectImageFetcherFactory(imageFetcherFactoryInjector: GalleroImageFetcherFactoryInjector)
}
