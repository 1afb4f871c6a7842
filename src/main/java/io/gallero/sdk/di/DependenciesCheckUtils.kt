/*
 * Detects at runtime which optional SDK modules are on the classpath, and lets SDK code stop early
 * with a module-specific exception when one is missing. Each module's availability is computed
 * once, in the companion object, by trying to load one marker class by name. Each
 * RequiredDependency object pairs one of those private flags with a factory for the matching
 * GradleDependencyException. Callers pass such an object to require, which reads the flag and
 * throws if it is false. The three P module flags are public and are read directly rather than
 * through RequiredDependency.
 */
package io.gallero.sdk.di

import io.gallero.sdk.exceptions.barcode.BarcodeGradleDependencyException
import io.gallero.sdk.exceptions.base.GradleDependencyException
import io.gallero.sdk.exceptions.check.CheckRecognizerGradleDependencyException
import io.gallero.sdk.exceptions.docprocessing.PdfiumPdfExtractorGradleDependencyException
import io.gallero.sdk.exceptions.docqualityanalyzer.DocumentQualityAnalyzerGradleDependencyException
import io.gallero.sdk.exceptions.document.DocumentDetectorGradleDependencyException
import io.gallero.sdk.exceptions.ehic.EhicGradleDependencyException
import io.gallero.sdk.exceptions.genericdocument.GenericDocumentGradleDependencyException
import io.gallero.sdk.exceptions.generictext.TextRecognizerGradleDependencyException
import io.gallero.sdk.exceptions.licenseplate.LicensePlateGradleDependencyException
import io.gallero.sdk.exceptions.mc.MedicalCertificateGradleDependencyException
import io.gallero.sdk.exceptions.mrz.MrzGradleDependencyException
import io.gallero.sdk.exceptions.ocr.CommonOCRGradleDependencyException

class DependenciesCheckUtils {
    /**
     * All flags below are initialized together, once, when the companion is first accessed, so a
     * missing module costs a single failed class lookup per process.
     */
    companion object {

        /**
         * Class.forName with one argument both loads and initializes the named class. Only
         * ClassNotFoundException becomes false here; any other error thrown while loading or
         * initializing propagates out of companion initialization. Every flag below follows this
         * same pattern.
         */
        private val isBarcodeScannerAssetsAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.BarcodeScannerAssets")
            true
        } catch (ex: ClassNotFoundException) {
            false
        }

        /**
         * Read by RequiredDependency.DocumentDetectorAssets, whose exception and name differ from
         * this flag's name.
         */
        private val isMlContourDetectorAssetsAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.MlContourDetectorAssets")
            true
        } catch (ex: ClassNotFoundException) {
            false
        }

        private val isEhicAssetsAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.EhicAssets")
            true
        } catch (ex: ClassNotFoundException) {
            false
        }

        private val isMrzAssetsAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.MrzAssets")
            true
        } catch (ex: ClassNotFoundException) {
            false
        }

        private val isGenericDocumentAssetsAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.GenericDocumentAssets")
            true
        } catch (ex: ClassNotFoundException) {
            false
        }

        private val isGenericTextAssetsAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.GenericTextAssets")
            true
        } catch (ex: ClassNotFoundException) {
            false
        }

        private val isCommonOcrAssetsAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.CommonOcrAssets")
            true
        } catch (ex: ClassNotFoundException) {
            false
        }

        private val isLicensePlateAssetsAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.LicensePlateAssets")
            true
        } catch (ex: ClassNotFoundException) {
            false
        }

        private val isMcAssetsAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.McAssets")
            true
        } catch (ex: ClassNotFoundException) {
            false
        }

        /**
         * Read by RequiredDependency.DocumentQualityAnalyzerAssets, so the quality analyzer and
         * this marker class stand or fall together.
         */
        private val isMultitaskTextAssetsAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.MultitaskTextAssets")
            true
        } catch (ex: ClassNotFoundException) {
            false
        }

        private val isCheckAssetsAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.CheckAssets")
            true
        } catch (ex: ClassNotFoundException) {
            false
        }

        /**
         * Unlike the other checks, which probe an assets marker class, this one probes the
         * extractor class in the pdf package itself.
         */
        private val isPdfiumAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.pdf.PdfiumPdfPagesExtractor")
            true
        } catch (ex: ClassNotFoundException) {
            false
        }

        /**
         * Public, unlike the asset flags, and with no RequiredDependency counterpart, so callers
         * branch on it themselves instead of throwing.
         */
        @Suppress("SpellCheckingInspection")
        val isP2ModuleAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.P2Module")
            true
        } catch (ex: ClassNotFoundException) {
            false
        }

        @Suppress("SpellCheckingInspection")
        val isP3ModuleAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.P3Module")
            true
        } catch (ex: ClassNotFoundException) {
            false
        }

        @Suppress("SpellCheckingInspection")
        val isP4ModuleAvailable: Boolean = try {
            Class.forName("io.gallero.sdk.P4Module")
            true
        } catch (ex: ClassNotFoundException) {
            false
        }

        /**
         * Internal entry point for module code: returns normally when the dependency is present,
         * otherwise throws that dependency's exception.
         */
        internal fun require(dependency: RequiredDependency) {
            // The predicate only reads a cached flag, so repeated calls are cheap and always give
            // the same answer within one process.
            if (!dependency.checkingPredicate()) {
                // The factory builds a new exception on every failure, so its stack trace points
                // at this call rather than at a shared instance created elsewhere.
                throw dependency.exception()
            }
        }
    }

    /**
     * Sealed, so the set of checkable dependencies is exactly the objects declared below. Both
     * members are lambdas, so neither the exception nor the flag lookup runs until require invokes
     * them.
     */
    sealed class RequiredDependency(
        val exception: () -> GradleDependencyException,
        val checkingPredicate: () -> Boolean
    ) {
        /**
         * Nested objects can read the companion's private flags. Adding a module means adding a
         * flag above and an object here that pairs it with its exception.
         */
        object BarcodeScannerAssets : RequiredDependency(
            { BarcodeGradleDependencyException() },
            { DependenciesCheckUtils.isBarcodeScannerAssetsAvailable }
        )

        object CheckAssets : RequiredDependency(
            { CheckRecognizerGradleDependencyException() },
            { DependenciesCheckUtils.isCheckAssetsAvailable }
        )

        object CommonOcrAssets : RequiredDependency(
            { CommonOCRGradleDependencyException() },
            { DependenciesCheckUtils.isCommonOcrAssetsAvailable }
        )

        object DocumentDetectorAssets : RequiredDependency(
            { DocumentDetectorGradleDependencyException() },
            { DependenciesCheckUtils.isMlContourDetectorAssetsAvailable }
        )

        /**
         * Example: require(DocumentQualityAnalyzerAssets) with MultitaskTextAssets absent makes
         * isMultitaskTextAssetsAvailable false, so
         * DocumentQualityAnalyzerGradleDependencyException is thrown.
         */
        object DocumentQualityAnalyzerAssets : RequiredDependency(
            { DocumentQualityAnalyzerGradleDependencyException() },
            { DependenciesCheckUtils.isMultitaskTextAssetsAvailable }
        )

        object EhicScannerAssets : RequiredDependency(
            { EhicGradleDependencyException() },
            { DependenciesCheckUtils.isEhicAssetsAvailable }
        )

        object GenericDocumentAssets : RequiredDependency(
            { GenericDocumentGradleDependencyException() },
            { DependenciesCheckUtils.isGenericDocumentAssetsAvailable }
        )

        object GenericTextRecognizerAssets : RequiredDependency(
            { TextRecognizerGradleDependencyException() },
            { DependenciesCheckUtils.isGenericTextAssetsAvailable }
        )

        object LicensePlateScannerAssets : RequiredDependency(
            { LicensePlateGradleDependencyException() },
            { DependenciesCheckUtils.isLicensePlateAssetsAvailable }
        )

        object MedicalCertificateAssets : RequiredDependency(
            { MedicalCertificateGradleDependencyException() },
            { DependenciesCheckUtils.isMcAssetsAvailable }
        )

        object MrzScannerAssets : RequiredDependency(
            { MrzGradleDependencyException() },
            { DependenciesCheckUtils.isMrzAssetsAvailable }
        )

        /**
         * Example: require(Pdfium) with PdfiumPdfPagesExtractor absent throws
         * PdfiumPdfExtractorGradleDependencyException.
         */
        object Pdfium : RequiredDependency(
            { PdfiumPdfExtractorGradleDependencyException() },
            { DependenciesCheckUtils.isPdfiumAvailable }
        )
    }
}
