/*
 * Fills the repository field of an AuthenticationConfigurationCommand that already exists, for
 * Dagger. injectMembers resolves the AuthenticationRepository Provider and hands the value to
 * injectRepository, which writes the field directly. The command must therefore be created first,
 * and the field must be visible from this package.
 */
package de.torrotia.myhealth.authkit.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.authkit.data.repository.AuthenticationRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationConfigurationCommand_MembersInjector implements MembersInjector<AuthenticationConfigurationCommand> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  public AuthenticationConfigurationCommand_MembersInjector(
      Provider<AuthenticationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AuthenticationConfigurationCommand> create(
      Provider<AuthenticationRepository> repositoryProvider) {
    return new AuthenticationConfigurationCommand_MembersInjector(repositoryProvider);
  }

  // The Provider is resolved at injection time, so each call may set a different repository on the
  // given instance.
  @Override
  public void injectMembers(AuthenticationConfigurationCommand instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  // The annotation string records which field this setter writes; the assignment overwrites any
  // value already present.
  @InjectedFieldSignature("de.torrotia.myhealth.authkit.presentation.command.AuthenticationConfigurationCommand.repository")
  public static void injectRepository(AuthenticationConfigurationCommand instance,
      AuthenticationRepository repository) {
    instance.repository = repository;
  }
}
