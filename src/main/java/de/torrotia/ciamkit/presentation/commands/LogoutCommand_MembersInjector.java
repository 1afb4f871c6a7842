/*
 * Populates the useCase field of a LogoutCommand with a LogoutUseCase. injectMembers looks up the
 * provider stored at construction and forwards the value to injectUseCase.
 */
package de.torrotia.ciamkit.presentation.commands;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.LogoutUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LogoutCommand_MembersInjector implements MembersInjector<LogoutCommand> {
  private final Provider<LogoutUseCase> useCaseProvider;

  public LogoutCommand_MembersInjector(Provider<LogoutUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<LogoutCommand> create(Provider<LogoutUseCase> useCaseProvider) {
    return new LogoutCommand_MembersInjector(useCaseProvider);
  }

  /**
   * The command object must already exist; this neither creates it nor calls any of its methods.
   */
  @Override
  public void injectMembers(LogoutCommand instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  /**
   * Writing instance.useCase directly ties this class to that field's name and package visibility.
   */
  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.commands.LogoutCommand.useCase")
  public static void injectUseCase(LogoutCommand instance, LogoutUseCase useCase) {
    instance.useCase = useCase;
  }
}
