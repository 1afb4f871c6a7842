/*
 * Assigns a ContractRepository to the repository field of an existing ContractViewModel. The
 * repository comes from a Provider captured in the constructor. injectMembers pulls one repository
 * per call and delegates to the static injectRepository, which is also callable on its own by
 * component code.
 */
package de.torrotia.myhealth.contract.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.contract.data.repository.ContractRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ContractViewModel_MembersInjector implements MembersInjector<ContractViewModel> {
  private final Provider<ContractRepository> repositoryProvider;

  public ContractViewModel_MembersInjector(Provider<ContractRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ContractViewModel> create(
      Provider<ContractRepository> repositoryProvider) {
    return new ContractViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ContractViewModel instance) {
    // One provider lookup per injected view model.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.contract.presentation.viewmodel.ContractViewModel.repository")
  public static void injectRepository(ContractViewModel instance,
      ContractRepository repository) {
    // Stores the value as passed, so the field must be package-visible.
    instance.repository = repository;
  }
}
