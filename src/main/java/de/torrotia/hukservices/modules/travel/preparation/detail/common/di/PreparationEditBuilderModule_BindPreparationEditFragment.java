/*
 * Registers PreparationEditFragment with dagger.android. The module binds the nested
 * subcomponent's Factory into a class-keyed map of AndroidInjector factories. An injection request
 * for a PreparationEditFragment resolves to this factory, which builds the subcomponent that
 * injects the fragment.
 */
package de.torrotia.hukservices.modules.travel.preparation.detail.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.torrotia.hukservices.modules.travel.preparation.detail.ui.PreparationEditFragment;

@Module(subcomponents = PreparationEditBuilderModule_BindPreparationEditFragment.PreparationEditFragmentSubcomponent.class)
public abstract class PreparationEditBuilderModule_BindPreparationEditFragment {
  private PreparationEditBuilderModule_BindPreparationEditFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PreparationEditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PreparationEditFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PreparationEditFragmentSubcomponent extends AndroidInjector<PreparationEditFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreparationEditFragment> {}
  }
}
