/*
 * Hands out the DocumentScannerHostViewModel held by the module: get calls getBaseViewModel each
 * time and rejects a null result. Several view model factories in this package take this type as
 * their host argument.
 */
package io.gallero.sdk.ui_v2.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.ui_v2.document.screen.DocumentScannerHostViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocumentModule_ProvideBaseDocumentViewModel$rtu_ui_v2_bundle_releaseFactory implements Factory<DocumentScannerHostViewModel> {
  /**
   * No caching happens here, so the instance returned is whatever getBaseViewModel returns at call
   * time.
   */
  private final DocumentModule module;

  public DocumentModule_ProvideBaseDocumentViewModel$rtu_ui_v2_bundle_releaseFactory(
      DocumentModule module) {
    this.module = module;
  }

  @Override
  public DocumentScannerHostViewModel get() {
    return proxyProvideBaseDocumentViewModel(module);
  }

  public static DocumentModule_ProvideBaseDocumentViewModel$rtu_ui_v2_bundle_releaseFactory create(
      DocumentModule module) {
    return new DocumentModule_ProvideBaseDocumentViewModel$rtu_ui_v2_bundle_releaseFactory(module);
  }

  public static DocumentScannerHostViewModel proxyProvideBaseDocumentViewModel(
      DocumentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getBaseViewModel());
  }
}
