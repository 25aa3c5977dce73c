/*
 * Supplies the placeholder layout shown when there are no timers; binding leaves the inflated hint
 * view exactly as the layout defines it.
 */
package com.elrebex.eatathome.ui.main.timers

import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.BaseHintBinding
import space.jalrinex.kex.stubs.StubHolder

class EmptyTimersStub : StubHolder<BaseHintBinding>() {
    override val layoutId: Int = R.layout.stub_timers_empty

    override fun bind(binding: BaseHintBinding) {

    }
}
