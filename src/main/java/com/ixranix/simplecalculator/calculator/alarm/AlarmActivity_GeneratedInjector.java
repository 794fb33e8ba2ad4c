package com.ixranix.simplecalculator.calculator.alarm;

/**
 * Implemented by the activity component; Hilt_AlarmActivity calls it once, on context available.
 */
public interface AlarmActivity_GeneratedInjector {
  void injectAlarmActivity(AlarmActivity alarmActivity);
}
