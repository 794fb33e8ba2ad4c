/*
 * Shows the saved quick-sum history as a list and lets the user reopen, share or delete entries.
 * onViewCreated sets up the header and the adapter callbacks. observeListenerData combines three
 * flows: network state, premium state and history. On each emission it refreshes the list,
 * switches between the list and the empty view, and decides whether the banner shows. Reopening or
 * sharing an entry first stores it in the activity-scoped HomeViewModel and then navigates, so the
 * next screen reads it from there. Deletions go through a confirmation dialog before the view
 * model is asked to delete.
 */
package com.ixranix.simplecalculator.calculator.screens.scan

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.QuickSumEntity
import com.ixranix.simplecalculator.calculator.data.models.ResponseStatus
import com.ixranix.simplecalculator.calculator.data.models.ScanEntity
import com.ixranix.simplecalculator.calculator.base.BaseImageResponse
import com.ixranix.simplecalculator.calculator.databinding.FragmentQuickScanBinding
import com.ixranix.simplecalculator.calculator.screens.general.modal.AlertDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.combine

@AndroidEntryPoint
class QuickScanFragment : Hilt_QuickScanFragment<FragmentQuickScanBinding>() {
    /**
     * Scoped to the activity, so values set here through setImageResponse and
     * selectQuickSumEntity are visible to the screens navigated to below.
     */
    private val homeViewModel: HomeViewModel  by activityViewModels()
    /**
     * Hilt injects this adapter. initView attaches it to the RecyclerView, setupEvent assigns its
     * callbacks, and observeListenerData feeds it the history list.
     */
    @Inject
    lateinit var adapter: QuickSumAdapter
    override fun inflateViewBinding(container: ViewGroup?, savedInstanceState: Bundle?): FragmentQuickScanBinding {
        // bannerId is set from a string resource while the binding is created. loadBannerAds later
        // passes this value on.
        bannerId = getString(R.string.banner_sum)
        return FragmentQuickScanBinding.inflate(layoutInflater, container, false)
    }

    override fun loadBannerAds() {
        // isBannerSumRemoteConfig returns a constant false, so the second argument here is always
        // false.
        loadOtherBannerAds(bannerId, isBannerSumRemoteConfig())
    }

    override fun onResume() {
        super.onResume()
        // Portrait is requested again on every resume and pause, not only once in initView.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }
    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }
    /**
     * initView must run before setupEvent, because setupEvent assigns callbacks on the adapter
     * that initView has already attached to the list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setupEvent()
    }

    private fun initView() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        viewBinding.header.textTitle.text = getString(R.string.history)
        viewBinding.header.buttonOption.setImageResource(R.drawable.ic_delete)
        viewBinding.recyclerView.adapter = adapter
        // The list starts empty, so the RecyclerView has a list to show until the history flow
        // first emits.
        adapter.submitList(emptyList())
    }
    private fun initData() {

    }
    /**
     * A new dialog is built on each call and shown on the activity's fragment manager. The
     * caller's listener decides what happens on submit or cancel.
     */
    private fun setupAlertPopup(title: String, message: String, onEventListener: AlertDialogFragment.OnEventListener) {
        homeViewModel
        AlertDialogFragment().apply {
            this.title = title
            this.message = message
            this.onEventListener = onEventListener
        }.run { show(this@QuickScanFragment.requireActivity().supportFragmentManager, tag) }


}
    private fun setupEvent() {
        viewBinding.let { bd ->
            bd.header.buttonLeft.setOnClickListener {
                // Going back pops this screen only through the block handed to onBackIfHaveReview.
                onBackIfHaveReview{
                    findNavController().popBackStack()
                }
            }
            bd.header.buttonOption.setOnClickListener {
                setupAlertPopup(
                    getString(R.string.deleteAll),
                    getString(R.string.do_you_want_to_delete_all),
                    object : AlertDialogFragment.OnEventListener{
                        // The inner lambda is invoked at once with (), so on confirmation the
                        // event is logged first and then all history is deleted.
                        override fun onSubmit() { {
                            FirebaseAnalytic.getInstance().logEvent("history_clear_click", null)
                            homeViewModel.deleteAllQuickSum()
                        }() }
                        override fun onCancel() {
                        }

                    }
                )
            }
            // A saved entry is turned into a ScanEntity with SUCCESS status, the file at
            // item.path, and a BaseImageResponse built from item.result, 1 and the id as a string.
            // For example, id 7 gives "7". The entity is stored before navigating to the scan
            // result.
            adapter.itemSelectListener = { item, _ ->
                {
                    homeViewModel.setImageResponse(ScanEntity(
                        ResponseStatus.SUCCESS,
                        File(item.path),
                        BaseImageResponse(item.result, 1, item.id.toString())
                    ))
                findNavController().navigate(R.id.toScanResult)
                }() }
            adapter.onShareItem = { item, _ ->
                {
                    // The item is stored in the shared view model before navigation so that the
                    // share screen can read it.
                    homeViewModel.selectQuickSumEntity = item
                    findNavController().navigate(R.id.toShareScan)
                }() }

            adapter.onDeleteItem = { item, _ ->
                {
                    setupAlertPopup(
                        getString(R.string.delete),
                        getString(R.string.do_you_want_to_delete_data),
                        object : AlertDialogFragment.OnEventListener{
                            override fun onSubmit() {
                                {
                                    // Only this one entry is deleted, and only after the user
                                    // confirms.
                                    homeViewModel.deleteQuickSum(item)
                                }()}
                            override fun onCancel() {
                            }

                        }
                    )
                }() }

        }
    }

    override fun observeListenerData() {
        // Collection runs only while the fragment is resumed. It is cancelled on pause and started
        // again on resume, which re-collects all three flows.
        lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Internet state, premium state and history are collected together
                combine(
                    NetworkState.isHasInternet,
                    BillingData.isPremium.asFlow(),
                    homeViewModel.getQuickSumHistory()
                ) { a, b, c ->
                    listOf(a, b, c)
                }.collect { i ->
                    val isHasInternet = i[0] as Boolean
                    // combine packs the three values into a List, so each one is cast back by its
                    // position. That order must match the order of the combine arguments.
                    val isPremium = i[1] as Boolean
                    val quickSumHistory = i[2] as List<QuickSumEntity>
                    showOrHideAppResume()
                    // The list is submitted, and the empty view, the list and the delete-all
                    // button are toggled, on every emission whether the list is empty or not.
                    adapter.submitList(quickSumHistory)
                    viewBinding.lnNodata.isVisible = quickSumHistory.isEmpty()
                    viewBinding.recyclerView.isVisible = quickSumHistory.isNotEmpty()
                    viewBinding.header.buttonOption.isVisible = quickSumHistory.isNotEmpty()
                    // The banner shows only when there is history, the user is not premium, there
                    // is internet, and isCanRequestAdsByUMP is true. For example, a non-premium
                    // user with 3 entries sees the banner online and has it hidden offline. Empty
                    // history always hides it.
                    if(quickSumHistory.isNotEmpty()){
                        adapter.submitList(quickSumHistory)
                        if ( isPremium) {
                            btnSub?.gone()
                            hideBanner()
                        }
                        else  {
                            if(isHasInternet && isCanRequestAdsByUMP()){
                                btnSub?.gone()
                                showBanner()
                                showOrHideAppResume()
                            }else {
                                hideBanner()
                            }
                        }
                    } else{
                        viewBinding.lnNodata.show()
                        hideBanner()
                    }
                }
            }
        }
    }

    private fun isBannerSumRemoteConfig(): Boolean {
        // Always returns false.
        return false
    }
}
