/*
 * Assembles the onboarding feature's object graph from an Application, an ApplicationDelegate and
 * a FoundationComponent. builder returns a Builder that records the three inputs and, on build,
 * creates a fresh FeatureOnboardingModule and the component implementation. The implementation
 * wires its providers once in initialize, then fills the repository of the initialization command,
 * launcher wrapper or view model on each inject call. Each injection gets a new
 * FeatureOnboardingRepository and NetworkDataProvider, but all of them share the component's
 * single cached list cache and ApiService.
 */
package de.torrotia.myhealth.featureonboarding.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.featureonboarding.data.endpoint.ApiService;
import de.torrotia.myhealth.featureonboarding.data.model.FeatureOnboardingScreen;
import de.torrotia.myhealth.featureonboarding.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.featureonboarding.data.repository.FeatureOnboardingRepository;
import de.torrotia.myhealth.featureonboarding.presentation.command.FeatureOnboardingInitializationCommand;
import de.torrotia.myhealth.featureonboarding.presentation.command.FeatureOnboardingInitializationCommand_MembersInjector;
import de.torrotia.myhealth.featureonboarding.presentation.launcher.FeatureOnboardingResultLauncherWrapper;
import de.torrotia.myhealth.featureonboarding.presentation.launcher.FeatureOnboardingResultLauncherWrapper_MembersInjector;
import de.torrotia.myhealth.featureonboarding.presentation.viewmodel.FeatureOnboardingViewModel;
import de.torrotia.myhealth.featureonboarding.presentation.viewmodel.FeatureOnboardingViewModel_MembersInjector;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.data.provider.ListCacheDataProvider;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;

@DaggerGenerated
public final class DaggerFeatureOnboardingComponent {
  private DaggerFeatureOnboardingComponent() {
  }

  /**
   * Returns a new Builder on each call, so components built from separate builders share no state.
   */
  public static FeatureOnboardingComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements FeatureOnboardingComponent.Builder {
    private Application application;

    private ApplicationDelegate applicationDelegate;

    private FoundationComponent foundationComponent;

    /**
     * Each setter rejects null at once through checkNotNull and returns this for chaining; calling
     * a setter again replaces the earlier value.
     */
    @Override
    public Builder application(Application application) {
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
    public FeatureOnboardingComponent build() {
      // build throws IllegalStateException naming the missing class if any input was never set;
      // the checks run in this order, so application is reported first when several are missing.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationDelegate, ApplicationDelegate.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      // A new module per build means each component owns its own module-provided objects.
      return new FeatureOnboardingComponentImpl(new FeatureOnboardingModule(), foundationComponent, application, applicationDelegate);
    }
  }

  private static final class FeatureOnboardingComponentImpl implements FeatureOnboardingComponent {
    private final FeatureOnboardingComponentImpl featureOnboardingComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the first get creates the list cache and every later get returns
     * that same instance for this component.
     */
    private Provider<ListCacheDataProvider<FeatureOnboardingScreen>> provideListCacheProvider;

    /**
     * Not cached: each get asks the foundation component again, though the only consumer is the
     * cached ApiService provider, which calls it once.
     */
    private Provider<HukFoundation> getHukFoundationProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private final ApplicationDelegate applicationDelegate;

    private final FoundationComponent foundationComponent;

    private FeatureOnboardingComponentImpl(FeatureOnboardingModule featureOnboardingModuleParam,
        FoundationComponent foundationComponentParam, Application applicationParam,
        ApplicationDelegate applicationDelegateParam) {
      // networkDataProvider reads both fields on every injection, so they are kept alongside the
      // providers.
      this.applicationDelegate = applicationDelegateParam;
      this.foundationComponent = foundationComponentParam;
      initialize(featureOnboardingModuleParam, foundationComponentParam, applicationParam, applicationDelegateParam);
    }

    private FeatureOnboardingRepository featureOnboardingRepository() {
      // A new repository per call, so each injected object gets its own repository, while the list
      // cache it receives is the shared cached instance.
      return new FeatureOnboardingRepository(provideListCacheProvider.get(), networkDataProvider());
    }

    private void initialize(final FeatureOnboardingModule featureOnboardingModuleParam,
        final FoundationComponent foundationComponentParam, final Application applicationParam,
        final ApplicationDelegate applicationDelegateParam) {
      this.provideListCacheProvider = DoubleCheck.provider(FeatureOnboardingModule_ProvideListCacheProviderFactory.create(featureOnboardingModuleParam));
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponentParam);
      // This line depends on getHukFoundationProvider, so that field must be set first; with
      // DoubleCheck, HukFoundation is requested only when ApiService is first built.
      this.provideApiServiceProvider = DoubleCheck.provider(FeatureOnboardingModule_ProvideApiServiceFactory.create(featureOnboardingModuleParam, getHukFoundationProvider));
    }

    @Override
    public void inject(FeatureOnboardingInitializationCommand featureOnboardingInitializationCommand) {
      injectFeatureOnboardingInitializationCommand(featureOnboardingInitializationCommand);
    }

    @Override
    public void inject(FeatureOnboardingResultLauncherWrapper featureOnboardingResultLauncherWrapper) {
      injectFeatureOnboardingResultLauncherWrapper(featureOnboardingResultLauncherWrapper);
    }

    @Override
    public void inject(FeatureOnboardingViewModel featureOnboardingViewModel) {
      injectFeatureOnboardingViewModel(featureOnboardingViewModel);
    }

    private NetworkDataProvider networkDataProvider() {
      // Fetches the API request manager from the foundation component on every call and throws
      // NullPointerException if it returns null; the ApiService comes from the cached provider.
      return new NetworkDataProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getApiRequestManager()), provideApiServiceProvider.get(), applicationDelegate);
    }

    /**
     * Sets the command's repository and returns the same instance; the launcher wrapper and view
     * model methods below do the same for their types.
     */
    private FeatureOnboardingInitializationCommand injectFeatureOnboardingInitializationCommand(FeatureOnboardingInitializationCommand instance) {
      FeatureOnboardingInitializationCommand_MembersInjector.injectRepository(instance, featureOnboardingRepository());
      return instance;
    }

    private FeatureOnboardingResultLauncherWrapper injectFeatureOnboardingResultLauncherWrapper(
        FeatureOnboardingResultLauncherWrapper instance) {
      FeatureOnboardingResultLauncherWrapper_MembersInjector.injectRepository(instance, featureOnboardingRepository());
      return instance;
    }

    private FeatureOnboardingViewModel injectFeatureOnboardingViewModel(
        FeatureOnboardingViewModel instance) {
      FeatureOnboardingViewModel_MembersInjector.injectRepository(instance, featureOnboardingRepository());
      return instance;
    }

    /**
     * Adapts FoundationComponent.getHukFoundation to a Provider, throwing NullPointerException if
     * the foundation component returns null.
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
