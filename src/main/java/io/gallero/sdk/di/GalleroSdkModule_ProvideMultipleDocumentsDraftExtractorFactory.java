/*
 * Supplies a MultipleDocumentsDraftExtractor by handing Android SharedPreferences to
 * GalleroSdkModule.provideMultipleDocumentsDraftExtractor. The preferences provider is kept and
 * only queried inside get(). A null result from the module causes a NullPointerException.
 */
package io.gallero.sdk.di;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.docprocessing.draft.MultipleDocumentsDraftExtractor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideMultipleDocumentsDraftExtractorFactory implements Factory<MultipleDocumentsDraftExtractor> {
  private final GalleroSdkModule module;

  /**
   * Kept as a provider, so the preferences are looked up only when an extractor is requested, not
   * when the factory is built.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GalleroSdkModule_ProvideMultipleDocumentsDraftExtractorFactory(GalleroSdkModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MultipleDocumentsDraftExtractor get() {
    // Each call fetches the preferences and runs the module method again. Nothing is stored
    // between calls.
    return provideMultipleDocumentsDraftExtractor(module, sharedPreferencesProvider.get());
  }

  public static GalleroSdkModule_ProvideMultipleDocumentsDraftExtractorFactory create(
      GalleroSdkModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GalleroSdkModule_ProvideMultipleDocumentsDraftExtractorFactory(module, sharedPreferencesProvider);
  }

  public static MultipleDocumentsDraftExtractor provideMultipleDocumentsDraftExtractor(
      GalleroSdkModule instance, SharedPreferences sharedPreferences) {
    // A module method returning null fails here with NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideMultipleDocumentsDraftExtractor(sharedPreferences));
  }
}
