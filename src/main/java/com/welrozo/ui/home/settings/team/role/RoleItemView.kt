/*
 * Shows one role as a row with title, description and checkbox, and emits that role on a shared
 * PublishSubject whenever its checkbox becomes checked. Tapping the checkbox or the description
 * only ever checks it, never unchecks it. Clearing a row is left to outside code through
 * uncheck(), so keeping a single selection across rows is up to whoever calls it.
 */
package com.welrozo.ui.home.settings.team.role

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.binding.RoleItemBinding
import rx.subjects.PublishSubject

class RoleItemView(context: Context) : LinearLayout(context) {

    var viewBinding: RoleItemBinding? =
            RoleItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Casts viewBinding on every access, so setting viewBinding to null makes any later use of
     * binding throw.
     */
    val binding: RoleItemBinding
        get() = viewBinding as RoleItemBinding

    var role: Role? = null
    var onCheckEvent: PublishSubject<Role>? = null

    fun bind(role: Role, onCheckEvent: PublishSubject<Role>) {
        this.role = role

        binding.roleName.text = context.getString(role.getTitleRes())
        binding.roleDescription.text = context.getString(role.getDescriptionRes())

        binding.roleDescription.setOnClickListener { onTitleClick(this, it) }

        this.onCheckEvent = onCheckEvent
        binding.roleCheckbox.setOnClickListener { onRadioClick(this, it) }
        // Emits only on a change to checked. check() on an unchecked box emits the role, and
        // check() on a box that is already checked emits nothing.
        binding.roleCheckbox.setOnCheckedChangeListener { compoundButton, isChecked ->
            onCheckChanged(onCheckEvent, role, compoundButton, isChecked)
        }
    }

    fun check() {
        binding.roleCheckbox.isChecked = true
    }

    fun uncheck() {
        binding.roleCheckbox.isChecked = false
    }

    // A tap only ever selects the role; it never clears an existing selection.
    private fun onRadioClick(itemView: RoleItemView, view: View) {
        if (!itemView.binding.roleCheckbox.isChecked) {
            itemView.binding.roleCheckbox.isChecked = true
        }
    }

    private fun onTitleClick(itemView: RoleItemView, view: View) {
        if (!itemView.binding.roleCheckbox.isChecked) {
            itemView.binding.roleCheckbox.isChecked = true
        }
    }

    private fun onCheckChanged(onCheckEvent: PublishSubject<Role>, role: Role, compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            onCheckEvent.onNext(role)
        }
    }

}
