/*
 * Builds the object graph for the disease feature and injects it into DiseaseInitializationCommand
 * and DiseaseViewModel. A caller gets a Builder from builder(), supplies an Application, an
 * ApplicationInformationEntity and a FoundationComponent, and calls build, which checks all three
 * and creates DiseaseComponentImpl. That implementation wires its providers once, in initialize.
 * Foundation objects come from the FoundationComponent, while the cache, API service, network
 * provider, data store and repository are memoised, so each component holds one of each. Use cases
 * are built fresh on every injection, around that shared repository.
 */
package de.torrotia.myhealth.travel.disease.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity;
import de.torrotia.myhealth.travel.disease.data.endpoint.DiseaseApiService;
import de.torrotia.myhealth.travel.disease.data.provider.AwsNetworkDataProvider;
import de.torrotia.myhealth.travel.disease.data.provider.AwsNetworkDataProvider_Factory;
import de.torrotia.myhealth.travel.disease.data.provider.CacheDataProvider;
import de.torrotia.myhealth.travel.disease.data.provider.DataStoreProvider;
import de.torrotia.myhealth.travel.disease.data.provider.MemoryCacheDataProvider_Factory;
import de.torrotia.myhealth.travel.disease.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.travel.disease.data.provider.RealmDataStoreProvider_Factory;
import de.torrotia.myhealth.travel.disease.data.repository.DiseaseRepositoryImpl;
import de.torrotia.myhealth.travel.disease.data.repository.DiseaseRepositoryImpl_Factory;
import de.torrotia.myhealth.travel.disease.domain.repository.DiseaseRepository;
import de.torrotia.myhealth.travel.disease.domain.usecase.DiseaseRetrieveUseCase;
import de.torrotia.myhealth.travel.disease.domain.usecase.FilterDiseaseUseCase;
import de.torrotia.myhealth.travel.disease.presentation.command.DiseaseInitializationCommand;
import de.torrotia.myhealth.travel.disease.presentation.command.DiseaseInitializationCommand_MembersInjector;
import de.torrotia.myhealth.travel.disease.presentation.viewmodel.DiseaseViewModel;
import de.torrotia.myhealth.travel.disease.presentation.viewmodel.DiseaseViewModel_MembersInjector;

@DaggerGenerated
public final class DaggerDiseaseComponent {
  private DaggerDiseaseComponent() {
  }

  public static DiseaseComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three required inputs. Each setter rejects null at once, and build rejects any
   * input that was never set.
   */
  private static final class Builder implements DiseaseComponent.Builder {
    private Application application;

    private ApplicationInformationEntity applicationInformation;

    private FoundationComponent foundationComponent;

    @Override
    public Builder application(Application application) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a bad argument fails
      // here rather than later inside build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder applicationInformation(ApplicationInformationEntity applicationInformation) {
      this.applicationInformation = Preconditions.checkNotNull(applicationInformation);
      return this;
    }

    @Override
    public Builder foundationComponent(FoundationComponent component) {
      this.foundationComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public DiseaseComponent build() {
      // Each check throws IllegalStateException naming the missing type; for example, omitting
      // foundationComponent(...) fails on the third check.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationInformation, ApplicationInformationEntity.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      // A new DiseaseModule is created per build, so each component has its own module and its own
      // memoised objects.
      return new DiseaseComponentImpl(new DiseaseModule(), foundationComponent, application, applicationInformation);
    }
  }

  private static final class DiseaseComponentImpl implements DiseaseComponent {
    private final DiseaseComponentImpl diseaseComponentImpl = this;

    /**
     * These provider fields are assigned only in initialize, which the constructor calls, so they
     * are all set before any inject call can run.
     */
    private Provider<ApiRequestManager> getApiRequestManagerProvider;

    private Provider<DiseaseApiService> provideDiseaseApiServiceProvider;

    private Provider<AwsNetworkDataProvider> awsNetworkDataProvider;

    private Provider<NetworkDataProvider> provideNetworkDataProvider;

    private Provider<CacheDataProvider> provideMemoryCacheProvider;

    private Provider<DataStoreProvider> provideDataStoreProvider;

    private Provider<DiseaseRepositoryImpl> diseaseRepositoryImplProvider;

    /**
     * Memoised, so every use case built by this component shares one repository instance.
     */
    private Provider<DiseaseRepository> provideDiseaseRepositoryProvider;

    private Provider<HukFoundation> getHukFoundationProvider;

    private DiseaseComponentImpl(DiseaseModule diseaseModule, FoundationComponent foundationComponent, Application applicationParam, ApplicationInformationEntity applicationInformationParam) {

      initialize(diseaseModule, foundationComponent, applicationParam, applicationInformationParam);

    }

    /**
     * Builds a new FilterDiseaseUseCase on every call; only the repository inside it is shared.
     */
    private FilterDiseaseUseCase filterDiseaseUseCase() {
      return new FilterDiseaseUseCase(provideDiseaseRepositoryProvider.get());
    }

    private DiseaseRetrieveUseCase diseaseRetrieveUseCase() {
      return new DiseaseRetrieveUseCase(provideDiseaseRepositoryProvider.get());
    }

    /**
     * Sets only the command's useCase field, with a fresh DiseaseRetrieveUseCase, and returns the
     * same instance.
     */
    private DiseaseInitializationCommand injectDiseaseInitializationCommand(
        DiseaseInitializationCommand instance) {
      DiseaseInitializationCommand_MembersInjector.injectUseCase(instance, diseaseRetrieveUseCase());
      return instance;
    }

    /**
     * Creates two separate use-case objects, one for retrieval and one for filtering, both
     * wrapping the same memoised repository.
     */
    private DiseaseViewModel injectDiseaseViewModel(DiseaseViewModel instance) {
      DiseaseViewModel_MembersInjector.injectUseCase(instance, diseaseRetrieveUseCase());
      DiseaseViewModel_MembersInjector.injectFilterUseCase(instance, filterDiseaseUseCase());
      return instance;
    }

    @Override
    public void inject(DiseaseInitializationCommand target) {
      injectDiseaseInitializationCommand(target);
    }

    @Override
    public void inject(DiseaseViewModel target) {
      injectDiseaseViewModel(target);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DiseaseModule diseaseModule, final FoundationComponent foundationComponent, final Application applicationParam, final ApplicationInformationEntity applicationInformationParam) {
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponent);
      // DoubleCheck.provider memoises: the first get creates the cache, and later gets return that
      // same object.
      this.provideMemoryCacheProvider = DoubleCheck.provider(DiseaseModule_ProvideMemoryCacheProviderFactory.create(diseaseModule, MemoryCacheDataProvider_Factory.create()));
      this.getApiRequestManagerProvider = new GetApiRequestManagerProvider(foundationComponent);
      this.provideDiseaseApiServiceProvider = DoubleCheck.provider(DiseaseModule_ProvideDiseaseApiServiceFactory.create(diseaseModule, this.getHukFoundationProvider));
      // This provider is not memoised itself, but the memoised network provider wrapping it calls
      // get only once.
      this.awsNetworkDataProvider = AwsNetworkDataProvider_Factory.create(this.getApiRequestManagerProvider, provideDiseaseApiServiceProvider);
      this.provideNetworkDataProvider = DoubleCheck.provider(DiseaseModule_ProvideNetworkDataProviderFactory.create(diseaseModule, this.awsNetworkDataProvider));
      this.provideDataStoreProvider = DoubleCheck.provider(DiseaseModule_ProvideDataStoreProviderFactory.create(diseaseModule, RealmDataStoreProvider_Factory.create()));
      // This provider is unscoped, but it is only read through the memoised repository provider
      // below, which creates the implementation once.
      this.diseaseRepositoryImplProvider = DiseaseRepositoryImpl_Factory.create(getHukFoundationProvider, provideMemoryCacheProvider, provideNetworkDataProvider, provideDataStoreProvider);
      this.provideDiseaseRepositoryProvider = DoubleCheck.provider(DiseaseModule_ProvideDiseaseRepositoryFactory.create(diseaseModule, diseaseRepositoryImplProvider));
    }

    /**
     * Adapts the FoundationComponent getter to a Provider. Each get calls the getter again and
     * throws NullPointerException if it returns null.
     */
    private static final class GetApiRequestManagerProvider implements Provider<ApiRequestManager> {
      private final FoundationComponent foundationComponent;

      GetApiRequestManagerProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public ApiRequestManager get() {
        return Preconditions.checkNotNullFromComponent(foundationComponent.getApiRequestManager());
      }
    }

    /**
     * The same kind of adapter for HukFoundation; it is read by the API service factory and the
     * repository factory.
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
  }
}
