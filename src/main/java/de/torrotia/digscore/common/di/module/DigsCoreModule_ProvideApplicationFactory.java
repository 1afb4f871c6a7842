/*
 * Supplies an Application by calling provideApplication on the stored DigsCoreModule on every
 * get(), with no caching in this class. A null return from the module is turned into a
 * NullPointerException by checkNotNullFromProvides rather than passed on.
 */
package de.torrotia.digscore.common.di.module;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DigsCoreModule_ProvideApplicationFactory implements Factory<Application> {
  private final DigsCoreModule module;

  /**
   * No null check here, so a null module fails only on the first get().
   */
  public DigsCoreModule_ProvideApplicationFactory(DigsCoreModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static DigsCoreModule_ProvideApplicationFactory create(DigsCoreModule module) {
    return new DigsCoreModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(DigsCoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
