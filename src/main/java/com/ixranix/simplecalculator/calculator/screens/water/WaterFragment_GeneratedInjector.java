/*
 * Lets a Dagger component inject dependencies into a WaterFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.water;

public interface WaterFragment_GeneratedInjector {
  void injectWaterFragment(WaterFragment waterFragment);
}
