/*
 * Registers WorldTimeSearchViewModel in two Dagger multibindings keyed by its fully qualified
 * name: BindsModule adds the instance to a map of ViewModel under that string, and KeyModule adds
 * the string itself to a set.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorldTimeSearchViewModel_HiltModules {
  private WorldTimeSearchViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the KeyModule string are the same literal; keep them equal if the class moves.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeSearchViewModel")
    public abstract ViewModel binds(WorldTimeSearchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeSearchViewModel";
    }
  }
}
