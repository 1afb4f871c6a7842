/*
 * Supplies a PreparationTabFragment with its ViewModelFactory for PreparationTabViewModel by
 * setting the viewModelFactory field in injectMembers. The provider captured at construction is
 * asked on each call. injectViewModelFactory is static, so the same assignment can be made with a
 * factory obtained elsewhere.
 */
package de.torrotia.hukservices.modules.travel.preparation.tab.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.hukservices.modules.travel.preparation.tab.model.PreparationTabViewModel;
import de.torrotia.mobile.core.viewmodel.ViewModelFactory;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PreparationTabFragment_MembersInjector implements MembersInjector<PreparationTabFragment> {
  /**
   * Typed to PreparationTabViewModel; the factory's own dependencies are resolved behind this
   * provider rather than in this class.
   */
  private final Provider<ViewModelFactory<PreparationTabViewModel>> viewModelFactoryProvider;

  public PreparationTabFragment_MembersInjector(
      Provider<ViewModelFactory<PreparationTabViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PreparationTabFragment> create(
      Provider<ViewModelFactory<PreparationTabViewModel>> viewModelFactoryProvider) {
    return new PreparationTabFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PreparationTabFragment instance) {
    // Has to happen before the fragment uses viewModelFactory, as this is the only place in the
    // class where that field gets a value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.hukservices.modules.travel.preparation.tab.ui.PreparationTabFragment.viewModelFactory")
  public static void injectViewModelFactory(PreparationTabFragment instance,
      ViewModelFactory<PreparationTabViewModel> viewModelFactory) {
    // Unchecked write into a field reachable from this package; a null argument is stored as
    // given.
    instance.viewModelFactory = viewModelFactory;
  }
}
