/*
 * Supplies a HealthInsuranceCardScanner by passing a SapManager to
 * GalleroSdkModule.provideHealthInsuranceCardScanner. get() resolves the SapManager and calls the
 * static provideHICScanner, which throws instead of returning null.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroSdkModule_ProvidesHICScannerFactory implements Factory<HealthInsuranceCardScanner> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  public GalleroSdkModule_ProvidesHICScannerFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
  }

  @Override
  public HealthInsuranceCardScanner get() {
    // Fetches the SapManager on every call, so each scanner request also asks that provider again.
    return provideHICScanner(module, sapManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesHICScannerFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    return new GalleroSdkModule_ProvidesHICScannerFactory(module, sapManagerProvider);
  }

  /**
   * The static name uses HIC, while the module method spells out
   * provideHealthInsuranceCardScanner; use the long name when tracing the module side.
   */
  public static HealthInsuranceCardScanner provideHICScanner(GalleroSdkModule instance,
      SapManager sapManager) {
    // A null scanner from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHealthInsuranceCardScanner(sapManager));
  }
}
