/*
 * Supplies a CheckRecognizer by passing a SapManager to GalleroSdkModule.provideCheckRecognizer.
 * get() resolves the SapManager provider at call time and delegates to the static helper, which
 * enforces a non-null result.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.check.CheckRecognizer;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroSdkModule_ProvidesCheckRecognizerFactory implements Factory<CheckRecognizer> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  public GalleroSdkModule_ProvidesCheckRecognizerFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
  }

  @Override
  public CheckRecognizer get() {
    // Every get() resolves the SapManager and calls the module method again; whether the same
    // recognizer comes back depends on the module method and on any scoping placed around this
    // factory.
    return provideCheckRecognizer(module, sapManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesCheckRecognizerFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    return new GalleroSdkModule_ProvidesCheckRecognizerFactory(module, sapManagerProvider);
  }

  public static CheckRecognizer provideCheckRecognizer(GalleroSdkModule instance,
      SapManager sapManager) {
    // A null return from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckRecognizer(sapManager));
  }
}
