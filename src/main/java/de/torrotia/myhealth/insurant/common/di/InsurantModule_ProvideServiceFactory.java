/*
 * Adapts InsurantModule.provideService to the Factory interface: each get() first pulls a
 * HukFoundation from the supplied provider and then passes it to the module. The foundation is
 * therefore resolved only when an ApiService is actually requested, and again on every such
 * request.
 */
package de.torrotia.myhealth.insurant.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.insurant.data.endpoint.ApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InsurantModule_ProvideServiceFactory implements Factory<ApiService> {
  private final InsurantModule module;

  private final Provider<HukFoundation> foundationProvider;

  public InsurantModule_ProvideServiceFactory(InsurantModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public ApiService get() {
    return provideService(module, foundationProvider.get());
  }

  public static InsurantModule_ProvideServiceFactory create(InsurantModule module,
      Provider<HukFoundation> foundationProvider) {
    return new InsurantModule_ProvideServiceFactory(module, foundationProvider);
  }

  public static ApiService provideService(InsurantModule instance, HukFoundation foundation) {
    // A null ApiService from the module becomes a NullPointerException here rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideService(foundation));
  }
}
