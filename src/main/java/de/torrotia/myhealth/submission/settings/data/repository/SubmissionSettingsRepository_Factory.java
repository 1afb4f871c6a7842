/*
 * Creates SubmissionSettingsRepository instances from two Providers, one for
 * SharedPreferencesDataProvider and one for DataStorageInformationProvider. get() fetches one
 * value from each and passes both to the static newInstance, which calls the repository
 * constructor. create() is a static shortcut for the constructor. Nothing is cached, so each get()
 * gives a new repository.
 */
package de.torrotia.myhealth.submission.settings.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.submission.settings.data.provider.DataStorageInformationProvider;
import de.torrotia.myhealth.submission.settings.data.provider.SharedPreferencesDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmissionSettingsRepository_Factory implements Factory<SubmissionSettingsRepository> {
    private final Provider<SharedPreferencesDataProvider> preferencesDataProvider;
    private final Provider<DataStorageInformationProvider> dataStorageProvider;

    public SubmissionSettingsRepository_Factory(Provider<SharedPreferencesDataProvider> preferencesDataProvider,
                                                Provider<DataStorageInformationProvider> dataStorageProvider) {
        this.preferencesDataProvider = preferencesDataProvider;
        this.dataStorageProvider = dataStorageProvider;
    }

    @Override
    public SubmissionSettingsRepository get() {
        // Java evaluates arguments left to right, so the preferences provider is always queried
        // before the data storage provider. If the first Provider throws, the second is never
        // called.
        return newInstance(preferencesDataProvider.get(), dataStorageProvider.get());
    }

    public static SubmissionSettingsRepository_Factory create(
            Provider<SharedPreferencesDataProvider> preferencesDataProvider,
            Provider<DataStorageInformationProvider> dataStorageProvider) {
        return new SubmissionSettingsRepository_Factory(preferencesDataProvider, dataStorageProvider);
    }

    public static SubmissionSettingsRepository newInstance(
            SharedPreferencesDataProvider preferencesDataProvider,
            DataStorageInformationProvider dataStorageProvider) {
        // Callers that already hold both providers, such as the component's
        // getSubmissionSettingsRepository, can skip the factory and build the repository the same
        // way.
        return new SubmissionSettingsRepository(preferencesDataProvider, dataStorageProvider);
    }
}
