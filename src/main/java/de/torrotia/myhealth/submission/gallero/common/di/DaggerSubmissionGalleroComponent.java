/*
 * Wires the GalleroSDK, DocumentApi and GalleroBarcodeDetector for the submission feature. The
 * builder collects the inputs, and build() passes them with a new module to the component
 * implementation, which sets up its providers once, in its constructor. The SDK provider reads the
 * Application, and the document-storage provider reads the SDK provider. Both are wrapped in
 * DoubleCheck, so each object is made lazily on its first get() and then reused for that
 * component, while the barcode detector goes back to the module on every call.
 */
package de.torrotia.myhealth.submission.gallero.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.myhealth.foundation.common.di.FoundationComponent;

import io.gallero.sdk.GalleroSDK;
import io.gallero.sdk.barcode.GalleroBarcodeDetector;
import io.gallero.sdk.docprocessing.DocumentApi;

/**
 * Builds SubmissionGalleroComponent. An Application and a FoundationComponent must both be
 * supplied before build() succeeds.
 */
@DaggerGenerated
public final class DaggerSubmissionGalleroComponent {
  private DaggerSubmissionGalleroComponent() {
  }

  /**
   * Each call returns a new builder with its own state.
   */
  public static SubmissionGalleroComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SubmissionGalleroComponent.Builder {
    private Application application;

    private FoundationComponent foundationComponent;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException here, at the setter, rather than later at
      // build(); a second call replaces the earlier value.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder foundationComponent(FoundationComponent foundationComponent) {
      this.foundationComponent = Preconditions.checkNotNull(foundationComponent);
      return this;
    }

    @Override
    public SubmissionGalleroComponent build() {
      // Setters may run in any order, but if either was never called this throws
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      // Each build creates its own SubmissionGalleroModule, so two built components never share a
      // module instance.
      return new SubmissionGalleroComponentImpl(new SubmissionGalleroModule(), foundationComponent, application);
    }
  }

  private static final class SubmissionGalleroComponentImpl implements SubmissionGalleroComponent {
    private final SubmissionGalleroModule submissionGalleroModule;

    private final SubmissionGalleroComponentImpl submissionGalleroComponentImpl = this;

    private Provider<Application> applicationProvider;

    private Provider<GalleroSDK> provideGalleroSDKProvider;

    private Provider<DocumentApi> provideGalleroDocumentStorageProvider;

    private SubmissionGalleroComponentImpl(SubmissionGalleroModule submissionGalleroModuleParam,
        FoundationComponent foundationComponentParam, Application applicationParam) {
      this.submissionGalleroModule = submissionGalleroModuleParam;
      initialize(submissionGalleroModuleParam, foundationComponentParam, applicationParam);
    }

    private void initialize(final SubmissionGalleroModule submissionGalleroModuleParam,
        final FoundationComponent foundationComponentParam, final Application applicationParam) {
      // InstanceFactory hands back this same Application on every get().
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Order matters: the document storage binding is created from provideGalleroSDKProvider, so
      // the SDK provider must be assigned first.
      this.provideGalleroSDKProvider = DoubleCheck.provider(SubmissionGalleroModule_ProvideGalleroSDKFactory.create(submissionGalleroModuleParam, applicationProvider));
      // DoubleCheck locks around the first get(), so concurrent first callers still end up with a
      // single instance.
      this.provideGalleroDocumentStorageProvider = DoubleCheck.provider(SubmissionGalleroModule_ProvideGalleroDocumentStorageFactory.create(submissionGalleroModuleParam, provideGalleroSDKProvider));
    }

    @Override
    public GalleroSDK getGalleroSDK() {
      return provideGalleroSDKProvider.get();
    }

    @Override
    public DocumentApi getGalleroDocumentStorage() {
      // A first call here also creates the SDK if nothing has asked for it yet, because the
      // storage factory pulls it from provideGalleroSDKProvider.
      return provideGalleroDocumentStorageProvider.get();
    }

    @Override
    public GalleroBarcodeDetector getGalleroBarcodeDetector() {
      // Only the SDK is cached, so whether callers share one detector is up to the module method.
      return SubmissionGalleroModule_ProvideGalleroBarcodeDetectorFactory.provideGalleroBarcodeDetector(submissionGalleroModule, provideGalleroSDKProvider.get());
    }
  }
}
