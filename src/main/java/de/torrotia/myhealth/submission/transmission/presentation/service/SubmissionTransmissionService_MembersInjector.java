/*
 * Fills the two injected fields of an existing SubmissionTransmissionService. injectMembers
 * fetches a repository and an application delegate from the held providers and writes them into
 * the instance through the static inject methods. The service object must already exist, because
 * this class only assigns its fields and constructs nothing. The static methods write the fields
 * directly, so those fields must stay visible from this package.
 */
package de.torrotia.myhealth.submission.transmission.presentation.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.submission.transmission.data.repository.SubmissionTransmissionRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubmissionTransmissionService_MembersInjector implements MembersInjector<SubmissionTransmissionService> {
  private final Provider<SubmissionTransmissionRepository> repositoryProvider;

  private final Provider<ApplicationDelegate> applicationDelegateProvider;

  public SubmissionTransmissionService_MembersInjector(
      Provider<SubmissionTransmissionRepository> repositoryProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationDelegateProvider = applicationDelegateProvider;
  }

  public static MembersInjector<SubmissionTransmissionService> create(
      Provider<SubmissionTransmissionRepository> repositoryProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    return new SubmissionTransmissionService_MembersInjector(repositoryProvider, applicationDelegateProvider);
  }

  @Override
  public void injectMembers(SubmissionTransmissionService instance) {
    // The repository is assigned before the delegate. Both providers are queried on each
    // injectMembers call, so injecting the same service twice overwrites both fields.
    injectRepository(instance, repositoryProvider.get());
    injectApplicationDelegate(instance, applicationDelegateProvider.get());
  }

  // The annotation names, by fully qualified class name plus field, the exact field that this
  // method writes below.
  @InjectedFieldSignature("de.torrotia.myhealth.submission.transmission.presentation.service.SubmissionTransmissionService.repository")
  public static void injectRepository(SubmissionTransmissionService instance,
      SubmissionTransmissionRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.submission.transmission.presentation.service.SubmissionTransmissionService.applicationDelegate")
  public static void injectApplicationDelegate(SubmissionTransmissionService instance,
      ApplicationDelegate applicationDelegate) {
    instance.applicationDelegate = applicationDelegate;
  }
}
