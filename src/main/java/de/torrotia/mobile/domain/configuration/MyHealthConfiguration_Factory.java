/*
 * Supplies MyHealthConfiguration objects for dependency injection, building each one from the
 * Application obtained from the held provider.
 */
package de.torrotia.mobile.domain.configuration;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyHealthConfiguration_Factory implements Factory<MyHealthConfiguration> {
  private final Provider<Application> applicationProvider;

  public MyHealthConfiguration_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Asks the provider for the Application on every call and builds a new configuration each time.
   * newInstance can be called directly when an Application is already at hand.
   */
  @Override
  public MyHealthConfiguration get() {
    return newInstance(applicationProvider.get());
  }

  public static MyHealthConfiguration_Factory create(Provider<Application> applicationProvider) {
    return new MyHealthConfiguration_Factory(applicationProvider);
  }

  public static MyHealthConfiguration newInstance(Application application) {
    return new MyHealthConfiguration(application);
  }
}
