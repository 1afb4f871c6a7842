/*
 * Sets the repository field of a SupportIdentifierInitializationCommand from a Provider held since
 * construction, as a Dagger MembersInjector. The create factory only wraps the constructor. Each
 * injectMembers call takes one value from the provider and hands it to the static
 * injectRepository, which can also be called directly with a ready repository.
 */
package de.torrotia.myhealth.customersupport.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.customersupport.data.repository.SupportIdentifierRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SupportIdentifierInitializationCommand_MembersInjector implements MembersInjector<SupportIdentifierInitializationCommand> {
  private final Provider<SupportIdentifierRepository> repositoryProvider;

  public SupportIdentifierInitializationCommand_MembersInjector(
      Provider<SupportIdentifierRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SupportIdentifierInitializationCommand> create(
      Provider<SupportIdentifierRepository> repositoryProvider) {
    return new SupportIdentifierInitializationCommand_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SupportIdentifierInitializationCommand instance) {
    // get runs on every call, so whether commands share one repository depends on the provider's
    // binding.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.customersupport.presentation.command.SupportIdentifierInitializationCommand.repository")
  public static void injectRepository(SupportIdentifierInitializationCommand instance,
      SupportIdentifierRepository repository) {
    // The assignment reaches the field directly, so the field cannot be private.
    instance.repository = repository;
  }
}
