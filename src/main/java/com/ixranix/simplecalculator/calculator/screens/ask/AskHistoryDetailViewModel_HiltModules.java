/*
 * Registers AskHistoryDetailViewModel with Hilt's view-model lookup: BindsModule places the
 * instance in a ViewModel map under its fully qualified class name, and KeyModule adds that same
 * name to a string set.
 */
package com.ixranix.simplecalculator.calculator.screens.ask;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AskHistoryDetailViewModel_HiltModules {
  private AskHistoryDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string returned by provide must stay identical, or the two
     * registrations stop matching.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.ask.AskHistoryDetailViewModel")
    public abstract ViewModel binds(AskHistoryDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixranix.simplecalculator.calculator.screens.ask.AskHistoryDetailViewModel";
    }
  }
}
