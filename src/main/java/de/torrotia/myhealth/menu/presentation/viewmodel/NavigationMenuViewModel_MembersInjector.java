/*
 * Injects a MenuRepository into the repository field of a NavigationMenuViewModel built elsewhere.
 * create() stores the provider. injectMembers asks it for a repository on each call and delegates
 * to injectRepository, which assigns the field.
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
public final class NavigationMenuViewModel_MembersInjector implements MembersInjector<NavigationMenuViewModel> {
  private final Provider<MenuRepository> repositoryProvider;

  public NavigationMenuViewModel_MembersInjector(Provider<MenuRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NavigationMenuViewModel> create(
      Provider<MenuRepository> repositoryProvider) {
    return new NavigationMenuViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(NavigationMenuViewModel instance) {
    // Whether every view model receives the same repository depends only on the provider given to
    // create(); this class adds no caching.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.menu.presentation.viewmodel.NavigationMenuViewModel.repository")
  public static void injectRepository(NavigationMenuViewModel instance, MenuRepository repository) {
    // Overwrites any earlier value, so injecting the same view model twice replaces its
    // repository.
    instance.repository = repository;
  }
}
