/*
 * Registers PreparationTabFragment with dagger.android. The nested subcomponent's Factory is bound
 * into a map of AndroidInjector factories keyed by the fragment class. A dispatching injector can
 * then find the factory from the fragment's runtime class and inject that fragment.
 */
package de.torrotia.hukservices.modules.travel.preparation.tab.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.torrotia.hukservices.modules.travel.preparation.tab.ui.PreparationTabFragment;

@Module(subcomponents = PreparationTabBuilderModule_BuildPreparationTabFragment.PreparationTabFragmentSubcomponent.class)
public abstract class PreparationTabBuilderModule_BuildPreparationTabFragment {
  private PreparationTabBuilderModule_BuildPreparationTabFragment() {}

  /**
   * Only one binding per class key may exist in that map, or building the graph fails.
   */
  @Binds
  @IntoMap
  @ClassKey(PreparationTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PreparationTabFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PreparationTabFragmentSubcomponent extends AndroidInjector<PreparationTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreparationTabFragment> {}
  }
}
