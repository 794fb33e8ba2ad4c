/*
 * Holds fixed data as Kotlin collections: a currency catalogue of CountryEntity records and many
 * keypad button definitions as CaculatorEntity records. All of it is built in one go the first
 * time any member of the Constant object is read, and nothing here computes anything afterwards.
 * The four private fields supply shared flag and color arguments, so a change to one of them
 * reaches every button that passes it. MAP_STRING_TO_CACULATOR_ENTITY finds a button by a string
 * key. The other lists give whole keypads in list order, and most buttons appear again in several
 * lists as separate but equal-looking entries.
 */
package com.ixranix.simplecalculator.calculator.utils

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.ButtonType
import com.ixranix.simplecalculator.calculator.base.ButtonType.FUNCTION_HIGHLIGHT
import com.ixranix.simplecalculator.calculator.data.models.entity.CaculatorEntity
import com.ixranix.simplecalculator.calculator.data.models.entity.CountryEntity

/**
 * As a Kotlin object this has exactly one instance, and its initializer runs once, when a member
 * is first read. That first read therefore builds every list below, not just the one asked for.
 * Every list and the map is shared by all callers for the life of the process. The listOf lists
 * cannot be resized through their List type. MAP_STRING_TO_CACULATOR_ENTITY is a MutableMap, so
 * any put or remove on it is seen by every later reader.
 */
object Constant {

    /**
     * Passed only as color1 and color2, and only on action, operator and "reverse" keys in the
     * layout lists. Digits and scientific keys leave those two parameters at whatever default the
     * CaculatorEntity constructor has. Because it is a private const, flipping it changes all
     * those keys at once. It cannot switch a single key.
     */
    private const val enabled = true
    /**
     * This is a theme attribute id, not a color value, so it has to be resolved against the
     * current theme before anything is drawn with it. It is passed as color3 on AC, undo,
     * backspace, %, the four operators and "reverse". The equals key uses
     * R.attr.background_equal_color in that slot instead.
     */
    private val actionColor = R.attr.background_calculator_action_color
    /**
     * Another theme attribute id. In the map it is color4 only for ÷, ×, - and +, while AC,
     * backspace, swap, ( ) and % there use R.attr.icon_calculator_action_color. Every layout list
     * instead gives mainColor as color4 to all its action and operator keys. So the same key can
     * be styled differently depending on whether it comes from the map or from a layout list.
     */
    private val mainColor = R.attr.main_color
    /**
     * Passed as color4 for "=", π, √ and, in some lists, the "." key. Generated R.attr ids for an
     * app package are positive, so -1 can never equal a real attribute id. Code reading color4 can
     * use that to tell this case apart from the mainColor and action-color ids.
     */
    private const val noTint = -1

    /**
     * Each currency is one CountryEntity. The first argument is the seventh argument joined to the
     * fourth: for "USDJPY", "USD" plus "JPY". The second is a display name, the third a two-letter
     * lower-case code whose ic_ drawable is the sixth argument, and the fifth a symbol. Where the
     * fifth repeats the fourth, as in "AED", "AED", no separate symbol is given. Every entry uses
     * "USD" as seventh argument except the US dollar, which is "EURUSD" with "EUR". The list is in
     * order of the fourth argument. The third argument and drawable are not unique: "bt", "cl",
     * "cu" and "zm" each appear twice.
     */
    val LIST_COUNTRY = listOf(
        CountryEntity("USDAED", "United Arab Emirates Dirham", "ae", "AED", "AED", R.drawable.ic_ae, "USD"),
        CountryEntity("USDAFN", "Afghan Afghani", "af", "AFN", "؋", R.drawable.ic_af, "USD"),
        CountryEntity("USDALL", "Albanian Lek", "al", "ALL", "e", R.drawable.ic_al, "USD"),
        CountryEntity("USDAMD", "Armenian Dram", "am", "AMD", "֏", R.drawable.ic_am, "USD"),
        CountryEntity("USDAOA", "Angolan Kwanza", "ao", "AOA", "AOA", R.drawable.ic_ao, "USD"),
        CountryEntity("USDARS", "Argentine Peso", "ar", "ARS", "₱", R.drawable.ic_ar, "USD"),
        CountryEntity("USDAUD", "Australian Dollar", "au", "AUD", "$", R.drawable.ic_au, "USD"),
        CountryEntity("USDAWG", "Aruban Florin", "aw", "AWG", "\u0191", R.drawable.ic_aw, "USD"),
        CountryEntity("USDAZN", "Azerbaijani Manat", "az", "AZN", "₼", R.drawable.ic_az, "USD"),
        CountryEntity("USDBAM", "Bosnia-Herzegovina Convertible Mark", "ba", "BAM", "BAM", R.drawable.ic_ba, "USD"),
        CountryEntity("USDBBD", "Barbadian Dollar", "bb", "BBD", "$", R.drawable.ic_bb, "USD"),
        CountryEntity("USDBDT", "Bangladeshi Taka", "bd", "BDT", "BDT", R.drawable.ic_bd, "USD"),
        CountryEntity("USDBGN", "Bulgarian Lev", "bg", "BGN", "\u0432", R.drawable.ic_bg, "USD"),
        CountryEntity("USDBHD", "Bahraini Dinar", "bh", "BHD", "BHD", R.drawable.ic_bh, "USD"),
        CountryEntity("USDBIF", "Burundian Franc", "bi", "BIF", "₣", R.drawable.ic_bi, "USD"),
        CountryEntity("USDBMD", "Bermudan Dollar", "bm", "BMD", "$", R.drawable.ic_bm, "USD"),
        CountryEntity("USDBND", "Brunei Dollar", "bn", "BND", "$", R.drawable.ic_bn, "USD"),
        CountryEntity("USDBOB", "Bolivian Boliviano", "bo", "BOB", "b", R.drawable.ic_bo, "USD"),
        CountryEntity("USDBRL", "Brazilian Real", "br", "BRL", "R", R.drawable.ic_br, "USD"),
        CountryEntity("USDBSD", "Bahamian Dollar", "bs", "BSD", "$", R.drawable.ic_bs, "USD"),
        CountryEntity("USDBTC", "Bitcoin", "bt", "BTC", "\u20bf", R.drawable.ic_bt, "USD"),
        CountryEntity("USDBTN", "Bhutanese Ngultrum", "bt", "BTN", "BTN", R.drawable.ic_bt, "USD"),
        CountryEntity("USDBWP", "Botswanan Pula", "bw", "BWP", "P", R.drawable.ic_bw, "USD"),
        CountryEntity("USDBYR", "Belarusian Ruble", "by", "BYR", "₽", R.drawable.ic_by, "USD"),
        CountryEntity("USDBZD", "Belize Dollar", "bz", "BZD", "$", R.drawable.ic_bz, "USD"),
        CountryEntity("USDCAD", "Canadian Dollar", "ca", "CAD", "$", R.drawable.ic_ca, "USD"),
        CountryEntity("USDCDF", "Congolese Franc", "cd", "CDF", "₣", R.drawable.ic_cd, "USD"),
        CountryEntity("USDCHF", "Swiss Franc", "ch", "CHF", "₣", R.drawable.ic_ch, "USD"),
        CountryEntity("USDCLF", "Chilean Unit of Account (UF)", "cl", "CLF", "CLF", R.drawable.ic_cl, "USD"),
        CountryEntity("USDCLP", "Chilean Peso", "cl", "CLP", "₱", R.drawable.ic_cl, "USD"),
        CountryEntity("USDCNY", "Chinese Yuan", "cn", "CNY", "\u3350", R.drawable.ic_cn, "USD"),
        CountryEntity("USDCOP", "Colombian Peso", "co", "COP", "₱", R.drawable.ic_co, "USD"),
        CountryEntity("USDCRC", "Costa Rican Colón", "cr", "CRC", "₡", R.drawable.ic_cr, "USD"),
        CountryEntity("USDCUC", "Cuban Convertible Peso", "cu", "CUC", "₱", R.drawable.ic_cu, "USD"),
        CountryEntity("USDCUP", "Cuban Peso", "cu", "CUP", "₱", R.drawable.ic_cu, "USD"),
        CountryEntity("USDCVE", "Cape Verdean Escudo", "cv", "CVE", "CVE", R.drawable.ic_cv, "USD"),
        CountryEntity("USDCZK", "Czech Republic Koruna", "cz", "CZK", "CZK", R.drawable.ic_cz, "USD"),
        CountryEntity("USDDJF", "Djiboutian Franc", "dj", "DJF", "₣", R.drawable.ic_dj, "USD"),
        CountryEntity("USDDKK", "Danish Krone", "dk", "DKK", "DKK", R.drawable.ic_dk, "USD"),
        CountryEntity("USDDOP", "Dominican Peso", "do", "DOP", "₱", R.drawable.ic_do, "USD"),
        CountryEntity("USDDZD", "Algerian Dinar", "dz", "DZD", "DZD", R.drawable.ic_dz, "USD"),
        CountryEntity("USDEGP", "Egyptian Pound", "eg", "EGP", "£", R.drawable.ic_eg, "USD"),
        CountryEntity("USDERN", "Eritrean Nakfa", "er", "ERN", "ERN", R.drawable.ic_er, "USD"),
        CountryEntity("USDETB", "Ethiopian Birr", "et", "ETB", "ETB", R.drawable.ic_et, "USD"),
        CountryEntity("USDEUR", "Euro", "eu", "EUR", "\u20ac", R.drawable.ic_eu, "USD"),
        CountryEntity("USDFJD", "Fijian Dollar", "fj", "FJD", "$", R.drawable.ic_fj, "USD"),
        CountryEntity("USDFKP", "Falkland Islands Pound", "fk", "FKP", "£", R.drawable.ic_fk, "USD"),
        CountryEntity("USDGBP", "British Pound Sterling", "gb", "GBP", "GBP", R.drawable.ic_gb, "USD"),
        CountryEntity("USDGEL", "Georgian Lari", "ge", "GEL", "₾", R.drawable.ic_ge, "USD"),
        CountryEntity("USDGGP", "Guernsey Pound", "gg", "GGP", "£", R.drawable.ic_gg, "USD"),
        CountryEntity("USDGHS", "Ghanaian Cedi", "gh", "GHS", "₵", R.drawable.ic_gh, "USD"),
        CountryEntity("USDGIP", "Gibraltar Pound", "gi", "GIP", "£", R.drawable.ic_gi, "USD"),
        CountryEntity("USDGMD", "Gambian Dalasi", "gm", "GMD", "GMD", R.drawable.ic_gm, "USD"),
        CountryEntity("USDGNF", "Guinean Franc", "gn", "GNF", "₣", R.drawable.ic_gn, "USD"),
        CountryEntity("USDGTQ", "Guatemalan Quetzal", "gt", "GTQ", "GTQ", R.drawable.ic_gt, "USD"),
        CountryEntity("USDGYD", "Guyanaese Dollar", "gy", "GYD", "$", R.drawable.ic_gy, "USD"),
        CountryEntity("USDHKD", "Hong Kong Dollar", "hk", "HKD", "$", R.drawable.ic_hk, "USD"),
        CountryEntity("USDHNL", "Honduran Lempira", "hn", "HNL", "L", R.drawable.ic_hn, "USD"),
        CountryEntity("USDHRK", "Croatian Kuna", "hr", "HRK", "k", R.drawable.ic_hr, "USD"),
        CountryEntity("USDHTG", "Haitian Gourde", "ht", "HTG", "HTG", R.drawable.ic_ht, "USD"),
        CountryEntity("USDHUF", "Hungarian Forint", "hu", "HUF", "HUF", R.drawable.ic_hu, "USD"),
        CountryEntity("USDIDR", "Indonesian Rupiah", "id", "IDR", "IDR", R.drawable.ic_id, "USD"),
        CountryEntity("USDILS", "Israeli New Sheqel", "il", "ILS", "₪", R.drawable.ic_il, "USD"),
        CountryEntity("USDIMP", "Manx pound", "im", "IMP", "£", R.drawable.ic_im, "USD"),
        CountryEntity("USDINR", "Indian Rupee", "in", "INR", "₨", R.drawable.ic_in, "USD"),
        CountryEntity("USDIQD", "Iraqi Dinar", "iq", "IQD", "IQD", R.drawable.ic_iq, "USD"),
        CountryEntity("USDIRR", "Iranian Rial", "ir", "IRR", "﷼", R.drawable.ic_ir, "USD"),
        CountryEntity("USDISK", "Icelandic Króna", "is", "ISK", "ISK", R.drawable.ic_is, "USD"),
        CountryEntity("USDJEP", "Jersey Pound", "je", "JEP", "£", R.drawable.ic_je, "USD"),
        CountryEntity("USDJMD", "Jamaican Dollar", "jm", "JMD", "$", R.drawable.ic_jm, "USD"),
        CountryEntity("USDJOD", "Jordanian Dinar", "jo", "JOD", "JOD", R.drawable.ic_jo, "USD"),
        CountryEntity("USDJPY", "Japanese Yen", "jp", "JPY", "¥", R.drawable.ic_jp, "USD"),
        CountryEntity("USDKES", "Kenyan Shilling", "ke", "KES", "KES", R.drawable.ic_ke, "USD"),
        CountryEntity("USDKGS", "Kyrgystani Som", "kg", "KGS", "\u20c0", R.drawable.ic_kg, "USD"),
        CountryEntity("USDKHR", "Cambodian Riel", "kh", "KHR", "៛", R.drawable.ic_kh, "USD"),
        CountryEntity("USDKMF", "Comorian Franc", "km", "KMF", "₣", R.drawable.ic_km, "USD"),
        CountryEntity("USDKPW", "North Korean Won", "kp", "KPW", "₩", R.drawable.ic_kp, "USD"),
        CountryEntity("USDKRW", "South Korean Won", "kr", "KRW", "₩", R.drawable.ic_kr, "USD"),
        CountryEntity("USDKWD", "Kuwaiti Dinar", "kw", "KWD", "KWD", R.drawable.ic_kw, "USD"),
        CountryEntity("USDKYD", "Cayman Islands Dollar", "ky", "KYD", "$", R.drawable.ic_ky, "USD"),
        CountryEntity("USDKZT", "Kazakhstani Tenge", "kz", "KZT", "₸", R.drawable.ic_kz, "USD"),
        CountryEntity("USDLAK", "Laotian Kip", "la", "LAK", "₭", R.drawable.ic_la, "USD"),
        CountryEntity("USDLBP", "Lebanese Pound", "lb", "LBP", "£", R.drawable.ic_lb, "USD"),
        CountryEntity("USDLKR", "Sri Lankan Rupee", "lk", "LKR", "₨", R.drawable.ic_lk, "USD"),
        CountryEntity("USDLRD", "Liberian Dollar", "lr", "LRD", "$", R.drawable.ic_lr, "USD"),
        CountryEntity("USDLSL", "Lesotho Loti", "ls", "LSL", "LSL", R.drawable.ic_ls, "USD"),
        CountryEntity("USDLTL", "Lithuanian Litas", "lt", "LTL", "LTL", R.drawable.ic_lt, "USD"),
        CountryEntity("USDLVL", "Latvian Lats", "lv", "LVL", "LVL", R.drawable.ic_lv, "USD"),
        CountryEntity("USDLYD", "Libyan Dinar", "ly", "LYD", "LYD", R.drawable.ic_ly, "USD"),
        CountryEntity("USDMAD", "Moroccan Dirham", "ma", "MAD", "MAD", R.drawable.ic_ma, "USD"),
        CountryEntity("USDMDL", "Moldovan Leu", "md", "MDL", "MDL", R.drawable.ic_md, "USD"),
        CountryEntity("USDMGA", "Malagasy Ariary", "mg", "MGA", "MGA", R.drawable.ic_mg, "USD"),
        CountryEntity("USDMKD", "Macedonian Denar", "mk", "MKD", "\u0435", R.drawable.ic_mk, "USD"),
        CountryEntity("USDMMK", "Myanma Kyat", "mm", "MMK", "MMK", R.drawable.ic_mm, "USD"),
        CountryEntity("USDMNT", "Mongolian Tugrik", "mn", "MNT", "₮", R.drawable.ic_mn, "USD"),
        CountryEntity("USDMOP", "Macanese Pataca", "mo", "MOP", "MOP", R.drawable.ic_mo, "USD"),
        CountryEntity("USDMRO", "Mauritanian Ouguiya", "mr", "MRO", "MRO", R.drawable.ic_mr, "USD"),
        CountryEntity("USDMUR", "Mauritian Rupee", "mu", "MUR", "₨", R.drawable.ic_mu, "USD"),
        CountryEntity("USDMVR", "Maldivian Rufiyaa", "mv", "MVR", "MVR", R.drawable.ic_mv, "USD"),
        CountryEntity("USDMWK", "Malawian Kwacha", "mw", "MWK", "MWK", R.drawable.ic_mw, "USD"),
        CountryEntity("USDMXN", "Mexican Peso", "mx", "MXN", "₱", R.drawable.ic_mx, "USD"),
        CountryEntity("USDMYR", "Malaysian Ringgit", "my", "MYR", "R", R.drawable.ic_my, "USD"),
        CountryEntity("USDMZN", "Mozambican Metical", "mz", "MZN", "MZN", R.drawable.ic_mz, "USD"),
        CountryEntity("USDNAD", "Namibian Dollar", "na", "NAD", "$", R.drawable.ic_na, "USD"),
        CountryEntity("USDNGN", "Nigerian Naira", "ng", "NGN", "₦", R.drawable.ic_ng, "USD"),
        CountryEntity("USDNIO", "Nicaraguan Córdoba", "ni", "NIO", "NIO", R.drawable.ic_ni, "USD"),
        CountryEntity("USDNOK", "Norwegian Krone", "no", "NOK", "NOK", R.drawable.ic_no, "USD"),
        CountryEntity("USDNPR", "Nepalese Rupee", "np", "NPR", "₨", R.drawable.ic_np, "USD"),
        CountryEntity("USDNZD", "New Zealand Dollar", "nz", "NZD", "$", R.drawable.ic_nz, "USD"),
        CountryEntity("USDOMR", "Omani Rial", "om", "OMR", "﷼", R.drawable.ic_om, "USD"),
        CountryEntity("USDPAB", "Panamanian Balboa", "pa", "PAB", "PAB", R.drawable.ic_pa, "USD"),
        CountryEntity("USDPEN", "Peruvian Nuevo Sol", "pe", "PEN", "PEN", R.drawable.ic_pe, "USD"),
        CountryEntity("USDPGK", "Papua New Guinean Kina", "pg", "PGK", "PGK", R.drawable.ic_pg, "USD"),
        CountryEntity("USDPHP", "Philippine Peso", "ph", "PHP", "₱", R.drawable.ic_ph, "USD"),
        CountryEntity("USDPKR", "Pakistani Rupee", "pk", "PKR", "₨", R.drawable.ic_pk, "USD"),
        CountryEntity("USDPLN", "Polish Zloty", "pl", "PLN", "PLN", R.drawable.ic_pl, "USD"),
        CountryEntity("USDPYG", "Paraguayan Guarani", "py", "PYG", "PYG", R.drawable.ic_py, "USD"),
        CountryEntity("USDQAR", "Qatari Rial", "qa", "QAR", "QAR", R.drawable.ic_qa, "USD"),
        CountryEntity("USDRON", "Romanian Leu", "ro", "RON", "RON", R.drawable.ic_ro, "USD"),
        CountryEntity("USDRSD", "Serbian Dinar", "rs", "RSD", "RSD", R.drawable.ic_rs, "USD"),
        CountryEntity("USDRUB", "Russian Ruble", "ru", "RUB", "RUB", R.drawable.ic_ru, "USD"),
        CountryEntity("USDRWF", "Rwandan Franc", "rw", "RWF", "₲", R.drawable.ic_rw, "USD"),
        CountryEntity("USDSAR", "Saudi Riyal", "sa", "SAR", "﷼", R.drawable.ic_sa, "USD"),
        CountryEntity("USDSBD", "Solomon Islands Dollar", "sb", "SBD", "$", R.drawable.ic_sb, "USD"),
        CountryEntity("USDSCR", "Seychellois Rupee", "sc", "SCR", "₨", R.drawable.ic_sc, "USD"),
        CountryEntity("USDSDG", "Sudanese Pound", "sd", "SDG", "£", R.drawable.ic_sd, "USD"),
        CountryEntity("USDSEK", "Swedish Krona", "se", "SEK", "SEK", R.drawable.ic_se, "USD"),
        CountryEntity("USDSGD", "Singapore Dollar", "sg", "SGD", "$", R.drawable.ic_sg, "USD"),
        CountryEntity("USDSHP", "Saint Helena Pound", "sh", "SHP", "£", R.drawable.ic_sh, "USD"),
        CountryEntity("USDSLL", "Sierra Leonean Leone", "sl", "SLL", "SLL", R.drawable.ic_sl, "USD"),
        CountryEntity("USDSOS", "Somali Shilling", "so", "SOS", "SOS", R.drawable.ic_so, "USD"),
        CountryEntity("USDSRD", "Surinamese Dollar", "sr", "SRD", "$", R.drawable.ic_sr, "USD"),
        CountryEntity("USDSTD", "São Tomé and Príncipe Dobra", "st", "STD", "STD", R.drawable.ic_st, "USD"),
        CountryEntity("USDSVC", "Salvadoran Colón", "sv", "SVC", "₡", R.drawable.ic_sv, "USD"),
        CountryEntity("USDSYP", "Syrian Pound", "sy", "SYP", "£", R.drawable.ic_sy, "USD"),
        CountryEntity("USDSZL", "Swazi Lilangeni", "sz", "SZL", "SZL", R.drawable.ic_sz, "USD"),
        CountryEntity("USDTHB", "Thai Baht", "th", "THB", "\u0e3f", R.drawable.ic_th, "USD"),
        CountryEntity("USDTJS", "Tajikistani Somoni", "tj", "TJS", "TJS", R.drawable.ic_tj, "USD"),
        CountryEntity("USDTMT", "Turkmenistani Manat", "tm", "TMT", "₼", R.drawable.ic_tm, "USD"),
        CountryEntity("USDTND", "Tunisian Dinar", "tn", "TND", "TND", R.drawable.ic_tn, "USD"),
        CountryEntity("USDTOP", "Tongan Pa\u02bbanga", "to", "TOP", "TOP", R.drawable.ic_to, "USD"),
        CountryEntity("USDTRY", "Turkish Lira", "tr", "TRY", "₺", R.drawable.ic_tr, "USD"),
        CountryEntity("USDTTD", "Trinidad and Tobago Dollar", "tt", "TTD", "$", R.drawable.ic_tt, "USD"),
        CountryEntity("USDTWD", "New Taiwan Dollar", "tw", "TWD", "$", R.drawable.ic_tw, "USD"),
        CountryEntity("USDTZS", "Tanzanian Shilling", "tz", "TZS", "TZS", R.drawable.ic_tz, "USD"),
        CountryEntity("USDUAH", "Ukrainian Hryvnia", "ua", "UAH", "₴", R.drawable.ic_ua, "USD"),
        CountryEntity("USDUGX", "Ugandan Shilling", "ug", "UGX", "UGX", R.drawable.ic_ug, "USD"),
        CountryEntity("EURUSD", "United States Dollar", "us", "USD", "$", R.drawable.ic_us, "EUR"),
        CountryEntity("USDUYU", "Uruguayan Peso", "uy", "UYU", "₱", R.drawable.ic_uy, "USD"),
        CountryEntity("USDUZS", "Uzbekistan Som", "uz", "UZS", "\u20c0", R.drawable.ic_uz, "USD"),
        CountryEntity("USDVEF", "Venezuelan Bolívar Fuerte", "ve", "VEF", "VEF", R.drawable.ic_ve, "USD"),
        CountryEntity("USDVND", "Vietnamese Dong", "vn", "VND", "₫", R.drawable.ic_vn, "USD"),
        CountryEntity("USDVUV", "Vanuatu Vatu", "vu", "VUV", "VUV", R.drawable.ic_vu, "USD"),
        CountryEntity("USDWST", "Samoan Tala", "ws", "WST", "WST", R.drawable.ic_ws, "USD"),
        CountryEntity("USDYER", "Yemeni Rial", "ye", "YER", "﷼", R.drawable.ic_ye, "USD"),
        CountryEntity("USDZAR", "South African Rand", "za", "ZAR", "R", R.drawable.ic_za, "USD"),
        CountryEntity("USDZMK", "Zambian Kwacha (pre-2013)", "zm", "ZMK", "ZMK", R.drawable.ic_zm, "USD"),
        CountryEntity("USDZMW", "Zambian Kwacha", "zm", "ZMW", "ZMW", R.drawable.ic_zm, "USD"),
        CountryEntity("USDZWL", "Zimbabwean Dollar", "zw", "ZWL", "$", R.drawable.ic_zw, "USD")
    )

    /**
     * Keys are strings, and the values use the same CaculatorEntity shapes as the layout lists.
     * mutableMapOf keeps insertion order when iterated. A key is not always the button's text1:
     * "AC" gives text1 "delete", "( )" gives "()", "÷" gives "/" and "PI" gives label "π". The "."
     * and "," keys map to equal entities (label ".", text1 ".", text2 ","), and so do "abs" and
     * "|x|". That lets either spelling find the same button. The first argument is not unique; for
     * example, "-" and "4" both carry 8. A lookup of a missing key returns null.
     */
    val MAP_STRING_TO_CACULATOR_ENTITY = mutableMapOf(
        "AC" to CaculatorEntity(0,"icon","AC", 1, "char", color3 = actionColor, color4 = R.attr.icon_calculator_action_color, text1 = "delete"),
        "backspace" to CaculatorEntity(0,"icon","backspace", 1, "char", color3 = actionColor, color4 = R.attr.icon_calculator_action_color, text1 = "backspace"),
        "swap" to CaculatorEntity(0,"icon","swap", 1, "char", color3 = actionColor, color4 = R.attr.icon_calculator_action_color, text1 = "swap"),
        "( )" to CaculatorEntity(1,"icon","( )", 1, "char", color3 = actionColor, color4 = R.attr.icon_calculator_action_color, text1 = "()"),
        "%" to CaculatorEntity(1,"icon","%", 1, "char", color3 = actionColor, color4 = R.attr.icon_calculator_action_color, text1 = "%"),
        "÷" to CaculatorEntity(3,"icon","÷", 1, "icon", color3 = actionColor, color4 = mainColor, text1 = "/", icon = R.drawable.ic_divide),
        "×" to CaculatorEntity(7,"icon","×", 1, "icon", color3 = actionColor, color4 = mainColor, text1 = "×", icon = R.drawable.ic_x),
        "-" to CaculatorEntity(8,"icon","-", 1, "icon", color3 = actionColor, color4 = mainColor, text1 = "-", icon = R.drawable.ic_minus),
        "+" to CaculatorEntity(12,"icon","+", 1, "icon", color3 = actionColor, color4 = mainColor, text1 = "+", icon = R.drawable.plus),
        "=" to CaculatorEntity(16,"icon","=", 2, "icon", color3 = R.attr.background_equal_color,color4 = noTint,
            text1 = "=",icon = R.drawable.ic_equals, buttonType = ButtonType.NONE),
        "00" to CaculatorEntity(14, "char", "00", 1, text1 ="00"),
        "0" to CaculatorEntity(13, "char", "0", 1, text1 ="0"),
        "." to CaculatorEntity(15, "char", ".", 1, text1 =".", text2 = ","),
        "," to CaculatorEntity(15, "char", ".", 1, text1 =".", text2 = ","),
        "1" to CaculatorEntity(9, "char", "1", 1, text1 ="1"),
        "2" to CaculatorEntity(10, "char", "2", 1, text1 ="2"),
        "3" to CaculatorEntity(11, "char", "3", 1, text1 ="3"),
        "4" to CaculatorEntity(8, "char", "4", 1, text1 ="4"),
        "5" to CaculatorEntity(9, "char", "5", 1, text1 ="5"),
        "6" to CaculatorEntity(10, "char", "6", 1, text1 ="6"),
        "7" to CaculatorEntity(4, "char", "7", 1, text1 ="7"),
        "8" to CaculatorEntity(5, "char", "8", 1, text1 ="8"),
        "9" to CaculatorEntity(6, "char", "9", 1, text1 ="9"),
        "undo" to CaculatorEntity(99,"icon","undo", 1, text1 = "undo"),
        "DEG_RAD" to CaculatorEntity(97,"icon","DEG_RAD", 1, text1 = "DEG_RAD"),
        "PI" to CaculatorEntity(96,"icon","π", 1, "icon", color4 = noTint, text1 = "PI", icon = R.drawable.ic_pi_vector),
        "E" to CaculatorEntity(95,"char","e", 1, text1 = "E"),
        "FI" to CaculatorEntity(94,"char","Φ", 1, text1 = "FI"),
        "log" to CaculatorEntity(93,"char","log", 1, text1 = "log"),
        "ln" to CaculatorEntity(92,"char","ln", 1, text1 = "ln"),
        "sqrt" to CaculatorEntity(91,"icon","√", 1, "icon", color4 = noTint, text1 = "sqrt", icon = R.drawable.ic_square),
        "abs" to CaculatorEntity(90,"char","|x|", 1, text1 = "abs"),
        "sin" to CaculatorEntity(89,"char","sin", 1, text1 = "sin"),
        "cos" to CaculatorEntity(88,"char","cos", 1, text1 = "cos"),
        "tan" to CaculatorEntity(87,"char","tan", 1, text1 = "tan"),
        "sin1" to CaculatorEntity(86,"char","sin⁻¹", 1, text1 = "sin1"),
        "cos1" to CaculatorEntity(85,"char","cos⁻¹", 1, text1 = "cos1"),
        "tan1" to CaculatorEntity(84,"char","tan⁻¹", 1, text1 = "tan1"),
        "sinh" to CaculatorEntity(83,"char","sinh", 1, text1 = "sinh"),
        "cosh" to CaculatorEntity(82,"char","cosh", 1, text1 = "cosh"),
        "tanh" to CaculatorEntity(81,"char","tanh", 1, text1 = "tanh"),
        "sinh1" to CaculatorEntity(80,"char","sinh⁻¹", 1, text1 = "sinh1"),
        "cosh1" to CaculatorEntity(79,"char","cosh⁻¹", 1, text1 = "cosh1"),
        "tanh1" to CaculatorEntity(78,"char","tanh⁻¹", 1, text1 = "tanh1"),
        "^" to CaculatorEntity(77,"char","^", 1, text1 = "^"),
        "|x|" to CaculatorEntity(90,"char","|x|", 1, text1 = "abs"),
    )

    /**
     * The entries with first argument -1, type "none" and text1 "none" are placeholder cells, so
     * they keep later buttons in their positions. With three buttons per row, for example, the 21
     * entries form seven rows: π e Φ, then log ln and a blank, then √ |x| and a blank. The
     * trigonometric groups then fill the last four rows, three to a row. Removing or moving a
     * placeholder shifts every later button by one cell.
     */
    val MORE_DIALOG_KEYBOARDS = listOf(
        CaculatorEntity(96, "icon", "π", 1, "icon", color4 = noTint, text1 = "PI", icon = R.drawable.ic_pi_vector), //pi
        CaculatorEntity(95, "char", "e", 1, text1 = "E"), //e
        CaculatorEntity(94, "char", "Φ", 1, text1 = "FI"), //fi
        CaculatorEntity(93, "char", "log", 1, text1 = "log"), //log
        CaculatorEntity(92, "char", "ln", 1, text1 = "ln"), //ln
        // empty cell
        CaculatorEntity(-1, "none", text1 = "none"),
        CaculatorEntity(91, "icon", "√", 1, "icon", color4 = noTint, text1 = "sqrt", icon = R.drawable.ic_square), //sqrt
        CaculatorEntity(90, "char", "|x|", 1, text1 = "abs"), //abs
        CaculatorEntity(-1, "none", text1 = "none"),
        CaculatorEntity(89, "char", "sin", 1, text1 = "sin"), //sin
        CaculatorEntity(88, "char", "cos", 1, text1 = "cos"), //cos
        CaculatorEntity(87, "char", "tan", 1, text1 = "tan"), //tan
        CaculatorEntity(86, "char", "sin⁻¹", 1, text1 = "sin1"), //sin⁻¹
        CaculatorEntity(85, "char", "cos⁻¹", 1, text1 = "cos1"), //cos⁻¹
        CaculatorEntity(84, "char", "tan⁻¹", 1, text1 = "tan1"), //tan⁻¹
        CaculatorEntity(83, "char", "sinh", 1, text1 = "sinh"), //sinh
        CaculatorEntity(82, "char", "cosh", 1, text1 = "cosh"), //cosh
        CaculatorEntity(81, "char", "tanh", 1, text1 = "tanh"), //tanh
        CaculatorEntity(80, "char", "sinh⁻¹", 1, text1 = "sinh1"), //sinh⁻¹
        CaculatorEntity(79, "char", "cosh⁻¹", 1, text1 = "cosh1"), //cosh⁻¹
        CaculatorEntity(78, "char", "tanh⁻¹", 1, text1 = "tanh1") //tanh⁻¹

    )

    /**
     * This list has 35 entries. Read as rows of seven, each row is three scientific keys followed
     * by four standard keys. For example, row one is sin⁻¹ cos⁻¹ tan⁻¹ then AC undo % ÷, and row
     * two is sinh cosh tanh then 7 8 9 ×. "(" and ")" are separate entries but both carry text1
     * "()", so only their label tells them apart. "=" is the only entry whose fourth positional
     * argument is 2.
     */
    val CALCULATOR_HORIZONTAL_MORE = listOf(
        CaculatorEntity(86, "char", "sin⁻¹", 1, text1 = "sin1"), //sin⁻¹
        CaculatorEntity(85, "char", "cos⁻¹", 1, text1 = "cos1"), //cos⁻¹
        CaculatorEntity(84, "char", "tan⁻¹", 1, text1 = "tan1"), //tan⁻¹
        CaculatorEntity(0,
          "icon","AC", 1, "char", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
          text1 = "delete", buttonType = FUNCTION_HIGHLIGHT
        ),
        CaculatorEntity(1,
            "icon","undo", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "undo", icon = R.drawable.ic_undo, buttonType = FUNCTION_HIGHLIGHT
        ),
        CaculatorEntity(2,
            "icon","%", 1, "char", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "%", buttonType = FUNCTION_HIGHLIGHT
        ),
        CaculatorEntity(3,
            "icon","÷", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "/", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_divide
        ),
        CaculatorEntity(83, "char", "sinh", 1, text1 = "sinh"), //sinh
        CaculatorEntity(82, "char", "cosh", 1, text1 = "cosh"), //cosh
        CaculatorEntity(81, "char", "tanh", 1, text1 = "tanh"), //tanh
        CaculatorEntity(4, "char", "7", 1, text1 ="7"),
        CaculatorEntity(5, "char", "8", 1, text1 ="8"),
        CaculatorEntity(6, "char", "9", 1, text1 ="9"),
        CaculatorEntity(7,
            "icon","×", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "×", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_x
        ),
        CaculatorEntity(1, "char", "(", 1, "char", text1 ="()"),
        CaculatorEntity(1, "char", ")", 1, "char", text1 ="()"),
        CaculatorEntity(91, "icon", "√", 1, "icon", color4 = noTint, text1 = "sqrt", icon = R.drawable.ic_square), //sqrt
        CaculatorEntity(8, "char", "4", 1, text1 ="4"),
        CaculatorEntity(9, "char", "5", 1, text1 ="5"),
        CaculatorEntity(10, "char", "6", 1, text1 ="6"),
        CaculatorEntity(8,
            "icon","-", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "-", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_minus
        ),
        CaculatorEntity(77, "char", "^", 1, text1 = "^"), //^
        CaculatorEntity(90, "char", "|x|", 1, text1 = "abs"), //abs
        CaculatorEntity(96, "icon", "π", 1, "icon", color4 = noTint, text1 = "PI", icon = R.drawable.ic_pi_vector), //pi
        CaculatorEntity(9, "char", "1", 1, text1 ="1"),
        CaculatorEntity(10, "char", "2", 1, text1 ="2"),
        CaculatorEntity(11, "char", "3", 1, text1 ="3"),
        CaculatorEntity(12,
            "icon","+", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "+", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.plus),
        CaculatorEntity(95, "char", "e", 1, text1 = "E"), //e
        CaculatorEntity(97, "char", "DEG_RAD", 1, text1 = "DEG_RAD"), //DEG_RAD
        CaculatorEntity(99,"icon", "reverse", 1, "icon", text1 = "reverse", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor),
        CaculatorEntity(14, "char", "00", 1, text1 ="00"),
        CaculatorEntity(13, "char", "0", 1, text1 ="0"),
        CaculatorEntity(15,
            "char",".", 1, color4 = noTint,
            text1 = ".", text2 = ",",
            buttonType = ButtonType.FUNCTION
        ),
        CaculatorEntity(16,
            "icon","=", 2, "icon", color3 = R.attr.background_equal_color,color4 = noTint,
            text1 = "=",icon = R.drawable.ic_equals, buttonType = ButtonType.NONE
        ),
    )

    /**
     * This has the same 35-entry shape as CALCULATOR_HORIZONTAL_MORE, and rows three to five are
     * identical. The differences are the first three keys of the first two rows: sin cos tan and
     * log ln Φ here, against the inverse and hyperbolic functions there. The "." key also differs:
     * here it gives no color4 or buttonType, while the MORE list passes noTint and
     * ButtonType.FUNCTION. Keep the two lists in step when editing the shared rows, since each
     * holds its own copies.
     */
    val CALCULATOR_HORIZONTAL = listOf(
        CaculatorEntity(89, "char", "sin", 1, text1 = "sin"), //sin
        CaculatorEntity(88, "char", "cos", 1, text1 = "cos"), //cos
        CaculatorEntity(87, "char", "tan", 1, text1 = "tan"), //tan
        CaculatorEntity(0,
            "icon","AC", 1, "char", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "delete", buttonType = FUNCTION_HIGHLIGHT),
        CaculatorEntity(1,
            "icon","undo", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "undo", icon = R.drawable.ic_undo, buttonType = FUNCTION_HIGHLIGHT),
        CaculatorEntity(2,
            "icon","%", 1, "char", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "%", buttonType = FUNCTION_HIGHLIGHT),
        CaculatorEntity(3,
            "icon","÷", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "/", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_divide),
        CaculatorEntity(93, "char", "log", 1, text1 = "log"), //log
        CaculatorEntity(92, "char", "ln", 1, text1 = "ln"), //ln
        CaculatorEntity(94, "char", "Φ", 1, text1 = "FI"), //fi
        CaculatorEntity(4, "char", "7", 1, text1 ="7"),
        CaculatorEntity(5, "char", "8", 1, text1 ="8"),
        CaculatorEntity(6, "char", "9", 1, text1 ="9"),
        CaculatorEntity(7,
            "icon","×", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "×", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_x
        ),
        CaculatorEntity(1, "char", "(", 1, "char", text1 ="()"),
        CaculatorEntity(1, "char", ")", 1, "char", text1 ="()"),
        CaculatorEntity(91, "icon", "√", 1, "icon", color4 = noTint, text1 = "sqrt", icon = R.drawable.ic_square), //sqrt
        CaculatorEntity(8, "char", "4", 1, text1 ="4"),
        CaculatorEntity(9, "char", "5", 1, text1 ="5"),
        CaculatorEntity(10, "char", "6", 1, text1 ="6"),
        CaculatorEntity(8,
            "icon","-", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "-", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_minus),
        CaculatorEntity(77, "char", "^", 1, text1 = "^"), //^
        CaculatorEntity(90, "char", "|x|", 1, text1 = "abs"), //abs
        CaculatorEntity(96, "icon", "π", 1, "icon", color4 = noTint, text1 = "PI", icon = R.drawable.ic_pi_vector), //pi
        CaculatorEntity(9, "char", "1", 1, text1 ="1"),
        CaculatorEntity(10, "char", "2", 1, text1 ="2"),
        CaculatorEntity(11, "char", "3", 1, text1 ="3"),
        CaculatorEntity(12,
            "icon","+", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "+", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.plus),
        CaculatorEntity(95, "char", "e", 1, text1 = "E"), //e
        CaculatorEntity(97, "char", "DEG_RAD", 1, text1 = "DEG_RAD"), //DEG_RAD
        CaculatorEntity(99,"icon", "reverse", 1, "icon", text1 = "reverse", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor),
        CaculatorEntity(14, "char", "00", 1, text1 ="00"),
        CaculatorEntity(13, "char", "0", 1, text1 ="0"),
        CaculatorEntity(15, "char", ".", 1, text1 =".", text2 = ","),
        CaculatorEntity(16,
            "icon","=", 2, "icon", color3 = R.attr.background_equal_color,color4 = noTint,
            text1 = "=",icon = R.drawable.ic_equals, buttonType = ButtonType.NONE
        ),
    )

    /**
     * There are 20 entries here, forming five rows of four: AC undo % ÷, 7 8 9 ×, 4 5 6 -, 1 2 3
     * +, 00 0 . =. The first arguments are not positions or ids. They run 0 to 10, then repeat 8,
     * 9 and 10 for "-", 1 and 2, and "0" has 13 while "00" has 14. So nothing can find a button
     * here by that number alone.
     */
    val CALCULATOR_VERTICAL = listOf(
        CaculatorEntity(0,"icon","AC", 1, "char", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
        text1 = "delete", buttonType = FUNCTION_HIGHLIGHT),
        CaculatorEntity(1,"icon","undo", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "undo", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_undo),
        CaculatorEntity(2,"icon","%", 1, "char", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "%", buttonType = FUNCTION_HIGHLIGHT),
        CaculatorEntity(3,"icon","÷", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "/", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_divide),
        CaculatorEntity(4, "char", "7", 1, text1 ="7"),
        CaculatorEntity(5, "char", "8", 1, text1 ="8"),
        CaculatorEntity(6, "char", "9", 1, text1 ="9"),
        CaculatorEntity(7,"icon","×", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "×", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_x),
        CaculatorEntity(8, "char", "4", 1, text1 ="4"),
        CaculatorEntity(9, "char", "5", 1, text1 ="5"),
        CaculatorEntity(10, "char", "6", 1, text1 ="6"),
        CaculatorEntity(8,"icon","-", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "-", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_minus),
        CaculatorEntity(9, "char", "1", 1, text1 ="1"),
        CaculatorEntity(10, "char", "2", 1, text1 ="2"),
        CaculatorEntity(11, "char", "3", 1, text1 ="3"),
        CaculatorEntity(12,"icon","+", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "+", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.plus),
        CaculatorEntity(14, "char", "00", 1, text1 ="00"),
        CaculatorEntity(13, "char", "0", 1, text1 ="0"),
        CaculatorEntity(15,
            "char",".", 1, color4 = noTint,
            text1 = ".", text2 = ",",
            buttonType = ButtonType.FUNCTION
        ),
        CaculatorEntity(16,
            "icon","=", 2, "icon", color3 = R.attr.background_equal_color,color4 = noTint,
            text1 = "=",icon = R.drawable.ic_equals, buttonType = ButtonType.NONE
        ),
    )

    /**
     * This follows the same 20-entry four-column shape as CALCULATOR_VERTICAL, with three
     * differences. The top row is AC % backspace ÷, so undo is replaced by backspace with its
     * ic_calculator_delete icon, and % moves to the second slot. The "." key uses
     * ButtonType.FUNCTION_HIGHLIGHT rather than FUNCTION. Backspace still carries first argument
     * 1, the same value undo has in the other lists.
     */
    val CALCULATOR_FLOATING = listOf(
        CaculatorEntity(0,"icon","AC", 1, "char", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "delete", buttonType = FUNCTION_HIGHLIGHT),
        CaculatorEntity(2,"icon","%", 1, "char", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "%", buttonType = FUNCTION_HIGHLIGHT),
        CaculatorEntity(1,
            "icon","backspace", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "backspace", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_calculator_delete),
        CaculatorEntity(3,"icon","÷", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "/", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_divide),
        CaculatorEntity(4, "char", "7", 1, text1 ="7"),
        CaculatorEntity(5, "char", "8", 1, text1 ="8"),
        CaculatorEntity(6, "char", "9", 1, text1 ="9"),
        CaculatorEntity(7,"icon","×", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "×", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_x),
        CaculatorEntity(8, "char", "4", 1, text1 ="4"),
        CaculatorEntity(9, "char", "5", 1, text1 ="5"),
        CaculatorEntity(10, "char", "6", 1, text1 ="6"),
        CaculatorEntity(8,"icon","-", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "-", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_minus),
        CaculatorEntity(9, "char", "1", 1, text1 ="1"),
        CaculatorEntity(10, "char", "2", 1, text1 ="2"),
        CaculatorEntity(11, "char", "3", 1, text1 ="3"),
        CaculatorEntity(12,"icon","+", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "+", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.plus),
        CaculatorEntity(14, "char", "00", 1, text1 ="00"),
        CaculatorEntity(13, "char", "0", 1, text1 ="0"),
        CaculatorEntity(15,
            "char",".", 1, color4 = noTint,
            text1 = ".", text2 = ",",
            buttonType = ButtonType.FUNCTION_HIGHLIGHT
        ),
        CaculatorEntity(16,
            "icon","=", 2, "icon", color3 = R.attr.background_equal_color,color4 = noTint,
            text1 = "=",icon = R.drawable.ic_equals, buttonType = ButtonType.NONE
        ),
    )

    /**
     * This list has 35 entries, which read as seven rows of five. The first two rows are
     * scientific keys: sin⁻¹ cos⁻¹ tan⁻¹ DEG_RAD reverse, then sinh cosh tanh ( ). Each later row
     * starts with one scientific key, √, ^, |x|, π or e, followed by the four standard keys. The
     * third row uses AC % backspace ÷, so this list has backspace and no undo. Unlike the
     * horizontal lists, "reverse" here is given FUNCTION_HIGHLIGHT.
     */
    val CALCULATOR_VERTICAL_MORE_EXT = listOf(
        CaculatorEntity(86, "char", "sin⁻¹", 1, text1 = "sin1"), //sin⁻¹
        CaculatorEntity(85, "char", "cos⁻¹", 1, text1 = "cos1"), //cos⁻¹
        CaculatorEntity(84, "char", "tan⁻¹", 1, text1 = "tan1"), //tan⁻¹
        CaculatorEntity(97, "char", "DEG_RAD", 1, text1 = "DEG_RAD"), //DEG_RAD
        CaculatorEntity(99,"icon", "reverse", 1, "icon", text1 = "reverse", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor, buttonType = FUNCTION_HIGHLIGHT),
        CaculatorEntity(83, "char", "sinh", 1, text1 = "sinh"), //sinh
        CaculatorEntity(82, "char", "cosh", 1, text1 = "cosh"), //cosh
        CaculatorEntity(81, "char", "tanh", 1, text1 = "tanh"), //tanh
        CaculatorEntity(1, "char", "(", 1, "char", text1 ="()"),
        CaculatorEntity(1, "char", ")", 1, "char", text1 ="()"),
        CaculatorEntity(91, "icon", "√", 1, "icon", color4 = noTint, text1 = "sqrt", icon = R.drawable.ic_square), //sqrt
        CaculatorEntity(0,"icon","AC", 1, "char", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "delete", buttonType = FUNCTION_HIGHLIGHT),
        CaculatorEntity(2,"icon","%", 1, "char", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "%", buttonType = FUNCTION_HIGHLIGHT),
        CaculatorEntity(1,"icon","backspace", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "backspace", icon = R.drawable.ic_calculator_delete, buttonType = FUNCTION_HIGHLIGHT),
        CaculatorEntity(3,"icon","÷", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "/", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_divide),
        CaculatorEntity(77, "char", "^", 1, text1 = "^"), //^
        CaculatorEntity(4, "char", "7", 1, text1 ="7"),
        CaculatorEntity(5, "char", "8", 1, text1 ="8"),
        CaculatorEntity(6, "char", "9", 1, text1 ="9"),
        CaculatorEntity(7,
            "icon","×", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "×", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_x
        ),
        CaculatorEntity(90, "char", "|x|", 1, text1 = "abs"), //abs
        CaculatorEntity(8, "char", "4", 1, text1 ="4"),
        CaculatorEntity(9, "char", "5", 1, text1 ="5"),
        CaculatorEntity(10, "char", "6", 1, text1 ="6"),
        CaculatorEntity(8,
            "icon","-", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "-", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_minus
        ),
        CaculatorEntity(96, "icon", "π", 1, "icon", color4 = noTint, text1 = "PI", icon = R.drawable.ic_pi_vector), //pi
        CaculatorEntity(9, "char", "1", 1, text1 ="1"),
        CaculatorEntity(10, "char", "2", 1, text1 ="2"),
        CaculatorEntity(11, "char", "3", 1, text1 ="3"),
        CaculatorEntity(12,
            "icon","+", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "+", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.plus),
        CaculatorEntity(95, "char", "e", 1, text1 = "E"), //e
        CaculatorEntity(14, "char", "00", 1, text1 ="00"),
        CaculatorEntity(13, "char", "0", 1, text1 ="0"),
        CaculatorEntity(15,
            "char",".", 1, color4 = noTint,
            text1 = ".", text2 = ",",
            buttonType = ButtonType.FUNCTION
        ),
        CaculatorEntity(16,
            "icon","=", 2, "icon", color3 = R.attr.background_equal_color,color4 = noTint,
            text1 = "=",icon = R.drawable.ic_equals, buttonType = ButtonType.NONE
        ),
    )

    /**
     * This has the same seven-by-five shape as CALCULATOR_VERTICAL_MORE_EXT, but with the base
     * functions. sin cos tan replace the inverse ones, and log ln Φ replace sinh cosh tanh. The
     * third row reads √ AC undo % ÷, so this list has undo where the MORE_EXT list has backspace,
     * and % sits in the fourth slot instead of the third. The last five rows are otherwise equal
     * copies, so edits meant for both lists must be made twice.
     */
    val CALCULATOR_VERTICAL_EXT = listOf(
        CaculatorEntity(89, "char", "sin", 1, text1 = "sin"), //sin
        CaculatorEntity(88, "char", "cos", 1, text1 = "cos"), //cos
        CaculatorEntity(87, "char", "tan", 1, text1 = "tan"), //tan
        CaculatorEntity(97, "char", "DEG_RAD", 1, text1 = "DEG_RAD"), //DEG_RAD
        CaculatorEntity(99,"icon", "reverse", 1, "icon", text1 = "reverse", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor, buttonType = FUNCTION_HIGHLIGHT),
        CaculatorEntity(93, "char", "log", 1, text1 = "log"), //log
        CaculatorEntity(92, "char", "ln", 1, text1 = "ln"), //ln
        CaculatorEntity(94, "char", "Φ", 1, text1 = "FI"), //fi
        CaculatorEntity(1, "char", "(", 1, "char", text1 ="()"),
        CaculatorEntity(1, "char", ")", 1, "char", text1 ="()"),
        CaculatorEntity(91, "icon", "√", 1, "icon", color4 = noTint, text1 = "sqrt", icon = R.drawable.ic_square), //sqrt
        CaculatorEntity(0,"icon","AC", 1, "char", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "delete", buttonType = FUNCTION_HIGHLIGHT),
        CaculatorEntity(1,"icon","undo", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "undo", icon = R.drawable.ic_undo, buttonType = FUNCTION_HIGHLIGHT),
        CaculatorEntity(2,"icon","%", 1, "char", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "%", buttonType = FUNCTION_HIGHLIGHT),
        CaculatorEntity(3,"icon","÷", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "/", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_divide),
        CaculatorEntity(77, "char", "^", 1, text1 = "^"), //^
        CaculatorEntity(4, "char", "7", 1, text1 ="7"),
        CaculatorEntity(5, "char", "8", 1, text1 ="8"),
        CaculatorEntity(6, "char", "9", 1, text1 ="9"),
        CaculatorEntity(7,
            "icon","×", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "×", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_x
        ),
        CaculatorEntity(90, "char", "|x|", 1, text1 = "abs"), //abs
        CaculatorEntity(8, "char", "4", 1, text1 ="4"),
        CaculatorEntity(9, "char", "5", 1, text1 ="5"),
        CaculatorEntity(10, "char", "6", 1, text1 ="6"),
        CaculatorEntity(8,
            "icon","-", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "-", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.ic_minus
        ),
        CaculatorEntity(96, "icon", "π", 1, "icon", color4 = noTint, text1 = "PI", icon = R.drawable.ic_pi_vector), //pi
        CaculatorEntity(9, "char", "1", 1, text1 ="1"),
        CaculatorEntity(10, "char", "2", 1, text1 ="2"),
        CaculatorEntity(11, "char", "3", 1, text1 ="3"),
        CaculatorEntity(12,
            "icon","+", 1, "icon", color1 = enabled,color2 = enabled,color3 = actionColor, color4 = mainColor,
            text1 = "+", buttonType = FUNCTION_HIGHLIGHT, icon = R.drawable.plus
        ),
        CaculatorEntity(95, "char", "e", 1, text1 = "E"), //e
        CaculatorEntity(14, "char", "00", 1, text1 ="00"),
        CaculatorEntity(13, "char", "0", 1, text1 ="0"),
        CaculatorEntity(15,
            "char",".", 1, color4 = noTint,
            text1 = ".", text2 = ",",
            buttonType = ButtonType.FUNCTION
        ),
        CaculatorEntity(16,
            "icon","=", 2, "icon", color3 = R.attr.background_equal_color,color4 = noTint,
            text1 = "=",icon = R.drawable.ic_equals, buttonType = ButtonType.NONE
        ),
    )
}
