/*
 * Fills the repository field of a MenuClearCacheCommand that already exists. injectMembers takes
 * one MenuRepository from the provider and hands it to injectRepository, which writes the field.
 * The field is set only when one of these two methods is called with the command.
 */
package de.torrotia.myhealth.menu.presentation.command;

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
public final class MenuClearCacheCommand_MembersInjector implements MembersInjector<MenuClearCacheCommand> {
  private final Provider<MenuRepository> repositoryProvider;

  public MenuClearCacheCommand_MembersInjector(Provider<MenuRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MenuClearCacheCommand> create(
      Provider<MenuRepository> repositoryProvider) {
    return new MenuClearCacheCommand_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MenuClearCacheCommand instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.menu.presentation.command.MenuClearCacheCommand.repository")
  public static void injectRepository(MenuClearCacheCommand instance,
      MenuRepository repository) {
    // This is a direct field write, so the repository field must be visible from this package. The
    // annotation above names that field for Dagger.
    instance.repository = repository;
  }
}
