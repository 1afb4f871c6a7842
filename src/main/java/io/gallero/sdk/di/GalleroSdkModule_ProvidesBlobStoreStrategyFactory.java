/*
 * Supplies a BlobStoreStrategy by handing the Application and a SharedPreferences instance to
 * GalleroSdkModule.provideBlobStoreStrategy. get() pulls both values from their providers at call
 * time and passes them through the static helper, which turns a null module result into an
 * exception. Nothing is cached here, so each get() asks the providers and the module again.
 */
package io.gallero.sdk.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.BlobStoreStrategy;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroSdkModule_ProvidesBlobStoreStrategyFactory implements Factory<BlobStoreStrategy> {
  private final GalleroSdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GalleroSdkModule_ProvidesBlobStoreStrategyFactory(GalleroSdkModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BlobStoreStrategy get() {
    // The application is resolved before the shared preferences; both are fetched on each call
    // rather than at construction, so providers can be wired in before their values exist.
    return provideBlobStoreStrategy(module, applicationProvider.get(), sharedPreferencesProvider.get());
  }

  public static GalleroSdkModule_ProvidesBlobStoreStrategyFactory create(
      GalleroSdkModule module, Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GalleroSdkModule_ProvidesBlobStoreStrategyFactory(module, applicationProvider, sharedPreferencesProvider);
  }

  public static BlobStoreStrategy provideBlobStoreStrategy(GalleroSdkModule instance,
      Application application, SharedPreferences sharedPreferences) {
    // A null from the module method fails here with a NullPointerException instead of being passed
    // on to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideBlobStoreStrategy(application, sharedPreferences));
  }
}
