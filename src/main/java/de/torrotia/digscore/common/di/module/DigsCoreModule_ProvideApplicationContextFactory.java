/*
 * Supplies a Context by calling provideApplicationContext on the stored DigsCoreModule each time
 * get() runs, with no caching in this class. The static helper wraps the module call in
 * checkNotNullFromProvides, which throws NullPointerException if the module returns null.
 */
package de.torrotia.digscore.common.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DigsCoreModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final DigsCoreModule module;

  /**
   * The module is stored without a null check, so a null module surfaces only as a
   * NullPointerException on the first get().
   */
  public DigsCoreModule_ProvideApplicationContextFactory(DigsCoreModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static DigsCoreModule_ProvideApplicationContextFactory create(DigsCoreModule module) {
    return new DigsCoreModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(DigsCoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
