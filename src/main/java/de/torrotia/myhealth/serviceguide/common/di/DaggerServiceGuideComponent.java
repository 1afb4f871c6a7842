/*
 * Builds the service guide feature's object graph with Dagger from an Application, an
 * ApplicationInformationEntity and a FoundationComponent, all of which the caller must set on the
 * builder before build(). The component's constructor only creates providers in initialize, in
 * dependency order, so nothing is fetched from the foundation until something asks for a value.
 * The API service, network data provider and repository are wrapped in DoubleCheck, so each exists
 * once per component. The use cases are rebuilt for each injection and all receive that one
 * repository. The inject methods hand those use cases to the reset command and the three view
 * models through their members injectors.
 */
package de.torrotia.myhealth.serviceguide.common.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity;
import de.torrotia.myhealth.serviceguide.data.endpoint.ServiceGuideApiService;
import de.torrotia.myhealth.serviceguide.data.provider.HspNetworkDataProvider;
import de.torrotia.myhealth.serviceguide.data.provider.HspNetworkDataProvider_Factory;
import de.torrotia.myhealth.serviceguide.data.provider.MemoryCacheDataProvider_Factory;
import de.torrotia.myhealth.serviceguide.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.serviceguide.data.provider.SharedPreferencesDataProvider;
import de.torrotia.myhealth.serviceguide.data.provider.SharedPreferencesDataProvider_Factory;
import de.torrotia.myhealth.serviceguide.data.repository.ServiceGuideRepositoryImpl;
import de.torrotia.myhealth.serviceguide.data.repository.ServiceGuideRepositoryImpl_Factory;
import de.torrotia.myhealth.serviceguide.domain.repository.ServiceGuideRepository;
import de.torrotia.myhealth.serviceguide.domain.usecase.ServiceGuideCategoryUseCase;
import de.torrotia.myhealth.serviceguide.domain.usecase.ServiceGuideOnboardingUseCase;
import de.torrotia.myhealth.serviceguide.domain.usecase.ServiceGuideSearchUseCase;
import de.torrotia.myhealth.serviceguide.domain.usecase.ServiceGuideServiceTypeUseCase;
import de.torrotia.myhealth.serviceguide.presentation.command.ServiceGuideOnboardingResetCommand;
import de.torrotia.myhealth.serviceguide.presentation.command.ServiceGuideOnboardingResetCommand_MembersInjector;
import de.torrotia.myhealth.serviceguide.presentation.viewmodel.CategoryViewModel;
import de.torrotia.myhealth.serviceguide.presentation.viewmodel.CategoryViewModel_MembersInjector;
import de.torrotia.myhealth.serviceguide.presentation.viewmodel.ServiceGuideViewModel;
import de.torrotia.myhealth.serviceguide.presentation.viewmodel.ServiceGuideViewModel_MembersInjector;
import de.torrotia.myhealth.serviceguide.presentation.viewmodel.ServiceTypeViewModel;
import de.torrotia.myhealth.serviceguide.presentation.viewmodel.ServiceTypeViewModel_MembersInjector;

@DaggerGenerated
public final class DaggerServiceGuideComponent {
  /**
   * Only builder() produces components, and the private constructor blocks direct instantiation of
   * this holder class.
   */
  private DaggerServiceGuideComponent() {
  }

  /**
   * Each call returns a new Builder, so inputs set for one component never leak into another.
   */
  public static ServiceGuideComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the three inputs until build(). Each setter returns the same builder, so calls chain in
   * any order and a repeated call keeps the last value.
   */
  private static final class Builder implements ServiceGuideComponent.Builder {
    private Application application;

    private ApplicationInformationEntity applicationInformation;

    private FoundationComponent foundationComponent;

    @Override
    public Builder application(Application application) {
      // checkNotNull rejects a null argument right here, so the failure points at the caller
      // rather than surfacing later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder applicationInformation(ApplicationInformationEntity applicationInformation) {
      this.applicationInformation = Preconditions.checkNotNull(applicationInformation);
      return this;
    }

    @Override
    public Builder foundationComponent(FoundationComponent foundationComponent) {
      this.foundationComponent = Preconditions.checkNotNull(foundationComponent);
      return this;
    }

    /**
     * All three inputs go through Preconditions.checkBuilderRequirement before anything is constructed. A new
     * ServiceGuideModule is created on every build, so one module instance is never shared between
     * components.
     */
    @Override
    public ServiceGuideComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationInformation, ApplicationInformationEntity.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      return new ServiceGuideComponentImpl(new ServiceGuideModule(), foundationComponent, application, applicationInformation);
    }
  }

  /**
   * All provider fields are assigned once, during construction, and only read afterwards.
   * DoubleCheck caches belong to the instance, so two components built separately hold two
   * separate API services, network providers and repositories.
   */
  private static final class ServiceGuideComponentImpl implements ServiceGuideComponent {
    private final ServiceGuideComponentImpl serviceGuideComponentImpl = this;

    private Provider<ApiRequestManager> getApiRequestManagerProvider;

    private Provider<HukFoundation> getHukFoundationProvider;

    private Provider<ServiceGuideApiService> provideServiceGuideApiServiceProvider;

    private Provider<HspNetworkDataProvider> hspNetworkDataProvider;

    private Provider<SharedPreferences> getSharedPreferencesProvider;

    private Provider<SharedPreferencesDataProvider> sharedPreferencesDataProvider;

    private Provider<NetworkDataProvider> provideNetworkDataProvider;

    private Provider<ServiceGuideRepositoryImpl> serviceGuideRepositoryImplProvider;

    private Provider<ServiceGuideRepository> provideServiceGuideRepositoryProvider;

    /**
     * Construction does no lookups: initialize only wraps providers, and neither the foundation
     * adapters nor DoubleCheck call anything until their first get.
     */
    private ServiceGuideComponentImpl(ServiceGuideModule serviceGuideModuleParam,
        FoundationComponent foundationComponentParam, Application application,
        ApplicationInformationEntity applicationInformation) {

      initialize(serviceGuideModuleParam, foundationComponentParam, application, applicationInformation);

    }

    /**
     * Each call creates a new use case, but provideServiceGuideRepositoryProvider returns its
     * cached repository, so every use case from this component works on the same repository
     * object.
     */
    private ServiceGuideCategoryUseCase serviceGuideCategoryUseCase() {
      return new ServiceGuideCategoryUseCase(provideServiceGuideRepositoryProvider.get());
    }

    private ServiceGuideOnboardingUseCase serviceGuideOnboardingUseCase() {
      return new ServiceGuideOnboardingUseCase(provideServiceGuideRepositoryProvider.get());
    }

    private ServiceGuideSearchUseCase serviceGuideSearchUseCase() {
      return new ServiceGuideSearchUseCase(provideServiceGuideRepositoryProvider.get());
    }

    private ServiceGuideServiceTypeUseCase serviceGuideServiceTypeUseCase() {
      return new ServiceGuideServiceTypeUseCase(provideServiceGuideRepositoryProvider.get());
    }

    /**
     * Statements run in dependency order because each factory receives the provider fields as they
     * stand at that moment, and moving an assignment below its first use would pass null. For
     * example, hspNetworkDataProvider must be set before the network data provider wraps it.
     */
    private void initialize(final ServiceGuideModule serviceGuideModuleParam,
        final FoundationComponent foundationComponentParam, final Application application,
        final ApplicationInformationEntity applicationInformation) {
      this.getApiRequestManagerProvider = new GetApiRequestManagerProvider(foundationComponentParam);
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponentParam);
      // DoubleCheck calls the module's provideServiceGuideApiService at most once, on the first
      // get, and returns that same service afterwards.
      this.provideServiceGuideApiServiceProvider = DoubleCheck.provider(ServiceGuideModule_ProvideServiceGuideApiServiceFactory.create(serviceGuideModuleParam, getHukFoundationProvider));
      // This provider is left unscoped, but it is read only through the DoubleCheck provider on
      // the next line, so the component ends up using a single HspNetworkDataProvider.
      this.hspNetworkDataProvider = HspNetworkDataProvider_Factory.create(getApiRequestManagerProvider, provideServiceGuideApiServiceProvider);
      this.provideNetworkDataProvider = DoubleCheck.provider(ServiceGuideModule_ProvideNetworkDataProviderFactory.create(serviceGuideModuleParam, hspNetworkDataProvider));
      this.getSharedPreferencesProvider = new GetSharedPreferencesProvider(foundationComponentParam);
      this.sharedPreferencesDataProvider = SharedPreferencesDataProvider_Factory.create(getSharedPreferencesProvider);
      // The implementation combines the network provider, a memory cache provider and the
      // shared-preferences provider. Like the network provider, it is unscoped and reached only
      // through the wrapper below.
      this.serviceGuideRepositoryImplProvider = ServiceGuideRepositoryImpl_Factory.create(provideNetworkDataProvider, MemoryCacheDataProvider_Factory.create(), sharedPreferencesDataProvider);
      // This cached repository is the one piece of state shared by all four use cases.
      this.provideServiceGuideRepositoryProvider = DoubleCheck.provider(ServiceGuideModule_ProvideServiceGuideRepositoryFactory.create(serviceGuideModuleParam, serviceGuideRepositoryImplProvider));
    }

    /**
     * Each inject delegates to a private helper that assigns fields after the object already
     * exists, so the target's constructor cannot yet see the injected use cases.
     */
    @Override
    public void inject(ServiceGuideOnboardingResetCommand serviceGuideOnboardingResetCommand) {
      injectServiceGuideOnboardingResetCommand(serviceGuideOnboardingResetCommand);
    }

    @Override
    public void inject(ServiceGuideViewModel serviceGuideViewModel) {
      injectServiceGuideViewModel(serviceGuideViewModel);
    }

    @Override
    public void inject(CategoryViewModel categoryViewModel) {
      injectCategoryViewModel(categoryViewModel);
    }

    @Override
    public void inject(ServiceTypeViewModel serviceTypeViewModel) {
      injectServiceTypeViewModel(serviceTypeViewModel);
    }

    /**
     * The helper returns the same instance it was given, and the public inject methods ignore that
     * return value.
     */
    private ServiceGuideOnboardingResetCommand injectServiceGuideOnboardingResetCommand(
        ServiceGuideOnboardingResetCommand instance) {
      ServiceGuideOnboardingResetCommand_MembersInjector.injectUseCase(instance, serviceGuideOnboardingUseCase());
      return instance;
    }

    private ServiceGuideViewModel injectServiceGuideViewModel(
        ServiceGuideViewModel instance) {
      ServiceGuideViewModel_MembersInjector.injectOnboardingUseCase(instance, serviceGuideOnboardingUseCase());
      return instance;
    }

    private CategoryViewModel injectCategoryViewModel(CategoryViewModel instance) {
      CategoryViewModel_MembersInjector.injectUseCase(instance, serviceGuideCategoryUseCase());
      return instance;
    }

    /**
     * Two different use cases are set here, service type first and search second, and both are
     * backed by the same repository.
     */
    private ServiceTypeViewModel injectServiceTypeViewModel(ServiceTypeViewModel instance) {
      ServiceTypeViewModel_MembersInjector.injectUseCase(instance, serviceGuideServiceTypeUseCase());
      ServiceTypeViewModel_MembersInjector.injectSearchUseCase(instance, serviceGuideSearchUseCase());
      return instance;
    }

    /**
     * Adapts a FoundationComponent getter to Provider. Every get calls the getter again without
     * caching, and checkNotNullFromComponent fails if the foundation returns null.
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

    /**
     * This adapter is used only by the shared-preferences data provider and follows the same
     * uncached lookup as the other two adapters.
     */
    private static final class GetSharedPreferencesProvider implements Provider<SharedPreferences> {
      private final FoundationComponent foundationComponent;

      GetSharedPreferencesProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(foundationComponent.getSharedPreferences());
      }
    }
  }
}
