/*
 * A confirmation dialog for deleting either a favorites group or a recipe from favorites. The
 * ConfirmationType argument carries both the message to show and the ids needed for the deletion.
 * OK sends the matching delete call to the view model and then dismisses. Cancel only dismisses.
 */
package com.elrebex.eatathome.ui.main.favorites.dialog

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.utils.extensions.lazyArg
import space.jalrinex.kex.lifecycle.viewModel
import java.io.Serializable

class FavoriteDeleteConfirmationDialog : DialogFragment() {

	private val vm by viewModel(FavoriteDeleteConfirmationViewModel::class)

	companion object {
		// Resources are fetched lazily, on the first ConfirmationType construction.
		private val res by lazy { AppDependencies().resources }

		fun newInstance(type: ConfirmationType) = FavoriteDeleteConfirmationDialog().apply {
			this.arguments = Bundle().apply {
				putSerializable("TYPE", type)
			}
		}

		// The message is resolved when the type is built and travels with it through the
		// serialized arguments bundle.
		sealed class ConfirmationType(val message: String) : Serializable {
			class DeleteGroup(val groupId: String) : ConfirmationType(res.getString(R.string.confirmation_delete_fav_group))
			class DeleteRecipe(val recipeId: Int, val groupId: String? = null) : ConfirmationType(res.getString(R.string.confirmation_delete_fav_recipe))
		}
	}
	private val type: ConfirmationType? by lazyArg("TYPE")

	override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog = AlertDialog.Builder(context!!).apply {
		// Throws when the dialog was created without newInstance, because then no TYPE argument
		// exists.
		setMessage(type!!.message)
		setPositiveButton(R.string.ok) { dialog, _ ->
			when (val type = type!!) {
				is ConfirmationType.DeleteGroup -> vm.deleteGroup(type.groupId)
				is ConfirmationType.DeleteRecipe -> vm.deleteRecipe(type.recipeId, type.groupId)
			}
			dialog.dismiss()
		}
		setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
	}.create()
}
