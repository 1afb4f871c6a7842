/*
 * Supplies the scanning flow from a DocumentModule: get reads the module's getConfiguration and
 * throws if the result is null. A separate factory serves the same type from DocumentBaseModule
 * through getScanningFlow.
 */
package io.gallero.sdk.ui_v2.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.ui_v2.document.configuration.DocumentScanningFlow;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocumentModule_ProvideDocumentScanningFlow$rtu_ui_v2_bundle_releaseFactory implements Factory<DocumentScanningFlow> {
  private final DocumentModule module;

  public DocumentModule_ProvideDocumentScanningFlow$rtu_ui_v2_bundle_releaseFactory(
      DocumentModule module) {
    this.module = module;
  }

  @Override
  public DocumentScanningFlow get() {
    return proxyProvideDocumentScanningFlow(module);
  }

  public static DocumentModule_ProvideDocumentScanningFlow$rtu_ui_v2_bundle_releaseFactory create(
      DocumentModule module) {
    return new DocumentModule_ProvideDocumentScanningFlow$rtu_ui_v2_bundle_releaseFactory(module);
  }

  public static DocumentScanningFlow proxyProvideDocumentScanningFlow(DocumentModule instance) {
    // A null from getConfiguration becomes a NullPointerException here, never an injected null.
    return Preconditions.checkNotNullFromProvides(instance.getConfiguration());
  }
}
