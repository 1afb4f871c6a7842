/*
 * Turns the module's SDK method into a Factory whose get() reads the Application from its provider
 * and returns the module's GalleroSDK for it. The component wraps it in DoubleCheck and passes the
 * result to both the document-storage and the barcode-detector bindings, so one SDK serves both
 * within a component.
 */
package de.torrotia.myhealth.submission.gallero.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.GalleroSDK;

import javax.inject.Provider;

/**
 * Factory for GalleroSDK built from the Application. The document storage and barcode detector
 * bindings both depend on it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmissionGalleroModule_ProvideGalleroSDKFactory implements Factory<GalleroSDK> {
  private final SubmissionGalleroModule module;

  private final Provider<Application> applicationProvider;

  public SubmissionGalleroModule_ProvideGalleroSDKFactory(SubmissionGalleroModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GalleroSDK get() {
    // In the component this provider is an InstanceFactory, so each call passes the same
    // Application.
    return provideGalleroSDK(module, applicationProvider.get());
  }

  public static SubmissionGalleroModule_ProvideGalleroSDKFactory create(
      SubmissionGalleroModule module, Provider<Application> applicationProvider) {
    return new SubmissionGalleroModule_ProvideGalleroSDKFactory(module, applicationProvider);
  }

  /**
   * A null from the module method makes this throw NullPointerException.
   */
  public static GalleroSDK provideGalleroSDK(SubmissionGalleroModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideGalleroSDK(application));
  }
}
