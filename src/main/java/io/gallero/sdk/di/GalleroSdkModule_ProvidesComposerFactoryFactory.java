/*
 * Supplies a ComposerFactory by giving GalleroSdkModule.provideComposerFactory a SapManager plus
 * deferred handles to a BaseComposerFactory and a P2ComposerFactory. get() resolves only the
 * SapManager right away. The two composer factories are wrapped with DoubleCheck.lazy, so each is
 * created only when Lazy.get() is called on its handle. The static helper takes the same Lazy
 * handles and rejects a null result.
 */
package io.gallero.sdk.di;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.docprocessing.compose.BaseComposerFactory;
import io.gallero.sdk.docprocessing.compose.ComposerFactory;
import io.gallero.sdk.process.compose.P2ComposerFactory;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroSdkModule_ProvidesComposerFactoryFactory implements Factory<ComposerFactory> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BaseComposerFactory> baseComposerFactoryProvider;

  private final Provider<P2ComposerFactory> p2ComposerFactoryProvider;

  public GalleroSdkModule_ProvidesComposerFactoryFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<BaseComposerFactory> baseComposerFactoryProvider,
      Provider<P2ComposerFactory> p2ComposerFactoryProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.baseComposerFactoryProvider = baseComposerFactoryProvider;
    this.p2ComposerFactoryProvider = p2ComposerFactoryProvider;
  }

  @Override
  public ComposerFactory get() {
    // DoubleCheck.lazy builds a new Lazy on each get(), so each composer factory is created at
    // most once per returned ComposerFactory, not once for the whole graph; if Lazy.get() is never
    // called on a handle, its provider is never invoked.
    return provideComposerFactory(module, sapManagerProvider.get(), DoubleCheck.lazy(baseComposerFactoryProvider), DoubleCheck.lazy(p2ComposerFactoryProvider));
  }

  public static GalleroSdkModule_ProvidesComposerFactoryFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<BaseComposerFactory> baseComposerFactoryProvider,
      Provider<P2ComposerFactory> p2ComposerFactoryProvider) {
    return new GalleroSdkModule_ProvidesComposerFactoryFactory(module, sapManagerProvider, baseComposerFactoryProvider, p2ComposerFactoryProvider);
  }

  public static ComposerFactory provideComposerFactory(GalleroSdkModule instance,
      SapManager sapManager, Lazy<BaseComposerFactory> baseLegacy, Lazy<P2ComposerFactory> p2Legacy) {
    // A null ComposerFactory from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideComposerFactory(sapManager, baseLegacy, p2Legacy));
  }
}
