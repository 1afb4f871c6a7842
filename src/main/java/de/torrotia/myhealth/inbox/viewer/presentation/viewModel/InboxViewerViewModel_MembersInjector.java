/*
 * Fills the repository and applicationDelegate fields of an InboxViewerViewModel that already
 * exists, and never constructs one. injectMembers fetches one value from each stored provider and
 * routes it through the static inject methods. Those methods assign the fields directly, so the
 * fields must be visible from this package.
 */
package de.torrotia.myhealth.inbox.viewer.presentation.viewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.inbox.viewer.data.repository.InboxViewerRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InboxViewerViewModel_MembersInjector implements MembersInjector<InboxViewerViewModel> {
  private final Provider<InboxViewerRepository> repositoryProvider;

  private final Provider<ApplicationDelegate> applicationDelegateProvider;

  public InboxViewerViewModel_MembersInjector(
      Provider<InboxViewerRepository> repositoryProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationDelegateProvider = applicationDelegateProvider;
  }

  public static MembersInjector<InboxViewerViewModel> create(
      Provider<InboxViewerRepository> repositoryProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    return new InboxViewerViewModel_MembersInjector(repositoryProvider, applicationDelegateProvider);
  }

  @Override
  public void injectMembers(InboxViewerViewModel instance) {
    // The repository is set before the delegate. Both values are fetched at injection time, so
    // each injectMembers call may receive new objects if the providers are unscoped.
    injectRepository(instance, repositoryProvider.get());
    injectApplicationDelegate(instance, applicationDelegateProvider.get());
  }

  // Usable without providers. The annotation records which field this method writes. Any earlier
  // value is overwritten, and no null check is made.
  @InjectedFieldSignature("de.torrotia.myhealth.inbox.viewer.presentation.viewModel.InboxViewerViewModel.repository")
  public static void injectRepository(InboxViewerViewModel instance,
      InboxViewerRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.inbox.viewer.presentation.viewModel.InboxViewerViewModel.applicationDelegate")
  public static void injectApplicationDelegate(InboxViewerViewModel instance,
      ApplicationDelegate applicationDelegate) {
    instance.applicationDelegate = applicationDelegate;
  }
}
