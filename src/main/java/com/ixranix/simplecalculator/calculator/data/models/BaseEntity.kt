package com.ixranix.simplecalculator.calculator.data.models

/**
 * Common base of the list models: the diff callbacks compare items by this id.
 */
open class BaseEntity {
    open var id: Int = 0
}
