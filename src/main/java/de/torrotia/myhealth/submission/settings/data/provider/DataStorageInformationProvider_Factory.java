/*
 * Creates DataStorageInformationProvider instances from a Provider of SubmissionDatastoreManager.
 * get() fetches a manager from the stored Provider and passes it to the static newInstance, which
 * calls the constructor directly. create() is a static shortcut for the constructor. Nothing is
 * cached, so every get() returns a new object.
 */
package de.torrotia.myhealth.submission.settings.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.submission.datastore.presentation.SubmissionDatastoreManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataStorageInformationProvider_Factory implements Factory<DataStorageInformationProvider> {
    private final Provider<SubmissionDatastoreManager> datastoreManagerProvider;

    public DataStorageInformationProvider_Factory(
            Provider<SubmissionDatastoreManager> datastoreManagerProvider) {
        this.datastoreManagerProvider = datastoreManagerProvider;
    }

    @Override
    public DataStorageInformationProvider get() {
        // The manager is fetched again on each call, so the result uses whatever the supplied
        // Provider returns at that moment.
        return newInstance(datastoreManagerProvider.get());
    }

    public static DataStorageInformationProvider_Factory create(
            Provider<SubmissionDatastoreManager> datastoreManagerProvider) {
        return new DataStorageInformationProvider_Factory(datastoreManagerProvider);
    }

    public static DataStorageInformationProvider newInstance(
            SubmissionDatastoreManager datastoreManager) {
        return new DataStorageInformationProvider(datastoreManager);
    }
}
