/*
 * Fills three fields of an existing BaseLogoutCommand for Dagger: the foundation, a
 * ServicePermissionRepository and the application delegate. injectMembers resolves the three
 * Providers in that order and passes each value to its own static setter, which assigns the field
 * directly. The command must be constructed before injection, and the fields must be reachable
 * from this package.
 */
package de.torrotia.myhealth.authkit.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.authkit.domain.repository.ServicePermissionRepository;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseLogoutCommand_MembersInjector implements MembersInjector<BaseLogoutCommand> {
  private final Provider<HukFoundation> foundationProvider;

  // Typed by the domain interface, so the implementation is chosen by the graph's binding rather
  // than here.
  private final Provider<ServicePermissionRepository> servicePermissionRepositoryProvider;

  private final Provider<ApplicationDelegate> applicationDelegateProvider;

  public BaseLogoutCommand_MembersInjector(Provider<HukFoundation> foundationProvider,
      Provider<ServicePermissionRepository> servicePermissionRepositoryProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    this.foundationProvider = foundationProvider;
    this.servicePermissionRepositoryProvider = servicePermissionRepositoryProvider;
    this.applicationDelegateProvider = applicationDelegateProvider;
  }

  public static MembersInjector<BaseLogoutCommand> create(
      Provider<HukFoundation> foundationProvider,
      Provider<ServicePermissionRepository> servicePermissionRepositoryProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    return new BaseLogoutCommand_MembersInjector(foundationProvider, servicePermissionRepositoryProvider, applicationDelegateProvider);
  }

  // The order is foundation, permission repository, then delegate. If a Provider throws, the
  // sequence stops: the earlier fields are already set and the later ones stay as they were.
  @Override
  public void injectMembers(BaseLogoutCommand instance) {
    injectFoundation(instance, foundationProvider.get());
    injectServicePermissionRepository(instance, servicePermissionRepositoryProvider.get());
    injectApplicationDelegate(instance, applicationDelegateProvider.get());
  }

  // Public and static, so other code can set this one field without building the injector.
  @InjectedFieldSignature("de.torrotia.myhealth.authkit.presentation.command.BaseLogoutCommand.foundation")
  public static void injectFoundation(BaseLogoutCommand instance, HukFoundation foundation) {
    instance.foundation = foundation;
  }

  // Sets only the permission repository and assigns the given value as is, null included.
  @InjectedFieldSignature("de.torrotia.myhealth.authkit.presentation.command.BaseLogoutCommand.servicePermissionRepository")
  public static void injectServicePermissionRepository(BaseLogoutCommand instance,
      ServicePermissionRepository servicePermissionRepository) {
    instance.servicePermissionRepository = servicePermissionRepository;
  }

  // Overwrites the delegate field with the given value, null included.
  @InjectedFieldSignature("de.torrotia.myhealth.authkit.presentation.command.BaseLogoutCommand.applicationDelegate")
  public static void injectApplicationDelegate(BaseLogoutCommand instance,
      ApplicationDelegate applicationDelegate) {
    instance.applicationDelegate = applicationDelegate;
  }
}
