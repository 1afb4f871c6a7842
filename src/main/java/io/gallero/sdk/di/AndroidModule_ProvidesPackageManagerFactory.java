/*
 * Supplies a PackageManager from AndroidModule, rejecting null. A factory made by create(...)
 * keeps the module, and every get() calls the module again through the static
 * providePackageManager, so repeated gets return whatever the module returns each time.
 */
package io.gallero.sdk.di;

import android.content.pm.PackageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AndroidModule_ProvidesPackageManagerFactory implements Factory<PackageManager> {
  private final AndroidModule module;

  public AndroidModule_ProvidesPackageManagerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public PackageManager get() {
    // Forwards to the static method so the factory and direct static calls share one null check.
    return providePackageManager(module);
  }

  public static AndroidModule_ProvidesPackageManagerFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesPackageManagerFactory(module);
  }

  /**
   * The module getter here is getPackageManager. Keep that name in sync if the module method is
   * renamed.
   */
  public static PackageManager providePackageManager(AndroidModule module) {
    return Preconditions.checkNotNullFromProvides(module.getPackageManager());
  }
}
