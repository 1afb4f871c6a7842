/*
 * Supplies the SDK's Dagger bindings: storage strategies, blob handling, composers, PDF and OCR
 * renderers, and one implementation per recognizer or scanner. Most recognizer providers pick the
 * real class only when an isP2/P3/P4ModuleAvailable flag and a SapManager feature check both hold,
 * usually calling DependenciesCheckUtils.require for assets first, and otherwise return a stub.
 * Settings kept in the companion object are read when a provider runs, so they must be set before
 * the graph first asks for that type, and singleton bindings keep what they read first. Result
 * storages and repositories are collected into sets and paired by result class.
 */
package io.gallero.sdk.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.barcode.DefaultGalleroBarcodeDetector
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.barcode.StubGalleroBarcodeDetector
import io.gallero.sdk.barcode.document.BarcodeDocumentParser
import io.gallero.sdk.barcode.document.DefaultBarcodeDocumentParser
import io.gallero.sdk.barcode.document.StubBarcodeDocumentParser
import io.gallero.sdk.blob.BlobFactory
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.check.CheckRecognizer
import io.gallero.sdk.check.DefaultCheckRecognizer
import io.gallero.sdk.check.StubCheckRecognizer
import io.gallero.sdk.check.entity.CheckRecognizerResult
import io.gallero.sdk.check.result.CheckRecognizerResultLruStorage
import io.gallero.sdk.check.result.CheckRecognizerResultRepository
import io.gallero.sdk.connectivity.BlobsStorage
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.ContourDetectorSettings
import io.gallero.sdk.di.DependenciesCheckUtils.RequiredDependency
import io.gallero.sdk.docprocessing.DefaultDraftDocumentProcessor
import io.gallero.sdk.docprocessing.DefaultPdfPagesExtractor
import io.gallero.sdk.docprocessing.DocumentApi
import io.gallero.sdk.docprocessing.DocumentProcessorMonitor
import io.gallero.sdk.docprocessing.DraftDocumentProcessor
import io.gallero.sdk.docprocessing.PdfPagesExtractor
import io.gallero.sdk.docprocessing.ProcessorMonitor
import io.gallero.sdk.docprocessing.compose.BaseComposerFactory
import io.gallero.sdk.docprocessing.compose.ComposerCache
import io.gallero.sdk.docprocessing.compose.ComposerFactory
import io.gallero.sdk.docprocessing.compose.InternalComposerCache
import io.gallero.sdk.docprocessing.compose.JpegComposer
import io.gallero.sdk.docprocessing.compose.SimpleComposer
import io.gallero.sdk.docprocessing.draft.CombinedDocumentDraftExtractor
import io.gallero.sdk.docprocessing.draft.CompositeDraftExtractor
import io.gallero.sdk.docprocessing.draft.DocumentDraftExtractor
import io.gallero.sdk.docprocessing.draft.MultipleDocumentsDraftExtractor
import io.gallero.sdk.docprocessing.legacy.DraftPageProcessor
import io.gallero.sdk.docprocessing.legacy.PageProcessor
import io.gallero.sdk.entity.Document
import io.gallero.sdk.genericdocument.DefaultGenericDocumentRecognizer
import io.gallero.sdk.genericdocument.GenericDocumentRecognizer
import io.gallero.sdk.genericdocument.StubGenericDocumentRecognizer
import io.gallero.sdk.genericdocument.result.GenericDocumentResultLruStorage
import io.gallero.sdk.genericdocument.result.GenericDocumentResultRepository
import io.gallero.sdk.generictext.DefaultGenericTextRecognizer
import io.gallero.sdk.generictext.GenericTextRecognizer
import io.gallero.sdk.generictext.StubGenericTextRecognizer
import io.gallero.sdk.hicscanner.DefaultHealthInsuranceCardScanner
import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner
import io.gallero.sdk.hicscanner.StubHealthInsuranceCardScanner
import io.gallero.sdk.intelligence.ImageProcessorBitmapBinarizer
import io.gallero.sdk.licenseplate.DefaultLicensePlateScanner
import io.gallero.sdk.licenseplate.LicensePlateScanner
import io.gallero.sdk.licenseplate.StubLicensePlateScanner
import io.gallero.sdk.mcrecognizer.DefaultMedicalCertificateRecognizer
import io.gallero.sdk.mcrecognizer.MedicalCertificateRecognizer
import io.gallero.sdk.mcrecognizer.StubMedicalCertificateRecognizer
import io.gallero.sdk.mcrecognizer.entity.MedicalCertificateRecognizerResult
import io.gallero.sdk.mcrecognizer.result.MedicalCertificateRecognizerResultLruStorage
import io.gallero.sdk.mcrecognizer.result.MedicalCertificateRecognizerResultRepository
import io.gallero.sdk.mrzscanner.DefaultMRZScanner
import io.gallero.sdk.mrzscanner.MRZScanner
import io.gallero.sdk.mrzscanner.StubMRZScanner
import io.gallero.sdk.ocr.OpticalCharacterRecognizer
import io.gallero.sdk.ocr.GalleroOpticalCharacterRecognizer
import io.gallero.sdk.ocr.intelligence.OcrPdfRenderer
import io.gallero.sdk.ocr.intelligence.OcrSettings
import io.gallero.sdk.ocr.process.compose.OcrComposer
import io.gallero.sdk.pdf.DefaultPdfImagesExtractor
import io.gallero.sdk.pdf.PdfImagesExtractor
import io.gallero.sdk.pdf.PdfImagesExtractorSettings
import io.gallero.sdk.pdf.PdfiumPdfImagesExtractor
import io.gallero.sdk.pdf.PdfiumPdfPagesExtractor
import io.gallero.sdk.persistence.BarcodeFileStorage
import io.gallero.sdk.persistence.BlobStoreStrategy
import io.gallero.sdk.persistence.cleanup.Cleaner
import io.gallero.sdk.persistence.document.DocumentStorage
import io.gallero.sdk.persistence.document.DocumentStoreStrategy
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor
import io.gallero.sdk.persistence.page.DocumentPageStorage
import io.gallero.sdk.persistence.page.DocumentPageStorageProcessor
import io.gallero.sdk.persistence.page.PageStorageSettings
import io.gallero.sdk.persistence.page.legacy.LegacyPageStorage
import io.gallero.sdk.persistence.page.legacy.PageFileStorage
import io.gallero.sdk.persistence.page.legacy.PageStorageProcessor
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageFileStorage
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageStorage
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageStorageProcessor
import io.gallero.sdk.process.DefaultDocumentQualityAnalyzer
import io.gallero.sdk.process.DocumentQualityAnalyzer
import io.gallero.sdk.process.PDFRenderer
import io.gallero.sdk.process.GalleroPDFRenderer
import io.gallero.sdk.process.StubDocumentQualityAnalyzer
import io.gallero.sdk.process.compose.P2ComposerFactory
import io.gallero.sdk.security.SapProvider
import io.gallero.sdk.textorientation.DefaultTextOrientationScanner
import io.gallero.sdk.textorientation.StubTextOrientationScanner
import io.gallero.sdk.textorientation.TextOrientationScanner
import io.gallero.sdk.tiff.TIFFWriter
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.result.ResultRepository
import io.gallero.sdk.ui.result.ResultStorage
import io.gallero.sdk.vin.DefaultVinScanner
import io.gallero.sdk.vin.StubVinScanner
import io.gallero.sdk.vin.VinScanner

import javax.inject.Singleton

@Module
class GalleroSdkModule() {

    // Nullable arguments for SDK configuration:
    companion object {
        /**
         * All five start as null and change only through the setters below; each provider that
         * reads one substitutes its own default while it is null, and unscoped providers pick up a
         * new value on their next call.
         */
        private var documentDraftExtractor: DocumentDraftExtractor? = null
        private var ocrSettings: OcrSettings? = null
        private var contourDetectorSettings: ContourDetectorSettings? = null
        private var pdfImagesExtractorSettings: PdfImagesExtractorSettings? = null
        private var cameraUiSettings: CameraUiSettings? = null

        /**
         * A non-null extractor makes provideDocumentDraftExtractor return it instead of the
         * composite; passing null restores the composite on the next provision.
         */
        fun setDocumentDraftExtractor(documentDraftExtractor: DocumentDraftExtractor?) {
            this.documentDraftExtractor = documentDraftExtractor
        }

        fun setOcrSettings(ocrSettings: OcrSettings?) {
            this.ocrSettings = ocrSettings
        }

        fun setContourDetectorSettings(contourDetectorSettings: ContourDetectorSettings?) {
            this.contourDetectorSettings = contourDetectorSettings
        }

        /**
         * Read by both providePdfImagesExtractor and providePdfPagesExtractor, so the two
         * extractor kinds switch backend together.
         */
        fun setPdfImagesExtractorSettings(pdfImagesExtractorSettings: PdfImagesExtractorSettings?) {
            this.pdfImagesExtractorSettings = pdfImagesExtractorSettings
        }

        fun setCameraUiSettings(cameraUiSettings: CameraUiSettings?) {
            this.cameraUiSettings = cameraUiSettings
        }

    }

    /**
     * Scoped as a singleton, so within one component all providers that branch on feature
     * availability query the same SapManager, created once by SapProvider from the application.
     */
    @Singleton
    @Provides
    fun provideSapManager(application: Application): SapManager {
        return SapProvider(application).get()
    }

    /**
     * Unscoped: each injection point gets a new OcrComposer, though the ocrSettings passed in is
     * the singleton instance.
     */
    @Provides
    fun provideOcrComposer(
        blobManager: BlobManager,
        pdfRenderer: OcrPdfRenderer,
        simpleComposer: SimpleComposer,
        sapManager: SapManager,
        ocrSettings: OcrSettings
    ): OcrComposer {
        return OcrComposer(blobManager, pdfRenderer, simpleComposer, sapManager, ocrSettings)
    }

    /**
     * The OcrPdfRenderer constructor takes pageFileStorage before blobStoreStrategy, the reverse
     * of this method's parameter list, so keep that order when editing the call.
     */
    @Provides
    fun provideOcrPdfRenderer(
        documentStoreStrategy: DocumentStoreStrategy,
        blobStoreStrategy: BlobStoreStrategy,
        pageFileStorage: PageFileStorage,
        bitmapBinarizer: OcrPdfRenderer.BitmapBinarizer,
        fileIOProcessor: FileIOProcessor,
        composerCache: ComposerCache
    ): OcrPdfRenderer {
        return OcrPdfRenderer(
            documentStoreStrategy, pageFileStorage,
            blobStoreStrategy, bitmapBinarizer, fileIOProcessor, composerCache
        )
    }

    /**
     * Singleton, so the settings object resolved on first request stays for the component's
     * lifetime and a later setOcrSettings call does not reach it. With nothing set, a Builder with
     * no options configured is built.
     */
    @Singleton
    @Provides
    fun provideOcrSettings(): OcrSettings {
        return ocrSettings ?: OcrSettings.Builder().build()
    }

    /**
     * The when has no else branch, so it compiles only while it covers every
     * PdfImagesExtractor.Type value; adding a constant forces a decision here. With no settings
     * set the safe call yields null, which takes the ANDROID_PDF_WRITER branch; only PDFIUM calls
     * require(Pdfium) before construction.
     */
    @Provides
    fun providePdfImagesExtractor(
        fileIOProcessor: FileIOProcessor,
        application: Application
    ): PdfImagesExtractor = when (pdfImagesExtractorSettings?.extractorType) {
        null, PdfImagesExtractor.Type.ANDROID_PDF_WRITER -> DefaultPdfImagesExtractor(fileIOProcessor)
        PdfImagesExtractor.Type.PDFIUM -> {
            DependenciesCheckUtils.require(RequiredDependency.Pdfium)
            PdfiumPdfImagesExtractor(fileIOProcessor, application)
        }
    }

    /**
     * Reads the same pdfImagesExtractorSettings as the images extractor, so both use the same
     * backend; PDFIUM again calls require(Pdfium) first. The pageFileStorage here is the legacy
     * type imported at the top.
     */
    @Provides
    fun providePdfPagesExtractor(
        pageFileStorage: PageFileStorage,
        fileIOProcessor: FileIOProcessor,
        application: Application
    ): PdfPagesExtractor = when (pdfImagesExtractorSettings?.extractorType) {
        null, PdfImagesExtractor.Type.ANDROID_PDF_WRITER -> DefaultPdfPagesExtractor(pageFileStorage, fileIOProcessor)
        PdfImagesExtractor.Type.PDFIUM -> {
            DependenciesCheckUtils.require(RequiredDependency.Pdfium)
            PdfiumPdfPagesExtractor(pageFileStorage, fileIOProcessor, application)
        }
    }

    /**
     * Injected into the OCR composer, OCR recognizer, base composer factory and PDF renderer;
     * unscoped, so each of them gets its own instance.
     */
    @Provides
    fun provideSimpleComposer(
        documentStoreStrategy: DocumentStoreStrategy,
        pageFileStorage: PageFileStorage,
        fileIOProcessor: FileIOProcessor
    ): SimpleComposer {
        return SimpleComposer(documentStoreStrategy, pageFileStorage, fileIOProcessor)
    }

    /**
     * The real scanner needs the P2 flag and TextLineRecognition; the && short-circuits, so
     * SapManager is not queried when the flag is false. This is the same gate and asset pair as
     * provideGenericTextRecognizer.
     */
    @Provides
    fun provideVinScanner(sapManager: SapManager): VinScanner {
        return if (DependenciesCheckUtils.isP2ModuleAvailable && sapManager.isFeatureAvailable(SdkFeature.TextLineRecognition)) {
            DependenciesCheckUtils.require(RequiredDependency.CommonOcrAssets)
            DependenciesCheckUtils.require(RequiredDependency.GenericTextRecognizerAssets)
            DefaultVinScanner()
        } else {
            StubVinScanner()
        }
    }

    @Provides
    fun provideBarcodeFileStorage(application: Application): BarcodeFileStorage {
        return BarcodeFileStorage(application)
    }

    /**
     * Binds the concrete ImageProcessorBitmapBinarizer, which Dagger supplies as a parameter, to
     * the nested OcrPdfRenderer.BitmapBinarizer interface that the OCR renderer and recognizer
     * request.
     */
    @Provides
    fun provideBitmapBinarizer(bitmapBinarizer: ImageProcessorBitmapBinarizer): OcrPdfRenderer.BitmapBinarizer {
        return bitmapBinarizer
    }

    @Provides
    fun provideBlobFactory(
        blobStoreStrategy: BlobStoreStrategy,
        blobsStorage: BlobsStorage,
        assetManager: AssetManager
    ): BlobFactory {
        return BlobFactory(blobStoreStrategy, blobsStorage, assetManager)
    }

    /**
     * Takes the BlobFactory from provideBlobFactory; both are unscoped, so each BlobManager
     * injection builds a fresh factory together with its own strategy and blobs storage.
     */
    @Provides
    fun provideBlobManager(
        blobStoreStrategy: BlobStoreStrategy,
        assetManager: AssetManager,
        blobFactory: BlobFactory
    ): BlobManager {
        return BlobManager(blobStoreStrategy, assetManager, blobFactory)
    }

    @Provides
    fun provideBlobStoreStrategy(
        application: Application,
        preferences: SharedPreferences
    ): BlobStoreStrategy {
        return BlobStoreStrategy(application, preferences)
    }

    @Provides
    fun provideBlobsStorage(preferences: SharedPreferences): BlobsStorage {
        return BlobsStorage(preferences)
    }

    /**
     * The real recognizer needs the P4 flag and the Check feature; the stub still receives
     * SapManager, unlike the VIN and generic text stubs.
     */
    @Provides
    fun provideCheckRecognizer(sapManager: SapManager): CheckRecognizer {
        return if (DependenciesCheckUtils.isP4ModuleAvailable && sapManager.isFeatureAvailable(SdkFeature.Check)) {
            DependenciesCheckUtils.require(RequiredDependency.CheckAssets)
            DefaultCheckRecognizer()
        } else {
            StubCheckRecognizer(sapManager)
        }
    }

    /**
     * Both factories are wrapped in dagger.Lazy so only the chosen one is constructed and the
     * other's dependencies are never built. The gate is the P2 flag plus the OCR feature, the same
     * condition provideOpticalCharacterRecognizer tests.
     */
    @Provides
    fun provideComposerFactory(
        sapManager: SapManager,
        baseComposerFactory: dagger.Lazy<BaseComposerFactory>,
        p2ComposerFactory: dagger.Lazy<P2ComposerFactory>
    ): ComposerFactory {
        return if (DependenciesCheckUtils.isP2ModuleAvailable && sapManager.isFeatureAvailable(SdkFeature.OCR)) {
            p2ComposerFactory.get()
        } else baseComposerFactory.get()
    }

    /**
     * Only ML_BASED is matched explicitly; a null settings object, a null type or any other type
     * yields EDGE_BASED. ML_BASED calls require(DocumentDetectorAssets) first. Unscoped, so each
     * page processor gets its own detector.
     */
    @Provides
    fun provideContourDetector(): ContourDetector {
        return when (contourDetectorSettings?.type) {
            ContourDetector.Type.ML_BASED -> {
                DependenciesCheckUtils.require(RequiredDependency.DocumentDetectorAssets)
                ContourDetector(ContourDetector.Type.ML_BASED)
            }
            else -> {
                ContourDetector(ContourDetector.Type.EDGE_BASED)
            }
        }
    }

    /**
     * The two extractor parameters are resolved by Dagger even when a custom extractor was set,
     * because arguments are built before the body runs; they are then discarded.
     */
    @Provides
    fun provideDocumentDraftExtractor(
        combinedDocumentDraftExtractor: CombinedDocumentDraftExtractor,
        multipleDocumentsDraftExtractor: MultipleDocumentsDraftExtractor
    ): DocumentDraftExtractor {
        return documentDraftExtractor ?: CompositeDraftExtractor(
            combinedDocumentDraftExtractor,
            multipleDocumentsDraftExtractor
        )
    }

    /**
     * Unlike the other gated providers, this one calls checkFeature with NoSdkFeature rather than
     * isFeatureAvailable, and negates it: the stub is returned when that check is false and the
     * default processor otherwise.
     */
    @Provides
    fun providesDocumentProcessor(
        sapManager: SapManager,
        documentStoreStrategy: DocumentStoreStrategy,
        composerFactory: ComposerFactory,
        documentProcessorMonitor: ProcessorMonitor<Document>
    ): DraftDocumentProcessor {
        return if (!sapManager.checkFeature(SdkFeature.NoSdkFeature)) {
            StubDraftDocumentProcessor()
        } else {
            DefaultDraftDocumentProcessor(
                documentStoreStrategy, composerFactory,
                documentProcessorMonitor
            )
        }
    }

    /**
     * Document here is io.gallero.sdk.entity.Document, not the docprocessing Document used by
     * DocumentApiImpl; the type argument must match the one requested in
     * providesDocumentProcessor.
     */
    @Provides
    fun provideProcessorMonitor(documentStoreStrategy: DocumentStoreStrategy): ProcessorMonitor<Document> {
        return DocumentProcessorMonitor(documentStoreStrategy)
    }

    /**
     * Gated on the ImageProcessing feature alone, with no module flag.
     */
    @Provides
    fun provideDocumentQualityAnalyzer(sapManager: SapManager): DocumentQualityAnalyzer {
        return if (sapManager.isFeatureAvailable(SdkFeature.ImageProcessing)) {
            DependenciesCheckUtils.require(RequiredDependency.DocumentQualityAnalyzerAssets)
            DefaultDocumentQualityAnalyzer()
        } else {
            StubDocumentQualityAnalyzer()
        }
    }

    /**
     * Uses the draft page file storage; providePageProcessor builds the same shape over the main
     * PageFileStorage.
     */
    @Provides
    fun provideDraftPageProcessor(
        fileIOProcessor: FileIOProcessor,
        draftPageFileStorage: DraftPageFileStorage,
        contourDetector: ContourDetector
    ): DraftPageProcessor {
        return DraftPageProcessor(fileIOProcessor, draftPageFileStorage, contourDetector)
    }

    /**
     * Gets both the draft storage and the main LegacyPageStorage; Cleaner later combines this
     * processor with PageStorageProcessor, which uses only the main storage.
     */
    @Provides
    fun provideDraftPageStorageProcessor(
        contourDetector: ContourDetector,
        draftPageStorage: DraftPageStorage,
        mainPageStorage: LegacyPageStorage,
        pageStorageSettings: PageStorageSettings,
        imageFileIOProcessor: ImageFileIOProcessor
    ): DraftPageStorageProcessor {
        return DraftPageStorageProcessor(contourDetector, draftPageStorage, mainPageStorage, pageStorageSettings, imageFileIOProcessor)
    }

    /**
     * Needs the P3 flag and EHICRecognition; that same feature alone also enables the real generic
     * document recognizer below.
     */
    @Provides
    fun provideHealthInsuranceCardScanner(sapManager: SapManager): HealthInsuranceCardScanner {
        return if (DependenciesCheckUtils.isP3ModuleAvailable && sapManager.isFeatureAvailable(SdkFeature.EHICRecognition)) {
            DependenciesCheckUtils.require(RequiredDependency.EhicScannerAssets)
            DefaultHealthInsuranceCardScanner()
        } else {
            StubHealthInsuranceCardScanner(sapManager)
        }
    }

    /**
     * P2 flag plus MRZRecognition; the MRZ scanner assets are required before the real scanner is
     * built.
     */
    @Provides
    fun provideMRZScanner(sapManager: SapManager): MRZScanner {
        return if (DependenciesCheckUtils.isP2ModuleAvailable && sapManager.isFeatureAvailable(SdkFeature.MRZRecognition)) {
            DependenciesCheckUtils.require(RequiredDependency.MrzScannerAssets)
            DefaultMRZScanner()
        } else {
            StubMRZScanner(sapManager)
        }
    }

    /**
     * P4 flag plus MedicalCertRecognition; only the real recognizer gets BlobManager, the stub
     * gets SapManager.
     */
    @Provides
    fun provideMedicalCertificateRecognizer(
        sapManager: SapManager,
        blobManager: BlobManager
    ): MedicalCertificateRecognizer {
        return if (DependenciesCheckUtils.isP4ModuleAvailable && sapManager.isFeatureAvailable(SdkFeature.MedicalCertRecognition)) {
            DependenciesCheckUtils.require(RequiredDependency.MedicalCertificateAssets)
            DefaultMedicalCertificateRecognizer(blobManager)
        } else {
            StubMedicalCertificateRecognizer(sapManager)
        }
    }

    @Provides
    fun providePageProcessor(fileIOProcessor: FileIOProcessor,
                             pageFileStorage: PageFileStorage,
                             contourDetector: ContourDetector
    ): PageProcessor {
        return PageProcessor(fileIOProcessor, pageFileStorage, contourDetector)
    }

    @Provides
    fun providePageStorageProcessor(
        contourDetector: ContourDetector,
        pageStorage: LegacyPageStorage,
        pageStorageSettings: PageStorageSettings,
        imageFileIOProcessor: ImageFileIOProcessor
    ): PageStorageProcessor {
        return PageStorageProcessor(contourDetector, pageStorage, pageStorageSettings, imageFileIOProcessor)
    }

    @Provides
    fun provideTIFFWriter(fileIOProcessor: FileIOProcessor): TIFFWriter {
        return TIFFWriter(fileIOProcessor)
    }

    /**
     * Checks only the Barcode feature, without a module flag, and requires scanner assets on the
     * real path.
     */
    @Provides
    fun provideGalleroBarcodeDetector(sapManager: SapManager): GalleroBarcodeDetector {
        return if (sapManager.isFeatureAvailable(SdkFeature.Barcode)) {
            DependenciesCheckUtils.require(RequiredDependency.BarcodeScannerAssets)
            DefaultGalleroBarcodeDetector()
        } else {
            StubGalleroBarcodeDetector(sapManager)
        }
    }

    /**
     * Same Barcode gate as the detector but with no asset requirement, so the parser is real
     * exactly when the detector is.
     */
    @Provides
    fun provideBarcodeDocumentParser(sapManager: SapManager):BarcodeDocumentParser {
        if (sapManager.isFeatureAvailable(SdkFeature.Barcode)) {
            return DefaultBarcodeDocumentParser()
        } else {
            return StubBarcodeDocumentParser(sapManager)
        }
    }


    /**
     * Receives the OcrPdfRenderer built by provideOcrPdfRenderer and the singleton OcrSettings, so
     * settings must be set before OcrSettings is first requested to reach this recognizer.
     */
    @Provides
    fun provideOpticalCharacterRecognizer(
        context: Context,
        sapManager: SapManager,
        pdfRenderer: OcrPdfRenderer,
        documentStoreStrategy: DocumentStoreStrategy,
        simpleComposer: SimpleComposer,
        blobStoreStrategy: BlobStoreStrategy,
        pageFileStorage: PageFileStorage,
        fileIOProcessor: FileIOProcessor,
        ocrSettings: OcrSettings,
        bitmapBinarizer: OcrPdfRenderer.BitmapBinarizer,
        blobManager: BlobManager
    ): OpticalCharacterRecognizer {
        return if (DependenciesCheckUtils.isP2ModuleAvailable && sapManager.isFeatureAvailable(
                SdkFeature.OCR
            )
        ) {
            GalleroOpticalCharacterRecognizer(
                context,
                blobManager,
                sapManager,
                pdfRenderer,
                documentStoreStrategy,
                simpleComposer,
                blobStoreStrategy,
                pageFileStorage,
                fileIOProcessor,
                ocrSettings,
                bitmapBinarizer
            )
        } else {
            GalleroOpticalCharacterRecognizer(
                context,
                blobManager,
                sapManager,
                pdfRenderer,
                documentStoreStrategy,
                simpleComposer,
                blobStoreStrategy,
                pageFileStorage,
                fileIOProcessor,
                ocrSettings,
                bitmapBinarizer
            )
        }
    }

    /**
     * P2 flag plus TextOrientationDetection; this real path calls no require step, and only it
     * receives BlobManager.
     */
    @Provides
    fun provideTextOrientationScanner(
        sapManager: SapManager,
        blobManager: BlobManager
    ): TextOrientationScanner {
        return if (DependenciesCheckUtils.isP2ModuleAvailable && sapManager.isFeatureAvailable(SdkFeature.TextOrientationDetection)) {
            DefaultTextOrientationScanner(blobManager)
        } else {
            StubTextOrientationScanner(sapManager)
        }
    }

    /**
     * GalleroPDFRenderer takes documentStoreStrategy before draftDocumentProcessor, the reverse of
     * this method's parameters. The draftDocumentProcessor may be StubDraftDocumentProcessor,
     * depending on providesDocumentProcessor.
     */
    @Provides
    fun providePdfRenderer(
        context: Context,
        fileIOProcessor: FileIOProcessor,
        documentDraftExtractor: DocumentDraftExtractor,
        draftDocumentProcessor: DraftDocumentProcessor,
        documentStoreStrategy: DocumentStoreStrategy,
        simpleComposer: SimpleComposer,
        cleaner: Cleaner,
        sapManager: SapManager
    ): PDFRenderer {
        return GalleroPDFRenderer(
            context,
            fileIOProcessor,
            documentDraftExtractor,
            documentStoreStrategy,
            draftDocumentProcessor,
            simpleComposer,
            cleaner,
            sapManager
        )
    }

    /**
     * The fallback factory chosen by provideComposerFactory, pairing the simple and JPEG
     * composers.
     */
    @Provides
    fun provideBaseComposerFactory(
        simpleComposer: SimpleComposer,
        jpegComposer: JpegComposer
    ): BaseComposerFactory = BaseComposerFactory(simpleComposer, jpegComposer)

    /**
     * Unscoped, so each request reads the current companion value; when unset it returns
     * CameraUiSettings(true).
     */
    @Provides
    fun provideCameraUiSettings(): CameraUiSettings {
        return cameraUiSettings ?: CameraUiSettings(true)
    }

    /**
     * Picks, from the set of all ResultStorage bindings, the one whose resultClass is
     * CheckRecognizerResult and wraps it; first throws NoSuchElementException if none matches.
     * Among this module's three storages (check, generic document, medical certificate) it selects
     * the check LRU storage. The casts are unchecked and rely on that class match.
     */
    @Provides
    @IntoSet
    fun provideCheckResultRepository(
        storages: Set<@JvmSuppressWildcards ResultStorage<Any>>
    ): ResultRepository<Any> {
        return storages.first { it.resultClass == CheckRecognizerResult::class.java }
            .let { CheckRecognizerResultRepository(it as ResultStorage<CheckRecognizerResult>) as ResultRepository<Any> }
    }

    /**
     * Singleton, so every check repository wraps this same LRU instance; typed as
     * ResultStorage<Any> so it can join the shared set.
     */
    @Provides
    @IntoSet
    @Singleton
    fun provideCheckResultStorage(): ResultStorage<Any> {
        return CheckRecognizerResultLruStorage() as ResultStorage<Any>
    }

    /**
     * Combines the main and draft page storage processors with the document store strategy.
     */
    @Provides
    fun provideCleaner(
        documentStoreStrategy: DocumentStoreStrategy,
        pageStorageProcessor: PageStorageProcessor,
        draftPageStorageProcessor: DraftPageStorageProcessor
    ): Cleaner {
        return Cleaner(documentStoreStrategy, pageStorageProcessor, draftPageStorageProcessor)
    }

    /**
     * Built here and then combined with MultipleDocumentsDraftExtractor inside the default
     * CompositeDraftExtractor.
     */
    @Provides
    fun provideCombinedDocumentDraftExtractor(
        documentStoreStrategy: DocumentStoreStrategy,
        sharedPreferences: SharedPreferences
    ): CombinedDocumentDraftExtractor {
        return CombinedDocumentDraftExtractor(documentStoreStrategy, sharedPreferences)
    }

    /**
     * Binds the ComposerCache interface to InternalComposerCache; unscoped, so each OcrPdfRenderer
     * gets its own cache instance.
     */
    @Provides
    fun provideComposerCache(context: Context): ComposerCache {
        return InternalComposerCache(context)
    }

    /**
     * This PageFileStorage is the non-legacy io.gallero.sdk.persistence.page type. It is not the
     * legacy PageFileStorage used by the other providers.
     */
    @Provides
    fun provideDocumentApi(
        documentStorage: DocumentStorage,
        pageFileStorage: io.gallero.sdk.persistence.page.PageFileStorage,
        fileIOProcessor: FileIOProcessor
    ): DocumentApi {
        // Each injection gets a new DocumentApiImpl; the Documents it returns share these three
        // collaborators.
        return DocumentApiImpl(documentStorage, pageFileStorage, fileIOProcessor)
    }

    /**
     * Non-legacy counterpart of PageStorageProcessor, built from DocumentPageStorage and the plain
     * FileIOProcessor rather than ImageFileIOProcessor.
     */
    @Provides
    fun provideDocumentPageStorageProcessor(
        documentPageStorage: DocumentPageStorage,
        pageStorageSettings: PageStorageSettings,
        fileIOProcessor: FileIOProcessor
    ): DocumentPageStorageProcessor {
        return DocumentPageStorageProcessor(documentPageStorage, pageStorageSettings, fileIOProcessor)
    }

    /**
     * Unscoped and used by many providers, so each dependent gets its own DocumentStoreStrategy
     * built from the same context and preferences.
     */
    @Provides
    fun provideDocumentStoreStrategy(
        context: Context,
        preferences: SharedPreferences
    ): DocumentStoreStrategy {
        return DocumentStoreStrategy(context, preferences)
    }

    @Provides
    fun provideGenericDocumentRecognizer(
        sapManager: SapManager
    ): GenericDocumentRecognizer {
        // Any one of the three features suffices, and it is computed before the P3 flag is tested,
        // so unlike the other providers SapManager is queried even when the flag is false. For
        // example, with P3 set and only EHICRecognition available, this and
        // provideHealthInsuranceCardScanner both return real implementations.
        val featureAvailable = sapManager.isFeatureAvailable(SdkFeature.IdCardScanning) ||
                sapManager.isFeatureAvailable(SdkFeature.FeatureDriverLicenseRecognition) ||
                sapManager.isFeatureAvailable(SdkFeature.EHICRecognition)
        return if (DependenciesCheckUtils.isP3ModuleAvailable && featureAvailable) {
            DependenciesCheckUtils.require(RequiredDependency.GenericDocumentAssets)
            DependenciesCheckUtils.require(RequiredDependency.CommonOcrAssets)
            DefaultGenericDocumentRecognizer()
        } else {
            StubGenericDocumentRecognizer()
        }
    }

    /**
     * Same lookup as the check repository, matching GenericDocument; if no such storage is bound,
     * first throws.
     */
    @Provides
    @IntoSet
    fun provideGenericDocumentRepository(
        storages: Set<@JvmSuppressWildcards ResultStorage<Any>>
    ): ResultRepository<Any> {
        return storages.first { it.resultClass == GenericDocument::class.java }
            .let { GenericDocumentResultRepository(it as ResultStorage<GenericDocument>) as ResultRepository<Any> }
    }

    /**
     * Singleton storage shared by every GenericDocument repository instance.
     */
    @Provides
    @IntoSet
    @Singleton
    fun provideGenericDocumentStorage(): ResultStorage<Any> {
        return GenericDocumentResultLruStorage() as ResultStorage<Any>
    }

    /**
     * Requires common OCR assets and then generic text assets; the stub takes no SapManager.
     */
    @Provides
    fun provideGenericTextRecognizer(
        sapManager: SapManager
    ): GenericTextRecognizer {
        return if (DependenciesCheckUtils.isP2ModuleAvailable && sapManager.isFeatureAvailable(SdkFeature.TextLineRecognition)) {
            DependenciesCheckUtils.require(RequiredDependency.CommonOcrAssets)
            DependenciesCheckUtils.require(RequiredDependency.GenericTextRecognizerAssets)
            DefaultGenericTextRecognizer()
        } else {
            StubGenericTextRecognizer()
        }
    }

    /**
     * Uses the legacy PageFileStorage, as SimpleComposer does.
     */
    @Provides
    fun provideJpegComposer(
        documentStoreStrategy: DocumentStoreStrategy,
        pageFileStorage: PageFileStorage
    ): JpegComposer {
        return JpegComposer(documentStoreStrategy, pageFileStorage)
    }

    /**
     * P3 flag plus FeatureLicensePlateScanning; requires common OCR and license plate assets, and
     * only the real scanner gets BlobManager.
     */
    @Provides
    fun provideLicensePlateScanner(
        sapManager: SapManager,
        blobManager: BlobManager
    ): LicensePlateScanner {
        return if (DependenciesCheckUtils.isP3ModuleAvailable && sapManager.isFeatureAvailable(SdkFeature.FeatureLicensePlateScanning)) {
            DependenciesCheckUtils.require(RequiredDependency.CommonOcrAssets)
            DependenciesCheckUtils.require(RequiredDependency.LicensePlateScannerAssets)
            DefaultLicensePlateScanner(blobManager)
        } else {
            StubLicensePlateScanner()
        }
    }

    /**
     * Matches MedicalCertificateRecognizerResult in the storage set; first throws if no such
     * storage is bound.
     */
    @Provides
    @IntoSet
    fun provideMedicalCertificateRepository(
        storages: Set<@JvmSuppressWildcards ResultStorage<Any>>
    ): ResultRepository<Any> {
        return storages.first { it.resultClass == MedicalCertificateRecognizerResult::class.java }
            .let { MedicalCertificateRecognizerResultRepository(it as ResultStorage<MedicalCertificateRecognizerResult>) as ResultRepository<Any> }
    }

    /**
     * Singleton, so each medical certificate repository shares one LRU storage.
     */
    @Provides
    @IntoSet
    @Singleton
    fun provideMedicalCertificateStorage(): ResultStorage<Any> {
        return MedicalCertificateRecognizerResultLruStorage() as ResultStorage<Any>
    }

    /**
     * Built from SharedPreferences alone; paired with the combined extractor in the default
     * composite.
     */
    @Provides
    fun provideMultipleDocumentsDraftExtractor(
        sharedPreferences: SharedPreferences
    ): MultipleDocumentsDraftExtractor {
        return MultipleDocumentsDraftExtractor(sharedPreferences)
    }
}
