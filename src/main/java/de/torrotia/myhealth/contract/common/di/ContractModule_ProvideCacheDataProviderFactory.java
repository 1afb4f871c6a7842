/*
 * Supplies the list cache of Contract items by calling ContractModule.provideCacheDataProvider,
 * which takes no inputs. Each get calls the module again, so a single shared cache exists only
 * when a caller wraps this factory in a caching provider, as the component does.
 */
package de.torrotia.myhealth.contract.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.contract.data.model.Contract;
import de.torrotia.myhealth.foundation.data.provider.ListCacheDataProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContractModule_ProvideCacheDataProviderFactory implements Factory<ListCacheDataProvider<Contract>> {
  private final ContractModule module;

  public ContractModule_ProvideCacheDataProviderFactory(ContractModule module) {
    this.module = module;
  }

  @Override
  public ListCacheDataProvider<Contract> get() {
    return provideCacheDataProvider(module);
  }

  public static ContractModule_ProvideCacheDataProviderFactory create(ContractModule module) {
    return new ContractModule_ProvideCacheDataProviderFactory(module);
  }

  public static ListCacheDataProvider<Contract> provideCacheDataProvider(ContractModule instance) {
    // A null result from the module is turned into a NullPointerException here instead of being
    // passed on to the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDataProvider());
  }
}
