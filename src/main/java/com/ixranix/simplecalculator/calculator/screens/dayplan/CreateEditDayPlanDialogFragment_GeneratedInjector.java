/*
 * Declares the one method through which an implementing component injects a
 * CreateEditDayPlanDialogFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan;

public interface CreateEditDayPlanDialogFragment_GeneratedInjector {
  void injectCreateEditDayPlanDialogFragment(CreateEditDayPlanDialogFragment createEditDayPlanDialogFragment);
}
