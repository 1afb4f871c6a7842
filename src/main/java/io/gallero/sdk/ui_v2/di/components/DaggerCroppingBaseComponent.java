/*
 * Builds the dependency graph for the cropping host screen. The Builder requires a
 * CroppingBaseModule and an SDKUIComponent and supplies default ViewModelFactoryModule,
 * ImageFetcherFactoryModule and DispatchersModule instances. CroppingBaseComponentImpl wires,
 * once, a provider for CroppingHostViewModel from a cached CroppingConfiguration, the dispatchers,
 * and four storage and processing services read from the SDKUIComponent. A
 * ViewModelProvider.Factory backed by a one-entry map, and a Coil image fetcher factory built on
 * the component's FileIOProcessor, are both bound at injection time.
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
import io.gallero.sdk.ui_v2.di.modules.CroppingBaseModule;
import io.gallero.sdk.ui_v2.di.modules.CroppingBaseModule_ProvideCroppingBaseViewModelFactory;
import io.gallero.sdk.ui_v2.di.modules.CroppingBaseModule_ProvideCroppingConfiguration$rtu_ui_v2_bundle_releaseFactory;
import io.gallero.sdk.ui_v2.di.modules.DispatchersModule;
import io.gallero.sdk.ui_v2.di.modules.DispatchersModule_ProvideBarcodeCameraViewModelFactory;
import io.gallero.sdk.ui_v2.di.modules.ImageFetcherFactoryModule;
import io.gallero.sdk.ui_v2.di.modules.ImageFetcherFactoryModule_BindImageFetcherFactoryFactory;
import io.gallero.sdk.ui_v2.di.modules.ViewModelFactoryModule;
import io.gallero.sdk.ui_v2.di.modules.ViewModelFactoryModule_BindViewModelFactoryFactory;
import io.gallero.sdk.ui_v2.document.configuration.CroppingConfiguration;
import io.gallero.sdk.ui_v2.document.screen.CroppingHostViewModel;

import java.util.Collections;
import java.util.Map;

/**
 * Only entry point is builder(). The resulting component injects both ViewModelInjector and
 * GalleroImageFetcherFactoryInjector.
 */
@DaggerGenerated
public final class DaggerCroppingBaseComponent {
    private DaggerCroppingBaseComponent() {}

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters null-check their argument immediately; only CroppingBaseModule and SDKUIComponent
     * can be set, the other three modules come from build().
     */
    public static final class Builder {
        private CroppingBaseModule croppingBaseModule;

        private DispatchersModule dispatchersModule;

        private SDKUIComponent sdkUIComponent;

        private Builder() {}

        public Builder setCroppingBaseModule(CroppingBaseModule croppingBaseModule) {
            this.croppingBaseModule = Preconditions.checkNotNull(croppingBaseModule);
            return this;
        }

        public Builder setSDKUIComponent(SDKUIComponent sdkUIComponent) {
            this.sdkUIComponent = Preconditions.checkNotNull(sdkUIComponent);
            return this;
        }

        /**
         * Of the five inputs only CroppingBaseModule and SDKUIComponent are required; omitting
         * either throws from checkBuilderRequirement, with the module checked first, before any
         * default module is created.
         */
        public CroppingBaseComponent build() {
            Preconditions.checkBuilderRequirement(croppingBaseModule, CroppingBaseModule.class);
            if (viewModelFactoryModule == null) {
                this.viewModelFactoryModule = new ViewModelFactoryModule();
            }
            if (imageFetcherFactoryModule == null) {
                this.imageFetcherFactoryModule = new ImageFetcherFactoryModule();
            }
            if (dispatchersModule == null) {
                this.dispatchersModule = new DispatchersModule();
            }
            Preconditions.checkBuilderRequirement(sdkUIComponent, SDKUIComponent.class);
            return new CroppingBaseComponentImpl(croppingBaseModule, viewModelFactoryModule, imageFetcherFactoryModule, dispatchersModule, sdkUIComponent);
        }

        private ViewModelFactoryModule viewModelFactoryModule;

        /**
         * No setter exists for this module, so build() supplies a fresh default for it.
         */
        private ImageFetcherFactoryModule imageFetcherFactoryModule;
    }

    /**
     * Holds the wired providers plus the two binding modules and the SDKUIComponent, which stay in
     * use after construction because both injection methods bind their factories at call time.
     */
    private static final class CroppingBaseComponentImpl implements CroppingBaseComponent {
        private final CroppingBaseComponentImpl self = this;
        private final ViewModelFactoryModule viewModelFactoryModule;
        private final ImageFetcherFactoryModule imageFetcherFactoryModule;
        /**
         * Kept beyond initialize, unlike in the other two components, because
         * imageFetcherFactory() reads the FileIOProcessor from it directly on each fetcher
         * injection.
         */
        private final SDKUIComponent sdkUIComponent;
        private Provider<CroppingConfiguration> croppingBaseConfigurationProvider;
        private Provider<IDispatchersProvider> provideBarcodeCameraViewModelProvider;
        private Provider<DocumentStorage> provideDocumentStorageProvider;
        private Provider<DocumentApi> provideDocumentApiProvider;
        private Provider<PageFileStorage> providePageFileStorageProvider;
        private Provider<FileIOProcessor> provideFileIOProcessorProvider;
        private Provider<ViewModel> provideCroppingBaseViewModelProvider;

        private CroppingBaseComponentImpl(CroppingBaseModule croppingBaseModuleParam,
         ViewModelFactoryModule viewModelFactoryModuleParam,
         ImageFetcherFactoryModule imageFetcherFactoryModuleParam, DispatchersModule dispatchersModuleParam,
         SDKUIComponent sdkUIComponentParam) {

            this.viewModelFactoryModule = viewModelFactoryModuleParam;
            this.imageFetcherFactoryModule = imageFetcherFactoryModuleParam;
            this.sdkUIComponent = sdkUIComponentParam;
            initialize(croppingBaseModuleParam, viewModelFactoryModuleParam, imageFetcherFactoryModuleParam, dispatchersModuleParam, sdkUIComponentParam);

        }

        /**
         * Providers that feed the view model provider are assigned first, since the final create
         * call captures the current values of these fields; moving it earlier would pass nulls.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final CroppingBaseModule croppingBaseModuleParam,
         final ViewModelFactoryModule viewModelFactoryModuleParam,
         final ImageFetcherFactoryModule imageFetcherFactoryModuleParam,
         final DispatchersModule dispatchersModuleParam, final SDKUIComponent sdkUIComponentParam) {

            // Memoised, so the configuration is obtained from the module once and shared by every
            // view model this component creates.
            this.croppingBaseConfigurationProvider = DoubleCheck.provider(CroppingBaseModule_ProvideCroppingConfiguration$rtu_ui_v2_bundle_releaseFactory.create(croppingBaseModuleParam));
            // The same DispatchersModule binding is stored under this field name in all three
            // components; it is not cached here.
            this.provideBarcodeCameraViewModelProvider = DispatchersModule_ProvideBarcodeCameraViewModelFactory.create(dispatchersModuleParam);
            // These four providers hold only the SDKUIComponent and call it on every get(), so no
            // service is fetched until a view model is actually built.
            this.provideDocumentStorageProvider = new io.gallero.sdk.ui_v2.di.components.DaggerCroppingBaseComponent.CroppingBaseComponentImpl.DocumentStorageProvider(sdkUIComponentParam);
            this.provideDocumentApiProvider = new io.gallero.sdk.ui_v2.di.components.DaggerCroppingBaseComponent.CroppingBaseComponentImpl.DocumentApiProvider(sdkUIComponentParam);
            this.providePageFileStorageProvider = new io.gallero.sdk.ui_v2.di.components.DaggerCroppingBaseComponent.CroppingBaseComponentImpl.PageFileStorageProvider(sdkUIComponentParam);
            this.provideFileIOProcessorProvider = new io.gallero.sdk.ui_v2.di.components.DaggerCroppingBaseComponent.CroppingBaseComponentImpl.FileIOProcessorProvider(sdkUIComponentParam);
            // Unscoped, so each get() builds a new view model, while the configuration inside it
            // stays the shared memoised one.
            this.provideCroppingBaseViewModelProvider = CroppingBaseModule_ProvideCroppingBaseViewModelFactory.create(croppingBaseModuleParam, croppingBaseConfigurationProvider, provideBarcodeCameraViewModelProvider, provideDocumentStorageProvider, provideDocumentApiProvider, providePageFileStorageProvider, provideFileIOProcessorProvider);
        }

        @Override
        public void inject(ViewModelInjector viewModelInjector) {
            injectViewModel(viewModelInjector);
        }

        /**
         * Calls the static injector with a factory bound just now, not one cached in a field.
         */
        private ViewModelInjector injectViewModel(ViewModelInjector instance) {
            ViewModelInjector_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        @Override
        public void injectImageFetcherFactory(GalleroImageFetcherFactoryInjector galleroImageFetcherFactoryInjector) {
            injectGalleroImageFetcherFactoryInjector(galleroImageFetcherFactoryInjector);
        }

        /**
         * Like injectViewModel, resolves the fetcher factory at call time and writes it through
         * the static member injector.
         */
        private GalleroImageFetcherFactoryInjector injectGalleroImageFetcherFactoryInjector(
         GalleroImageFetcherFactoryInjector instance) {
            GalleroImageFetcherFactoryInjector_MembersInjector.injectImageFetcherFactory(instance, imageFetcherFactory());
            return instance;
        }

        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfViewModelProviders(
            ) {
            // An immutable one-entry map keyed by CroppingHostViewModel; it is the only entry the
            // bound factory receives.
            return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(CroppingHostViewModel.class, provideCroppingBaseViewModelProvider);
        }

        private ViewModelProvider.Factory viewModelFactory() {
            return ViewModelFactoryModule_BindViewModelFactoryFactory.bindViewModelFactory(viewModelFactoryModule, mapOfViewModelProviders());
        }

        private Fetcher.Factory<GalleroImageUri> imageFetcherFactory() {
            // Reads the FileIOProcessor straight from SDKUIComponent rather than through
            // provideFileIOProcessorProvider; both paths apply the same null check, so a null
            // processor throws here when the fetcher is injected.
            return ImageFetcherFactoryModule_BindImageFetcherFactoryFactory.bindImageFetcherFactory(imageFetcherFactoryModule, Preconditions.checkNotNullFromComponent(sdkUIComponent.getFileIOProcessor()));
        }

        private static final class DocumentStorageProvider implements Provider<DocumentStorage> {
            private final SDKUIComponent sdkUIComponent;

            DocumentStorageProvider(SDKUIComponent sdkUIComponent) {
              this.sdkUIComponent = sdkUIComponent;
            }

            @Override
            public DocumentStorage get() {
              // Each service provider here throws at get() time if the SDKUIComponent returns null
              // for its service.
              return Preconditions.checkNotNullFromComponent(sdkUIComponent.getDocumentStorage());
            }
        }

        private static final class DocumentApiProvider implements Provider<DocumentApi> {
            private final SDKUIComponent sdkUIComponent;

            DocumentApiProvider(SDKUIComponent sdkUIComponent) {
              this.sdkUIComponent = sdkUIComponent;
            }

            @Override
            public DocumentApi get() {
              return Preconditions.checkNotNullFromComponent(sdkUIComponent.getDocumentApi());
            }
        }

        private static final class PageFileStorageProvider implements Provider<PageFileStorage> {
            private final SDKUIComponent sdkUIComponent;

            PageFileStorageProvider(SDKUIComponent sdkUIComponent) {
              this.sdkUIComponent = sdkUIComponent;
            }

            @Override
            public PageFileStorage get() {
              return Preconditions.checkNotNullFromComponent(sdkUIComponent.getPageFileStorage());
            }
        }

        private static final class FileIOProcessorProvider implements Provider<FileIOProcessor> {
            private final SDKUIComponent sdkUIComponent;

            FileIOProcessorProvider(SDKUIComponent sdkUIComponent) {
              this.sdkUIComponent = sdkUIComponent;
            }

            @Override
            public FileIOProcessor get() {
              return Preconditions.checkNotNullFromComponent(sdkUIComponent.getFileIOProcessor());
            }
        }
    }
}
