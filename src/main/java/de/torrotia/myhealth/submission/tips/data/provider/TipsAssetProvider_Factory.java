/*
 * Supplies TipsAssetProvider instances to Dagger: get pulls an Application and an ObjectMapper
 * from the two providers and constructs a new TipsAssetProvider on each call, keeping no instance.
 */
package de.torrotia.myhealth.submission.tips.data.provider;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TipsAssetProvider_Factory implements Factory<TipsAssetProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public TipsAssetProvider_Factory(Provider<Application> applicationProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.applicationProvider = applicationProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public TipsAssetProvider get() {
    // Application is fetched before ObjectMapper, and both providers are asked again on every
    // call, so any reuse of those values depends on the providers themselves.
    return newInstance(applicationProvider.get(), objectMapperProvider.get());
  }

  public static TipsAssetProvider_Factory create(Provider<Application> applicationProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new TipsAssetProvider_Factory(applicationProvider, objectMapperProvider);
  }

  /**
   * Static path for callers that already hold both dependencies, bypassing the providers.
   */
  public static TipsAssetProvider newInstance(Application application, ObjectMapper objectMapper) {
    return new TipsAssetProvider(application, objectMapper);
  }
}
