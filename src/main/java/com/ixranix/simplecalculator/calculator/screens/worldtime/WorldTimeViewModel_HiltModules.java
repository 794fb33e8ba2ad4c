/*
 * Adds WorldTimeViewModel to Dagger multibindings: BindsModule maps its fully qualified name to
 * the instance typed as ViewModel, and KeyModule puts the same name into a set of strings.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorldTimeViewModel_HiltModules {
  private WorldTimeViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeViewModel")
    public abstract ViewModel binds(WorldTimeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same literal used as the map key in BindsModule; keep the two in step if the
     * class is renamed.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeViewModel";
    }
  }
}
