/*
 * A dialog where the user enters a favorites group name. It creates a new group, or renames an
 * existing group when a group id argument is given. The binding receives the fragment, and a text
 * watcher keeps a symbol counter and the save button in step with the name's length. submit logs
 * an analytics event and passes the name to the view model. The dialog closes only when the view
 * model's state emits DismissEvent.
 */
package com.elrebex.eatathome.ui.main.favorites.dialog

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.databinding.FavoritesDialogBaseBinding
import com.elrebex.eatathome.utils.extensions.inflate
import com.elrebex.eatathome.utils.extensions.lazyArg
import space.jalrinex.kex.lifecycle.observe
import space.jalrinex.kex.lifecycle.viewModel
import space.jalrinex.kex.text.hide
import space.jalrinex.kex.text.watchTextChanged
import space.jalrinex.kex.ui.getCompatColor
import space.jalrinex.kex.ui.showKeyboard

class AddFavoriteGroupDialog : DialogFragment() {

	private lateinit var binding: FavoritesDialogBaseBinding
	private val vm by viewModel(AddFavoriteGroupViewModel::class)

	private val groupId: String? by lazyArg("GROUP_ID")
	private val title: String? by lazyArg("TITLE")
	private val analytics by lazy { AppDependencies().analytics }


	companion object {
		fun newInstance(groupId: String? = null, title: String? = null) = AddFavoriteGroupDialog().apply {
			this.arguments = Bundle().apply {
				putString("GROUP_ID", groupId)
				putString("TITLE", title)
			}
		}
	}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Assigned first because the lateinit binding is read by the watcher, by the title prefill
		// and later by submit.
		binding = inflate(R.layout.dialog_add_favorite_group, null)
		binding.setFavoritesDialog(this)

		binding.symbolsCountView.text = getString(R.string.add_fav_symbols_count, 0)
		// Posting defers the keyboard request until the input's message queue runs, after this
		// method has built the dialog.
		binding.nameInput.post { this@AddFavoriteGroupDialog.context!!.showKeyboard(binding.nameInput) }
		binding.nameInput.watchTextChanged { string, _, _, _ ->
			// Group names are limited to 50 symbols
			if (string.length < 51) {
				binding.symbolsCountView.setTextColor(context!!.getCompatColor(R.color.charcoal_grey))
				binding.saveButton.isEnabled = true

				binding.inputLayout.error = null
			} else {
				binding.symbolsCountView.setTextColor(context!!.getCompatColor(R.color.error))
				binding.saveButton.isEnabled = false
				
				// A blank but non-null error switches the layout into its error styling without
				// visible text. When the layout has exactly two children, the second one is
				// hidden.
				binding.inputLayout.error = " "
				if (binding.inputLayout.childCount == 2) binding.inputLayout.getChildAt(1).hide()
			}

			// Typing a 51st character shows 51 in the error colour and disables save. Deleting
			// back to 50 restores the grey counter and re-enables save.
			binding.symbolsCountView.text = getString(R.string.add_fav_symbols_count, string.length)
		}

		// The title is set after the watcher is attached, so the counter and save state reflect
		// the prefilled name. The cursor is placed at the end of the text.
		title?.let {
			binding.nameInput.setText(it)
			binding.nameInput.setSelection(it.length)
		}

		vm.state.observe(this) {
			when (it) {
				is AddFavoriteGroupViewModel.DismissEvent -> dismiss()
			}
		}

		return AlertDialog.Builder(context!!).apply {
			setView(binding.root)
		}.create().apply {
			window?.setBackgroundDrawableResource(R.drawable.bg_white_6dp)
		}
	}

	fun cancel() = dismiss()
	fun submit() {
		val name = binding.nameInput.text.toString()
		analytics.logEvent("create_favorites_group", mapOf("name" to name))
		// A non-null groupId means the user is editing an existing group, so it is renamed.
		// Otherwise a new group is created.
		if (groupId != null) {
			vm.renameGroup(groupId!!, name)
		} else {
			vm.createGroup(name)
		}
	}

}
