/*
 * Swaps a frame's content between its default first child and a stub inflated from a StubHolder.
 * bind removes any earlier stub, hides the default child, inflates the holder's layout with data
 * binding, adds it at full size, and then lets the holder fill the binding. showFirstChild removes
 * stubs and shows the default child again. Index 0 always stays in place.
 */
package space.jalrinex.kex.stubs

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import space.jalrinex.kex.text.hide

class StubLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    FrameLayout(context, attrs, defStyleAttr) {

    // The first child ever added is kept as the default content; bound stubs are stacked after it.
    private var firstChild: View? = null
    private var holderName: String? = null

    fun <B: ViewDataBinding> bind(holder: StubHolder<in B>) {
        // Expects the default child at index 0, so every view after it is an earlier stub.
        while (childCount != 1) {
            removeViewAt(1)
        }
        holderName = holder::class.java.simpleName
        firstChild?.hide()
        // The view is not attached during inflation, so the addView below sets MATCH_PARENT params
        // and records the first child.
        val binding = DataBindingUtil.inflate<B>(
            LayoutInflater.from(context),
            holder.layoutId,
            this,
            false
        )
        addView(
            binding.root,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        holder.bind(binding)
    }

    fun showFirstChild() {
        while (childCount != 1) {
            removeViewAt(1)
        }
        firstChild?.visibility = View.VISIBLE
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (firstChild == null) {
            firstChild = child
        }
        super.addView(child, index, params)
    }

    /**
     * Passes the same insets to every child, hidden or not, and returns them unchanged.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        (0 until childCount).forEach {
            getChildAt(it).dispatchApplyWindowInsets(insets)
        }
        return insets
    }
}
