/*
 * Registers DayPlanViewModel with Dagger multibindings. KeyModule adds the class's fully qualified
 * name to a set of strings. BindsModule adds the view model to a map of ViewModel under that same
 * string key, so the two literals must stay in step.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DayPlanViewModel_HiltModules {
  private DayPlanViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The name must equal the @StringKey value in BindsModule for the set entry and the map
      // entry to match.
      return "com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanViewModel")
    public abstract ViewModel binds(DayPlanViewModel vm);
  }
}
