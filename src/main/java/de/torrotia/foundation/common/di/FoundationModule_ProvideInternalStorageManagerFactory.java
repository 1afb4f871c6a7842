/*
 * Exposes InternalStorageManagerImpl as the InternalStorageManager interface through
 * FoundationModule.provideInternalStorageManager. Each get() first resolves the implementation
 * from managerProvider and then passes it to the module. A null result is rejected with an
 * exception, not returned.
 */
package de.torrotia.foundation.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.persistence.InternalStorageManager;
import de.torrotia.foundation.modules.persistence.InternalStorageManagerImpl;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoundationModule_ProvideInternalStorageManagerFactory implements Factory<InternalStorageManager> {
  private final FoundationModule module;

  private final Provider<InternalStorageManagerImpl> managerProvider;

  public FoundationModule_ProvideInternalStorageManagerFactory(FoundationModule module,
      Provider<InternalStorageManagerImpl> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public InternalStorageManager get() {
    // Whether each call builds a new implementation depends on managerProvider. In the component
    // this factory is reached only through a DoubleCheck wrapper, so it runs once.
    return provideInternalStorageManager(module, managerProvider.get());
  }

  public static FoundationModule_ProvideInternalStorageManagerFactory create(
      FoundationModule module, Provider<InternalStorageManagerImpl> managerProvider) {
    return new FoundationModule_ProvideInternalStorageManagerFactory(module, managerProvider);
  }

  public static InternalStorageManager provideInternalStorageManager(FoundationModule instance,
      InternalStorageManagerImpl manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideInternalStorageManager(manager));
  }
}
