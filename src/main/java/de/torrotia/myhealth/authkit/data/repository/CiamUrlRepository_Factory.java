/*
 * Builds CiamUrlRepository objects for Dagger from a single AppConfiguration Provider. create
 * stores the Provider, get resolves it, and newInstance passes the value to the constructor.
 */
package de.torrotia.myhealth.authkit.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.appconfiguration.presentation.model.AppConfiguration;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CiamUrlRepository_Factory implements Factory<CiamUrlRepository> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public CiamUrlRepository_Factory(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  // Each call asks the Provider again and returns a new repository. Whether the AppConfiguration
  // is shared therefore depends on the Provider, not on this factory.
  @Override
  public CiamUrlRepository get() {
    return newInstance(appConfigurationProvider.get());
  }

  public static CiamUrlRepository_Factory create(
      Provider<AppConfiguration> appConfigurationProvider) {
    return new CiamUrlRepository_Factory(appConfigurationProvider);
  }

  public static CiamUrlRepository newInstance(AppConfiguration appConfiguration) {
    return new CiamUrlRepository(appConfiguration);
  }
}
