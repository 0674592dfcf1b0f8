/*
 * Supplies list rows for a list of users, showing each user's full name in the platform's one-line
 * dropdown layout. Both the closed view and the dropdown rows are built by one method, so the two
 * always look the same.
 */
package com.welrozo.ui.home.onemap.operations.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.welrozo.data.model.user.UserModel

/**
 * The resource id 0 given to the base class is never inflated, because both view methods are
 * overridden to inflate their own layout.
 */
class UserListAdapter(private val ctx: Context, private val users: List<UserModel>) : ArrayAdapter<UserModel>(ctx, 0, users) {

    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val user = getItem(position)
        // A recycled row is reused as it is; only a missing one is inflated, with attachToRoot
        // false so that the list attaches it itself.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false)
        }
        val label = view!!.findViewById<TextView>(android.R.id.text1)
        // If getItem returns null, the label text is set to null rather than failing.
        label.text = user?.fullName
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }
}
