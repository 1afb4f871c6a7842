package de.torrotia.digscore.modules.travel.emergency;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.digscore.modules.travel.emergency.endpoint.EmergencyApiService;
import de.torrotia.foundation.modules.network.ApiRequestManager;

import javax.inject.Provider;

@ScopeMetadata("de.torrotia.digscore.common.di.scope.DigsCoreScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmergencyManagerImpl_Factory implements Factory<EmergencyManagerImpl> {
  private final Provider<ApiRequestManager> apiRequestManagerProvider;

  private final Provider<EmergencyApiService> emergencyApiServiceProvider;

  public EmergencyManagerImpl_Factory(Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<EmergencyApiService> emergencyApiServiceProvider) {
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.emergencyApiServiceProvider = emergencyApiServiceProvider;
  }

  @Override
  public EmergencyManagerImpl get() {
    return newInstance(apiRequestManagerProvider.get(), emergencyApiServiceProvider.get());
  }

  public static EmergencyManagerImpl_Factory create(
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<EmergencyApiService> emergencyApiServiceProvider) {
    return new EmergencyManagerImpl_Factory(apiRequestManagerProvider, emergencyApiServiceProvider);
  }

  public static EmergencyManagerImpl newInstance(ApiRequestManager apiRequestManager,
      EmergencyApiService emergencyApiService) {
    return new EmergencyManagerImpl(apiRequestManager, emergencyApiService);
  }
}
