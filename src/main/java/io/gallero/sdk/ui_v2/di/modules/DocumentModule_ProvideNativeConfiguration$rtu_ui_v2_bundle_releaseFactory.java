/*
 * Supplies the DocumentNativeConfiguration from a DocumentModule: each get reads
 * getNativeConfiguration and passes it through a non-null check. DocumentBaseModule has its own
 * factory for the same type, which reads getDocumentNativeConfiguration instead.
 */
package io.gallero.sdk.ui_v2.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.ui_v2.document.configuration.DocumentNativeConfiguration;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocumentModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory implements Factory<DocumentNativeConfiguration> {
  /**
   * get reads this module's getter on every call and caches nothing.
   */
  private final DocumentModule module;

  public DocumentModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory(
      DocumentModule module) {
    this.module = module;
  }

  @Override
  public DocumentNativeConfiguration get() {
    return proxyProvideNativeConfiguration(module);
  }

  public static DocumentModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory create(
      DocumentModule module) {
    return new DocumentModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory(module);
  }

  public static DocumentNativeConfiguration proxyProvideNativeConfiguration(
      DocumentModule instance) {
    // Throws NullPointerException if getNativeConfiguration returns null.
    return Preconditions.checkNotNullFromProvides(instance.getNativeConfiguration());
  }
}
