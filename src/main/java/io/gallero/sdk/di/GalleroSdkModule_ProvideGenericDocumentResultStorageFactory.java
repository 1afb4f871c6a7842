/*
 * Supplies a ResultStorage of Object by calling the module's provideGenericDocumentStorage, which
 * takes no dependencies, once per get.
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
public final class GalleroSdkModule_ProvideGenericDocumentResultStorageFactory implements Factory<ResultStorage<Object>> {
  private final GalleroSdkModule module;

  public GalleroSdkModule_ProvideGenericDocumentResultStorageFactory(GalleroSdkModule module) {
    this.module = module;
  }

  @Override
  public ResultStorage<Object> get() {
    return provideGenericDocumentResultStorage(module);
  }

  public static GalleroSdkModule_ProvideGenericDocumentResultStorageFactory create(
      GalleroSdkModule module) {
    return new GalleroSdkModule_ProvideGenericDocumentResultStorageFactory(module);
  }

  public static ResultStorage<Object> provideGenericDocumentResultStorage(GalleroSdkModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never returns a null storage.
    return Preconditions.checkNotNullFromProvides(instance.provideGenericDocumentStorage());
  }
}
