/*
 * Supplies Resources from AndroidModule, throwing NullPointerException when the module yields
 * null. The instance form built by create(...) holds only the module, and each get() goes through
 * the static provideResources, calling the module again every time.
 */
package io.gallero.sdk.di;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AndroidModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final AndroidModule module;

  public AndroidModule_ProvidesResourcesFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    // No caching here; a caller that needs one instance must wrap this factory, for example with
    // DoubleCheck.provider.
    return provideResources(module);
  }

  public static AndroidModule_ProvidesResourcesFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesResourcesFactory(module);
  }

  /**
   * The module getter here is getResources. Keep that name in sync if the module method is
   * renamed.
   */
  public static Resources provideResources(AndroidModule module) {
    return Preconditions.checkNotNullFromProvides(module.getResources());
  }
}
