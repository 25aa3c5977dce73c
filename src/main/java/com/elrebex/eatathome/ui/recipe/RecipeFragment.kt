/*
 * Shows one recipe's detail screen. The recipe is requested from RecipeViewModel when the fragment
 * is created, and once the view exists, the recipe, UI state and favorite LiveData feed the
 * binding, the root stub and the favorite flag. The fragment is the layout's handler, so
 * toggleFavorite, openVideo and shareRecipe are exposed to the layout, and each of them reads
 * vm.recipe.value, which must already hold a recipe. Each cooking step is bound through a
 * LastAdapter whose bind hook highlights timer phrases in the step text and adds a tappable timer
 * view for each one, which opens NewTimerDialog.
 */
package com.elrebex.eatathome.ui.recipe

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.app.ShareCompat
import android.support.v4.content.ContextCompat
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.BaseRecipeDetailBinding
import com.elrebex.eatathome.databinding.RecipeBinding
import com.elrebex.eatathome.ui.common.BaseFragment
import com.elrebex.eatathome.ui.common.EmptyState
import com.elrebex.eatathome.ui.common.LoadingState
import com.elrebex.eatathome.ui.common.MessageState
import com.elrebex.eatathome.ui.common.RetryState
import com.elrebex.eatathome.ui.common.UiState
import com.elrebex.eatathome.ui.common.stubs.LoadingViewStub
import com.elrebex.eatathome.ui.main.favorites.dialog.FavoriteDeleteConfirmationDialog
import com.elrebex.eatathome.ui.main.favorites.dialog.FavoriteDialogPresenter
import com.elrebex.eatathome.ui.main.timers.NewTimerDialog
import com.elrebex.eatathome.util.helpers.EmailIntentHelper
import com.elrebex.eatathome.utils.extensions.show
import space.jalrinex.kex.intent.openUrl
import space.jalrinex.kex.lifecycle.viewModel
import space.jalrinex.kex.text.show
import space.jalrinex.kex.ui.setStatusBarColor
import space.jalrinex.kex.ui.toast

class RecipeFragment : BaseFragment<RecipeBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_recipe

    companion object {
        /**
         * Stores the id under the "recipeId" key that recipeId reads back, so creating the
         * fragment any other way makes that read throw.
         */
        fun newInstance(recipeId: Int): RecipeFragment {
            return RecipeFragment().apply {
                arguments = Bundle().apply {
                    putInt("recipeId", recipeId)
                }
            }
        }
    }

    /**
     * Read lazily on first use in onCreate, so arguments must be set by then; a missing bundle
     * fails on the !! and a missing key fails on the cast.
     */
    private val recipeId by lazy {
        arguments!!.get("recipeId") as Int
    }

    private val vm by viewModel(RecipeViewModel::class)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Loading here rather than in onViewCreated requests the recipe once per fragment
        // instance, not again each time the view is recreated.
        vm.loadRecipe(recipeId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes this fragment the layout's handler, which is how the layout reaches the public
        // click methods below.
        binding.setHandler(this)

        observeSafely(vm.recipe) {
            showData(it)
        }
        observeSafely(vm.state) { renderUIState(it) }
        observeSafely(vm.favoriteState) { binding.setFavorite(it) }

        // The calculator passes back the text to send; the event is logged against the loaded
        // recipe before the share helper starts.
        binding.ingredientsCalculator.onShareIngredients = { ingredientsText ->
            with(vm.recipe.value!!) {
                analytics.logEvent("recipe_serving_share", id, title)
            }
            activity?.also { EmailIntentHelper.share(it, ingredientsText) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the transparent status bar comes back after another screen has
        // changed it.
        activity?.also { it.setStatusBarColor(android.R.color.transparent) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow goes back through the app's navigation instead of the default
            // menu handling.
            navigation.back()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * is_like logs the result the user is asking for, the inverse of the current state. A recipe
     * that is already a favorite opens the delete confirmation; otherwise the add dialog opens.
     * Both branches read vm.recipe and vm.favoriteState with !!, so this must only run after both
     * have values.
     */
    fun toggleFavorite() {
        val recipe = vm.recipe.value!!
        analytics.logEvent(
            "recipe_like",
            recipe.id,
            recipe.title,
            mapOf("is_like" to !vm.favoriteState.value!!)
        )

        if (vm.favoriteState.value!!) {
            val dialog = FavoriteDeleteConfirmationDialog
                .newInstance(
                    FavoriteDeleteConfirmationDialog.Companion.ConfirmationType.DeleteRecipe(
                        recipeId
                    )
                )
            dialog.show(childFragmentManager)

        } else {
            val dialog = FavoriteDialogPresenter.newInstance(recipeId, vm.title, vm.isPaid)
            dialog.show(childFragmentManager)
        }
    }


    /**
     * Clearing both titles leaves the header without title text.
     */
    override fun initViews() {
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = null
        binding.collapsingToolbar.title = null
    }

    fun openVideo(videoUrl: String) {
        with(vm.recipe.value!!) {
            analytics.logEvent("recipe_video_click", id, title)
        }
        activity?.also { it.openUrl(videoUrl) }
    }

    fun shareRecipe(imageUrl: String, title: String) {
        with(vm.recipe.value!!) {
            analytics.logEvent("recipe_share", id, title)
        }

        // The shared text is the given title, a newline, the store link string and a trailing
        // newline; the title is also used as the subject.
        val text = StringBuilder(title)
        text.append("\n")
            .append(getString(R.string.share_market_link))
            .append("\n")

        ShareCompat.IntentBuilder
            .from(this.activity as Activity)
            .setType("text/plain")
            .setText(text.toString())
            .setSubject(title)
            .setChooserTitle(getString(R.string.share_title))
            .startChooser()
    }

    /**
     * Loading and empty states change the stub; errors are shown over it, as in the feed.
     */
    private fun renderUIState(state: UiState) {
        // Any state not matched here is ignored and changes nothing on screen.
        when (state) {
            is LoadingState -> {
                binding.rootStub.bind(LoadingViewStub())
            }

            is EmptyState -> {
                binding.rootStub.showFirstChild()
            }

            is MessageState -> context?.toast(state.message)
            is RetryState -> baseActivity.showRetrySnackbar(binding.root, state.retryAction)
        }
    }

    private fun showData(
        recipe: RecipeWrapper
    ) {

        // Runs on every recipe emission: the analytics context, the binding variables and the
        // ingredients calculator are reset, and a new steps adapter replaces the previous one on
        // recipeSteps.
        analytics.setRecipe(recipe.id, recipe.title, recipe.isPaid)
        binding.setViewModel(recipe)
        binding.ingredientsCalculator.setRecipe(recipe.title, recipe.ingredientsData)

        // 2 is the data binding variable that receives each step
        val stepsAdapter = LastAdapter(recipe.cookingSteps, 2)
        val delegate = Type<BaseRecipeDetailBinding>(
            R.layout.item_recipe_step,
            null
        ).apply {
            // Each step's bind hook also receives the recipe title so the timer names can include
            // it.
            onBind { holder -> bindStep(holder, recipe.title) }
        }

        stepsAdapter.map(CookingStepWrapper::class.java, delegate).into(binding.recipeSteps)
    }

    private fun bindStep(
        holder: Holder<BaseRecipeDetailBinding>,
        title: String
    ) {
        val step = holder.binding.recipe!!
        // Steps without timers keep the text set by data binding; only steps with timers get their
        // text replaced by the spanned copy.
        if (step.timersInText.isNotEmpty()) {
            val ssb = SpannableStringBuilder(step.text)
            // Holders are reused, so timer views left from an earlier bind are removed before this
            // step's timers are added.
            holder.itemView.findViewById<LinearLayout>(R.id.llTimersContainer).removeAllViews()

            step.timersInText.forEach { timer ->
                ssb.apply {
                    // endPositionInText is inclusive while setSpan's end is exclusive, hence the +
                    // 1: a timer at characters 10..14 is spanned from 10 to 15 and drawn bold in
                    // the primary color.
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                activity!!,
                                R.color.colorPrimary
                            )
                        ), timer.startPositionInText, timer.endPositionInText + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD), timer.startPositionInText,
                        timer.endPositionInText + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                val timerView = RecipeTimerView(context!!).apply {
                    setText(timer.timeInMs)
                    setOnClickListener {
                        with(vm.recipe.value!!) {
                            // this.title is the recipe's title from the with receiver; a bare
                            // title would resolve to the parameter.
                            analytics.logEvent("recipe_timer_click", id, this.title)
                        }
                        // Step order starts at 0, so order + 1 gives the number shown in the timer
                        // name; for example, order 2 names step 3.
                        NewTimerDialog.newInstance(
                            timer.timeInMs,
                            getString(R.string.timer_name_step, title, step.order + 1)
                        ).show(childFragmentManager, "NewTimerDialog")
                    }
                }
                holder.itemView.findViewById<LinearLayout>(R.id.llTimersContainer)
                    .addView(timerView)
            }

            holder.itemView.findViewById<TextView>(R.id.tvStepText)
                .setText(ssb, TextView.BufferType.SPANNABLE)
            // The timer container is made visible only for steps that have timers.
            holder.itemView.findViewById<LinearLayout>(R.id.llTimersContainer).show()
        }
    }
}
