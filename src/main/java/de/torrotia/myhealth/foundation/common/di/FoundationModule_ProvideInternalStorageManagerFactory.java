/*
 * Makes FoundationModule.provideInternalStorageManager available as a provider. get looks up the
 * HukFoundation from the stored provider and passes it with the module to the static helper, which
 * calls the module and fails on a null result. DaggerFoundationComponent wraps this factory in
 * DoubleCheck, so one storage manager exists per component.
 */
package de.torrotia.myhealth.foundation.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.foundation.modules.persistence.InternalStorageManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FoundationModule_ProvideInternalStorageManagerFactory implements Factory<InternalStorageManager> {
  private final FoundationModule module;

  private final Provider<HukFoundation> foundationProvider;

  public FoundationModule_ProvideInternalStorageManagerFactory(FoundationModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    // Stored as a provider so the HukFoundation is resolved only when a storage manager is
    // requested.
    this.foundationProvider = foundationProvider;
  }

  @Override
  public InternalStorageManager get() {
    // No caching; every call reaches the module method.
    return provideInternalStorageManager(module, foundationProvider.get());
  }

  public static FoundationModule_ProvideInternalStorageManagerFactory create(
      FoundationModule module, Provider<HukFoundation> foundationProvider) {
    return new FoundationModule_ProvideInternalStorageManagerFactory(module, foundationProvider);
  }

  public static InternalStorageManager provideInternalStorageManager(FoundationModule instance,
      HukFoundation foundation) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInternalStorageManager(foundation));
  }
}
