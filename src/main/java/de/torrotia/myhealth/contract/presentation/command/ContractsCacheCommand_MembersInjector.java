/*
 * Sets the repository field of a ContractsCacheCommand after the object has been constructed. The
 * value comes from a Provider that is kept from construction onward. injectMembers fetches one
 * value per call and passes it to the static injectRepository, which other generated code can also
 * call directly.
 */
package de.torrotia.myhealth.contract.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.contract.data.repository.ContractRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ContractsCacheCommand_MembersInjector implements MembersInjector<ContractsCacheCommand> {
  private final Provider<ContractRepository> repositoryProvider;

  public ContractsCacheCommand_MembersInjector(Provider<ContractRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ContractsCacheCommand> create(
      Provider<ContractRepository> repositoryProvider) {
    return new ContractsCacheCommand_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ContractsCacheCommand instance) {
    // get() is called once per injection, so each target receives whatever the provider returns at
    // that moment.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.contract.presentation.command.ContractsCacheCommand.repository")
  public static void injectRepository(ContractsCacheCommand instance,
      ContractRepository repository) {
    // Writes the field directly, so the field must be visible within this package, and the value
    // is stored as given.
    instance.repository = repository;
  }
}
