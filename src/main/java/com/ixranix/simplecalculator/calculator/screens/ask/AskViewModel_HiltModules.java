/*
 * Lists AskViewModel for Hilt's view-model lookup: BindsModule maps the class name to the instance
 * as a ViewModel, while KeyModule contributes the same name to a set of keys.
 */
package com.ixranix.simplecalculator.calculator.screens.ask;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AskViewModel_HiltModules {
  private AskViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.ask.AskViewModel")
    public abstract ViewModel binds(AskViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned name must match the StringKey on binds exactly, since both registrations refer
     * to the same entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixranix.simplecalculator.calculator.screens.ask.AskViewModel";
    }
  }
}
