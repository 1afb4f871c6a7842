package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.vin.VinScanner;

import javax.inject.Provider;

/**
 * Factory for VinScanner. Its only input is SapManager, which is resolved anew on each get() call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideVinScannerFactory implements Factory<VinScanner> {
  private GalleroSdkModule module;

  private Provider<SapManager> sapManagerProvider;

  @Override
  public VinScanner get() {
    return provideVinScanner(module, sapManagerProvider.get());
  }

  public static VinScanner provideVinScanner(GalleroSdkModule instance, SapManager sapManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideVinScanner(sapManager));
  }
}
