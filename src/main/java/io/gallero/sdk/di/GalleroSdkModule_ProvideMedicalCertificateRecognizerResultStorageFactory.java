/*
 * Supplies a ResultStorage<Object> from GalleroSdkModule.provideMedicalCertificateStorage. The
 * module method takes no arguments, so only the module is kept, and a null return is turned into a
 * NullPointerException.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.ui.result.ResultStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideMedicalCertificateRecognizerResultStorageFactory implements Factory<ResultStorage<Object>> {
  private final GalleroSdkModule module;

  public GalleroSdkModule_ProvideMedicalCertificateRecognizerResultStorageFactory(
      GalleroSdkModule module) {
    this.module = module;
  }

  @Override
  public ResultStorage<Object> get() {
    // With no providers to resolve, the result depends only on the module. The module method is
    // still called again on each get().
    return provideMedicalCertificateRecognizerResultStorage(module);
  }

  public static GalleroSdkModule_ProvideMedicalCertificateRecognizerResultStorageFactory create(
      GalleroSdkModule module) {
    return new GalleroSdkModule_ProvideMedicalCertificateRecognizerResultStorageFactory(module);
  }

  public static ResultStorage<Object> provideMedicalCertificateRecognizerResultStorage(
      GalleroSdkModule instance) {
    // The module method called here is provideMedicalCertificateStorage, whose name differs from
    // this helper's.
    return Preconditions.checkNotNullFromProvides(instance.provideMedicalCertificateStorage());
  }
}
