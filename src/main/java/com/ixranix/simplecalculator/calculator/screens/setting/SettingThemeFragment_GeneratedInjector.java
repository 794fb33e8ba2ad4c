/*
 * Declares the single injection entry point that supplies a SettingThemeFragment with its
 * dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.setting;

public interface SettingThemeFragment_GeneratedInjector {
  void injectSettingThemeFragment(SettingThemeFragment settingThemeFragment);
}
