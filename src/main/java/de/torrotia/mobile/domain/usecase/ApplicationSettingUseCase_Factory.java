/*
 * Creates ApplicationSettingUseCase objects for dependency injection from an
 * ApplicationSettingRepository taken from the held provider.
 */
package de.torrotia.mobile.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.mobile.domain.repository.ApplicationSettingRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationSettingUseCase_Factory implements Factory<ApplicationSettingUseCase> {
  private final Provider<ApplicationSettingRepository> repositoryProvider;

  public ApplicationSettingUseCase_Factory(
      Provider<ApplicationSettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the repository anew on each call and wraps it in a fresh use case via newInstance.
   * Callers may also call newInstance directly with a repository they already hold.
   */
  @Override
  public ApplicationSettingUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ApplicationSettingUseCase_Factory create(
      Provider<ApplicationSettingRepository> repositoryProvider) {
    return new ApplicationSettingUseCase_Factory(repositoryProvider);
  }

  public static ApplicationSettingUseCase newInstance(ApplicationSettingRepository repository) {
    return new ApplicationSettingUseCase(repository);
  }
}
