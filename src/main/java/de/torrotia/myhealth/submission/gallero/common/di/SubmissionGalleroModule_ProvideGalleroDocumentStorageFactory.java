/*
 * Turns the module's document-storage method into a Factory: each get() takes a GalleroSDK from
 * the supplied provider and asks the module for a DocumentApi built on it. The component wraps
 * this factory in DoubleCheck and gives it a DoubleCheck SDK provider, so both this get() and the
 * SDK lookup run once per component.
 */
package de.torrotia.myhealth.submission.gallero.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.GalleroSDK;
import io.gallero.sdk.docprocessing.DocumentApi;

import javax.inject.Provider;

/**
 * Factory for the DocumentApi binding, which is derived from a GalleroSDK taken from the given
 * provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmissionGalleroModule_ProvideGalleroDocumentStorageFactory implements Factory<DocumentApi> {
  private final SubmissionGalleroModule module;

  private final Provider<GalleroSDK> galleroSDKProvider;

  public SubmissionGalleroModule_ProvideGalleroDocumentStorageFactory(
      SubmissionGalleroModule module, Provider<GalleroSDK> galleroSDKProvider) {
    this.module = module;
    this.galleroSDKProvider = galleroSDKProvider;
  }

  @Override
  public DocumentApi get() {
    // Nothing is cached here; without a DoubleCheck wrapper the module would be called on every
    // get().
    return provideGalleroDocumentStorage(module, galleroSDKProvider.get());
  }

  public static SubmissionGalleroModule_ProvideGalleroDocumentStorageFactory create(
      SubmissionGalleroModule module, Provider<GalleroSDK> galleroSDKProvider) {
    return new SubmissionGalleroModule_ProvideGalleroDocumentStorageFactory(module, galleroSDKProvider);
  }

  /**
   * get() and direct callers both go through here, so a null from the module becomes a
   * NullPointerException in either path.
   */
  public static DocumentApi provideGalleroDocumentStorage(SubmissionGalleroModule instance,
      GalleroSDK galleroSDK) {
    return Preconditions.checkNotNullFromProvides(instance.provideGalleroDocumentStorage(galleroSDK));
  }
}
