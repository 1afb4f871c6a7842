/*
 * Binds ApplicationSettingRepository to what the module's provideApplicationSettingRepository
 * returns for an ApplicationSettingRepositoryImpl. Each get() asks the provider for the
 * implementation, then passes it and the module to the static helper. The helper's
 * checkNotNullFromProvides throws a NullPointerException when the module returns null. This class
 * keeps no instance between calls, so reuse depends on the providers and wrappers around it.
 */
package de.torrotia.mobile.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.mobile.data.repository.ApplicationSettingRepositoryImpl;
import de.torrotia.mobile.domain.repository.ApplicationSettingRepository;

import javax.inject.Provider;

@ScopeMetadata("de.torrotia.mobile.common.di.MyHealthScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyHealthModule_ProvideApplicationSettingRepositoryFactory implements Factory<ApplicationSettingRepository> {
  private final MyHealthModule module;

  private final Provider<ApplicationSettingRepositoryImpl> repositoryProvider;

  public MyHealthModule_ProvideApplicationSettingRepositoryFactory(MyHealthModule module, Provider<ApplicationSettingRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ApplicationSettingRepository get() {
    return provideApplicationSettingRepository(module, repositoryProvider.get());
  }

  public static MyHealthModule_ProvideApplicationSettingRepositoryFactory create(MyHealthModule module, Provider<ApplicationSettingRepositoryImpl> repositoryProvider) {
    return new MyHealthModule_ProvideApplicationSettingRepositoryFactory(module, repositoryProvider);
  }

  // Public and static so the same module call, with its null check, can be made directly with an
  // implementation already at hand.
  public static ApplicationSettingRepository provideApplicationSettingRepository(MyHealthModule instance, ApplicationSettingRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationSettingRepository(repository));
  }
}
