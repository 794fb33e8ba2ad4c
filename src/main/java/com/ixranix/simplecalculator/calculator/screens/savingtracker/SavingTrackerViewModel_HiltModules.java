/*
 * Registers SavingTrackerViewModel with multibindings. KeyModule adds the class's fully qualified
 * name to a set of strings, and BindsModule maps that same name to the SavingTrackerViewModel,
 * which it exposes as a ViewModel.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SavingTrackerViewModel_HiltModules {
  private SavingTrackerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixranix.simplecalculator.calculator.screens.savingtracker.SavingTrackerViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.savingtracker.SavingTrackerViewModel")
    public abstract ViewModel binds(SavingTrackerViewModel vm);
  }
}
