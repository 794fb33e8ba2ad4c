/*
 * Keeps the app's small persistent settings in one private SharedPreferences file named by SP_KEY,
 * and defines the string keys and default values that other code shares. Each value has a getter
 * and usually a setter, and each method opens the file from its Context argument on every call, so
 * this object caches nothing. Writes go through Editor.apply(), which updates the in-memory copy
 * at once and saves to disk later, so a read right after a write already sees the new value.
 * Currencies, units and the notification map are stored as Gson JSON strings, and lists are stored
 * as delimited strings. The currency defaults form a chain: getToCurrency falls back to
 * getDefaultToCurrency, which reads getFromCurrency, which falls back to a lookup based on the
 * mobile network's country.
 */
package com.ixranix.simplecalculator.calculator.utils

import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import com.ixranix.simplecalculator.calculator.data.models.NotificationEntity
import com.ixranix.simplecalculator.calculator.data.models.entity.CurrencyEntity
import com.ixranix.simplecalculator.calculator.data.models.entity.UnitEntity
import com.ixranix.simplecalculator.calculator.screens.language.LangData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

/**
 * Singleton with no fields of its own; every member is either a constant or a function of the
 * Context it is given.
 */
object SPUtils {

    /**
     * Builds a fresh map on each call, from notification key to an entity holding a numeric id
     * from 1 to 10, a title string resource, a body string resource and the key again. mapOf keeps
     * insertion order, so iterating yields t001 through t0010 in that order.
     * getNotiIntroPoolFromLocal uses this map's key set as its default pool, so a new entry here
     * also joins the pool of any user who has never saved one.
     */
    fun getNotificationMapping (context: Context): Map<String, NotificationEntity> {
       return mapOf(
            NOTIFICATION_t001 to NotificationEntity(1, R.string.basic_calculator, R.string.don_t_waste_money_on_a_physical_calculator_try_our_free_calculator_app_on_your_phone, NOTIFICATION_t001),
            NOTIFICATION_t002 to NotificationEntity(2, R.string.did_you_know, R.string.calculator_can_open_as_a_small_floating_screen_allowing_you_to_perform_calculations_while_browsing_the_web_or_reading_books_try_now, NOTIFICATION_t002),
            NOTIFICATION_t003 to NotificationEntity(3, R.string.smart_tip_calculator, R.string.you_always_find_it_difficult_to_quickly_and_accurately_calculate_the_tip_amount_at_a_restaurant_barber_and_more_try_our_tip_calculator_app_for_an_easy_solution, NOTIFICATION_t003),
            NOTIFICATION_t004 to NotificationEntity(4, R.string.best_for_calculating_loan_payments, R.string.just_enter_the_loan_amount_interest_rate_and_payment_frequency_in_our_app_and_it_will_show_each_installment_required_to_pay_off_the_loan, NOTIFICATION_t004),
            NOTIFICATION_t005 to NotificationEntity(5, R.string.makes_time_addition_and_subtraction_easy, R.string.if_you_ve_ever_had_to_convert_time_to_decimal_before_doing_time_calculations_then_you_need_this_free_calculator_app, NOTIFICATION_t005),
            NOTIFICATION_t006 to NotificationEntity(6, R.string.all_in_one_calculator_app, R.string.it_includes_basic_math_currency_convetern_tip_calculation_bill_splitting_day_counter_to_do_list_and_more_tap_to_explore_all_the_tools, NOTIFICATION_t006),
            NOTIFICATION_t007 to NotificationEntity(7, R.string.never_miss_tasks_again, R.string.daily_tasks_planner_and_routines_scheduler_including_todo_list_and_reminder, NOTIFICATION_t007),
            NOTIFICATION_t008 to NotificationEntity(8, R.string.free_unit_conversion_calculator, R.string.can_convert_any_unit_length_area_volume_mass_weight_time, NOTIFICATION_t008),
            NOTIFICATION_t009 to NotificationEntity(9, R.string.unit_price_calculator, R.string.at_the_grocery_store_need_to_comparison_shop_between_different_sized_packages_this_app_will_do_the_math_for_you_to_figure_out_which_is_the_best_deal, NOTIFICATION_t009),
            NOTIFICATION_t0010 to NotificationEntity(10, R.string.fuel_costs, R.string.wonder_how_much_additional_money_your_vehicles_cost_you_every_month_get_a_clearer_picture_with_our_free_fuel_savings_calculator_try_now, NOTIFICATION_t0010))
    }

    const val NOTIFICATION_t001 = "t001"
    const val NOTIFICATION_t002 = "t002"
    const val NOTIFICATION_t003 = "t003"
    const val NOTIFICATION_t004 = "t004"
    const val NOTIFICATION_t005 = "t005"
    const val NOTIFICATION_t006 = "t006"
    const val NOTIFICATION_t007 = "t007"
    const val NOTIFICATION_t008 = "t008"
    const val NOTIFICATION_t009 = "t009"
    /**
     * The tenth key is "t0010", not "t010". Stored pools and map lookups compare whole strings, so
     * they must use this exact text.
     */
    const val NOTIFICATION_t0010 = "t0010"

    const val NOTIFICATION_LOCAL_TYPE = "NOTIFICATION_LOCAL_TYPE"
    const val NOTIFICATION_GCM_TYPE = "NOTIFICATION_GCM_TYPE"
    const val NOTIFICATION_DATA_ID = "NOTIFICATION_DATA_ID"
    const val NOTIFICATION_DATA_TITLE = "NOTIFICATION_DATA_TITLE"
    const val NOTIFICATION_DATA_CONTENT = "NOTIFICATION_DATA_CONTENT"
    const val NOTIFICATION_DATA_TIME = "NOTIFICATION_DATA_TIME"
    const val NOTIFICATION_DATA_IS_NAVIGATE_ONLY_IN_SPLASH = "NOTIFICATION_DATA_IS_NAVIGATE_ONLY_IN_SPLASH"
    const val NOTIFICATION_DATA_CODE = "code"
    const val REMOTE_VALUE_OLD = "old"
    const val REMOTE_VALUE_ALTERNATIVE = "alternative"

    /**
     * Name of the single preferences file that every method here opens, always with MODE_PRIVATE.
     * Renaming it would leave all previously stored values behind in the old file.
     */
    const val SP_KEY = "AndroidBP_SP"
    /**
     * The private keys below are read and written only through this object's methods.
     */
    private const val KEY_LANGUAGE = "language"
    private const val KEY_FIRST_TIME_GUILD = "first_time_guild"
    private const val KEY_FIRST_LANGUAGE = "first_language"
    private const val KEY_QUICK_SCAN_FIRST_TIME = "new_quick_scan_first_time"
    private const val THEME_COLOR_KEY = "theme_color"
    private const val KEY_IS_RATED = "KEY_IS_RATED"
    private const val KEY_FIRST_OPEN_SPLASH = "first_open_splash"
    /**
     * Counters raised by one through increaseCameraNumberReject and increasePhotoNumberReject.
     * They start at 0, and nothing here lowers them.
     */
    private const val KEY_CAMERA_NUMBER_REJECT = "key_camera_number_reject"
    private const val KEY_PHOTO_NUMBER_REJECT = "key_photo_number_reject"

    /**
     * The currency and unit keys hold the Gson JSON of a whole CurrencyEntity or UnitEntity, not a
     * bare code.
     */
    const val KEY_FROM_CURRENCY = "KEY_FROM_CURRENCY"
    const val KEY_TO_CURRENCY = "KEY_TO_CURRENCY"
    const val KEY_FROM_UNIT = "KEY_FROM_UNIT"
    const val KEY_TO_UNIT = "KEY_TO_UNIT"
    const val KEY_PURCHASED_ID = "KEY_PURCHASED_ID"
    const val KEY_CAN_SHOW_ADS = "KEY_CAN_SHOW_ADS"
    /**
     * NUMBER_BACK holds a single Int. NUMBER_BACK_FROM_TOOL holds a semicolon-separated String
     * with one counter per tool. Reading either key with the other's type makes SharedPreferences
     * throw ClassCastException.
     */
    const val NUMBER_BACK = "NUMBER_BACK"
    const val NUMBER_BACK_FROM_TOOL = "NUMBER_BACK_FROM_TOOL"
    const val NUMBER_OPEN_FLOATING = "NUMBER_OPEN_FLOATING"
    const val NUMBER_FREE_UNIT = "NUMBER_FREE_UNIT"
    const val NUMBER_FREE_LOAN = "NUMBER_FREE_LOAN"

    const val KEY_NAVIGATE_SCREEN = "KEY_NAVIGATE_SCREEN"
    /**
     * These are passed as the key argument to setNavigateObNumber and getNavigateObNumber, which
     * accept any key.
     */
    const val KEY_NAVIGATE_OB1_NUMBER = "KEY_NAVIGATE_OB1_NUMBER"
    const val KEY_NAVIGATE_OB2_NUMBER = "KEY_NAVIGATE_OB2_NUMBER"
    const val KEY_NAVIGATE_OB3_NUMBER = "KEY_NAVIGATE_OB3_NUMBER"

    const val KEY_REMINDER_ID = "KEY_REMINDER_ID"
    const val KEY_REMINDER_TIME = "KEY_REMINDER_TIME"
    const val KEY_REMINDER_TYPE = "KEY_REMINDER_TYPE"
    const val KEY_REMINDER_TITLE = "KEY_REMINDER_TITLE"
    const val KEY_REMINDER_CONTENT = "KEY_REMINDER_CONTENT"
    const val KEY_REMINDER_REPEAT_TIME = "KEY_REMINDER_REPEAT_TIME"
    const val KEY_REMINDER_SPECIFIC_TIME = "KEY_REMINDER_SPECIFIC_TIME"

    const val FORCE_UPDATE = "force_update"
    const val OPTIONAL_UPDATE = "optional_update"
    const val OFF_POPUP_UPDATE = "off_popup_update"
    const val POPUP_LIMIT = "popup_limit"
    const val POPUP_TIME_OUT = "popup_time_out"

    const val KEY_ONBOARDING_BANNER_COLLAP = "onboarding_banner_collap"
    const val KEY_SCR_CONVERT_CMP = "scr_convert_cmp"

    // UMP
    const val KEY_ENABLE_UMP = "enable_ump"

    const val KEY_SPLASH_INTER_OR_OPEN = "splash_inter_or_open"
    const val KEY_INTER_SPLASH_NEW_2 = "inter_splash_new_2"
    const val KEY_INTER_SPLASH_NEW_2_FIRST_OPEN = "inter_splash_new_2_firstopen"
    const val KEY_TIMES_SHOW_ADS_FUNC = "times_show_ads_func"
    const val KEY_NATIVE_HOME = "native_home"
    const val KEY_QUICKSUM_HOME = "quicksum_home"
    const val KEY_SAVE_LFO_FORMAT = "save_lfo_format"
    const val KEY_BACK_NUMBER_TIME_NEED_RATE = "back_number_time_need_rate"
    const val KEY_UPDATE_APP = "update_app"
    const val KEY_NATIVE_RESULT = "native_result"
    const val KEY_INTER_SUM = "inter_sum"
    const val KEY_BANNER_SUM = "banner_sum"
    const val KEY_SUB_TOOLS = "sub_tools"
    const val KEY_UI_BANNER_HOME = "ui_banner_home"
    const val KEY_UI_BANNER_SPLASH = "ui_banner_splash"
    const val KEY_ONBOARD_POSITION = "onboard_position"

    const val KEY_NATIVE_OB_FORMAT = "native_ob_format"
    const val KEY_ONBOARDING2_AD_FORMAT = "onboarding2_ad_format"
    const val KEY_ONBOARDING3_AD_FORMAT = "onboarding3_ad_format"
    const val KEY_NATIVE_LFO_RESIST_META = "native_lfo_resist_meta"
    const val KEY_UI_LFO_RESIST_META = "ui_lfo_resist_meta"
    const val KEY_LOGIC_UNSELECT_TUTORIAL_LFO = "logic_unselect_tutorial_lfo"

    /**
     * These are the four values that the onboarding2 and onboarding3 format checks compare
     * against. ONBOARDING_BANNER_BANNER and ONBOARDING_BANNER_COLLAP below hold the same two
     * strings as the first two.
     */
    const val KEY_ONBOARDING_AD_FORMAT_COLLAP = "collap"
    const val KEY_ONBOARDING_AD_FORMAT_BANNER = "banner"
    const val KEY_ONBOARDING_AD_FORMAT_NATIVE = "native"
    const val KEY_ONBOARDING_AD_FORMAT_OFF = "off"

    /**
     * isFirstTime reads this key. saveFirstTimeLaunched sets it to false, and
     * resetFirstTimeLaunched sets it back to true. An unset key reads as true.
     */
    private const val KEY_FIRST_TIME = "first_time"

    const val ONBOARDING_BANNER_BANNER = "banner"
    const val ONBOARDING_BANNER_COLLAP = "collap"

    // BANNER SIZE
    const val NORMAL_BANNER_SIZE = "banner"
    const val LARGE_BANNER_SIZE = "large_banner"
    const val MEDIUM_RECTANGLE = "medium_rectangle"

    const val KEY_BANNER_SPLASH = "banner_splash"
    const val KEY_BANNER_SPLASH_SHOWTIME = "banner_splash_showtime"
    const val KEY_COLLAPSE_ONBOARD_1_2 = "collap_onboarding_1_2"
    /**
     * These are the two values defined for KEY_COLLAPSE_ONBOARD_1_2.
     * getRemoteConfigCollapOnboarding1To2 returns load_2ID when nothing is stored.
     */
    const val COLLAPSE_ONBOARD_1_2_LOAD_1ID = "load_1ID"
    const val COLLAPSE_ONBOARD_1_2_LOAD_2ID = "load_2ID"
    const val KEY_NATIVE_LANGUAGE_2 = "native_language_2"
    const val KEY_NATIVE_LANGUAGE_SELECT2_2 = "native_language_select2_2"
    const val KEY_BANNER_HOME = "banner_home_2"
    const val KEY_INTER_TUTORIAL = "inter_tutorial"
    const val KEY_NOTI_INTRO = "noti_intro"
    const val KEY_INTER_FUNCTION = "inter_function"
    const val KEY_REWARD_FUNCTION = "reward_function"
    const val KEY_NOTI_TODO_LIST = "noti_to_do_list"
    const val KEY_POPUP_SUB = "pop_up_sub"
    const val BANNER_ASK = "banner_ask"
    const val INTER_ASK = "Inter_ask"

    // NATIVE ONBOARDING
    const val KEY_NATIVE_ONBOARDING_1 = "native_onboarding_1"
    const val KEY_NATIVE_ONBOARDING_1_2FLOOR = "native_onboarding_1_2floor"
    const val KEY_NATIVE_ONBOARDING_2 = "native_onboarding_2"
    const val KEY_NATIVE_ONBOARDING_3 = "native_onboarding_3"
    // NATIVE
    const val KEY_NATIVE_LANGUAGE = "native_language"
    const val KEY_NATIVE_LANGUAGE_SELECT2 = "Native_language_sellect2"

    // ADS
    const val KEY_ADS_SPLASH = "ads_splash"
    const val KEY_ADS_BANNER = "ads_banner"
    const val KEY_ADS_OPEN_APP = "ads_open_app"
    const val KEY_APPOPEN_RESUME = "appopen_resume"

    // DEFAULT VALUES
    const val DEFAULT_KEY_ADS_BANNER = true
    const val DEFAULT_KEY_ADS_OPEN_APP = true
    const val DEFAULT_KEY_ADS_SPLASH = true
    const val DEFAULT_KEY_APPOPEN_RESUME = true
    const val DEFAULT_KEY_BANNER_SPLASH = true
    const val DEFAULT_KEY_BANNER_SUM = true
    const val DEFAULT_KEY_ENABLE_UMP = true
    const val DEFAULT_KEY_INTER_FUNCTION = true
    const val DEFAULT_KEY_INTER_SUM = true
    const val DEFAULT_KEY_INTER_TUTORIAL = true
    const val DEFAULT_KEY_NATIVE_HOME = true
    const val DEFAULT_KEY_NATIVE_LANGUAGE = true
    const val DEFAULT_KEY_NATIVE_LANGUAGE_SELECT2 = true
    const val DEFAULT_KEY_NATIVE_RESULT = true
    const val DEFAULT_KEY_NOTI_INTRO = true
    const val DEFAULT_KEY_NOTI_TODO_LIST = true
    const val DEFAULT_KEY_POPUP_SUB = true
    const val DEFAULT_KEY_QUICKSUM_HOME = true
    const val DEFAULT_KEY_REWARD_FUNCTION = true
    const val DEFAULT_KEY_SCR_CONVERT_CMP = true
    const val DEFAULT_KEY_SUB_TOOLS = true
    /**
     * This equals KEY_ONBOARDING_AD_FORMAT_COLLAP. With no stored onboarding2 or onboarding3
     * format, the Collapse checks return true and the Banner, Native and Off checks return false.
     */
    const val DEFAULT_KEY_ONBOARDING_BANNER_COLLAP = "collap"
    const val DEFAULT_KEY_ONBOARD_POSITION = "onboard_position"
    const val DEFAULT_KEY_SPLASH_INTER_OR_OPEN = "inter"
    /**
     * A JSON object in text form with two fields, start and step, each set to 3. It is a String
     * constant, and nothing in this object parses it.
     */
    const val DEFAULT_KEY_TIMES_SHOW_ADS_FUNC = "{\"start\":3, \"step\": 3}"
    /**
     * Four whole numbers separated by commas, in ascending order: 3, 5, 7 and 10.
     */
    const val DEFAULT_BACK_NUMBER_TIME_NEED_RATE = "3,5,7,10"
    /**
     * These three defaults equal REMOTE_VALUE_ALTERNATIVE. The matching getRemoteConfig getters
     * return them when their key is unset.
     */
    const val DEFAULT_BANNER_HOME = "alternative"
    const val DEFAULT_COLLAPSE_ONBOARD_1_2 = "load_2ID"
    const val DEFAULT_NATIVE_LANGUAGE_2 = "alternative"
    const val DEFAULT_NATIVE_LANGUAGE_SELECT2_2 = "alternative"
    const val DEFAULT_POPUP_LIMIT = 10
    const val DEFAULT_POPUP_TIME_OUT = 300
    const val DEFAULT_SAVE_LFO_FORMATO = "tick"
    /**
     * Values compared against KEY_NATIVE_OB_FORMAT by the isRemoteConfigAdOnboardNative checks.
     * native_media is also the default read, so an unset key counts as native_media.
     */
    const val DEFAULT_AD_ONBOARDING_NATIVE_MEDIA = "native_media"
    const val DEFAULT_AD_ONBOARDING_NATIVE_NO_MEDIA = "native_no_media"
    const val DEFAULT_AD_ONBOARDING_OFF = "off"
    /**
     * Values for KEY_UI_OB_RESIST_META and KEY_UI_LFO_RESIST_META. all_platform is the default
     * read for both keys.
     */
    const val DEFAULT_UI_RESIST_META_ALL_PLATFORM = "all_platform"
    const val DEFAULT_UI_RESIST_META_META_ONLY = "meta_only"

    // NOTI
    private const val KEY_NOTI_INTRO_ACTIVE = "KEY_NOTI_INTRO_ACTIVE"
    /**
     * Holds a string set of notification keys. getNotiIntroPoolFromLocal defaults it to every key
     * of getNotificationMapping.
     */
    private const val KEY_NOTI_INTRO_POOL = "KEY_NOTI_INTRO_POOL"
    const val CHANNEL_ID = "calculator_channel_id"
    const val CHANNEL_NAME = "calculator_channel_name"

    // META LAYOUT
    const val OLD_LAYOUT_META_OB = "old"
    const val NEW_LAYOUT_META_OB = "new"
    const val KEY_LAYOUT_META_OB = "layout_meta_ob"
    const val KEY_NATIVE_OB_RESIST_META = "native_ob_resist_meta"
    const val KEY_UI_OB_RESIST_META = "ui_ob_resist_meta"
    const val KEY_LAYOUT_META_LFO = "layout_meta_lfo"
    /**
     * Values for KEY_NATIVE_OB_RESIST_META and KEY_NATIVE_LFO_RESIST_META. The first is the
     * default read. It matches neither the meta-only check nor the full-meta check, so with
     * nothing stored both checks return false.
     */
    const val FULL_LAYOUT_ADMOB_NATIVE_RESIST_META = "full_layout_admob"
    const val FULL_LAYOUT_META_NATIVE_RESIST_META = "full_layout_meta"
    const val META_ONLY_NATIVE_RESIST_META = "meta_only"

    /**
     * Returns the stored set of notification keys. If none was ever saved, it returns a new
     * mutable set of all ten keys from getNotificationMapping. When a set is stored,
     * SharedPreferences hands back its own instance, and the platform forbids modifying it. A
     * caller that removes keys should copy the set first and then pass the copy to
     * saveNotiIntroPoolFromLocal.
     */
    fun getNotiIntroPoolFromLocal(context: Context): MutableSet<String>? {
        val initialPool = getNotificationMapping(context).keys.toMutableSet()
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getStringSet(
            KEY_NOTI_INTRO_POOL, initialPool
        )
    }

    /**
     * Replaces the whole stored set. An empty set is stored as empty, and from then on
     * getNotiIntroPoolFromLocal returns it instead of falling back to all ten keys.
     */
    fun saveNotiIntroPoolFromLocal(context: Context, pool: MutableSet<String>) {
        context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit().putStringSet(
            KEY_NOTI_INTRO_POOL, pool
        ).apply()
    }

    /**
     * Serialises the map with Gson as a JSON object, for example {"t001":"x"}. A null map is
     * written as the text null, which getNotiIntroHashMap reads back as null.
     */
    fun saveNotiIntroHashMap(context: Context, obj: HashMap<String, String>?) {
        context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit().apply {
            putString(KEY_NOTI_INTRO_ACTIVE, Gson().toJson(obj))
            // Inside Kotlin's apply scope, this call resolves to SharedPreferences.Editor.apply(),
            // because it takes no block. It is the call that saves the edit; without it the
            // putString would be dropped. The same pattern appears in later methods.
            apply()
        }
    }

    fun getNotiIntroHashMap(context: Context): HashMap<String, String>? {
        // TypeToken.getParameterized builds the full HashMap<String, String> type. Passing only
        // HashMap::class.java would lose the type arguments to erasure.
        val type = TypeToken.getParameterized(HashMap::class.java, String::class.java, String::class.java).type
        // With the key unset, the empty default string reaches Gson, which returns null for empty
        // input. The nullable result must therefore be checked.
        return Gson().fromJson(
            context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
                KEY_NOTI_INTRO_ACTIVE, ""
            ),
            type
        )
    }

    const val CUSTOMIZE_ICONS_FROM_GALLERY_KEY = "CUSTOMIZE_ICONS_FROM_GALLERY_KEY"
    /**
     * Stores the text unchanged. getCustomGalleryIcons splits it on a comma followed by a newline,
     * so entries must be joined with exactly ",\n" to come back as the same list.
     */
    fun saveCustomGalleryIcons(context: Context, icons: String) {
        context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit()
            .putString(CUSTOMIZE_ICONS_FROM_GALLERY_KEY, icons).apply()
    }

    fun getCustomGalleryIcons(context: Context): List<String> {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
            .getString(CUSTOMIZE_ICONS_FROM_GALLERY_KEY, "")?.split(",\n") ?: emptyList()
    }

    const val FAVORITE_TOOL_KEY = "FAVORITE_TOOL"
    /**
     * Reads a comma-separated list of Ints; for example "3,7,12" becomes [3, 7, 12]. An unset or
     * empty value gives an empty list. That case is tested first, because splitting an empty
     * string yields one empty piece, and toInt would throw on it. Any non-numeric piece also
     * throws NumberFormatException.
     */
    fun getFavoriteTools(context: Context): List<Int> {
        val str = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            FAVORITE_TOOL_KEY, ""
        ).orEmpty()
        return if (str.isEmpty()) emptyList() else str.split(",").map { it.toInt() }
    }

    /**
     * Joins with commas, so [3, 7, 12] is stored as "3,7,12" and an empty list is stored as an
     * empty string. Order and duplicates are kept as given.
     */
    fun saveFavoriteTools(context: Context, tools: List<Int>) {
        context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit()
            .putString(FAVORITE_TOOL_KEY, tools.joinToString(",") { it.toString() }).apply()
    }

    /**
     * Stored as an Int. getKBRadius returns 16 when nothing was saved.
     */
    const val KB_RADIUS_KEY = "KB_RADIUS"
    fun saveKBRadius(context: Context, radius: Int) {
        context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit()
            .putInt(KB_RADIUS_KEY, radius).apply()
    }

    /**
     * Both positions read as -1 until saved, so -1 means no position has been stored. The setters
     * take the value through a parameter named radius but store it under the position keys.
     */
    const val DEFAULT_ICON_POS_KEY = "DEFAULT_ICON_POS_KEY"
    const val CUSTOM_ICON_POS_KEY = "CUSTOM_ICON_POS_KEY"
    fun saveDefaultIconPos(context: Context, radius: Int) {
        context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit()
            .putInt(DEFAULT_ICON_POS_KEY, radius).apply()
    }

    fun saveCustomIconPos(context: Context, radius: Int) {
        context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit()
            .putInt(CUSTOM_ICON_POS_KEY, radius).apply()
    }

    fun getDefaultIconPos(context: Context): Int {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
            .getInt(DEFAULT_ICON_POS_KEY, -1)
    }

    fun getCustomIconPos(context: Context): Int {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
            .getInt(CUSTOM_ICON_POS_KEY, -1)
    }

    /**
     * Size and alpha are Ints. Their getters return 100 when nothing was saved.
     */
    const val CUSTOMIZE_ICON_SIZE_KEY = "CUSTOMIZE_ICON_SIZE_KEY"
    const val CUSTOMIZE_ICON_ALPHA_KEY = "CUSTOMIZE_ICON_ALPHA_KEY"
    fun saveCustomIconSize(context: Context, radius: Int) {
        context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit()
            .putInt(CUSTOMIZE_ICON_SIZE_KEY, radius).apply()
    }

    fun getCustomIconSize(context: Context): Int {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
            .getInt(CUSTOMIZE_ICON_SIZE_KEY, 100)
    }

    fun saveCustomIconAlpha(context: Context, radius: Int) {
        context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit()
            .putInt(CUSTOMIZE_ICON_ALPHA_KEY, radius).apply()
    }

    fun getCustomIconAlpha(context: Context): Int {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
            .getInt(CUSTOMIZE_ICON_ALPHA_KEY, 100)
    }

    /**
     * The getter defaults differ. Floating reads as true when never saved, while the custom-icon
     * and keep-result flags read as false.
     */
    const val FLOATING_ENABLE_KEY = "FLOATING_ENABLE_KEY"
    const val CUSTOMIZE_ICON_ENABLED_KEY = "CUSTOMIZE_ICON_ENABLED_KEY"
    const val KEEP_CAL_RESULT_KEY = "KEEP_CAL_RESULT_KEY"
    fun saveFloatingEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit()
            .putBoolean(FLOATING_ENABLE_KEY, enabled).apply()
    }

    fun saveCustomIconEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit()
            .putBoolean(CUSTOMIZE_ICON_ENABLED_KEY, enabled).apply()
    }

    fun isCustomIconEnabled(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
            .getBoolean(CUSTOMIZE_ICON_ENABLED_KEY, false)
    }
    fun saveKeepCalResultEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit()
            .putBoolean(KEEP_CAL_RESULT_KEY, enabled).apply()
    }
    fun isFloatingEnabled(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
            .getBoolean(FLOATING_ENABLE_KEY, true)
    }

    fun isKeepCalResultEnabled(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
            .getBoolean(KEEP_CAL_RESULT_KEY, false)
    }

    fun getKBRadius(context: Context): Int {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
            .getInt(KB_RADIUS_KEY, 16)
    }

    /**
     * Returns the stored theme Int unchanged, or the orange style resource id when none was saved.
     * saveTheme writes under the same key, so whatever Int it is given is exactly what this
     * returns.
     */
    fun getSavedTheme(context: Context): Int {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
            .getInt(THEME_COLOR_KEY, R.style.Theme_AndroidBP_Orange)
    }

    fun saveTheme(context: Context, pos: Int) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putInt(THEME_COLOR_KEY, pos)
        editor.apply()
    }

    /**
     * The first-time flags below all read as true until a save method writes false. The reset
     * methods write true again, which a reader cannot tell apart from never having saved.
     */
    fun saveFirstTimeLaunched(context: Context) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putBoolean(KEY_FIRST_TIME, false)
        editor.apply()
    }

    fun saveFirstTimeGuildLaunched(context: Context) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putBoolean(KEY_FIRST_TIME_GUILD, false)
        editor.apply()
    }

    fun resetFirstTimeLaunched(context: Context) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putBoolean(KEY_FIRST_TIME, true)
        editor.apply()
    }

    fun isFirstTime(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
            .getBoolean(KEY_FIRST_TIME, true)
    }

    fun isFirstTimeGuild(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
            .getBoolean(KEY_FIRST_TIME_GUILD, true)
    }

    fun saveFirstTimeLanguageLaunched(context: Context) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putBoolean(KEY_FIRST_LANGUAGE, false)
        editor.apply()
    }

    fun resetFirstTimeLanguageLaunched(context: Context) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putBoolean(KEY_FIRST_LANGUAGE, true)
        editor.apply()
    }

    fun isFirstLanguageTime(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
            .getBoolean(KEY_FIRST_LANGUAGE, true)
    }

    fun isFirstNewQuickScanTime(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
            .getBoolean(KEY_QUICK_SCAN_FIRST_TIME, true)
    }

    fun saveFirstNewQuickScanTime(context: Context) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putBoolean(KEY_QUICK_SCAN_FIRST_TIME, false)
        editor.apply()
    }

    fun saveCurrentLang(context: Context, langCode: String) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putString(KEY_LANGUAGE, langCode)
        editor.apply()
    }

    /**
     * Picks the language code in three steps. A non-empty saved code wins. Otherwise it uses the
     * device Locale's language if LangData.langList has an entry with that code, and otherwise
     * "en". For example, with nothing saved and a device language of "fr", the result is "fr" if
     * the list has it and "en" if not. The fallback is never saved, so a change of device language
     * changes the result until saveCurrentLang is called.
     */
    fun getCurrentLang(context: Context): String {
        val deviceLanguage = Locale.getDefault().language
        val isDeviceLanguageSupported = LangData.langList.any { it.langCode == deviceLanguage }

        val sharedPreferences = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE)
        // getString's return type is nullable, so the elvis turns a null into an empty string for
        // the emptiness test below.
        var langCode = sharedPreferences.getString(KEY_LANGUAGE, "") ?: ""

        when {
            langCode.isNotEmpty() -> { /* Keep langCode as is */ }
            isDeviceLanguageSupported -> langCode = deviceLanguage
            else -> langCode = "en"
        }

        return langCode
    }

    /**
     * Guesses the user's home currency from the country of the mobile network. networkCountryIso
     * gives a lowercase two-letter ISO code, and it is compared exactly against the flag field of
     * Constant.LIST_COUNTRY. The matching country's code is then looked up in listCurrency. With
     * no match, for example an empty ISO code when there is no network, it looks for "USD"
     * instead. The result is null when listCurrency contains neither code.
     */
    fun getDefaultFromCurrency(context: Context, listCurrency : List<CurrencyEntity>) : CurrencyEntity? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryCodeValue = tm.networkCountryIso
        val defaultCountry =
            Constant.LIST_COUNTRY.find { it.flag == countryCodeValue }
        return if (defaultCountry != null) {
            listCurrency.find { it.code == defaultCountry.code }
        } else {
            listCurrency.find { it.code == "USD" }
        }

    }

    /**
     * Returns the saved from-currency by decoding its Gson JSON. The default argument is built on
     * every call, so the telephony lookup in getDefaultFromCurrency runs even when a value is
     * saved. If that default is null, Gson writes it as the text null, and decoding that gives
     * null, so callers must handle a null result.
     */
    fun getFromCurrency(context: Context, listCurrency: List<CurrencyEntity>): CurrencyEntity? {
        val currencyString = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_FROM_CURRENCY,
            Gson().toJson(getDefaultFromCurrency(context, listCurrency))
        )
        return if (!currencyString.isNullOrEmpty()) {
            return Gson().fromJson(currencyString, CurrencyEntity::class.java)
        } else {
            null
        }
    }

    /**
     * Stores the entity as Gson JSON. getFromCurrency decodes it into a new object, so later reads
     * return equal copies rather than this instance.
     */
    fun setFromCurrency(context: Context, value: CurrencyEntity) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putString(KEY_FROM_CURRENCY, Gson().toJson(value))
        editor.apply()
    }

    /**
     * Derives a partner currency for the current from-currency. It takes the from-currency via
     * getFromCurrency and finds the Constant.LIST_COUNTRY entry whose code equals that currency's
     * code. It then returns the currency whose code is that entry's defaultToUnit. If no entry
     * matches, including when the from-currency is null, it looks for "EUR". The result is null if
     * the chosen code is not in listCurrency.
     */
    fun getDefaultToCurrency(context: Context, listCurrency : List<CurrencyEntity>) : CurrencyEntity? {
        val currentCurrencyCode = getFromCurrency(context, listCurrency)
        val currentCountry =
            Constant.LIST_COUNTRY.find { it.code == currentCurrencyCode?.code }
        return if (currentCountry != null) {
            listCurrency.find { it.code == currentCountry.defaultToUnit }
        } else {
            listCurrency.find { it.code == "EUR" }
        }

    }

    /**
     * Follows the same pattern as getFromCurrency. Its default, however, goes through
     * getDefaultToCurrency, then getFromCurrency, and possibly getDefaultFromCurrency, and this
     * whole chain runs on every call.
     */
    fun getToCurrency (context: Context, listCurrency: List<CurrencyEntity>) : CurrencyEntity? {
        val currencyString =
            context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
                KEY_TO_CURRENCY,
                Gson().toJson(getDefaultToCurrency(context, listCurrency))
            )
        return if (!currencyString.isNullOrEmpty()) {
            Gson().fromJson(currencyString, CurrencyEntity::class.java)
        } else {
            null
        }
    }

    fun setToCurrency(context: Context, value: CurrencyEntity) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putString(KEY_TO_CURRENCY, Gson().toJson(value))
        editor.apply()
    }

    /**
     * Unlike the currency getters, this has no computed default. An unset key reads as empty, and
     * the method then returns null.
     */
    fun getFromUnit(context: Context): UnitEntity? {
        val unitString = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_FROM_UNIT, ""
        )
        return if (!unitString.isNullOrEmpty()) {
            return Gson().fromJson(unitString, UnitEntity::class.java)
        } else {
            null
        }
    }

    fun setFromUnit(context: Context, value: UnitEntity) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putString(KEY_FROM_UNIT, Gson().toJson(value))
        editor.apply()
    }

    /**
     * Same as getFromUnit but for KEY_TO_UNIT. It returns null until setToUnit has been called
     * once.
     */
    fun getToUnit(context: Context): UnitEntity? {
        val currencyString = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_TO_UNIT, ""
        )
        return if (!currencyString.isNullOrEmpty()) {
            return Gson().fromJson(currencyString, UnitEntity::class.java)
        } else {
            null
        }
    }

    fun setToUnit(context: Context, value: UnitEntity) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putString(KEY_TO_UNIT, Gson().toJson(value))
        editor.apply()
    }

    /**
     * Returns an empty string when no id was ever saved, so an unset id shows up as empty rather
     * than null.
     */
    fun getPurchasedId(context: Context): String? {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_PURCHASED_ID, ""
        )
    }

    fun setPurchasedId(context: Context, value: String) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putString(KEY_PURCHASED_ID, value)
        editor.apply()
    }


    fun getNumberOpenFloating(context: Context): Int {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getInt(
            NUMBER_OPEN_FLOATING, 0
        )
    }

    fun setNumberOpenFloating(context: Context, value: Int) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putInt(NUMBER_OPEN_FLOATING, value)
        editor.apply()
    }
    /**
     * Returns one counter string per tool, in tool order, read from a single semicolon-separated
     * value. The 15-entry array here only sizes the default, so with nothing stored the result is
     * fifteen "0" strings. The stored value is returned exactly as split, so its length follows
     * whatever was last saved.
     */
    fun getNumberBackFromTool(context: Context): List<String> {
        val listTool = arrayOf(
            MainEntity(1, R.drawable.ic_menu_currency, context.getString(R.string.currency), description = context.getString(R.string.converter)),
            MainEntity(2, R.drawable.ic_menu_calendar, context.getString(R.string.lunarDate), description = context.getString(R.string.calendar)),
            MainEntity(3, R.drawable.ic_menu_unit, context.getString(R.string.unit_price), description = context.getString(R.string.price)),
            MainEntity(4, R.drawable.ic_menu_converter, context.getString(R.string.unit_of_measure), description = context.getString(R.string.converter)),
            MainEntity(5, R.drawable.ic_menu_loan, context.getString(R.string.loan)),
            MainEntity(6, R.drawable.ic_menu_fuel_cost, context.getString(R.string.fuel_costs)),
            MainEntity(7, R.drawable.ic_menu_fuel_efficiency, context.getString(R.string.fuel_efficiency)),
            MainEntity(8, R.drawable.ic_menu_todo, context.getString(R.string.todo)),
            MainEntity(9, R.drawable.ic_menu_world_time, context.getString(R.string.world_time)),
            MainEntity(10, R.drawable.ic_menu_sale_tax, context.getString(R.string.sales_tax)),
            MainEntity(11, R.drawable.ic_menu_saving, context.getString(R.string.saving)),
            MainEntity(12, R.drawable.ic_menu_water_intake, context.getString(R.string.drink_water)),
            MainEntity(13, R.drawable.ic_menu_smart_tip, context.getString(R.string.tip)),
            MainEntity(14, R.drawable.ic_menu_gpa, context.getString(R.string.medium_score)),
            MainEntity(15, R.drawable.ic_menu_day_planner, context.getString(R.string.date)),
        )

        // One "0" counter per tool, separated by ";"
        val defaultBackData = listTool.joinToString(";") { "0" }
        val numberBack = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            NUMBER_BACK_FROM_TOOL, defaultBackData
        )
        // For a stored "0;4;0" this yields ["0", "4", "0"]. The entries stay strings and are
        // parsed by the callers below.
        return numberBack!!.split(";").toList()
    }

    /**
     * Ids are 1-based: id 1 reads index 0 and id 15 reads index 14. An id outside 1 to the list
     * size throws IndexOutOfBoundsException, and a non-numeric entry throws NumberFormatException.
     */
    fun getNumberBackFromToolByPos(context: Context, id: Int): Int {
        val listData = getNumberBackFromTool(context).toMutableList()
        return listData[id - 1].toInt()
    }

    /**
     * Rewrites the whole list: it loads every counter, replaces the one at id - 1, and saves the
     * list joined with ";". For example, with fifteen zeros stored, setBackFromTool(context, 2, 3)
     * saves "0;3;0;0;0;0;0;0;0;0;0;0;0;0;0". The same 1-based id range as
     * getNumberBackFromToolByPos applies.
     */
    fun setBackFromTool(context: Context, id: Int, value: Int) {
        val listData = getNumberBackFromTool(context).toMutableList()
        listData[id - 1] = value.toString()
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        val backData = listData.joinToString(";")
        editor.putString(NUMBER_BACK_FROM_TOOL, backData)
        editor.apply()
    }

    /**
     * The free-unit and free-loan counters read as 0 when unset. Their setters replace the value
     * rather than add to it, so any counting is up to the caller.
     */
    fun getNumberFreeUnit(context: Context): Int {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getInt(
            NUMBER_FREE_UNIT, 0
        )
    }

    fun setNumberFreeUnit(context: Context, value: Int) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putInt(NUMBER_FREE_UNIT, value)
        editor.apply()
    }

    fun getNumberFreeLoan(context: Context): Int {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getInt(
            NUMBER_FREE_LOAN, 0
        )
    }

    fun setNumberFreeLoan(context: Context, value: Int) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putInt(NUMBER_FREE_LOAN, value)
        editor.apply()
    }

    /**
     * Reads as true until setNotFirstOpenSplashApp runs, and nothing here sets it back to true.
     */
    fun getFirstOpenSplashApp(context: Context): Boolean {
        return context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).getBoolean(KEY_FIRST_OPEN_SPLASH, true)
    }

    fun setNotFirstOpenSplashApp(context: Context) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putBoolean(KEY_FIRST_OPEN_SPLASH, false)
        editor.apply()
    }
    /**
     * The getRemoteConfig and isRemoteConfig methods only read this preferences file under the
     * named key, using the given default when the key is unset. No method in this object writes
     * those keys by name.
     */
    fun getRemoteConfigNotiIntro(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getBoolean(
            KEY_NOTI_INTRO, true
        )
    }
    /**
     * The string getters add an elvis fallback because getString's return type is nullable. The
     * default passed to getString already covers an unset key.
     */
    fun getRemoteConfigCollapOnboarding1To2(context: Context): String {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_COLLAPSE_ONBOARD_1_2, DEFAULT_COLLAPSE_ONBOARD_1_2
        ) ?: DEFAULT_COLLAPSE_ONBOARD_1_2
    }
    fun getRemoteConfigNativeLanguage2(context: Context): String {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_NATIVE_LANGUAGE_2, DEFAULT_NATIVE_LANGUAGE_2
        ) ?: DEFAULT_NATIVE_LANGUAGE_2
    }
    fun getRemoteConfigNativeSelect2To2(context: Context): String {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_NATIVE_LANGUAGE_SELECT2_2, DEFAULT_NATIVE_LANGUAGE_SELECT2_2
        ) ?: DEFAULT_NATIVE_LANGUAGE_SELECT2_2
    }
    fun getRemoteConfigBannerHome(context: Context): String {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_BANNER_HOME, DEFAULT_BANNER_HOME
        ) ?: DEFAULT_BANNER_HOME
    }
    /**
     * Returns OFF_POPUP_UPDATE when unset. FORCE_UPDATE and OPTIONAL_UPDATE are the other update
     * values defined above.
     */
    fun getRemoteConfigUpdateApp(context: Context): String {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_UPDATE_APP, OFF_POPUP_UPDATE
        ) ?: OFF_POPUP_UPDATE
    }
    fun getRemoteConfigBannerSum(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getBoolean(
            KEY_BANNER_SUM, DEFAULT_KEY_BANNER_SUM
        )
    }
    fun getRemoteConfigNativeResult(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getBoolean(
            KEY_NATIVE_RESULT, DEFAULT_KEY_NATIVE_RESULT
        )
    }
    fun getRemoteConfigInterSum(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getBoolean(
            KEY_INTER_SUM, DEFAULT_KEY_INTER_SUM
        )
    }
    /**
     * Defaults to false. setIsRated can write false again as well as true.
     */
    fun getIsRate(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getBoolean(
            KEY_IS_RATED, false
        )
    }
    fun setIsRated(context: Context, isRated: Boolean) {
        context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit().apply {
            putBoolean(KEY_IS_RATED, isRated)
            apply()
        }
    }
    fun getCameraNumberReject(context: Context): Int {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getInt(
            KEY_CAMERA_NUMBER_REJECT, 0
        )
    }
    /**
     * Reads the current count and writes count + 1 as two separate steps. Because apply() updates
     * memory at once, two calls in a row raise it by two, taking it from 0 to 1 to 2.
     */
    fun increaseCameraNumberReject(context: Context) {
        val currentValue = getCameraNumberReject(context)
        context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit().apply {
            putInt(KEY_CAMERA_NUMBER_REJECT, currentValue + 1)
            apply()
        }
    }
    fun getPhotoNumberReject(context: Context): Int {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getInt(
            KEY_PHOTO_NUMBER_REJECT, 0
        )
    }
    /**
     * Same two-step increment as increaseCameraNumberReject, for the photo counter.
     */
    fun increasePhotoNumberReject(context: Context) {
        val currentValue = getPhotoNumberReject(context)
        context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit().apply {
            putInt(KEY_PHOTO_NUMBER_REJECT, currentValue + 1)
            apply()
        }
    }
    fun getRemoteConfigQuickSumHome(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getBoolean(
            KEY_QUICKSUM_HOME, DEFAULT_KEY_QUICKSUM_HOME
        )
    }
    fun getRemoteConfigSubTools(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getBoolean(
            KEY_SUB_TOOLS, DEFAULT_KEY_SUB_TOOLS
        )
    }
    /**
     * Each of the four format checks compares the same stored string to one value, so at most one
     * of them returns true. An unset key reads as collap. A stored value other than collap,
     * banner, native or off makes all four false.
     */
    fun isRemoteConfigOnboard2FmtCollapse(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_ONBOARDING2_AD_FORMAT, DEFAULT_KEY_ONBOARDING_BANNER_COLLAP
        ) == KEY_ONBOARDING_AD_FORMAT_COLLAP
    }
    fun isRemoteConfigOnboard2FmtBanner(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_ONBOARDING2_AD_FORMAT, DEFAULT_KEY_ONBOARDING_BANNER_COLLAP
        ) == KEY_ONBOARDING_AD_FORMAT_BANNER
    }
    fun isRemoteConfigOnboard2FmtNative(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_ONBOARDING2_AD_FORMAT, DEFAULT_KEY_ONBOARDING_BANNER_COLLAP
        ) == KEY_ONBOARDING_AD_FORMAT_NATIVE
    }
    fun isRemoteConfigOnboard2FmtOff(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_ONBOARDING2_AD_FORMAT, DEFAULT_KEY_ONBOARDING_BANNER_COLLAP
        ) == KEY_ONBOARDING_AD_FORMAT_OFF
    }
    /**
     * Same four-way check as the onboarding2 methods, for KEY_ONBOARDING3_AD_FORMAT and with the
     * same collap default.
     */
    fun isRemoteConfigOnboard3FmtCollapse(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_ONBOARDING3_AD_FORMAT, DEFAULT_KEY_ONBOARDING_BANNER_COLLAP
        ) == KEY_ONBOARDING_AD_FORMAT_COLLAP
    }
    fun isRemoteConfigOnboard3FmtBanner(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_ONBOARDING3_AD_FORMAT, DEFAULT_KEY_ONBOARDING_BANNER_COLLAP
        ) == KEY_ONBOARDING_AD_FORMAT_BANNER
    }
    fun isRemoteConfigOnboard3FmtNative(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_ONBOARDING3_AD_FORMAT, DEFAULT_KEY_ONBOARDING_BANNER_COLLAP
        ) == KEY_ONBOARDING_AD_FORMAT_NATIVE
    }
    fun isRemoteConfigOnboard3FmtOff(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_ONBOARDING3_AD_FORMAT, DEFAULT_KEY_ONBOARDING_BANNER_COLLAP
        ) == KEY_ONBOARDING_AD_FORMAT_OFF
    }

    /**
     * These three checks read KEY_NATIVE_OB_FORMAT. An unset key reads as native_media, so only
     * this check is true by default. An unknown stored value makes all three false.
     */
    fun isRemoteConfigAdOnboardNativeMedia(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_NATIVE_OB_FORMAT, DEFAULT_AD_ONBOARDING_NATIVE_MEDIA
        ) == DEFAULT_AD_ONBOARDING_NATIVE_MEDIA
    }

    fun isRemoteConfigAdOnboardNativeNoMedia(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_NATIVE_OB_FORMAT, DEFAULT_AD_ONBOARDING_NATIVE_MEDIA
        ) == DEFAULT_AD_ONBOARDING_NATIVE_NO_MEDIA
    }

    fun isRemoteConfigAdOnboardNativeOff(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_NATIVE_OB_FORMAT, DEFAULT_AD_ONBOARDING_NATIVE_MEDIA
        ) == DEFAULT_AD_ONBOARDING_OFF
    }

    /**
     * The UI resist checks read KEY_UI_OB_RESIST_META or KEY_UI_LFO_RESIST_META with all_platform
     * as the default. The AllPlatform checks are therefore true and the MetaOnly checks false
     * until another value is stored.
     */
    fun isRemoteConfigUiObResistMetaAllPlatform(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_UI_OB_RESIST_META, DEFAULT_UI_RESIST_META_ALL_PLATFORM
        ) == DEFAULT_UI_RESIST_META_ALL_PLATFORM
    }
    fun isRemoteConfigUiLFOResistMetaMetaOnly(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_UI_LFO_RESIST_META, DEFAULT_UI_RESIST_META_ALL_PLATFORM
        ) == DEFAULT_UI_RESIST_META_META_ONLY
    }
    fun isRemoteConfigUiLFOResistMetaAllPlatform(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_UI_LFO_RESIST_META, DEFAULT_UI_RESIST_META_ALL_PLATFORM
        ) == DEFAULT_UI_RESIST_META_ALL_PLATFORM
    }

    fun isRemoteConfigUiObResistMetaMetaOnly(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_UI_OB_RESIST_META, DEFAULT_UI_RESIST_META_ALL_PLATFORM
        ) == DEFAULT_UI_RESIST_META_META_ONLY
    }

    /**
     * Writes the value under the caller's key and returns it read back. Since apply() has already
     * updated the in-memory copy, the result equals value. Any key is accepted, so a misspelt key
     * creates a new entry instead of failing.
     */
    fun setNavigateObNumber(context: Context, key: String, value: Int): Int {
        context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit().apply {
            putInt(key, value)
            apply()
        }
        return getNavigateObNumber(context, key)
    }

    /**
     * Unset keys read as 0.
     */
    fun getNavigateObNumber(context: Context, key: String): Int {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getInt(key, 0)
    }
    /**
     * The three native onboarding flags read as true when unset. KEY_NATIVE_ONBOARDING_1_2FLOOR
     * has no getter in this object.
     */
    fun isRemoteConfigNativeOb1(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getBoolean(
            KEY_NATIVE_ONBOARDING_1, true
        )
    }

    fun isRemoteConfigNativeOb2(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getBoolean(
            KEY_NATIVE_ONBOARDING_2, true
        )
    }

    fun isRemoteConfigNativeOb3(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getBoolean(
            KEY_NATIVE_ONBOARDING_3, true
        )
    }

    /**
     * True only when the stored value is exactly "old"; an unset key reads as "new".
     */
    fun isRemoteConfigOldLayoutMetaOb(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_LAYOUT_META_OB, NEW_LAYOUT_META_OB
        ) == OLD_LAYOUT_META_OB
    }

    /**
     * True only for a stored meta_only. isRemoteConfigNativeObResistFullMeta tests
     * full_layout_meta on the same key, so at most one of the two is true.
     */
    fun isRemoteConfigNativeObResistMetaOnLy(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_NATIVE_OB_RESIST_META, FULL_LAYOUT_ADMOB_NATIVE_RESIST_META
        ) == META_ONLY_NATIVE_RESIST_META
    }

    fun isRemoteConfigNativeObResistFullMeta(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_NATIVE_OB_RESIST_META, FULL_LAYOUT_ADMOB_NATIVE_RESIST_META
        ) == FULL_LAYOUT_META_NATIVE_RESIST_META
    }

    /**
     * Uses the same OB old and new constants for the LFO layout key, so the rule is the same: only
     * a stored "old" gives true.
     */
    fun isRemoteConfigOldLayoutMetaLfo(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_LAYOUT_META_LFO, NEW_LAYOUT_META_OB
        ) == OLD_LAYOUT_META_OB
    }

    fun isRemoteConfigNativeLfoResistMetaOnLy(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_NATIVE_LFO_RESIST_META, FULL_LAYOUT_ADMOB_NATIVE_RESIST_META
        ) == META_ONLY_NATIVE_RESIST_META
    }

    fun isRemoteConfigNativeLfoResistFullMeta(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getString(
            KEY_NATIVE_LFO_RESIST_META, FULL_LAYOUT_ADMOB_NATIVE_RESIST_META
        ) == FULL_LAYOUT_META_NATIVE_RESIST_META
    }

    /**
     * Returns false until setCanShowAds has written true.
     */
    fun isCanShowAds(context: Context): Boolean {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getBoolean(
            KEY_CAN_SHOW_ADS, false
        )
    }
    fun setCanShowAds(context: Context, value: Boolean) {
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putBoolean(KEY_CAN_SHOW_ADS, value)
        editor.apply()
    }
    /**
     * Returns the new count so the caller need not read it again. On a fresh install the first
     * call returns 1, since getBackNumber starts at 0.
     */
    fun increaseBackNumber(context: Context): Int {
        val currentValue = getBackNumber(context)
        val newValue = currentValue + 1
        val editor: SharedPreferences.Editor = context.getSharedPreferences(
            SP_KEY, Context.MODE_PRIVATE
        ).edit()
        editor.putInt(NUMBER_BACK, newValue)
        editor.apply()
        return newValue
    }
    fun getBackNumber(context: Context): Int {
        return context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).getInt(
            NUMBER_BACK, 0
        )
    }
}
