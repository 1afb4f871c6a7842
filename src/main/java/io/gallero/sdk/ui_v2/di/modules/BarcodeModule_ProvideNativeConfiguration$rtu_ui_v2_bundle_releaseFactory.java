/*
 * Supplies the BarcodeNativeConfiguration held by a BarcodeModule to Dagger. get() and
 * provideNativeConfiguration both read the module's getNativeConfiguration() and reject a null
 * result.
 */
package io.gallero.sdk.ui_v2.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeNativeConfiguration;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BarcodeModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory implements Factory<BarcodeNativeConfiguration> {
  private final BarcodeModule module;

  public BarcodeModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory(
      BarcodeModule module) {
    this.module = module;
  }

  @Override
  public BarcodeNativeConfiguration get() {
    return provideNativeConfiguration(module);
  }

  public static BarcodeModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory create(
      BarcodeModule module) {
    return new BarcodeModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory(module);
  }

  public static BarcodeNativeConfiguration provideNativeConfiguration(BarcodeModule instance) {
    // Throws NullPointerException if getNativeConfiguration() returns null; otherwise it returns
    // that object unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getNativeConfiguration());
  }
}
