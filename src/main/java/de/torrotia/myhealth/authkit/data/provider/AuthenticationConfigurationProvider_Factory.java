/*
 * Builds AuthenticationConfigurationProvider objects for Dagger from three Providers kept since
 * construction. create wraps the Providers in a factory, and get takes one value from each and
 * passes them to newInstance. newInstance calls the constructor directly, so code that already
 * holds the foundation, delegate and application can skip the Providers.
 */
package de.torrotia.myhealth.authkit.data.provider;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationConfigurationProvider_Factory implements Factory<AuthenticationConfigurationProvider> {
  // Stored as Providers rather than values, so nothing is fetched until get runs.
  private final Provider<HukFoundation> foundationProvider;

  private final Provider<ApplicationDelegate> applicationDelegateProvider;

  private final Provider<Application> applicationProvider;

  public AuthenticationConfigurationProvider_Factory(Provider<HukFoundation> foundationProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider,
      Provider<Application> applicationProvider) {
    this.foundationProvider = foundationProvider;
    this.applicationDelegateProvider = applicationDelegateProvider;
    this.applicationProvider = applicationProvider;
  }

  // Java evaluates arguments left to right, so the foundation is fetched first, then the delegate,
  // then the application. The factory caches nothing, so each call constructs a new provider
  // object.
  @Override
  public AuthenticationConfigurationProvider get() {
    return newInstance(foundationProvider.get(), applicationDelegateProvider.get(), applicationProvider.get());
  }

  public static AuthenticationConfigurationProvider_Factory create(
      Provider<HukFoundation> foundationProvider,
      Provider<ApplicationDelegate> applicationDelegateProvider,
      Provider<Application> applicationProvider) {
    return new AuthenticationConfigurationProvider_Factory(foundationProvider, applicationDelegateProvider, applicationProvider);
  }

  public static AuthenticationConfigurationProvider newInstance(HukFoundation foundation,
      ApplicationDelegate applicationDelegate, Application application) {
    return new AuthenticationConfigurationProvider(foundation, applicationDelegate, application);
  }
}
