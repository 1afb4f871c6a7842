/*
 * Follows the same pattern for SubMenuViewModel. injectMembers obtains a MenuRepository from the
 * stored provider when called, then writes it into the view model's repository field through the
 * static injectRepository.
 */
package de.torrotia.myhealth.menu.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.menu.data.repository.MenuRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubMenuViewModel_MembersInjector implements MembersInjector<SubMenuViewModel> {
  private final Provider<MenuRepository> repositoryProvider;

  public SubMenuViewModel_MembersInjector(Provider<MenuRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SubMenuViewModel> create(
      Provider<MenuRepository> repositoryProvider) {
    return new SubMenuViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SubMenuViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.menu.presentation.viewmodel.SubMenuViewModel.repository")
  public static void injectRepository(SubMenuViewModel instance, MenuRepository repository) {
    // The static method lets callers that already hold a repository set the field without a
    // provider. It does no null check, so a null argument is stored as is.
    instance.repository = repository;
  }
}
