/*
 * Supplies a ResultRepository<Object> built from a whole set of ResultStorage<Object> values,
 * which comes from one provider and is handed to the module in one call. The set is fetched again
 * on each get(), so the module sees its contents at that moment. The static helper rejects a null
 * repository with a NullPointerException.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.ui.result.ResultRepository;
import io.gallero.sdk.ui.result.ResultStorage;

import java.util.Set;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideMedicalCertificateRecognizerResultRepositoryFactory implements Factory<ResultRepository<Object>> {
  private final GalleroSdkModule module;

  /**
   * A single provider for the whole set, not one provider per storage.
   */
  private final Provider<Set<ResultStorage<Object>>> resultStorageSetProvider;

  public GalleroSdkModule_ProvideMedicalCertificateRecognizerResultRepositoryFactory(
      GalleroSdkModule module, Provider<Set<ResultStorage<Object>>> resultStorageSetProvider) {
    this.module = module;
    this.resultStorageSetProvider = resultStorageSetProvider;
  }

  @Override
  public ResultRepository<Object> get() {
    // An empty set is passed on as it is. No check here requires any storage to be present.
    return provideMedicalCertificateRecognizerResultRepository(module, resultStorageSetProvider.get());
  }

  public static GalleroSdkModule_ProvideMedicalCertificateRecognizerResultRepositoryFactory create(
      GalleroSdkModule module, Provider<Set<ResultStorage<Object>>> resultStorageSetProvider) {
    return new GalleroSdkModule_ProvideMedicalCertificateRecognizerResultRepositoryFactory(module, resultStorageSetProvider);
  }

  public static ResultRepository<Object> provideMedicalCertificateRecognizerResultRepository(
      GalleroSdkModule instance, Set<ResultStorage<Object>> resultStorageSet) {
    // Calls the module's provideMedicalCertificateRepository, whose name differs from this
    // helper's. Renaming either method means updating this call too.
    return Preconditions.checkNotNullFromProvides(instance.provideMedicalCertificateRepository(resultStorageSet));
  }
}
