/*
 * Builds the contract object graph from an Application, application information and a
 * FoundationComponent. The builder collects the three inputs, build checks that each was set and
 * creates the component with a new ContractModule. The component creates the ApiService and the
 * Contract list cache once each and reuses them, while NetworkDataProvider and ContractRepository
 * are created anew for every inject call. The three inject methods set the repository field of the
 * two commands and the view model.
 */
package de.torrotia.myhealth.contract.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.contract.data.endpoint.ApiService;
import de.torrotia.myhealth.contract.data.model.Contract;
import de.torrotia.myhealth.contract.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.contract.data.repository.ContractRepository;
import de.torrotia.myhealth.contract.presentation.command.ContractsCacheCommand;
import de.torrotia.myhealth.contract.presentation.command.ContractsCacheCommand_MembersInjector;
import de.torrotia.myhealth.contract.presentation.command.ContractsRetrieveCommand;
import de.torrotia.myhealth.contract.presentation.command.ContractsRetrieveCommand_MembersInjector;
import de.torrotia.myhealth.contract.presentation.viewmodel.ContractViewModel;
import de.torrotia.myhealth.contract.presentation.viewmodel.ContractViewModel_MembersInjector;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.data.provider.ListCacheDataProvider;
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity;

@DaggerGenerated
public final class DaggerContractComponent {
  private DaggerContractComponent() {
  }

  /**
   * The only way to obtain a ContractComponent from this class, since its constructor is private
   * and the builder type is hidden behind the interface.
   */
  public static ContractComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ContractComponent.Builder {
    private Application application;

    private ApplicationInformationEntity applicationInformation;

    private FoundationComponent foundationComponent;

    @Override
    public Builder application(Application application) {
      // Null is rejected at the moment a setter is called, so build can only find a field unset,
      // never set to null.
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
    public ContractComponent build() {
      // Each check throws IllegalStateException naming the class of an input whose setter was
      // never called, so all three setters must run before build.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationInformation, ApplicationInformationEntity.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      // A fresh ContractModule is created per build, so two components built from separate
      // builders never share module instances or their cached providers.
      return new ContractComponentImpl(new ContractModule(), foundationComponent, application, applicationInformation);
    }
  }

  private static final class ContractComponentImpl implements ContractComponent {
    private final ContractComponentImpl contractComponentImpl = this;

    /**
     * These provider fields stay null until initialize runs in the constructor; the repository
     * methods read them and so depend on that order.
     */
    private Provider<HukFoundation> getHukFoundationProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<ListCacheDataProvider<Contract>> provideCacheDataProvider;

    private final Application application;

    private final FoundationComponent foundationComponent;

    private ContractComponentImpl(ContractModule contractModule,
        FoundationComponent foundationComponent, Application applicationParam,
        ApplicationInformationEntity applicationInformationParam) {
      this.application = applicationParam;
      this.foundationComponent = foundationComponent;
      // initialize must finish inside the constructor, before any inject call, because
      // contractRepository reads the providers it assigns.
      initialize(contractModule, foundationComponent, applicationParam, applicationInformationParam);
    }

    private NetworkDataProvider networkDataProvider() {
      // A new NetworkDataProvider is made on every call, combining the foundation component's
      // request manager, which must be non-null or checkNotNullFromComponent throws, with the
      // single shared ApiService.
      return new NetworkDataProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getApiRequestManager()), provideApiServiceProvider.get());
    }

    private ContractRepository contractRepository() {
      // Each call builds a separate repository; for example, injecting the cache command, the
      // retrieve command and the view model gives three different ContractRepository objects that
      // still share one ApiService and one list cache.
      return new ContractRepository(application, networkDataProvider(), provideCacheDataProvider.get());
    }

    private void initialize(final ContractModule contractModule,
        final FoundationComponent foundationComponent, final Application applicationParam,
        final ApplicationInformationEntity applicationInformationParam) {
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponent);
      // DoubleCheck memoizes the factory so the module runs at most once per component and later
      // gets return the same instance; getHukFoundationProvider is assigned first because this
      // factory captures it.
      this.provideApiServiceProvider = DoubleCheck.provider(ContractModule_ProvideApiServiceFactory.create(contractModule, getHukFoundationProvider));
      // The list cache is memoized the same way, which is what lets every repository from this
      // component read and write one shared cache.
      this.provideCacheDataProvider = DoubleCheck.provider(ContractModule_ProvideCacheDataProviderFactory.create(contractModule));
    }

    @Override
    public void inject(ContractsCacheCommand command) {
      injectContractsCacheCommand(command);
    }

    @Override
    public void inject(ContractsRetrieveCommand command) {
      injectContractsRetrieveCommand(command);
    }

    @Override
    public void inject(ContractViewModel viewModel) {
      injectContractViewModel(viewModel);
    }

    private ContractViewModel injectContractViewModel(ContractViewModel instance) {
      // The view model receives a newly built repository on each inject, so injecting the same
      // instance twice replaces its repository with a different object.
      ContractViewModel_MembersInjector.injectRepository(instance, contractRepository());
      return instance;
    }

    private ContractsCacheCommand injectContractsCacheCommand(ContractsCacheCommand instance) {
      ContractsCacheCommand_MembersInjector.injectRepository(instance, contractRepository());
      return instance;
    }

    private ContractsRetrieveCommand injectContractsRetrieveCommand(ContractsRetrieveCommand instance) {
      ContractsRetrieveCommand_MembersInjector.injectRepository(instance, contractRepository());
      return instance;
    }

    /**
     * Adapts the foundation component's accessor to the Provider interface without caching, asking
     * the component again on every get; since its only consumer is memoized, that happens once per
     * component.
     */
    private static final class GetHukFoundationProvider implements Provider<HukFoundation> {
      private final FoundationComponent foundationComponent;

      GetHukFoundationProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public HukFoundation get() {
        // A null foundation object from the foundation component raises a NullPointerException
        // here rather than reaching the ApiService factory.
        return Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation());
      }
    }
  }
}
