/*
 * Registers PreparationEditActivity with dagger.android. The module declares a subcomponent and
 * binds that subcomponent's Factory into a map keyed by the activity class. A
 * DispatchingAndroidInjector can then find that factory from an activity's runtime class and build
 * an injector for it.
 */
package de.torrotia.hukservices.modules.travel.preparation.detail.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.torrotia.hukservices.modules.travel.preparation.detail.ui.PreparationEditActivity;

@Module(subcomponents = PreparationEditBuilderModule_BindPreparationEditActivity.PreparationEditActivitySubcomponent.class)
public abstract class PreparationEditBuilderModule_BindPreparationEditActivity {
  /**
   * A private constructor on an abstract class means the module can never be instantiated; Dagger
   * only reads its declarations.
   */
  private PreparationEditBuilderModule_BindPreparationEditActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PreparationEditActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PreparationEditActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PreparationEditActivitySubcomponent extends AndroidInjector<PreparationEditActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreparationEditActivity> {}
  }
}
