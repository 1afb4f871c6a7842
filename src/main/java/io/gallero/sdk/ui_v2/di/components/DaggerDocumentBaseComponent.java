/*
 * Assembles the object graph behind the document base screen. A Builder gathers a
 * DocumentBaseModule and an SDKUIComponent, fills in default instances of the other modules, and
 * hands them all to DocumentBaseComponentImpl. The impl's constructor runs initialize, which
 * creates one provider per dependency: the scanning flow and native configuration are cached for
 * the component's lifetime, while document storage, page storage, file IO and document API lookups
 * call through to the SDKUIComponent on every get(). The two inject methods then build a fresh
 * ViewModel factory or image fetcher factory from those providers and write it into the object
 * they are given.
 */
package io.gallero.sdk.ui_v2.di.components;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import coil.fetch.Fetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.gallero.sdk.docprocessing.DocumentApi;
import io.gallero.sdk.persistence.document.DocumentStorage;
import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.persistence.page.PageFileStorage;
import io.gallero.sdk.ui_v2.common.coroutines.IDispatchersProvider;
import io.gallero.sdk.ui_v2.common.utils.GalleroImageFetcherFactoryInjector;
import io.gallero.sdk.ui_v2.common.utils.GalleroImageFetcherFactoryInjector_MembersInjector;
import io.gallero.sdk.ui_v2.common.utils.GalleroImageUri;
import io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector;
import io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector_MembersInjector;
import io.gallero.sdk.ui_v2.di.modules.DispatchersModule;
import io.gallero.sdk.ui_v2.di.modules.DispatchersModule_ProvideBarcodeCameraViewModelFactory;
import io.gallero.sdk.ui_v2.di.modules.DocumentBaseModule;
import io.gallero.sdk.ui_v2.di.modules.DocumentBaseModule_ProvideDocumentScanningBaseViewModelFactory;
import io.gallero.sdk.ui_v2.di.modules.DocumentBaseModule_ProvideDocumentScanningFlow$rtu_ui_v2_bundle_releaseFactory;
import io.gallero.sdk.ui_v2.di.modules.DocumentBaseModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory;
import io.gallero.sdk.ui_v2.di.modules.ImageFetcherFactoryModule;
import io.gallero.sdk.ui_v2.di.modules.ImageFetcherFactoryModule_BindImageFetcherFactoryFactory;
import io.gallero.sdk.ui_v2.di.modules.ViewModelFactoryModule;
import io.gallero.sdk.ui_v2.di.modules.ViewModelFactoryModule_BindViewModelFactoryFactory;
import io.gallero.sdk.ui_v2.document.configuration.DocumentNativeConfiguration;
import io.gallero.sdk.ui_v2.document.configuration.DocumentScanningFlow;
import io.gallero.sdk.ui_v2.document.screen.DocumentScannerHostViewModel;

import java.util.Collections;
import java.util.Map;

/**
 * Never instantiated: the private constructor leaves builder() as the way in.
 */
@DaggerGenerated
public final class DaggerDocumentBaseComponent {
  private DaggerDocumentBaseComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so components built from different builders each keep
   * their own cached flow and configuration.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only DocumentBaseModule and SDKUIComponent have setters, so the three other module fields stay
   * null until build() fills them with new default instances.
   */
  public static final class Builder {
    private DocumentBaseModule documentBaseModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private ImageFetcherFactoryModule imageFetcherFactoryModule;

    private DispatchersModule dispatchersModule;

    private SDKUIComponent sdkUiComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if either required piece was never set, and a missing
     * DocumentBaseModule is reported before a missing SDKUIComponent. The defaulted modules are
     * stored back on the builder, so calling build() twice reuses the same module instances but
     * yields two independent components.
     */
    public DocumentBaseComponent build() {
      Preconditions.checkBuilderRequirement(documentBaseModule, DocumentBaseModule.class);
      if (viewModelFactoryModule == null) {
        this.viewModelFactoryModule = new ViewModelFactoryModule();
      }
      if (imageFetcherFactoryModule == null) {
        this.imageFetcherFactoryModule = new ImageFetcherFactoryModule();
      }
      if (dispatchersModule == null) {
        this.dispatchersModule = new DispatchersModule();
      }
      Preconditions.checkBuilderRequirement(sdkUiComponent, SDKUIComponent.class);
      return new DocumentBaseComponentImpl(documentBaseModule, viewModelFactoryModule, imageFetcherFactoryModule, dispatchersModule, sdkUiComponent);
    }

    /**
     * A null argument fails here with NullPointerException rather than later in build(); calling
     * again replaces the earlier module.
     */
    public Builder setDocumentBaseModule(DocumentBaseModule module) {
      this.documentBaseModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null check as the module setter; the component is kept by reference and queried later
     * by the providers.
     */
    public Builder setSdkUiComponent(SDKUIComponent component) {
      this.sdkUiComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Keeps the module fields that are still needed after initialize, because viewModelFactory() and
   * imageFetcherFactory() pass them on each injection call.
   */
  private static final class DocumentBaseComponentImpl implements DocumentBaseComponent {
    private final SDKUIComponent sdkUiComponent;

    private final ViewModelFactoryModule viewModelFactoryModule;

    private final ImageFetcherFactoryModule imageFetcherFactoryModule;

    private final DocumentBaseComponentImpl selfReference = this;

    private Provider<DocumentScanningFlow> documentScanningFlowProvider;

    private Provider<DocumentNativeConfiguration> nativeConfigurationProvider;

    private Provider<IDispatchersProvider> dispatchersProvider;

    private Provider<DocumentStorage> documentStorageProvider;

    private Provider<PageFileStorage> pageFileStorageProvider;

    private Provider<FileIOProcessor> fileIOProcessorProvider;

    private Provider<DocumentApi> documentApiProvider;

    /**
     * Registered under DocumentScannerHostViewModel in viewModelMap and built from the seven
     * providers above, all of which it receives.
     */
    private Provider<ViewModel> documentScanningBaseViewModelProvider;

    /**
     * Fields are assigned before initialize runs; initialize writes only the provider fields and
     * reads the parameters directly rather than these fields.
     */
    private DocumentBaseComponentImpl(DocumentBaseModule documentBaseModuleParam, ViewModelFactoryModule viewModelFactoryModuleParam, ImageFetcherFactoryModule imageFetcherFactoryModuleParam, DispatchersModule dispatchersModuleParam, SDKUIComponent sdkUiComponentParam) {
      this.sdkUiComponent = sdkUiComponentParam;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.imageFetcherFactoryModule = imageFetcherFactoryModuleParam;
      initialize(documentBaseModuleParam, viewModelFactoryModuleParam, imageFetcherFactoryModuleParam, dispatchersModuleParam, sdkUiComponentParam);

    }

    /**
     * Builds a new fetcher factory on each call and reads FileIOProcessor from the parent
     * component at that moment, so a null from getFileIOProcessor() throws NullPointerException
     * during injection, not at build time.
     */
    private Fetcher.Factory<GalleroImageUri> imageFetcherFactory() {
      return ImageFetcherFactoryModule_BindImageFetcherFactoryFactory.bindImageFetcherFactory(imageFetcherFactoryModule, Preconditions.checkNotNullFromComponent(sdkUiComponent.getFileIOProcessor()));
    }

    /**
     * documentScanningBaseViewModelProvider is created last because its factory takes the seven
     * providers assigned before it; moving it up would pass null providers. DoubleCheck wraps only
     * the flow and native configuration, so each is created once on its first get() and then
     * reused for this component; the dispatchers provider is not wrapped.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DocumentBaseModule documentBaseModuleParam, final ViewModelFactoryModule viewModelFactoryModuleParam, final ImageFetcherFactoryModule imageFetcherFactoryModuleParam, final DispatchersModule dispatchersModuleParam, final SDKUIComponent sdkUiComponentParam) {
      this.documentScanningFlowProvider = DoubleCheck.provider(DocumentBaseModule_ProvideDocumentScanningFlow$rtu_ui_v2_bundle_releaseFactory.create(documentBaseModuleParam));
      this.nativeConfigurationProvider = DoubleCheck.provider(DocumentBaseModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory.create(documentBaseModuleParam));
      this.dispatchersProvider = DispatchersModule_ProvideBarcodeCameraViewModelFactory.create(dispatchersModuleParam);
      // These four providers hold the parent component and ask it for the object on every get(),
      // so nothing is cached at this level.
      this.documentStorageProvider = new DocumentStorageProvider(sdkUiComponentParam);
      this.pageFileStorageProvider = new PageFileStorageProvider(sdkUiComponentParam);
      this.fileIOProcessorProvider = new FileIOProcessorProvider(sdkUiComponentParam);
      this.documentApiProvider = new DocumentApiProvider(sdkUiComponentParam);
      this.documentScanningBaseViewModelProvider = DocumentBaseModule_ProvideDocumentScanningBaseViewModelFactory.create(documentBaseModuleParam, documentScanningFlowProvider, nativeConfigurationProvider, dispatchersProvider, documentStorageProvider, pageFileStorageProvider, fileIOProcessorProvider, documentApiProvider);
    }

    /**
     * Overwrites the injector's image fetcher factory with a freshly built one on every call.
     */
    @Override
    public void injectImageFetcherFactory(GalleroImageFetcherFactoryInjector galleroImageFetcherFactoryInjector) {
      injectGalleroImageFetcherFactoryInjector(galleroImageFetcherFactoryInjector);
    }

    /**
     * Gives the injector a new ViewModelProvider.Factory on every call; all such factories draw on
     * the same providers, so the cached flow and configuration are shared across injections.
     */
    @Override
    public void inject(ViewModelInjector viewModelInjector) {
      injectViewModelMembers(viewModelInjector);
    }

    /**
     * Sets the factory on the given instance and returns that same instance.
     */
    private ViewModelInjector injectViewModelMembers(ViewModelInjector instance) {
      ViewModelInjector_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Single-entry map: asking the resulting factory for DocumentScannerHostViewModel uses the
     * base view model provider. The map cannot be changed after creation, so adding another view
     * model means changing this method.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(DocumentScannerHostViewModel.class, documentScanningBaseViewModelProvider);
    }

    /**
     * Rebuilds the map and the bound factory on each call; nothing here caches the factory.
     */
    private ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactoryModule_BindViewModelFactoryFactory.bindViewModelFactory(viewModelFactoryModule, viewModelMap());
    }

    /**
     * Sets the fetcher factory on the given instance and returns that same instance.
     */
    private GalleroImageFetcherFactoryInjector injectGalleroImageFetcherFactoryInjector(GalleroImageFetcherFactoryInjector instance) {
      GalleroImageFetcherFactoryInjector_MembersInjector.injectImageFetcherFactory(instance, imageFetcherFactory());
      return instance;
    }

    /**
     * Calls getDocumentStorage() on each get(); a null result throws NullPointerException instead
     * of reaching the view model factory.
     */
    private static final class DocumentStorageProvider implements Provider<DocumentStorage> {
      private final SDKUIComponent sdkUiComponent;

      DocumentStorageProvider(SDKUIComponent sdkUiComponent) {
        this.sdkUiComponent = sdkUiComponent;
      }

      @Override
      public DocumentStorage get() {
        return Preconditions.checkNotNullFromComponent(sdkUiComponent.getDocumentStorage());
      }
    }

    /**
     * Same call-through pattern for page file storage, with no caching.
     */
    private static final class PageFileStorageProvider implements Provider<PageFileStorage> {
      private final SDKUIComponent sdkUiComponent;

      PageFileStorageProvider(SDKUIComponent sdkUiComponent) {
        this.sdkUiComponent = sdkUiComponent;
      }

      @Override
      public PageFileStorage get() {
        return Preconditions.checkNotNullFromComponent(sdkUiComponent.getPageFileStorage());
      }
    }

    /**
     * Same call-through pattern for the file IO processor, with no caching.
     */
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

    /**
     * Same call-through pattern for the document API, with no caching.
     */
    private static final class DocumentApiProvider implements Provider<DocumentApi> {
      private final SDKUIComponent sdkUiComponent;

      DocumentApiProvider(SDKUIComponent sdkUiComponent) {
        this.sdkUiComponent = sdkUiComponent;
      }

      @Override
      public DocumentApi get() {
        return Preconditions.checkNotNullFromComponent(sdkUiComponent.getDocumentApi());
      }
    }
  }
}
