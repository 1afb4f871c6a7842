/*
 * Builds and holds the object graph for the country feature. A builder collects an Application, a
 * FoundationComponent and an ApplicationInformationEntity, rejects any that are missing, and
 * creates the component. The component wires all its providers once, in dependency order, and
 * wraps every CountryModule binding in DoubleCheck, so repositories and data providers are created
 * at most once per component and then shared. Use cases are not cached: each inject call builds
 * new ones on top of those shared repositories and hands them to the target through its members
 * injector. HukFoundation and ApiRequestManager are fetched from the FoundationComponent on every
 * get.
 */
package de.torrotia.myhealth.travel.country.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.data.provider.CacheDataProvider;
import de.torrotia.myhealth.foundation.data.provider.DataStoreProvider;
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity;
import de.torrotia.myhealth.travel.country.data.endpoint.CountryApiService;
import de.torrotia.myhealth.travel.country.data.model.CountryDto;
import de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto;
import de.torrotia.myhealth.travel.country.data.provider.AwsNetworkDataProvider;
import de.torrotia.myhealth.travel.country.data.provider.AwsNetworkDataProvider_Factory;
import de.torrotia.myhealth.travel.country.data.provider.MemoryCacheDataProvider_Factory;
import de.torrotia.myhealth.travel.country.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.travel.country.data.provider.RealmDataStoreProvider_Factory;
import de.torrotia.myhealth.travel.country.data.repository.CountryFavoriteRepositoryImpl_Factory;
import de.torrotia.myhealth.travel.country.data.repository.CountryFileRepositoryImpl;
import de.torrotia.myhealth.travel.country.data.repository.CountryFileRepositoryImpl_Factory;
import de.torrotia.myhealth.travel.country.data.repository.CountryRepositoryImpl;
import de.torrotia.myhealth.travel.country.data.repository.CountryRepositoryImpl_Factory;
import de.torrotia.myhealth.travel.country.domain.repository.CountryFileRepository;
import de.torrotia.myhealth.travel.country.domain.repository.CountryRepository;
import de.torrotia.myhealth.travel.country.domain.usecase.CountryFavoriteUseCase;
import de.torrotia.myhealth.travel.country.domain.usecase.CountryInitialisationUseCase;
import de.torrotia.myhealth.travel.country.domain.usecase.CountryRetrieveUseCase;
import de.torrotia.myhealth.travel.country.domain.usecase.CountrySosFilterUseCase;
import de.torrotia.myhealth.travel.country.domain.usecase.CountrySosRetrieveUseCase;
import de.torrotia.myhealth.travel.country.domain.usecase.FilterCountryUseCase;
import de.torrotia.myhealth.travel.country.presentation.command.CountryInitialisationCommand;
import de.torrotia.myhealth.travel.country.presentation.command.CountryInitialisationCommand_MembersInjector;
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryFavoriteViewModel;
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryFavoriteViewModel_MembersInjector;
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountrySosViewModel;
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountrySosViewModel_MembersInjector;
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryViewModel;
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryViewModel_MembersInjector;

import java.util.List;

@DaggerGenerated
public final class DaggerCountryComponent {
  /**
   * Not instantiable; a component is only obtained through builder() and then build().
   */
  private DaggerCountryComponent() {
  }

  /**
   * Each call returns a new, empty builder, so separate builders never share their collected
   * arguments.
   */
  public static CountryComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements CountryComponent.Builder {
    /**
     * Each of these fields stays null until its setter is called; build() checks all three.
     */
    private Application application;

    private FoundationComponent foundationComponent;

    private ApplicationInformationEntity applicationInformation;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws at once on a null argument, so a null value is never stored and
      // build() only ever sees unset fields.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder foundationComponent(FoundationComponent build) {
      this.foundationComponent = Preconditions.checkNotNull(build);
      return this;
    }

    @Override
    public Builder applicationInformation(ApplicationInformationEntity applicationInformation) {
      this.applicationInformation = Preconditions.checkNotNull(applicationInformation);
      return this;
    }

    @Override
    public CountryComponent build() {
      // checkBuilderRequirement throws IllegalStateException if the matching setter was never
      // called, so a partly configured builder fails here rather than later during injection.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationInformation, ApplicationInformationEntity.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      // A new CountryModule is created for every build, so two components never share module state
      // or cached bindings.
      return new CountryComponentImpl(new CountryModule(), foundationComponent, application, applicationInformation);
    }
  }

  private static final class CountryComponentImpl implements CountryComponent {
    /**
     * Kept directly because the initialisation use case takes this entity itself rather than going
     * through a provider.
     */
    private final ApplicationInformationEntity applicationInformation;

    private final CountryComponentImpl countryComponentImpl = this;

    /**
     * Every provider field is assigned once in initialize, which the constructor calls, and is
     * null before that.
     */
    private Provider<HukFoundation> getHukFoundationProvider;

    private Provider<CacheDataProvider<List<CountryDto>>> provideMemoryCacheProvider;

    private Provider<ApiRequestManager> getApiRequestManagerProvider;

    private Provider<CountryApiService> provideCountryApiServiceProvider;

    private Provider<AwsNetworkDataProvider> awsNetworkDataProvider;

    private Provider<NetworkDataProvider> provideNetworkDataProvider;

    private Provider<DataStoreProvider<CountryDto>> provideDataStoreProvider;

    private Provider<CountryRepositoryImpl> countryRepositoryImplProvider;

    private Provider<CountryRepository> provideCountryRepositoryProvider;

    private Provider<CountryFileRepositoryImpl> countryFileRepositoryImplProvider;

    private Provider<CountryFileRepository> provideCountryFileRepositoryProvider;

    /**
     * Caches the favorites data store; its only consumer is the favorite use case.
     */
    private Provider<DataStoreProvider<CountryFavoriteDto>> provideCountryFavoriteRepositoryTestProvider;

    private CountryComponentImpl(CountryModule countryModuleParam,
        FoundationComponent foundationComponent, Application application,
        ApplicationInformationEntity applicationInformationParam) {
      this.applicationInformation = applicationInformationParam;
      // Must run before any inject or use case method, because those methods read the provider
      // fields it assigns.
      initialize(countryModuleParam, foundationComponent, application, applicationInformationParam);

    }

    /**
     * Builds a new use case on each call, from the favorites store, file repository and country
     * repository. The repositories come from DoubleCheck providers, so two view models injected by
     * the same component get separate use case objects that share the same repository instances.
     */
    private CountryFavoriteUseCase countryFavoriteUseCase() {
      return new CountryFavoriteUseCase(provideCountryFavoriteRepositoryTestProvider.get(), provideCountryFileRepositoryProvider.get(), provideCountryRepositoryProvider.get());
    }

    private CountryInitialisationUseCase countryInitialisationUseCase() {
      // The only use case that also needs the application information.
      return new CountryInitialisationUseCase(provideCountryRepositoryProvider.get(), provideCountryFileRepositoryProvider.get(), applicationInformation);
    }

    private CountryRetrieveUseCase countryRetrieveUseCase() {
      // The retrieve and filter use cases take the same two repositories, but each call still
      // creates a separate instance.
      return new CountryRetrieveUseCase(provideCountryRepositoryProvider.get(), provideCountryFileRepositoryProvider.get());
    }

    private FilterCountryUseCase filterCountryUseCase() {
      return new FilterCountryUseCase(provideCountryRepositoryProvider.get(), provideCountryFileRepositoryProvider.get());
    }

    private CountrySosFilterUseCase countrySosFilterUseCase() {
      // Both SOS use cases need only the country repository.
      return new CountrySosFilterUseCase(provideCountryRepositoryProvider.get());
    }

    private CountrySosRetrieveUseCase countrySosRetrieveUseCase() {
      return new CountrySosRetrieveUseCase(provideCountryRepositoryProvider.get());
    }

    /**
     * The order of assignments matters. Each factory captures the provider fields passed to it
     * when it is created, so a field must be set before any line that hands it on. For example,
     * the country repository factory needs the foundation, memory cache, network and data store
     * providers to be assigned first, or it would capture null.
     */
    private void initialize(final CountryModule countryModuleParam,
        final FoundationComponent foundationComponent, final Application application,
        final ApplicationInformationEntity applicationInformationParam) {
      // Not memoized; each get asks the FoundationComponent again.
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponent);
      // DoubleCheck memoizes the module result, so the first get creates the memory cache and
      // every later get returns that same object.
      this.provideMemoryCacheProvider = DoubleCheck.provider(CountryModule_ProvideMemoryCacheProviderFactory.create(countryModuleParam, MemoryCacheDataProvider_Factory.create()));
      this.getApiRequestManagerProvider = new GetApiRequestManagerProvider(foundationComponent);
      this.provideCountryApiServiceProvider = DoubleCheck.provider(CountryModule_ProvideCountryApiServiceFactory.create(countryModuleParam, getHukFoundationProvider));
      // Not wrapped in DoubleCheck, so each get builds a new AwsNetworkDataProvider. It is only
      // consumed by the memoized network binding below, so at most one instance is created through
      // this path.
      this.awsNetworkDataProvider = AwsNetworkDataProvider_Factory.create(getApiRequestManagerProvider, provideCountryApiServiceProvider);
      this.provideNetworkDataProvider = DoubleCheck.provider(CountryModule_ProvideNetworkDataProviderFactory.create(countryModuleParam, awsNetworkDataProvider));
      this.provideDataStoreProvider = DoubleCheck.provider(CountryModule_ProvideDataStoreProviderFactory.create(countryModuleParam, RealmDataStoreProvider_Factory.create()));
      // The repository implementation draws on the foundation, the memory cache, the network layer
      // and the local data store. The memoized module binding below ensures a single instance per
      // component.
      this.countryRepositoryImplProvider = CountryRepositoryImpl_Factory.create(getHukFoundationProvider, provideMemoryCacheProvider, provideNetworkDataProvider, provideDataStoreProvider);
      this.provideCountryRepositoryProvider = DoubleCheck.provider(CountryModule_ProvideCountryRepositoryFactory.create(countryModuleParam, countryRepositoryImplProvider));
      // Uses the same memoized network provider as the country repository, so both repositories
      // share one network data provider.
      this.countryFileRepositoryImplProvider = CountryFileRepositoryImpl_Factory.create(getHukFoundationProvider, provideNetworkDataProvider);
      this.provideCountryFileRepositoryProvider = DoubleCheck.provider(CountryModule_ProvideCountryFileRepositoryFactory.create(countryModuleParam, countryFileRepositoryImplProvider));
      this.provideCountryFavoriteRepositoryTestProvider = DoubleCheck.provider(CountryModule_ProvideCountryFavoriteRepositoryTestFactory.create(countryModuleParam, CountryFavoriteRepositoryImpl_Factory.create()));
    }

    /**
     * Each call injects three newly built use cases. Injecting the same view model again replaces
     * its members with new use case objects, but they still share the same repositories.
     */
    private CountryViewModel injectCountryViewModel(CountryViewModel instance) {
      CountryViewModel_MembersInjector.injectUseCase(instance, countryRetrieveUseCase());
      CountryViewModel_MembersInjector.injectFilterUseCase(instance, filterCountryUseCase());
      CountryViewModel_MembersInjector.injectFavoriteUseCase(instance, countryFavoriteUseCase());
      return instance;
    }

    private CountryInitialisationCommand injectCountryInitialisationCommand(
        CountryInitialisationCommand instance) {
      CountryInitialisationCommand_MembersInjector.injectUseCase(instance, countryInitialisationUseCase());
      return instance;
    }

    private CountrySosViewModel injectCountrySosViewModel(CountrySosViewModel instance) {
      CountrySosViewModel_MembersInjector.injectFilterSosUseCase(instance, countrySosFilterUseCase());
      CountrySosViewModel_MembersInjector.injectSosUseCase(instance, countrySosRetrieveUseCase());
      return instance;
    }

    private CountryFavoriteViewModel injectCountryFavoriteViewModel(
        CountryFavoriteViewModel instance) {
      CountryFavoriteViewModel_MembersInjector.injectFavoriteUseCase(instance, countryFavoriteUseCase());
      return instance;
    }

    @Override
    public void inject(CountryViewModel countryViewModel) {
      injectCountryViewModel(countryViewModel);
    }

    @Override
    public void inject(CountryInitialisationCommand countryInitialisationCommand) {
      injectCountryInitialisationCommand(countryInitialisationCommand);
    }

    @Override
    public void inject(CountrySosViewModel countrySosViewModel) {
      injectCountrySosViewModel(countrySosViewModel);
    }

    @Override
    public void inject(CountryFavoriteViewModel countryFavoriteViewModel) {
      injectCountryFavoriteViewModel(countryFavoriteViewModel);
    }

    /**
     * Adapts the FoundationComponent accessor to a Provider; checkNotNullFromComponent throws
     * NullPointerException if the foundation returns null.
     */
    private static final class GetHukFoundationProvider implements Provider<HukFoundation> {
      private final FoundationComponent foundationComponent;

      GetHukFoundationProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public HukFoundation get() {
        return Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation());
      }
    }

    private static final class GetApiRequestManagerProvider implements Provider<ApiRequestManager> {
      private final FoundationComponent foundationComponent;

      GetApiRequestManagerProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public ApiRequestManager get() {
        // Resolved lazily on each get, so the manager is only requested when an
        // AwsNetworkDataProvider is actually built.
        return Preconditions.checkNotNullFromComponent(foundationComponent.getApiRequestManager());
      }
    }
  }
}
