/*
 * Fills the appConfiguration field of an existing EndpointResolveCommand. The value comes from a
 * Provider<AppConfiguration>. injectMembers asks the provider for a value on each call and hands
 * it to the static injectAppConfiguration, which does the field write.
 */
package de.torrotia.myhealth.foundation.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.appconfiguration.presentation.model.AppConfiguration;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EndpointResolveCommand_MembersInjector implements MembersInjector<EndpointResolveCommand> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public EndpointResolveCommand_MembersInjector(
      Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static MembersInjector<EndpointResolveCommand> create(
      Provider<AppConfiguration> appConfigurationProvider) {
    return new EndpointResolveCommand_MembersInjector(appConfigurationProvider);
  }

  @Override
  public void injectMembers(EndpointResolveCommand instance) {
    // Calls the provider once per injection, so two commands injected in turn may get different
    // instances, depending on the provider's scope.
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.foundation.presentation.command.EndpointResolveCommand.appConfiguration")
  public static void injectAppConfiguration(EndpointResolveCommand instance,
      AppConfiguration appConfiguration) {
    // Writes the field directly rather than through a setter, so the field must stay visible from
    // this package.
    instance.appConfiguration = appConfiguration;
  }
}
