/*
 * Assembles the bill management object graph from five caller-supplied inputs and uses it to fill
 * fields on view models. The Builder gathers the Application, ApplicationDelegate and the
 * foundation, datastore and gallero components, and build refuses to proceed until all five are
 * set. BillManagementComponentImpl then creates two once-per-component providers in initialize,
 * one for the API service and one for the memory cache. It builds repositories and network
 * providers fresh inside each inject call, so view models injected by one component get separate
 * repositories that share the same cached service and cache.
 */
package de.torrotia.commons.billmanagement.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.commons.billmanagement.data.endpoint.BillConsentApiService;
import de.torrotia.commons.billmanagement.data.provider.BillConsentNetworkProvider;
import de.torrotia.commons.billmanagement.data.provider.DisclosureSharedPreferencesProvider;
import de.torrotia.commons.billmanagement.data.provider.MemoryCacheBillSubmissionProvider;
import de.torrotia.commons.billmanagement.data.provider.MemoryCacheLegalProvider;
import de.torrotia.commons.billmanagement.data.repository.BillFlowRepository;
import de.torrotia.commons.billmanagement.data.repository.BillSubmissionRepository;
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillAcquisitionFlowViewModel;
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillAcquisitionFlowViewModel_MembersInjector;
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillConsentViewModel;
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillConsentViewModel_MembersInjector;
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillDocumentViewModel;
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillDocumentViewModel_MembersInjector;
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel;
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel_MembersInjector;
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillViewModel;
import de.torrotia.commons.billmanagement.presentation.viewmodel.SubmissionListViewModel;
import de.torrotia.commons.billmanagement.presentation.viewmodel.SubmissionListViewModel_MembersInjector;
import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.submission.datastore.common.di.SubmissionDatastoreComponent;
import de.torrotia.myhealth.submission.gallero.common.di.SubmissionGalleroComponent;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerBillManagementComponent {
  // Private, so builder() is the only way to obtain a component.
  private DaggerBillManagementComponent() {
  }

  // Returns a new, empty Builder on each call, so separate setups never share inputs.
  public static BillManagementComponent.Builder builder() {
    return new Builder();
  }

  // Holds each required input until build. The setters can be called in any order, and a later
  // call replaces an earlier value.
  private static final class Builder implements BillManagementComponent.Builder {
    private FoundationComponent foundationComponent;

    private Application application;

    private ApplicationDelegate applicationDelegate;

    private SubmissionDatastoreComponent submissionDatastoreComponent;

    private SubmissionGalleroComponent submissionGalleroComponent;

    @Override
    public Builder foundationComponent(FoundationComponent foundationComponent) {
      // Null is rejected right away, so a bad argument fails at the setter rather than later
      // during build.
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
    public Builder datastoreComponent(SubmissionDatastoreComponent submissionDatastoreComponent) {
      this.submissionDatastoreComponent = Preconditions.checkNotNull(submissionDatastoreComponent);
      return this;
    }

    @Override
    public Builder galleroComponent(SubmissionGalleroComponent submissionGalleroComponent) {
      this.submissionGalleroComponent = Preconditions.checkNotNull(submissionGalleroComponent);
      return this;
    }

    @Override
    public BillManagementComponent build() {
      // Each check throws, naming the missing type, if its setter was never called. All five
      // inputs are mandatory.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationDelegate, ApplicationDelegate.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      Preconditions.checkBuilderRequirement(submissionDatastoreComponent, SubmissionDatastoreComponent.class);
      Preconditions.checkBuilderRequirement(submissionGalleroComponent, SubmissionGalleroComponent.class);
      // A new BillManagementModule is created on each build, so each component has its own module
      // and, through initialize, its own cached instances.
      return new BillManagementComponentImpl(new BillManagementModule(), foundationComponent, submissionDatastoreComponent, submissionGalleroComponent, application, applicationDelegate);
    }
  }

  // Keeps only the inputs that the on-demand factory methods read, plus the providers set up in
  // initialize.
  private static final class BillManagementComponentImpl implements BillManagementComponent {
    private final BillManagementComponentImpl billManagementComponentImpl = this;

    private final SubmissionDatastoreComponent submissionDatastoreComponent;

    private final Application application;

    private final FoundationComponent foundationComponent;

    /**
     * Wrapped in DoubleCheck, so the API service is created at most once per component and reused
     * by every BillConsentNetworkProvider.
     */
    private Provider<BillConsentApiService> provideBillSubmissionApiServiceProvider;

    /**
     * An unscoped adapter over the foundation component that asks it again on every get. Its only
     * use is feeding the API service factory.
     */
    private Provider<HukFoundation> getHukFoundationProvider;

    /**
     * Also wrapped in DoubleCheck, so every BillSubmissionRepository this component builds
     * receives the same memory cache instance.
     */
    private Provider<MemoryCacheBillSubmissionProvider> provideMemoryCacheBillSubmissionProvider;

    private BillManagementComponentImpl(BillManagementModule billManagementModuleParam,
        FoundationComponent foundationComponentParam,
        SubmissionDatastoreComponent submissionDatastoreComponentParam,
        SubmissionGalleroComponent submissionGalleroComponentParam,
        Application applicationParam, ApplicationDelegate applicationDelegateParam) {
      this.submissionDatastoreComponent = submissionDatastoreComponentParam;
      this.application = applicationParam;
      this.foundationComponent = foundationComponentParam;
      // Runs after the fields above are set. The factory methods below read the providers, so none
      // of them may be called before initialize finishes.
      initialize(billManagementModuleParam, foundationComponentParam, submissionDatastoreComponentParam, submissionGalleroComponentParam, applicationParam, applicationDelegateParam);

    }

    private BillConsentNetworkProvider billConsentNetworkProvider(
        ) {
      // Builds a new network provider on each call. The API request manager is read from the
      // foundation component and null-checked, while the API service comes from the cached
      // provider.
      return new BillConsentNetworkProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getApiRequestManager()), provideBillSubmissionApiServiceProvider.get());
    }

    private BillFlowRepository billFlowRepository() {
      // Each flow repository gets its own disclosure preferences provider, built from the
      // foundation's HukFoundation.
      return new BillFlowRepository(disclosureSharedPreferencesProvider());
    }

    private BillSubmissionRepository billSubmissionRepository() {
      // Assembles a new repository per call from the datastore manager, the application, the
      // shared memory cache, a new MemoryCacheLegalProvider and a new network provider. For
      // example, two view models injected in turn get two repositories that share one cache and
      // one API service.
      return new BillSubmissionRepository(Preconditions.checkNotNullFromComponent(submissionDatastoreComponent.getSubmissionDatastoreManager()), application, provideMemoryCacheBillSubmissionProvider.get(), new MemoryCacheLegalProvider(), billConsentNetworkProvider());
    }

    private DisclosureSharedPreferencesProvider disclosureSharedPreferencesProvider(
        ) {
      // checkNotNullFromComponent throws if the foundation component returns null for
      // HukFoundation.
      return new DisclosureSharedPreferencesProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BillManagementModule billManagementModuleParam,
        final FoundationComponent foundationComponentParam,
        final SubmissionDatastoreComponent submissionDatastoreComponentParam,
        final SubmissionGalleroComponent submissionGalleroComponentParam,
        final Application applicationParam, final ApplicationDelegate applicationDelegateParam) {
      // The order of the last two lines matters: getHukFoundationProvider must be assigned before
      // it is passed to the API service factory, or that factory would capture null. The memory
      // cache provider has no dependencies, so its position is free.
      this.provideMemoryCacheBillSubmissionProvider = DoubleCheck.provider(BillManagementModule_ProvideMemoryCacheBillSubmissionProviderFactory.create(billManagementModuleParam));
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponentParam);
      this.provideBillSubmissionApiServiceProvider = DoubleCheck.provider(BillManagementModule_ProvideBillSubmissionApiServiceFactory.create(billManagementModuleParam, getHukFoundationProvider));
    }

    // BillViewModel has no injected members.
    @Override
    public void inject(BillViewModel viewModel) {
    }

    @Override
    public void inject(BillConsentViewModel viewModel) {
      // Sets only the bill submission repository, built fresh for this call.
      injectBillConsentViewModel(viewModel);
    }

    @Override
    public void inject(BillAcquisitionFlowViewModel viewModel) {
      injectBillAcquisitionFlowViewModel(viewModel);
    }

    @Override
    public void inject(BillDocumentViewModel viewModel) {
      injectBillDocumentViewModel(viewModel);
    }

    @Override
    public void inject(BillSubmissionOverviewViewModel viewModel) {
      injectBillSubmissionOverviewViewModel(viewModel);
    }

    @Override
    public void inject(SubmissionListViewModel viewModel) {
      injectSubmissionListViewModel(viewModel);
    }

    /**
     * Calls the static setter on the view model's injector class directly, passing in a value
     * built here.
     */
    private BillConsentViewModel injectBillConsentViewModel(BillConsentViewModel instance) {
      BillConsentViewModel_MembersInjector.injectBillSubmissionRepository(instance, billSubmissionRepository());
      return instance;
    }

    private BillAcquisitionFlowViewModel injectBillAcquisitionFlowViewModel(
        BillAcquisitionFlowViewModel instance) {
      BillAcquisitionFlowViewModel_MembersInjector.injectApplication(instance, application);
      BillAcquisitionFlowViewModel_MembersInjector.injectBillFlowRepository(instance, billFlowRepository());
      return instance;
    }

    private BillDocumentViewModel injectBillDocumentViewModel(BillDocumentViewModel instance) {
      // The datastore manager is fetched from the datastore component on each injection and must
      // not be null.
      BillDocumentViewModel_MembersInjector.injectDatastoreManager(instance, Preconditions.checkNotNullFromComponent(submissionDatastoreComponent.getSubmissionDatastoreManager()));
      return instance;
    }

    private BillSubmissionOverviewViewModel injectBillSubmissionOverviewViewModel(
        BillSubmissionOverviewViewModel instance) {
      // The repository is built first and itself reads the datastore manager, so this injection
      // asks the datastore component twice.
      BillSubmissionOverviewViewModel_MembersInjector.injectBillSubmissionRepository(instance, billSubmissionRepository());
      BillSubmissionOverviewViewModel_MembersInjector.injectDatastoreManager(instance, Preconditions.checkNotNullFromComponent(submissionDatastoreComponent.getSubmissionDatastoreManager()));
      return instance;
    }

    private SubmissionListViewModel injectSubmissionListViewModel(SubmissionListViewModel instance) {
      // Receives the stored Application and the datastore manager. No repository is built for this
      // view model.
      SubmissionListViewModel_MembersInjector.injectApplication(instance, application);
      SubmissionListViewModel_MembersInjector.injectDatastoreManager(instance, Preconditions.checkNotNullFromComponent(submissionDatastoreComponent.getSubmissionDatastoreManager()));
      return instance;
    }

    /**
     * Adapts FoundationComponent.getHukFoundation to the Provider interface so the API service
     * factory can take it as a dependency. It caches nothing, so each get asks the component
     * again.
     */
    private static final class GetHukFoundationProvider implements Provider<HukFoundation> {
      private final FoundationComponent foundationComponent;

      GetHukFoundationProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public HukFoundation get() {
        // Throws if the foundation component returns null.
        return Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation());
      }
    }
  }
}
