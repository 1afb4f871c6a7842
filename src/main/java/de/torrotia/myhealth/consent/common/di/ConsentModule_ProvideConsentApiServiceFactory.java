/*
 * Supplies a ConsentApiService by calling ConsentModule.provideConsentApiService with a
 * HukFoundation from the stored provider. get fetches the foundation and delegates to the static
 * method, which the component can also call directly. No instance is cached here, so each get
 * calls the module again unless the caller wraps this factory.
 */
package de.torrotia.myhealth.consent.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.consent.data.endpoint.ConsentApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsentModule_ProvideConsentApiServiceFactory implements Factory<ConsentApiService> {
  private final ConsentModule module;

  private final Provider<HukFoundation> foundationProvider;

  public ConsentModule_ProvideConsentApiServiceFactory(ConsentModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public ConsentApiService get() {
    return provideConsentApiService(module, foundationProvider.get());
  }

  public static ConsentModule_ProvideConsentApiServiceFactory create(ConsentModule module,
      Provider<HukFoundation> foundationProvider) {
    return new ConsentModule_ProvideConsentApiServiceFactory(module, foundationProvider);
  }

  public static ConsentApiService provideConsentApiService(ConsentModule instance,
      HukFoundation foundation) {
    // Throws NullPointerException if the module method returns null, so consumers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideConsentApiService(foundation));
  }
}
