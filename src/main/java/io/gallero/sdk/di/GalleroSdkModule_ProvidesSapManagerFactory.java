/*
 * Dagger factory for SapManager. Each get() takes the Application from its provider and passes it
 * to the module's provideSapManager through the static helper, which rejects a null result.
 */
package io.gallero.sdk.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvidesSapManagerFactory implements Factory<SapManager> {
  private final GalleroSdkModule module;

  private final Provider<Application> applicationProvider;

  public GalleroSdkModule_ProvidesSapManagerFactory(GalleroSdkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SapManager get() {
    // The Application provider is queried on every call. This class keeps no SapManager, so any
    // sharing comes from scoping outside it.
    return provideSapManager(module, applicationProvider.get());
  }

  public static GalleroSdkModule_ProvidesSapManagerFactory create(GalleroSdkModule module,
      Provider<Application> applicationProvider) {
    return new GalleroSdkModule_ProvidesSapManagerFactory(module, applicationProvider);
  }

  public static SapManager provideSapManager(GalleroSdkModule instance, Application app) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSapManager(app));
  }
}
