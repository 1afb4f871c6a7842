/*
 * Produces the FAQ ApiService by calling SubmissionFaqModule.provideApiService with a
 * HukFoundation taken from the stored Provider. get resolves the foundation on every call and
 * caches nothing itself; the component shown wraps this factory in DoubleCheck to keep a single
 * instance. A null result from the module method is rejected.
 */
package de.torrotia.myhealth.submission.faq.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.submission.faq.data.endpoint.ApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmissionFaqModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final SubmissionFaqModule module;

  private final Provider<HukFoundation> foundationProvider;

  public SubmissionFaqModule_ProvideApiServiceFactory(SubmissionFaqModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, foundationProvider.get());
  }

  public static SubmissionFaqModule_ProvideApiServiceFactory create(SubmissionFaqModule module,
      Provider<HukFoundation> foundationProvider) {
    return new SubmissionFaqModule_ProvideApiServiceFactory(module, foundationProvider);
  }

  public static ApiService provideApiService(SubmissionFaqModule module, HukFoundation foundation) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null ApiService never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(module.provideApiService(foundation));
  }
}
