/*
 * Builds the EmergencyApiService by taking a Retrofit from the injected provider and passing it to
 * the stored TravelModule's provideEmergencyApiService. Each get() draws a Retrofit again and
 * calls the module again. checkNotNullFromProvides turns a null service into a
 * NullPointerException. The component caches the result of this factory, so the module method runs
 * once per component.
 */
package de.torrotia.digscore.common.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.digscore.modules.travel.emergency.endpoint.EmergencyApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelModule_ProvideEmergencyApiServiceFactory implements Factory<EmergencyApiService> {
  private final TravelModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Neither argument is null-checked; a null module or provider fails only when get() runs.
   */
  public TravelModule_ProvideEmergencyApiServiceFactory(TravelModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmergencyApiService get() {
    // In DaggerDigsCoreComponent the Retrofit provider is the cached one, so every call here
    // receives the same Retrofit object.
    return provideEmergencyApiService(module, retrofitProvider.get());
  }

  public static TravelModule_ProvideEmergencyApiServiceFactory create(TravelModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TravelModule_ProvideEmergencyApiServiceFactory(module, retrofitProvider);
  }

  public static EmergencyApiService provideEmergencyApiService(TravelModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmergencyApiService(retrofit));
  }
}
