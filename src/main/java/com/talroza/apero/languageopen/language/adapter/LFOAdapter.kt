/*
 * Shows a fixed list of language rows and passes taps up. listData is cut to adapterThreshold
 * once, at construction. onBindViewHolder fills each row from its item and sets a click that calls
 * the listener the screen registered.
 */
package com.talroza.apero.languageopen.language.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talroza.apero.languageopen.databinding.ItemLfoLanguageBinding
import com.talroza.apero.languageopen.language.listener.LFOSelectLanguage
import com.talroza.apero.languageopen.language.model.LanguageComponent

/**
 * The rows of a language screen: at most adapterThreshold of the valid languages, the chosen one
 * checked. A tap goes to the registered listener; the screen updates isChoose and the rows.
 */
class LFOAdapter(
    private val context: Context,
    adapterThreshold: Int,
    listValidLanguage: List<LanguageComponent>
) : RecyclerView.Adapter<LFOAdapter.LanguageViewHolder>() {

    /**
     * take copies at most adapterThreshold items into a new list (all of them if there are fewer),
     * and a negative threshold throws. The items themselves are shared, so isChoose changes made
     * on them show here after a rebind.
     */
    val listData: List<LanguageComponent> = listValidLanguage.take(adapterThreshold)

    /**
     * Null until registerListener is called; taps before that are ignored.
     */
    private var listener: LFOSelectLanguage? = null

    fun registerListener(listener: LFOSelectLanguage) {
        this.listener = listener
    }

    class LanguageViewHolder(val binding: ItemLfoLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(
            ItemLfoLanguageBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = listData[position]
        val idIcon = language.idIcon
        // A row without an icon hides the flag with GONE, so the name takes its space. VISIBLE is
        // set again because recycled rows may come in hidden.
        if (idIcon != null) {
            holder.binding.imgFlag.setImageResource(idIcon)
            holder.binding.imgFlag.visibility = View.VISIBLE
        } else {
            holder.binding.imgFlag.visibility = View.GONE
        }
        holder.binding.tvName.text = language.nationalName
        holder.binding.rbChoose.isChecked = language.isChoose
        // listener is read when the tap happens, not at bind time, so a listener registered after
        // binding still gets taps.
        holder.binding.root.setOnClickListener { listener?.onSelectLanguage(language) }
    }
}
