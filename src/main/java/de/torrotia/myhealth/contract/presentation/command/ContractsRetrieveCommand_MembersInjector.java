/*
 * Fills the repository field of a ContractsRetrieveCommand once it already exists. It draws the
 * ContractRepository from a Provider stored at construction. injectMembers obtains one repository
 * per call and forwards it to the static injectRepository, which a component can also use without
 * creating this injector.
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
public final class ContractsRetrieveCommand_MembersInjector implements MembersInjector<ContractsRetrieveCommand> {
  private final Provider<ContractRepository> repositoryProvider;

  public ContractsRetrieveCommand_MembersInjector(Provider<ContractRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ContractsRetrieveCommand> create(
      Provider<ContractRepository> repositoryProvider) {
    return new ContractsRetrieveCommand_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ContractsRetrieveCommand instance) {
    // Each call asks the provider again; whether the repository is shared depends on how that
    // provider was bound.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.contract.presentation.command.ContractsRetrieveCommand.repository")
  public static void injectRepository(ContractsRetrieveCommand instance,
      ContractRepository repository) {
    // Direct field assignment with no checks, so the field cannot be private.
    instance.repository = repository;
  }
}
