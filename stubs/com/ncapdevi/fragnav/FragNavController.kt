// Stand-in for FragNav 3.0.0 (com.ncapdevi.fragnav.FragNavController): a back stack of support
// fragments per tab, in one container.
package com.ncapdevi.fragnav

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction

/**
 * The top fragment of the current tab is attached to the container; the fragments under it and
 * those of other tabs stay detached in the fragment manager, tagged by tab and depth. After a
 * restart the stacks are found again by those tags; a tab never shown starts from its root.
 */
class FragNavController(private val fragmentManager: FragmentManager, private val containerId: Int) {
    var rootFragments: List<Fragment>? = null
    private var stacks: List<MutableList<Fragment>> = emptyList()
    private var currentStackIndex = 0

    val isRootFragment: Boolean
        get() = stacks[currentStackIndex].size <= 1

    fun initialize(index: Int = 0, savedInstanceState: Bundle? = null) {
        val restoring = savedInstanceState?.containsKey(CURRENT_TAB) == true
        stacks = rootFragments.orEmpty().mapIndexed { tab, root ->
            val restored = if (restoring) restoredStack(tab) else mutableListOf()
            if (restored.isEmpty()) mutableListOf(root) else restored
        }
        currentStackIndex = if (restoring) savedInstanceState!!.getInt(CURRENT_TAB) else index
        if (!restoring) commit { add(containerId, stacks[index][0], tag(index, 0)) }
    }

    fun switchTab(index: Int) {
        if (index == currentStackIndex) return
        val next = stacks[index].last()
        val nextTag = tag(index, stacks[index].lastIndex)
        commit {
            detach(stacks[currentStackIndex].last())
            if (fragmentManager.findFragmentByTag(nextTag) != null) attach(next) else add(containerId, next, nextTag)
        }
        currentStackIndex = index
    }

    fun pushFragment(fragment: Fragment?) {
        if (fragment == null) return
        val stack = stacks[currentStackIndex]
        commit {
            detach(stack.last())
            add(containerId, fragment, tag(currentStackIndex, stack.size))
        }
        stack += fragment
    }

    fun popFragment(): Boolean {
        val stack = stacks[currentStackIndex]
        if (stack.size <= 1) return false
        commit {
            remove(stack.removeAt(stack.lastIndex))
            attach(stack.last())
        }
        return true
    }

    /**
     * transactionOptions is ignored here; FragNav applies its animations and transitions.
     */
    fun clearStack(transactionOptions: FragNavTransactionOptions? = null) {
        val stack = stacks[currentStackIndex]
        if (stack.size <= 1) return
        commit {
            while (stack.size > 1) remove(stack.removeAt(stack.lastIndex))
            attach(stack[0])
        }
    }

    fun onSaveInstanceState(outState: Bundle?) {
        outState?.putInt(CURRENT_TAB, currentStackIndex)
    }

    private fun restoredStack(tab: Int): MutableList<Fragment> {
        val stack = mutableListOf<Fragment>()
        while (true) stack += fragmentManager.findFragmentByTag(tag(tab, stack.size)) ?: return stack
    }

    private fun tag(tab: Int, depth: Int) = "fragnav:$tab:$depth"

    private inline fun commit(block: FragmentTransaction.() -> Unit) {
        fragmentManager.beginTransaction().apply(block).commit()
        fragmentManager.executePendingTransactions()
    }

    private companion object {
        const val CURRENT_TAB = "fragnav:current_tab"
    }
}
