/*
 * Supplies a ResultStorage of Object by calling the module's provideCheckResultStorage, with no
 * other dependencies, on each get.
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
public final class GalleroSdkModule_ProvideCheckRecognizerResultStorageFactory implements Factory<ResultStorage<Object>> {
  private final GalleroSdkModule module;

  public GalleroSdkModule_ProvideCheckRecognizerResultStorageFactory(GalleroSdkModule module) {
    this.module = module;
  }

  @Override
  public ResultStorage<Object> get() {
    return provideCheckRecognizerResultStorage(module);
  }

  public static GalleroSdkModule_ProvideCheckRecognizerResultStorageFactory create(
      GalleroSdkModule module) {
    return new GalleroSdkModule_ProvideCheckRecognizerResultStorageFactory(module);
  }

  public static ResultStorage<Object> provideCheckRecognizerResultStorage(GalleroSdkModule instance) {
    // A null return from the module surfaces as a NullPointerException from
    // checkNotNullFromProvides instead of a null storage.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckResultStorage());
  }
}
