/*
 * Supplies a ComposerCache by resolving an Android Context and passing it to
 * GalleroSdkModule.provideComposerCache. A fresh module call happens on every get.
 */
package io.gallero.sdk.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.docprocessing.compose.ComposerCache;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideComposerCacheFactory implements Factory<ComposerCache> {
  private final GalleroSdkModule module;

  private final Provider<Context> contextProvider;

  public GalleroSdkModule_ProvideComposerCacheFactory(GalleroSdkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ComposerCache get() {
    // The context is fetched on each call, so this factory keeps no reference to a Context of its
    // own, only to its provider.
    return provideComposerCache(module, contextProvider.get());
  }

  public static GalleroSdkModule_ProvideComposerCacheFactory create(GalleroSdkModule module,
      Provider<Context> contextProvider) {
    return new GalleroSdkModule_ProvideComposerCacheFactory(module, contextProvider);
  }

  /**
   * A null cache from the module becomes a NullPointerException in checkNotNullFromProvides.
   */
  public static ComposerCache provideComposerCache(GalleroSdkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideComposerCache(context));
  }
}
