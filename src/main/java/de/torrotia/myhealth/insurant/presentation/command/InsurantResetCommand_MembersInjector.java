/*
 * Injects an InsurantRepository into the repository field of an InsurantResetCommand built
 * elsewhere. injectMembers fetches one repository from the provider per call and stores it through
 * the static injectRepository, which a generated component may also call directly with its own
 * repository.
 */
package de.torrotia.myhealth.insurant.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.insurant.data.repository.InsurantRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InsurantResetCommand_MembersInjector implements MembersInjector<InsurantResetCommand> {
  private final Provider<InsurantRepository> repositoryProvider;

  public InsurantResetCommand_MembersInjector(Provider<InsurantRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<InsurantResetCommand> create(
      Provider<InsurantRepository> repositoryProvider) {
    return new InsurantResetCommand_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(InsurantResetCommand instance) {
    // Each injection queries the provider again, so repositories are shared between commands only
    // if the provider returns the same instance.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.insurant.presentation.command.InsurantResetCommand.repository")
  public static void injectRepository(InsurantResetCommand instance,
      InsurantRepository repository) {
    // Direct field write, so the field must be package-visible; an earlier value is replaced and
    // null passes through unchecked.
    instance.repository = repository;
  }
}
