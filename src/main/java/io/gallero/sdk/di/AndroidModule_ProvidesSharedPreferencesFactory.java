/*
 * Supplies SharedPreferences from AndroidModule.getSharedPreferences, rejecting null.
 * DaggerSdkComponent wraps create(...) in DoubleCheck.provider, so the document store strategy,
 * blob store strategy and blobs storage all read and write the same preferences object.
 */
package io.gallero.sdk.di;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AndroidModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AndroidModule module;

  public AndroidModule_ProvidesSharedPreferencesFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }

  public static AndroidModule_ProvidesSharedPreferencesFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesSharedPreferencesFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static SharedPreferences provideSharedPreferences(AndroidModule module) {
    return Preconditions.checkNotNullFromProvides(module.getSharedPreferences());
  }
}
