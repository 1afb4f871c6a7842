/*
 * Builds LinkTokenDelegateImpl objects, which need no inputs. The one factory object reached
 * through create() is reused, but every get() or newInstance() call constructs a separate
 * delegate.
 */
package de.torrotia.ciamkit.presentation.biometric.resolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkTokenDelegateImpl_Factory implements Factory<LinkTokenDelegateImpl> {
    @Override
    public LinkTokenDelegateImpl get() {
        return newInstance();
    }

    public static LinkTokenDelegateImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LinkTokenDelegateImpl newInstance() {
        return new LinkTokenDelegateImpl();
    }

    /**
     * Loaded only when create() first runs, which is when the single factory instance comes into
     * being.
     */
    private static final class InstanceHolder {
        private static final LinkTokenDelegateImpl_Factory INSTANCE = new LinkTokenDelegateImpl_Factory();
    }
}
