/*
 * Builds the endpoint dependency graph. The builder takes an OkHttpClient and request parameters,
 * and build checks that both were set. The component wires client, Json, Retrofit and API service
 * providers, with each one reading those set before it. Json, Retrofit and the API service are
 * created lazily on first use and then reused for the life of the component. Each inject call
 * builds a new network provider and repository over the shared API service and stores that
 * repository in the command.
 */
package de.torrotia.appconfiguration.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import de.torrotia.appconfiguration.common.AppConfigurationRequestParameters;
import de.torrotia.appconfiguration.data.endpoint.AppConfigurationApiService;
import de.torrotia.appconfiguration.data.provider.NetworkDataProvider;
import de.torrotia.appconfiguration.data.repository.AppConfigurationRepository;
import de.torrotia.appconfiguration.presentation.command.AppConfigurationInitializationCommand;
import de.torrotia.appconfiguration.presentation.command.AppConfigurationInitializationCommand_MembersInjector;
import de.torrotia.appconfiguration.presentation.command.AppConfigurationRefreshCommand;
import de.torrotia.appconfiguration.presentation.command.AppConfigurationRefreshCommand_MembersInjector;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerEndpointComponent {
  private DaggerEndpointComponent() {
  }

  public static EndpointComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements EndpointComponent.Builder {
    private OkHttpClient okHttpClient;

    private AppConfigurationRequestParameters config;

    @Override
    public Builder okHttpClient(OkHttpClient okHttpClient) {
      // A null argument fails here at once with a NullPointerException; calling a setter twice
      // keeps the last value.
      this.okHttpClient = Preconditions.checkNotNull(okHttpClient);
      return this;
    }

    @Override
    public Builder config(AppConfigurationRequestParameters config) {
      this.config = Preconditions.checkNotNull(config);
      return this;
    }

    @Override
    public EndpointComponent build() {
      // If either setter was never called, build throws IllegalStateException instead of producing
      // a half-wired component.
      Preconditions.checkBuilderRequirement(okHttpClient, OkHttpClient.class);
      Preconditions.checkBuilderRequirement(config, AppConfigurationRequestParameters.class);
      // Each component gets a fresh module, so the memoized objects below belong to this component
      // alone.
      return new EndpointComponentImpl(new EndpointModule(), okHttpClient, config);
    }
  }

  private static final class EndpointComponentImpl implements EndpointComponent {
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Json> provideJsonProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<AppConfigurationApiService> provideApiServiceProvider;

    private final EndpointComponentImpl endpointComponentImpl = this;

    private final AppConfigurationRequestParameters config;

    private EndpointComponentImpl(EndpointModule endpointModuleParam,
        OkHttpClient okHttpClientParam, AppConfigurationRequestParameters configParam) {

      this.config = configParam;
      initialize(endpointModuleParam, okHttpClientParam, configParam);

    }

    private void initialize(final EndpointModule endpointModuleParam,
        final OkHttpClient okHttpClientParam, final AppConfigurationRequestParameters configParam) {
      this.okHttpClientProvider = InstanceFactory.create(okHttpClientParam);
      // DoubleCheck memoizes: the first get runs the factory and every later get returns that same
      // object, so one Json, one Retrofit and one API service exist per component.
      this.provideJsonProvider = DoubleCheck.provider(EndpointModule_ProvideJsonFactory.create(endpointModuleParam));
      // These assignments must stay in this order, since each factory captures the provider fields
      // assigned before it; a field assigned later would still be null here.
      this.provideRetrofitProvider = DoubleCheck.provider(EndpointModule_ProvideRetrofitFactory.create(endpointModuleParam, okHttpClientProvider, provideJsonProvider));
      this.provideApiServiceProvider = DoubleCheck.provider(EndpointModule_ProvideApiServiceFactory.create(endpointModuleParam, provideRetrofitProvider));
    }

    private NetworkDataProvider networkDataProvider() {
      // Not memoized: every call makes a new provider, though the API service inside it is the
      // shared one.
      return new NetworkDataProvider(provideApiServiceProvider.get(), config);
    }

    private AppConfigurationRepository appConfigurationRepository() {
      return new AppConfigurationRepository(networkDataProvider());
    }

    private AppConfigurationRefreshCommand injectAppConfigurationRefreshCommand(
        AppConfigurationRefreshCommand instance) {
      // The refresh and initialization commands each get their own repository instance.
      AppConfigurationRefreshCommand_MembersInjector.injectRepository(instance, appConfigurationRepository());
      return instance;
    }

    private AppConfigurationInitializationCommand injectAppConfigurationInitializationCommand(
        AppConfigurationInitializationCommand instance) {
      AppConfigurationInitializationCommand_MembersInjector.injectRepository(instance, appConfigurationRepository());
      return instance;
    }

    @Override
    public void inject(AppConfigurationInitializationCommand appConfigurationInitializationCommand) {
      injectAppConfigurationInitializationCommand(appConfigurationInitializationCommand);
    }

    @Override
    public void inject(AppConfigurationRefreshCommand appConfigurationRefreshCommand) {
      injectAppConfigurationRefreshCommand(appConfigurationRefreshCommand);
    }
  }
}
