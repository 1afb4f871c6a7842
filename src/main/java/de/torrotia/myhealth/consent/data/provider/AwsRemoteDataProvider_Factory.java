/*
 * Builds AwsRemoteDataProvider objects for Dagger from three providers: an ApiRequestManager, a
 * ConsentApiService and an ApplicationDelegate. The factory only holds the providers. Each get()
 * call asks all three for a value and passes them to newInstance, which calls the constructor with
 * them. create() is the static way to wrap the providers in a factory, and newInstance() lets
 * callers that already hold the three dependencies build the object directly.
 */
package de.torrotia.myhealth.consent.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.consent.data.endpoint.ConsentApiService;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwsRemoteDataProvider_Factory implements Factory<AwsRemoteDataProvider> {
  private final Provider<ApiRequestManager> apiRequestManagerProvider;

  private final Provider<ConsentApiService> apiServiceProvider;

  private final Provider<ApplicationDelegate> delegateProvider;

  public AwsRemoteDataProvider_Factory(Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<ConsentApiService> apiServiceProvider,
      Provider<ApplicationDelegate> delegateProvider) {
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.delegateProvider = delegateProvider;
  }

  // The providers are asked in constructor-argument order, and a new AwsRemoteDataProvider is
  // built on every call, so any reuse has to come from how this factory is wrapped, not from this
  // method.
  @Override
  public AwsRemoteDataProvider get() {
    return newInstance(apiRequestManagerProvider.get(), apiServiceProvider.get(), delegateProvider.get());
  }

  public static AwsRemoteDataProvider_Factory create(
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<ConsentApiService> apiServiceProvider,
      Provider<ApplicationDelegate> delegateProvider) {
    return new AwsRemoteDataProvider_Factory(apiRequestManagerProvider, apiServiceProvider, delegateProvider);
  }

  public static AwsRemoteDataProvider newInstance(ApiRequestManager apiRequestManager,
      ConsentApiService apiService, ApplicationDelegate delegate) {
    return new AwsRemoteDataProvider(apiRequestManager, apiService, delegate);
  }
}
