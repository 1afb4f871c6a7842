/*
 * Dagger factory that builds a NetworkDataProvider from three dependencies: an ApiRequestManager,
 * the OnboardingApiService and an ApplicationDelegate. The three providers are stored at
 * construction and resolved only when get runs. newInstance then calls the constructor with the
 * three values in that fixed order. Each get produces a separate NetworkDataProvider.
 */
package de.torrotia.myhealth.onboarding.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.onboarding.data.endpoint.OnboardingApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkDataProvider_Factory implements Factory<NetworkDataProvider> {
  private final Provider<ApiRequestManager> apiRequestManagerProvider;

  private final Provider<OnboardingApiService> apiServiceProvider;

  private final Provider<ApplicationDelegate> applicationDelegateProvider;

  public NetworkDataProvider_Factory(Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<OnboardingApiService> apiServiceProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.applicationDelegateProvider = applicationDelegateProvider;
  }

  @Override
  public NetworkDataProvider get() {
    // Java evaluates the three provider calls left to right, so the request manager is resolved
    // first and the application delegate last. If one provider throws, the later ones are not
    // called and no instance is built.
    return newInstance(apiRequestManagerProvider.get(), apiServiceProvider.get(), applicationDelegateProvider.get());
  }

  public static NetworkDataProvider_Factory create(
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<OnboardingApiService> apiServiceProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    return new NetworkDataProvider_Factory(apiRequestManagerProvider, apiServiceProvider, applicationDelegateProvider);
  }

  // The argument order must match the NetworkDataProvider constructor. The three parameters have
  // distinct types, so swapping two of them fails to compile instead of binding the wrong value.
  public static NetworkDataProvider newInstance(ApiRequestManager apiRequestManager,
      OnboardingApiService apiService, ApplicationDelegate applicationDelegate) {
    return new NetworkDataProvider(apiRequestManager, apiService, applicationDelegate);
  }
}
