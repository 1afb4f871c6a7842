/*
 * Supplies ContractRepository instances to Dagger by holding three providers, for the Application,
 * the NetworkDataProvider and a ListCacheDataProvider of Contract, and resolving them only when
 * get is called. create wraps the providers without touching them. newInstance is the single place
 * that calls the constructor, so a change to the constructor's parameters must be mirrored in all
 * three methods.
 */
package de.torrotia.myhealth.contract.data.repository;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.contract.data.model.Contract;
import de.torrotia.myhealth.contract.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.foundation.data.provider.ListCacheDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContractRepository_Factory implements Factory<ContractRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<NetworkDataProvider> networkDataProvider;

  private final Provider<ListCacheDataProvider<Contract>> cacheDataProvider;

  public ContractRepository_Factory(Provider<Application> applicationProvider,
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<ListCacheDataProvider<Contract>> cacheDataProvider) {
    this.applicationProvider = applicationProvider;
    this.networkDataProvider = networkDataProvider;
    this.cacheDataProvider = cacheDataProvider;
  }

  @Override
  public ContractRepository get() {
    // Arguments are resolved in constructor order. Nothing is kept here, so each call yields a new
    // repository and asks every provider again.
    return newInstance(applicationProvider.get(), networkDataProvider.get(), cacheDataProvider.get());
  }

  public static ContractRepository_Factory create(Provider<Application> applicationProvider,
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<ListCacheDataProvider<Contract>> cacheDataProvider) {
    return new ContractRepository_Factory(applicationProvider, networkDataProvider, cacheDataProvider);
  }

  public static ContractRepository newInstance(Application application,
      NetworkDataProvider networkDataProvider,
      ListCacheDataProvider<Contract> cacheDataProvider) {
    return new ContractRepository(application, networkDataProvider, cacheDataProvider);
  }
}
