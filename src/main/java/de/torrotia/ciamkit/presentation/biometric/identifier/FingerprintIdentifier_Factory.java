/*
 * Builds FingerprintIdentifier objects from two providers, one for a LinkRepository and one for a
 * PinIdentifier. create() only wraps the providers, so no dependency is fetched until get() runs.
 * get() then asks each provider for a value and passes both to newInstance, which calls the
 * constructor.
 */
package de.torrotia.ciamkit.presentation.biometric.identifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.domain.repositories.LinkRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FingerprintIdentifier_Factory implements Factory<FingerprintIdentifier> {
    private final Provider<LinkRepository> linkRepositoryProvider;

    private final Provider<PinIdentifier> pinIdentifierProvider;

    public FingerprintIdentifier_Factory(Provider<LinkRepository> linkRepositoryProvider,
                                        Provider<PinIdentifier> pinIdentifierProvider) {
        this.linkRepositoryProvider = linkRepositoryProvider;
        this.pinIdentifierProvider = pinIdentifierProvider;
    }

    @Override
    public FingerprintIdentifier get() {
        // Arguments are evaluated left to right, so the LinkRepository provider is queried before
        // the PinIdentifier provider; whether each yields a new or a shared object depends on how
        // that provider is bound.
        return newInstance(linkRepositoryProvider.get(), pinIdentifierProvider.get());
    }

    public static FingerprintIdentifier_Factory create(Provider<LinkRepository> linkRepositoryProvider,
                                                      Provider<PinIdentifier> pinIdentifierProvider) {
        return new FingerprintIdentifier_Factory(linkRepositoryProvider, pinIdentifierProvider);
    }

    /**
     * Static entry point that bypasses the providers, for callers that already hold both
     * dependencies.
     */
    public static FingerprintIdentifier newInstance(LinkRepository linkRepository,
                                                    PinIdentifier pinIdentifier) {
        return new FingerprintIdentifier(linkRepository, pinIdentifier);
    }
}
