/*
 * Declares the single injection entry point that supplies a SettingFragment with its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.setting;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
