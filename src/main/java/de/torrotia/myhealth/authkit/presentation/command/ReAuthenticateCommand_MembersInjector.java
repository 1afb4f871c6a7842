/*
 * Fills two fields of an existing ReAuthenticateCommand for Dagger: the foundation and the
 * application delegate. injectMembers resolves both Providers and calls one static setter per
 * field, each a plain assignment. The command must be constructed beforehand, and the fields must
 * be accessible from this package.
 */
package de.torrotia.myhealth.authkit.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReAuthenticateCommand_MembersInjector implements MembersInjector<ReAuthenticateCommand> {
  private final Provider<HukFoundation> foundationProvider;

  private final Provider<ApplicationDelegate> applicationDelegateProvider;

  public ReAuthenticateCommand_MembersInjector(Provider<HukFoundation> foundationProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    this.foundationProvider = foundationProvider;
    this.applicationDelegateProvider = applicationDelegateProvider;
  }

  public static MembersInjector<ReAuthenticateCommand> create(
      Provider<HukFoundation> foundationProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    return new ReAuthenticateCommand_MembersInjector(foundationProvider, applicationDelegateProvider);
  }

  // Sets foundation before applicationDelegate; if resolving the delegate throws, the foundation
  // is already in place.
  @Override
  public void injectMembers(ReAuthenticateCommand instance) {
    injectFoundation(instance, foundationProvider.get());
    injectApplicationDelegate(instance, applicationDelegateProvider.get());
  }

  // Can be called on its own to set only the foundation, without building the injector.
  @InjectedFieldSignature("de.torrotia.myhealth.authkit.presentation.command.ReAuthenticateCommand.foundation")
  public static void injectFoundation(ReAuthenticateCommand instance, HukFoundation foundation) {
    instance.foundation = foundation;
  }

  // Replaces the delegate field with the value given, even null.
  @InjectedFieldSignature("de.torrotia.myhealth.authkit.presentation.command.ReAuthenticateCommand.applicationDelegate")
  public static void injectApplicationDelegate(ReAuthenticateCommand instance,
      ApplicationDelegate applicationDelegate) {
    instance.applicationDelegate = applicationDelegate;
  }
}
