/*
 * Dagger member injector that assigns a ViewModelProvider.Factory to the factory field of a
 * ViewModelInjector. injectMembers pulls a factory from the stored provider and hands it to the
 * static injectViewModelFactory; the three components in this package bypass the provider and call
 * that static method with a factory built from their own view model map.
 */
package io.gallero.sdk.ui_v2.common.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ViewModelInjector_MembersInjector implements MembersInjector<ViewModelInjector>  {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ViewModelInjector_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ViewModelInjector> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ViewModelInjector_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ViewModelInjector instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

    @InjectedFieldSignature("io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector.factory")
    public static void injectViewModelFactory(ViewModelInjector instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
