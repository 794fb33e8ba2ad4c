/*
 * Declares the single injection entry point that supplies a SavingTrackerFragment with its
 * dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker;

public interface SavingTrackerFragment_GeneratedInjector {
  void injectSavingTrackerFragment(SavingTrackerFragment savingTrackerFragment);
}
