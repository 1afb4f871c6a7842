/*
 * Declares a Dagger component that combines SubmissionGalleroModule with the bindings exported by
 * FoundationComponent. It hands out the Gallero SDK, barcode detector and document API as
 * properties. Its builder needs the Application, bound as an instance, and the FoundationComponent
 * before build() can create the graph.
 */
package de.torrotia.myhealth.submission.gallero.common.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.docprocessing.DocumentApi

@SubmissionGalleroScope
@Component(
    modules = [
        SubmissionGalleroModule::class
    ],
    dependencies = [
        FoundationComponent::class
    ]
)
/**
 * Exposes the Gallero objects to code that cannot inject from this graph.
 */
interface SubmissionGalleroComponent {
    val galleroSDK: GalleroSDK
    val galleroBarcodeDetector: GalleroBarcodeDetector
    val galleroDocumentStorage: DocumentApi

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        /**
         * Dagger's generated builder requires this dependency and fails in build() if it was never
         * set.
         */
        fun foundationComponent(foundationComponent: FoundationComponent): Builder

        fun build(): SubmissionGalleroComponent

    }
}
