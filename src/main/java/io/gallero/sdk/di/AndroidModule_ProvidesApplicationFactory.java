/*
 * Supplies the Application to the dependency graph from AndroidModule.getApplication, throwing if
 * the module returns null. DaggerSdkComponent passes create(...) to DoubleCheck.provider, so each
 * component asks the module only once.
 */
package io.gallero.sdk.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AndroidModule_ProvidesApplicationFactory implements Factory<Application> {
  private final AndroidModule module;

  public AndroidModule_ProvidesApplicationFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static AndroidModule_ProvidesApplicationFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesApplicationFactory(module);
  }

  /**
   * The static form is what get() uses, so both paths share the same null check.
   */
  public static Application provideApplication(AndroidModule module) {
    return Preconditions.checkNotNullFromProvides(module.getApplication());
  }
}
