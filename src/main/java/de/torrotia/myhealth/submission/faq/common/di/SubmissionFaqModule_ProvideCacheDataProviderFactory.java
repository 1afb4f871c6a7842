/*
 * Produces the ListCacheDataProvider of FaqGroup items by calling
 * SubmissionFaqModule.provideCacheDataProvider, which takes no arguments, so the factory holds
 * only the module. Every get calls the module method again; there is a single shared cache only
 * because the component wraps this factory in DoubleCheck.
 */
package de.torrotia.myhealth.submission.faq.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.data.provider.ListCacheDataProvider;
import de.torrotia.myhealth.submission.faq.data.model.FaqGroup;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmissionFaqModule_ProvideCacheDataProviderFactory implements Factory<ListCacheDataProvider<FaqGroup>> {
  private final SubmissionFaqModule module;

  public SubmissionFaqModule_ProvideCacheDataProviderFactory(SubmissionFaqModule module) {
    this.module = module;
  }

  @Override
  public ListCacheDataProvider<FaqGroup> get() {
    return provideCacheDataProvider(module);
  }

  public static SubmissionFaqModule_ProvideCacheDataProviderFactory create(SubmissionFaqModule module) {
    return new SubmissionFaqModule_ProvideCacheDataProviderFactory(module);
  }

  public static ListCacheDataProvider<FaqGroup> provideCacheDataProvider(SubmissionFaqModule module) {
    // A null result from the module method is turned into a NullPointerException here rather than
    // passed on.
    return Preconditions.checkNotNullFromProvides(module.provideCacheDataProvider());
  }
}
