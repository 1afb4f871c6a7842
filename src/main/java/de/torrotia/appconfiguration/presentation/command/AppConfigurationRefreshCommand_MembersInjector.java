/*
 * Writes a repository into an existing AppConfigurationRefreshCommand. create wraps a repository
 * provider. injectMembers reads that provider once per call and delegates to injectRepository,
 * which assigns the command's field directly and so relies on that field staying reachable from
 * this package. A command has no repository from here until one of the two inject methods has run
 * on it.
 */
package de.torrotia.appconfiguration.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.appconfiguration.data.repository.AppConfigurationRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AppConfigurationRefreshCommand_MembersInjector implements MembersInjector<AppConfigurationRefreshCommand> {
  private final Provider<AppConfigurationRepository> repositoryProvider;

  public AppConfigurationRefreshCommand_MembersInjector(
      Provider<AppConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AppConfigurationRefreshCommand> create(
      Provider<AppConfigurationRepository> repositoryProvider) {
    return new AppConfigurationRefreshCommand_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AppConfigurationRefreshCommand instance) {
    // The provider is asked again for each injected command, so two commands share a repository
    // only if the provider returns the same object.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.appconfiguration.presentation.command.AppConfigurationRefreshCommand.repository")
  public static void injectRepository(AppConfigurationRefreshCommand instance,
      AppConfigurationRepository repository) {
    instance.repository = repository;
  }
}
