/*
 * Per-composable Dagger component on SDKUIComponent that joins DocumentBaseModule with the
 * view-model factory, image fetcher factory and dispatcher modules. Like CroppingBaseComponent,
 * inject sets a ViewModelInjector's factory and injectImageFetcherFactory fills a
 * GalleroImageFetcherFactoryInjector; the two differ only in their first module.
 */
package io.gallero.sdk.ui_v2.di.components

import dagger.Component
import io.gallero.sdk.ui_v2.common.di.PerComposable
import io.gallero.sdk.ui_v2.common.utils.GalleroImageFetcherFactoryInjector
import io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector
import io.gallero.sdk.ui_v2.di.modules.DispatchersModule
import io.gallero.sdk.ui_v2.di.modules.DocumentBaseModule
import io.gallero.sdk.ui_v2.di.modules.ImageFetcherFactoryModule
import io.gallero.sdk.ui_v2.di.modules.ViewModelFactoryModule

@Component(
    dependencies = [SDKUIComponent::class],
    modules = [DocumentBaseModule::class, ViewModelFactoryModule::class, ImageFetcherFactoryModule::class, DispatchersModule::class]
)
@PerComposable
interface DocumentBaseComponent {
    fun inject(viewModelInject: ViewModelInjector)
    fun injectImageFetcherFactory(imageFetcherFactoryInjector: GalleroImageFetcherFactoryInjector)
}
