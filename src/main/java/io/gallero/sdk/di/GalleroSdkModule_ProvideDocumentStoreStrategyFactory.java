/*
 * Supplies a DocumentStoreStrategy by resolving an Android Context and SharedPreferences and
 * passing both to GalleroSdkModule.provideDocumentStoreStrategy. Nothing is built until get, and
 * each get call resolves both again and calls the module anew.
 */
package io.gallero.sdk.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.document.DocumentStoreStrategy;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideDocumentStoreStrategyFactory implements Factory<DocumentStoreStrategy> {
  private final GalleroSdkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GalleroSdkModule_ProvideDocumentStoreStrategyFactory(GalleroSdkModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DocumentStoreStrategy get() {
    // The context is resolved before the preferences. A throw from the context provider means the
    // preferences provider is never asked.
    return provideDocumentStoreStrategy(module, contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static GalleroSdkModule_ProvideDocumentStoreStrategyFactory create(
      GalleroSdkModule module, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GalleroSdkModule_ProvideDocumentStoreStrategyFactory(module, contextProvider, sharedPreferencesProvider);
  }

  /**
   * Forwards both arguments unchanged and turns a null strategy into a NullPointerException
   * through checkNotNullFromProvides.
   */
  public static DocumentStoreStrategy provideDocumentStoreStrategy(GalleroSdkModule instance,
      Context context, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentStoreStrategy(context, sharedPreferences));
  }
}
