/*
 * Sets the appConfiguration field on an existing MenuTokenCachesInvalidationCommand. injectMembers
 * pulls one AppConfiguration from the held provider at call time, not when the injector is built.
 * It then passes that value to the static injectAppConfiguration, which assigns the field.
 */
package de.torrotia.myhealth.menu.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.appconfiguration.presentation.model.AppConfiguration;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MenuTokenCachesInvalidationCommand_MembersInjector implements MembersInjector<MenuTokenCachesInvalidationCommand> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public MenuTokenCachesInvalidationCommand_MembersInjector(
      Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static MembersInjector<MenuTokenCachesInvalidationCommand> create(
      Provider<AppConfiguration> appConfigurationProvider) {
    return new MenuTokenCachesInvalidationCommand_MembersInjector(appConfigurationProvider);
  }

  @Override
  public void injectMembers(MenuTokenCachesInvalidationCommand instance) {
    // Every call fetches again, so two injected commands each get whatever the provider returns at
    // that moment, whether shared or new.
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.menu.presentation.command.MenuTokenCachesInvalidationCommand.appConfiguration")
  public static void injectAppConfiguration(MenuTokenCachesInvalidationCommand instance,
      AppConfiguration appConfiguration) {
    // Plain assignment with no null check. The field needs package or wider visibility for this
    // write to compile.
    instance.appConfiguration = appConfiguration;
  }
}
