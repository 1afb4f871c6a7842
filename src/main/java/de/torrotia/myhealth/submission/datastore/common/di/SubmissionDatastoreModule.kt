/*
 * Dagger module that builds the datastore manager from the local submission and page repositories.
 */
package de.torrotia.myhealth.submission.datastore.common.di

import dagger.Module
import dagger.Provides
import de.torrotia.myhealth.submission.datastore.data.repository.LocalPageRepository
import de.torrotia.myhealth.submission.datastore.data.repository.LocalSubmissionRepository
import de.torrotia.myhealth.submission.datastore.presentation.SubmissionDatastoreManager

@Module
internal class SubmissionDatastoreModule {
    /**
     * Because of the scope annotation, Dagger runs this provider at most once per component
     * instance and caches the result. Both repositories must be obtainable from the graph.
     */
    @Provides
    @SubmissionDatastoreScope
    fun provideSubmissionDatastoreManager(
        submissionRepository: LocalSubmissionRepository,
        pageRepository: LocalPageRepository
    ): SubmissionDatastoreManager {
        return SubmissionDatastoreManager(
            submissionRepository = submissionRepository,
            pageRepository = pageRepository
        )
    }
}
