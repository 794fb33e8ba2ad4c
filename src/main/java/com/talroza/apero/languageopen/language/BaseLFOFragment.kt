/*
 * Shared frame of the language screens. onCreateView inflates the layout binding. onViewCreated
 * adds the toolbar, wires its done button, then runs the subclass hooks handleBack and initView
 * before setupToolBar. Subclasses supply the adapter and the navigation and choice steps, and
 * onDone picks which of them runs from the current navigation destination.
 */
package com.talroza.apero.languageopen.language

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.talroza.apero.languageopen.R
import com.talroza.apero.languageopen.databinding.FragmentLfoLanguageBinding
import com.talroza.apero.languageopen.language.adapter.LFOAdapter
import com.talroza.apero.languageopen.language.model.LanguageComponent

/**
 * One language screen: a toolbar with a done button, the list of languages and a native ad frame.
 * Done on the list screens opens the access screen; done on an access screen applies the chosen
 * language (chooseLanguage).
 */
abstract class BaseLFOFragment : Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLfoLanguageBinding

    /**
     * myContext and myActivity are set in onAttach, so they can be used from then on.
     */
    lateinit var myContext: Context

    lateinit var myActivity: FragmentActivity

    private var toolbar: View? = null

    abstract fun getLfoAdapter(): LFOAdapter

    /**
     * The JvmName keeps this getter's Java name from clashing with the abstract getLfoAdapter().
     * Each read calls getLfoAdapter, so it returns whatever adapter the subclass holds at that
     * moment.
     */
    @get:JvmName("lfoAdapter")
    val lfoAdapter: LFOAdapter
        get() = getLfoAdapter()

    abstract fun initView()

    abstract fun navigateToSelect(language: LanguageComponent, languagePosition: Int, scrollY: Int)

    abstract fun navigateToAccess()

    abstract fun chooseLanguage(language: LanguageComponent)

    abstract fun handleBack()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        myContext = context
        myActivity = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLfoLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // toolbar must be set before setupToolBar, which reads it to set the done button's
        // visibility.
        toolbar = inflateToolbar()
        // An overriding inflateToolbar may return a view without btnLfoDone; then findViewById
        // gives null and no click is wired.
        toolbar?.findViewById<View>(R.id.btnLfoDone)?.setOnClickListener { onDone() }
        handleBack()
        initView()
        setupToolBar()
    }

    /** Adds the toolbar to binding.flToolbar and returns it. */
    open fun inflateToolbar(): View {
        val viewToolbar = LayoutInflater.from(myContext)
            .inflate(R.layout.layout_toolbar_lfo, binding.flToolbar, false)
        binding.flToolbar.addView(viewToolbar)
        return viewToolbar
    }

    /** The done button shows once a language is chosen. */
    fun setupToolBar() {
        // INVISIBLE rather than GONE keeps the button's space, so the toolbar does not shift when
        // the button appears.
        toolbar?.findViewById<View>(R.id.btnLfoDone)?.visibility =
            if (lfoAdapter.listData.any { it.isChoose }) View.VISIBLE else View.INVISIBLE
    }

    private fun onDone() {
        // With no row chosen, done does nothing; with several chosen, the first in list order is
        // used.
        val language = lfoAdapter.listData.firstOrNull { it.isChoose } ?: return
        val destination = findNavController().currentDestination?.id
        // The two access destinations apply the pick. Any other destination, or none at all, moves
        // on to the access screen.
        if (destination == R.id.LFOAccessFragment || destination == R.id.LFOAccessLocalizationFragment) {
            chooseLanguage(language)
        } else {
            navigateToAccess()
        }
    }

    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as offline. Otherwise only the
        // INTERNET capability is checked, not whether the network was validated.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
