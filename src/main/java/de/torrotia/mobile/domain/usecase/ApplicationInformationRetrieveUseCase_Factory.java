/*
 * Builds ApplicationInformationRetrieveUseCase objects for dependency injection from an
 * information repository and a setting repository taken from two providers. create wraps the
 * providers in a factory. get resolves both providers and delegates to newInstance, which passes
 * the repositories to the constructor.
 */
package de.torrotia.mobile.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.mobile.domain.repository.ApplicationInformationRepository;
import de.torrotia.mobile.domain.repository.ApplicationSettingRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationInformationRetrieveUseCase_Factory implements Factory<ApplicationInformationRetrieveUseCase> {
  private final Provider<ApplicationInformationRepository> repositoryProvider;

  private final Provider<ApplicationSettingRepository> settingRepositoryProvider;

  public ApplicationInformationRetrieveUseCase_Factory(
      Provider<ApplicationInformationRepository> repositoryProvider,
      Provider<ApplicationSettingRepository> settingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  /**
   * Both providers are queried on each call, so every get returns a new use case. Whether the
   * repositories are shared depends on how those providers are scoped.
   */
  @Override
  public ApplicationInformationRetrieveUseCase get() {
    return newInstance(repositoryProvider.get(), settingRepositoryProvider.get());
  }

  public static ApplicationInformationRetrieveUseCase_Factory create(
      Provider<ApplicationInformationRepository> repositoryProvider,
      Provider<ApplicationSettingRepository> settingRepositoryProvider) {
    return new ApplicationInformationRetrieveUseCase_Factory(repositoryProvider, settingRepositoryProvider);
  }

  /**
   * The argument order matches the constructor: information repository first, setting repository
   * second.
   */
  public static ApplicationInformationRetrieveUseCase newInstance(
      ApplicationInformationRepository repository, ApplicationSettingRepository settingRepository) {
    return new ApplicationInformationRetrieveUseCase(repository, settingRepository);
  }
}
