package io.gallero.sdk.ui_v2.common.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ViewModelInjector_MembersInjector implements MembersInjector<ViewModelInjector>  {
    /**
     * Writes the factory straight into the field; a second call simply overwrites whatever factory
     * was stored before.
     */
    @InjectedFieldSignature("io.gallero.sdk.ui_v2.common.viewmodel.ViewModelInjector.viewModelFactory")
    public static void injectViewModelFactory(ViewModelInjector instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
