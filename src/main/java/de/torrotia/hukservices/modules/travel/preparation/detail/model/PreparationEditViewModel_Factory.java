/*
 * Builds PreparationEditViewModel instances for Dagger. get takes a DigsCore from the stored
 * Provider and passes it to newInstance, which calls the constructor. create wraps a provider in a
 * new factory, and newInstance serves callers that already hold a DigsCore.
 */
package de.torrotia.hukservices.modules.travel.preparation.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.digscore.DigsCore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreparationEditViewModel_Factory implements Factory<PreparationEditViewModel> {
  private final Provider<DigsCore> digsCoreProvider;

  public PreparationEditViewModel_Factory(Provider<DigsCore> digsCoreProvider) {
    this.digsCoreProvider = digsCoreProvider;
  }

  @Override
  public PreparationEditViewModel get() {
    // Each call builds a new view model; this factory keeps no instance between calls.
    return newInstance(digsCoreProvider.get());
  }

  public static PreparationEditViewModel_Factory create(Provider<DigsCore> digsCoreProvider) {
    return new PreparationEditViewModel_Factory(digsCoreProvider);
  }

  public static PreparationEditViewModel newInstance(DigsCore digsCore) {
    return new PreparationEditViewModel(digsCore);
  }
}
