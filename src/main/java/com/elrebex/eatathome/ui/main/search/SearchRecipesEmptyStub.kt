/*
 * A stub holder whose layout is bound through the search hint binding, passing in the phrase given
 * at construction as its query.
 */
package com.elrebex.eatathome.ui.main.search

import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.BaseSearchHintBinding
import space.jalrinex.kex.stubs.StubHolder

class SearchRecipesEmptyStub(private val searchPhrase: String) : StubHolder<BaseSearchHintBinding>() {

    override val layoutId: Int = R.layout.stub_search_recipes_empty

    override fun bind(binding: BaseSearchHintBinding) {
        binding.setQuery(searchPhrase)
    }
}
