/*
 * Gives a LinkCommand its permanentLinkUseCase field, of type PermanentLinkUseCase. injectMembers
 * resolves the held provider and passes the result to injectPermanentLinkUseCase, which assigns
 * the field.
 */
package de.torrotia.ciamkit.presentation.commands;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.PermanentLinkUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LinkCommand_MembersInjector implements MembersInjector<LinkCommand> {
  /**
   * This is the injector's only dependency, and its type is PermanentLinkUseCase even though the
   * target class is LinkCommand.
   */
  private final Provider<PermanentLinkUseCase> permanentLinkUseCaseProvider;

  public LinkCommand_MembersInjector(
      Provider<PermanentLinkUseCase> permanentLinkUseCaseProvider) {
    this.permanentLinkUseCaseProvider = permanentLinkUseCaseProvider;
  }

  public static MembersInjector<LinkCommand> create(
      Provider<PermanentLinkUseCase> permanentLinkUseCaseProvider) {
    return new LinkCommand_MembersInjector(permanentLinkUseCaseProvider);
  }

  @Override
  public void injectMembers(LinkCommand instance) {
    injectPermanentLinkUseCase(instance, permanentLinkUseCaseProvider.get());
  }

  /**
   * Static, and its only effect is the single field write, so it can be called with any use case
   * without a provider.
   */
  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.commands.LinkCommand.permanentLinkUseCase")
  public static void injectPermanentLinkUseCase(LinkCommand instance,
      PermanentLinkUseCase permanentLinkUseCase) {
    instance.permanentLinkUseCase = permanentLinkUseCase;
  }
}
