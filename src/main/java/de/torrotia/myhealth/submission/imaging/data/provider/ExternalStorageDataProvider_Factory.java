/*
 * Builds ExternalStorageDataProvider objects from the Android Application, which is fetched from a
 * Provider on every get() call. Each request therefore yields a fresh instance built with whatever
 * Application the binding supplies.
 */
package de.torrotia.myhealth.submission.imaging.data.provider;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalStorageDataProvider_Factory implements Factory<ExternalStorageDataProvider> {
  private final Provider<Application> applicationProvider;

  public ExternalStorageDataProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ExternalStorageDataProvider get() {
    // Nothing is cached here, so any reuse of the result has to come from the caller.
    return newInstance(applicationProvider.get());
  }

  public static ExternalStorageDataProvider_Factory create(
      Provider<Application> applicationProvider) {
    return new ExternalStorageDataProvider_Factory(applicationProvider);
  }

  public static ExternalStorageDataProvider newInstance(Application application) {
    return new ExternalStorageDataProvider(application);
  }
}
