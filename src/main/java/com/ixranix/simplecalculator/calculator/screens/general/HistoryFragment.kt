/*
 * Shows the saved calculator history grouped under per-date header rows, with a confirmation
 * dialog to delete everything and a popup menu per item to insert, copy, share or delete it.
 * onViewCreated runs initView, initData and setupEvents in that order. initData builds the popup
 * before any tap can open it. A tap stores the item as the shared view model's current history,
 * and the popup actions then read it back from there. observeListenerData combines the history
 * list with the network and premium flows, passes the list through convertHistories into the
 * adapter, and decides whether the banner is shown.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.CaculatorHistoryEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentHistoryBinding
import com.ixranix.simplecalculator.calculator.screens.general.adapter.HistoryAdapter
import com.ixranix.simplecalculator.calculator.screens.general.modal.AlertDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import com.ixranix.simplecalculator.calculator.utils.doubleToStringByLocale
import com.ixranix.simplecalculator.calculator.utils.formatArrTex
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.combine

@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment<FragmentHistoryBinding>() {
    /**
     * Injected by Hilt. Its itemSelectListener is assigned in setupEvents, so taps do nothing
     * until that has run.
     */
    @Inject
    lateinit var adapter: HistoryAdapter

    /**
     * Scoped to the activity, so the list and the current history outlive this fragment's view and
     * are shared with other fragments of the same activity.
     */
    internal val viewModel: GeneralViewModel by activityViewModels()

    /**
     * Stays null until setupCatsPopup runs. While it is null, the safe calls make a "more" tap
     * show nothing.
     */
    private var categoriesPopup: PopupWindow? = null


    override fun inflateViewBinding(container: ViewGroup?, savedInstanceState: Bundle?): FragmentHistoryBinding {
        bannerId = getString(R.string.banner_new)
        return FragmentHistoryBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalytic.getInstance().logEvent("history_view", null)
        initView()
        initData()
        setupEvents()
    }

    fun initView() {
        viewBinding.apply {
            recyclerCurrency.adapter = adapter
            header.textTitle.text = getString(R.string.history)
            header.textTitle.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
            header.buttonOption.hide()
        }
    }

    fun initData() {
        setupCatsPopup()
    }

    fun setupEvents() {
        // Only onSubmit clears the history, and cancelling does nothing.
        viewBinding.btnDelete.setOnClickListener {
            setupAlertPopup(
                getString(R.string.deleteAll),
                getString(R.string.do_you_want_to_delete_all),
                object : AlertDialogFragment.OnEventListener {
                    override fun onSubmit() {
                        FirebaseAnalytic.getInstance().logEvent("history_clear_click", null)
                        viewModel.deleteAllHistory()
                    }

                    override fun onCancel() {}
                }
            )
        }
        viewBinding.header.buttonLeft.setOnClickListener {
            onBackIfHaveReview {
                findNavController().popBackStack()
            }
        }
        // Every tap first records the item as the current history, because the popup actions have
        // no other reference to it.
        adapter.itemSelectListener = { item, type, view ->
            viewModel.setCurrentHistory(item)
            if (type == "more") {
                // Window coordinates of the tapped view, compared below with the full display
                // height to choose where the menu opens.
                val pointOfView = view?.let { getPointOfView(it) }
                val heightScreen = requireContext().resources.displayMetrics.heightPixels

                // Items in the lower third open the menu above the anchor
                if (pointOfView?.y!! > heightScreen * 2 / 3) {
                    // The offsets are -25 px horizontally and -375 px vertically. For example,
                    // with a 2400 px display the threshold is 1600, so an item at y=1700 gets its
                    // menu lifted above the row.
                    categoriesPopup?.showAsDropDown(view, -250 / 10, -3750 / 10)
                } else {
                    // Items in the upper two thirds use a smaller lift of -75 px.
                    categoriesPopup?.showAsDropDown(view, -250 / 10, -750 / 10)
                }
            } else {
                // Any type other than "more" pops back and then inserts the item into the
                // calculator.
                findNavController().popBackStack()
                context?.let {
                    viewModel.insertItem(item, it)
                }
            }
        }
    }

    private fun getPointOfView(view: View): Point {
        val location = IntArray(2)
        view.getLocationInWindow(location)

        return Point(location[0], location[1])
    }

    override fun observeListenerData() {
        // repeatOnLifecycle cancels collection when the fragment leaves RESUMED and restarts it on
        // each resume. combine emits only after all three flows have produced a value, and then
        // again on any change.
        lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                combine(
                    NetworkState.isHasInternet,
                    BillingData.isPremium.asFlow(),
                    viewModel.listItem,
                ) { a, b, c -> listOf(a, b, c) }.collect {
                    // combine packs the three values into an untyped list, so each one is cast
                    // back by its position.
                    val isHaveInternet = it[0] as Boolean
                    val isPremium = it[1] as Boolean
                    val listData = it[2] as List<CaculatorHistoryEntity>

                    showOrHideAppResume()

                    // With history present, the banner is hidden for premium users. Otherwise it
                    // is shown only with internet and UMP ad consent, and hidden in every other
                    // case.
                    if (listData.isNotEmpty()) {
                        val dataNew = convertHistories(listData)
                        Log.e("history", dataNew.toString())
                        adapter.submitList(dataNew)
                        viewBinding.apply {
                            lnNodata.gone()
                            cardRvCurrency.show()
                            btnDelete.show()
                        }
                        when {
                            isPremium -> {
                                if (btnSub != null) {
                                    btnSub?.gone()
                                }
                                hideBanner()
                            }
                            isHaveInternet && isCanRequestAdsByUMP() -> {
                                if (btnSub != null) {
                                    btnSub?.gone()
                                }

                                showBanner()
                                showOrHideAppResume()
                            }
                            else -> {
                                hideBanner()
                            }
                        }
                    } else {
                        // An empty history shows the no-data view and always hides the banner,
                        // whatever the premium or network state.
                        viewBinding.cardRvCurrency.gone()
                        viewBinding.lnNodata.show()
                        viewBinding.btnDelete.gone()
                        hideBanner()
                    }
                }
            }
        }
    }

    // Inserts a "title" header entry before the first history item of each date
    internal fun convertHistories(data: List<CaculatorHistoryEntity>): List<CaculatorHistoryEntity> {
        // The date key is the part of time before its first space. With times "A 1", "A 2", "B 3"
        // the result is title A, item, item, title B, item.
        val result = arrayListOf<CaculatorHistoryEntity>()

        for (item in data) {
            var isExisted = false

            // Each item rescans all earlier output, so a later item whose date already has a
            // header gets no second one, even when it is not adjacent. Items whose time is null
            // all share one header, because null equals null here.
            for (e in result) {
                if (e.equal == "title" &&
                    e.time?.let { it.split(" ")[0] } ==
                    item.time?.let { it.split(" ")[0] }
                ) {
                    isExisted = true
                    break
                }
            }
            if (!isExisted) {
                // The adapter can only tell headers apart by equal being "title". All headers
                // share id 99999 and copy the item's time.
                val entity = CaculatorHistoryEntity(id = 99999, equal = "title", time = item.time)
                result.add(entity)
            }

            result.add(item)
        }

        // Returns a read-only copy. Input order is kept.
        return result.toList()
    }

    private fun setupAlertPopup(title: String, message: String, onEventListener: AlertDialogFragment.OnEventListener) {
        viewModel.run {
            val dialog = AlertDialogFragment().apply {
                this.title = title
                this.message = message
                this.onEventListener = onEventListener
            }
            // Shown with the activity's fragment manager rather than this fragment's child
            // manager.
            dialog.show(requireActivity().supportFragmentManager, dialog.tag)
        }
    }

    private fun setupCatsPopup() {
        val inflater: LayoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, and the PopupWindow below supplies its wrap-content size.
        val popupView: View = inflater.inflate(R.layout.fragment_more_history, null)
        popupView.elevation = 100.0f
        popupView.findViewById<LinearLayout>(R.id.lnInsert)!!.setOnClickListener {
            // Does nothing when no item has been selected or the fragment has no context.
            // Otherwise it dismisses the popup, inserts the item, then pops back.
            viewModel.currentHistory.value?.let {
                context?.let { it1 ->
                    categoriesPopup?.dismiss()
                    viewModel.insertItem(it, it1)
                    findNavController().popBackStack()

                    FirebaseAnalytic.getInstance().logEvent("history_more_insert_click", null)
                }
            }
        }
        popupView.findViewById<LinearLayout>(R.id.lnCopy)!!.setOnClickListener {
            // Each element of the expression's data is formatted with formatArrTex and joined with
            // no separator.
            val textFormat = viewModel.currentHistory.value?.data?.toList()?.map {
                formatArrTex(it)
            }?.joinToString("")
            copyTextToClipboard(textFormat.toString())
            categoriesPopup?.dismiss()

            FirebaseAnalytic.getInstance().logEvent("history_more_copy_calculator_click", null)
        }
        popupView.findViewById<LinearLayout>(R.id.lnCopyResult)!!.setOnClickListener {
            // The stored result string is parsed as a Double and reformatted with
            // doubleToStringByLocale before copying.
            val textResult = viewModel.currentHistory.value?.equal?.let { value ->
                doubleToStringByLocale(value.toDouble())
            }
            copyTextToClipboard(textResult.toString())
            categoriesPopup?.dismiss()

            FirebaseAnalytic.getInstance().logEvent("history_more_copy_result_click", null)
        }
        popupView.findViewById<LinearLayout>(R.id.lnShare)!!.setOnClickListener {
            // Navigates first and then dismisses the popup.
            findNavController().navigate(R.id.toShareItemFrg)
            categoriesPopup?.dismiss()

            FirebaseAnalytic.getInstance().logEvent("history_more_share_click", null)
        }
        popupView.findViewById<LinearLayout>(R.id.lnDelete)!!.setOnClickListener {
            // deleteHistory takes no item, unlike insertItem.
            viewModel.deleteHistory()
            categoriesPopup?.dismiss()

            FirebaseAnalytic.getInstance().logEvent("history_more_delete_click", null)
        }

        // Created once per view creation with focusable set to true, so the popup takes input
        // focus while it is shown.
        categoriesPopup = PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
    }

    private fun copyTextToClipboard(text: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Uses the plain-text label "text", and the toast repeats the full copied text after the
        // copied string.
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, getString(R.string.copied) + " " + text, Toast.LENGTH_LONG).show()
    }
}
