/*
 * Builds the cloud messaging object graph with Dagger and injects it into a topic view model, a
 * messaging service and four command classes. A Builder collects an Application, an
 * ApplicationInformationEntity and a FoundationComponent. It rejects nulls and requires all three
 * before build creates a component. The component wires its providers once, during construction.
 * Configuration, API services, network data providers, repositories and the build type are cached
 * per component, while use cases are made fresh for every injection. A target must therefore be
 * passed to a built component's inject method, which fills its fields in place through its members
 * injector.
 */
package de.torrotia.myhealth.cloudmessaging.common.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.cloudmessaging.data.endpoint.CloudMessagingApiService;
import de.torrotia.myhealth.cloudmessaging.data.endpoint.CloudMessagingTopicApiService;
import de.torrotia.myhealth.cloudmessaging.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.cloudmessaging.data.provider.NetworkDataProviderImpl;
import de.torrotia.myhealth.cloudmessaging.data.provider.NetworkDataProviderImpl_Factory;
import de.torrotia.myhealth.cloudmessaging.data.provider.TopicNetworkDataProvider;
import de.torrotia.myhealth.cloudmessaging.data.provider.TopicNetworkDataProviderImpl;
import de.torrotia.myhealth.cloudmessaging.data.provider.TopicNetworkDataProviderImpl_Factory;
import de.torrotia.myhealth.cloudmessaging.data.provider.support.RegisterRequestProvider;
import de.torrotia.myhealth.cloudmessaging.data.provider.support.RegisterRequestProvider_Factory;
import de.torrotia.myhealth.cloudmessaging.data.provider.support.RegistrationStatusRequestProvider;
import de.torrotia.myhealth.cloudmessaging.data.provider.support.RegistrationStatusRequestProvider_Factory;
import de.torrotia.myhealth.cloudmessaging.data.provider.support.TopicRequestProvider;
import de.torrotia.myhealth.cloudmessaging.data.provider.support.TopicRequestProvider_Factory;
import de.torrotia.myhealth.cloudmessaging.data.provider.support.UnregisterRequestProvider;
import de.torrotia.myhealth.cloudmessaging.data.provider.support.UnregisterRequestProvider_Factory;
import de.torrotia.myhealth.cloudmessaging.data.repository.CloudMessagingRepositoryImpl;
import de.torrotia.myhealth.cloudmessaging.data.repository.CloudMessagingRepositoryImpl_Factory;
import de.torrotia.myhealth.cloudmessaging.data.repository.CloudMessagingTopicRepositoryImpl;
import de.torrotia.myhealth.cloudmessaging.data.repository.CloudMessagingTopicRepositoryImpl_Factory;
import de.torrotia.myhealth.cloudmessaging.domain.model.CloudMessagingApiConfiguration;
import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingRepository;
import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingTopicRepository;
import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingRegisterUseCase;
import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingStateUseCase;
import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingTokenRefreshUseCase;
import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingTopicRetrieveUseCase;
import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingTopicSubscriptionUseCase;
import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingTopicWithSubscriptionRetrieveUseCase;
import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingUnregisterUseCase;
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingRegisterCommand;
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingRegisterCommand_MembersInjector;
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingStateCommand;
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingStateCommand_MembersInjector;
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingTopicCommand;
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingTopicCommand_MembersInjector;
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingUnregisterCommand;
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingUnregisterCommand_MembersInjector;
import de.torrotia.myhealth.cloudmessaging.presentation.service.CloudMessagingService;
import de.torrotia.myhealth.cloudmessaging.presentation.service.CloudMessagingService_MembersInjector;
import de.torrotia.myhealth.cloudmessaging.presentation.viewmodel.CloudMessagingTopicViewModel;
import de.torrotia.myhealth.cloudmessaging.presentation.viewmodel.CloudMessagingTopicViewModel_MembersInjector;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCloudMessagingComponent {
  // Private so the class is never instantiated; a component can only be obtained through
  // builder().
  private DaggerCloudMessagingComponent() {
  }

  // Returns a new Builder on every call, so separate callers never share the inputs they set.
  public static CloudMessagingComponent.Builder builder() {
    return new Builder();
  }

  // Each field stays null until its setter runs, and build relies on that null to detect a missing
  // input.
  private static final class Builder implements CloudMessagingComponent.Builder {
    private FoundationComponent foundationComponent;

    private Application application;

    private ApplicationInformationEntity applicationInformation;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException right away, so a null is reported at the setter
      // rather than later at build; calling a setter again simply overwrites the earlier value.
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

    @Override
    public CloudMessagingComponent build() {
      // Each check throws IllegalStateException naming the type whose setter was never called. The
      // checks run in this order, so with nothing set the error names Application first.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationInformation, ApplicationInformationEntity.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      // New module objects are made on every build, so calling build twice on one Builder yields
      // two independent components whose cached repositories and API services are not shared.
      return new CloudMessagingComponentImpl(new CloudMessagingModule(), new CloudMessagingTopicModule(), foundationComponent, application, applicationInformation);
    }
  }

  // Holds the wired providers. Those wrapped in DoubleCheck return one instance per component,
  // while the plain factories build a new object on every get.
  private static final class CloudMessagingComponentImpl implements CloudMessagingComponent {
    private final CloudMessagingComponentImpl cloudMessagingComponentImpl = this;

    /**
     * These provider fields are assigned only in initialize and never reassigned; they are not
     * final because initialize sets them, not the constructor itself.
     */
    private Provider<NetworkDataProviderImpl> networkDataProviderImplProvider;

    private Provider<CloudMessagingApiConfiguration> provideCloudMessagingConfigurationProvider;

    private Provider<CloudMessagingApiService> provideCloudMessagingApiServiceProvider;

    private Provider<RegisterRequestProvider> registerRequestProvider;

    private Provider<UnregisterRequestProvider> unregisterRequestProvider;

    private Provider<RegistrationStatusRequestProvider> registrationStatusRequestProvider;

    private Provider<NetworkDataProvider> provideCloudMessagingNetworkDataProvider;

    private Provider<CloudMessagingRepositoryImpl> cloudMessagingRepositoryImplProvider;

    private Provider<CloudMessagingRepository> provideCloudMessagingRepositoryProvider;

    private Provider<HukFoundation> getHukFoundationProvider;

    private Provider<TopicRequestProvider> topicRequestProvider;

    private Provider<CloudMessagingTopicApiService> provideCloudMessagingTopicApiServiceProvider;

    private Provider<TopicNetworkDataProviderImpl> topicNetworkDataProviderImplProvider;

    private Provider<TopicNetworkDataProvider> provideCloudMessagingTopicNetworkDataProvider;

    private Provider<CloudMessagingTopicRepositoryImpl> cloudMessagingTopicRepositoryImplProvider;

    private Provider<CloudMessagingTopicRepository> provideCloudMessagingTopicRepositoryProvider;

    private Provider<ApplicationInformationEntity> applicationInformationProvider;

    private Provider<ApplicationInformationEntity.BuildType> provideBuildTypeProvider;

    /**
     * Kept as a plain reference rather than a provider because it is handed unchanged to the state
     * and topic commands.
     */
    private final Application application;

    private CloudMessagingComponentImpl(CloudMessagingModule cloudMessagingModule,
        CloudMessagingTopicModule cloudMessagingTopicModule,
        FoundationComponent foundationComponent, Application applicationParam,
        ApplicationInformationEntity applicationInformation) {
      this.application = applicationParam;
      initialize(cloudMessagingModule, cloudMessagingTopicModule, foundationComponent, applicationParam, applicationInformation);
    }

    /**
     * Assigns providers strictly in dependency order. Each factory's create receives provider
     * fields set on earlier lines, so moving a line above the one that assigns a provider it reads
     * would hand that factory a still-null field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CloudMessagingModule cloudMessagingModule,
        final CloudMessagingTopicModule cloudMessagingTopicModule,
        final FoundationComponent foundationComponent, final Application applicationParam,
        final ApplicationInformationEntity applicationInformation) {
      // Not cached: each get calls getHukFoundation on the foundation component again, so the
      // cached API services below keep whichever instance they received on their first get.
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponent);
      // Wraps the builder's entity so the configuration and build type factories can depend on it
      // like any other provider; its get returns this same object every time.
      this.applicationInformationProvider = InstanceFactory.create(applicationInformation);
      // DoubleCheck computes the configuration on the first get and returns that cached value
      // afterwards, so all three request providers share one configuration object.
      this.provideCloudMessagingConfigurationProvider = DoubleCheck.provider(CloudMessagingModule_ProvideCloudMessagingConfigurationFactory.create(cloudMessagingModule, applicationInformationProvider));
      this.provideCloudMessagingApiServiceProvider = DoubleCheck.provider(CloudMessagingModule_ProvideCloudMessagingApiServiceFactory.create(cloudMessagingModule, getHukFoundationProvider));
      // The register, unregister and status request providers are unscoped; within this component
      // their only reader is the NetworkDataProviderImpl factory, and they share the cached
      // configuration and API service.
      this.registerRequestProvider = RegisterRequestProvider_Factory.create(provideCloudMessagingConfigurationProvider, provideCloudMessagingApiServiceProvider);
      this.unregisterRequestProvider = UnregisterRequestProvider_Factory.create(provideCloudMessagingConfigurationProvider, provideCloudMessagingApiServiceProvider);
      this.registrationStatusRequestProvider = RegistrationStatusRequestProvider_Factory.create(provideCloudMessagingConfigurationProvider, provideCloudMessagingApiServiceProvider);
      // Unscoped: each get builds a new NetworkDataProviderImpl, but its only reader here is the
      // DoubleCheck-wrapped interface provider on the next line, which caches what it returns.
      this.networkDataProviderImplProvider = NetworkDataProviderImpl_Factory.create(getHukFoundationProvider, registerRequestProvider, unregisterRequestProvider, registrationStatusRequestProvider);
      this.provideCloudMessagingNetworkDataProvider = DoubleCheck.provider(CloudMessagingModule_ProvideCloudMessagingNetworkDataProviderFactory.create(cloudMessagingModule, networkDataProviderImplProvider));
      this.cloudMessagingRepositoryImplProvider = CloudMessagingRepositoryImpl_Factory.create(provideCloudMessagingNetworkDataProvider);
      // Both repositories end up cached, so every use case created below shares one
      // CloudMessagingRepository and one CloudMessagingTopicRepository for the life of the
      // component.
      this.provideCloudMessagingRepositoryProvider = DoubleCheck.provider(CloudMessagingModule_ProvideCloudMessagingRepositoryFactory.create(cloudMessagingModule, cloudMessagingRepositoryImplProvider));
      // The topic chain mirrors the registration chain without a configuration step: API service,
      // then request provider, then network data provider, then repository.
      this.provideCloudMessagingTopicApiServiceProvider = DoubleCheck.provider(CloudMessagingTopicModule_ProvideCloudMessagingTopicApiServiceFactory.create(cloudMessagingTopicModule, getHukFoundationProvider));
      this.topicRequestProvider = TopicRequestProvider_Factory.create(provideCloudMessagingTopicApiServiceProvider);
      this.topicNetworkDataProviderImplProvider = TopicNetworkDataProviderImpl_Factory.create(getHukFoundationProvider, topicRequestProvider);
      this.provideCloudMessagingTopicNetworkDataProvider = DoubleCheck.provider(CloudMessagingTopicModule_ProvideCloudMessagingTopicNetworkDataProviderFactory.create(cloudMessagingTopicModule, topicNetworkDataProviderImplProvider));
      this.cloudMessagingTopicRepositoryImplProvider = CloudMessagingTopicRepositoryImpl_Factory.create(provideCloudMessagingTopicNetworkDataProvider);
      this.provideCloudMessagingTopicRepositoryProvider = DoubleCheck.provider(CloudMessagingTopicModule_ProvideCloudMessagingTopicRepositoryFactory.create(cloudMessagingTopicModule, cloudMessagingTopicRepositoryImplProvider));
      // Derives the build type from the same application information. It is cached, and only the
      // topic-with-subscription use case reads it.
      this.provideBuildTypeProvider = DoubleCheck.provider(CloudMessagingModule_ProvideBuildTypeFactory.create(cloudMessagingModule, applicationInformationProvider));
    }

    /**
     * Each inject overload passes the given object to a private method that sets its fields in
     * place; the object must already exist, and injecting it again replaces its use cases with new
     * ones.
     */
    @Override
    public void inject(CloudMessagingTopicViewModel cloudMessagingTopicViewModel) {
      injectCloudMessagingTopicViewModel(cloudMessagingTopicViewModel);
    }

    @Override
    public void inject(CloudMessagingService cloudMessagingService) {
      injectCloudMessagingService(cloudMessagingService);
    }

    @Override
    public void inject(CloudMessagingStateCommand cloudMessagingStateCommand) {
      injectCloudMessagingStateCommand(cloudMessagingStateCommand);
    }

    @Override
    public void inject(CloudMessagingRegisterCommand cloudMessagingRegisterCommand) {
      injectCloudMessagingRegisterCommand(cloudMessagingRegisterCommand);
    }

    @Override
    public void inject(CloudMessagingUnregisterCommand cloudMessagingUnregisterCommand) {
      injectCloudMessagingUnregisterCommand(cloudMessagingUnregisterCommand);
    }

    @Override
    public void inject(CloudMessagingTopicCommand cloudMessagingTopicCommand) {
      injectCloudMessagingTopicCommand(cloudMessagingTopicCommand);
    }

    /**
     * Each use case method constructs a new object per call, so two injected targets never share a
     * use case, although the repositories inside them are the same cached instances.
     */
    private CloudMessagingTopicSubscriptionUseCase cloudMessagingTopicSubscriptionUseCase() {
      return new CloudMessagingTopicSubscriptionUseCase(provideCloudMessagingTopicRepositoryProvider.get());
    }

    private CloudMessagingTopicWithSubscriptionRetrieveUseCase cloudMessagingTopicWithSubscriptionRetrieveUseCase(
        ) {
      // The only use case here that needs several dependencies: both repositories plus the build
      // type.
      return new CloudMessagingTopicWithSubscriptionRetrieveUseCase(provideCloudMessagingRepositoryProvider.get(), provideCloudMessagingTopicRepositoryProvider.get(), provideBuildTypeProvider.get());
    }

    private CloudMessagingTopicRetrieveUseCase cloudMessagingTopicRetrieveUseCase() {
      return new CloudMessagingTopicRetrieveUseCase(provideCloudMessagingTopicRepositoryProvider.get());
    }

    private CloudMessagingTokenRefreshUseCase cloudMessagingTokenRefreshUseCase() {
      return new CloudMessagingTokenRefreshUseCase(provideCloudMessagingRepositoryProvider.get());
    }

    private CloudMessagingStateUseCase cloudMessagingStateUseCase() {
      return new CloudMessagingStateUseCase(provideCloudMessagingRepositoryProvider.get());
    }

    private CloudMessagingUnregisterUseCase cloudMessagingUnregisterUseCase() {
      return new CloudMessagingUnregisterUseCase(provideCloudMessagingRepositoryProvider.get());
    }

    private CloudMessagingRegisterUseCase cloudMessagingRegisterUseCase() {
      return new CloudMessagingRegisterUseCase(provideCloudMessagingRepositoryProvider.get());
    }

    /**
     * Returns the same instance it was given; the inject overloads discard it, which
     * CanIgnoreReturnValue allows without a warning.
     */
    @CanIgnoreReturnValue
    private CloudMessagingTopicViewModel injectCloudMessagingTopicViewModel(
        CloudMessagingTopicViewModel instance) {
      // The view model receives two fresh use cases, and both are backed by the same cached topic
      // repository.
      CloudMessagingTopicViewModel_MembersInjector.injectUseCase(instance, cloudMessagingTopicWithSubscriptionRetrieveUseCase());
      CloudMessagingTopicViewModel_MembersInjector.injectSubscriptionUseCase(instance, cloudMessagingTopicSubscriptionUseCase());
      return instance;
    }

    @CanIgnoreReturnValue
    private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
      // Receives a token refresh use case over the registration repository and a topic retrieve
      // use case over the topic repository.
      CloudMessagingService_MembersInjector.injectRefreshUseCase(instance, cloudMessagingTokenRefreshUseCase());
      CloudMessagingService_MembersInjector.injectRetrieveTopicUseCase(instance, cloudMessagingTopicRetrieveUseCase());
      return instance;
    }

    @CanIgnoreReturnValue
    private CloudMessagingStateCommand injectCloudMessagingStateCommand(
        CloudMessagingStateCommand instance) {
      // The Application given to the builder is passed through unchanged, alongside a newly built
      // state use case.
      CloudMessagingStateCommand_MembersInjector.injectApplication(instance, application);
      CloudMessagingStateCommand_MembersInjector.injectUseCase(instance, cloudMessagingStateUseCase());
      return instance;
    }

    @CanIgnoreReturnValue
    private CloudMessagingRegisterCommand injectCloudMessagingRegisterCommand(
        CloudMessagingRegisterCommand instance) {
      // The register command needs only the register use case; no Application is injected here,
      // unlike in the state and topic commands.
      CloudMessagingRegisterCommand_MembersInjector.injectRegisterUseCase(instance, cloudMessagingRegisterUseCase());
      return instance;
    }

    @CanIgnoreReturnValue
    private CloudMessagingUnregisterCommand injectCloudMessagingUnregisterCommand(
        CloudMessagingUnregisterCommand instance) {
      // The unregister command gets a new unregister use case wrapping the shared registration
      // repository.
      CloudMessagingUnregisterCommand_MembersInjector.injectUnregisterUseCase(instance, cloudMessagingUnregisterUseCase());
      return instance;
    }

    @CanIgnoreReturnValue
    private CloudMessagingTopicCommand injectCloudMessagingTopicCommand(
        CloudMessagingTopicCommand instance) {
      CloudMessagingTopicCommand_MembersInjector.injectApplication(instance, application);
      // Gets its own topic-with-subscription use case, separate from the instance given to any
      // view model, but backed by the same cached repositories and build type.
      CloudMessagingTopicCommand_MembersInjector.injectUseCase(instance, cloudMessagingTopicWithSubscriptionRetrieveUseCase());
      return instance;
    }

    /**
     * Adapts the foundation component's accessor into a Provider so the API service and network
     * data provider factories can depend on HukFoundation.
     */
    private static final class GetHukFoundationProvider implements Provider<HukFoundation> {
      private final FoundationComponent foundationComponent;

      GetHukFoundationProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public HukFoundation get() {
        // checkNotNullFromComponent throws NullPointerException if the foundation component
        // returns null, so a missing HukFoundation fails on this get instead of being passed on to
        // a dependent object.
        return Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation());
      }
    }
  }
}
