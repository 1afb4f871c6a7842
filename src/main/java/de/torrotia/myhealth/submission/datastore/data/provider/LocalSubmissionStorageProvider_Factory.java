/*
 * Builds LocalSubmissionStorageProvider objects from three dependencies: an
 * InternalStorageManager, a Jackson ObjectMapper and the Android Application. The constructor
 * stores the three Providers, and get resolves each one and passes the results to newInstance,
 * which calls the constructor and does nothing else. Each get yields a new storage provider.
 */
package de.torrotia.myhealth.submission.datastore.data.provider;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.persistence.InternalStorageManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalSubmissionStorageProvider_Factory implements Factory<LocalSubmissionStorageProvider> {
  private final Provider<InternalStorageManager> internalStorageManagerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<Application> applicationProvider;

  public LocalSubmissionStorageProvider_Factory(
      Provider<InternalStorageManager> internalStorageManagerProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<Application> applicationProvider) {
    this.internalStorageManagerProvider = internalStorageManagerProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalSubmissionStorageProvider get() {
    // The Providers are resolved in argument order, storage manager first, so any side effects of
    // creating them happen in that order too.
    return newInstance(internalStorageManagerProvider.get(), objectMapperProvider.get(), applicationProvider.get());
  }

  public static LocalSubmissionStorageProvider_Factory create(
      Provider<InternalStorageManager> internalStorageManagerProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<Application> applicationProvider) {
    return new LocalSubmissionStorageProvider_Factory(internalStorageManagerProvider, objectMapperProvider, applicationProvider);
  }

  /**
   * Argument order follows the LocalSubmissionStorageProvider constructor; the three parameter
   * types differ, so a swapped order would not compile.
   */
  public static LocalSubmissionStorageProvider newInstance(
      InternalStorageManager internalStorageManager, ObjectMapper objectMapper,
      Application application) {
    return new LocalSubmissionStorageProvider(internalStorageManager, objectMapper, application);
  }
}
