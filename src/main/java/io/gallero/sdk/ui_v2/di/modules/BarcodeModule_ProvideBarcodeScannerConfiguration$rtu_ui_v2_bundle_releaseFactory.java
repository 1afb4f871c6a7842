/*
 * Supplies the BarcodeScannerConfiguration held by a BarcodeModule to Dagger. get() and the static
 * provideBarcodeScannerConfiguration both read the module's getScannerConfiguration(), so a
 * missing configuration fails at injection time rather than later in the scanner.
 */
package io.gallero.sdk.ui_v2.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BarcodeModule_ProvideBarcodeScannerConfiguration$rtu_ui_v2_bundle_releaseFactory implements Factory<BarcodeScannerConfiguration> {
  private final BarcodeModule module;

  public BarcodeModule_ProvideBarcodeScannerConfiguration$rtu_ui_v2_bundle_releaseFactory(
      BarcodeModule module) {
    this.module = module;
  }

  @Override
  public BarcodeScannerConfiguration get() {
    return provideBarcodeScannerConfiguration(module);
  }

  public static BarcodeModule_ProvideBarcodeScannerConfiguration$rtu_ui_v2_bundle_releaseFactory create(
      BarcodeModule module) {
    return new BarcodeModule_ProvideBarcodeScannerConfiguration$rtu_ui_v2_bundle_releaseFactory(module);
  }

  public static BarcodeScannerConfiguration provideBarcodeScannerConfiguration(
      BarcodeModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null; otherwise
    // it passes the module's object through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getScannerConfiguration());
  }
}
