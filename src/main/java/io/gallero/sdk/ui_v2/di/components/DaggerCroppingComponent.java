/*
 * Builds the dependency graph for the crop editing screen. The Builder requires a CroppingModule
 * and an SDKUIComponent and defaults the view model factory and dispatchers modules.
 * CroppingComponentImpl memoises the CroppingHostViewModel and CroppingConfiguration obtained from
 * the module, pulls ContourDetector and DocumentQualityAnalyzer from the SDKUIComponent on demand,
 * and combines them with the dispatchers into a provider for CroppingViewModel. Each
 * ViewModelInjector injection receives a ViewModelProvider.Factory backed by a one-entry map for
 * that class.
 */
package io.gallero.sdk.ui_v2.di.components;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.process.DocumentQualityAnalyzer;
import io.gallero.sdk.ui_v2.common.coroutines.IDispatchersProvider;
import io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector;
import io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector_MembersInjector;
import io.gallero.sdk.ui_v2.di.modules.CroppingModule;
import io.gallero.sdk.ui_v2.di.modules.CroppingModule_ProvideBaseViewModel$rtu_ui_v2_bundle_releaseFactory;
import io.gallero.sdk.ui_v2.di.modules.CroppingModule_ProvideConfiguration$rtu_ui_v2_bundle_releaseFactory;
import io.gallero.sdk.ui_v2.di.modules.CroppingModule_ProvideCroppingViewModelFactory;
import io.gallero.sdk.ui_v2.di.modules.DispatchersModule;
import io.gallero.sdk.ui_v2.di.modules.DispatchersModule_ProvideBarcodeCameraViewModelFactory;
import io.gallero.sdk.ui_v2.di.modules.ViewModelFactoryModule;
import io.gallero.sdk.ui_v2.di.modules.ViewModelFactoryModule_BindViewModelFactoryFactory;
import io.gallero.sdk.ui_v2.document.configuration.CroppingConfiguration;
import io.gallero.sdk.ui_v2.document.screen.CroppingHostViewModel;
import io.gallero.sdk.ui_v2.document.screen.crop.CroppingViewModel;

import java.util.Collections;
import java.util.Map;

@DaggerGenerated
public final class DaggerCroppingComponent {
    private DaggerCroppingComponent() {}

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private CroppingModule croppingModule;

        private DispatchersModule dispatchersModule;

        private SDKUIComponent sdkUIComponent;

        private Builder() {}

        public Builder setCroppingModule(CroppingModule croppingModule) {
            this.croppingModule = Preconditions.checkNotNull(croppingModule);
            return this;
        }

        public Builder setSDKUIComponent(SDKUIComponent sdkUIComponent) {
            this.sdkUIComponent = Preconditions.checkNotNull(sdkUIComponent);
            return this;
        }

        /**
         * CroppingModule is checked before SDKUIComponent; defaults are created only for modules
         * still null, and repeated builds share the same module objects.
         */
        public CroppingComponent build() {
            Preconditions.checkBuilderRequirement(croppingModule, CroppingModule.class);
            if (viewModelFactoryModule == null) {
                this.viewModelFactoryModule = new ViewModelFactoryModule();
            }
            if (dispatchersModule == null) {
                this.dispatchersModule = new DispatchersModule();
            }
            Preconditions.checkBuilderRequirement(sdkUIComponent, SDKUIComponent.class);
            return new CroppingComponentImpl(croppingModule, viewModelFactoryModule, dispatchersModule, sdkUIComponent);
        }

        /**
         * No setter exists for this module, so build() supplies the default.
         */
        private ViewModelFactoryModule viewModelFactoryModule;
    }

    /**
     * Only the ViewModelFactoryModule outlives construction, because viewModelFactory() binds a
     * factory with it on each injection.
     */
    private static final class CroppingComponentImpl implements CroppingComponent {
        private final CroppingComponentImpl self = this;
        private final ViewModelFactoryModule viewModelFactoryModule;
        private Provider<CroppingHostViewModel> croppingHostViewModelProvider;
        private Provider<CroppingConfiguration> croppingConfigurationProvide$rtu_ui_v2_bundle_releaseProvider;
        private Provider<ContourDetector> contourDetectorProvider;
        private Provider<DocumentQualityAnalyzer> documentQualityAnalyzerProvider;
        private Provider<IDispatchersProvider> provideBarcodeCameraViewModelProvider;
        private Provider<ViewModel> provideBaseViewModelProvider;

        private CroppingComponentImpl(CroppingModule croppingModuleParam,
         ViewModelFactoryModule viewModelFactoryModuleParam, DispatchersModule dispatchersModuleParam,
         SDKUIComponent sdkUIComponentParam) {

            this.viewModelFactoryModule = viewModelFactoryModuleParam;
            initialize(croppingModuleParam, viewModelFactoryModuleParam, dispatchersModuleParam, sdkUIComponentParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final CroppingModule croppingModuleParam,
         final ViewModelFactoryModule viewModelFactoryModuleParam,
         final DispatchersModule dispatchersModuleParam, final SDKUIComponent sdkUIComponentParam) {

            // DoubleCheck means every CroppingViewModel built by this component receives the same
            // CroppingHostViewModel, the one the module returns on first use.
            this.croppingHostViewModelProvider = DoubleCheck.provider(io.gallero.sdk.ui_v2.di.modules.CroppingModule_ProvideBaseViewModel$rtu_ui_v2_bundle_releaseFactory.create(croppingModuleParam));
            // Memoised the same way, so only the first configuration the module returns is ever
            // used.
            this.croppingConfigurationProvide$rtu_ui_v2_bundle_releaseProvider = DoubleCheck.provider(io.gallero.sdk.ui_v2.di.modules.CroppingModule_ProvideConfiguration$rtu_ui_v2_bundle_releaseFactory.create(croppingModuleParam));
            // Both SDK-backed providers read the SDKUIComponent on every get() and throw if it
            // returns null.
            this.contourDetectorProvider = new io.gallero.sdk.ui_v2.di.components.DaggerCroppingComponent.CroppingComponentImpl.ContourDetectorProvider(sdkUIComponentParam);
            this.documentQualityAnalyzerProvider = new io.gallero.sdk.ui_v2.di.components.DaggerCroppingComponent.CroppingComponentImpl.DocumentQualityAnalyzerProvider(sdkUIComponentParam);
            this.provideBarcodeCameraViewModelProvider = DispatchersModule_ProvideBarcodeCameraViewModelFactory.create(dispatchersModuleParam);
            // Must come after the providers it captures; this is the provider mapped to
            // CroppingViewModel below, and being unscoped it builds a new view model on each
            // get().
            this.provideBaseViewModelProvider = CroppingModule_ProvideCroppingViewModelFactory.create(croppingModuleParam, croppingHostViewModelProvider, croppingConfigurationProvide$rtu_ui_v2_bundle_releaseProvider, contourDetectorProvider, documentQualityAnalyzerProvider, provideBarcodeCameraViewModelProvider);
        }

        @Override
        public void inject(ViewModelInjector viewModelInjector) {
            injectViewModel(viewModelInjector);
        }

        private ViewModelInjector injectViewModel(ViewModelInjector instance) {
            ViewModelInjector_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfViewModelProviders(
            ) {
            // Immutable one-entry map, so CroppingViewModel is the only class key the bound
            // factory receives.
            return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(CroppingViewModel.class, provideBaseViewModelProvider);
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Bound on every injection rather than cached, using the module kept from build().
            return ViewModelFactoryModule_BindViewModelFactoryFactory.bindViewModelFactory(viewModelFactoryModule, mapOfViewModelProviders());
        }

        private static final class ContourDetectorProvider implements Provider<ContourDetector> {
            private final SDKUIComponent sdkUIComponent;

            ContourDetectorProvider(SDKUIComponent sdkUIComponent) {
              this.sdkUIComponent = sdkUIComponent;
            }

            @Override
            public ContourDetector get() {
              return Preconditions.checkNotNullFromComponent(sdkUIComponent.getContourDetector());
            }
        }

        private static final class DocumentQualityAnalyzerProvider implements Provider<DocumentQualityAnalyzer> {
            private final SDKUIComponent sdkUIComponent;

            DocumentQualityAnalyzerProvider(SDKUIComponent sdkUIComponent) {
              this.sdkUIComponent = sdkUIComponent;
            }

            @Override
            public DocumentQualityAnalyzer get() {
              return Preconditions.checkNotNullFromComponent(sdkUIComponent.getDocumentQualityAnalyzer());
            }
        }
    }
}
