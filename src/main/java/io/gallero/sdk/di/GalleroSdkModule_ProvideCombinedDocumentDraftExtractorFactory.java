/*
 * Supplies a CombinedDocumentDraftExtractor by resolving a DocumentStoreStrategy and Android
 * SharedPreferences and passing both to GalleroSdkModule.provideCombinedDocumentDraftExtractor.
 * Nothing is resolved until get, and every get call repeats both resolutions and the module call.
 */
package io.gallero.sdk.di;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.docprocessing.draft.CombinedDocumentDraftExtractor;
import io.gallero.sdk.persistence.document.DocumentStoreStrategy;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideCombinedDocumentDraftExtractorFactory implements Factory<CombinedDocumentDraftExtractor> {
  private final GalleroSdkModule module;

  private final Provider<DocumentStoreStrategy> documentStoreStrategyProvider;

  /**
   * SharedPreferences arrives through a provider like the other dependencies, so this factory does
   * not choose which preferences file is used.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GalleroSdkModule_ProvideCombinedDocumentDraftExtractorFactory(GalleroSdkModule module,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CombinedDocumentDraftExtractor get() {
    // The store strategy is resolved before the preferences. If its provider throws, the
    // preferences are never requested.
    return provideCombinedDocumentDraftExtractor(module, documentStoreStrategyProvider.get(), sharedPreferencesProvider.get());
  }

  public static GalleroSdkModule_ProvideCombinedDocumentDraftExtractorFactory create(
      GalleroSdkModule module, Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GalleroSdkModule_ProvideCombinedDocumentDraftExtractorFactory(module, documentStoreStrategyProvider, sharedPreferencesProvider);
  }

  /**
   * Passes both values to the module unchanged and rejects a null extractor with
   * NullPointerException through checkNotNullFromProvides.
   */
  public static CombinedDocumentDraftExtractor provideCombinedDocumentDraftExtractor(
      GalleroSdkModule instance, DocumentStoreStrategy documentStoreStrategy,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideCombinedDocumentDraftExtractor(documentStoreStrategy, sharedPreferences));
  }
}
