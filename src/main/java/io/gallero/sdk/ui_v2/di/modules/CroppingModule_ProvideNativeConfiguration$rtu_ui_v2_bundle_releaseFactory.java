/*
 * Supplies the DocumentNativeConfiguration held by a CroppingModule to Dagger. get() and
 * provideNativeConfiguration both read the module's getDocumentNativeConfiguration() and reject a
 * null result at injection time.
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
public final class CroppingModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory implements Factory<DocumentNativeConfiguration> {
  private final CroppingModule module;

  public CroppingModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory(
      CroppingModule module) {
    this.module = module;
  }

  @Override
  public DocumentNativeConfiguration get() {
    return provideNativeConfiguration(module);
  }

  public static CroppingModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory create(
      CroppingModule module) {
    return new CroppingModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory(module);
  }

  public static DocumentNativeConfiguration provideNativeConfiguration(CroppingModule instance) {
    // Throws NullPointerException if the module has no native configuration; otherwise it returns
    // the module's object unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getDocumentNativeConfiguration());
  }
}
