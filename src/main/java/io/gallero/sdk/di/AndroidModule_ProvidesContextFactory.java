/*
 * Supplies the Context from AndroidModule.getContext, rejecting null. DaggerSdkComponent caches it
 * with DoubleCheck.provider, so getContext, DeviceUtils, the composer cache and the document store
 * strategy all share it.
 */
package io.gallero.sdk.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AndroidModule_ProvidesContextFactory implements Factory<Context> {
  private final AndroidModule module;

  public AndroidModule_ProvidesContextFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static AndroidModule_ProvidesContextFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesContextFactory(module);
  }

  /**
   * Each call asks the module again; only a caching wrapper limits it to one call.
   */
  public static Context provideContext(AndroidModule module) {
    return Preconditions.checkNotNullFromProvides(module.getContext());
  }
}
