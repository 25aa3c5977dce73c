/*
 * Supplies the loading placeholder layout to the shared stub holder; it has no data to bind.
 */
package com.elrebex.eatathome.ui.common.stubs

import com.elrebex.eatathome.R
import space.jalrinex.kex.stubs.StubHolder
import space.jalrinex.kex.view.binding.ViewStubLoadingBinding

class LoadingViewStub : StubHolder<ViewStubLoadingBinding>() {
    override val layoutId: Int get() = R.layout.view_stub_loading
    override fun bind(binding: ViewStubLoadingBinding) {
        // Nothing to bind
    }
}
