/*
 * Dagger factory with no provider inputs. Every get() calls the stored SdkStorageModule's
 * provideDocumentStorage directly and throws NullPointerException if it returns null.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.document.DocumentStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkStorageModule_ProvideDocumentStorageFactory implements Factory<DocumentStorage> {
  private final SdkStorageModule module;

  public SdkStorageModule_ProvideDocumentStorageFactory(SdkStorageModule module) {
    this.module = module;
  }

  @Override
  public DocumentStorage get() {
    // There are no dependencies to resolve, so the result depends only on what the module returns
    // on each call; this class does not cache it.
    return provideDocumentStorage(module);
  }

  public static SdkStorageModule_ProvideDocumentStorageFactory create(SdkStorageModule module) {
    return new SdkStorageModule_ProvideDocumentStorageFactory(module);
  }

  public static DocumentStorage provideDocumentStorage(SdkStorageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentStorage());
  }
}
