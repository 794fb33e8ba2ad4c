/*
 * Creates SettingThemeAdapter instances, which take no dependencies. create() returns one factory
 * shared through InstanceHolder, while get() builds a new adapter on every call.
 */
package com.ixranix.simplecalculator.calculator.screens.setting;

import dagger.internal.Factory;

public final class SettingThemeAdapter_Factory implements Factory<SettingThemeAdapter> {
  @Override
  public SettingThemeAdapter get() {
    return newInstance();
  }

  public static SettingThemeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingThemeAdapter newInstance() {
    return new SettingThemeAdapter();
  }

  private static final class InstanceHolder {
    private static final SettingThemeAdapter_Factory INSTANCE = new SettingThemeAdapter_Factory();
  }
}
