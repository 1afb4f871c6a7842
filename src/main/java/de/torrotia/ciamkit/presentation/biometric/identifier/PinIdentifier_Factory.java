/*
 * Hands out new PinIdentifier objects: get() delegates to newInstance, which calls the no-argument
 * constructor, while create() always returns the same factory object.
 */
package de.torrotia.ciamkit.presentation.biometric.identifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PinIdentifier_Factory implements Factory<PinIdentifier> {
    @Override
    public PinIdentifier get() {
        return newInstance();
    }

    public static PinIdentifier_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PinIdentifier newInstance() {
        return new PinIdentifier();
    }

    /**
     * Keeping the single factory in a nested class defers its creation until create() first reads
     * it.
     */
    private static final class InstanceHolder {
        private static final PinIdentifier_Factory INSTANCE = new PinIdentifier_Factory();
    }
}
