/*
 * Shows a compact calculator keypad inside a FrameLayout, sends each key press to a
 * GeneralViewModel and redraws the expression and result afterwards. Every constructor calls
 * initView, which inflates the layout, connects the close, expand and customize buttons and the
 * opacity seek bar, and then builds the keypad adapter. A press goes from the adapter callback
 * through onPressKey into the view model, then back out as the result text, the colored expression
 * from showExpression, and text sizes chosen by length. A main-thread handler repeats blink every
 * 1200 ms while the expression cursor is visible, and detaching from the window cancels it.
 */
package com.ixranix.simplecalculator.calculator.floating

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.LayoutCalculatorFloatingBinding
import com.ixranix.simplecalculator.calculator.screens.general.GeneralViewModel
import com.ixranix.simplecalculator.calculator.screens.general.adapter.CaculatorAdapter
import com.ixranix.simplecalculator.calculator.utils.Constant
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.formatArrTex
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import kotlin.math.min

class FloatingCalculatorView : FrameLayout {
    private lateinit var viewBinding: LayoutCalculatorFloatingBinding
    lateinit var adapter: CaculatorAdapter
    private var showCustomize = false
    var listener: OnFloatingViewEvent? = null
    private var opacity: Float = 1f
    /**
     * Runs on the main looper so the posted runnable can touch views, and reusing one runnable
     * instance lets removeCallbacks cancel any pending repeat.
     */
    private val blinkHandler = Handler(Looper.getMainLooper())
    /**
     * Checks shouldBlink again when it fires, so hiding the cursor ends the loop.
     */
    private val blinkRunnable = Runnable {
        if (shouldBlink()) blink()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    /**
     * Stays null until setViewModel is called, and key presses are ignored until then because the
     * adapter callback runs through viewModel?.apply.
     */
    private var viewModel: GeneralViewModel? = null

    fun setViewModel(viewModel: GeneralViewModel) {
        this.viewModel = viewModel
        // The same call in setupData ran while viewModel was still null, so it is repeated here to
        // load the floating keys into listKb, which the press handler indexes.
        viewModel?.setSelectListKb(Constant.CALCULATOR_FLOATING)
    }

    private fun initView() {
        viewBinding = LayoutCalculatorFloatingBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(viewBinding.root)

        viewBinding.tvExpression.isEnabled = true
        viewBinding.tvExpression.isCursorVisible = true
        // Starts the cursor loop at once, before any view model exists.
        blink()

        viewBinding.layoutRoot.alpha = opacity
        viewBinding.buttonClose.setOnClickListener {
            listener?.onClose()
        }
        viewBinding.buttonExpand.setOnClickListener {
            listener?.onExpand()
        }
        viewBinding.buttonCustomize.setOnClickListener {
            showCustomize = true
            viewBinding.layoutCustomize.show()
            FirebaseAnalytic.getInstance().logEvent("floating_view_opacity_click", null)
        }
        viewBinding.buttonCloseCustomize.setOnClickListener {
            showCustomize = false
            viewBinding.layoutCustomize.gone()
        }
        viewBinding.seekBarTop.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Adds a floor of 0.2 so the panel never becomes invisible. For example, progress
                // 50 gives alpha 0.7, and progress 90 gives 1.1, which is capped to 1.0.
                opacity = min(progress / 100f + 0.2f, 1.0f)
                viewBinding.layoutRoot.alpha = opacity
                // Keeps seekBarBottom at the same position as the top bar.
                viewBinding.seekBarBottom.progress = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        setupData()
    }

    private fun setupData() {
        adapter = CaculatorAdapter(context)
        adapter.isSmallText = true
        viewBinding.calGridview.adapter = adapter
        adapter.list = Constant.CALCULATOR_FLOATING
        adapter.notifyDataSetChanged()
        // Does nothing during construction, since viewModel is still null here; setViewModel
        // repeats it.
        viewModel?.setSelectListKb(Constant.CALCULATOR_FLOATING)
        adapter.itemSelectPositionListener = { position ->
            viewModel?.apply {
                // Ignores positions outside listKb, for example a press that arrives before the
                // key list is loaded.
                if (position > -1 && position < listKb.value.size) {
                    if (listKb.value[position].code == "backspace") {
                        // The backspace key is replaced by the entity from
                        // MAP_STRING_TO_CACULATOR_ENTITY, and if the map has no entry the press
                        // does nothing.
                        Constant.MAP_STRING_TO_CACULATOR_ENTITY["backspace"]?.let {
                            onPressKey(
                                it,
                                context
                            )
                        }
                    } else
                        onPressKey(listKb.value[position], context)
                    // Typing after a result starts a new expression: the full screen does this in
                    // its arrTxt collector (ArrTxtCollector), which this view model does not have.
                    if (refArrTxt.isNotEmpty() && !isAllowCalculator) setEndEqual()
                }
                val warningInput: String? = warningInput.value
                // Null or empty warnings are skipped, while a non-empty one calls
                // onChangeWarningInput and shows a long toast.
                warningInput?.let {
                    if (it.isNotEmpty()) {
                        onChangeWarningInput()
                        Toast.makeText(context.applicationContext, it, Toast.LENGTH_LONG)
                            .show()
                    }
                }

                val endEqual: String? = endEqual.value
                // The result row is shown only when endEqual is non-empty and equal is a number,
                // so a NaN result hides it.
                viewBinding.scrollView.visibility =
                    if (!endEqual.isNullOrEmpty() && !this.equal.isNaN()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }


                viewBinding.tvResult.text = endEqual.toString()
                viewBinding.tvResult?.let {
                    val arrTxt = lastArrTxt?.arrTxt
                    // When there is a result, the expression that produced it (lastArrTxt) is
                    // shown if it has tokens; otherwise the live arrTxt is shown.
                    if (!(endEqual.isNullOrEmpty() || arrTxt.isNullOrEmpty())) {
                        showExpression(arrTxt.toList())
                    } else {
                        showExpression(this.arrTxt.value.toList())
                    }
                }

                blink()
                // The size steps down with length: 10 characters gives 40sp, 15 gives 36sp, and 19
                // or more gives 32sp.
                val resultTextSize: Float = when (viewBinding.tvResult?.text?.length ?: 0) {
                    in 0..12 -> {
                        40f
                    }

                    in 13..18 -> {
                        36f
                    }

                    else -> {
                        32f
                    }
                }

                // An expression of up to 12 characters gets 24sp, and a longer one gets 20sp.
                val textSize = when (viewBinding.tvExpression.text.length) {
                    in 0..12 -> {
                        24f
                    }

                    else -> {
                        20f
                    }
                }
                viewBinding.tvResult?.run {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, resultTextSize)
                }
                viewBinding.tvExpression.run {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                }
            }
        }
    }

    private fun showExpression(list: List<String>) {
        val tempList = list.map { item -> formatArrTex(item) }
        val exp = if (tempList.isNotEmpty()) tempList.joinToString("") else ""

        val pattern = Regex("""\u0278|\||π|e|\^|÷|x|×|\+|-|\*|\/|=|>|<|>=|<=|&|\||%|!|\^|\(|\)""")
        // Each match is wrapped in a font tag using the theme's main_color, with a space added on
        // each side.
        val matches = pattern.findAll(exp).map {
            "<font color='${
                context.getColorFromAttr(R.attr.main_color)
            }'> ${it.value} </font>"
        }.toList()
        val splits = exp.split(pattern)
        // Splitting gives one more piece than there are matches, so adding match i after piece i
        // puts every operator back in its place. For example, "2+3" splits into ["2","3"] with
        // match ["+"], which rebuilds as "2<font…> + </font>3".
        val result = splits.mapIndexed { index, item ->
            if (index < matches.size) {
                item + matches[index]
            } else {
                item
            }
        }.joinToString("")
        viewModel?.apply {
            // Stored on the view model so that blink can set the same styled text again on each
            // tick.
            expression = Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY)
        }

        viewBinding.tvExpression.setText(viewModel?.expression)

        // Scroll to the end of the scroll view
        viewBinding.expressionScrollView.postDelayed({
            // Posted 100 ms later so the scroll runs after the new text has been laid out.
            viewBinding.expressionScrollView.fullScroll(View.FOCUS_RIGHT)
        }, 100) // Delay scrolling to ensure layout adjustments are completed

    }

    /**
     * Sets the expression text again, moves the cursor to the end, and schedules itself again.
     * Removing pending callbacks first means repeated calls from key presses and from attaching
     * keep only one runnable queued.
     */
    fun blink() {
        if (shouldBlink()) {
            viewBinding.tvExpression.setText(viewModel?.expression)
            viewBinding.tvExpression.isPressed = true
            viewBinding.tvExpression.setSelection(viewBinding.tvExpression.text.length)
            blinkHandler.removeCallbacks(blinkRunnable)
            blinkHandler.postDelayed(blinkRunnable, 1200)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the loop, because onDetachedFromWindow cancelled it.
        blink()
    }

    override fun onDetachedFromWindow() {
        blinkHandler.removeCallbacks(blinkRunnable)
        super.onDetachedFromWindow()
    }

    fun shouldBlink(): Boolean {
        // Cursor visibility acts as the on/off switch; initView turns it on, and nothing in this
        // class turns it off.
        return viewBinding.tvExpression.isCursorVisible
    }
}
