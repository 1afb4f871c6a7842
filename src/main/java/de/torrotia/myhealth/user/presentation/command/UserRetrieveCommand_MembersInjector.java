/*
 * Fills the repository field of a UserRetrieveCommand, either via injectMembers and the stored
 * provider, or via the static injectRepository when the caller already has a repository.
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
public final class UserRetrieveCommand_MembersInjector implements MembersInjector<UserRetrieveCommand> {
  private final Provider<UserRepository> repositoryProvider;

  public UserRetrieveCommand_MembersInjector(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserRetrieveCommand> create(
      Provider<UserRepository> repositoryProvider) {
    return new UserRetrieveCommand_MembersInjector(repositoryProvider);
  }

  @InjectedFieldSignature("de.torrotia.myhealth.user.presentation.command.UserRetrieveCommand.repository")
  public static void injectRepository(UserRetrieveCommand instance, UserRepository repository) {
    // Replaces whatever repository the command held before; no null check is made, so null is
    // stored unchanged.
    instance.repository = repository;
  }

  @Override
  public void injectMembers(UserRetrieveCommand instance) {
    // The provider is asked once per injected command, so whether commands share a repository
    // depends on that provider.
    injectRepository(instance, repositoryProvider.get());
  }
}
