/*
 * Builds DeviceMetaInformationProvider objects for Dagger. The ApplicationDelegate they need is
 * pulled from a Provider only when get() runs, and every call returns a new object.
 */
package de.torrotia.myhealth.submission.imaging.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceMetaInformationProvider_Factory implements Factory<DeviceMetaInformationProvider> {
  /**
   * Holds the Provider rather than a delegate, so no delegate is fetched until an instance is
   * requested.
   */
  private final Provider<ApplicationDelegate> applicationDelegateProvider;

  public DeviceMetaInformationProvider_Factory(
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    this.applicationDelegateProvider = applicationDelegateProvider;
  }

  @Override
  public DeviceMetaInformationProvider get() {
    return newInstance(applicationDelegateProvider.get());
  }

  public static DeviceMetaInformationProvider_Factory create(
      Provider<ApplicationDelegate> applicationDelegateProvider) {
    return new DeviceMetaInformationProvider_Factory(applicationDelegateProvider);
  }

  /**
   * Static path that skips the Provider, for callers that already hold a delegate; get() goes
   * through it as well.
   */
  public static DeviceMetaInformationProvider newInstance(
      ApplicationDelegate applicationDelegate) {
    return new DeviceMetaInformationProvider(applicationDelegate);
  }
}
