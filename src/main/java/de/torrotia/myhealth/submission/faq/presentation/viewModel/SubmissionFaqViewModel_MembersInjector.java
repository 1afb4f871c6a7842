/*
 * Sets the repository field of an existing SubmissionFaqViewModel. injectMembers() fetches a
 * FaqRepository from the stored provider and hands it to the static injectRepository(), which
 * writes the field directly. A caller that already holds a repository can call the static method
 * itself. Because it assigns the field, repository must be accessible from this package.
 */
package de.torrotia.myhealth.submission.faq.presentation.viewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.submission.faq.data.repository.FaqRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubmissionFaqViewModel_MembersInjector implements MembersInjector<SubmissionFaqViewModel> {
  private final Provider<FaqRepository> repositoryProvider;

  public SubmissionFaqViewModel_MembersInjector(Provider<FaqRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SubmissionFaqViewModel> create(
      Provider<FaqRepository> repositoryProvider) {
    return new SubmissionFaqViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SubmissionFaqViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.submission.faq.presentation.viewModel.SubmissionFaqViewModel.repository")
  public static void injectRepository(SubmissionFaqViewModel instance,
      FaqRepository repository) {
    // Overwrites any value already in the field, so injecting twice replaces the earlier
    // repository.
    instance.repository = repository;
  }
}
