/*
 * Exposes the module's scanning flow configuration: get calls getScanningFlow on the stored module
 * each time and throws if it returns null.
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
public final class DocumentBaseModule_ProvideDocumentScanningFlow$rtu_ui_v2_bundle_releaseFactory implements Factory<DocumentScanningFlow> {
  /**
   * The module holds the flow; this factory adds no caching, so repeated get calls read the getter
   * again.
   */
  private final DocumentBaseModule module;

  public DocumentBaseModule_ProvideDocumentScanningFlow$rtu_ui_v2_bundle_releaseFactory(
      DocumentBaseModule module) {
    this.module = module;
  }

  @Override
  public DocumentScanningFlow get() {
    return proxyProvideDocumentScanningFlow(module);
  }

  public static DocumentBaseModule_ProvideDocumentScanningFlow$rtu_ui_v2_bundle_releaseFactory create(
      DocumentBaseModule module) {
    return new DocumentBaseModule_ProvideDocumentScanningFlow$rtu_ui_v2_bundle_releaseFactory(module);
  }

  public static DocumentScanningFlow proxyProvideDocumentScanningFlow(DocumentBaseModule instance) {
    // Throws NullPointerException if getScanningFlow yields null, so dependents never receive a
    // missing flow.
    return Preconditions.checkNotNullFromProvides(instance.getScanningFlow());
  }
}
