/*
 * Wires the insurant feature's objects together: a builder collects the Application,
 * ApplicationDelegate and FoundationComponent, and build() creates a component that fills fields
 * of the three command types and InsurantViewModel on request. Every inject call hands its target
 * a freshly built InsurantRepository, assembled from a new NetworkDataProvider, a new
 * SharedPreferencesDataProvider and a cache shared across the component. The ApiService and the
 * cache are each created on first use and then reused for the component's life. HukFoundation and
 * ApiRequestManager are fetched from the FoundationComponent anew each time they are needed.
 */
package de.torrotia.myhealth.insurant.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.insurant.data.endpoint.ApiService;
import de.torrotia.myhealth.insurant.data.model.Insurants;
import de.torrotia.myhealth.insurant.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.insurant.data.provider.SharedPreferencesDataProvider;
import de.torrotia.myhealth.insurant.data.repository.InsurantRepository;
import de.torrotia.myhealth.insurant.presentation.command.InsurantInitialsRetrieveCommand;
import de.torrotia.myhealth.insurant.presentation.command.InsurantInitialsRetrieveCommand_MembersInjector;
import de.torrotia.myhealth.insurant.presentation.command.InsurantResetCommand;
import de.torrotia.myhealth.insurant.presentation.command.InsurantResetCommand_MembersInjector;
import de.torrotia.myhealth.insurant.presentation.command.SelectedInsurantRetrieveCommand;
import de.torrotia.myhealth.insurant.presentation.command.SelectedInsurantRetrieveCommand_MembersInjector;
import de.torrotia.myhealth.insurant.presentation.viewmodel.InsurantViewModel;
import de.torrotia.myhealth.insurant.presentation.viewmodel.InsurantViewModel_MembersInjector;

@DaggerGenerated
public final class DaggerInsurantComponent {
  /**
   * Not instantiable; the only entry point is the static builder().
   */
  private DaggerInsurantComponent() {
  }

  /**
   * Returns a new, empty builder on each call; all three setters must be called before build().
   */
  public static InsurantComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the build inputs; setters may be called in any order, and a later call overwrites an
   * earlier value.
   */
  private static final class Builder implements InsurantComponent.Builder {
    private Application application;

    private FoundationComponent foundationComponent;

    private ApplicationDelegate applicationDelegate;

    @Override
    public Builder application(Application application) {
      // Rejects null at once with a NullPointerException, so build() can only see null for an
      // input that was never set; the other two setters behave the same way.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder applicationDelegate(ApplicationDelegate applicationDelegate) {
      this.applicationDelegate = Preconditions.checkNotNull(applicationDelegate);
      return this;
    }

    @Override
    public InsurantComponent build() {
      // Each check throws IllegalStateException naming the missing type, so a builder that never
      // received, say, foundationComponent fails here rather than at the first injection.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationDelegate, ApplicationDelegate.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      // Each build() call yields an independent component with its own InsurantModule, and so with
      // its own ApiService and cache.
      return new InsurantComponentImpl(new InsurantModule(), foundationComponent, application, applicationDelegate);
    }

    @Override
    public Builder foundationComponent(FoundationComponent foundationComponent) {
      this.foundationComponent = Preconditions.checkNotNull(foundationComponent);
      return this;
    }
  }

  private static final class InsurantComponentImpl implements InsurantComponent {
    private Provider<HukFoundation> getHukFoundationProvider;

    /**
     * Wrapped in DoubleCheck: the first get() calls the module, and every later call returns that
     * same ApiService.
     */
    private Provider<ApiService> provideServiceProvider;

    /**
     * Also wrapped in DoubleCheck, so every repository this component builds shares one
     * ItemCacheDataProvider instance.
     */
    private Provider<ItemCacheDataProvider<Insurants>> provideCacheProvider;

    private final FoundationComponent foundationComponent;

    private final ApplicationDelegate applicationDelegate;

    private final InsurantComponentImpl insurantComponentImpl = this;

    private InsurantComponentImpl(InsurantModule insurantModule,
        FoundationComponent foundationComponentParam,
        Application applicationParam, ApplicationDelegate applicationDelegateParam) {

      this.foundationComponent = foundationComponentParam;
      this.applicationDelegate = applicationDelegateParam;
      initialize(insurantModule, foundationComponentParam, applicationParam, applicationDelegateParam);

    }

    private void initialize(final InsurantModule insurantModule,
        final FoundationComponent foundationComponentParam,
        final Application applicationParam, final ApplicationDelegate applicationDelegateParam) {
      // Assigned first because the ApiService factory on the next line captures this provider;
      // nothing is fetched from the FoundationComponent until an ApiService is first requested.
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponentParam);
      this.provideServiceProvider = DoubleCheck.provider(InsurantModule_ProvideServiceFactory.create(insurantModule, getHukFoundationProvider));
      this.provideCacheProvider = DoubleCheck.provider(InsurantModule_ProvideCacheProviderFactory.create(insurantModule));
    }

    @Override
    public void inject(InsurantInitialsRetrieveCommand command) {
      injectInsurantInitialsRetrieveCommand(command);
    }

    private InsurantInitialsRetrieveCommand injectInsurantInitialsRetrieveCommand(InsurantInitialsRetrieveCommand instance) {
      // Each injection builds a separate InsurantRepository, so two commands injected from one
      // component do not share a repository but do share its cache and ApiService.
      InsurantInitialsRetrieveCommand_MembersInjector.injectRepository(instance, insurantRepository());
      return instance;
    }

    @Override
    public void inject(InsurantResetCommand command) {
      injectInsurantResetCommand(command);
    }

    private InsurantResetCommand injectInsurantResetCommand(InsurantResetCommand instance) {
      InsurantResetCommand_MembersInjector.injectRepository(instance, insurantRepository());
      return instance;
    }

    @Override
    public void inject(SelectedInsurantRetrieveCommand command) {
      injectSelectedInsurantRetrieveCommand(command);
    }

    private SelectedInsurantRetrieveCommand injectSelectedInsurantRetrieveCommand(SelectedInsurantRetrieveCommand instance) {
      SelectedInsurantRetrieveCommand_MembersInjector.injectRepository(instance, insurantRepository());
      return instance;
    }

    @Override
    public void inject(InsurantViewModel viewModel) {
      injectInsurantViewModel(viewModel);
    }

    private InsurantViewModel injectInsurantViewModel(InsurantViewModel instance) {
      InsurantViewModel_MembersInjector.injectRepository(instance, insurantRepository());
      // The view model also receives the delegate passed to the builder, which is the same
      // instance for every view model this component injects.
      InsurantViewModel_MembersInjector.injectApplicationDelegate(instance, applicationDelegate);
      return instance;
    }

    private InsurantRepository insurantRepository() {
      // The first provideCacheProvider.get() creates the cache; later calls, from any inject
      // method, return the same one.
      return new InsurantRepository(networkDataProvider(), sharedPreferencesDataProvider(), provideCacheProvider.get());
    }

    private NetworkDataProvider networkDataProvider() {
      // getApiRequestManager() is queried on every call, and a null result throws
      // NullPointerException here; the ApiService comes from the component-wide single instance.
      return new NetworkDataProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getApiRequestManager()), provideServiceProvider.get());
    }

    private SharedPreferencesDataProvider sharedPreferencesDataProvider() {
      // HukFoundation is read straight from the FoundationComponent rather than through
      // getHukFoundationProvider, with the same null check.
      return new SharedPreferencesDataProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation()));
    }

    /**
     * Adapts the FoundationComponent getter to a Provider so the ApiService factory can request
     * HukFoundation lazily; each get() asks the FoundationComponent again and throws
     * NullPointerException on null.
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
