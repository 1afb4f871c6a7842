/*
 * Turns SettingModule.provideSettingApiService into a factory. Each get pulls a HukFoundation from
 * the stored provider and passes it to the static provideSettingApiService, which calls the module
 * method and rejects a null result. The component memoizes this factory, so the foundation lookup
 * and service creation normally happen once per component.
 */
package de.torrotia.myhealth.settings.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.settings.data.endpoint.SettingApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingModule_ProvideSettingApiServiceFactory implements Factory<SettingApiService> {
  private final SettingModule module;

  /**
   * Held as a Provider, so the foundation is looked up only when a service is actually requested.
   */
  private final Provider<HukFoundation> foundationProvider;

  public SettingModule_ProvideSettingApiServiceFactory(SettingModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public SettingApiService get() {
    // The foundation is fetched first; a failure there means the module method is never called.
    return provideSettingApiService(module, foundationProvider.get());
  }

  public static SettingModule_ProvideSettingApiServiceFactory create(SettingModule module,
      Provider<HukFoundation> foundationProvider) {
    return new SettingModule_ProvideSettingApiServiceFactory(module, foundationProvider);
  }

  public static SettingApiService provideSettingApiService(SettingModule instance,
      HukFoundation foundation) {
    // A null from the module method becomes a NullPointerException here rather than a null service
    // downstream.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingApiService(foundation));
  }
}
