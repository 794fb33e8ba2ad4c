/*
 * Injects a DayPlanAdapter into a DayPlanFragment. injectMembers gets an adapter from the stored
 * provider and passes it to injectAdapter, which assigns the fragment's adapter field directly.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayPlanFragment_MembersInjector implements MembersInjector<DayPlanFragment> {
  private final Provider<DayPlanAdapter> adapterProvider;

  public DayPlanFragment_MembersInjector(Provider<DayPlanAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DayPlanFragment> create(
      Provider<DayPlanAdapter> adapterProvider) {
    return new DayPlanFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(DayPlanFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(DayPlanFragment instance, DayPlanAdapter adapter) {
    // Replaces any earlier value, so repeated injection leaves only the latest adapter in place.
    instance.adapter = adapter;
  }
}
