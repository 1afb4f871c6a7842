/*
 * Builds the back-training object graph. A builder collects the Application, the
 * ApplicationInformationEntity and a FoundationComponent, and build creates a component that
 * injects repositories into the onboarding reset command and the two view models. Three module
 * bindings are memoized with DoubleCheck, so the cache provider, the API service and the log user
 * identifier are each created at most once per component. Repositories, NetworkDataProvider and
 * SharedPreferencesDataProvider are built fresh for every injection. Foundation objects such as
 * the app configuration, the API request manager and shared preferences are read from the
 * FoundationComponent on demand.
 */
package de.torrotia.myhealth.backtraining.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.backtraining.data.endpoint.BackTrainingApiService;
import de.torrotia.myhealth.backtraining.data.model.ApplicationInformationDto;
import de.torrotia.myhealth.backtraining.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.backtraining.data.provider.SharedPreferencesDataProvider;
import de.torrotia.myhealth.backtraining.data.repository.BackTrainingLogRepository;
import de.torrotia.myhealth.backtraining.data.repository.BackTrainingRepository;
import de.torrotia.myhealth.backtraining.data.repository.BackTrainingSettingsRepository;
import de.torrotia.myhealth.backtraining.presentation.command.BackTrainingOnboardingResetCommand;
import de.torrotia.myhealth.backtraining.presentation.command.BackTrainingOnboardingResetCommand_MembersInjector;
import de.torrotia.myhealth.backtraining.presentation.viewmodel.BackTrainingSubscriptionViewModel;
import de.torrotia.myhealth.backtraining.presentation.viewmodel.BackTrainingSubscriptionViewModel_MembersInjector;
import de.torrotia.myhealth.backtraining.presentation.viewmodel.BackTrainingViewModel;
import de.torrotia.myhealth.backtraining.presentation.viewmodel.BackTrainingViewModel_MembersInjector;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider;
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity;

@DaggerGenerated
public final class DaggerBackTrainingComponent {
  private DaggerBackTrainingComponent() {
  }

  /**
   * Returns a new, empty builder each time; all three setters must be called before build.
   */
  public static BackTrainingComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements BackTrainingComponent.Builder {
    private Application application;

    private ApplicationInformationEntity applicationInformation;

    private FoundationComponent foundationComponent;

    @Override
    public Builder application(Application application) {
      // Rejects null immediately, so build only has to check whether each setter was called.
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
    public BackTrainingComponent build() {
      // Each check throws IllegalStateException naming the missing type if its setter was never
      // called; the order of the setter calls does not matter.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationInformation, ApplicationInformationEntity.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      // A fresh BackTrainingModule is created for each build, so memoized bindings are never
      // shared between two components.
      return new BackTrainingComponentImpl(new BackTrainingModule(), foundationComponent, application, applicationInformation);
    }
  }

  private static final class BackTrainingComponentImpl implements BackTrainingComponent {
    private final FoundationComponent foundationComponent;

    private final BackTrainingComponentImpl backTrainingComponentImpl = this;

    /**
     * Memoized, so every BackTrainingRepository from this component receives the same cache
     * instance.
     */
    private Provider<ItemCacheDataProvider<ApplicationInformationDto>> provideCacheDataProvider;

    private Provider<BackTrainingApiService> provideBackTrainingApiServiceProvider;

    /**
     * Not memoized; each get reads HukFoundation from the foundation component again.
     */
    private Provider<HukFoundation> getHukFoundationProvider;

    private Provider<String> provideServiceLogUserIdentifierProvider;

    private Provider<ApplicationInformationEntity> applicationInformationProvider;

    private BackTrainingComponentImpl(BackTrainingModule backTrainingModuleParam,
        FoundationComponent foundationComponent, Application applicationParam,
        ApplicationInformationEntity applicationInformationParam) {
      this.foundationComponent = foundationComponent;

      // Must run before any inject call, because the inject paths read the provider fields that
      // initialize assigns.
      initialize(backTrainingModuleParam, foundationComponent, applicationParam, applicationInformationParam);

    }

    @Override
    public void inject(BackTrainingOnboardingResetCommand backTrainingOnboardingResetCommand) {
      injectBackTrainingOnboardingResetCommand(backTrainingOnboardingResetCommand);
    }

    @Override
    public void inject(BackTrainingSubscriptionViewModel backTrainingSubscriptionViewModel) {
      injectBackTrainingSubscriptionViewModel(backTrainingSubscriptionViewModel);
    }

    @Override
    public void inject(BackTrainingViewModel backTrainingViewModel) {
      injectBackTrainingViewModel(backTrainingViewModel);
    }

    private void initialize(final BackTrainingModule backTrainingModuleParam,
        final FoundationComponent foundationComponent, final Application applicationParam,
        final ApplicationInformationEntity applicationInformationParam) {
      // Order matters: getHukFoundationProvider must be set before the API service factory
      // captures it, and applicationInformationProvider before the identifier factory, or those
      // factories would capture null.
      this.provideCacheDataProvider = DoubleCheck.provider(BackTrainingModule_ProvideCacheDataProviderFactory.create(backTrainingModuleParam));
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponent);
      this.provideBackTrainingApiServiceProvider = DoubleCheck.provider(BackTrainingModule_ProvideBackTrainingApiServiceFactory.create(backTrainingModuleParam, getHukFoundationProvider));
      // Wraps the entity supplied to the builder as a provider that always returns that same
      // object.
      this.applicationInformationProvider = InstanceFactory.create(applicationInformationParam);
      this.provideServiceLogUserIdentifierProvider = DoubleCheck.provider(BackTrainingModule_ProvideServiceLogUserIdentifierFactory.create(backTrainingModuleParam, applicationInformationProvider));
    }

    private BackTrainingOnboardingResetCommand injectBackTrainingOnboardingResetCommand(
        BackTrainingOnboardingResetCommand instance) {
      // Receives a new settings repository that is not shared with any BackTrainingViewModel.
      BackTrainingOnboardingResetCommand_MembersInjector.injectRepository(instance, backTrainingSettingsRepository());
      return instance;
    }

    private BackTrainingSubscriptionViewModel injectBackTrainingSubscriptionViewModel(
        BackTrainingSubscriptionViewModel instance) {
      // Each of the two repositories gets its own NetworkDataProvider, but both share the single
      // memoized API service.
      BackTrainingSubscriptionViewModel_MembersInjector.injectRepository(instance, backTrainingRepository());
      BackTrainingSubscriptionViewModel_MembersInjector.injectLogRepository(instance, backTrainingLogRepository());
      return instance;
    }

    private BackTrainingViewModel injectBackTrainingViewModel(BackTrainingViewModel instance) {
      BackTrainingViewModel_MembersInjector.injectRepository(instance, backTrainingRepository());
      BackTrainingViewModel_MembersInjector.injectSettingsRepository(instance, backTrainingSettingsRepository());
      return instance;
    }

    private BackTrainingRepository backTrainingRepository() {
      // App configuration and HukFoundation are fetched directly from the foundation component on
      // every call; a null from either throws NullPointerException.
      return new BackTrainingRepository(Preconditions.checkNotNullFromComponent(foundationComponent.getAppConfiguration()), provideCacheDataProvider.get(), networkDataProvider(), Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation()));
    }

    private NetworkDataProvider networkDataProvider() {
      // A new instance on every call; only the BackTrainingApiService inside it is shared.
      return new NetworkDataProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getApiRequestManager()), provideBackTrainingApiServiceProvider.get());
    }

    private BackTrainingSettingsRepository backTrainingSettingsRepository() {
      return new BackTrainingSettingsRepository(sharedPreferencesDataProvider());
    }

    private BackTrainingLogRepository backTrainingLogRepository() {
      // The identifier is computed on first use and then reused for every later log repository
      // from this component.
      return new BackTrainingLogRepository(networkDataProvider(), provideServiceLogUserIdentifierProvider.get());
    }

    private SharedPreferencesDataProvider sharedPreferencesDataProvider() {
      // Shared preferences come from the foundation component each time, wrapped in a new provider
      // object.
      return new SharedPreferencesDataProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getSharedPreferences()));
    }

    private static final class GetHukFoundationProvider implements Provider<HukFoundation> {
      private final FoundationComponent foundationComponent;

      GetHukFoundationProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public HukFoundation get() {
        // Applies the same non-null check as the direct foundation reads. It runs whenever the API
        // service factory asks, which under DoubleCheck is normally once per component.
        return Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation());
      }
    }
  }
}
