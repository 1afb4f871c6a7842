/*
 * Supplies a ResultRepository of Object by resolving a Set of ResultStorage instances and passing
 * the whole set to the module's provideGenericDocumentRepository. Every get call fetches the set
 * again and runs the module method again.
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
public final class GalleroSdkModule_ProvideGenericDocumentResultRepositoryFactory implements Factory<ResultRepository<Object>> {
  private final GalleroSdkModule module;

  /**
   * Provides the storages as one Set value, so this factory neither adds to nor filters the set it
   * receives.
   */
  private final Provider<Set<ResultStorage<Object>>> resultStorageSetProvider;

  public GalleroSdkModule_ProvideGenericDocumentResultRepositoryFactory(GalleroSdkModule module,
      Provider<Set<ResultStorage<Object>>> resultStorageSetProvider) {
    this.module = module;
    this.resultStorageSetProvider = resultStorageSetProvider;
  }

  @Override
  public ResultRepository<Object> get() {
    return provideGenericDocumentResultRepository(module, resultStorageSetProvider.get());
  }

  public static GalleroSdkModule_ProvideGenericDocumentResultRepositoryFactory create(
      GalleroSdkModule module, Provider<Set<ResultStorage<Object>>> resultStorageSetProvider) {
    return new GalleroSdkModule_ProvideGenericDocumentResultRepositoryFactory(module, resultStorageSetProvider);
  }

  public static ResultRepository<Object> provideGenericDocumentResultRepository(
      GalleroSdkModule instance, Set<ResultStorage<Object>> resultStorageSet) {
    // Delegates to the module's provideGenericDocumentRepository and throws NullPointerException
    // through checkNotNullFromProvides if it returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGenericDocumentRepository(resultStorageSet));
  }
}
