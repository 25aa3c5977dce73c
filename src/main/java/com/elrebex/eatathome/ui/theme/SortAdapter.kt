/*
 * Adapts a fixed list of sort labels to a spinner. The closed spinner and its drop-down rows use
 * different layouts and binding classes, and each row is filled with the label at the same index.
 * The position also serves as the item id.
 */
package com.elrebex.eatathome.ui.theme

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.BaseSpinnerItemBinding
import com.elrebex.eatathome.databinding.BaseTextItemBinding

class SortAdapter(private val sorts: List<String>) : BaseAdapter() {
    override fun getCount() =
            sorts.size

    fun getSort(i: Int) =
            sorts[i]

    override fun getItem(i: Int) =
            getSort(i)

    override fun getItemId(i: Int) =
            i.toLong()

    /**
     * A recycled convertView is assumed to carry a BaseSpinnerItemBinding from an earlier inflate
     * here. A view without a binding would make the !! throw.
     */
    override fun getView(i: Int, convertView: View?, parent: ViewGroup): View {
        val binding =
                if (convertView != null) DataBindingUtil.getBinding<BaseSpinnerItemBinding>(convertView)!!
                else DataBindingUtil.inflate<BaseSpinnerItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_sort_spinner,
                        parent, false
                )

        binding.setText(sorts[i])

        return binding.root
    }

    /**
     * Uses its own layout and binding class, so only views made by this method may come back as
     * convertView. A view from getView would have the wrong binding type.
     */
    override fun getDropDownView(i: Int, convertView: View?, parent: ViewGroup): View {
        val binding =
                if (convertView != null) DataBindingUtil.getBinding<BaseTextItemBinding>(convertView)!!
                else DataBindingUtil.inflate<BaseTextItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_sort_spinner_dropdown,
                        parent, false
                )

        binding.setText(sorts[i])

        return binding.root
    }

}
