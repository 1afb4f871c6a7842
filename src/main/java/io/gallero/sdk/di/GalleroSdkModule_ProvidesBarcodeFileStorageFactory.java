/*
 * Supplies a BarcodeFileStorage by handing the Android Application to the module's
 * provideBarcodeFileStorage. The Application is read from its provider only inside get(). A null
 * return is turned into a NullPointerException.
 */
package io.gallero.sdk.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.BarcodeFileStorage;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvidesBarcodeFileStorageFactory implements Factory<BarcodeFileStorage> {
  private final GalleroSdkModule module;

  private final Provider<Application> applicationProvider;

  public GalleroSdkModule_ProvidesBarcodeFileStorageFactory(GalleroSdkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BarcodeFileStorage get() {
    // One provider lookup, then one module call per request. Storage objects are not kept between
    // calls.
    return provideBarcodeFileStorage(module, applicationProvider.get());
  }

  public static GalleroSdkModule_ProvidesBarcodeFileStorageFactory create(GalleroSdkModule module,
      Provider<Application> applicationProvider) {
    return new GalleroSdkModule_ProvidesBarcodeFileStorageFactory(module, applicationProvider);
  }

  public static BarcodeFileStorage provideBarcodeFileStorage(GalleroSdkModule instance,
      Application application) {
    // The module method called is provideBarcodeFileStorage. Its null result fails here instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeFileStorage(application));
  }
}
