/*
 * Holds home screen state in one ViewModel. It builds fixed lists of menu entries and rating texts
 * from string resources and shares two repository-backed lists as StateFlows that start empty. It
 * also sends a picture file through the repository's quick-sum request and publishes the outcome
 * as a ScanEntity whose status moves from NONE to INPROGRESS to SUCCESS or ERROR. A successful
 * result is also saved to quick-sum history. Bitmaps, ad objects and flags are plain mutable
 * holders with no logic here, and callers read and write them directly.
 */
package com.ixranix.simplecalculator.calculator.screens.home

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseImageResponse
import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import com.ixranix.simplecalculator.calculator.data.models.NotificationEntity
import com.ixranix.simplecalculator.calculator.data.models.QuickSumEntity
import com.ixranix.simplecalculator.calculator.data.models.RatingEntity
import com.ixranix.simplecalculator.calculator.data.models.ResponseStatus
import com.ixranix.simplecalculator.calculator.data.models.ScanEntity
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import com.ixranix.simplecalculator.calculator.screens.common.PermissionTypeEnum
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class HomeViewModel @Inject constructor(private val repository: MainRepository) : ViewModel() {
    val isRefreshCallPermission = MutableStateFlow(false)
    val isBackFromMinimize = MutableStateFlow(false)
    /**
     * Collection of the repository flow starts with the first subscriber and stops 2000 ms after
     * the last one leaves, so a short gap such as a configuration change keeps it running. Until
     * the first emission, readers see an empty list.
     */
    private val _listItem: StateFlow<List<MainEntity>> = repository.getAllEntities()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(2000),
            initialValue = emptyList()
        )

    val listItem: StateFlow<List<MainEntity>> = _listItem
    /**
     * Starts as "USD" and changes only when a caller assigns it.
     */
    var currentUnit: String = "USD"

    var pictureBitmap: Bitmap? = null
    var croppedBitmap: Bitmap? = null

    var selectedImageBitmap: Bitmap? = null

    /**
     * Null means no notification is current, which is both the start state and the state after
     * resetNotification.
     */
    private val _currentNotification = MutableStateFlow<NotificationEntity?>(null)
    var nativeAd: ApNativeAd? = null
    var nativeResult: ApNativeAd? = null
    var interstitialAd: ApInterstitialAd? = null
    var interstitialSumAd: ApInterstitialAd? = null
    var isOpenedUpdateDialog = false
    val isRecreate = MutableStateFlow(false)
    var isFlash = false
    /**
     * Returns a single entry with id 102, the only entry built here with isSelected set to true.
     * Its subtitle is empty rather than a resource string.
     */
    fun getDefaultListNewFeatureItem(context: Context): List<MainEntity> = listOf(
        MainEntity(
            102,
            R.drawable.ic_chat,
            title = context.getString(R.string.ask),
            subTitle = "",
            isSelected = true
        )
    )

    /**
     * Builds fifteen entries with ids 1 to 15 in display order. The first four pair a title with a
     * subtitle resource, and the other eleven give only a title. Strings are resolved from the
     * given context on each call, so the texts follow that context's locale.
     */
    fun getDefaultListItem(context: Context): List<MainEntity> {
        return listOf(
            MainEntity(
                1,
                R.drawable.ic_menu_currency,
                title = context.getString(R.string.currency),
                subTitle = context.getString(R.string.converter)
            ),

            MainEntity(
                2,
                R.drawable.ic_menu_calendar,
                title = context.getString(R.string.lunarDate),
                subTitle = context.getString(R.string.calendar)
            ),
            MainEntity(
                3,
                R.drawable.ic_menu_unit,
                title = context.getString(R.string.unit_price),
                subTitle = context.getString(R.string.price)
            ),
            MainEntity(
                4,
                R.drawable.ic_menu_converter,
                title = context.getString(R.string.unit_of_measure),
                subTitle = context.getString(R.string.converter)
            ),
            MainEntity(
                5,
                R.drawable.ic_menu_loan,
                title = context.getString(R.string.loan)
            ),

            MainEntity(
                6,
                R.drawable.ic_menu_fuel_cost,
                title = context.getString(R.string.fuel_costs)
            ),
            MainEntity(
                7,
                R.drawable.ic_menu_fuel_efficiency,
                title = context.getString(R.string.fuel_efficiency)
            ),
            MainEntity(
                8,
                R.drawable.ic_menu_todo,
                title = context.getString(R.string.todo)
            ),
            MainEntity(
                9,
                R.drawable.ic_menu_world_time,
                title = context.getString(R.string.world_time)
            ),
            MainEntity(
                10,
                R.drawable.ic_menu_sale_tax,
                title = context.getString(R.string.sales_tax)
            ),
            MainEntity(
                11,
                R.drawable.ic_menu_saving,
                title = context.getString(R.string.saving)
            ),
            MainEntity(
                12,
                R.drawable.ic_menu_water_intake,
                title = context.getString(R.string.drink_water)
            ),
            MainEntity(
                13,
                R.drawable.ic_menu_smart_tip,
                title = context.getString(R.string.tip)
            ),
            MainEntity(
                14,
                R.drawable.ic_menu_gpa,
                title = context.getString(R.string.medium_score)
            ),
            MainEntity(
                15,
                R.drawable.ic_menu_day_planner,
                title = context.getString(R.string.date)
            )
        )
    }

    fun getCurrentNotification(): StateFlow<NotificationEntity?> = _currentNotification

    fun setCurrentNotification(entity: NotificationEntity) {
        _currentNotification.value = entity
    }

    fun resetNotification() {
        _currentNotification.value = null
    }

    /**
     * Both values are held here only, with NONE and CAMERA as the starting values.
     */
    var scanType = ScanTypeEnum.NONE
    var permissionType = PermissionTypeEnum.CAMERA

    /**
     * Starts at NONE with no file, response or message, so collectors see an idle state before any
     * scan.
     */
    private val _imageResponse = MutableStateFlow(ScanEntity(ResponseStatus.NONE))
    /**
     * Starts at 0, and nothing in this class changes it.
     */
    var funcEntryCount = 0

    fun getImageResponse(): StateFlow<ScanEntity> = _imageResponse

    fun setImageResponse(scanEntity: ScanEntity) {
        _imageResponse.value = scanEntity
    }

    /**
     * When a request is already in progress, the current entity is left as it is rather than
     * replaced with a fresh INPROGRESS value.
     */
    fun showLoading() {
        if (_imageResponse.value.status != ResponseStatus.INPROGRESS) {
            _imageResponse.value = ScanEntity(ResponseStatus.INPROGRESS)
        }
    }

    /**
     * Sets INPROGRESS on the calling thread before launching, so collectors see loading at once.
     * The request and the database insert then run on the IO dispatcher inside one try block. If
     * the cast to BaseImageResponse fails, the request throws, or the insert throws, the catch
     * publishes ERROR, even after SUCCESS was already set.
     */
    fun quickSum(file: File, context: Context) {
        showLoading()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = repository.quickSum(file.absolutePath) as BaseImageResponse
                    Log.e("quickSum", "quickSum: ${response.request_id}")
                    // Only status 1 counts as success. Any other status publishes the same
                    // localized invalid-input message as an exception does.
                    if (response.status == 1) {
                        // SUCCESS is published before the history row is written, so the UI can
                        // show the result even when the insert later fails and the state turns to
                        // ERROR.
                        _imageResponse.value = ScanEntity(ResponseStatus.SUCCESS, file, response)
                        val quickSumEntity = QuickSumEntity()
                        quickSumEntity.path = file.absolutePath
                        // A null result leaves the stored result null instead of failing.
                        quickSumEntity.result = response.result?.toLong()
                        repository.insertQuickSumEntity(quickSumEntity)
                    } else {
                        _imageResponse.value = ScanEntity(
                            ResponseStatus.ERROR,
                            message = context.getString(R.string.invalid_input_please_try_again)
                        )
                    }
                } catch (e: Exception) {
                    _imageResponse.value = ScanEntity(
                        ResponseStatus.ERROR,
                        message = context.getString(R.string.invalid_input_please_try_again)
                    )
                }
            }
        }
    }

    fun resetToNoneStatus() {
        // Copies the current entity with only the status changed, so its file, response and
        // message stay as they were.
        _imageResponse.value = _imageResponse.value.copy(status = ResponseStatus.NONE)
    }

    /**
     * Holds the five entries from getListRating once a caller assigns them. Index -1 lies outside
     * that list's 0 to 4 range.
     */
    var listRating: List<RatingEntity> = emptyList()
    var ratingIndex = -1
    var isRating = false
    /**
     * Entries 0 to 2 share the apology texts and entries 3 and 4 share the thank-you texts, so the
     * index chosen selects the message by position.
     */
    fun getListRating(context: Context): List<RatingEntity> {
        return listOf(
            RatingEntity(
                context.getString(R.string.oops_sorry_about_it),
                context.getString(R.string.we_will_try_to_improve)
            ),
            RatingEntity(
                context.getString(R.string.oops_sorry_about_it),
                context.getString(R.string.we_will_try_to_improve)
            ),
            RatingEntity(
                context.getString(R.string.oops_sorry_about_it),
                context.getString(R.string.we_will_try_to_improve)
            ),
            RatingEntity(
                context.getString(R.string.yayy_we_like_you_too),
                context.getString(R.string.thanks_for_your_support)
            ),
            RatingEntity(
                context.getString(R.string.yayy_we_like_you_too),
                context.getString(R.string.thanks_for_your_support)
            )
        )
    }

    /**
     * Uses the same sharing rules as the menu list: empty until the first emission, with
     * collection kept for 2000 ms after the last subscriber leaves.
     */
    private val _quickSumHistory: StateFlow<List<QuickSumEntity>> = repository.getQuickSumEntity()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(2000),
            initialValue = emptyList()
        )
    var selectQuickSumEntity : QuickSumEntity? = null
    fun getQuickSumHistory() = _quickSumHistory
    /**
     * Deletes by the entity's id only. Other fields of the passed object play no part, and the
     * call returns before the IO work finishes.
     */
    fun deleteQuickSum(entity: QuickSumEntity) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.deleteQuickSumEntity(entity.id)
            }
        }
    }

    /**
     * Runs on the IO dispatcher and returns to the caller at once, without waiting for the delete
     * to finish.
     */
    fun deleteAllQuickSum() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.deleteAllQuickSum()
            }
        }
    }

}
