package com.ixranix.simplecalculator.calculator.screens.todo;

public interface TodoFragment_GeneratedInjector {
  void injectTodoFragment(TodoFragment todoFragment);
}
