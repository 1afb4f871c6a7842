/*
 * Supplies the DocumentNativeConfiguration held by a CroppingBaseModule to Dagger. get() and
 * provideNativeConfiguration both read getDocumentNativeConfiguration() from the module and refuse
 * a null value.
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
public final class CroppingBaseModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory implements Factory<DocumentNativeConfiguration> {
  private final CroppingBaseModule module;

  public CroppingBaseModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory(
      CroppingBaseModule module) {
    this.module = module;
  }

  @Override
  public DocumentNativeConfiguration get() {
    return provideNativeConfiguration(module);
  }

  public static CroppingBaseModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory create(
      CroppingBaseModule module) {
    return new CroppingBaseModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory(module);
  }

  public static DocumentNativeConfiguration provideNativeConfiguration(CroppingBaseModule instance) {
    // Throws NullPointerException when the module has no native configuration, so a missing value
    // fails at injection rather than later.
    return Preconditions.checkNotNullFromProvides(instance.getDocumentNativeConfiguration());
  }
}
