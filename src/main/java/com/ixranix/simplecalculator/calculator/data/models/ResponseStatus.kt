/*
 * Lists request states; ScanEntity starts at NONE by default.
 */
package com.ixranix.simplecalculator.calculator.data.models

enum class ResponseStatus { NONE, INPROGRESS, SUCCESS, ERROR }
