/*
 * Dagger members injector that fills two fields of an already built InitializationViewModel, a
 * DigsCore and a HukFoundation. injectMembers calls each Provider once per injection and hands the
 * values to static setters that assign the fields directly.
 */
package de.torrotia.mobile.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.digscore.DigsCore;
import de.torrotia.foundation.HukFoundation;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InitializationViewModel_MembersInjector implements MembersInjector<InitializationViewModel> {
  private final Provider<DigsCore> digsCoreProvider;

  private final Provider<HukFoundation> foundationProvider;

  public InitializationViewModel_MembersInjector(Provider<DigsCore> digsCoreProvider,
      Provider<HukFoundation> foundationProvider) {
    this.digsCoreProvider = digsCoreProvider;
    this.foundationProvider = foundationProvider;
  }

  // Static factory for generated component code; it is equivalent to calling the public
  // constructor.
  public static MembersInjector<InitializationViewModel> create(
      Provider<DigsCore> digsCoreProvider, Provider<HukFoundation> foundationProvider) {
    return new InitializationViewModel_MembersInjector(digsCoreProvider, foundationProvider);
  }

  @Override
  public void injectMembers(InitializationViewModel instance) {
    // DigsCore is fetched and assigned before HukFoundation, so a throwing provider stops
    // injection with foundation still unset.
    injectDigsCore(instance, digsCoreProvider.get());
    injectFoundation(instance, foundationProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.mobile.presentation.viewmodel.InitializationViewModel.digsCore")
  public static void injectDigsCore(InitializationViewModel instance, DigsCore digsCore) {
    // Plain field write with no null check here, so a null from the provider is stored as is.
    instance.digsCore = digsCore;
  }

  @InjectedFieldSignature("de.torrotia.mobile.presentation.viewmodel.InitializationViewModel.foundation")
  public static void injectFoundation(InitializationViewModel instance, HukFoundation foundation) {
    instance.foundation = foundation;
  }
}
