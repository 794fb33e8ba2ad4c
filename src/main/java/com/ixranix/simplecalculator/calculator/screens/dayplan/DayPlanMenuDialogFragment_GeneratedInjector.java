/*
 * Declares the one method through which an implementing component injects a
 * DayPlanMenuDialogFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan;

public interface DayPlanMenuDialogFragment_GeneratedInjector {
  void injectDayPlanMenuDialogFragment(DayPlanMenuDialogFragment dayPlanMenuDialogFragment);
}
