/*
 * Runs a unit converter screen. Keypad taps become calculator entities that go to a UnitViewModel
 * shared across the activity, and this fragment collects that model's input, output, selected
 * from/to units and warning flows to update its views. Each unit selection refilters the opposite
 * unit list, is saved with SPUtils and triggers calculate(). The unit pickers get their list,
 * current selection and submit callback from fields written on the view model just before they
 * open: the from picker opens through navigation and the to picker as a dialog. initData loads the
 * unit list before observeData starts collecting the selection flows that filter it.
 */
package com.ixranix.simplecalculator.calculator.screens.unit

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.ButtonType
import com.ixranix.simplecalculator.calculator.base.CustomButton
import com.ixranix.simplecalculator.calculator.data.models.entity.UnitEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentUnitBinding
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.language.LangData
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.OnEventListener
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.SelectUnitDialogFragment
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.SelectUnitType
import com.ixranix.simplecalculator.calculator.utils.Constant.MAP_STRING_TO_CACULATOR_ENTITY
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.convertNumberSurdByLocale
import com.ixranix.simplecalculator.calculator.utils.convertNumberSurdFMT
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import dagger.hilt.android.AndroidEntryPoint

/**
 * The superclass is the Hilt-generated base for this entry point, parameterised by the view
 * binding type that inflateViewBinding returns.
 */
@AndroidEntryPoint
class UnitFragment : Hilt_UnitFragment<FragmentUnitBinding>() {

    /**
     * Scoped to the host activity, so it outlives this fragment's view. The unit pickers are
     * configured through its fields rather than through arguments.
     */
    private val viewModel: UnitViewModel by activityViewModels()

    companion object {

        fun newInstance() = UnitFragment()
    }

    override fun inflateViewBinding(container: ViewGroup?, savedInstanceState: Bundle?): FragmentUnitBinding {
        // bannerId is assigned during inflation, which runs before onViewCreated, so it is set
        // before any showBanner call in this class.
        bannerId = getString(R.string.banner_new)
        return FragmentUnitBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
        setupEvents()
        observeData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reports the new orientation so the view model tracks landscape versus portrait after a
        // rotation.
        viewModel.setIsHorizontal((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE))
        super.onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        super.onResume()
        // Portrait is forced on every resume, so the landscape checks elsewhere only matter if the
        // view is built while the device is already in landscape.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initView() = viewBinding.run {
            header.textTitle.text = getString(R.string.unit_of_measure)
            header.buttonOption.hide()

            lnKeyboard.apply {
                textTitle.gone()
                editValue.gone()
                bgConvert?.gone()
                bgEqual.gone()
                bgFunc.gone()
                buttonConvert.gone()
                bgDelete.setType(ButtonType.FUNCTION)
                bgAC.setType(ButtonType.FUNCTION)
                bgComma.setType(ButtonType.FUNCTION)
            }
            // The comma key shows the current language's decimal separator. The !! throws if
            // currentLanguage has no value yet.
            lnKeyboard.buttonComma.text = LangData.currentLanguage.value!!.decimalDetermine

            // In portrait only, the digit and comma buttons get a 4:3 aspect ratio through their
            // ConstraintLayout params.
            if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                listOf<CustomButton>(
                    lnKeyboard.bg0,
                    lnKeyboard.bg1,
                    lnKeyboard.bg2,
                    lnKeyboard.bg3,
                    lnKeyboard.bg4,
                    lnKeyboard.bg5,
                    lnKeyboard.bg6,
                    lnKeyboard.bg7,
                    lnKeyboard.bg8,
                    lnKeyboard.bg9,
                    lnKeyboard.bg00,
                    lnKeyboard.bg0,
                    lnKeyboard.bgComma
                ).forEach { button ->
                    (button.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                        "4:3"
                }
            }

        }

    fun initData() {
        // The unit list must be loaded here, because the selectFromUnit and selectToUnit
        // collectors filter listUnit.value.
        viewModel.initListUnit(requireActivity())
        viewModel.setIsHorizontal((resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        )
    }

    private fun setupEvents() = viewBinding.run {
        header.buttonLeft.setOnClickListener {
            // Back pops the navigation stack, passed as a lambda to onBackIfHaveReview.
            onBackIfHaveReview {
                findNavController().popBackStack()
            }
        }
        // The subscribe button is hidden, but its listener is still attached and opens
        // SubscribeActivity if it is shown.
        header.btnSub.gone()
        header.btnSub.setOnClickListener {
            startActivity(Intent(requireActivity(), SubscribeActivity::class.java))
        }
        lnFromUnit.setOnClickListener {
            setupUnitPopup(SelectUnitType.FROM)
        }
        lnToUnit.setOnClickListener {
            setupUnitPopup(SelectUnitType.TO)
        }
        // Digit, 00 and comma keys go through setKeyEvent, which enforces the input length limit.
        // Delete, AC and convert below skip that limit.
        setKeyEvent(
            lnKeyboard.button0,
            lnKeyboard.button1,
            lnKeyboard.button2,
            lnKeyboard.button3,
            lnKeyboard.button4,
            lnKeyboard.button5,
            lnKeyboard.button6,
            lnKeyboard.button7,
            lnKeyboard.button8,
            lnKeyboard.button9,
            lnKeyboard.button00,
            lnKeyboard.button0,
            lnKeyboard.buttonComma
        )
        lnKeyboard.buttonDelete.setOnClickListener {
            // Named keys are looked up by string. A missing map entry makes the tap do nothing.
            val value = MAP_STRING_TO_CACULATOR_ENTITY["backspace"]
            value?.also { viewModel.onChangeKeyboard(it) }
        }
        lnKeyboard.buttonConvert.setOnClickListener {
            // The convert key is hidden in initView, so this handler only runs if that button
            // becomes visible.
            val value = MAP_STRING_TO_CACULATOR_ENTITY["swap"]
            value?.also {
                showBanner()
                viewModel.onChangeKeyboard(it)
            }
        }
        lnKeyboard.buttonAC.setOnClickListener {
            val value = MAP_STRING_TO_CACULATOR_ENTITY["AC"]
            value?.also { viewModel.onChangeKeyboard(it) }
        }

        cardSwap.setOnClickListener {
            showBanner()
            // The swap card calls viewModel.swap() directly instead of sending the keyboard swap
            // entity.
            viewModel.swap()
        }
    }

    /**
     * Each button's label text is the lookup key into MAP_STRING_TO_CACULATOR_ENTITY. Example with
     * "." as separator: "123456789012" has length 12 and no separator, so the limit is 12 and the
     * tap is refused. "1234567890.1" has length 12 and contains the separator, so the limit is 13
     * and the tap is accepted.
     */
    private fun setKeyEvent(vararg key: TextView) = key.forEach {
        it.setOnClickListener { view ->
            val value = MAP_STRING_TO_CACULATOR_ENTITY[it.text]
            value?.also { caculatorEntity ->
                // 12 digits allowed, one more when the value already holds a decimal separator
                if (viewBinding.editValue.text.length < if (viewBinding.editValue.text.indexOf(
                        LangData.currentLanguage.value!!.decimalDetermine
                    ) != -1
                ) 13 else 12
                ) {
                    viewModel.onChangeKeyboard(caculatorEntity)
                } else {
                    // Over the limit, only the warning flag is raised and the key is dropped.
                    viewModel.warningInput12(true)
                }
            }
        }
    }

    /**
     * Each flow is collected in its own coroutine that runs while the view is at least STARTED.
     * repeatOnLifecycle restarts collection after each stop and start.
     */
    fun observeData() = with(viewModel) {
        BillingData.isPremium.observe(viewLifecycleOwner) {
            if (!it) viewBinding.header.btnSub.gone() else viewBinding.header.btnSub.gone()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.warningInput.collect {
                    if (it) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.warningInput12),
                            Toast.LENGTH_SHORT
                        ).show()
                        // The flag is reset after the toast, so the next overflow is again a
                        // change from false to true.
                        viewModel.warningInput12(false)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.unitInput.collect {
                    // The input is shown in locale format, then the output is recalculated from
                    // the view model's current state.
                    viewBinding.editValue.setText(it.convertNumberSurdByLocale().toString())
                    viewModel.calculate()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.unitOutput.collect {
                    viewBinding.editValue2.setText(it.convertNumberSurdFMT())
                    if (it.isNotEmpty()) {
                        // An analytics event is logged for every non-empty output emitted,
                        // including repeats after recalculation.
                        FirebaseAnalytic.getInstance().logEvent(
                            "tool_unit_converter_success", null
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Example: if the from-unit has group g and code c, the to-list becomes every unit
                // in g except c. If the current to-unit shares code c or belongs to another group,
                // it is replaced by the first unit in that list. This relies on g having at least
                // one other unit.
                viewModel.selectFromUnit.collect {
                    // The banner shows only when isChangeValue is set, not on the initial
                    // emission.
                    if (viewModel.isChangeValue) {
                        showBanner()
                    }
                    val binding = viewBinding
                    it?.let { unitEntity ->
                        binding.textUnit.text = unitEntity.code
                        val list = viewModel.listUnit.value.filter { unit ->
                            unit.group == unitEntity.group && unit.code != unitEntity.code
                        }
                        viewModel.onChangeListToUnit(list)
                        // The local toUnit holds the to-unit actually in effect, so the
                        // description uses the replacement when a reset happens.
                        var toUnit = viewModel.selectToUnit.value
                        if (viewModel.selectToUnit.value?.code == viewModel.selectFromUnit.value?.code
                            || viewModel.selectToUnit.value?.group != viewModel.selectFromUnit.value?.group
                        ) {
                            toUnit = list[0]
                            viewModel.onChangeToSelectedUnit(list[0])
                            context?.let { context -> SPUtils.setToUnit(context, list[0]) }
                        }
                        handleDescription(unitEntity, toUnit, binding)
                        viewModel.calculate()
                        // The from-unit is saved only when the fragment is still attached to a
                        // context.
                        context?.let { context -> SPUtils.setFromUnit(context, unitEntity) }
                    }
                    // After the first load, a to-unit from a different group opens the to picker
                    // so the user chooses a compatible unit.
                    if (viewModel.isFirst.not() && it != null && viewModel.selectToUnit.value != null && it.group != viewModel.selectToUnit.value?.group) {
                        setupUnitPopup(SelectUnitType.TO)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectToUnit.collect {
                    if (viewModel.isChangeValue) {
                        showBanner()
                    }
                    // The from-list excludes only the to-unit's code and keeps units of every
                    // group.
                    val list = viewModel.listUnit.value.filter { unit ->
                        unit.code != it?.code
                    }
                    viewModel.onChangeListFromUnit(list)
                    val binding = viewBinding
                    it?.let {
                        binding.textUnit2.text = it.code
                        // The description needs both units, so it is skipped while no from-unit is
                        // set.
                        viewModel.selectFromUnit.value?.let { unitEntity ->
                            handleDescription(unitEntity, it, binding)
                        }
                        viewModel.calculate()
                        context?.let { context -> SPUtils.setToUnit(context, it) }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isShowFromPopup.collect {
                    if (it) {
                        // The flag is cleared before navigating. Otherwise a restarted collector
                        // would see true again and open the picker a second time.
                        viewModel.isShowFromPopup.value = false
                        findNavController().navigate(R.id.toFromDialog)
                    }
                }
            }
        }

    }

    /**
     * Builds "1 name (code) ≈ value name (code)", where value is standardized() as a BigDecimal
     * with trailing zeros removed. Example: 1000.0 strips to 1E+3, and toPlainString turns that
     * into "1000" before locale formatting.
     */
    fun handleDescription(from: UnitEntity?, to: UnitEntity?, view: FragmentUnitBinding) {
        if (from != null && to != null) {
            view.tvHorizonDescription.text =
                "1 " + from.name + " (" + from.code + ") ≈ " + viewModel.standardized()
                    .toBigDecimal().stripTrailingZeros().toPlainString().convertNumberSurdFMT() + " " + to.name + " (" + to.code + ")"
        }
    }


    /**
     * Both branches write type, list, selected and onEventListener on the view model, which the
     * picker reads. Only the from branch resets filterList and reloads groups.
     */
    fun setupUnitPopup(type: SelectUnitType) {
        // FROM
        if (type == SelectUnitType.FROM) {
            viewModel.type = type
            viewModel.list = viewModel.listFromUnit.value
            viewModel.filterList = listOf()
            // Without an attached activity, the group list is left empty.
            viewModel.groups = activity?.let { UnitHelper.getGroupUnitList(it) } ?: listOf()
            viewModel.selected = viewModel.selectFromUnit.value
            viewModel.onEventListener = object : OnEventListener {
                override fun onSubmit(entity: UnitEntity, type: SelectUnitType) {
                    viewModel.onChangeFromSelectedUnit(entity)
                    // After storing the choice, the pop removes the picker destination opened
                    // through toFromDialog.
                    findNavController().popBackStack()
                }

                override fun onCancel() {
                }
            }
            // Navigation happens in the isShowFromPopup collector, not here.
            viewModel.isShowFromPopup.value = true
        }
        // TO
        if (type == SelectUnitType.TO) {
            // A new dialog is created for each call, and the submit listener captures this
            // instance so dismiss closes the right one.
            val dialog = SelectUnitDialogFragment()
            viewModel.type = type
            viewModel.list = viewModel.listToUnit.value
            viewModel.selected = viewModel.selectToUnit.value
            viewModel.onEventListener = object : OnEventListener {
                override fun onSubmit(entity: UnitEntity, type: SelectUnitType) {
                    dialog.dismiss()
                    viewModel.onChangeToSelectedUnit(entity)
                }

                override fun onCancel() {
                }
            }
            // The dialog goes on the activity's fragment manager, not this fragment's child
            // manager.
            dialog.show(requireActivity().supportFragmentManager, dialog.tag)
        }
    }
}
