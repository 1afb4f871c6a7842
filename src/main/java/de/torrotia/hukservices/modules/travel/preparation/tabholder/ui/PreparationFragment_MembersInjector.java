/*
 * Sets the viewModelFactory field of a PreparationFragment from a provider of
 * ViewModelFactory<PreparationViewModel>. injectMembers fetches one factory from the provider on
 * each call and hands it to the static injectViewModelFactory, which does the plain field
 * assignment. Callers that already hold a factory can use that static helper directly and skip the
 * provider.
 */
package de.torrotia.hukservices.modules.travel.preparation.tabholder.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.hukservices.modules.travel.preparation.tabholder.model.PreparationViewModel;
import de.torrotia.mobile.core.viewmodel.ViewModelFactory;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PreparationFragment_MembersInjector implements MembersInjector<PreparationFragment> {
  /**
   * Queried once per injectMembers call, so two injected fragments share a factory instance only
   * if the provider returns the same one each time.
   */
  private final Provider<ViewModelFactory<PreparationViewModel>> viewModelFactoryProvider;

  public PreparationFragment_MembersInjector(
      Provider<ViewModelFactory<PreparationViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PreparationFragment> create(
      Provider<ViewModelFactory<PreparationViewModel>> viewModelFactoryProvider) {
    return new PreparationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PreparationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationFragment.viewModelFactory")
  public static void injectViewModelFactory(PreparationFragment instance,
      ViewModelFactory<PreparationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
