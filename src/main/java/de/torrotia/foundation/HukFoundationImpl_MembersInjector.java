/*
 * Sets the seven dependency fields of a HukFoundationImpl from Dagger providers. The injectMembers
 * path pulls one value from each held Provider in a fixed order and hands it to the matching
 * static inject method. Each static method assigns straight into the target's field, so those
 * fields must be reachable from this package. DaggerFoundationComponent does not use
 * injectMembers: it calls the static methods itself with values from its own providers, so a
 * renamed or retyped field needs its setter and its signature string changed together.
 */
package de.torrotia.foundation;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.foundation.modules.network.profiler.NetworkProfiler;
import de.torrotia.foundation.modules.persistence.InternalStorageManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@QualifierMetadata
@DaggerGenerated
public final class HukFoundationImpl_MembersInjector implements MembersInjector<HukFoundationImpl> {
  /**
   * Each provider is held unresolved. get() is called only inside injectMembers, so whether a
   * shared or a fresh object arrives depends on how the caller built the provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<ApiRequestManager> apiRequestManagerProvider;

  private final Provider<InternalStorageManager> internalStorageManagerProvider;

  private final Provider<NetworkProfiler> networkProfilerProvider;

  private final Provider<AppConfigurationProvider> appConfigurationProvider;

  /**
   * Stores the seven providers without calling any of them, so building the injector creates no
   * dependency. Nothing is checked for null here; a null provider fails only when injectMembers
   * reaches it.
   */
  public HukFoundationImpl_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<InternalStorageManager> internalStorageManagerProvider,
      Provider<NetworkProfiler> networkProfilerProvider,
      Provider<AppConfigurationProvider> appConfigurationProvider) {
    this.retrofitProvider = retrofitProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.apiRequestManagerProvider = apiRequestManagerProvider;
    this.internalStorageManagerProvider = internalStorageManagerProvider;
    this.networkProfilerProvider = networkProfilerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  /**
   * Forwards to the constructor with the same argument order.
   */
  public static MembersInjector<HukFoundationImpl> create(Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<ApiRequestManager> apiRequestManagerProvider,
      Provider<InternalStorageManager> internalStorageManagerProvider,
      Provider<NetworkProfiler> networkProfilerProvider,
      Provider<AppConfigurationProvider> appConfigurationProvider) {
    return new HukFoundationImpl_MembersInjector(retrofitProvider, okHttpClientProvider, objectMapperProvider, apiRequestManagerProvider, internalStorageManagerProvider, networkProfilerProvider, appConfigurationProvider);
  }

  /**
   * Resolves the providers one at a time, Retrofit first and the configuration provider last. If a
   * provider throws, the fields before it are already set and the rest stay untouched. A second
   * call pulls a second round of values from every provider.
   */
  @Override
  public void injectMembers(HukFoundationImpl instance) {
    injectRetrofit(instance, retrofitProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    injectApiRequestManager(instance, apiRequestManagerProvider.get());
    injectInternalStorageManager(instance, internalStorageManagerProvider.get());
    injectNetworkProfiler(instance, networkProfilerProvider.get());
    injectAppConfigurationProvider(instance, appConfigurationProvider.get());
  }

  /**
   * The annotation names the fully qualified field this setter writes. This method and each one
   * below is a bare assignment with no null check, so passing null clears the field.
   */
  @InjectedFieldSignature("de.torrotia.foundation.HukFoundationImpl.retrofit")
  public static void injectRetrofit(HukFoundationImpl instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  @InjectedFieldSignature("de.torrotia.foundation.HukFoundationImpl.okHttpClient")
  public static void injectOkHttpClient(HukFoundationImpl instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("de.torrotia.foundation.HukFoundationImpl.objectMapper")
  public static void injectObjectMapper(HukFoundationImpl instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  @InjectedFieldSignature("de.torrotia.foundation.HukFoundationImpl.apiRequestManager")
  public static void injectApiRequestManager(HukFoundationImpl instance,
      ApiRequestManager apiRequestManager) {
    instance.apiRequestManager = apiRequestManager;
  }

  @InjectedFieldSignature("de.torrotia.foundation.HukFoundationImpl.internalStorageManager")
  public static void injectInternalStorageManager(HukFoundationImpl instance,
      InternalStorageManager internalStorageManager) {
    instance.internalStorageManager = internalStorageManager;
  }

  /**
   * The component calls this with a newly built NetworkProfiler on every injection, not with a
   * stored one.
   */
  @InjectedFieldSignature("de.torrotia.foundation.HukFoundationImpl.networkProfiler")
  public static void injectNetworkProfiler(HukFoundationImpl instance,
      NetworkProfiler networkProfiler) {
    instance.networkProfiler = networkProfiler;
  }

  @InjectedFieldSignature("de.torrotia.foundation.HukFoundationImpl.appConfigurationProvider")
  public static void injectAppConfigurationProvider(HukFoundationImpl instance,
      AppConfigurationProvider appConfigurationProvider) {
    instance.appConfigurationProvider = appConfigurationProvider;
  }
}
