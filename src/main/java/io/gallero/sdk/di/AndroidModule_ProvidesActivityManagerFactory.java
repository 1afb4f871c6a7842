/*
 * Supplies an ActivityManager to the dependency graph by asking AndroidModule.getActivityManager.
 * The factory instance only holds the module, and its get() forwards to the static
 * provideActivityManager, which can also be called without a factory.
 */
package io.gallero.sdk.di;

import android.app.ActivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AndroidModule_ProvidesActivityManagerFactory implements Factory<ActivityManager> {
  private final AndroidModule module;

  public AndroidModule_ProvidesActivityManagerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public ActivityManager get() {
    return provideActivityManager(module);
  }

  public static AndroidModule_ProvidesActivityManagerFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesActivityManagerFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null, so a null ActivityManager never
   * reaches an injection site.
   */
  public static ActivityManager provideActivityManager(AndroidModule module) {
    return Preconditions.checkNotNullFromProvides(module.getActivityManager());
  }
}
