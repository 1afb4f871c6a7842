/*
 * Builds PreparationTabViewModel instances for Dagger. get pulls a DigsCore from the stored
 * Provider and passes it to newInstance, which calls the constructor. create wraps a provider in a
 * new factory, and newInstance covers callers that already have a DigsCore.
 */
package de.torrotia.hukservices.modules.travel.preparation.tab.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.digscore.DigsCore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreparationTabViewModel_Factory implements Factory<PreparationTabViewModel> {
  private final Provider<DigsCore> digsCoreProvider;

  public PreparationTabViewModel_Factory(Provider<DigsCore> digsCoreProvider) {
    this.digsCoreProvider = digsCoreProvider;
  }

  @Override
  public PreparationTabViewModel get() {
    // A new view model on every call; nothing is cached in this factory.
    return newInstance(digsCoreProvider.get());
  }

  public static PreparationTabViewModel_Factory create(Provider<DigsCore> digsCoreProvider) {
    return new PreparationTabViewModel_Factory(digsCoreProvider);
  }

  public static PreparationTabViewModel newInstance(DigsCore digsCore) {
    return new PreparationTabViewModel(digsCore);
  }
}
