/*
 * Supplies a SupportIdentifierViewModel with its SupportIdentifierRepository and
 * ApplicationDelegate from two Providers given at construction. Each injectMembers call takes one
 * value from each provider and writes it through the matching static method, repository first,
 * then delegate. The static methods assign the fields directly and can be called alone.
 */
package de.torrotia.myhealth.customersupport.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.customersupport.data.repository.SupportIdentifierRepository;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SupportIdentifierViewModel_MembersInjector implements MembersInjector<SupportIdentifierViewModel> {
  private final Provider<SupportIdentifierRepository> repositoryProvider;

  private final Provider<ApplicationDelegate> applicationDelegateProvider;

  public SupportIdentifierViewModel_MembersInjector(
      Provider<SupportIdentifierRepository> repositoryProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    // Neither provider is checked here; a null provider surfaces only as a NullPointerException
    // during injectMembers.
    this.repositoryProvider = repositoryProvider;
    this.applicationDelegateProvider = applicationDelegateProvider;
  }

  public static MembersInjector<SupportIdentifierViewModel> create(
      Provider<SupportIdentifierRepository> repositoryProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    return new SupportIdentifierViewModel_MembersInjector(repositoryProvider, applicationDelegateProvider);
  }

  @Override
  public void injectMembers(SupportIdentifierViewModel instance) {
    // The order shows only on failure: if the repository provider throws, nothing is set, while an
    // exception from the delegate provider leaves the repository already assigned.
    injectRepository(instance, repositoryProvider.get());
    injectApplicationDelegate(instance, applicationDelegateProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.customersupport.presentation.viewmodel.SupportIdentifierViewModel.repository")
  public static void injectRepository(SupportIdentifierViewModel instance,
      SupportIdentifierRepository repository) {
    // Direct field write, so repository in the view model must be visible from this package.
    instance.repository = repository;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.customersupport.presentation.viewmodel.SupportIdentifierViewModel.applicationDelegate")
  public static void injectApplicationDelegate(SupportIdentifierViewModel instance,
      ApplicationDelegate applicationDelegate) {
    instance.applicationDelegate = applicationDelegate;
  }
}
