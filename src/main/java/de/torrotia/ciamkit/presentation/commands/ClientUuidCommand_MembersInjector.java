/*
 * Hands a ClientUuidUseCase to a ClientUuidCommand after construction. The injector keeps one
 * provider. Each injectMembers call resolves it once and forwards the result to
 * injectClientUuidUseCase, where the field is set.
 */
package de.torrotia.ciamkit.presentation.commands;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.ClientUuidUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ClientUuidCommand_MembersInjector implements MembersInjector<ClientUuidCommand> {
  private final Provider<ClientUuidUseCase> clientUuidUseCaseProvider;

  public ClientUuidCommand_MembersInjector(
      Provider<ClientUuidUseCase> clientUuidUseCaseProvider) {
    this.clientUuidUseCaseProvider = clientUuidUseCaseProvider;
  }

  public static MembersInjector<ClientUuidCommand> create(
      Provider<ClientUuidUseCase> clientUuidUseCaseProvider) {
    return new ClientUuidCommand_MembersInjector(clientUuidUseCaseProvider);
  }

  /**
   * The provider is resolved here, not in the constructor, so creating the injector does not build
   * the use case.
   */
  @Override
  public void injectMembers(ClientUuidCommand instance) {
    injectClientUuidUseCase(instance, clientUuidUseCaseProvider.get());
  }

  /**
   * The signature string and the assignment must refer to the same clientUuidUseCase field.
   */
  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.commands.ClientUuidCommand.clientUuidUseCase")
  public static void injectClientUuidUseCase(ClientUuidCommand instance,
      ClientUuidUseCase clientUuidUseCase) {
    instance.clientUuidUseCase = clientUuidUseCase;
  }
}
