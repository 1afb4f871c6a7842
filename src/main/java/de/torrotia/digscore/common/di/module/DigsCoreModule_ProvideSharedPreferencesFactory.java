/*
 * Supplies SharedPreferences by calling provideSharedPreferences on the stored DigsCoreModule at
 * each get(). Nothing is cached in this class, so any reuse of one preferences object depends on
 * the module. checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package de.torrotia.digscore.common.di.module;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DigsCoreModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DigsCoreModule module;

  /**
   * The module is kept as given; a null one fails only when get() runs.
   */
  public DigsCoreModule_ProvideSharedPreferencesFactory(DigsCoreModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }

  public static DigsCoreModule_ProvideSharedPreferencesFactory create(DigsCoreModule module) {
    return new DigsCoreModule_ProvideSharedPreferencesFactory(module);
  }

  public static SharedPreferences provideSharedPreferences(DigsCoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences());
  }
}
