/*
 * Shows the user's saved ask history in a list and lets them select and delete entries, or tap one
 * to open its detail screen. Setup in onViewCreated attaches the injected adapter and wires clicks
 * that call the activity-scoped AskViewModel. Two collectors in observeListenerData then redraw
 * the screen from that view model's state. The first combines network, premium and history flows
 * to fill the list and choose banner visibility. The second combines edit mode with the current
 * selection to drive the adapter's selection state and the delete bar.
 */
package com.ixranix.simplecalculator.calculator.screens.ask

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.entity.AskHistory
import com.ixranix.simplecalculator.calculator.databinding.FragmentHistoryAskBinding
import com.ixranix.simplecalculator.calculator.screens.ask.adapter.AskHistoryAdapter
import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import com.ixranix.simplecalculator.calculator.utils.disable
import com.ixranix.simplecalculator.calculator.utils.enable
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import com.ixranix.simplecalculator.calculator.utils.showCenterDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HistoryAskFragment :
    Hilt_HistoryAskFragment<FragmentHistoryAskBinding>() {
    /**
     * Injected list adapter, attached in initView; its itemSelectListener is assigned later in
     * setupEvents.
     */
    @Inject
    lateinit var adapter: AskHistoryAdapter

    /**
     * Both view models are scoped to the activity, so history, selection and edit mode outlive
     * this fragment and are shared with the detail screen it opens.
     */
    private val viewModel: AskViewModel by activityViewModels()
    private val askDetailViewModel: AskHistoryDetailViewModel by activityViewModels()

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentHistoryAskBinding {
        // The banner id is stored while inflating, so it is already set when loadBannerAds passes
        // it to loadOtherBannerAds.
        val bannerId = getString(R.string.banner_ask)
        this.bannerId = bannerId
        return FragmentHistoryAskBinding.inflate(layoutInflater, container, false)
    }

    /**
     * A banner is allowed only when the remote-config flag "banner_ask" is true and
     * isCanRequestAdsByUMP() also returns true; if either is false, the result is false.
     */
    private fun isBannerSumRemoteConfig(): Boolean {
        val isBannerSetting = FirebaseRemoteConfig.getInstance()
            .getBoolean("banner_ask")
        return isBannerSetting && isCanRequestAdsByUMP()
    }

    override fun loadBannerAds() {
        val bannerHistory = isBannerSumRemoteConfig()
        loadOtherBannerAds(
            bannerId,
            isRemoteAllow = bannerHistory
        )
    }

    /**
     * initView must run before setupEvents, because setupEvents sets a listener on the adapter
     * that initView attaches to the list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setupEvents()
    }

    fun initView(): Unit = with(viewBinding) {
        rvChat.adapter = adapter
        header.apply {
            textTitle.setText(getString(R.string.history))
            textSubTitle.setText(getString(R.string.select_all))
            buttonOption.setImageResource(R.drawable.ic_delete_new)
        }
    }

    fun initData() = with(viewBinding) {

    }

    fun setupEvents() = with(viewBinding) {
        // In edit mode the back button only leaves edit mode; it leaves the screen only when edit
        // mode is already off.
        header.buttonLeft.setOnClickListener {
            if (viewModel.isEdited().value) {
                viewModel.setIsEdited(false)
            } else {
                findNavController().popBackStack()
            }
        }
        // The same tap has two meanings. In edit mode the entry goes to selectHistory; otherwise
        // it is handed to the shared detail view model before navigating, so the detail screen can
        // read it.
        adapter.itemSelectListener = { data, position ->
            if (viewModel.isEdited().value) {
                viewModel.selectHistory(data)
            } else {
                askDetailViewModel.setAskHistory(data)
                findNavController().navigate(R.id.action_historyAskFragment_to_askHistoryDetailFragment)
            }
        }

        // Cancel clears the selection before it turns edit mode off, so no stale selection remains
        // when edit mode is entered again.
        buttonCancel.setOnClickListener {
            viewModel.setSelectedHistory(emptyList())
            viewModel.setIsEdited(false)
        }

        header.buttonOption.setOnClickListener {
            viewModel.setIsEdited(true)
        }

        // Acts as a select-all toggle by comparing sizes: with 3 entries and 3 selected it clears
        // the selection, and with 2 of 3 selected it selects all 3.
        header.textSubTitle.setOnClickListener {
            if (viewModel.historySelectedAsk.value.size == viewModel.historyAsk.value.size) {
                viewModel.setSelectedHistory(emptyList())
            } else {
                viewModel.setSelectedHistory(viewModel.historyAsk.value)
            }
        }

        // Deletion happens only through the confirmation dialog's onSubmit; cancelling the dialog
        // does nothing. deleteHistory receives no arguments, so it works on whatever selection the
        // view model currently holds.
        buttonOK.setOnClickListener {
            showCenterDialog(
                requireActivity().supportFragmentManager,
                title = "Delete history",
                content = "This action will permanently delete your\n" +
                        "history. This action cannot be undone.",
                button = getString(R.string.ok),
                listener = object : CommonDialogFragment.OnEventListener {
                    override fun onCancel() {
                    }

                    override fun onSubmit() {
                        viewModel.deleteHistory()
                    }
                }
            )
        }
    }

    override fun observeListenerData() {
        viewModel.apply {
            // This collector runs only while the view is resumed. combine emits once each of the
            // three flows has produced a value, and again whenever any of them changes.
            this@HistoryAskFragment.lifecycleScope.launchWhenStarted {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    combine(
                        NetworkState.isHasInternet,
                        BillingData.isPremium.asFlow(),
                        historyAsk
                    ) { isHasInternet, isPremium, history ->
                        listOf(
                            isHasInternet,
                            isPremium,
                            history
                        )
                    }.collect {
                        // The casts read values by position, so they depend on the listOf order
                        // above: internet, then premium, then history.
                        val isHasInternet = it[0] as Boolean
                        val isPremium = it[1] as Boolean
                        val history = it[2] as List<AskHistory>
                        adapter.submitList(history)
                        // The delete-mode button is dimmed to 0.2 and disabled when there is no
                        // history, so edit mode cannot be entered on an empty list.
                        if (history.isNotEmpty()) {
                            viewBinding.header.buttonOption.apply {
                                alpha = 1f
                                enable()
                            }
                            viewBinding.textRecent.show()
                            viewBinding.tvEmpty.gone()
                        } else {
                            viewBinding.header.buttonOption.apply {
                                alpha = 0.2f
                                disable()
                            }
                            viewBinding.textRecent.gone()
                            viewBinding.tvEmpty.show()
                        }
                        viewBinding.apply {
                            showOrHideAppResume()
                            // Banner rules, checked in order. If the history is empty, the banner
                            // is hidden. If there is internet, the user is not premium and consent
                            // allows ads, the banner is shown and btnSub is hidden. Otherwise the
                            // banner is hidden, and btnSub is hidden only for premium users.
                            if (history.isEmpty()) {
                                hideBanner()
                            } else if (isHasInternet && !isPremium && isCanRequestAdsByUMP()) {
                                btnSub?.gone()
                                showBanner()
                            } else {
                                if (isPremium) {
                                    btnSub?.gone()
                                }
                                hideBanner()
                            }
                        }
                    }
                }
            }
            // This second collector runs while the view is at least started and reacts only to
            // edit mode and selection changes.
            lifecycleScope.launch {
                this@HistoryAskFragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        combine(
                            viewModel.isEdited(),
                            viewModel.historySelectedAsk
                        ) { isEdited, listSelected ->
                            listOf(
                                isEdited,
                                listSelected
                            )
                        }.collect {
                            val isEdited = it[0] as Boolean
                            val listSelected = it[1] as List<AskHistory>
                            // The selection and edit flag are assigned before
                            // notifyDataSetChanged, so every visible row rebinds using the new
                            // values.
                            adapter.listSelected = listSelected
                            adapter.isEdited = isEdited
                            adapter.notifyDataSetChanged()
                            if (isEdited) {
                                viewBinding.lnDelete.show()
                                viewBinding.header.buttonOption.gone()
                                viewBinding.header.textSubTitle.show()
                                // The OK button's opacity shows whether anything is selected: 1
                                // when at least one entry is, 0.5 when none are.
                                if (listSelected.isNotEmpty()) {
                                    viewBinding.buttonOK.alpha = 1f
                                } else {
                                    viewBinding.buttonOK.alpha = 0.5f
                                }
                            } else {
                                viewBinding.header.buttonOption.show()
                                viewBinding.header.textSubTitle.gone()
                                viewBinding.lnDelete.gone()
                            }
                            // The label logic matches the size check in the select-all click
                            // handler. For example, with 0 entries and 0 selected, the sizes are
                            // equal, so the label reads deselect_all in red.
                            if (viewModel.historySelectedAsk.value.size == viewModel.historyAsk.value.size) {
                                viewBinding.header.textSubTitle.setText(getString(R.string.deselect_all))
                                viewBinding.header.textSubTitle.setTextColor(
                                    requireContext().getColor(R.color.red)
                                )
                            } else {
                                viewBinding.header.textSubTitle.setText(getString(R.string.select_all))
                                viewBinding.header.textSubTitle.setTextColor(
                                    requireContext().getColor(R.color.white)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
