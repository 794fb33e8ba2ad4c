/*
 * Builds the world-time list from a bundled raw JSON resource. Each element of the top-level array
 * supplies country, city, a numeric UTC offset and an image name, which are copied into a new
 * WorldTimeEntity in array order.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime

import android.app.Activity
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.WorldTimeEntity
import com.ixranix.simplecalculator.calculator.utils.readRawText
import org.json.JSONArray

object WorldTimeHelper {
    fun getWorldTimeList(context: Activity): List<WorldTimeEntity> {
        val listWorldTime = arrayListOf<WorldTimeEntity>()

        val json = context.readRawText(R.raw.world_time)

        // Any parse failure, such as a missing key or a non-numeric UTC value, ends the loop.
        // Entries read before it are still returned, and text that is not a JSON array yields an
        // empty list.
        try {
            val jArray = JSONArray(json)

            for (i in 0 until jArray.length()) {
                val obj = jArray.getJSONObject(i)
                val worldTime = WorldTimeEntity()

                val nameCountry = obj.getString("country")
                worldTime.country = nameCountry
                val nameCity = obj.getString("city")
                worldTime.city = nameCity
                val utc = obj.getDouble("UTC")
                worldTime.utc = utc
                val resIdString = obj.getString("image")
                worldTime.resIdString = resIdString

                listWorldTime.add(worldTime)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return listWorldTime
    }
}
