/*
 * Fills six fields of an OnboardingViewModel after it has been constructed. The constructor or
 * create stores one Provider per field, and injectMembers calls get on each Provider and passes
 * the result to the matching static inject method, which assigns the field directly. A component
 * that already holds the values can call those static methods on their own and skip the Provider
 * lookups. Until injectMembers or the static setters have run, the view model's injected fields
 * remain null.
 */
package de.torrotia.myhealth.onboarding.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.appconfiguration.presentation.model.AppConfiguration;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.onboarding.domain.repository.NotificationPermissionStatusRepository;
import de.torrotia.myhealth.onboarding.domain.usecase.OnboardingConsentContentUseCase;
import de.torrotia.myhealth.onboarding.domain.usecase.OnboardingSlideErrorRetrieveUseCase;
import de.torrotia.myhealth.onboarding.domain.usecase.OnboardingSlideRetrieveUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingViewModel_MembersInjector implements MembersInjector<OnboardingViewModel> {
  // Each Provider's get is called again for every instance passed to injectMembers, so whether two
  // view models share one object depends on what that Provider returns on repeated calls.
  private final Provider<OnboardingSlideRetrieveUseCase> slideRetrieveUseCaseProvider;

  private final Provider<OnboardingSlideErrorRetrieveUseCase> slideErrorRetrieveUseCaseProvider;

  private final Provider<OnboardingConsentContentUseCase> consentRetrieveUseCaseProvider;

  private final Provider<NotificationPermissionStatusRepository> notificationPermissionStatusRepositoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<ApplicationDelegate> applicationDelegateProvider;

  // Only stores the Providers and calls none of them, so a Provider that fails or returns a bad
  // value shows up only when injectMembers runs. A null Provider is not rejected here and causes a
  // NullPointerException at injection time instead.
  public OnboardingViewModel_MembersInjector(
      Provider<OnboardingSlideRetrieveUseCase> slideRetrieveUseCaseProvider,
      Provider<OnboardingSlideErrorRetrieveUseCase> slideErrorRetrieveUseCaseProvider,
      Provider<OnboardingConsentContentUseCase> consentRetrieveUseCaseProvider,
      Provider<NotificationPermissionStatusRepository> notificationPermissionStatusRepositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    this.slideRetrieveUseCaseProvider = slideRetrieveUseCaseProvider;
    this.slideErrorRetrieveUseCaseProvider = slideErrorRetrieveUseCaseProvider;
    this.consentRetrieveUseCaseProvider = consentRetrieveUseCaseProvider;
    this.notificationPermissionStatusRepositoryProvider = notificationPermissionStatusRepositoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.applicationDelegateProvider = applicationDelegateProvider;
  }

  // Does the same as the constructor but returns the MembersInjector interface, so callers depend
  // only on that type.
  public static MembersInjector<OnboardingViewModel> create(
      Provider<OnboardingSlideRetrieveUseCase> slideRetrieveUseCaseProvider,
      Provider<OnboardingSlideErrorRetrieveUseCase> slideErrorRetrieveUseCaseProvider,
      Provider<OnboardingConsentContentUseCase> consentRetrieveUseCaseProvider,
      Provider<NotificationPermissionStatusRepository> notificationPermissionStatusRepositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    return new OnboardingViewModel_MembersInjector(slideRetrieveUseCaseProvider, slideErrorRetrieveUseCaseProvider, consentRetrieveUseCaseProvider, notificationPermissionStatusRepositoryProvider, appConfigurationProvider, applicationDelegateProvider);
  }

  // The annotation string names the view model field this method writes. The assignment is direct,
  // so the field has to stay accessible from this package for every inject method here to compile.
  @InjectedFieldSignature("de.torrotia.myhealth.onboarding.presentation.viewmodel.OnboardingViewModel.appConfiguration")
  public static void injectAppConfiguration(OnboardingViewModel instance,
      AppConfiguration appConfiguration) {
    // A plain assignment with no null check: passing null leaves the field null, and a later call
    // overwrites an earlier value.
    instance.appConfiguration = appConfiguration;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.onboarding.presentation.viewmodel.OnboardingViewModel.applicationDelegate")
  public static void injectApplicationDelegate(OnboardingViewModel instance,
      ApplicationDelegate applicationDelegate) {
    instance.applicationDelegate = applicationDelegate;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.onboarding.presentation.viewmodel.OnboardingViewModel.consentRetrieveUseCase")
  public static void injectConsentRetrieveUseCase(OnboardingViewModel instance,
      OnboardingConsentContentUseCase consentRetrieveUseCase) {
    instance.consentRetrieveUseCase = consentRetrieveUseCase;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.onboarding.presentation.viewmodel.OnboardingViewModel.notificationPermissionStatusRepository")
  public static void injectNotificationPermissionStatusRepository(
      OnboardingViewModel instance,
      NotificationPermissionStatusRepository notificationPermissionStatusRepository) {
    instance.notificationPermissionStatusRepository = notificationPermissionStatusRepository;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.onboarding.presentation.viewmodel.OnboardingViewModel.slideErrorRetrieveUseCase")
  public static void injectSlideErrorRetrieveUseCase(OnboardingViewModel instance,
      OnboardingSlideErrorRetrieveUseCase slideErrorRetrieveUseCase) {
    instance.slideErrorRetrieveUseCase = slideErrorRetrieveUseCase;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.onboarding.presentation.viewmodel.OnboardingViewModel.slideRetrieveUseCase")
  public static void injectSlideRetrieveUseCase(OnboardingViewModel instance,
      OnboardingSlideRetrieveUseCase slideRetrieveUseCase) {
    instance.slideRetrieveUseCase = slideRetrieveUseCase;
  }

  // Applies the static setters using fresh values from the stored Providers.
  @Override
  public void injectMembers(OnboardingViewModel instance) {
    // Fields are filled in a fixed order: slide retrieval, slide errors, consent, notification
    // permission status, app configuration, then application delegate. If a get throws partway
    // through, the fields already assigned keep their values and the remaining ones stay unset.
    injectSlideRetrieveUseCase(instance, slideRetrieveUseCaseProvider.get());
    injectSlideErrorRetrieveUseCase(instance, slideErrorRetrieveUseCaseProvider.get());
    injectConsentRetrieveUseCase(instance, consentRetrieveUseCaseProvider.get());
    injectNotificationPermissionStatusRepository(instance, notificationPermissionStatusRepositoryProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectApplicationDelegate(instance, applicationDelegateProvider.get());
  }
}
