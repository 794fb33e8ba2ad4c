/*
 * Registers UnitViewModel with Dagger through two multibindings: BindsModule puts it into a
 * String-keyed map of ViewModel, and KeyModule adds the same key string into a set of strings.
 */
package com.ixranix.simplecalculator.calculator.screens.unit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UnitViewModel_HiltModules {
  private UnitViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to the string KeyModule returns, so the map entry and the set entry name
     * the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.unit.UnitViewModel")
    public abstract ViewModel binds(UnitViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixranix.simplecalculator.calculator.screens.unit.UnitViewModel";
    }
  }
}
