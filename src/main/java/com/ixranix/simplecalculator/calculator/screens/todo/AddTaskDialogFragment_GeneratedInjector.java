/*
 * Declares the one method a component calls to inject dependencies into an AddTaskDialogFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.todo;

public interface AddTaskDialogFragment_GeneratedInjector {
  void injectAddTaskDialogFragment(AddTaskDialogFragment addTaskDialogFragment);
}
