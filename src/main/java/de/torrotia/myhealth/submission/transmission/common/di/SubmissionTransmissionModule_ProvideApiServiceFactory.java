/*
 * Adapts SubmissionTransmissionModule's provideApiService to Dagger's Factory: get fetches a
 * HukFoundation and calls the module method every time, with no caching of its own. In the
 * transmission component, the reuse of one ApiService comes from DoubleCheck wrapping this
 * factory.
 */
package de.torrotia.myhealth.submission.transmission.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.submission.transmission.data.endpoint.ApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmissionTransmissionModule_ProvideApiServiceFactory implements Factory<ApiService> {
  /**
   * Held so that every get call goes through the same module object.
   */
  private final SubmissionTransmissionModule module;

  private final Provider<HukFoundation> foundationProvider;

  public SubmissionTransmissionModule_ProvideApiServiceFactory(
      SubmissionTransmissionModule module, Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public ApiService get() {
    // The foundation is fetched first; a null result from the module method becomes a
    // NullPointerException inside provideApiService.
    return provideApiService(module, foundationProvider.get());
  }

  /**
   * Wiring entry used by the transmission component; the module and provider are stored as given.
   */
  public static SubmissionTransmissionModule_ProvideApiServiceFactory create(
      SubmissionTransmissionModule module, Provider<HukFoundation> foundationProvider) {
    return new SubmissionTransmissionModule_ProvideApiServiceFactory(module, foundationProvider);
  }

  /**
   * Static form for a caller that already has a module and a foundation. It returns whatever the
   * module method yields after Preconditions.checkNotNullFromProvides.
   */
  public static ApiService provideApiService(SubmissionTransmissionModule instance,
      HukFoundation foundation) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(foundation));
  }
}
