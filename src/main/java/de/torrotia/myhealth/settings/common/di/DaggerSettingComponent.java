/*
 * Builds the settings dependency graph from three inputs collected by Builder:
 * FoundationComponent, Application and ApplicationDelegate. Each setter rejects null, and build
 * fails if any input was never set. build then creates SettingComponentImpl with a new
 * SettingModule. initialize wires memoized providers for the string cache and the
 * SettingApiService, while NetworkDataProvider and ImprintRepository are built anew on every
 * request. The inject methods fill view-model fields through the matching members-injector static
 * setters.
 */
package de.torrotia.myhealth.settings.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.settings.data.endpoint.SettingApiService;
import de.torrotia.myhealth.settings.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.settings.data.repository.ImprintRepository;
import de.torrotia.myhealth.settings.presentation.command.SettingConfigurationCommand;
import de.torrotia.myhealth.settings.presentation.viewmodel.ImprintViewModel;
import de.torrotia.myhealth.settings.presentation.viewmodel.ImprintViewModel_MembersInjector;
import de.torrotia.myhealth.settings.presentation.viewmodel.SettingListViewModel;
import de.torrotia.myhealth.settings.presentation.viewmodel.SettingListViewModel_MembersInjector;
import de.torrotia.myhealth.settings.presentation.viewmodel.SettingViewModel;
import de.torrotia.myhealth.settings.presentation.viewmodel.SettingViewModel_MembersInjector;

@DaggerGenerated
public final class DaggerSettingComponent {
  private DaggerSettingComponent() {
  }

  /**
   * Returns a fresh builder each time; one builder produces one component per build call.
   */
  public static SettingComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SettingComponent.Builder {
    private FoundationComponent foundationComponent;

    private Application application;

    private ApplicationDelegate applicationDelegate;

    @Override
    public Builder foundationComponent(FoundationComponent foundationComponent) {
      // checkNotNull throws NullPointerException at once, so a null is caught here rather than
      // later in build.
      this.foundationComponent = Preconditions.checkNotNull(foundationComponent);
      return this;
    }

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
    public SettingComponent build() {
      // Throws IllegalStateException naming the missing type if a setter was never called; the
      // checks run in this fixed order.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationDelegate, ApplicationDelegate.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      // Each build creates a new SettingModule and component, so the cache and API service
      // singletons below are per component, not global.
      return new SettingComponentImpl(new SettingModule(), foundationComponent, application, applicationDelegate);
    }
  }

  private static final class SettingComponentImpl implements SettingComponent {
    private final FoundationComponent foundationComponent;

    private final SettingComponentImpl settingComponentImpl = this;

    /**
     * Reads the foundation from the parent component on each get(). It only feeds the memoized API
     * service factory, so the foundation is normally fetched once per component.
     */
    private Provider<HukFoundation> getHukFoundationProvider;

    private Provider<ItemCacheDataProvider<String>> provideCacheProvider;

    private Provider<SettingApiService> provideSettingApiServiceProvider;

    private final ApplicationDelegate applicationDelegate;

    private SettingComponentImpl(SettingModule settingModuleParam,
        FoundationComponent foundationComponentParam, Application applicationParam,
        ApplicationDelegate applicationDelegateParam) {

      this.applicationDelegate = applicationDelegateParam;
      this.foundationComponent = foundationComponentParam;
      initialize(settingModuleParam, foundationComponentParam, applicationParam,
          applicationDelegateParam);

    }

    /**
     * Not cached: every call creates a new NetworkDataProvider, though it receives the single
     * memoized API service.
     */
    private NetworkDataProvider networkDataProvider() {
      // checkNotNullFromComponent throws NullPointerException if the parent component returns no
      // request manager.
      return new NetworkDataProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getApiRequestManager()), provideSettingApiServiceProvider.get());
    }

    /**
     * Each call returns a new repository. All of them share the component's one cache and one API
     * service, so ImprintViewModel and SettingListViewModel get distinct repository objects over
     * the same cache.
     */
    private ImprintRepository imprintRepository() {
      return new ImprintRepository(provideCacheProvider.get(), networkDataProvider());
    }

    private void initialize(final SettingModule settingModuleParam,
        final FoundationComponent foundationComponentParam, final Application applicationParam,
        final ApplicationDelegate applicationDelegateParam) {
      // DoubleCheck makes each factory run at most once per component, lazily and thread-safely on
      // the first get(); the cache has no dependencies.
      this.provideCacheProvider = DoubleCheck.provider(SettingModule_ProvideCacheProviderFactory.create(settingModuleParam));
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponentParam);
      // The foundation provider has to be assigned before this line, because the factory captures
      // the reference when it is created.
      this.provideSettingApiServiceProvider = DoubleCheck.provider(SettingModule_ProvideSettingApiServiceFactory.create(settingModuleParam, getHukFoundationProvider));
    }

    /**
     * SettingConfigurationCommand has nothing to inject, so the body is empty but the method still
     * satisfies the interface.
     */
    @Override
    public void inject(SettingConfigurationCommand settingConfigurationCommand) {

    }

    @Override
    public void inject(ImprintViewModel imprintViewModel) {
      injectImprintViewModel(imprintViewModel);

    }

    @Override
    public void inject(SettingListViewModel settingListViewModel) {
      injectSettingListViewModel(settingListViewModel);

    }

    @Override
    public void inject(SettingViewModel settingViewModel) {
      injectSettingViewModel(settingViewModel);

    }

    private ImprintViewModel injectImprintViewModel(ImprintViewModel instance) {
      ImprintViewModel_MembersInjector.injectRepository(instance, imprintRepository());
      return instance;
    }

    private SettingListViewModel injectSettingListViewModel(SettingListViewModel instance) {
      // The delegate is the builder-supplied instance itself, with no provider; the repository is
      // freshly built for this view model.
      SettingListViewModel_MembersInjector.injectApplicationDelegate(instance, applicationDelegate);
      SettingListViewModel_MembersInjector.injectImprintRepository(instance, imprintRepository());
      return instance;
    }

    private SettingViewModel injectSettingViewModel(SettingViewModel instance) {
      SettingViewModel_MembersInjector.injectApplicationDelegate(instance, applicationDelegate);
      return instance;
    }

    /**
     * Adapts the parent FoundationComponent to a Provider so the module factory can depend on it
     * lazily.
     */
    private static final class GetHukFoundationProvider implements Provider<HukFoundation> {
      private final FoundationComponent foundationComponent;

      GetHukFoundationProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public HukFoundation get() {
        // Throws NullPointerException if the parent returns null, so the API service factory never
        // receives a null foundation.
        return Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation());
      }
    }
  }
}
