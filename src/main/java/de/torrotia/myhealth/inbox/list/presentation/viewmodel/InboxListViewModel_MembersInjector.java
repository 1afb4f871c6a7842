/*
 * Fills the repository and application fields of an existing InboxListViewModel. injectMembers
 * reads both providers and assigns the fields in that order. The two static setters let a
 * component assign each field from a value it already holds, as the list component does. The
 * fields are written directly from this class, so they must stay visible within the package and
 * keep their names, which the InjectedFieldSignature annotations also record.
 */
package de.torrotia.myhealth.inbox.list.presentation.viewmodel;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.inbox.list.data.repository.InboxRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class InboxListViewModel_MembersInjector implements MembersInjector<InboxListViewModel> {
  private final Provider<InboxRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public InboxListViewModel_MembersInjector(Provider<InboxRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<InboxListViewModel> create(
      Provider<InboxRepository> repositoryProvider, Provider<Application> applicationProvider) {
    return new InboxListViewModel_MembersInjector(repositoryProvider, applicationProvider);
  }

  @Override
  public void injectMembers(InboxListViewModel instance) {
    // Each call draws new values from the providers; injecting the same view model twice
    // overwrites both fields.
    injectRepository(instance, repositoryProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.inbox.list.presentation.viewmodel.InboxListViewModel.repository")
  public static void injectRepository(InboxListViewModel instance, InboxRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.inbox.list.presentation.viewmodel.InboxListViewModel.application")
  public static void injectApplication(InboxListViewModel instance, Application application) {
    instance.application = application;
  }
}
