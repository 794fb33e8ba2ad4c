/*
 * Builds unit entities from a fixed table of five groups. Each group becomes a parent UnitEntity
 * whose children are its units. The row strings are parsed again on every call, so each call
 * returns new entities carrying the same ids. getUnitList flattens the group list into one list of
 * units.
 */
package com.ixranix.simplecalculator.calculator.screens.unit

import android.content.Context
import com.ixranix.simplecalculator.calculator.data.models.entity.UnitEntity

/**
 * The unit table. Each group has a number, a name and its units as "code|name|per", where per is
 * how many of the unit make one base unit of the group (the unit with per 1).
 */
object UnitHelper {

    /**
     * Groups are numbered 1 to 5 in list order, and in each group the first row is the base unit
     * with per 1. With per so defined, a value goes from unit A to unit B as value / perA * perB.
     * For example, 3 ft is 3 / 3.2808... * 1 ≈ 0.914 m.
     */
    private val TABLE: List<Triple<Int, String, List<String>>> = listOf(
        Triple(
            1, "Mass", listOf(
                "kg|Kilogram|1",
                "g|Gram|1000",
                "mg|Milligram|1000000",
                "t|Metric ton|0.001",
                "lb|Pound|2.2046226218487757",
                "oz|Ounce|35.27396194958041",
                "st|Stone|0.1574730444177697",
                "ct|Carat|5000"
            )
        ),
        Triple(
            2, "Length", listOf(
                "m|Meter|1",
                "km|Kilometer|0.001",
                "cm|Centimeter|100",
                "mm|Millimeter|1000",
                "mi|Mile|0.0006213711922373339",
                "yd|Yard|1.0936132983377078",
                "ft|Foot|3.280839895013123",
                "ft-us|US survey foot|3.2808333333333333",
                "in|Inch|39.37007874015748",
                "nmi|Nautical mile|0.0005399568034557236"
            )
        ),
        Triple(
            3, "Area", listOf(
                "m2|Square meter|1",
                "km2|Square kilometer|0.000001",
                "cm2|Square centimeter|10000",
                "ha|Hectare|0.0001",
                "ac|Acre|0.0002471053814671653",
                "mi2|Square mile|0.0000003861021585424458",
                "yd2|Square yard|1.1959900463010802",
                "ft2|Square foot|10.763910416709722",
                "in2|Square inch|1550.0031000062002"
            )
        ),
        Triple(
            4, "Volume", listOf(
                "l|Liter|1",
                "ml|Milliliter|1000",
                "m3|Cubic meter|0.001",
                "gal|US gallon|0.26417205235814845",
                "qt|US quart|1.0566882094325938",
                "pt|US pint|2.1133764188651876",
                "cup|US cup|4.226752837730375",
                "fl-oz|US fluid ounce|33.814022701843",
                "gal-uk|Imperial gallon|0.21996924829908776"
            )
        ),
        Triple(
            5, "Time", listOf(
                "h|Hour|1",
                "min|Minute|60",
                "s|Second|3600",
                "ms|Millisecond|3600000",
                "d|Day|0.041666666666666664",
                "wk|Week|0.005952380952380952",
                "yr|Year (365 days)|0.00011415525114155251"
            )
        )
    )

    /**
     * Every unit of every group, in table order.
     */
    fun getUnitList(context: Context): List<UnitEntity> =
        getGroupUnitList(context).flatMap { it.children.orEmpty() }

    /**
     * One entity per group (id and group are its number), holding its units as children.
     */
    fun getGroupUnitList(context: Context): List<UnitEntity> {
        // The counter is local to each call and runs across all groups in table order. Mass's
        // eight units get 100 to 107 and Length starts at 108, so child ids never meet the group
        // ids 1 to 5.
        var id = 100L
        return TABLE.map { (group, name, rows) ->
            UnitEntity(
                id = group.toLong(), name = name, group = group,
                children = rows.map { row ->
                    val (code, unitName, per) = row.split("|")
                    UnitEntity(id = id++, code = code, name = unitName, group = group, per = per.toDouble())
                }
            )
        }
    }
}
