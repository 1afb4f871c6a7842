/*
 * Fills the repository field of an existing TipsViewModel: injectMembers takes a value from the
 * TipsRepository provider each time and passes it to injectRepository, the same static method the
 * tips component calls.
 */
package de.torrotia.myhealth.submission.tips.presentation.viewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.submission.tips.data.repository.TipsRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TipsViewModel_MembersInjector implements MembersInjector<TipsViewModel> {
  private final Provider<TipsRepository> repositoryProvider;

  public TipsViewModel_MembersInjector(Provider<TipsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TipsViewModel> create(
      Provider<TipsRepository> repositoryProvider) {
    return new TipsViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TipsViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Plain field assignment; the field must not be private, and calling it again replaces the
   * earlier repository.
   */
  @InjectedFieldSignature("de.torrotia.myhealth.submission.tips.presentation.viewModel.TipsViewModel.repository")
  public static void injectRepository(TipsViewModel instance, TipsRepository repository) {
    instance.repository = repository;
  }
}
