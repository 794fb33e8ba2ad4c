/*
 * Declares the one method through which an implementing component injects a
 * DayPlanDetailDialogFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan;

public interface DayPlanDetailDialogFragment_GeneratedInjector {
  void injectDayPlanDetailDialogFragment(DayPlanDetailDialogFragment dayPlanDetailDialogFragment);
}
