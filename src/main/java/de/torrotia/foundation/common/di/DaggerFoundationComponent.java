/*
 * Builds the foundation dependency graph for one Application and injects parts of it into
 * HukFoundationImpl and the two location use cases. builder() returns a Builder that must receive
 * an Application before build(). build() creates new FoundationModule and NetworkModule objects
 * and passes them to FoundationComponentImpl, whose initialize wires the providers in dependency
 * order. Providers wrapped in DoubleCheck create their object lazily on the first get() and reuse
 * it for the life of the component. The NetworkProfiler is built anew on each HukFoundationImpl
 * injection.
 */
package de.torrotia.foundation.common.di;

import android.app.Application;
import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.AppConfigurationProvider;
import de.torrotia.foundation.HukFoundationImpl;
import de.torrotia.foundation.HukFoundationImpl_MembersInjector;
import de.torrotia.foundation.data.repository.LocationRepositoryImpl;
import de.torrotia.foundation.data.repository.LocationRepositoryImpl_Factory;
import de.torrotia.foundation.domain.repository.LocationRepository;
import de.torrotia.foundation.domain.usecase.LocationRequestUpdateUseCase;
import de.torrotia.foundation.domain.usecase.LocationRequestUpdateUseCase_MembersInjector;
import de.torrotia.foundation.domain.usecase.LocationRequestUseCase;
import de.torrotia.foundation.domain.usecase.LocationRequestUseCase_MembersInjector;
import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.foundation.modules.network.profiler.NetworkProfiler;
import de.torrotia.foundation.modules.persistence.InternalStorageManager;
import de.torrotia.foundation.modules.persistence.InternalStorageManagerImpl;
import de.torrotia.foundation.modules.persistence.InternalStorageManagerImpl_Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerFoundationComponent {
  /**
   * The private constructor leaves builder() as the only entry.
   */
  private DaggerFoundationComponent() {
  }

  public static FoundationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the single required input. application() rejects null at once, and build() throws if
   * application() was never called, so no component exists without its Application.
   */
  private static final class Builder implements FoundationComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public FoundationComponent build() {
      Preconditions.checkBuilderRequirement(this.application, Application.class);
      // Each build() makes new module objects and a new graph, so two built components share no
      // cached instances.
      return new FoundationComponentImpl(new FoundationModule(), new NetworkModule(), application);
    }
  }

  /**
   * Owns every provider of one graph. The fields are assigned only in initialize, which the
   * constructor runs, so all of them are set before any inject method can be called.
   */
  private static final class FoundationComponentImpl implements FoundationComponent {
    private final FoundationComponentImpl foundationComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<Application> applicationProvider;

    private Provider<InternalStorageManagerImpl> internalStorageManagerImplProvider;

    private Provider<InternalStorageManager> provideInternalStorageManagerProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<ObjectMapper> provideJackson$hukfoundation_releaseProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<AppConfigurationProvider> provideAppConfigurationProvider;

    private Provider<ApiRequestManager> provideApiRequestManagerProvider;

    private Provider<FusedLocationProviderClient> provideLocationServiceProvider;

    private Provider<LocationRepositoryImpl> locationRepositoryImplProvider;

    private Provider<LocationRepository> provideLocationRepositoryProvider;

    /**
     * The Application is kept directly, besides applicationProvider, so networkProfiler() can
     * construct a profiler without going through a provider.
     */
    private final Application application;

    private FoundationComponentImpl(FoundationModule foundationModule,
        NetworkModule networkModule, Application applicationParam) {
      this.application = applicationParam;
      initialize(foundationModule, networkModule, applicationParam);
    }

    private void initialize(final FoundationModule foundationModule,
        final NetworkModule networkModule, final Application applicationParam) {
      // Order matters in this method. Each factory captures the provider fields assigned above it,
      // so moving a line above its dependency would hand the factory a null field. For example,
      // provideOkHttpClientProvider is built from provideInternalStorageManagerProvider, which
      // must already be set.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // The module turns the Application into a Context. DoubleCheck caches that first result, so
      // the storage manager and the location repository receive the same Context.
      this.provideContextProvider = DoubleCheck.provider(FoundationModule_ProvideContextFactory.create(foundationModule, applicationProvider));
      // Unlike its neighbours, this provider is not passed through DoubleCheck.provider. Its only
      // consumer is the storage manager provider on the next line.
      this.internalStorageManagerImplProvider = InternalStorageManagerImpl_Factory.create(provideContextProvider);
      this.provideInternalStorageManagerProvider = DoubleCheck.provider(FoundationModule_ProvideInternalStorageManagerFactory.create(foundationModule, internalStorageManagerImplProvider));
      // Retrofit, two lines down, depends on this client and on the Jackson mapper, and the client
      // depends on the storage manager. The first Retrofit lookup therefore builds the Context,
      // the storage manager, the client and the mapper in that chain.
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModule, provideInternalStorageManagerProvider));
      this.provideJackson$hukfoundation_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideJackson$hukfoundation_releaseFactory.create(networkModule));
      this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModule, provideOkHttpClientProvider, provideJackson$hukfoundation_releaseProvider));
      this.provideAppConfigurationProvider = DoubleCheck.provider(NetworkModule_ProvideAppConfigurationProviderFactory.create(networkModule));
      // The request manager and HukFoundationImpl both read the one cached
      // AppConfigurationProvider.
      this.provideApiRequestManagerProvider = DoubleCheck.provider(NetworkModule_ProvideApiRequestManagerFactory.create(networkModule, provideAppConfigurationProvider));
      this.provideLocationServiceProvider = DoubleCheck.provider(FoundationModule_ProvideLocationServiceFactory.create(foundationModule, applicationProvider));
      // The implementation factory is not cached itself. The DoubleCheck around the module
      // provider on the next line calls it only once, so both use cases share one repository.
      this.locationRepositoryImplProvider = LocationRepositoryImpl_Factory.create(provideContextProvider, provideLocationServiceProvider);
      this.provideLocationRepositoryProvider = DoubleCheck.provider(FoundationModule_ProvideLocationRepositoryFactory.create(foundationModule, locationRepositoryImplProvider));
    }

    @Override
    public void inject(HukFoundationImpl target) {
      injectHukFoundationImpl(target);
    }

    /**
     * Accepts an Application but sets nothing on it.
     */
    @Override
    public void inject(Application application) {
    }

    @Override
    public void inject(LocationRequestUseCase usecase) {
      injectLocationRequestUseCase(usecase);
    }

    @Override
    public void inject(LocationRequestUpdateUseCase usecase) {
      injectLocationRequestUpdateUseCase(usecase);
    }

    /**
     * Calls the static setters directly instead of building a members injector. Cached providers
     * return the same objects on every call, so two HukFoundationImpl instances share the
     * Retrofit, client, mapper, request manager, storage manager and configuration. Each instance
     * gets its own NetworkProfiler.
     */
    private HukFoundationImpl injectHukFoundationImpl(HukFoundationImpl instance) {
      HukFoundationImpl_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
      HukFoundationImpl_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      HukFoundationImpl_MembersInjector.injectObjectMapper(instance, provideJackson$hukfoundation_releaseProvider.get());
      HukFoundationImpl_MembersInjector.injectApiRequestManager(instance, provideApiRequestManagerProvider.get());
      HukFoundationImpl_MembersInjector.injectInternalStorageManager(instance, provideInternalStorageManagerProvider.get());
      HukFoundationImpl_MembersInjector.injectNetworkProfiler(instance, networkProfiler());
      HukFoundationImpl_MembersInjector.injectAppConfigurationProvider(instance, provideAppConfigurationProvider.get());
      return instance;
    }

    /**
     * Both location use cases receive the same cached LocationRepository.
     */
    private LocationRequestUseCase injectLocationRequestUseCase(LocationRequestUseCase instance) {
      LocationRequestUseCase_MembersInjector.injectRepository(instance, provideLocationRepositoryProvider.get());
      return instance;
    }

    private LocationRequestUpdateUseCase injectLocationRequestUpdateUseCase(
        LocationRequestUpdateUseCase instance) {
      LocationRequestUpdateUseCase_MembersInjector.injectRepository(instance, provideLocationRepositoryProvider.get());
      return instance;
    }

    /**
     * Not cached: each call returns a new profiler bound to the component's Application.
     */
    private NetworkProfiler networkProfiler() {
      return new NetworkProfiler(application);
    }
  }
}
