/*
 * Wires the view models of the document camera flow. The Builder takes a DocumentModule and an
 * SDKUIComponent, defaults the ViewModelFactoryModule and DispatchersModule, and passes them to
 * DocumentCameraComponentImpl. Its initialize builds five view model providers on shared inputs:
 * the host view model, scanning flow and arguments bundle are cached per component, so every view
 * model built from one component receives the same instances of them. Contour detector, quality
 * analyzer, context and file IO are fetched from the parent component on each get(). inject()
 * hands a ViewModelInjector a factory backed by a five-entry map of those view model providers.
 */
package io.gallero.sdk.ui_v2.di.components;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.process.DocumentQualityAnalyzer;
import io.gallero.sdk.ui_v2.common.coroutines.IDispatchersProvider;
import io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector;
import io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector_MembersInjector;
import io.gallero.sdk.ui_v2.di.modules.DispatchersModule;
import io.gallero.sdk.ui_v2.di.modules.DispatchersModule_ProvideBarcodeCameraViewModelFactory;
import io.gallero.sdk.ui_v2.di.modules.DocumentModule;
import io.gallero.sdk.ui_v2.di.modules.DocumentModule_ProvideAcknowledgementViewModelFactory;
import io.gallero.sdk.ui_v2.di.modules.DocumentModule_ProvideArgumentsBundle$rtu_ui_v2_bundle_releaseFactory;
import io.gallero.sdk.ui_v2.di.modules.DocumentModule_ProvideBaseDocumentViewModel$rtu_ui_v2_bundle_releaseFactory;
import io.gallero.sdk.ui_v2.di.modules.DocumentModule_ProvideCroppingViewModelFactory;
import io.gallero.sdk.ui_v2.di.modules.DocumentModule_ProvideDocumentScanningCameraViewModelFactory;
import io.gallero.sdk.ui_v2.di.modules.DocumentModule_ProvideDocumentScanningFlow$rtu_ui_v2_bundle_releaseFactory;
import io.gallero.sdk.ui_v2.di.modules.DocumentModule_ProvideReorderViewModelFactory;
import io.gallero.sdk.ui_v2.di.modules.DocumentModule_ProvideReviewViewModelFactory;
import io.gallero.sdk.ui_v2.di.modules.ViewModelFactoryModule;
import io.gallero.sdk.ui_v2.di.modules.ViewModelFactoryModule_BindViewModelFactoryFactory;
import io.gallero.sdk.ui_v2.document.configuration.DocumentScanningFlow;
import io.gallero.sdk.ui_v2.document.screen.DocumentScannerHostViewModel;
import io.gallero.sdk.ui_v2.document.screen.acknowledgement.AcknowledgementViewModel;
import io.gallero.sdk.ui_v2.document.screen.camera.DocumentCameraViewModel;
import io.gallero.sdk.ui_v2.document.screen.crop.CroppingViewModel;
import io.gallero.sdk.ui_v2.document.screen.reorder.ReorderViewModel;
import io.gallero.sdk.ui_v2.document.screen.review.ReviewViewModel;

import java.util.Map;

/**
 * Never instantiated: the private constructor leaves builder() as the way in.
 */
@DaggerGenerated
public final class DaggerDocumentCameraComponent {
  private DaggerDocumentCameraComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only DocumentModule and SDKUIComponent have setters, so the two other modules are always the
   * defaults created in build().
   */
  public static final class Builder {
    private DocumentModule documentModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private DispatchersModule dispatchersModule;

    private SDKUIComponent sdkUiComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when the DocumentModule or SDKUIComponent was not set, checked
     * in that order. The defaulted modules are saved on the builder and reused by a second
     * build(), which still yields a separate component with its own caches.
     */
    public DocumentCameraComponent build() {
      Preconditions.checkBuilderRequirement(documentModule, DocumentModule.class);
      if (viewModelFactoryModule == null) {
        this.viewModelFactoryModule = new ViewModelFactoryModule();
      }
      if (dispatchersModule == null) {
        this.dispatchersModule = new DispatchersModule();
      }
      Preconditions.checkBuilderRequirement(sdkUiComponent, SDKUIComponent.class);
      return new DocumentCameraComponentImpl(documentModule, viewModelFactoryModule, dispatchersModule, sdkUiComponent);
    }

    /**
     * A null module fails here with NullPointerException; calling again replaces the earlier one.
     */
    public Builder setDocumentModule(DocumentModule module) {
      this.documentModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null check; the component is captured by the call-through providers in initialize.
     */
    public Builder setSdkUiComponent(SDKUIComponent component) {
      this.sdkUiComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Keeps only ViewModelFactoryModule as a field: the DocumentModule and parent component are
   * consumed by initialize and live on inside the providers.
   */
  private static final class DocumentCameraComponentImpl implements DocumentCameraComponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final DocumentCameraComponentImpl selfReference = this;

    /**
     * Cached by DoubleCheck, so all five view models of one component share one host view model
     * instance.
     */
    private Provider<DocumentScannerHostViewModel> documentScannerHostViewModelProvider;

    private Provider<DocumentScanningFlow> documentScanningFlowProvider;

    private Provider<ContourDetector> contourDetectorProvider;

    private Provider<DocumentQualityAnalyzer> documentQualityAnalyzerProvider;

    private Provider<IDispatchersProvider> dispatchersProvider;

    private Provider<Context> contextProvider;

    private Provider<Bundle> argumentsBundleProvider;

    private Provider<ViewModel> documentCameraViewModelProvider;

    private Provider<ViewModel> acknowledgementViewModelProvider;

    private Provider<ViewModel> reorderViewModelProvider;

    private Provider<ViewModel> croppingViewModelProvider;

    private Provider<FileIOProcessor> fileIOProcessorProvider;

    private Provider<ViewModel> reviewViewModelProvider;

    /**
     * viewModelFactoryModule is stored here because viewModelFactory() reads it on every inject
     * call.
     */
    private DocumentCameraComponentImpl(DocumentModule documentModuleParam, ViewModelFactoryModule viewModelFactoryModuleParam, DispatchersModule dispatchersModuleParam, SDKUIComponent sdkUiComponentParam) {
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      initialize(documentModuleParam, viewModelFactoryModuleParam, dispatchersModuleParam, sdkUiComponentParam);

    }

    /**
     * Each provider is assigned before any factory that takes it: the shared inputs come first,
     * and fileIOProcessorProvider is created just ahead of reviewViewModelProvider, the only
     * factory that uses it. Reordering would hand null providers to a factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DocumentModule documentModuleParam, final ViewModelFactoryModule viewModelFactoryModuleParam, final DispatchersModule dispatchersModuleParam, final SDKUIComponent sdkUiComponentParam) {
      // DoubleCheck caches the host view model, flow and arguments bundle: the first get() creates
      // the value from the module, and later calls return it for the life of this component.
      this.documentScannerHostViewModelProvider = DoubleCheck.provider(DocumentModule_ProvideBaseDocumentViewModel$rtu_ui_v2_bundle_releaseFactory.create(documentModuleParam));
      this.documentScanningFlowProvider = DoubleCheck.provider(DocumentModule_ProvideDocumentScanningFlow$rtu_ui_v2_bundle_releaseFactory.create(documentModuleParam));
      this.contourDetectorProvider = new ContourDetectorProvider(sdkUiComponentParam);
      this.documentQualityAnalyzerProvider = new DocumentQualityAnalyzerProvider(sdkUiComponentParam);
      this.dispatchersProvider = DispatchersModule_ProvideBarcodeCameraViewModelFactory.create(dispatchersModuleParam);
      this.contextProvider = new ProvideContextProvider(sdkUiComponentParam);
      this.argumentsBundleProvider = DoubleCheck.provider(DocumentModule_ProvideArgumentsBundle$rtu_ui_v2_bundle_releaseFactory.create(documentModuleParam));
      // The camera view model gets the widest set of inputs, including the context, which no other
      // view model here receives.
      this.documentCameraViewModelProvider = DocumentModule_ProvideDocumentScanningCameraViewModelFactory.create(documentModuleParam, documentScannerHostViewModelProvider, documentScanningFlowProvider, contourDetectorProvider, documentQualityAnalyzerProvider, dispatchersProvider, contextProvider, argumentsBundleProvider);
      this.acknowledgementViewModelProvider = DocumentModule_ProvideAcknowledgementViewModelFactory.create(documentModuleParam, documentScannerHostViewModelProvider, documentScanningFlowProvider, dispatchersProvider, argumentsBundleProvider);
      // Reorder is the only view model here built without the arguments bundle, and without
      // detector or analyzer.
      this.reorderViewModelProvider = DocumentModule_ProvideReorderViewModelFactory.create(documentModuleParam, documentScannerHostViewModelProvider, documentScanningFlowProvider, dispatchersProvider);
      // Cropping takes the detector and analyzer like the camera view model, but not the context.
      this.croppingViewModelProvider = DocumentModule_ProvideCroppingViewModelFactory.create(documentModuleParam, documentScannerHostViewModelProvider, documentScanningFlowProvider, contourDetectorProvider, documentQualityAnalyzerProvider, dispatchersProvider, argumentsBundleProvider);
      this.fileIOProcessorProvider = new FileIOProcessorProvider(sdkUiComponentParam);
      // Review is the only view model given the file IO processor.
      this.reviewViewModelProvider = DocumentModule_ProvideReviewViewModelFactory.create(documentModuleParam, documentScannerHostViewModelProvider, documentScanningFlowProvider, dispatchersProvider, fileIOProcessorProvider, argumentsBundleProvider);
    }

    /**
     * Builds a new factory per call; the cached host view model, flow and bundle behind it are
     * shared by all injections from this component.
     */
    @Override
    public void inject(ViewModelInjector viewModelInjector) {
      injectViewModelMembers(viewModelInjector);
    }

    private ViewModelInjector injectViewModelMembers(ViewModelInjector instance) {
      ViewModelInjector_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Maps each of the five view model classes to its provider; the 5 sizes the builder for those
     * entries. DocumentScannerHostViewModel has no entry here and is only supplied to the others
     * from the DocumentModule.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(5).put(DocumentCameraViewModel.class, documentCameraViewModelProvider).put(AcknowledgementViewModel.class, acknowledgementViewModelProvider).put(ReorderViewModel.class, reorderViewModelProvider).put(CroppingViewModel.class, croppingViewModelProvider).put(ReviewViewModel.class, reviewViewModelProvider).build();
    }

    /**
     * The map and the factory are rebuilt on every call.
     */
    private ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactoryModule_BindViewModelFactoryFactory.bindViewModelFactory(viewModelFactoryModule, viewModelMap());
    }

    /**
     * Asks the parent component on each get(); a null result fails with NullPointerException.
     */
    private static final class ContourDetectorProvider implements Provider<ContourDetector> {
      private final SDKUIComponent sdkUiComponent;

      ContourDetectorProvider(SDKUIComponent sdkUiComponent) {
        this.sdkUiComponent = sdkUiComponent;
      }

      @Override
      public ContourDetector get() {
        return Preconditions.checkNotNullFromComponent(sdkUiComponent.getContourDetector());
      }
    }

    private static final class DocumentQualityAnalyzerProvider implements Provider<DocumentQualityAnalyzer> {
      private final SDKUIComponent sdkUiComponent;

      DocumentQualityAnalyzerProvider(SDKUIComponent sdkUiComponent) {
        this.sdkUiComponent = sdkUiComponent;
      }

      @Override
      public DocumentQualityAnalyzer get() {
        return Preconditions.checkNotNullFromComponent(sdkUiComponent.getDocumentQualityAnalyzer());
      }
    }

    /**
     * Context is looked up on each get() and is never cached by this component.
     */
    private static final class ProvideContextProvider implements Provider<Context> {
      private final SDKUIComponent sdkUiComponent;

      ProvideContextProvider(SDKUIComponent sdkUiComponent) {
        this.sdkUiComponent = sdkUiComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(sdkUiComponent.getContext());
      }
    }

    private static final class FileIOProcessorProvider implements Provider<FileIOProcessor> {
      private final SDKUIComponent sdkUiComponent;

      FileIOProcessorProvider(SDKUIComponent sdkUiComponent) {
        this.sdkUiComponent = sdkUiComponent;
      }

      @Override
      public FileIOProcessor get() {
        return Preconditions.checkNotNullFromComponent(sdkUiComponent.getFileIOProcessor());
      }
    }
  }
}
