/*
 * Fills the repository field of a UserCacheCommand, either through injectMembers using the stored
 * provider or through the static injectRepository with a repository supplied by the caller.
 */
package de.torrotia.myhealth.user.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.user.data.repository.UserRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UserCacheCommand_MembersInjector implements MembersInjector<UserCacheCommand> {
  private final Provider<UserRepository> repositoryProvider;

  public UserCacheCommand_MembersInjector(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserCacheCommand> create(
      Provider<UserRepository> repositoryProvider) {
    return new UserCacheCommand_MembersInjector(repositoryProvider);
  }

  @InjectedFieldSignature("de.torrotia.myhealth.user.presentation.command.UserCacheCommand.repository")
  public static void injectRepository(UserCacheCommand instance, UserRepository repository) {
    // Overwrites any repository already set on the command, and a null argument is stored as is.
    instance.repository = repository;
  }

  @Override
  public void injectMembers(UserCacheCommand instance) {
    // Each call queries the provider once, so injecting two commands asks the provider for two
    // repositories.
    injectRepository(instance, repositoryProvider.get());
  }
}
