/*
 * Assigns a ReauthenticateUseCase to the useCase field of an existing ReauthenticateContract. The
 * provider passed to create or to the constructor is kept in a final field. It is asked for one
 * value on every injectMembers call, which then delegates the write to injectUseCase.
 */
package de.torrotia.ciamkit.presentation.ui.activitycontracts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.ciamkit.domain.usecases.ReauthenticateUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReauthenticateContract_MembersInjector implements MembersInjector<ReauthenticateContract> {
  private final Provider<ReauthenticateUseCase> useCaseProvider;

  public ReauthenticateContract_MembersInjector(Provider<ReauthenticateUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<ReauthenticateContract> create(
      Provider<ReauthenticateUseCase> useCaseProvider) {
    return new ReauthenticateContract_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(ReauthenticateContract instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  // Static, so a component that already holds the use case can set the field without building this
  // injector.
  @InjectedFieldSignature("de.torrotia.ciamkit.presentation.ui.activitycontracts.ReauthenticateContract.useCase")
  public static void injectUseCase(ReauthenticateContract instance,
      ReauthenticateUseCase useCase) {
    instance.useCase = useCase;
  }
}
