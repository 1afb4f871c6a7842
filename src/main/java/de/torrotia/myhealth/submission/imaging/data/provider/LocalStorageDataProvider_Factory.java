/*
 * Builds LocalStorageDataProvider objects from an Application and a HukFoundation. Both are
 * fetched from their Providers on each get() call, so every request makes a new instance.
 */
package de.torrotia.myhealth.submission.imaging.data.provider;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalStorageDataProvider_Factory implements Factory<LocalStorageDataProvider> {
  /**
   * Stored unresolved, like the foundation Provider below; the constructor calls neither of them.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<HukFoundation> foundationProvider;

  public LocalStorageDataProvider_Factory(Provider<Application> applicationProvider,
      Provider<HukFoundation> foundationProvider) {
    this.applicationProvider = applicationProvider;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public LocalStorageDataProvider get() {
    // Java evaluates arguments left to right, so the application Provider runs before the
    // foundation Provider, and if the first throws, the second is never called.
    return newInstance(applicationProvider.get(), foundationProvider.get());
  }

  public static LocalStorageDataProvider_Factory create(
      Provider<Application> applicationProvider, Provider<HukFoundation> foundationProvider) {
    return new LocalStorageDataProvider_Factory(applicationProvider, foundationProvider);
  }

  public static LocalStorageDataProvider newInstance(Application application,
      HukFoundation foundation) {
    return new LocalStorageDataProvider(application, foundation);
  }
}
