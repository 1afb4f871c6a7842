/*
 * Turns the module's provideApiService method into a Factory: each get() asks the HukFoundation
 * provider for a value and passes it to the module. The static provideApiService lets a caller
 * that already holds a HukFoundation skip the provider, and it throws if the module returns null.
 * Nothing is cached here; reuse depends on the wrapper, such as the DoubleCheck in the list
 * component.
 */
package de.torrotia.myhealth.inbox.list.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.inbox.list.data.endpoint.ApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InboxListModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final InboxListModule module;

  private final Provider<HukFoundation> foundationProvider;

  public InboxListModule_ProvideApiServiceFactory(InboxListModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, foundationProvider.get());
  }

  public static InboxListModule_ProvideApiServiceFactory create(InboxListModule module,
      Provider<HukFoundation> foundationProvider) {
    return new InboxListModule_ProvideApiServiceFactory(module, foundationProvider);
  }

  public static ApiService provideApiService(InboxListModule instance, HukFoundation foundation) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(foundation));
  }
}
