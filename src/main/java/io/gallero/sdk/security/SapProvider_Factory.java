/*
 * Dagger factory that builds a new SapProvider from the Application its provider supplies on each
 * get() call; newInstance builds one directly from an Application the caller already holds.
 */
package io.gallero.sdk.security;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SapProvider_Factory implements Factory<SapProvider> {
    private Provider<Application> applicationProvider;

    @Override
    public SapProvider get() {
        return newInstance(applicationProvider.get());
    }

    public static SapProvider newInstance(Application application) {
        return new SapProvider(application);
    }
}
