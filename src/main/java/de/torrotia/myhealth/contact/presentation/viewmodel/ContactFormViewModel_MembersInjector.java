/*
 * Fills the repository field of a ContactFormViewModel after it has been constructed.
 * injectMembers asks the provider for a ContactRepository on every call and passes it to the
 * static injectRepository, which writes the field directly. Whether two view models share one
 * repository depends only on what the provider returns.
 */
package de.torrotia.myhealth.contact.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.contact.data.repository.ContactRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ContactFormViewModel_MembersInjector implements MembersInjector<ContactFormViewModel> {
  private final Provider<ContactRepository> repositoryProvider;

  public ContactFormViewModel_MembersInjector(Provider<ContactRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ContactFormViewModel> create(
      Provider<ContactRepository> repositoryProvider) {
    return new ContactFormViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ContactFormViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.contact.presentation.viewmodel.ContactFormViewModel.repository")
  public static void injectRepository(ContactFormViewModel instance,
      ContactRepository repository) {
    // The field is assigned directly, so it must be visible from this package, and the value is
    // stored as given with no null check.
    instance.repository = repository;
  }
}
