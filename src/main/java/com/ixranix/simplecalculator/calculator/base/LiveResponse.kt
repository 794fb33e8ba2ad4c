package com.ixranix.simplecalculator.calculator.base

// Tạo 1 dataclass tùy ý
data class LiveResponse<T>(val success: Boolean?, val quotes: T)
