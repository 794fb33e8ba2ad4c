/*
 * Shows the saved world-time entries in a list and keeps the empty view and banner ad in step with
 * connectivity, premium status and the list contents. The view model is shared at activity scope,
 * so its listItem flow is the same instance other fragments of that activity get. Tapping an item
 * opens a delete confirmation that removes by adapter position, and the add button navigates to
 * another destination. The combined collector below runs only while the view is resumed and
 * restarts on each resume.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime

import android.content.Intent
import android.content.pm.ActivityInfo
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
import com.ixranix.simplecalculator.calculator.data.models.WorldTimeEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentWorldTimeBinding
import com.ixranix.simplecalculator.calculator.screens.delete.DeleteDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.combine

@AndroidEntryPoint
class WorldTimeFragment : Hilt_WorldTimeFragment<FragmentWorldTimeBinding>() {
    @Inject lateinit var adapter: WorldTimeAdapter

    private val viewModel by activityViewModels<WorldTimeViewModel>()

    override fun inflateViewBinding(
        container: ViewGroup?, savedInstanceState: Bundle?): FragmentWorldTimeBinding {
        // bannerId is assigned during inflation, so it is already set before onViewCreated and the
        // banner logic run.
        bannerId = getString(R.string.banner_new)
        return FragmentWorldTimeBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
    }

    private fun initViews() = viewBinding.apply {
        header.textTitle.text = getString(R.string.world_time)
        header.buttonOption.hide()

        recyclerTime.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Portrait is requested on every resume, not only once, so it is reapplied whenever the
        // fragment comes back to the front.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun setupEvents() = viewBinding.apply {
        header.buttonLeft.setOnClickListener {
            // The back pop is handed to onBackIfHaveReview as a callback rather than run directly.
            onBackIfHaveReview {
                findNavController().popBackStack()
            }
        }
        header.btnSub.gone()
        header.btnSub.setOnClickListener {
            startActivity(Intent(requireActivity(), SubscribeActivity::class.java))
        }
        buttonAdd.setOnClickListener {
           beginAddWorldTime()
        }

        // The listener receives both the item and its adapter position; the delete path uses the
        // item for the message and the position for removal.
        adapter.itemSelectListener = { item, position ->  //handle delete item
           deleteItem(item, position)
        }
    }

    override fun observeListenerData() {
        BillingData.isPremium.observe(viewLifecycleOwner) { isPremium ->
            if (isPremium){
                viewBinding.header.btnSub.gone()
            }else{
                viewBinding.header.btnSub.gone()
            }
        }

        //check internet and premium
        lifecycleScope.launchWhenStarted {
            // repeatOnLifecycle(RESUMED) cancels the collection when the fragment pauses and
            // starts a fresh combine on each resume, so no list or banner updates happen while
            // paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED){
                // combine emits only after each of the three flows has produced a value, then
                // again whenever any one changes; the values are packed into a list and cast back
                // by index, so this order must match indexes 0, 1 and 2 below.
                combine(
                    NetworkState.isHasInternet,
                    BillingData.isPremium.asFlow(),
                    viewModel.listItem
                ){ a, b, c -> listOf(a, b, c) }
                    .collect { result ->
                        val hasInternet = result[0] as Boolean
                        val isPremium = result[1] as Boolean
                        val list = result[2] as List<WorldTimeEntity>
                        // The list is resubmitted on every emission, including ones triggered only
                        // by a network or premium change.
                        adapter.submitList(list)

                        //check error image
                        list
                            .filter { it.resIdString.isEmpty() }
                            .apply {
                                // updateFlag is called only when at least one entry has an empty
                                // resIdString; with three entries and one missing, it receives a
                                // one-element list.
                                if(this.isNotEmpty()){
                                    viewModel.updateFlag(requireActivity(), this)
                                }
                            }

                        val layoutAds = viewBinding
                        showOrHideAppResume()
                        // An empty list always hides the banner; a non-empty list shows it only
                        // when online, not premium and UMP allows ad requests, otherwise it hides
                        // it.
                        if (list.isEmpty()) {
                            hideBanner()
                            layoutAds.layoutEmpty.show()
                        } else {
                            layoutAds.layoutEmpty.gone()
                            if (hasInternet && !isPremium && isCanRequestAdsByUMP()) {
                                btnSub?.gone()
                                showBanner()
                            } else {
                                if(isPremium) btnSub?.gone()
                                hideBanner()
                            }
                        }
                    }
            }
        }
    }

    private fun initData() {}

    private fun beginAddWorldTime() {
        findNavController().navigate(R.id.toAddWorldTime)
    }

    //dialog delete
    private fun deleteItem(entity: WorldTimeEntity, position: Int){
        DeleteDialogFragment().apply {
            // The message joins the localized delete text and the entry's city, followed by a
            // question mark.
            customMessage = "${this@WorldTimeFragment.getString(R.string.delete)} ${entity.city}?"
            listener = object : DeleteDialogFragment.OnDeleteListener{
                override fun onDelete() {
                    // Only onDelete acts; the view model removes the entry at the position
                    // captured when the dialog was opened.
                    viewModel.deleteItem(position)
                }
                override fun onCancel() {

                }
            }
        }.let { it.show(requireActivity().supportFragmentManager, it.tag) }
    }
}
