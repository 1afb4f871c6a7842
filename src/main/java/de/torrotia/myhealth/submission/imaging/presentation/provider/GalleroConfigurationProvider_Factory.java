/*
 * Builds GalleroConfigurationProvider objects through their constructor: get() fetches an
 * Application and then a HukFoundation from its two providers and passes both to newInstance.
 * create() stores the providers for later use, while newInstance() lets a caller that already
 * holds both values build an instance without any providers.
 */
package de.torrotia.myhealth.submission.imaging.presentation.provider;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;

import javax.inject.Provider;

/**
 * Dagger factory for GalleroConfigurationProvider. Nothing here caches the result, so every get()
 * builds a new instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroConfigurationProvider_Factory implements Factory<GalleroConfigurationProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<HukFoundation> foundationProvider;

  public GalleroConfigurationProvider_Factory(Provider<Application> applicationProvider,
                                              Provider<HukFoundation> foundationProvider) {
    this.applicationProvider = applicationProvider;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public GalleroConfigurationProvider get() {
    // Both providers are asked on every call, so any work they do to produce a value is repeated
    // each time.
    return newInstance(applicationProvider.get(), foundationProvider.get());
  }

  public static GalleroConfigurationProvider_Factory create(
      Provider<Application> applicationProvider, Provider<HukFoundation> foundationProvider) {
    return new GalleroConfigurationProvider_Factory(applicationProvider, foundationProvider);
  }

  public static GalleroConfigurationProvider newInstance(Application application,
                                                         HukFoundation foundation) {
    // The arguments reach the constructor unchecked, so null handling is left to
    // GalleroConfigurationProvider.
    return new GalleroConfigurationProvider(application, foundation);
  }
}
