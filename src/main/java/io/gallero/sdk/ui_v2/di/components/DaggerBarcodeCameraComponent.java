/*
 * Builds the barcode camera dependency graph. A Builder collects a required BarcodeModule and
 * SDKUIComponent, fills in default ViewModelFactoryModule and DispatchersModule instances, and
 * creates BarcodeCameraComponentImpl. The implementation wires its providers once in initialize:
 * the two configuration providers are memoised with DoubleCheck, while the detector and context
 * are read from the SDKUIComponent on each get(). Injecting a ViewModelInjector binds a
 * ViewModelProvider.Factory backed by a map from the three scanning view model classes to their
 * providers and stores it in the injector.
 */
package io.gallero.sdk.ui_v2.di.components;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.gallero.sdk.barcode.GalleroBarcodeDetector;
import io.gallero.sdk.ui_v2.barcode.common.FindAndPickUseCaseViewModel;
import io.gallero.sdk.ui_v2.barcode.common.MultipleScanningUseCaseViewModel;
import io.gallero.sdk.ui_v2.barcode.common.SingleScanningUseCaseViewModel;
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeNativeConfiguration;
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration;
import io.gallero.sdk.ui_v2.common.coroutines.IDispatchersProvider;
import io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector;
import io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector_MembersInjector;
import io.gallero.sdk.ui_v2.di.modules.BarcodeModule;
import io.gallero.sdk.ui_v2.di.modules.BarcodeModule_ProvideBarcodeScannerConfiguration$rtu_ui_v2_bundle_releaseFactory;
import io.gallero.sdk.ui_v2.di.modules.BarcodeModule_ProvideFindAndPickUseCaseViewModelFactory;
import io.gallero.sdk.ui_v2.di.modules.BarcodeModule_ProvideMultipleScanningUseCaseViewModelFactory;
import io.gallero.sdk.ui_v2.di.modules.BarcodeModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory;
import io.gallero.sdk.ui_v2.di.modules.BarcodeModule_ProvideSingleScanningUseCaseViewModelFactory;
import io.gallero.sdk.ui_v2.di.modules.DispatchersModule;
import io.gallero.sdk.ui_v2.di.modules.DispatchersModule_ProvideBarcodeCameraViewModelFactory;
import io.gallero.sdk.ui_v2.di.modules.ViewModelFactoryModule;
import io.gallero.sdk.ui_v2.di.modules.ViewModelFactoryModule_BindViewModelFactoryFactory;

import java.util.Map;

@DaggerGenerated
public final class DaggerBarcodeCameraComponent {
    /**
     * Private constructor, so builder() is the only way in.
     */
    private DaggerBarcodeCameraComponent() {}

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters reject null at once through checkNotNull, so a required part that was never set
     * stays null and is reported only by build().
     */
    public static final class Builder {
        private BarcodeModule barcodeModule;

        private DispatchersModule dispatchersModule;

        private SDKUIComponent sdkUIComponent;

        private Builder() {}

        public Builder setBarcodeModule(BarcodeModule barcodeModule) {
            this.barcodeModule = Preconditions.checkNotNull(barcodeModule);
            return this;
        }

        public Builder setSDKUIComponent(SDKUIComponent sdkUIComponent) {
            this.sdkUIComponent = Preconditions.checkNotNull(sdkUIComponent);
            return this;
        }

        /**
         * BarcodeModule is checked first, so a builder missing both required parts reports the
         * module. Defaults are created only while a module is still null, and calling build()
         * twice gives two components that share the same module objects.
         */
        public BarcodeCameraComponent build() {
            Preconditions.checkBuilderRequirement(barcodeModule, BarcodeModule.class);
            if (viewModelFactoryModule == null) {
                this.viewModelFactoryModule = new ViewModelFactoryModule();
            }
            if (dispatchersModule == null) {
                this.dispatchersModule = new DispatchersModule();
            }
            Preconditions.checkBuilderRequirement(sdkUIComponent, SDKUIComponent.class);
            return new BarcodeCameraComponentImpl(barcodeModule, viewModelFactoryModule, dispatchersModule, sdkUIComponent);
        }

        /**
         * Declared after build() but still an ordinary instance field, null until build() assigns
         * the default.
         */
        private ViewModelFactoryModule viewModelFactoryModule;
    }

    private static final class BarcodeCameraComponentImpl implements BarcodeCameraComponent {
        private final BarcodeCameraComponentImpl self = this;
        /**
         * Kept past initialize because viewModelFactory() binds a factory with this module on
         * every injection.
         */
        private final ViewModelFactoryModule viewModelFactoryModule;
        private Provider<BarcodeScannerConfiguration> provideBarcodeScannerConfigurationProvider;
        private Provider<BarcodeNativeConfiguration> provideNativeConfigurationProvider;
        private Provider<GalleroBarcodeDetector> getBarcodeScannerProvider;
        private Provider<IDispatchersProvider> provideBarcodeCameraViewModelProvider;
        private Provider<Context> provideContextProvider;
        private Provider<ViewModel> provideSingleScanningUseCaseViewModelProvider;
        private Provider<ViewModel> provideMultipleScanningUseCaseViewModelProvider;
        private Provider<ViewModel> provideFindAndPickUseCaseViewModelProvider;

        private BarcodeCameraComponentImpl(BarcodeModule barcodeModuleParam,
         ViewModelFactoryModule viewModelFactoryModuleParam, DispatchersModule dispatchersModuleParam,
         SDKUIComponent sdkUIComponentParam) {

            this.viewModelFactoryModule = viewModelFactoryModuleParam;
            initialize(barcodeModuleParam, viewModelFactoryModuleParam, dispatchersModuleParam, sdkUIComponentParam);

        }

        /**
         * Order matters: each view model provider factory receives the configuration, detector,
         * dispatcher and context provider fields, so those fields must be assigned before the
         * three calls that pass them, or they would pass null.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final BarcodeModule barcodeModuleParam,
         final ViewModelFactoryModule viewModelFactoryModuleParam,
         final DispatchersModule dispatchersModuleParam, final SDKUIComponent sdkUIComponentParam) {

            // DoubleCheck caches the first result, so every view model this component builds
            // shares one BarcodeScannerConfiguration and, on the next line, one
            // BarcodeNativeConfiguration.
            this.provideBarcodeScannerConfigurationProvider = DoubleCheck.provider(BarcodeModule_ProvideBarcodeScannerConfiguration$rtu_ui_v2_bundle_releaseFactory.create(barcodeModuleParam));
            this.provideNativeConfigurationProvider = DoubleCheck.provider(BarcodeModule_ProvideNativeConfiguration$rtu_ui_v2_bundle_releaseFactory.create(barcodeModuleParam));
            this.getBarcodeScannerProvider = new io.gallero.sdk.ui_v2.di.components.DaggerBarcodeCameraComponent.BarcodeCameraComponentImpl.BarcodeDetectorProvider(sdkUIComponentParam);
            // Left unscoped, so the dispatchers module is asked again each time a view model is
            // built.
            this.provideBarcodeCameraViewModelProvider = DispatchersModule_ProvideBarcodeCameraViewModelFactory.create(dispatchersModuleParam);
            this.provideContextProvider = new io.gallero.sdk.ui_v2.di.components.DaggerBarcodeCameraComponent.BarcodeCameraComponentImpl.ProvideContextProvider(sdkUIComponentParam);
            // The three view model providers are unscoped; each get() builds a new view model from
            // the same shared input providers.
            this.provideSingleScanningUseCaseViewModelProvider = BarcodeModule_ProvideSingleScanningUseCaseViewModelFactory.create(barcodeModuleParam, provideBarcodeScannerConfigurationProvider, provideNativeConfigurationProvider, getBarcodeScannerProvider, provideBarcodeCameraViewModelProvider, provideContextProvider);
            this.provideMultipleScanningUseCaseViewModelProvider = BarcodeModule_ProvideMultipleScanningUseCaseViewModelFactory.create(barcodeModuleParam, provideBarcodeScannerConfigurationProvider, provideNativeConfigurationProvider, getBarcodeScannerProvider, provideBarcodeCameraViewModelProvider, provideContextProvider);
            this.provideFindAndPickUseCaseViewModelProvider = BarcodeModule_ProvideFindAndPickUseCaseViewModelFactory.create(barcodeModuleParam, provideBarcodeScannerConfigurationProvider, provideNativeConfigurationProvider, getBarcodeScannerProvider, provideBarcodeCameraViewModelProvider, provideContextProvider);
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
            // The map is rebuilt on each call but holds the same three provider objects, so
            // factories from separate injections create view models the same way.
            return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(3).put(SingleScanningUseCaseViewModel.class, provideSingleScanningUseCaseViewModelProvider).put(MultipleScanningUseCaseViewModel.class, provideMultipleScanningUseCaseViewModelProvider
              ).put(FindAndPickUseCaseViewModel.class, provideFindAndPickUseCaseViewModelProvider).build();
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // A factory is bound at each injection rather than stored in a field; the module
            // method receives the module kept from build() and the freshly built map.
            return ViewModelFactoryModule_BindViewModelFactoryFactory.bindViewModelFactory(viewModelFactoryModule, mapOfViewModelProviders());
        }

        private static final class BarcodeDetectorProvider implements Provider<GalleroBarcodeDetector> {
            private final SDKUIComponent sdkUIComponent;

            BarcodeDetectorProvider(SDKUIComponent sdkUIComponent) {
              this.sdkUIComponent = sdkUIComponent;
            }

            @Override
            public GalleroBarcodeDetector get() {
              // checkNotNullFromComponent throws if SDKUIComponent returns null, so a missing
              // detector fails when a view model is created, not when the component is built.
              return Preconditions.checkNotNullFromComponent(sdkUIComponent.getBarcodeDetector());
            }
        }

        private static final class ProvideContextProvider implements Provider<Context> {
            private final SDKUIComponent sdkUIComponent;

            ProvideContextProvider(SDKUIComponent sdkUIComponent) {
              this.sdkUIComponent = sdkUIComponent;
            }

            @Override
            public Context get() {
              // Same lazy, null-checked read as the detector, for the Context.
              return Preconditions.checkNotNullFromComponent(sdkUIComponent.getContext());
            }
        }
    }
}
