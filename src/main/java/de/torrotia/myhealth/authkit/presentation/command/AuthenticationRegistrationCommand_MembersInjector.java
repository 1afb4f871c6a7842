/*
 * Fills two fields of an existing AuthenticationRegistrationCommand for Dagger: the
 * AuthenticationRepository and the foundation. injectMembers resolves each Provider and calls the
 * matching static setter, which assigns the field directly. Both fields need package visibility,
 * and the command has to exist before injection.
 */
package de.torrotia.myhealth.authkit.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.authkit.data.repository.AuthenticationRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationRegistrationCommand_MembersInjector implements MembersInjector<AuthenticationRegistrationCommand> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  private final Provider<HukFoundation> foundationProvider;

  public AuthenticationRegistrationCommand_MembersInjector(
      Provider<AuthenticationRepository> repositoryProvider,
      Provider<HukFoundation> foundationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.foundationProvider = foundationProvider;
  }

  public static MembersInjector<AuthenticationRegistrationCommand> create(
      Provider<AuthenticationRepository> repositoryProvider,
      Provider<HukFoundation> foundationProvider) {
    return new AuthenticationRegistrationCommand_MembersInjector(repositoryProvider, foundationProvider);
  }

  // Sets repository first and foundation second. Both Providers are resolved here rather than at
  // construction, and the fields stay unset until this runs.
  @Override
  public void injectMembers(AuthenticationRegistrationCommand instance) {
    injectRepository(instance, repositoryProvider.get());
    injectFoundation(instance, foundationProvider.get());
  }

  // Can be called alone to set just the repository; it assigns whatever is passed, null included.
  @InjectedFieldSignature("de.torrotia.myhealth.authkit.presentation.command.AuthenticationRegistrationCommand.repository")
  public static void injectRepository(AuthenticationRegistrationCommand instance,
      AuthenticationRepository repository) {
    instance.repository = repository;
  }

  // Writes only the foundation field and leaves repository untouched.
  @InjectedFieldSignature("de.torrotia.myhealth.authkit.presentation.command.AuthenticationRegistrationCommand.foundation")
  public static void injectFoundation(AuthenticationRegistrationCommand instance,
      HukFoundation foundation) {
    instance.foundation = foundation;
  }
}
