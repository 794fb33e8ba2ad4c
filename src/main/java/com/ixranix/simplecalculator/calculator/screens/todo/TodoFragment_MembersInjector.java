package com.ixranix.simplecalculator.calculator.screens.todo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodoFragment_MembersInjector implements MembersInjector<TodoFragment> {
  private final Provider<TodoAdapter> adapterProvider;

  public TodoFragment_MembersInjector(Provider<TodoAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<TodoFragment> create(Provider<TodoAdapter> adapterProvider) {
    return new TodoFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(TodoFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(TodoFragment instance, TodoAdapter adapter) {
    instance.adapter = adapter;
  }
}
