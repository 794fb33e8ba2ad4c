/*
 * Lets Room store a list of strings as one JSON text column through Gson and parse it back, and
 * reading a null column yields null.
 */
package com.ixranix.simplecalculator.calculator.data.convert

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
    @TypeConverter
    fun jsonStringToList(listOfString: String?): List<String>? {
        return Gson().fromJson(
            listOfString,
            object : TypeToken<List<String>>() {}.type
        )
    }

    @TypeConverter
    fun listToJsonString(listOfString: List<String>?): String? = Gson().toJson(listOfString)
}
