/*
 * Registers a subcomponent factory for BaseActivity in Dagger's class-keyed map of AndroidInjector
 * factories. A dagger-android injector asked to inject a BaseActivity then finds this factory
 * under BaseActivity.class.
 */
package de.torrotia.mobile.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.torrotia.mobile.core.base.BaseActivity;

@Module(
    subcomponents = ActivityBindingModule_BindBaseActivity.BaseActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindBaseActivity {
  /**
   * Private because the module only carries abstract binding declarations and is never
   * instantiated.
   */
  private ActivityBindingModule_BindBaseActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BaseActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseActivity> {
    }
  }
}
