/*
 * Supplies a MedicalCertificateRecognizer by giving
 * GalleroSdkModule.provideMedicalCertificateRecognizer a SapManager and a BlobManager. get()
 * resolves both providers and calls the static helper, which throws on a null result. The
 * BlobManager input is the same type the blob manager factory produces.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.mcrecognizer.MedicalCertificateRecognizer;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroSdkModule_ProvidesMedicalCertificateRecognizerFactory implements Factory<MedicalCertificateRecognizer> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  /**
   * Supplies the BlobManager on demand; it is not requested until get() runs.
   */
  private final Provider<BlobManager> blobManagerProvider;

  public GalleroSdkModule_ProvidesMedicalCertificateRecognizerFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public MedicalCertificateRecognizer get() {
    // The SapManager is resolved before the BlobManager, and each call requests both again.
    return provideMedicalCertificateRecognizer(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesMedicalCertificateRecognizerFactory create(
      GalleroSdkModule module, Provider<SapManager> sapManagerProvider,
      Provider<BlobManager> blobManagerProvider) {
    return new GalleroSdkModule_ProvidesMedicalCertificateRecognizerFactory(module, sapManagerProvider, blobManagerProvider);
  }

  public static MedicalCertificateRecognizer provideMedicalCertificateRecognizer(
      GalleroSdkModule instance, SapManager sapManager, BlobManager blobManager) {
    // A null recognizer from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMedicalCertificateRecognizer(sapManager, blobManager));
  }
}
