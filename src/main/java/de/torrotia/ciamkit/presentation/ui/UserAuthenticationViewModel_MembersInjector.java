/*
 * Supplies the authorizationCodeUseCase field of a UserAuthenticationViewModel after the view
 * model exists, which suits objects whose construction Dagger does not control. The constructor
 * and create only capture the provider. injectMembers obtains one AuthorizationCodeUseCase per
 * call and passes it to the static setter.
 */
package de.torrotia.ciamkit.presentation.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.AuthorizationCodeUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserAuthenticationViewModel_MembersInjector implements MembersInjector<UserAuthenticationViewModel> {
  private final Provider<AuthorizationCodeUseCase> authorizationCodeUseCaseProvider;

  public UserAuthenticationViewModel_MembersInjector(
      Provider<AuthorizationCodeUseCase> authorizationCodeUseCaseProvider) {
    this.authorizationCodeUseCaseProvider = authorizationCodeUseCaseProvider;
  }

  public static MembersInjector<UserAuthenticationViewModel> create(
      Provider<AuthorizationCodeUseCase> authorizationCodeUseCaseProvider) {
    return new UserAuthenticationViewModel_MembersInjector(authorizationCodeUseCaseProvider);
  }

  @Override
  public void injectMembers(UserAuthenticationViewModel instance) {
    // The value is obtained at injection time, not when the injector is created. An unscoped
    // provider therefore yields a separate use case for each view model injected.
    injectAuthorizationCodeUseCase(instance, authorizationCodeUseCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.ui.UserAuthenticationViewModel.authorizationCodeUseCase")
  public static void injectAuthorizationCodeUseCase(UserAuthenticationViewModel instance,
      AuthorizationCodeUseCase authorizationCodeUseCase) {
    instance.authorizationCodeUseCase = authorizationCodeUseCase;
  }
}
