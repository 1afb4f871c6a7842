/*
 * Builds the cropping ViewModel for Dagger from a CroppingModule and providers of the host
 * cropping ViewModel, cropping configuration, contour detector, document quality analyzer and
 * dispatchers. The factory only records the providers; get() resolves each one in a fixed order
 * and passes them to the static provideCroppingViewModel. That method delegates to the module's
 * provideCroppingViewModel and rejects a null result. The host ViewModel is an input here, so it
 * must be resolvable before this ViewModel can be created.
 */
package io.gallero.sdk.ui_v2.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.process.DocumentQualityAnalyzer;
import io.gallero.sdk.ui_v2.common.coroutines.IDispatchersProvider;
import io.gallero.sdk.ui_v2.document.configuration.CroppingConfiguration;
import io.gallero.sdk.ui_v2.document.screen.CroppingHostViewModel;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CroppingModule_ProvideCroppingViewModelFactory implements Factory<ViewModel> {
  /**
   * Module that performs the construction in its provideCroppingViewModel.
   */
  private final CroppingModule module;

  /**
   * Supplies the host ViewModel that the new cropping ViewModel receives as a dependency.
   */
  private final Provider<CroppingHostViewModel> croppingHostViewModelProvider;

  private final Provider<CroppingConfiguration> croppingConfigurationProvider;

  private final Provider<ContourDetector> contourDetectorProvider;

  private final Provider<DocumentQualityAnalyzer> documentQualityAnalyzerProvider;

  private final Provider<IDispatchersProvider> dispatchersProviderProvider;

  /**
   * Stores the providers without calling them, so neither the detector nor the analyzer is created
   * until get().
   */
  public CroppingModule_ProvideCroppingViewModelFactory(CroppingModule module,
      Provider<CroppingHostViewModel> croppingHostViewModelProvider,
      Provider<CroppingConfiguration> croppingConfigurationProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<DocumentQualityAnalyzer> documentQualityAnalyzerProvider,
      Provider<IDispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.croppingHostViewModelProvider = croppingHostViewModelProvider;
    this.croppingConfigurationProvider = croppingConfigurationProvider;
    this.contourDetectorProvider = contourDetectorProvider;
    this.documentQualityAnalyzerProvider = documentQualityAnalyzerProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  @Override
  public ViewModel get() {
    // Each call resolves all five providers again; any reuse of objects across calls comes only
    // from binding scopes. If a provider throws, the module is never called.
    return provideCroppingViewModel(module, croppingHostViewModelProvider.get(), croppingConfigurationProvider.get(), contourDetectorProvider.get(), documentQualityAnalyzerProvider.get(), dispatchersProviderProvider.get());
  }

  public static CroppingModule_ProvideCroppingViewModelFactory create(CroppingModule module,
      Provider<CroppingHostViewModel> croppingHostViewModelProvider,
      Provider<CroppingConfiguration> croppingConfigurationProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<DocumentQualityAnalyzer> documentQualityAnalyzerProvider,
      Provider<IDispatchersProvider> dispatchersProviderProvider) {
    return new CroppingModule_ProvideCroppingViewModelFactory(module, croppingHostViewModelProvider, croppingConfigurationProvider, contourDetectorProvider, documentQualityAnalyzerProvider, dispatchersProviderProvider);
  }

  /**
   * Static form that takes already-resolved dependencies and skips the providers.
   */
  public static ViewModel provideCroppingViewModel(CroppingModule instance,
      CroppingHostViewModel croppingHostViewModel,
      CroppingConfiguration croppingConfiguration, ContourDetector contourDetector,
      DocumentQualityAnalyzer documentQualityAnalyzer, IDispatchersProvider dispatchersProvider) {
    // A null from the module becomes a NullPointerException, so a null ViewModel never reaches
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideCroppingViewModel(croppingHostViewModel, croppingConfiguration, contourDetector, documentQualityAnalyzer, dispatchersProvider));
  }
}
