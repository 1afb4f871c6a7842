/*
 * Completes a BiometricLinkCommand by storing a BiometricLinkUseCase in its biometricLinkUseCase
 * field. injectMembers pulls one value from the provider saved at construction and routes it
 * through the static setter, which can also be called on its own.
 */
package de.torrotia.ciamkit.presentation.commands;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.BiometricLinkUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BiometricLinkCommand_MembersInjector implements MembersInjector<BiometricLinkCommand> {
  private final Provider<BiometricLinkUseCase> biometricLinkUseCaseProvider;

  public BiometricLinkCommand_MembersInjector(
      Provider<BiometricLinkUseCase> biometricLinkUseCaseProvider) {
    this.biometricLinkUseCaseProvider = biometricLinkUseCaseProvider;
  }

  public static MembersInjector<BiometricLinkCommand> create(
      Provider<BiometricLinkUseCase> biometricLinkUseCaseProvider) {
    return new BiometricLinkCommand_MembersInjector(biometricLinkUseCaseProvider);
  }

  /**
   * Expects an instance whose constructor has already run; this only adds the field value.
   */
  @Override
  public void injectMembers(BiometricLinkCommand instance) {
    injectBiometricLinkUseCase(instance, biometricLinkUseCaseProvider.get());
  }

  /**
   * The direct field access here relies on biometricLinkUseCase not being private.
   */
  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.commands.BiometricLinkCommand.biometricLinkUseCase")
  public static void injectBiometricLinkUseCase(BiometricLinkCommand instance,
      BiometricLinkUseCase biometricLinkUseCase) {
    instance.biometricLinkUseCase = biometricLinkUseCase;
  }
}
