/*
 * Injects a BiometricAuthenticationUseCase into the matching field of a
 * BiometricAuthenticationCommand that other code constructed. create() stores the provider.
 * injectMembers then resolves it and passes the value to injectBiometricAuthenticationUseCase,
 * which assigns the field. Nothing is checked along the way, so a null from the provider is stored
 * as null.
 */
package de.torrotia.ciamkit.presentation.commands;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.BiometricAuthenticationUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BiometricAuthenticationCommand_MembersInjector implements MembersInjector<BiometricAuthenticationCommand> {
  /**
   * Held as a provider rather than a value, so the use case is requested at injection time and not
   * when this injector is built.
   */
  private final Provider<BiometricAuthenticationUseCase> biometricAuthenticationUseCaseProvider;

  public BiometricAuthenticationCommand_MembersInjector(
      Provider<BiometricAuthenticationUseCase> biometricAuthenticationUseCaseProvider) {
    this.biometricAuthenticationUseCaseProvider = biometricAuthenticationUseCaseProvider;
  }

  public static MembersInjector<BiometricAuthenticationCommand> create(
      Provider<BiometricAuthenticationUseCase> biometricAuthenticationUseCaseProvider) {
    return new BiometricAuthenticationCommand_MembersInjector(biometricAuthenticationUseCaseProvider);
  }

  @Override
  public void injectMembers(BiometricAuthenticationCommand instance) {
    injectBiometricAuthenticationUseCase(instance, biometricAuthenticationUseCaseProvider.get());
  }

  /**
   * Static, so callers that already hold a use case can inject it without a provider. The quoted
   * field name has to match the field assigned below.
   */
  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.commands.BiometricAuthenticationCommand.biometricAuthenticationUseCase")
  public static void injectBiometricAuthenticationUseCase(BiometricAuthenticationCommand instance,
      BiometricAuthenticationUseCase biometricAuthenticationUseCase) {
    instance.biometricAuthenticationUseCase = biometricAuthenticationUseCase;
  }
}
