/*
 * Supplies a GenericTextRecognizer by resolving a SapManager and passing it to the module's
 * provideGenericTextRecognizer. The provider is stored at construction and only asked when get
 * runs, and each get call builds through the module again.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.generictext.GenericTextRecognizer;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideGenericTextScannerFactory implements Factory<GenericTextRecognizer> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  public GalleroSdkModule_ProvideGenericTextScannerFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
  }

  @Override
  public GenericTextRecognizer get() {
    // The SapManager is resolved on each call. If its provider throws, the module method is not
    // reached.
    return provideGenericTextScanner(module, sapManagerProvider.get());
  }

  public static GalleroSdkModule_ProvideGenericTextScannerFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    return new GalleroSdkModule_ProvideGenericTextScannerFactory(module, sapManagerProvider);
  }

  /**
   * Delegates to the module's provideGenericTextRecognizer and rejects a null result with
   * NullPointerException through checkNotNullFromProvides.
   */
  public static GenericTextRecognizer provideGenericTextScanner(GalleroSdkModule instance,
      SapManager sapManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideGenericTextRecognizer(sapManager));
  }
}
