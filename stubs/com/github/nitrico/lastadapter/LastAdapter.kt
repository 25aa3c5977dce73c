// Stand-in for LastAdapter 2.3.0 (com.github.nitrico.lastadapter.LastAdapter): a RecyclerView
// adapter binding each item to the layout mapped to its class.
package com.github.nitrico.lastadapter

import android.databinding.DataBindingUtil
import android.databinding.ObservableList
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * An item's view type is the layout mapped to its class; on binding, the item goes to the binding
 * variable of its type (or the adapter's), the type's onClick becomes the row's click listener and
 * its onBind runs. An ObservableList's changes reach the rows.
 */
class LastAdapter @JvmOverloads constructor(
    private val list: List<Any>,
    private val variable: Int? = null
) : RecyclerView.Adapter<Holder<ViewDataBinding>>() {

    private val types = mutableMapOf<Class<*>, BaseType>()

    private val listCallback = object : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
        override fun onChanged(sender: ObservableList<Any>) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<Any>, start: Int, count: Int) = notifyItemRangeChanged(start, count)
        override fun onItemRangeInserted(sender: ObservableList<Any>, start: Int, count: Int) = notifyItemRangeInserted(start, count)
        override fun onItemRangeMoved(sender: ObservableList<Any>, from: Int, to: Int, count: Int) = notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<Any>, start: Int, count: Int) = notifyItemRangeRemoved(start, count)
    }

    /**
     * The callback is added once and never removed; LastAdapter adds it on attaching to a
     * RecyclerView and removes it on detaching.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        (list as? ObservableList<Any>)?.addOnListChangedCallback(listCallback)
    }

    @JvmOverloads
    fun <T : Any> map(clazz: Class<T>, layout: Int, variable: Int? = null) = apply { types[clazz] = BaseType(layout, variable) }

    fun <T : Any> map(clazz: Class<T>, type: AbsType<*>) = apply { types[clazz] = type }

    inline fun <reified T : Any, B : ViewDataBinding> map(layout: Int, variable: Int? = null, noinline f: (Type<B>.() -> Unit)? = null) =
        map(T::class.java, Type<B>(layout, variable).apply { f?.invoke(this) })

    fun into(recyclerView: RecyclerView) = apply { recyclerView.adapter = this }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = typeAt(position).layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<ViewDataBinding> {
        return Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))
    }

    override fun onBindViewHolder(holder: Holder<ViewDataBinding>, position: Int) {
        val type = typeAt(position)
        (type.variable ?: variable)?.let { holder.binding.setVariable(it, list[position]) }
        holder.binding.executePendingBindings()
        @Suppress("UNCHECKED_CAST")
        (type as? Type<ViewDataBinding>)?.run {
            clickAction?.let { action -> holder.itemView.setOnClickListener { action(holder) } }
            bindAction?.invoke(holder)
        }
    }

    private fun typeAt(position: Int) =
        types[list[position].javaClass] ?: throw RuntimeException("Invalid object at position $position: ${list[position].javaClass}")
}
