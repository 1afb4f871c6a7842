/*
 * Fills the repository field of an existing CiamUrlCreateCommand for Dagger. injectMembers
 * resolves the CiamUrlRepository Provider and injectRepository assigns the value. The command must
 * exist first, and its field must be visible from this package.
 */
package de.torrotia.myhealth.authkit.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.authkit.data.repository.CiamUrlRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CiamUrlCreateCommand_MembersInjector implements MembersInjector<CiamUrlCreateCommand> {
  private final Provider<CiamUrlRepository> repositoryProvider;

  public CiamUrlCreateCommand_MembersInjector(Provider<CiamUrlRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CiamUrlCreateCommand> create(
      Provider<CiamUrlRepository> repositoryProvider) {
    return new CiamUrlCreateCommand_MembersInjector(repositoryProvider);
  }

  // The Provider is asked once per injected instance; this injector stores nothing between calls.
  @Override
  public void injectMembers(CiamUrlCreateCommand instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  // A direct assignment that replaces any repository already on the command.
  @InjectedFieldSignature("de.torrotia.myhealth.authkit.presentation.command.CiamUrlCreateCommand.repository")
  public static void injectRepository(CiamUrlCreateCommand instance, CiamUrlRepository repository) {
    instance.repository = repository;
  }
}
