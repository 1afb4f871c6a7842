/*
 * Assembles SupportIdentifierRepository for Dagger from four dependencies: a
 * SharedPreferencesProvider, a NetworkDataProvider, a HukFoundation and an
 * ApplicationInformationEntity. The factory keeps one Provider per dependency, and get() resolves
 * all four in constructor order before passing them to newInstance. create() and the constructor
 * only store the Providers, so dependency lookup happens on each get() call rather than when the
 * factory is created.
 */
package de.torrotia.myhealth.customersupport.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.customersupport.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.customersupport.data.provider.SharedPreferencesProvider;
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportIdentifierRepository_Factory implements Factory<SupportIdentifierRepository> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<NetworkDataProvider> networkDataProvider;

  private final Provider<HukFoundation> foundationProvider;

  private final Provider<ApplicationInformationEntity> applicationInformationProvider;

  public SupportIdentifierRepository_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<HukFoundation> foundationProvider,
      Provider<ApplicationInformationEntity> applicationInformationProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.networkDataProvider = networkDataProvider;
    this.foundationProvider = foundationProvider;
    this.applicationInformationProvider = applicationInformationProvider;
  }

  @Override
  public SupportIdentifierRepository get() {
    // Java evaluates arguments left to right, so an exception from sharedPreferencesProvider.get()
    // means the later three Providers are never asked.
    return newInstance(sharedPreferencesProvider.get(), networkDataProvider.get(), foundationProvider.get(), applicationInformationProvider.get());
  }

  public static SupportIdentifierRepository_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<HukFoundation> foundationProvider,
      Provider<ApplicationInformationEntity> applicationInformationProvider) {
    return new SupportIdentifierRepository_Factory(sharedPreferencesProvider, networkDataProvider, foundationProvider, applicationInformationProvider);
  }

  /**
   * Calls the constructor with the arguments in the same order get() resolves them; all four
   * parameter types differ, so a mismatched order fails to compile rather than mixing dependencies
   * up.
   */
  public static SupportIdentifierRepository newInstance(
      SharedPreferencesProvider sharedPreferencesProvider, NetworkDataProvider networkDataProvider,
      HukFoundation foundation, ApplicationInformationEntity applicationInformation) {
    return new SupportIdentifierRepository(sharedPreferencesProvider, networkDataProvider, foundation, applicationInformation);
  }
}
