/*
 * Assembles the submission transmission graph from five caller-supplied parts: an Application, an
 * ApplicationDelegate and the foundation, datastore and gallero components. build checks each one,
 * creates a new SubmissionTransmissionModule and hands everything to the component, whose
 * constructor wires a chain of providers once. Calling inject on a SubmissionTransmissionService
 * sets its repository and delegate. The ApiService and SubmissionTransmissionRepository sit behind
 * DoubleCheck, so each component instance creates at most one of each, lazily on first use, and
 * every service injected from that component shares them.
 */
package de.torrotia.myhealth.submission.transmission.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.foundation.modules.network.ApiRequestManager;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.submission.datastore.common.di.SubmissionDatastoreComponent;
import de.torrotia.myhealth.submission.datastore.presentation.SubmissionDatastoreManager;
import de.torrotia.myhealth.submission.gallero.common.di.SubmissionGalleroComponent;
import de.torrotia.myhealth.submission.transmission.data.endpoint.ApiService;
import de.torrotia.myhealth.submission.transmission.data.provider.PageCodeInformationProvider;
import de.torrotia.myhealth.submission.transmission.data.provider.PageCodeInformationProvider_Factory;
import de.torrotia.myhealth.submission.transmission.data.provider.TransmissionNetworkDataProvider;
import de.torrotia.myhealth.submission.transmission.data.provider.TransmissionNetworkDataProvider_Factory;
import de.torrotia.myhealth.submission.transmission.data.repository.SubmissionTransmissionRepository;
import de.torrotia.myhealth.submission.transmission.data.repository.SubmissionTransmissionRepository_Factory;
import de.torrotia.myhealth.submission.transmission.presentation.service.SubmissionTransmissionService;
import de.torrotia.myhealth.submission.transmission.presentation.service.SubmissionTransmissionService_MembersInjector;

import io.gallero.sdk.barcode.GalleroBarcodeDetector;

@DaggerGenerated
public final class DaggerSubmissionTransmissionComponent {
  private DaggerSubmissionTransmissionComponent() {
  }

  /**
   * Returns an empty builder; all five setters must be called before build, in any order.
   */
  public static SubmissionTransmissionComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SubmissionTransmissionComponent.Builder {
    private FoundationComponent foundationComponent;

    private SubmissionDatastoreComponent submissionDatastoreComponent;

    private SubmissionGalleroComponent submissionGalleroComponent;

    private Application application;

    private ApplicationDelegate applicationDelegate;

    @Override
    public Builder application(Application application) {
      // Null is rejected at once with NullPointerException, as in the other four setters.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder applicationDelegate(ApplicationDelegate applicationDelegate) {
      this.applicationDelegate = Preconditions.checkNotNull(applicationDelegate);
      return this;
    }

    @Override
    public SubmissionTransmissionComponent build() {
      // Checked in this order. With several values missing, the IllegalStateException names the
      // application first, then the delegate, then the foundation, datastore and gallero
      // components.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationDelegate, ApplicationDelegate.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      Preconditions.checkBuilderRequirement(submissionDatastoreComponent, SubmissionDatastoreComponent.class);
      Preconditions.checkBuilderRequirement(submissionGalleroComponent, SubmissionGalleroComponent.class);
      // A fresh module is created on each build, so two components never share a module or its
      // cached ApiService.
      return new SubmissionTransmissionComponentImpl(new SubmissionTransmissionModule(), foundationComponent, submissionDatastoreComponent, submissionGalleroComponent, application, applicationDelegate);
    }

    @Override
    public Builder datastoreComponent(SubmissionDatastoreComponent component) {
      this.submissionDatastoreComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder foundationComponent(FoundationComponent component) {
      this.foundationComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder galleroComponent(SubmissionGalleroComponent component) {
      this.submissionGalleroComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  private static final class SubmissionTransmissionComponentImpl implements SubmissionTransmissionComponent {
    /**
     * These providers are assigned in initialize and not changed afterwards; they are not final
     * because the assignment happens outside the constructor.
     */
    private Provider<SubmissionDatastoreManager> getSubmissionDatastoreManagerProvider;

    private Provider<ApiRequestManager> getApiRequestManagerProvider;

    private Provider<HukFoundation> getHukFoundationProvider;

    private Provider<ApiService> provideApiServiceProvider;

    /**
     * Unscoped: each get builds a new TransmissionNetworkDataProvider, though here only the cached
     * repository asks for one.
     */
    private Provider<TransmissionNetworkDataProvider> transmissionNetworkDataProvider;

    private Provider<GalleroBarcodeDetector> getGalleroBarcodeDetectorProvider;

    private Provider<PageCodeInformationProvider> pageCodeInformationProvider;

    private Provider<ApplicationDelegate> applicationDelegateProvider;

    private Provider<SubmissionTransmissionRepository> submissionTransmissionRepositoryProvider;

    /**
     * Kept as a plain field so injection can pass the delegate without going through
     * applicationDelegateProvider.
     */
    private final ApplicationDelegate applicationDelegate;

    private final SubmissionTransmissionComponentImpl submissionTransmissionComponentImpl = this;

    private SubmissionTransmissionComponentImpl(SubmissionTransmissionModule submissionTransmissionModuleParam,
        FoundationComponent foundationComponentParam,
        SubmissionDatastoreComponent submissionDatastoreComponentParam,
        SubmissionGalleroComponent submissionGalleroComponentParam,
        Application applicationParam, ApplicationDelegate applicationDelegateParam) {
      this.applicationDelegate = applicationDelegateParam;
      // Runs after applicationDelegate is set; initialize must finish before any inject call,
      // because every provider field is null until then.
      initialize(submissionTransmissionModuleParam, foundationComponentParam, submissionDatastoreComponentParam, submissionGalleroComponentParam, applicationParam, applicationDelegateParam);
    }

    private void initialize(final SubmissionTransmissionModule submissionTransmissionModuleParam,
        final FoundationComponent foundationComponentParam,
        final SubmissionDatastoreComponent submissionDatastoreComponentParam,
        final SubmissionGalleroComponent submissionGalleroComponentParam,
        final Application applicationParam, final ApplicationDelegate applicationDelegateParam) {
      // Adapters around the parent components; each get asks the parent again, so the parent
      // decides the lifetime of these objects.
      this.getSubmissionDatastoreManagerProvider = new GetSubmissionDatastoreManagerProvider(submissionDatastoreComponentParam);
      this.getApiRequestManagerProvider = new GetApiRequestManagerProvider(foundationComponentParam);
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponentParam);
      // DoubleCheck keeps the first ApiService built from the module and HukFoundation and returns
      // it on later calls from any thread.
      this.provideApiServiceProvider = DoubleCheck.provider(SubmissionTransmissionModule_ProvideApiServiceFactory.create(submissionTransmissionModuleParam, getHukFoundationProvider));
      // Order matters: each factory captures provider fields that are already assigned, so moving
      // a line above its inputs would pass null and fail at the first get.
      this.transmissionNetworkDataProvider = TransmissionNetworkDataProvider_Factory.create(getApiRequestManagerProvider, provideApiServiceProvider);
      this.getGalleroBarcodeDetectorProvider = new GetGalleroBarcodeDetectorProvider(submissionGalleroComponentParam);
      this.pageCodeInformationProvider = PageCodeInformationProvider_Factory.create(getGalleroBarcodeDetectorProvider);
      // Wraps the known delegate so it can feed the repository factory, which expects a Provider.
      this.applicationDelegateProvider = InstanceFactory.create(applicationDelegateParam);
      // Cached with DoubleCheck, so the network-data and page-code providers beneath it are built
      // only when the repository is first requested, and only once per component here.
      this.submissionTransmissionRepositoryProvider = DoubleCheck.provider(SubmissionTransmissionRepository_Factory.create(getSubmissionDatastoreManagerProvider, transmissionNetworkDataProvider, applicationDelegateProvider, pageCodeInformationProvider));
    }

    private SubmissionTransmissionService injectSubmissionTransmissionService(
        SubmissionTransmissionService instance) {
      // Each call returns the same cached repository, so all services injected from this component
      // share it. The first call triggers its construction and throws if a parent component
      // returns null.
      SubmissionTransmissionService_MembersInjector.injectRepository(instance, submissionTransmissionRepositoryProvider.get());
      // Uses the field directly, giving every service the exact delegate passed to the builder.
      SubmissionTransmissionService_MembersInjector.injectApplicationDelegate(instance, applicationDelegate);
      return instance;
    }

    @Override
    public void inject(SubmissionTransmissionService submissionTransmissionService) {
      injectSubmissionTransmissionService(submissionTransmissionService);
    }

    /**
     * Bridges the datastore component's manager into a Provider for the repository factory.
     */
    private static final class GetSubmissionDatastoreManagerProvider implements Provider<SubmissionDatastoreManager> {
      private final SubmissionDatastoreComponent submissionDatastoreComponent;

      GetSubmissionDatastoreManagerProvider(
          SubmissionDatastoreComponent submissionDatastoreComponent) {
        this.submissionDatastoreComponent = submissionDatastoreComponent;
      }

      @Override
      public SubmissionDatastoreManager get() {
        // checkNotNullFromComponent throws NullPointerException when the datastore component
        // returns null.
        return Preconditions.checkNotNullFromComponent(submissionDatastoreComponent.getSubmissionDatastoreManager());
      }
    }

    /**
     * Feeds the foundation component's ApiRequestManager to
     * TransmissionNetworkDataProvider_Factory.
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
     * Supplies HukFoundation to the ApiService factory. In practice it is read once, because the
     * DoubleCheck wrapper calls that factory only when it first builds the ApiService.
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

    /**
     * Supplies the barcode detector to PageCodeInformationProvider_Factory, with the same null
     * check as the other adapters.
     */
    private static final class GetGalleroBarcodeDetectorProvider implements Provider<GalleroBarcodeDetector> {
      private final SubmissionGalleroComponent submissionGalleroComponent;

      GetGalleroBarcodeDetectorProvider(
          SubmissionGalleroComponent submissionGalleroComponent) {
        this.submissionGalleroComponent = submissionGalleroComponent;
      }

      @Override
      public GalleroBarcodeDetector get() {
        return Preconditions.checkNotNullFromComponent(submissionGalleroComponent.getGalleroBarcodeDetector());
      }
    }
  }
}
