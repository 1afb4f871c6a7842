/*
 * Fills the repository field of an AppConfigurationInitializationCommand that already exists.
 * injectMembers takes one repository from the provider on each call and passes it to
 * injectRepository, which assigns the field directly. That direct write only compiles while the
 * field stays visible to this package. Until injection runs, the command's repository keeps
 * whatever value it held before.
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
public final class AppConfigurationInitializationCommand_MembersInjector implements MembersInjector<AppConfigurationInitializationCommand> {
  private final Provider<AppConfigurationRepository> repositoryProvider;

  public AppConfigurationInitializationCommand_MembersInjector(
      Provider<AppConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AppConfigurationInitializationCommand> create(
      Provider<AppConfigurationRepository> repositoryProvider) {
    return new AppConfigurationInitializationCommand_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AppConfigurationInitializationCommand instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.appconfiguration.presentation.command.AppConfigurationInitializationCommand.repository")
  public static void injectRepository(AppConfigurationInitializationCommand instance,
      AppConfigurationRepository repository) {
    // Overwrites any earlier value, so after a second injection the second repository stays in
    // place.
    instance.repository = repository;
  }
}
