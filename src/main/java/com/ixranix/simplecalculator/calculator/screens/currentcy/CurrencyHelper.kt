package com.ixranix.simplecalculator.calculator.screens.currentcy

import android.content.Context
import com.ixranix.simplecalculator.calculator.data.models.entity.CurrencyEntity
import com.ixranix.simplecalculator.calculator.utils.Constant
import org.json.JSONObject

object CurrencyHelper {
    /**
     * The currencies of Constant.LIST_COUNTRY that the rates answer quotes, in that order. The
     * answer quotes each currency against its source ("USDEUR" is euros per dollar), so per is the
     * quote, and 1 for the source itself.
     */
    fun getCurrencyList(context: Context, jsonObject: JSONObject): List<CurrencyEntity> {
        val source = jsonObject.optString("source", "USD")
        val quotes = jsonObject.getJSONObject("quotes")
        return Constant.LIST_COUNTRY.mapNotNull { country ->
            val per = if (country.code == source) 1.0 else quotes.optDouble(source + country.code)
            if (per.isNaN()) null else CurrencyEntity(country.code, per)
        }
    }
}
