/*
 * Dagger factory for BarcodeDocumentParser. Each get() asks the SapManager provider for a value
 * and passes it, with the stored module, to the static provideBarcodeDocumentParser, which
 * delegates to the module's method of the same name and null-checks what it returns.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.barcode.document.BarcodeDocumentParser;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_GalleroBarcodeDocumentParserFactory implements Factory<BarcodeDocumentParser> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  public GalleroSdkModule_GalleroBarcodeDocumentParserFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
  }

  @Override
  public BarcodeDocumentParser get() {
    // Whether the SapManager is shared between calls depends on how sapManagerProvider is scoped,
    // not on this class.
    return provideBarcodeDocumentParser(module, sapManagerProvider.get());
  }

  public static GalleroSdkModule_GalleroBarcodeDocumentParserFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    return new GalleroSdkModule_GalleroBarcodeDocumentParserFactory(module, sapManagerProvider);
  }

  public static BarcodeDocumentParser provideBarcodeDocumentParser(GalleroSdkModule instance,
      SapManager sapManager) {
    // A null from the module raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeDocumentParser(sapManager));
  }
}
