/*
 * Exposes the module's DocumentNativeConfiguration: each get reads getDocumentNativeConfiguration
 * from the stored module and passes the result through a non-null check.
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
public final class DocumentBaseModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory implements Factory<DocumentNativeConfiguration> {
  /**
   * The module is captured once at construction; get reads from it each time without caching the
   * result.
   */
  private final DocumentBaseModule module;

  public DocumentBaseModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory(
      DocumentBaseModule module) {
    this.module = module;
  }

  @Override
  public DocumentNativeConfiguration get() {
    return proxyProvideNativeConfiguration(module);
  }

  public static DocumentBaseModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory create(
      DocumentBaseModule module) {
    // Static alternative to the constructor; it does not touch the module until get is called.
    return new DocumentBaseModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory(module);
  }

  public static DocumentNativeConfiguration proxyProvideNativeConfiguration(
      DocumentBaseModule instance) {
    // A null configuration throws NullPointerException here instead of reaching injected
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.getDocumentNativeConfiguration());
  }
}
