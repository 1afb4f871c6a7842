/*
 * Supplies a ResultRepository of Object by resolving a whole Set of ResultStorage instances and
 * passing it to the module method that builds the repository. The set is fetched as one value on
 * each get, and the module method runs again on every call.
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
public final class GalleroSdkModule_ProvideCheckRecognizerResultRepositoryFactory implements Factory<ResultRepository<Object>> {
  private final GalleroSdkModule module;

  /**
   * The set is resolved as a single dependency, so its members are whatever storages the graph
   * contributes to that set key. None of them are listed here.
   */
  private final Provider<Set<ResultStorage<Object>>> resultStorageSetProvider;

  public GalleroSdkModule_ProvideCheckRecognizerResultRepositoryFactory(GalleroSdkModule module,
      Provider<Set<ResultStorage<Object>>> resultStorageSetProvider) {
    this.module = module;
    this.resultStorageSetProvider = resultStorageSetProvider;
  }

  @Override
  public ResultRepository<Object> get() {
    // Each call fetches the set again instead of reusing a set from an earlier call.
    return provideCheckRecognizerResultRepository(module, resultStorageSetProvider.get());
  }

  public static GalleroSdkModule_ProvideCheckRecognizerResultRepositoryFactory create(
      GalleroSdkModule module, Provider<Set<ResultStorage<Object>>> resultStorageSetProvider) {
    return new GalleroSdkModule_ProvideCheckRecognizerResultRepositoryFactory(module, resultStorageSetProvider);
  }

  public static ResultRepository<Object> provideCheckRecognizerResultRepository(
      GalleroSdkModule instance, Set<ResultStorage<Object>> resultStorageSet) {
    // Delegates to the module's provideCheckResultRepository and throws NullPointerException
    // through checkNotNullFromProvides if that returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckResultRepository(resultStorageSet));
  }
}
