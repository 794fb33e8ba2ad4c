/*
 * Declares the method Hilt calls to inject a CalendarFragment's dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.calendar;

public interface CalendarFragment_GeneratedInjector {
  void injectCalendarFragment(CalendarFragment calendarFragment);
}
