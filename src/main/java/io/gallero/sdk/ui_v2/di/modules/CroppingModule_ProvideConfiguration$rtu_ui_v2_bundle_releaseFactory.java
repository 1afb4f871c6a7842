/*
 * Supplies the CroppingConfiguration held by a CroppingModule to Dagger. get() and
 * provideConfiguration both read getCroppingConfiguration() from the module and reject a null
 * result.
 */
package io.gallero.sdk.ui_v2.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.ui_v2.document.configuration.CroppingConfiguration;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CroppingModule_ProvideConfiguration$rtu_ui_v2_bundle_releaseFactory implements Factory<CroppingConfiguration> {
  private final CroppingModule module;

  public CroppingModule_ProvideConfiguration$rtu_ui_v2_bundle_releaseFactory(
      CroppingModule module) {
    this.module = module;
  }

  @Override
  public CroppingConfiguration get() {
    return provideConfiguration(module);
  }

  public static CroppingModule_ProvideConfiguration$rtu_ui_v2_bundle_releaseFactory create(
      CroppingModule module) {
    return new CroppingModule_ProvideConfiguration$rtu_ui_v2_bundle_releaseFactory(module);
  }

  public static CroppingConfiguration provideConfiguration(CroppingModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null; otherwise
    // the same object is returned.
    return Preconditions.checkNotNullFromProvides(instance.getCroppingConfiguration());
  }
}
