/*
 * Supplies the configurationUseCase field of a ConfigurationCommand from a ConfigurationUseCase
 * provider. create() and the constructor only store the provider. injectMembers resolves it and
 * calls injectConfigurationUseCase, which writes the field without any checks.
 */
package de.torrotia.ciamkit.presentation.commands;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.ConfigurationUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ConfigurationCommand_MembersInjector implements MembersInjector<ConfigurationCommand> {
  /**
   * Final and set once, so a given injector always draws from the same provider.
   */
  private final Provider<ConfigurationUseCase> configurationUseCaseProvider;

  public ConfigurationCommand_MembersInjector(
      Provider<ConfigurationUseCase> configurationUseCaseProvider) {
    this.configurationUseCaseProvider = configurationUseCaseProvider;
  }

  public static MembersInjector<ConfigurationCommand> create(
      Provider<ConfigurationUseCase> configurationUseCaseProvider) {
    return new ConfigurationCommand_MembersInjector(configurationUseCaseProvider);
  }

  @Override
  public void injectMembers(ConfigurationCommand instance) {
    injectConfigurationUseCase(instance, configurationUseCaseProvider.get());
  }

  /**
   * Can be called directly with a ready use case, bypassing the provider. The field it writes must
   * stay visible to this package.
   */
  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.commands.ConfigurationCommand.configurationUseCase")
  public static void injectConfigurationUseCase(ConfigurationCommand instance,
      ConfigurationUseCase configurationUseCase) {
    instance.configurationUseCase = configurationUseCase;
  }
}
