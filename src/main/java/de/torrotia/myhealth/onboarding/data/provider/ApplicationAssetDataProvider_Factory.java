/*
 * Dagger factory that calls the ApplicationAssetDataProvider constructor directly with an
 * Application and a Jackson ObjectMapper, each taken from its own provider. No module method is
 * involved. Each get call therefore yields a new instance built from freshly resolved arguments.
 */
package de.torrotia.myhealth.onboarding.data.provider;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class ApplicationAssetDataProvider_Factory implements Factory<ApplicationAssetDataProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public ApplicationAssetDataProvider_Factory(Provider<Application> applicationProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.applicationProvider = applicationProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public ApplicationAssetDataProvider get() {
    // Java evaluates arguments left to right, so the Application provider is queried before the
    // ObjectMapper provider.
    return newInstance(applicationProvider.get(), objectMapperProvider.get());
  }

  public static ApplicationAssetDataProvider_Factory create(
      Provider<Application> applicationProvider, Provider<ObjectMapper> objectMapperProvider) {
    return new ApplicationAssetDataProvider_Factory(applicationProvider, objectMapperProvider);
  }

  // A constructor call cannot yield null, so unlike the module-method factories no null check is
  // applied here.
  public static ApplicationAssetDataProvider newInstance(Application application,
      ObjectMapper objectMapper) {
    return new ApplicationAssetDataProvider(application, objectMapper);
  }
}
