/*
 * Fills the repository field of an existing ImprintViewModel for Dagger. injectMembers takes an
 * ImprintRepository from the stored provider and passes it to injectRepository, which assigns the
 * field directly. The static form lets a component set the field with a repository it already
 * holds.
 */
package de.torrotia.myhealth.settings.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.settings.data.repository.ImprintRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ImprintViewModel_MembersInjector implements MembersInjector<ImprintViewModel> {
  private final Provider<ImprintRepository> repositoryProvider;

  public ImprintViewModel_MembersInjector(Provider<ImprintRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ImprintViewModel> create(
      Provider<ImprintRepository> repositoryProvider) {
    return new ImprintViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ImprintViewModel instance) {
    // The provider is consulted on every call, so two view models injected in turn get whatever
    // that provider returns each time.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.settings.presentation.viewmodel.ImprintViewModel.repository")
  public static void injectRepository(ImprintViewModel instance, ImprintRepository repository) {
    instance.repository = repository;
  }
}
