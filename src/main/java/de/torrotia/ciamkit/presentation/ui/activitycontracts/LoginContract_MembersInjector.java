/*
 * Populates LoginContract's authorizeUseCase field from a Provider<AuthorizeUseCase>. The provider
 * is the injector's only state, so one injector can serve any number of contracts. Each
 * injectMembers call draws its own value and assigns it through the static injectAuthorizeUseCase.
 */
package de.torrotia.ciamkit.presentation.ui.activitycontracts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.AuthorizeUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginContract_MembersInjector implements MembersInjector<LoginContract> {
  private final Provider<AuthorizeUseCase> authorizeUseCaseProvider;

  public LoginContract_MembersInjector(Provider<AuthorizeUseCase> authorizeUseCaseProvider) {
    this.authorizeUseCaseProvider = authorizeUseCaseProvider;
  }

  public static MembersInjector<LoginContract> create(
      Provider<AuthorizeUseCase> authorizeUseCaseProvider) {
    return new LoginContract_MembersInjector(authorizeUseCaseProvider);
  }

  @Override
  public void injectMembers(LoginContract instance) {
    injectAuthorizeUseCase(instance, authorizeUseCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.ui.activitycontracts.LoginContract.authorizeUseCase")
  public static void injectAuthorizeUseCase(LoginContract instance,
      AuthorizeUseCase authorizeUseCase) {
    // A plain assignment with no ordering constraint of its own. It only has to happen before the
    // contract first reads the field.
    instance.authorizeUseCase = authorizeUseCase;
  }
}
