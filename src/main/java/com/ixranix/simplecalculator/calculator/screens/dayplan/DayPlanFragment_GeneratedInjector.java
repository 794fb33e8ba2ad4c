/*
 * Declares the one method through which an implementing component injects a DayPlanFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan;

public interface DayPlanFragment_GeneratedInjector {
  void injectDayPlanFragment(DayPlanFragment dayPlanFragment);
}
