/*
 * Lets the user choose and order favorite tools from a fixed catalog of fifteen entries. initData
 * loads the saved favorite ids and builds the catalog, then refreshList splits it into the
 * favorites, in saved order, and the remaining tools. Taps move an id between the two lists and
 * rebuild both. Dragging inside the favorites list goes through ItemMoveCallback and the
 * OnFavoriteInteract hooks, and endDrag copies the adapter's new order back into favoriteIds.
 * Nothing is stored until the header option button saves favoriteIds and pops the back stack.
 */
package com.ixranix.simplecalculator.calculator.screens.tool

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentCustomToolBinding
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CustomToolFragment :
    Hilt_CustomToolFragment<FragmentCustomToolBinding>() {
    /**
     * The two adapters are the same type; only favoriteAdapter gets isFavorite set in initViews,
     * which is what sets the two lists apart.
     */
    @Inject
    lateinit var adapter: ToolListAdapter
    @Inject
    lateinit var favoriteAdapter: ToolListAdapter
    private var menuList: List<MainEntity> = emptyList()
    var favorites = emptyList<MainEntity>()
    private var allTools: List<MainEntity> = emptyList()
    /**
     * Ordered ids of the favorites; this order is what refreshList shows and what the option
     * button saves. Every id must match an entry in allTools, because refreshList looks each one
     * up with first(), which throws when nothing matches.
     */
    var favoriteIds = mutableListOf<Int>()
    /**
     * Holds the favorites list's own animator, which is put back only for the length of a drag.
     */
    var itemAnimator: RecyclerView.ItemAnimator? = null
    var touchHelper: ItemTouchHelper? = null

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCustomToolBinding {
        bannerId = getString(R.string.banner_new)
        return FragmentCustomToolBinding.inflate(
            layoutInflater,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // initViews attaches the adapters and sets isFavorite before initData's refreshList
        // submits the first lists; setupEvents then sets the listeners on those same adapters.
        initViews()
        initData()
        setupEvents()
        observeData()
        FirebaseAnalytic.getInstance().logEvent("favorit_view",null)

    }

    override fun onResume() {
        super.onResume()
        // Forces portrait on every resume, not only on the first view creation.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initViews() {
        with(viewBinding) {
            recyclerMenu.adapter = adapter
            // Keep the default animator so it can be restored while dragging
            itemAnimator = recyclerFavorite.itemAnimator
            // Both lists start with no item animations; only a drag turns them on for the
            // favorites list.
            recyclerMenu.itemAnimator = null
            recyclerFavorite.itemAnimator = null
            recyclerFavorite.adapter = favoriteAdapter
            favoriteAdapter.isFavorite = true
            header.textTitle.text = getString(R.string.favorite)
            header.buttonOption.apply {
                setImageResource(R.drawable.ic_save)
                setColorFilter(requireContext().getColorFromAttr(R.attr.main_color))
            }
        }
    }
    private fun refreshList() {
        with(viewBinding) {
            // Builds favorites in the order of favoriteIds rather than catalog order, so with
            // favoriteIds [3, 1] the unit price entry comes before currency. menuList then holds
            // the other 13 tools in catalog order.
            favorites = favoriteIds.map { id ->
                allTools.first { it.id == id }
            }
            menuList = allTools.filter { it.id !in favoriteIds }
            adapter.submitList(menuList)
            // Resets the adapter's drag baseline to the list being shown, so a later endDrag
            // starts from this order. The adapter shows newOrders itself, so a drag's moves are
            // already in its list and the drop's submitList finds nothing left to move.
            favoriteAdapter.newOrders = favorites.toMutableList()
            favoriteAdapter.submitList(favoriteAdapter.newOrders)
            // With no favorites only the choose hint is shown; otherwise the move hint and the
            // other tools label are shown instead.
            if(favorites.isEmpty()){
                textMoveHint.gone()
                textOtherTools.gone()
                textChooseHint.show()
            }else{
                textMoveHint.show()
                textOtherTools.show()
                textChooseHint.gone()
            }
        }
    }
    private fun initData() {
        // Copied into a mutable list because taps add and remove ids in place.
        favoriteIds = SPUtils.getFavoriteTools(requireContext()).toMutableList()
        allTools = listOf(
            MainEntity(
                id = 1,
                image = R.drawable.ic_menu_currency,
                name = getString(R.string.currency),
                description = getString(R.string.converter)
            ),
            MainEntity(
                id = 2,
                image = R.drawable.ic_menu_calendar,
                name = getString(R.string.lunarConvert),
                description = getString(R.string.calendar)
            ),
            MainEntity(
                id = 3,
                image = R.drawable.ic_menu_unit,
                name = getString(R.string.unit_price),
                description = getString(R.string.price)
            ),
            MainEntity(
                id = 4,
                image = R.drawable.ic_menu_converter,
                name = getString(R.string.unit_of_measure),
                description = getString(R.string.converter)
            ),
            MainEntity(
                id = 5,
                image = R.drawable.ic_menu_loan,
                name = getString(R.string.loan),
            ),
            MainEntity(
                id = 6,
                image = R.drawable.ic_menu_fuel_cost,
                name = getString(R.string.fuel_costs),
            ),
            MainEntity(
                id = 7,
                image = R.drawable.ic_menu_fuel_efficiency,
                name = getString(R.string.fuel_efficiency),
            ),
            MainEntity(
                id = 8,
                image = R.drawable.ic_menu_todo,
                name = getString(R.string.todo),
            ),
            MainEntity(
                id = 9,
                image = R.drawable.ic_menu_world_time,
                name = getString(R.string.world_time),
            ),
            MainEntity(
                id = 10,
                image = R.drawable.ic_menu_sale_tax,
                name = getString(R.string.sales_tax),
            ),
            MainEntity(
                id = 11,
                image = R.drawable.ic_menu_saving,
                name = getString(R.string.saving),
            ),
            MainEntity(
                id = 12,
                image = R.drawable.ic_menu_water_intake,
                name = getString(R.string.drink_water),
            ),
            MainEntity(
                id = 13,
                image = R.drawable.ic_menu_smart_tip,
                name = getString(R.string.tip),
            ),
            MainEntity(
                id = 14,
                image = R.drawable.ic_menu_gpa,
                name = getString(R.string.medium_score),
            ),
            MainEntity(
                id = 15,
                image = R.drawable.ic_menu_day_planner,
                name = getString(R.string.date),
            ),
        )
        // First split of the catalog into favorites and other tools.
        refreshList()
    }


    private fun setupEvents() {
        with(viewBinding) {
            // Drag handling is attached only to the favorites list.
            val callback = ItemMoveCallback(favoriteAdapter)
            touchHelper = ItemTouchHelper(callback)
            touchHelper?.attachToRecyclerView(recyclerFavorite)

            favoriteAdapter.onFavoriteInteract = object : OnFavoriteInteract {
                override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
                    // Puts the saved animator back so the moves animate while the item is dragged.
                    recyclerFavorite.itemAnimator = itemAnimator
                    touchHelper?.startDrag(viewHolder)
                }

                override fun endDrag() {
                    // Takes the adapter's reordered newOrders as the new order. For example,
                    // dragging currency (id 1) above unit price (id 3) turns favoriteIds [3, 1]
                    // into [1, 3]. The animator is cleared again after the list is resubmitted.
                    favoriteIds = favoriteAdapter.newOrders.map {
                        it.id
                    }.toMutableList()
                    favorites = favoriteAdapter.newOrders
                    favoriteAdapter.submitList(favorites)
                    recyclerFavorite.itemAnimator = null
                }
            }
            // The back action does not call saveFavoriteTools, so picks and reorders made on this
            // screen are not stored when leaving this way.
            header.buttonLeft.setOnClickListener { onBackIfHaveReview { findNavController().popBackStack() } }
            // Tapping another tool appends its id, so a new favorite always shows last.
            // refreshList then drops it from menuList, so it cannot be added twice.
            adapter.itemSelectListener = { entity,iv ->
                favoriteIds.add(entity.id)
                refreshList()
            }
            // Removing an id sends the tool back to its catalog position in the other list, not to
            // where it was before it became a favorite.
            favoriteAdapter.itemSelectListener = { entity,iv ->
                favoriteIds.remove(entity.id)
                refreshList()
            }
            header.buttonOption.setOnClickListener {
                val bundle = Bundle()
                // Only the analytics event depends on the current destination; both branches then
                // save and pop in the same way.
                if (findNavController().currentDestination?.id == R.id.toFavoriteTool) {
                    if(favoriteAdapter.newOrders.isNotEmpty()) {
                        FirebaseAnalytic.getInstance().logEvent("setting_change_favorit_tool",null)
                    }
                } else {
                    if(favoriteAdapter.newOrders.isEmpty()) {
                        bundle.putString("type_language","No")
                    }else{
                        bundle.putString("type_language","Yes")
                    }
                    FirebaseAnalytic.getInstance().logEvent("favorit_save",bundle)
                }
                // Only this button stores favoriteIds, in the current order including any drags.
                SPUtils.saveFavoriteTools(
                    requireContext(),
                    favoriteIds
                )
                findNavController().popBackStack()
            }
        }
    }

    private fun observeData() {
        // Data is loaded in initData
    }
}
