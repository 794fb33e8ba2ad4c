/*
 * Declares the one method through which an implementing component injects a DayPlanFragmentNew.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan;

public interface DayPlanFragmentNew_GeneratedInjector {
  void injectDayPlanFragmentNew(DayPlanFragmentNew dayPlanFragmentNew);
}
