package com.ixranix.simplecalculator.calculator.base

/**
 * Progress of a single data load. NONE means no load has been started.
 */
enum class LoadDataState {
    NONE, // Không load
    LOADING, // Đang load
    SUCCESS, // Thành công
    ERROR // Lỗi
}
