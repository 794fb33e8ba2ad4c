/*
 * Shows a calculator as a dialog and hands the displayed result to onValueListener when the user
 * presses "=". onViewCreated runs setup in a fixed order: the adapter must exist before the event
 * wiring and the collectors touch it. GeneralViewModel holds all the state, including the
 * orientation flags, the keyboard mode flags, the expression tokens (arrTxt), the result
 * (endEqual) and the key list (listKb). The collectors in observeData redraw the grid, the font
 * sizes, the expression and the keys as those flows emit. Grid taps, undo and the keyboard toggle
 * all go through the view model, and isPressEqual carries an "=" press from the tap handler to the
 * result collector.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.entity.CaculatorEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentGeneralDialogBinding
import com.ixranix.simplecalculator.calculator.screens.general.adapter.CaculatorAdapter
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.utils.Constant
import com.ixranix.simplecalculator.calculator.utils.formatArrTex
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine

/**
 * Hilt entry point; the generated Hilt_ base is parameterized with the binding type, and
 * viewBinding below comes from it.
 */
@AndroidEntryPoint
class CalculatorDialogFragment :
    Hilt_CalculatorDialogFragment<FragmentGeneralDialogBinding>() {

    /**
     * Scoped to this fragment, so the calculator state survives configuration changes while the
     * dialog lives.
     */
    private val viewModel: GeneralViewModel by viewModels()

    /**
     * Last rendered colored expression; it starts empty and is replaced on every showExpression
     * call.
     */
    private var expression: Spanned = Html.fromHtml("", Html.FROM_HTML_MODE_LEGACY)

    /**
     * Assigned in initViews; setupEvents and every collector dereference it, so initViews must run
     * first or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var adapter: CaculatorAdapter

    /**
     * Set by the caller before the dialog is shown; receives the result text after "=". If it is
     * null, the result is simply not delivered.
     */
    var onValueListener: FuelKeyboardDialogFragment.OnValueListener? = null

    /**
     * Must be set before onViewCreated to have an effect; left empty, the layout's own title text
     * stays.
     */
    var title = ""

    /**
     * Resizes the dialog each time it resumes. On API 30+ the usable size is the window bounds
     * minus the system bar insets; older versions use the full display metrics. A wider-than-tall
     * area gets 90% of both sides, e.g. 2200x1000 gives 1980x900. Otherwise the dialog takes 90%
     * of the width and wraps its height, e.g. 1080 wide gives 972.
     */
    override fun onResume() {
        super.onResume()

        val deviceWidth: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsets(WindowInsets.Type.systemBars())
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            Resources.getSystem().displayMetrics.widthPixels
        }
        val deviceHeight: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsets(WindowInsets.Type.systemBars())
            windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            Resources.getSystem().displayMetrics.heightPixels
        }

        if (deviceWidth > deviceHeight) {
            dialog?.window?.setLayout(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = requireActivity().windowManager.currentWindowMetrics
                    val insets = windowMetrics.windowInsets
                        .getInsets(WindowInsets.Type.systemBars())
                    (windowMetrics.bounds.width() - insets.left - insets.right) * 0.9
                } else {
                    Resources.getSystem().displayMetrics.widthPixels * 0.9
                }.toInt(),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = requireActivity().windowManager.currentWindowMetrics
                    val insets = windowMetrics.windowInsets
                        .getInsets(WindowInsets.Type.systemBars())
                    (windowMetrics.bounds.height() - insets.top - insets.bottom) * 0.9
                } else {
                    Resources.getSystem().displayMetrics.heightPixels * 0.9
                }.toInt()
            )
        } else {
            dialog?.window?.setLayout(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = requireActivity().windowManager.currentWindowMetrics
                    val insets = windowMetrics.windowInsets
                        .getInsets(WindowInsets.Type.systemBars())
                    (windowMetrics.bounds.width() - insets.left - insets.right) * 0.9
                } else {
                    Resources.getSystem().displayMetrics.widthPixels * 0.9
                }.toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // The orientation request is set on the hosting activity, not only on the dialog, and is
        // reapplied on every resume.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Pushes the landscape flag before calling super, so the combined layout collector re-lays out
     * the keyboard for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val isHorizon = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        viewModel.setIsHorizontal(isHorizon)
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Inflates with attachToParent false; the dialog window adds the root view itself.
     */
    override fun inflateViewBinding(
        container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentGeneralDialogBinding {
        return FragmentGeneralDialogBinding.inflate(
            layoutInflater, container, false
        )
    }

    /**
     * Order matters: views and adapter, then view model flags, then listeners that use the
     * adapter, then collectors that write into the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
        observeData()
    }

    /**
     * Creates the adapter before anything observes listKb, so the first key list emission has a
     * target.
     */
    private fun initViews() {
        adapter = CaculatorAdapter(requireContext())
        viewBinding.keyboard.calGridview.adapter = adapter

        if (title.isNotEmpty()) {
            viewBinding.textTitle.text = title
        }
    }

    /**
     * Seeds the orientation from the current configuration because onConfigurationChanged reports
     * only later changes. It also switches off the view model's isSaveHistory for this dialog.
     */
    private fun initData() {
        viewModel.isSaveHistory = false
        viewModel.setIsHorizontal(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /**
     * Starts four collectors in lifecycleScope. Only the Job of the last one, the key list
     * collector, is returned, and onViewCreated ignores it.
     */
    private fun observeData(): Job {
        // Shows each non-empty warning as a short toast, then calls onChangeWarningInput. Empty
        // strings are skipped, so an empty value means there is nothing to show.
        lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.warningInput.collect {
                    if (it.isNotEmpty()){
                        Toast.makeText(requireContext(), it,
                            Toast.LENGTH_SHORT).show()
                        viewModel.onChangeWarningInput()
                    }
                }
            }
        }


        // combine re-emits whenever any of the three flags changes, packing them into a list that
        // is read back by index. This collector runs while the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            combine(
                viewModel.isHorizontal,
                viewModel.isExtend,
                viewModel.isMoreChangeInExtendKeyboard
            ) { isHorizontal, isExtend, isExtendMore ->
                listOf(isHorizontal, isExtend, isExtendMore)
            }.collect {
                val isHorizontal = it[0]
                val isExtend = it[1]
                val isMoreChange = it[2]
                adapter.isHorizon = isHorizontal
                // Extended mode uses 5 columns and basic mode uses 4. Spacing is in pixels:
                // horizontal spacing is 8 in landscape and 12 in portrait, and vertical spacing is
                // always 12.
                viewBinding.keyboard.calGridview.numColumns =
                    if (isExtend) 5 else 4
                // Xác định số cột của grid

                viewBinding.keyboard.calGridview.horizontalSpacing = if (isHorizontal) 8 else 12
                viewBinding.keyboard.calGridview.verticalSpacing = 12

                // The result size steps down with the current text length: up to 12 characters, 13
                // to 18, then 19 or more. Landscape uses 32/28/24 sp and portrait 40/36/32 sp. For
                // example, a 15-character result in portrait is drawn at 36 sp.
                var fontResultSize = if (isHorizontal) {
                    if(viewBinding.result.tvResult.text.length<=12){
                        32f
                    } else if (13 <= viewBinding.result.tvResult.text.length &&
                      viewBinding.result.tvResult.text.length < 19){
                        28f
                    } else{
                        24f
                    }
                } else {
                    if(viewBinding.result.tvResult.text.length<=12){
                        40f
                    } else if (13 <= viewBinding.result.tvResult.text.length &&
                        viewBinding.result.tvResult.text.length < 19){
                        36f
                    } else{
                        32f
                    }
                }

                // The expression uses the same thresholds in landscape (24/20/18 sp). Portrait has
                // only two tiers: 24 sp up to 12 characters and 20 sp above.
                var fontExpressionSize = if (isHorizontal) {
                    if(viewBinding.result.tvExpression.text.length<=12){
                        24f
                    } else if (13 <= viewBinding.result.tvExpression.text.length &&
                        viewBinding.result.tvExpression.text.length < 19){
                        20f
                    } else{
                        18f
                    }
                } else {
                    if(viewBinding.result.tvExpression.text.length<=12){
                        24f
                    } else{
                        20f
                    }
                }

                if (viewBinding.result.tvResult.text.length > 12) {
                    viewBinding.result.tvResult.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, fontResultSize
                    )
                } else {
                    viewBinding.result.tvResult.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, fontResultSize
                    )
                }
                viewBinding.result.tvExpression.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, fontExpressionSize
                )

                // Landscape hides the lnFunction row. Both orientations pick the key list the same
                // way: extended with isMoreChange gives MORE_EXT, extended alone gives EXT, and
                // anything else gives the basic list.
                if (isHorizontal) {
                    viewBinding.keyboard.lnFunction.gone()
                    viewModel.setSelectListKb(
                        if (isExtend){
                            if (isMoreChange) Constant.CALCULATOR_VERTICAL_MORE_EXT
                            else Constant.CALCULATOR_VERTICAL_EXT
                        }
                        else Constant.CALCULATOR_VERTICAL
                    )
                } else {
                    // In portrait the row is visible, and its imgLuonggiac icon switches with
                    // isExtend.
                    viewBinding.keyboard.lnFunction.show()
                    viewBinding.keyboard.imgLuonggiac.setImageResource(
                        if (isExtend) R.drawable.ic_convert2 else R.drawable.ic_luonggia
                    )

                    viewModel.setSelectListKb(
                        if (isExtend){
                            if (isMoreChange) Constant.CALCULATOR_VERTICAL_MORE_EXT
                            else Constant.CALCULATOR_VERTICAL_EXT
                        }
                        else Constant.CALCULATOR_VERTICAL
                    )


                }
            }
        }

        // Runs on every result emission. The three flags are read through .value instead of being
        // combined, so this block lays out with whatever is current when the result arrives.
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.endEqual.collect {
                    val isHorizontal =
                        viewModel.isHorizontal.value
                    val isExtend = viewModel.isExtend.value
                    val isMoreChange =
                        viewModel.isMoreChangeInExtendKeyboard
                            .value
                    adapter.isHorizon = isHorizontal

                    // INVISIBLE rather than GONE keeps the result area's space. The result is
                    // shown only when the text is non-empty and viewModel.equal is not NaN.
                    viewBinding.result.scrollView.visibility =
                        if (it.isNotEmpty() && !viewModel.equal.isNaN()) View.VISIBLE else View.INVISIBLE
                    viewBinding.result.tvResult.text = it.toString()
                    // With a result present and a non-empty lastArrTxt, the expression shown is
                    // the one that produced the result. Otherwise the live token list is shown.
                    if (it.isNotEmpty() && viewModel.lastArrTxt?.arrTxt?.isNotEmpty() == true) {
                        showExpression(viewModel.lastArrTxt?.arrTxt!!.toList())
                    } else {
                        showExpression(viewModel.arrTxt.value.toList())
                    }
                    viewBinding.keyboard.calGridview.numColumns =
                        if (isExtend) 5 else 4
                    // Xác định số cột của grid
                    viewBinding.keyboard.calGridview.horizontalSpacing =
                        if (isHorizontal) 8 else 12
                    viewBinding.keyboard.calGridview.verticalSpacing = 12

                    // Same size tiers as the combined collector, recomputed here because the
                    // result and expression text have just changed length.
                    var fontResultSize = if (isHorizontal) {
                        if(viewBinding.result.tvResult.text.length<=12){
                            32f
                        } else if (13 <= viewBinding.result.tvResult.text.length &&
                            viewBinding.result.tvResult.text.length < 19){
                            28f
                        } else{
                            24f
                        }
                    } else {
                        if(viewBinding.result.tvResult.text.length<=12){
                            40f
                        } else if (13 <= viewBinding.result.tvResult.text.length &&
                            viewBinding.result.tvResult.text.length < 19){
                            36f
                        } else{
                            32f
                        }
                    }

                    var fontExpressionSize = if (isHorizontal) {
                        if(viewBinding.result.tvExpression.text.length<=12){
                            24f
                        } else if (13 <= viewBinding.result.tvExpression.text.length &&
                            viewBinding.result.tvExpression.text.length < 19){
                            20f
                        } else{
                            18f
                        }
                    } else {
                        if(viewBinding.result.tvExpression.text.length<=12){
                            24f
                        } else{
                            20f
                        }
                    }

                    if (viewBinding.result.tvResult.text.length > 12) {
                        viewBinding.result.tvResult.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP, fontResultSize
                        )
                    } else {
                        viewBinding.result.tvResult.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP, fontResultSize
                        )
                    }
                    viewBinding.result.tvExpression.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,fontExpressionSize
                    )

                    if (isHorizontal) {
                        viewBinding.keyboard.lnFunction.gone()
                        viewModel.setSelectListKb(
                            if (isExtend){
                                if (isMoreChange) Constant.CALCULATOR_VERTICAL_MORE_EXT
                                else Constant.CALCULATOR_VERTICAL_EXT
                            }
                            else Constant.CALCULATOR_VERTICAL
                        )
                    } else {
                        viewBinding.keyboard.lnFunction.show()
                        viewBinding.keyboard.imgLuonggiac.setImageResource(
                            if (isExtend) R.drawable.ic_convert2 else R.drawable.ic_luonggia
                        )

                        viewModel.setSelectListKb(
                            if (isExtend){
                                if (isMoreChange) Constant.CALCULATOR_VERTICAL_MORE_EXT
                                else Constant.CALCULATOR_VERTICAL_EXT
                            }
                            else Constant.CALCULATOR_VERTICAL
                        )


                    }
                    // The flag is cleared before the callback, so later result emissions, such as
                    // those from typing, do not deliver the value again. The value passed is the
                    // displayed text, not the number.
                    if (viewModel.isPressEqual){
                        viewModel.isPressEqual = false
                        onValueListener?.onValue(viewBinding.result.tvResult.text.toString())
                    }
                }
            }
        }

        // Re-renders and resizes the expression on each token list change. The expression follows
        // the same size tiers as above.
        lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.arrTxt.collect {
                    showExpression(it)
                    var fontExpressionSize =
                        if (viewModel.isHorizontal.value) {
                            if(viewBinding.result.tvExpression.text.length<=12){
                                24f
                            } else if (13 <= viewBinding.result.tvExpression.text.length &&
                                viewBinding.result.tvExpression.text.length < 19){
                                20f
                            } else{
                                18f
                            }
                        } else {
                            if(viewBinding.result.tvExpression.text.length<=12){
                                24f
                            } else{
                                20f
                            }
                        }

                    viewBinding.result.tvExpression.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,fontExpressionSize
                    )
                    // Only when refArrTxt holds entries does an expression change trigger
                    // setEndEqual; otherwise this collector leaves the result alone.
                    if (viewModel.refArrTxt.isNotEmpty()) {
                        viewModel.setEndEqual()
                    }
                }
            }
        }

        // stateShowRD only serves as a trigger here: its value is never read, but a change makes
        // the key list rebuild.
        return lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                combine(
                    viewModel.listKb,
                    viewModel.degRad,
                    viewModel.stateShowRD
                ) { listKb, degRad, state ->
                    listOf(listKb, degRad, state)
                }.collect {
                    // Unchecked cast back from the List<Any> built by combine; index 0 is listKb
                    // and index 1 is degRad.
                    var listRes: List<CaculatorEntity> = it[0] as List<CaculatorEntity>

                    // The DEG_RAD key's name is overwritten in place with the lowercased degRad,
                    // e.g. "DEG" becomes "deg". Because the entity is mutated, the instance held
                    // in listKb changes too. An empty degRad leaves the names as they are.
                    if ((it[1] as String).isNotEmpty()) {
                        // Show the current angle unit on the DEG/RAD key
                        listRes = listRes.map { item ->
                            if (item.code == "DEG_RAD") {
                                item.name = (it[1] as String).lowercase()
                                item
                            } else {
                                item
                            }
                        }.toList()
                    }
                    // notifyDataSetChanged redraws the whole grid, since the list is replaced
                    // wholesale.
                    adapter.list = listRes
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Joins the formatted tokens and colors every character the regex matches with the theme's
     * main_color. findAll returns n matches in order and split returns n+1 pieces, so piece i is
     * followed by colored match i and the last piece is appended alone. For example, "12+3"
     * becomes "12" + "<font color='C'> + </font>" + "3". Each matched symbol is padded with a
     * space on both sides.
     */
    private fun showExpression(list: List<String>) {
        val text = StringBuilder()
        list.map {
            text.append(formatArrTex(it))
        }

        val regex = Regex("\\u0278|\\||\u03C0|e|\\^|÷|x|×|\\+|-|\\*|\\/|=|>|<|>=|<=|&|\\||%|!|\\^|\\(|\\)")
        // Wrap each operator in a colored font tag
        var formateColor = regex.findAll(text).map {
            "<font color='${
                requireContext().getColorFromAttr(R.attr.main_color)
            }'> ${it.value} </font>"
        }.toList()

        var string =
            regex.split(text).mapIndexed { index, s ->
                if (index < formateColor.size) {
                    s + formateColor[index]
                } else s
            }.joinToString("")

        // Legacy HTML mode parses the font tags into color spans; the resulting Spanned is kept in
        // expression and set on the view.
        expression = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)

        viewBinding.result.tvExpression.setText(expression)
    }

    /**
     * Every action first decides isPressEqual, so a stale "=" from an earlier tap is never
     * forwarded.
     */
    private fun setupEvents() {
        // Clearing the flag before dismiss stops a pending result emission from calling
        // onValueListener.
        viewBinding.imageClose.setOnClickListener {
            viewModel.isPressEqual = false
            dismiss()
        }
        // The position is bounds-checked against listKb, which the adapter's list is built from.
        // Only a key whose code is "=" arms the result forward; any other key disarms it.
        adapter.itemSelectPositionListener = {
            if (it > -1 && it < viewModel.listKb.value.size) {
                viewModel.isPressEqual = viewModel.listKb.value[it].code == "="
                viewModel.onPressKey(viewModel.listKb.value[it], requireContext())
            }
        }

        // Flips isExtend in the view model; the combined collector then rebuilds the columns, icon
        // and key list.
        viewBinding.keyboard.btnChangeKeyboard.setOnClickListener {
            viewModel.isPressEqual = false
            viewModel.onChangeIsExtend()
        }

        // Undo is sent through the same onPressKey path as the grid keys, as a CaculatorEntity
        // built here rather than taken from listKb.
        viewBinding.keyboard.btnUndo.setOnClickListener {
            viewModel.isPressEqual = false
            viewModel.onPressKey(
                CaculatorEntity(
                    99,
                    "icon",
                    "undo",
                    1,
                    null,
                    "undo"
                ), requireContext()
            )
        }
    }


}
