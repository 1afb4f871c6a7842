/*
 * Supplies a ProcessorMonitor for Document values by passing a DocumentStoreStrategy to
 * GalleroSdkModule.provideProcessorMonitor. get() resolves the strategy at call time and delegates
 * to the static helper, which throws on a null result. The document processor factory takes a
 * provider of this same monitor type as one of its inputs.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.docprocessing.ProcessorMonitor;
import io.gallero.sdk.entity.Document;
import io.gallero.sdk.persistence.document.DocumentStoreStrategy;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroSdkModule_ProvidesDocumentProcessorMonitorFactory implements Factory<ProcessorMonitor<Document>> {
  private final GalleroSdkModule module;

  private final Provider<DocumentStoreStrategy> documentStoreStrategyProvider;

  public GalleroSdkModule_ProvidesDocumentProcessorMonitorFactory(GalleroSdkModule module,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider) {
    this.module = module;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
  }

  @Override
  public ProcessorMonitor<Document> get() {
    // The store strategy is requested on every call, so each monitor is built with whatever
    // strategy the provider returns at that moment.
    return provideDocumentProcessorMonitor(module, documentStoreStrategyProvider.get());
  }

  public static GalleroSdkModule_ProvidesDocumentProcessorMonitorFactory create(
      GalleroSdkModule module, Provider<DocumentStoreStrategy> documentStoreStrategyProvider) {
    return new GalleroSdkModule_ProvidesDocumentProcessorMonitorFactory(module, documentStoreStrategyProvider);
  }

  public static ProcessorMonitor<Document> provideDocumentProcessorMonitor(
      GalleroSdkModule instance, DocumentStoreStrategy documentStoreStrategy) {
    // The module method here is provideProcessorMonitor; a null result becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProcessorMonitor(documentStoreStrategy));
  }
}
