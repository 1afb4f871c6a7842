/*
 * Supplies an InternalStorageManager by calling provideInternalStorageManager on the stored
 * FoundationModule each time get() runs. Nothing is cached here, so repeated gets return whatever
 * the module returns on each call. A null result is rejected with NullPointerException by
 * checkNotNullFromProvides.
 */
package de.torrotia.digscore.common.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.persistence.InternalStorageManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoundationModule_ProvideInternalStorageManagerFactory implements Factory<InternalStorageManager> {
  private final FoundationModule module;

  /**
   * No null check on the module; a null one surfaces as a NullPointerException on the first get().
   */
  public FoundationModule_ProvideInternalStorageManagerFactory(FoundationModule module) {
    this.module = module;
  }

  @Override
  public InternalStorageManager get() {
    return provideInternalStorageManager(module);
  }

  public static FoundationModule_ProvideInternalStorageManagerFactory create(
      FoundationModule module) {
    return new FoundationModule_ProvideInternalStorageManagerFactory(module);
  }

  public static InternalStorageManager provideInternalStorageManager(FoundationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInternalStorageManager());
  }
}
