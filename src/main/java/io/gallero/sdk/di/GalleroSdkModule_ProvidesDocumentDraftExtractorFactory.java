/*
 * Supplies a DocumentDraftExtractor by giving GalleroSdkModule.provideDocumentDraftExtractor both
 * a CombinedDocumentDraftExtractor and a MultipleDocumentsDraftExtractor. get() resolves the two
 * extractor providers and passes both to the module method through the static helper, which
 * rejects null. Which extractor the result relies on is decided by the module; this factory always
 * builds both before the call.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.docprocessing.draft.CombinedDocumentDraftExtractor;
import io.gallero.sdk.docprocessing.draft.DocumentDraftExtractor;
import io.gallero.sdk.docprocessing.draft.MultipleDocumentsDraftExtractor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroSdkModule_ProvidesDocumentDraftExtractorFactory implements Factory<DocumentDraftExtractor> {
  private final GalleroSdkModule module;

  private final Provider<CombinedDocumentDraftExtractor> combinedExtractorProvider;

  private final Provider<MultipleDocumentsDraftExtractor> multipleExtractorProvider;

  public GalleroSdkModule_ProvidesDocumentDraftExtractorFactory(GalleroSdkModule module,
      Provider<CombinedDocumentDraftExtractor> combinedExtractorProvider,
      Provider<MultipleDocumentsDraftExtractor> multipleExtractorProvider) {
    this.module = module;
    this.combinedExtractorProvider = combinedExtractorProvider;
    this.multipleExtractorProvider = multipleExtractorProvider;
  }

  @Override
  public DocumentDraftExtractor get() {
    // Both extractors are created eagerly on every call, the combined one first and then the
    // multiple one. Unlike the lazy handles used for the composer factories, their construction
    // cost is paid for both each time, whatever the module does with them.
    return provideDocumentDraftExtractor(module, combinedExtractorProvider.get(), multipleExtractorProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only captures the providers, and none are called
   * until get().
   */
  public static GalleroSdkModule_ProvidesDocumentDraftExtractorFactory create(
      GalleroSdkModule module, Provider<CombinedDocumentDraftExtractor> combinedExtractorProvider,
      Provider<MultipleDocumentsDraftExtractor> multipleExtractorProvider) {
    return new GalleroSdkModule_ProvidesDocumentDraftExtractorFactory(module, combinedExtractorProvider, multipleExtractorProvider);
  }

  public static DocumentDraftExtractor provideDocumentDraftExtractor(
      GalleroSdkModule instance, CombinedDocumentDraftExtractor combinedDraftExtractor,
      MultipleDocumentsDraftExtractor multipleDraftExtractor) {
    // A null extractor from the module ends here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentDraftExtractor(combinedDraftExtractor, multipleDraftExtractor));
  }
}
