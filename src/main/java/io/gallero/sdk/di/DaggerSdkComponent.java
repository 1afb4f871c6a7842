/*
 * Builds the SDK's object graph. Builder collects three modules, build() checks the required ones
 * and constructs SdkComponentImpl, whose constructor runs initialize to create every provider in
 * dependency order. Providers wrapped in DoubleCheck.provider create their object on the first
 * get() and return that same instance afterwards; unwrapped ones call their module method on every
 * get(). The component's getters either read these providers or call static provide methods
 * directly with freshly obtained arguments.
 */
package io.gallero.sdk.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.gallero.sap.SapManager;
import io.gallero.sdk.barcode.GalleroBarcodeDetector;
import io.gallero.sdk.blob.BlobFactory;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.connectivity.BlobsStorage;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.docprocessing.DocumentApi;
import io.gallero.sdk.docprocessing.compose.BaseComposerFactory;
import io.gallero.sdk.docprocessing.compose.ComposerCache;
import io.gallero.sdk.docprocessing.compose.JpegComposer;
import io.gallero.sdk.docprocessing.compose.SimpleComposer;
import io.gallero.sdk.intelligence.ImageProcessorBitmapBinarizer_Factory;
import io.gallero.sdk.ocr.intelligence.OcrPdfRenderer;
import io.gallero.sdk.ocr.intelligence.OcrSettings;
import io.gallero.sdk.ocr.process.compose.OcrComposer;
import io.gallero.sdk.persistence.BlobStoreStrategy;
import io.gallero.sdk.persistence.document.DocumentStorage;
import io.gallero.sdk.persistence.document.DocumentStoreStrategy;
import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor;
import io.gallero.sdk.persistence.page.DocumentPageStorage;
import io.gallero.sdk.persistence.page.DocumentPageStorageProcessor;
import io.gallero.sdk.persistence.page.PageFileStorage;
import io.gallero.sdk.persistence.page.PageStorageSettings;
import io.gallero.sdk.persistence.page.legacy.LegacyPageStorage;
import io.gallero.sdk.persistence.page.legacy.PageStorageProcessor;
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageFileStorage;
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageStorage;
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageStorageProcessor;
import io.gallero.sdk.process.DocumentQualityAnalyzer;
import io.gallero.sdk.process.compose.P2ComposerFactory;
import io.gallero.sdk.process.compose.P2ComposerFactory_Factory;
import io.gallero.sdk.ui.result.ResultStorage;
import io.gallero.sdk.util.device.DeviceUtils;
import io.gallero.sdk.util.device.DeviceUtils_Factory;

@DaggerGenerated
public final class DaggerSdkComponent {
  private DaggerSdkComponent() {
  }

  /**
   * Each call returns a new Builder with no modules set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one provider per binding; scoped instances live as long as this component object, so two
   * built components never share them.
   */
  private static final class SdkComponentImpl implements SdkComponent {
    private final SdkComponentImpl component = this;

    private Provider<SapManager> sapManagerProvider;

    private Provider<FileIOProcessor> fileIOProcessorProvider;

    private Provider<ContourDetector> contourDetectorProvider;

    private Provider<PageStorageSettings> pageStorageSettingsProvider;

    private Provider<LegacyPageStorage> legacyPageStorageProvider;

    private Provider<ImageFileIOProcessor> imageFileIOProcessorProvider;

    private Provider<PageStorageProcessor> pageStorageProcessorProvider;

    private Provider<io.gallero.sdk.persistence.page.legacy.PageFileStorage> legacyPageFileStorageProvider;

    private Provider<DraftPageStorage> draftPageStorageProvider;

    private Provider<DraftPageStorageProcessor> draftPageStorageProcessorProvider;

    private Provider<DraftPageFileStorage> draftPageFileStorageProvider;

    private Provider<Context> contextProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<DocumentStoreStrategy> documentStoreStrategyProvider;

    private Provider<SimpleComposer> simpleComposerProvider;

    private Provider<JpegComposer> jpegComposerProvider;

    private Provider<BaseComposerFactory> baseComposerFactoryProvider;

    private Provider<DeviceUtils> deviceUtilsProvider;

    private Provider<BlobStoreStrategy> blobStoreStrategyProvider;

    private Provider<AssetManager> assetManagerProvider;

    private Provider<BlobsStorage> blobsStorageProvider;

    private Provider<BlobFactory> blobFactoryProvider;

    private Provider<BlobManager> blobManagerProvider;

    private Provider<OcrPdfRenderer.BitmapBinarizer> bitmapBinarizerProvider;

    private Provider<ComposerCache> composerCacheProvider;

    private Provider<OcrPdfRenderer> ocrPdfRendererProvider;

    private Provider<OcrSettings> ocrSettingsProvider;

    private Provider<OcrComposer> ocrComposerProvider;

    private Provider<P2ComposerFactory> p2ComposerFactoryProvider;

    private Provider<ResultStorage<Object>> genericDocumentResultStorageProvider;

    private Provider<ResultStorage<Object>> medicalCertificateResultStorageProvider;

    private Provider<ResultStorage<Object>> checkResultStorageProvider;

    private Provider<DocumentStorage> documentStorageProvider;

    private Provider<DocumentPageStorage> documentPageStorageProvider;

    private Provider<DocumentPageStorageProcessor> documentPageStorageProcessorProvider;

    private Provider<PageFileStorage> pageFileStorageProvider;

    private Provider<Application> applicationProvider;

    /**
     * Kept as a field because the getters call static provide methods with this module directly;
     * the other two modules are only needed inside initialize.
     */
    private final GalleroSdkModule galleroSdkModule;

    private SdkComponentImpl(AndroidModule androidModuleParam, GalleroSdkModule galleroSdkModuleParam,
        SdkStorageModule sdkStorageModuleParam) {
      this.galleroSdkModule = galleroSdkModuleParam;
      // initialize must finish before any getter runs, since every getter dereferences provider
      // fields that stay null until it has set them.
      initialize(androidModuleParam, galleroSdkModuleParam, sdkStorageModuleParam);
    }

    /**
     * Makes a new strategy on every call, just like the unscoped blobStoreStrategyProvider, from
     * the scoped Application and SharedPreferences.
     */
    private BlobStoreStrategy createBlobStoreStrategy() {
      return GalleroSdkModule_ProvidesBlobStoreStrategyFactory.provideBlobStoreStrategy(galleroSdkModule, applicationProvider.get(), sharedPreferencesProvider.get());
    }

    /**
     * Also unscoped, so each call asks the module for a new BlobsStorage.
     */
    private BlobsStorage createBlobsStorage() {
      return GalleroSdkModule_ProvidesBlobsStorageFactory.provideBlobsStorage(galleroSdkModule, sharedPreferencesProvider.get());
    }

    /**
     * Order matters: each create(...) captures the current value of the provider fields it
     * receives, so a provider built before one of its inputs would hold null. For example,
     * legacyPageStorageProvider takes pageStorageSettingsProvider, which is assigned on the line
     * before it.
     */
    private void initialize(final AndroidModule androidModuleParam,
        final GalleroSdkModule galleroSdkModuleParam, final SdkStorageModule sdkStorageModuleParam) {
      // The same application provider is shared by the SapManager and the blob store strategy
      this.applicationProvider = DoubleCheck.provider(AndroidModule_ProvidesApplicationFactory.create(androidModuleParam));
      // Scoped, so getSapManager, getDocumentQualityAnalyzer, getBarcodeDetector and the OCR
      // composer all share one SapManager.
      this.sapManagerProvider = DoubleCheck.provider(GalleroSdkModule_ProvidesSapManagerFactory.create(galleroSdkModuleParam, applicationProvider));
      // One FileIOProcessor is shared by the image, legacy, draft and document page storages, the
      // composers and getDocumentApi.
      this.fileIOProcessorProvider = DoubleCheck.provider(SdkStorageModule_ProvideFileIOProcessorFactory.create(sdkStorageModuleParam));
      // Not wrapped in DoubleCheck.provider, unlike most of its neighbours. getContourDetector also calls
      // the module directly instead of using this provider.
      this.contourDetectorProvider = GalleroSdkModule_ProvidesContourDetectorFactory.create(galleroSdkModuleParam);
      // The same settings instance feeds the legacy, draft and document page storages.
      this.pageStorageSettingsProvider = DoubleCheck.provider(SdkStorageModule_ProvidePageStorageSettingsFactory.create(sdkStorageModuleParam));
      this.legacyPageStorageProvider = DoubleCheck.provider(SdkStorageModule_ProvideLegacyPageStorageFactory.create(sdkStorageModuleParam, pageStorageSettingsProvider));
      this.imageFileIOProcessorProvider = DoubleCheck.provider(SdkStorageModule_ProvideImageFileIOProcessorFactory.create(sdkStorageModuleParam, fileIOProcessorProvider));
      // Unwrapped, so each get() calls the module method again; it combines the scoped legacy
      // storage, settings and image IO with the contour detector.
      this.pageStorageProcessorProvider = GalleroSdkModule_ProvidesPageStorageProcessorFactory.create(galleroSdkModuleParam, contourDetectorProvider, legacyPageStorageProvider, pageStorageSettingsProvider, imageFileIOProcessorProvider);
      this.legacyPageFileStorageProvider = DoubleCheck.provider(SdkStorageModule_ProvideLegacyPageFileStorageFactory.create(sdkStorageModuleParam, pageStorageProcessorProvider, legacyPageStorageProvider, fileIOProcessorProvider));
      this.draftPageStorageProvider = DoubleCheck.provider(SdkStorageModule_ProvideDraftPageStorageFactory.create(sdkStorageModuleParam, pageStorageSettingsProvider));
      // Receives the same scoped LegacyPageStorage as the legacy path, so draft and legacy
      // processing see one legacy store.
      this.draftPageStorageProcessorProvider = GalleroSdkModule_ProvidesDraftPageStorageProcessorFactory.create(galleroSdkModuleParam, contourDetectorProvider, draftPageStorageProvider, legacyPageStorageProvider, pageStorageSettingsProvider, imageFileIOProcessorProvider);
      this.draftPageFileStorageProvider = DoubleCheck.provider(SdkStorageModule_ProvideDraftPageFileStorageFactory.create(sdkStorageModuleParam, draftPageStorageProcessorProvider, draftPageStorageProvider, fileIOProcessorProvider));
      this.contextProvider = DoubleCheck.provider(AndroidModule_ProvidesContextFactory.create(androidModuleParam));
      this.sharedPreferencesProvider = DoubleCheck.provider(AndroidModule_ProvidesSharedPreferencesFactory.create(androidModuleParam));
      // Unscoped: the simple and JPEG composers and the OCR PDF renderer each get their own
      // strategy from the shared Context and SharedPreferences.
      this.documentStoreStrategyProvider = GalleroSdkModule_ProvideDocumentStoreStrategyFactory.create(galleroSdkModuleParam, contextProvider, sharedPreferencesProvider);
      this.simpleComposerProvider = GalleroSdkModule_ProvideSimpleComposerFactory.create(galleroSdkModuleParam, documentStoreStrategyProvider, legacyPageFileStorageProvider, fileIOProcessorProvider);
      this.jpegComposerProvider = GalleroSdkModule_ProvideJpegComposerFactory.create(galleroSdkModuleParam, documentStoreStrategyProvider, legacyPageFileStorageProvider);
      this.baseComposerFactoryProvider = GalleroSdkModule_ProvideBaseComposerFactoryFactory.create(galleroSdkModuleParam, simpleComposerProvider, jpegComposerProvider);
      // DeviceUtils comes from its own injectable constructor, not from a module, and is used only
      // by the P2 composer factory.
      this.deviceUtilsProvider = DeviceUtils_Factory.create(contextProvider);
      // Same module method and inputs as createBlobStoreStrategy; the provider form serves the
      // blob factory, blob manager and OCR renderer providers.
      this.blobStoreStrategyProvider = GalleroSdkModule_ProvidesBlobStoreStrategyFactory.create(galleroSdkModuleParam, applicationProvider, sharedPreferencesProvider);
      this.assetManagerProvider = DoubleCheck.provider(AndroidModule_ProvidesAssetManagerFactory.create(androidModuleParam));
      this.blobsStorageProvider = GalleroSdkModule_ProvidesBlobsStorageFactory.create(galleroSdkModuleParam, sharedPreferencesProvider);
      this.blobFactoryProvider = GalleroSdkModule_ProvidesBlobFactoryFactory.create(galleroSdkModuleParam, blobStoreStrategyProvider, blobsStorageProvider, assetManagerProvider);
      this.blobManagerProvider = GalleroSdkModule_ProvidesBlobManagerFactory.create(galleroSdkModuleParam, blobStoreStrategyProvider, assetManagerProvider, blobFactoryProvider);
      // The binarizer implementation factory is passed inline and not stored, so nothing else in
      // the graph can reach it.
      this.bitmapBinarizerProvider = GalleroSdkModule_ProvidesBitmapBinarizerFactory.create(galleroSdkModuleParam, ImageProcessorBitmapBinarizer_Factory.create());
      this.composerCacheProvider = GalleroSdkModule_ProvideComposerCacheFactory.create(galleroSdkModuleParam, contextProvider);
      this.ocrPdfRendererProvider = GalleroSdkModule_ProvideOcrPdfRendererFactory.create(galleroSdkModuleParam, documentStoreStrategyProvider, blobStoreStrategyProvider, legacyPageFileStorageProvider, bitmapBinarizerProvider, fileIOProcessorProvider, composerCacheProvider);
      // Scoped so every OCR composer built through ocrComposerProvider reads the same OcrSettings.
      this.ocrSettingsProvider = DoubleCheck.provider(GalleroSdkModule_ProvideOcrSettingsFactory.create(galleroSdkModuleParam));
      this.ocrComposerProvider = GalleroSdkModule_ProvideOcrComposerFactory.create(galleroSdkModuleParam, blobManagerProvider, ocrPdfRendererProvider, simpleComposerProvider, sapManagerProvider, ocrSettingsProvider);
      // Built from P2ComposerFactory's own factory; it takes the composer providers rather than
      // instances, so it can ask them for new composers later.
      this.p2ComposerFactoryProvider = P2ComposerFactory_Factory.create(deviceUtilsProvider, ocrComposerProvider, simpleComposerProvider, jpegComposerProvider);
      // These three fields share the type ResultStorage<Object> and are told apart only by which
      // field holds them; each is scoped, so every kind keeps a single store per component.
      this.genericDocumentResultStorageProvider = DoubleCheck.provider(GalleroSdkModule_ProvideGenericDocumentResultStorageFactory.create(galleroSdkModuleParam));
      this.medicalCertificateResultStorageProvider = DoubleCheck.provider(GalleroSdkModule_ProvideMedicalCertificateRecognizerResultStorageFactory.create(galleroSdkModuleParam));
      this.checkResultStorageProvider = DoubleCheck.provider(GalleroSdkModule_ProvideCheckRecognizerResultStorageFactory.create(galleroSdkModuleParam));
      this.documentStorageProvider = DoubleCheck.provider(SdkStorageModule_ProvideDocumentStorageFactory.create(sdkStorageModuleParam));
      // Needs documentStorageProvider from the line above, which is why document storage is
      // created first.
      this.documentPageStorageProvider = DoubleCheck.provider(SdkStorageModule_ProvideDocumentPageStorageFactory.create(sdkStorageModuleParam, pageStorageSettingsProvider, documentStorageProvider));
      this.documentPageStorageProcessorProvider = GalleroSdkModule_ProvideDocumentPageStorageProcessorFactory.create(galleroSdkModuleParam, documentPageStorageProvider, pageStorageSettingsProvider, fileIOProcessorProvider);
      // Scoped, so getPageFileStorage and getDocumentApi hand out the same PageFileStorage.
      this.pageFileStorageProvider = DoubleCheck.provider(SdkStorageModule_ProvidePageFileStorageFactory.create(sdkStorageModuleParam, documentPageStorageProcessorProvider, documentPageStorageProvider, fileIOProcessorProvider));
    }

    @Override
    public Context getContext() {
      return contextProvider.get();
    }

    @Override
    public DocumentQualityAnalyzer getDocumentQualityAnalyzer() {
      // Returns a new analyzer on every call, each one built around the single scoped SapManager.
      return GalleroSdkModule_ProvidesDocumentQualityAnalyzerFactory.provideDocumentQualityAnalyzer(galleroSdkModule, sapManagerProvider.get());
    }

    @Override
    public ContourDetector getContourDetector() {
      // Goes straight to the module, so each call asks the module for a detector rather than
      // reading contourDetectorProvider.
      return GalleroSdkModule_ProvidesContourDetectorFactory.provideContourDetector(galleroSdkModule);
    }

    @Override
    public GalleroBarcodeDetector getBarcodeDetector() {
      // Like the analyzer, each call builds a detector around the shared SapManager.
      return GalleroSdkModule_GalleroBarcodeDetectorFactory.provideGalleroBarcodeDetector(galleroSdkModule, sapManagerProvider.get());
    }

    @Override
    public SapManager getSapManager() {
      return sapManagerProvider.get();
    }

    @Override
    public BlobManager getBlobManager() {
      // One call makes two strategies: one here and one inside getBlobFactory. It also makes one
      // BlobsStorage and reads the cached AssetManager twice, so the manager and its factory hold
      // separate strategy objects.
      return GalleroSdkModule_ProvidesBlobManagerFactory.provideBlobManager(galleroSdkModule, createBlobStoreStrategy(), assetManagerProvider.get(), getBlobFactory());
    }

    @Override
    public FileIOProcessor getFileIOProcessor() {
      return fileIOProcessorProvider.get();
    }

    @Override
    public DocumentStorage getDocumentStorage() {
      return documentStorageProvider.get();
    }

    @Override
    public io.gallero.sdk.persistence.page.legacy.PageFileStorage getLegacyPageFileStorage() {
      return legacyPageFileStorageProvider.get();
    }

    @Override
    public DocumentApi getDocumentApi() {
      // A new DocumentApi is built on each call, but it always wraps the scoped document storage,
      // page file storage and file IO processor.
      return GalleroSdkModule_ProvideDocumentApiFactory.provideDocumentApi(galleroSdkModule, documentStorageProvider.get(), pageFileStorageProvider.get(), fileIOProcessorProvider.get());
    }

    @Override
    public PageFileStorage getPageFileStorage() {
      return pageFileStorageProvider.get();
    }

    @Override
    public BlobFactory getBlobFactory() {
      // Each call builds a fresh strategy and BlobsStorage; only the AssetManager is the same
      // instance from call to call.
      return GalleroSdkModule_ProvidesBlobFactoryFactory.provideBlobFactory(galleroSdkModule, createBlobStoreStrategy(), createBlobsStorage(), assetManagerProvider.get());
    }
  }

  /**
   * androidModule and sdkStorageModule are required. galleroSdkModule is optional and gets a
   * default in build.
   */
  public static final class Builder {
    private AndroidModule androidModule;

    private GalleroSdkModule galleroSdkModule;

    private SdkStorageModule sdkStorageModule;

    private Builder() {
    }

    public Builder androidModule(AndroidModule androidModule) {
      // Rejecting null here makes a bad argument fail at the setter instead of later in build().
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public Builder galleroSdkModule(GalleroSdkModule galleroSdkModule) {
      // Setting the module is optional, but passing null still throws.
      this.galleroSdkModule = Preconditions.checkNotNull(galleroSdkModule);
      return this;
    }

    public Builder sdkStorageModule(SdkStorageModule sdkStorageModule) {
      this.sdkStorageModule = Preconditions.checkNotNull(sdkStorageModule);
      return this;
    }

    public SdkComponent build() {
      // A missing androidModule fails here through checkBuilderRequirement, before the
      // galleroSdkModule default is applied.
      Preconditions.checkBuilderRequirement(androidModule, AndroidModule.class);
      if (galleroSdkModule == null) {
        // The default module makes calling galleroSdkModule(...) optional for callers.
        this.galleroSdkModule = new GalleroSdkModule();
      }
      // This check runs after the galleroSdkModule default, so a missing SdkStorageModule throws
      // IllegalStateException even when the default was applied.
      Preconditions.checkBuilderRequirement(sdkStorageModule, SdkStorageModule.class);
      // The builder keeps its fields, so calling build() again yields a second component on the
      // same modules but with its own scoped instances.
      return new SdkComponentImpl(androidModule, galleroSdkModule, sdkStorageModule);
    }
  }
}
