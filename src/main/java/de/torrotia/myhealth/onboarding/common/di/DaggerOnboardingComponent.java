/*
 * Wires the onboarding feature's object graph with Dagger. A builder collects the Application, the
 * ApplicationDelegate and the foundation component, then build() creates OnboardingComponentImpl
 * with a new OnboardingModule. The constructor runs initialize(), which chains providers so each
 * one receives the providers it depends on. inject() later uses that graph to fill an
 * OnboardingViewModel's use cases, repositories, configuration and delegate. Shared foundation
 * services are read from FoundationComponent on demand through small adapter classes, while module
 * bindings are kept once per component.
 */
package de.torrotia.myhealth.onboarding.common.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.appconfiguration.presentation.model.AppConfiguration;
import de.torrotia.foundation.HukFoundation;
import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.foundation.modules.network.profiler.NetworkProfiler;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.onboarding.data.endpoint.OnboardingApiService;
import de.torrotia.myhealth.onboarding.data.provider.AssetDataProvider;
import de.torrotia.myhealth.onboarding.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.onboarding.data.provider.NetworkDataProvider_Factory;
import de.torrotia.myhealth.onboarding.data.provider.NotificationPermissionStatusProvider;
import de.torrotia.myhealth.onboarding.data.provider.NotificationPermissionStatusProvider_Factory;
import de.torrotia.myhealth.onboarding.data.repository.NotificationPermissionStatusRepositoryImpl;
import de.torrotia.myhealth.onboarding.data.repository.NotificationPermissionStatusRepositoryImpl_Factory;
import de.torrotia.myhealth.onboarding.data.repository.SlideRepositoryImpl;
import de.torrotia.myhealth.onboarding.data.repository.SlideRepositoryImpl_Factory;
import de.torrotia.myhealth.onboarding.domain.repository.NotificationPermissionStatusRepository;
import de.torrotia.myhealth.onboarding.domain.repository.SlideRepository;
import de.torrotia.myhealth.onboarding.domain.usecase.OnboardingConsentContentUseCase;
import de.torrotia.myhealth.onboarding.domain.usecase.OnboardingSlideErrorRetrieveUseCase;
import de.torrotia.myhealth.onboarding.domain.usecase.OnboardingSlideRetrieveUseCase;
import de.torrotia.myhealth.onboarding.presentation.viewmodel.OnboardingViewModel;
import de.torrotia.myhealth.onboarding.presentation.viewmodel.OnboardingViewModel_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerOnboardingComponent {
  private DaggerOnboardingComponent() {
  }

  // Returns a fresh, empty builder on each call. Two components built from separate builders
  // therefore get separate module instances and separate cached bindings.
  public static OnboardingComponent.Builder builder() {
    return new Builder();
  }

  // All three setters are required: build() passes each field with its class to Preconditions.checkBuilderRequirement
  // before anything is constructed.
  private static final class Builder implements OnboardingComponent.Builder {
    private Application application;

    private ApplicationDelegate applicationDelegate;

    private FoundationComponent foundationComponent;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws a NullPointerException at once, so a null argument fails at the setter
      // rather than at build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder applicationDelegate(ApplicationDelegate applicationDelegate) {
      this.applicationDelegate = Preconditions.checkNotNull(applicationDelegate);
      return this;
    }

    @Override
    public Builder foundationComponent(FoundationComponent foundationComponent) {
      this.foundationComponent = Preconditions.checkNotNull(foundationComponent);
      return this;
    }

    @Override
    public OnboardingComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationDelegate, ApplicationDelegate.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      // build() makes a new OnboardingModule each time, so every component gets its own memoized
      // module bindings. The constructor takes the foundation component before the application,
      // which differs from the order of the setters.
      return new OnboardingComponentImpl(new OnboardingModule(), foundationComponent, application, applicationDelegate);
    }
  }

  private static final class OnboardingComponentImpl implements OnboardingComponent {
    /**
     * Kept for the direct app configuration lookup during view-model injection. The adapter
     * classes hold their own reference to the same object.
     */
    private final FoundationComponent foundationComponent;

    /**
     * The same delegate also sits inside applicationDelegateProvider. This field is used for the
     * direct field injection into the view model.
     */
    private final ApplicationDelegate applicationDelegate;

    private final OnboardingComponentImpl onboardingComponentImpl = this;

    private Provider<Application> applicationProvider;

    private Provider<ApplicationDelegate> applicationDelegateProvider;

    /**
     * Holds a DoubleCheck wrapper, so the module's asset data provider is built on the first get()
     * and that same object is returned afterwards.
     */
    private Provider<AssetDataProvider> provideAssetDataProvider;

    private Provider<HukFoundation> getHukFoundationProvider;

    private Provider<ApiRequestManager> getApiRequestManagerProvider;

    private Provider<OnboardingApiService> provideOnboardingApiServiceProvider;

    /**
     * Plain factory, so each get() builds a new NetworkDataProvider. In this component it is read
     * only when slideRepositoryImplProvider builds a repository.
     */
    private Provider<NetworkDataProvider> networkDataProvider;

    private Provider<NetworkProfiler> getNetworkProfilerProvider;

    private Provider<AppConfiguration> getAppConfigurationProvider;

    /**
     * Also a plain factory, but its only reader here is the DoubleCheck-wrapped
     * provideOnboardingRepositoryProvider. As a result, one SlideRepositoryImpl is built per
     * component.
     */
    private Provider<SlideRepositoryImpl> slideRepositoryImplProvider;

    private Provider<SlideRepository> provideOnboardingRepositoryProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<NotificationPermissionStatusProvider> notificationPermissionStatusProvider;

    private Provider<NotificationPermissionStatusRepositoryImpl> notificationPermissionStatusRepositoryImplProvider;

    private Provider<NotificationPermissionStatusRepository> provideNotificationPermissionStatusRepositoryProvider;

    private OnboardingComponentImpl(OnboardingModule onboardingModuleParam,
        FoundationComponent foundationComponentParam, Application applicationParam,
        ApplicationDelegate applicationDelegateParam) {
      this.foundationComponent = foundationComponentParam;
      this.applicationDelegate = applicationDelegateParam;
      // initialize runs last so that the two fields above are set before any provider is wired.
      // initialize only creates wrappers and factories; the actual services are built on the first
      // get().
      initialize(onboardingModuleParam, foundationComponentParam, applicationParam, applicationDelegateParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(OnboardingModule onboardingModuleParam,
        FoundationComponent foundationComponentParam, Application applicationParam,
        ApplicationDelegate applicationDelegateParam) {
      // Statement order matters. Each create() call captures the current value of the provider
      // fields it is given, so a provider must be assigned before any line that passes it on. For
      // example, moving applicationDelegateProvider below networkDataProvider would hand the
      // factory a null.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponentParam);
      // Module-provided bindings go through DoubleCheck.provider. The plain factories below,
      // networkDataProvider and slideRepositoryImplProvider, do not.
      this.provideAssetDataProvider = DoubleCheck.provider(OnboardingModule_ProvideAssetDataProviderFactory.create(onboardingModuleParam, applicationProvider, getHukFoundationProvider));
      this.getApiRequestManagerProvider = new GetApiRequestManagerProvider(foundationComponentParam);
      this.provideOnboardingApiServiceProvider = DoubleCheck.provider(OnboardingModule_ProvideOnboardingApiServiceFactory.create(onboardingModuleParam, getHukFoundationProvider));
      this.applicationDelegateProvider = InstanceFactory.create(applicationDelegateParam);
      // The onboarding NetworkDataProvider takes three inputs: the request manager from the
      // foundation component, the memoized API service and the delegate instance.
      this.networkDataProvider = NetworkDataProvider_Factory.create(getApiRequestManagerProvider, provideOnboardingApiServiceProvider, applicationDelegateProvider);
      this.getNetworkProfilerProvider = new GetNetworkProfilerProvider(foundationComponentParam);
      this.getAppConfigurationProvider = new GetAppConfigurationProvider(foundationComponentParam);
      // Combines the memoized asset provider with a fresh network provider and the two foundation
      // adapters. The adapters fetch the profiler and configuration from the foundation component
      // on each get().
      this.slideRepositoryImplProvider = SlideRepositoryImpl_Factory.create(provideAssetDataProvider, networkDataProvider, getNetworkProfilerProvider, getAppConfigurationProvider);
      this.provideOnboardingRepositoryProvider = DoubleCheck.provider(OnboardingModule_ProvideOnboardingRepositoryFactory.create(onboardingModuleParam, slideRepositoryImplProvider));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(OnboardingModule_ProvideSharedPreferencesFactory.create(onboardingModuleParam, applicationProvider));
      // SharedPreferences is memoized, while the status provider and the repository impl are plain
      // factories. The DoubleCheck on the last statement keeps one notification repository per
      // component.
      this.notificationPermissionStatusProvider = NotificationPermissionStatusProvider_Factory.create(provideSharedPreferencesProvider);
      this.notificationPermissionStatusRepositoryImplProvider = NotificationPermissionStatusRepositoryImpl_Factory.create(notificationPermissionStatusProvider);
      this.provideNotificationPermissionStatusRepositoryProvider = DoubleCheck.provider(OnboardingModule_ProvideNotificationPermissionStatusRepositoryFactory.create(onboardingModuleParam, notificationPermissionStatusRepositoryImplProvider));
    }

    @Override
    public void inject(OnboardingViewModel viewModel) {
      injectOnboardingViewModel(viewModel);
    }

    private OnboardingViewModel injectOnboardingViewModel(OnboardingViewModel instance) {
      // Each use case getter runs once per injection, so one view model gets three distinct use
      // case objects that wrap the same repository instance.
      OnboardingViewModel_MembersInjector.injectSlideRetrieveUseCase(instance, onboardingSlideRetrieveUseCase());
      OnboardingViewModel_MembersInjector.injectSlideErrorRetrieveUseCase(instance, onboardingSlideErrorRetrieveUseCase());
      OnboardingViewModel_MembersInjector.injectConsentRetrieveUseCase(instance, onboardingConsentContentUseCase());
      // The first call to this provider creates the notification repository chain; later
      // injections reuse it.
      OnboardingViewModel_MembersInjector.injectNotificationPermissionStatusRepository(instance, provideNotificationPermissionStatusRepositoryProvider.get());
      // App configuration is read from foundationComponent directly here, not through
      // getAppConfigurationProvider, and passes through Preconditions.checkNotNullFromComponent.
      OnboardingViewModel_MembersInjector.injectAppConfiguration(instance, Preconditions.checkNotNullFromComponent(foundationComponent.getAppConfiguration()));
      OnboardingViewModel_MembersInjector.injectApplicationDelegate(instance, applicationDelegate);
      // inject() ignores this return value; the view model is changed in place.
      return instance;
    }

    private OnboardingSlideRetrieveUseCase onboardingSlideRetrieveUseCase() {
      // Creates a new use case on every call, but the repository passed in is the cached one from
      // provideOnboardingRepositoryProvider.
      return new OnboardingSlideRetrieveUseCase(provideOnboardingRepositoryProvider.get());
    }

    private OnboardingSlideErrorRetrieveUseCase onboardingSlideErrorRetrieveUseCase() {
      return new OnboardingSlideErrorRetrieveUseCase(provideOnboardingRepositoryProvider.get());
    }

    private OnboardingConsentContentUseCase onboardingConsentContentUseCase() {
      return new OnboardingConsentContentUseCase(provideOnboardingRepositoryProvider.get());
    }

    /**
     * The Get*Provider adapters hold no value. Each get() calls the foundation component again and
     * passes the result through Preconditions.checkNotNullFromComponent.
     */
    private static final class GetHukFoundationProvider implements Provider<HukFoundation> {
      private final FoundationComponent foundationComponent;

      GetHukFoundationProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public HukFoundation get() {
        // If the foundation component returns null, this throws a NullPointerException here
        // instead of letting the null reach the asset provider or API service factories.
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
        // Called each time networkDataProvider builds an instance, so the request manager is
        // looked up again rather than held.
        return Preconditions.checkNotNullFromComponent(foundationComponent.getApiRequestManager());
      }
    }

    private static final class GetNetworkProfilerProvider implements Provider<NetworkProfiler> {
      private final FoundationComponent foundationComponent;

      GetNetworkProfilerProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public NetworkProfiler get() {
        // Looked up whenever a SlideRepositoryImpl is constructed. Because that repository is
        // memoized above, this happens once per component.
        return Preconditions.checkNotNullFromComponent(foundationComponent.getNetworkProfiler());
      }
    }

    private static final class GetAppConfigurationProvider implements Provider<AppConfiguration> {
      private final FoundationComponent foundationComponent;

      GetAppConfigurationProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public AppConfiguration get() {
        return Preconditions.checkNotNullFromComponent(foundationComponent.getAppConfiguration());
      }
    }
  }
}
