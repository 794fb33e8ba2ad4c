/*
 * Registers HomeViewModel with Hilt through two Dagger modules. BindsModule puts the instance into
 * a ViewModel map under its full class name. KeyModule adds that same name to a set of known view
 * model keys.
 */
package com.ixranix.simplecalculator.calculator.screens.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above character for character, or the key set and the map fall
      // out of step.
      return "com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel";
    }
  }
}
