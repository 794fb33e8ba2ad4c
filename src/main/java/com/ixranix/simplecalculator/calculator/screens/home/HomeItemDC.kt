/*
 * Diffs MainEntity lists using whatever comparison rules BaseDiffCallBack defines.
 */
package com.ixranix.simplecalculator.calculator.screens.home

import com.ixranix.simplecalculator.calculator.base.BaseDiffCallBack
import com.ixranix.simplecalculator.calculator.data.models.MainEntity

class HomeItemDC : BaseDiffCallBack<MainEntity>()
