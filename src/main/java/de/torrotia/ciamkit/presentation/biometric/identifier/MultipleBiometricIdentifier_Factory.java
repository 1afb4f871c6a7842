/*
 * Creates MultipleBiometricIdentifier objects, each built from an Android Context taken from the
 * stored provider on every get() call. create() only stores the provider, so no Context is looked
 * up when the factory is wired.
 */
package de.torrotia.ciamkit.presentation.biometric.identifier;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultipleBiometricIdentifier_Factory implements Factory<MultipleBiometricIdentifier> {
    private final Provider<Context> contextProvider;

    public MultipleBiometricIdentifier_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MultipleBiometricIdentifier get() {
        // The provider is consulted on each call, so successive identifiers may receive the same
        // Context or different ones, depending on its binding.
        return newInstance(contextProvider.get());
    }

    public static MultipleBiometricIdentifier_Factory create(Provider<Context> contextProvider) {
        return new MultipleBiometricIdentifier_Factory(contextProvider);
    }

    public static MultipleBiometricIdentifier newInstance(Context context) {
        return new MultipleBiometricIdentifier(context);
    }
}
