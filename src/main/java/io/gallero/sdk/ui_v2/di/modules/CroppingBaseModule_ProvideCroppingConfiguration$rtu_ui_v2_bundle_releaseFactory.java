/*
 * Supplies the CroppingConfiguration held by a CroppingBaseModule to Dagger. get() and
 * provideCroppingConfiguration both read the module's getCroppingConfiguration() and reject a null
 * result before it reaches any consumer.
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
public final class CroppingBaseModule_ProvideCroppingConfiguration$rtu_ui_v2_bundle_releaseFactory implements Factory<CroppingConfiguration> {
  private final CroppingBaseModule module;

  public CroppingBaseModule_ProvideCroppingConfiguration$rtu_ui_v2_bundle_releaseFactory(
      CroppingBaseModule module) {
    this.module = module;
  }

  @Override
  public CroppingConfiguration get() {
    return provideCroppingConfiguration(module);
  }

  public static CroppingBaseModule_ProvideCroppingConfiguration$rtu_ui_v2_bundle_releaseFactory create(
      CroppingBaseModule module) {
    return new CroppingBaseModule_ProvideCroppingConfiguration$rtu_ui_v2_bundle_releaseFactory(module);
  }

  public static CroppingConfiguration provideCroppingConfiguration(CroppingBaseModule instance) {
    // A null configuration from the module raises NullPointerException here; otherwise the
    // module's own object is returned.
    return Preconditions.checkNotNullFromProvides(instance.getCroppingConfiguration());
  }
}
