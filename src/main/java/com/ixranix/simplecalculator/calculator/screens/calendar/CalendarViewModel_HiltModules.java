/*
 * Makes CalendarViewModel available to Hilt: BindsModule puts it into the ViewModel map under its
 * fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.ixranix.simplecalculator.calculator.screens.calendar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CalendarViewModel_HiltModules {
  private CalendarViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.calendar.CalendarViewModel")
    public abstract ViewModel binds(CalendarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey above; changing one without the other leaves the two entries
      // out of step.
      return "com.ixranix.simplecalculator.calculator.screens.calendar.CalendarViewModel";
    }
  }
}
