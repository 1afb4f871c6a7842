/*
 * Injects an InsurantRepository and an ApplicationDelegate into an already constructed
 * InsurantViewModel. injectMembers pulls one value from each provider and writes the repository
 * first, then the delegate, each through its own static method. A generated component can call
 * those static methods directly with values it resolves itself. Both fields are assigned directly,
 * so they must be visible from this package.
 */
package de.torrotia.myhealth.insurant.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.insurant.data.repository.InsurantRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InsurantViewModel_MembersInjector implements MembersInjector<InsurantViewModel> {
  private final Provider<InsurantRepository> repositoryProvider;

  private final Provider<ApplicationDelegate> applicationDelegateProvider;

  public InsurantViewModel_MembersInjector(Provider<InsurantRepository> repositoryProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationDelegateProvider = applicationDelegateProvider;
  }

  public static MembersInjector<InsurantViewModel> create(
      Provider<InsurantRepository> repositoryProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    return new InsurantViewModel_MembersInjector(repositoryProvider, applicationDelegateProvider);
  }

  @Override
  public void injectMembers(InsurantViewModel instance) {
    // The repository is resolved and stored before the delegate provider is called, so if the
    // delegate provider throws, the view model keeps the new repository but no new delegate.
    injectRepository(instance, repositoryProvider.get());
    injectApplicationDelegate(instance, applicationDelegateProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.insurant.presentation.viewmodel.InsurantViewModel.repository")
  public static void injectRepository(InsurantViewModel instance, InsurantRepository repository) {
    // Replaces any existing repository; null is not rejected here.
    instance.repository = repository;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.insurant.presentation.viewmodel.InsurantViewModel.applicationDelegate")
  public static void injectApplicationDelegate(InsurantViewModel instance,
      ApplicationDelegate applicationDelegate) {
    // Replaces any existing delegate; as with the repository, null passes through unchecked.
    instance.applicationDelegate = applicationDelegate;
  }
}
