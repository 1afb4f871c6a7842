/*
 * Gives a PreparationEditFragment its ViewModelFactory for PreparationEditViewModel by setting the
 * viewModelFactory field when injectMembers runs. The provider is asked on each call. The static
 * setter performs the same assignment for callers that already have a factory.
 */
package de.torrotia.hukservices.modules.travel.preparation.detail.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.hukservices.modules.travel.preparation.detail.model.PreparationEditViewModel;
import de.torrotia.mobile.core.viewmodel.ViewModelFactory;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PreparationEditFragment_MembersInjector implements MembersInjector<PreparationEditFragment> {
  /**
   * The type argument ties this provider to PreparationEditViewModel; any dependencies the factory
   * needs are resolved behind the provider, not here.
   */
  private final Provider<ViewModelFactory<PreparationEditViewModel>> viewModelFactoryProvider;

  public PreparationEditFragment_MembersInjector(
      Provider<ViewModelFactory<PreparationEditViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PreparationEditFragment> create(
      Provider<ViewModelFactory<PreparationEditViewModel>> viewModelFactoryProvider) {
    return new PreparationEditFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PreparationEditFragment instance) {
    // Must run before the fragment uses viewModelFactory, since nothing else in this class assigns
    // that field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.hukservices.modules.travel.preparation.detail.ui.PreparationEditFragment.viewModelFactory")
  public static void injectViewModelFactory(PreparationEditFragment instance,
      ViewModelFactory<PreparationEditViewModel> viewModelFactory) {
    // Stores the argument unchecked, so null passes through unchanged.
    instance.viewModelFactory = viewModelFactory;
  }
}
