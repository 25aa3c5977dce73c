/*
 * Checks the generated bindings' basic behavior on real inflated layouts: a null text clears the
 * view, a boolean maps to GONE or VISIBLE, bound views are found by their binding tags and ids
 * with the root tag cleared after, and a missing or out-of-range binding tag makes the constructor
 * throw.
 */
package com.elrebex.eatathome.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.elrebex.eatathome.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The rules every screen's binding rests on, through bindings that need no screen class.
@RunWith(RobolectricTestRunner::class)
class BindingRulesTest {

    /**
     * Inflates with no parent, so the root is the layout's own top view; the bindings are then
     * built by hand, not through DataBindingUtil.
     */
    private fun inflate(layout: Int) = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null)

    @Test
    fun nullValueClearsText() {
        val binding = TextValueBindingImpl(null, inflate(R.layout.item_old_search))
        binding.setVariable(2, "борщ")
        binding.executePendingBindings()
        assertEquals("борщ", (binding.root as TextView).text.toString())
        // Setting null afterwards must empty the text, not keep the old value.
        binding.setVariable(2, null)
        binding.executePendingBindings()
        assertEquals("", (binding.root as TextView).text.toString())
    }

    @Test
    fun visibilityFollowsBoolean() {
        // true hides the root and false shows it, the reverse of a plain visible flag.
        val binding = ToggleBinding(null, inflate(R.layout.item_buy_products))
        binding.setVariable(2, true)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.root.visibility)
        binding.setVariable(2, false)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.root.visibility)
    }

    @Test
    fun boundViewsAreFoundByTagAndId() {
        val root = inflate(R.layout.stub_search_recipes_empty)
        val binding = SearchHintBinding(null, root)
        binding.setVariable(4, "пельмени")
        binding.executePendingBindings()
        assertEquals("По запросу «пельмени» ничего не найдено", binding.tvHint.text.toString())
        // The image view is found by its id, the text view through its binding tag.
        assertEquals(root.findViewById<View>(R.id.ivHint), binding.ivHint)
        // The binding leaves the root untagged once it has read the binding tags.
        assertEquals(null, root.tag)
    }

    @Test(expected = NullPointerException::class)
    fun missingBindingTagFails() {
        val root = inflate(R.layout.stub_search_recipes_empty)
        // With the tag gone the constructor throws NullPointerException while mapping views.
        root.findViewWithTag<View>("binding_1").tag = null
        SearchHintBinding(null, root)
    }

    @Test(expected = ArrayIndexOutOfBoundsException::class)
    fun wrongBindingTagFails() {
        val root = inflate(R.layout.stub_search_recipes_empty)
        // A tag naming index 3 lies past the views this binding holds, so the lookup array
        // overflows.
        root.findViewWithTag<View>("binding_1").tag = "binding_3"
        SearchHintBinding(null, root)
    }
}
