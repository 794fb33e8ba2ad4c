/*
 * Shows one saved ask conversation as a chat list, with back and share buttons, a banner ad and an
 * input row that moves above the soft keyboard. onViewCreated wires everything in a fixed order:
 * the adapter is attached, a welcome message is seeded into the view model, click handlers are
 * set, and then two flows are collected. One flow feeds the message list into the adapter. The
 * other sets the title from the selected history entry. Both view models are scoped to the
 * activity, so their state is shared with other fragments in the same activity.
 */
package com.ixranix.simplecalculator.calculator.screens.ask

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.service.AskMessageItem
import com.ixranix.simplecalculator.calculator.databinding.FragmentAskHistoryDetailBinding
import com.ixranix.simplecalculator.calculator.screens.ask.adapter.AskAdapter
import com.ixranix.simplecalculator.calculator.utils.gone
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AskHistoryDetailFragment :
    Hilt_AskHistoryDetailFragment<FragmentAskHistoryDetailBinding>() {
    private val viewModel: AskHistoryDetailViewModel by activityViewModels()
    private val askViewModel: AskViewModel by activityViewModels()

    @Inject
    lateinit var adapter: AskAdapter
    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentAskHistoryDetailBinding {
        // bannerId is assigned here, as a side effect of inflation, from a string resource.
        bannerId = getString(R.string.banner_ask)
        return FragmentAskHistoryDetailBinding.inflate(layoutInflater, container, false)
    }

    private fun isBannerSumRemoteConfig(): Boolean {
        // Both checks must pass: the remote config flag "banner_ask" and the consent check
        // isCanRequestAdsByUMP.
        return  FirebaseRemoteConfig.getInstance().getBoolean("banner_ask") && isCanRequestAdsByUMP()
    }

    override fun loadBannerAds() {
        loadOtherBannerAds(bannerId, isBannerSumRemoteConfig())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so that rvChat already has its adapter when the collectors in
        // observerData submit lists.
        initView()
        initData()
        setupEvent()
        observerData()
    }

    fun initView() {
        viewBinding.apply {
            header.textTitle.text = getString(R.string.ask)
            header.buttonOption.gone()

            rvChat.adapter = adapter

        }
    }

    fun initData() {
        viewBinding.apply {
            // This replaces the view model's messages with a single non-user welcome message each
            // time the view is created.
            viewModel.setMessages(listOf(
                AskMessageItem(
                    message = getString(R.string.welcome_back_is_there_anything_i_can_help_with),
                    isUserMessage = false
                )
            ))
        }
    }


    fun setupEvent() {
        viewBinding.apply {
        setupKeyboardVisibilityListener(root,llInput)
            header.buttonLeft.setOnClickListener {
                findNavController().popBackStack()
            }

            // Both listener arguments are ignored; after onReview finishes, the whole list is
            // rebound.
            adapter.itemCommentListener = { _, _ ->
                onReview {
                    adapter.notifyDataSetChanged()
                }
            }
            imgShare.setOnClickListener {
                // The chat RecyclerView is handed to the shared AskViewModel before navigating to
                // the share screen.
                askViewModel.share(rvChat)
                findNavController().navigate(
                    R.id.action_askHistoryDetailFragment_to_askShareFragment
                )
            }

        }
    }

    /**
     * The returned Job belongs only to the history collector; the messages collector is launched
     * separately.
     */
    private fun observerData(): Job {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view stops and restarts it on STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.messages.collect {
                        adapter.submitList(it)
                        // Since collect suspends here, the next emission is not handled until the
                        // pause and scroll finish. itemCount is read after the pause, so with 5
                        // items the list scrolls to position 4.
                        delay(200)
                        val targetPosition = adapter.itemCount
                        if (targetPosition > 0) {
                            viewBinding.rvChat.smoothScrollToPosition(targetPosition - 1)

                        }
                    }
                }
            }
        }
        return viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.askHistory.collect {
                        // Null history is ignored. Otherwise the entry's title replaces the "ask"
                        // title set in initView.
                        if (it != null) {
                            viewBinding.header.textTitle.text = it.title
                            viewModel.tapHistory(requireContext(),it)
                        }
                    }
                }
            }
        }
    }

    // Lifts the input above the soft keyboard once it covers more than 15% of the screen.
    fun setupKeyboardVisibilityListener(rootView: View, editText: View) {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.rootView.height
            // Example: with a screen height of 2000 and a visible bottom of 1400, keypadHeight is
            // 600. That exceeds 300 (15%), so the input moves up by 600.
            val keypadHeight = screenHeight - rect.bottom
            if (keypadHeight > screenHeight * 0.15) {
                editText.translationY=-keypadHeight.toFloat()

            } else {
                // Any keyboard gap of 15% or less resets the offset, so the input returns to its
                // laid-out position.
                editText.translationY=0f
            }
        }
    }

    companion object {
        fun newInstance(): AskHistoryDetailFragment {
            return AskHistoryDetailFragment()
        }
    }
}
