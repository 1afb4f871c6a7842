/*
 * Assembles the object graph for the submission imaging feature from four required inputs: the
 * Application, an ApplicationDelegate, a FoundationComponent and a SubmissionGalleroComponent.
 * Callers get a Builder from builder(), set all four inputs and call build(), which rejects any
 * missing one before the component is created. Through its inject() overloads, the component then
 * fills fields of commands, a result contract and view models. Each call builds a new
 * ImageRepository with new storage providers, while one lazily created
 * GalleroConfigurationProvider is shared per component. The foundation and document storage
 * objects are fetched from the parent components each time they are injected.
 */
package de.torrotia.myhealth.submission.imaging.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.submission.imaging.data.provider.DeviceMetaInformationProvider;
import de.torrotia.myhealth.submission.imaging.data.provider.ExternalStorageDataProvider;
import de.torrotia.myhealth.submission.imaging.data.provider.LocalStorageDataProvider;
import de.torrotia.myhealth.submission.imaging.data.provider.GalleroStorageProvider;
import de.torrotia.myhealth.submission.imaging.data.repository.ImageRepository;
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingClearCommand;
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingClearCommand_MembersInjector;
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingConfigurationCommand;
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingDocumentImportCommand;
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingDocumentImportCommand_MembersInjector;
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingDummyCreateCommand;
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingDummyCreateCommand_MembersInjector;
import de.torrotia.myhealth.submission.imaging.presentation.contract.SubmissionImagingCameraResultContract;
import de.torrotia.myhealth.submission.imaging.presentation.contract.SubmissionImagingCameraResultContract_MembersInjector;
import de.torrotia.myhealth.submission.imaging.presentation.provider.GalleroConfigurationProvider;
import de.torrotia.myhealth.submission.imaging.presentation.provider.GalleroConfigurationProvider_Factory;
import de.torrotia.myhealth.submission.imaging.presentation.viewmodel.FileImportItemViewModel;
import de.torrotia.myhealth.submission.imaging.presentation.viewmodel.FileImportItemViewModel_MembersInjector;
import de.torrotia.myhealth.submission.imaging.presentation.viewmodel.FileImportViewModel;
import de.torrotia.myhealth.submission.imaging.presentation.viewmodel.FileImportViewModel_MembersInjector;
import de.torrotia.myhealth.submission.gallero.common.di.SubmissionGalleroComponent;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSubmissionImagingComponent {
  // Private, so the component can only be created through builder().
  private DaggerSubmissionImagingComponent() {
  }

  // Returns a new, empty builder on every call, so separate builds produce separate components,
  // each with its own gallero configuration.
  public static SubmissionImagingComponent.Builder builder() {
    return new Builder();
  }

  // Collects the four inputs. Each setter rejects null at once through checkNotNull and returns
  // this so calls can be chained, and calling the same setter again replaces the earlier value.
  private static final class Builder implements SubmissionImagingComponent.Builder {
    private Application application;

    private ApplicationDelegate applicationDelegate;

    private FoundationComponent foundationComponent;

    private SubmissionGalleroComponent submissionGalleroComponent;

    @Override
    public Builder application(Application app) {
      this.application = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public Builder applicationDelegate(ApplicationDelegate delegate) {
      this.applicationDelegate = Preconditions.checkNotNull(delegate);
      return this;
    }

    @Override
    public Builder foundationComponent(FoundationComponent foundationComponent) {
      this.foundationComponent = Preconditions.checkNotNull(foundationComponent);
      return this;
    }

    @Override
    public Builder galleroComponent(SubmissionGalleroComponent galleroComponent) {
      this.submissionGalleroComponent = Preconditions.checkNotNull(galleroComponent);
      return this;
    }

    @Override
    public SubmissionImagingComponent build() {
      // Throws IllegalStateException naming the first missing type, in the order checked here, if
      // any setter was skipped.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationDelegate, ApplicationDelegate.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      Preconditions.checkBuilderRequirement(submissionGalleroComponent, SubmissionGalleroComponent.class);
      // The constructor order differs from the setter order: foundation, gallero, application,
      // then delegate.
      return new SubmissionImagingComponentImpl(foundationComponent, submissionGalleroComponent, application, applicationDelegate);
    }
  }

  // Only the gallero configuration goes through a provider set up in initialize(). Repositories
  // and storage providers are built in helper methods on every injection.
  private static final class SubmissionImagingComponentImpl implements SubmissionImagingComponent {
    private final ApplicationDelegate applicationDelegate;

    private final Application application;

    private final SubmissionImagingComponentImpl submissionImagingComponentImpl = this;

    /**
     * Set in initialize() and handed to the gallero configuration factory; InstanceFactory always
     * returns this same application object.
     */
    private Provider<Application> applicationProvider;

    /**
     * Asks the foundation component on each get(), so no foundation is held by this component
     * itself.
     */
    private Provider<HukFoundation> getHukFoundationProvider;

    private final SubmissionGalleroComponent submissionGalleroComponent;

    private final FoundationComponent foundationComponent;

    /**
     * Read by both injection paths that need a gallero configuration, so within one component they
     * receive the same object.
     */
    private Provider<GalleroConfigurationProvider> galleroConfigurationProvider;

    /**
     * Stores the inputs and then calls initialize(), which must run before any inject() because
     * the configuration provider is null until then.
     */
    private SubmissionImagingComponentImpl(FoundationComponent foundationComponentParam,
        SubmissionGalleroComponent submissionGalleroComponentParam,
        Application applicationParam, ApplicationDelegate applicationDelegateParam) {
      this.application = applicationParam;
      this.foundationComponent = foundationComponentParam;
      this.applicationDelegate = applicationDelegateParam;
      this.submissionGalleroComponent = submissionGalleroComponentParam;
      initialize(foundationComponentParam, submissionGalleroComponentParam, applicationParam, applicationDelegateParam);

    }

    private DeviceMetaInformationProvider deviceMetaInformationProvider() {
      // Takes only the delegate, while both storage providers take the Application.
      return new DeviceMetaInformationProvider(applicationDelegate);
    }

    private ExternalStorageDataProvider externalStorageDataProvider() {
      return new ExternalStorageDataProvider(application);
    }

    /**
     * Throws NullPointerException if the foundation component returns null, because
     * checkNotNullFromComponent rejects null results.
     */
    private LocalStorageDataProvider localStorageDataProvider() {
      return new LocalStorageDataProvider(application, Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation()));
    }

    /**
     * Creates a new repository and four new providers on every call, so no two injected objects
     * share a repository or its storage providers.
     */
    private ImageRepository imageRepository() {
      return new ImageRepository(externalStorageDataProvider(), localStorageDataProvider(), deviceMetaInformationProvider(), new GalleroStorageProvider());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FoundationComponent foundationComponentParam,
        final SubmissionGalleroComponent submissionGalleroComponentParam,
        final Application applicationParam, final ApplicationDelegate applicationDelegateParam) {
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponentParam);
      // DoubleCheck defers building the configuration until the first get() and then returns that
      // cached object on every later call.
      this.galleroConfigurationProvider = DoubleCheck.provider(GalleroConfigurationProvider_Factory.create(applicationProvider, getHukFoundationProvider));
    }

    @Override
    public void inject(SubmissionImagingClearCommand command) {
      injectSubmissionImagingClearCommand(command);
    }

    /**
     * The command has no members to set, so this overload accepts it and leaves it unchanged.
     */
    @Override
    public void inject(SubmissionImagingConfigurationCommand command) {
    }

    @Override
    public void inject(SubmissionImagingDocumentImportCommand command) {
      injectSubmissionImagingDocumentImportCommand(command);
    }

    @Override
    public void inject(SubmissionImagingDummyCreateCommand command) {
      injectSubmissionImagingDummyCreateCommand(command);
    }

    /**
     * Only this target and FileImportViewModel receive the cached gallero configuration; the other
     * targets get objects built or fetched per call.
     */
    @Override
    public void inject(SubmissionImagingCameraResultContract galleRoResultContract) {
      injectSubmissionImagingCameraResultContract(galleRoResultContract);
    }

    @Override
    public void inject(FileImportItemViewModel fileImportItemViewModel) {
      injectFileImportItemViewModel(fileImportItemViewModel);
    }

    @Override
    public void inject(FileImportViewModel fileImportViewModel) {
      injectFileImportViewModel(fileImportViewModel);
    }

    /**
     * Each inject helper returns its argument, but the inject() overloads ignore the returned
     * value.
     */
    private SubmissionImagingClearCommand injectSubmissionImagingClearCommand(
        SubmissionImagingClearCommand instance) {
      SubmissionImagingClearCommand_MembersInjector.injectRepository(instance, imageRepository());
      return instance;
    }

    private SubmissionImagingDocumentImportCommand injectSubmissionImagingDocumentImportCommand(
        SubmissionImagingDocumentImportCommand instance) {
      SubmissionImagingDocumentImportCommand_MembersInjector.injectImageRepository(instance, imageRepository());
      return instance;
    }

    private SubmissionImagingDummyCreateCommand injectSubmissionImagingDummyCreateCommand(
        SubmissionImagingDummyCreateCommand instance) {
      SubmissionImagingDummyCreateCommand_MembersInjector.injectRepository(instance, imageRepository());
      return instance;
    }

    private SubmissionImagingCameraResultContract injectSubmissionImagingCameraResultContract(
        SubmissionImagingCameraResultContract instance) {
      SubmissionImagingCameraResultContract_MembersInjector.injectGalleroConfigurationProvider(instance, galleroConfigurationProvider.get());
      return instance;
    }

    private FileImportItemViewModel injectFileImportItemViewModel(
        FileImportItemViewModel instance) {
      // Fetches the foundation from the parent on every call; a null result throws
      // NullPointerException and the field is left unset.
      FileImportItemViewModel_MembersInjector.injectFoundation(instance, Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation()));
      return instance;
    }

    /**
     * Four members are set. The repository is new per call, foundation and document storage come
     * from the parent components, and the configuration comes from galleroConfigurationProvider.
     */
    private FileImportViewModel injectFileImportViewModel(FileImportViewModel instance) {
      FileImportViewModel_MembersInjector.injectRepository(instance, imageRepository());
      FileImportViewModel_MembersInjector.injectFoundation(instance, Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation()));
      // If the gallero component returns null, this throws after the repository and foundation are
      // already set, leaving the instance partly injected.
      FileImportViewModel_MembersInjector.injectDocumentApi(instance, Preconditions.checkNotNullFromComponent(submissionGalleroComponent.getGalleroDocumentStorage()));
      FileImportViewModel_MembersInjector.injectGalleroConfigurationProvider(instance, galleroConfigurationProvider.get());
      return instance;
    }

    /**
     * Adapts the parent's accessor into a Provider so the gallero configuration factory can accept
     * it; get() asks the parent on every call and caches nothing.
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
