/*
 * Dagger factory that supplies the ViewModelProvider.Factory by passing the component's map from
 * ViewModel class to Provider into the module's provideViewModelFactory. create wires it, and each
 * get() fetches the map and goes through the static bindViewModelFactory.
 */
package io.gallero.sdk.ui_v2.di.modules;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

/**
 * Supplies the module's provideViewModelFactory result over the component's view model map.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelFactoryModule_BindViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ViewModelFactoryModule module;

  /**
   * Map keyed by ViewModel class; each value is a Provider, so a ViewModel is only built once the
   * resulting factory asks for its class, not when this map is fetched.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public ViewModelFactoryModule_BindViewModelFactoryFactory(ViewModelFactoryModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.module = module;
    this.providersProvider = providersProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return bindViewModelFactory(module, providersProvider.get());
  }

  public static ViewModelFactoryModule_BindViewModelFactoryFactory create(
      ViewModelFactoryModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new ViewModelFactoryModule_BindViewModelFactoryFactory(module, providersProvider);
  }

  public static ViewModelProvider.Factory bindViewModelFactory(ViewModelFactoryModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    // A null from provideViewModelFactory throws here through checkNotNullFromProvides, so callers
    // never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(providers));
  }
}
