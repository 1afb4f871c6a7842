/*
 * Registers EmergencyActivity with dagger.android. It declares a subcomponent that can inject the
 * activity and binds that subcomponent's factory into the class-keyed map of injector factories,
 * under EmergencyActivity.class.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.torrotia.hukservices.modules.travel.emergency.list.ui.EmergencyActivity;

@Module(
    subcomponents = EmergencyListBuilderModule_BindEmergencyActivity.EmergencyActivitySubcomponent.class
)
public abstract class EmergencyListBuilderModule_BindEmergencyActivity {
  /**
   * The private constructor blocks creating the module, because it carries only abstract binding
   * declarations.
   */
  private EmergencyListBuilderModule_BindEmergencyActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EmergencyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmergencyActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface EmergencyActivitySubcomponent extends AndroidInjector<EmergencyActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmergencyActivity> {
    }
  }
}
