/*
 * Sets the viewModelFactory field of an existing TravelMenuFragment, using a provider of
 * ViewModelFactory<TravelMenuViewModel> that is stored at construction. Each injectMembers call
 * asks the provider once and passes the result to the static injectViewModelFactory, which can
 * also be called on its own.
 */
package de.torrotia.hukservices.modules.travel.menu.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.hukservices.modules.travel.menu.model.TravelMenuViewModel;
import de.torrotia.mobile.core.viewmodel.ViewModelFactory;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TravelMenuFragment_MembersInjector implements MembersInjector<TravelMenuFragment> {
  // The type argument is part of the dependency key, so only a binding for
  // ViewModelFactory<TravelMenuViewModel> can supply this provider, not a factory for some other
  // view model.
  private final Provider<ViewModelFactory<TravelMenuViewModel>> viewModelFactoryProvider;

  public TravelMenuFragment_MembersInjector(
      Provider<ViewModelFactory<TravelMenuViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TravelMenuFragment> create(
      Provider<ViewModelFactory<TravelMenuViewModel>> viewModelFactoryProvider) {
    return new TravelMenuFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TravelMenuFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuFragment.viewModelFactory")
  public static void injectViewModelFactory(TravelMenuFragment instance,
      ViewModelFactory<TravelMenuViewModel> viewModelFactory) {
    // The value is stored without a null check, so a null from the provider only causes a failure
    // later, when the fragment uses the field.
    instance.viewModelFactory = viewModelFactory;
  }
}
