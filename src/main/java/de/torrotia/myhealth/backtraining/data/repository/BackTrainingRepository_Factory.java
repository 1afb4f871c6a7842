/*
 * Creates BackTrainingRepository objects for Dagger from four providers: app configuration, an
 * item cache of ApplicationInformationDto, the network provider and the foundation object. get()
 * reads all four in constructor order and passes them to newInstance, which calls the constructor.
 * The static create wraps given providers in a new factory, and newInstance builds a repository
 * directly from ready values.
 */
package de.torrotia.myhealth.backtraining.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.appconfiguration.presentation.model.AppConfiguration;
import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.backtraining.data.model.ApplicationInformationDto;
import de.torrotia.myhealth.backtraining.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackTrainingRepository_Factory implements Factory<BackTrainingRepository> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Typed on the generic cache with ApplicationInformationDto, so only a binding for that exact
   * parameterized type can satisfy it.
   */
  private final Provider<ItemCacheDataProvider<ApplicationInformationDto>> cacheDataProvider;

  private final Provider<NetworkDataProvider> networkDataProvider;

  private final Provider<HukFoundation> foundationProvider;

  public BackTrainingRepository_Factory(Provider<AppConfiguration> appConfigurationProvider,
      Provider<ItemCacheDataProvider<ApplicationInformationDto>> cacheDataProvider,
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<HukFoundation> foundationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.cacheDataProvider = cacheDataProvider;
    this.networkDataProvider = networkDataProvider;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public BackTrainingRepository get() {
    // The providers are read left to right in the constructor's order, and each call yields a new
    // repository, since the factory caches nothing.
    return newInstance(appConfigurationProvider.get(), cacheDataProvider.get(), networkDataProvider.get(), foundationProvider.get());
  }

  public static BackTrainingRepository_Factory create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<ItemCacheDataProvider<ApplicationInformationDto>> cacheDataProvider,
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<HukFoundation> foundationProvider) {
    return new BackTrainingRepository_Factory(appConfigurationProvider, cacheDataProvider, networkDataProvider, foundationProvider);
  }

  /**
   * Argument order must stay in step with the BackTrainingRepository constructor; changing the
   * constructor means changing this call and get() together.
   */
  public static BackTrainingRepository newInstance(AppConfiguration appConfiguration,
      ItemCacheDataProvider<ApplicationInformationDto> cacheDataProvider,
      NetworkDataProvider networkDataProvider, HukFoundation foundation) {
    return new BackTrainingRepository(appConfiguration, cacheDataProvider, networkDataProvider, foundation);
  }
}
