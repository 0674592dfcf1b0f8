/*
 * Shows a cancelable, full-width warning that the team member limit is reached, with part of the
 * header in bold and two controls that lead to an upgrade. onViewCreated fills the texts and the
 * close button, then attaches PresenterTeamLimitWarning and starts it, and the presenter then
 * subscribes to getUpgradeClicks.
 */
package com.welrozo.ui.dialog.farmlimits.teamlimit

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import ui.base2.BaseDialogFragment
import com.welrozo.R
import com.jakewharton.rxbinding.view.RxView
import mvp.MvpPresenter
import rx.Observable
import app.util.StyledText
import javax.inject.Inject

class TeamLimitWarningDialog : BaseDialogFragment(), TeamLimitWarningView {
    override fun getLayoutResId(): Int
    = R.layout.dialog_area_warning

    override fun getMvpComponentName(): String
    = "TeamLimitWarning"


    companion object {
        @JvmStatic fun newInstance() : TeamLimitWarningDialog {
            val args = Bundle()
            val fragment = TeamLimitWarningDialog()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Because this is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException, and onViewCreated reads it.
     */
    @Inject lateinit var mPresenter: PresenterTeamLimitWarning

    override fun getPresenter(): MvpPresenter<*>
    = mPresenter

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fullText: String = getString(R.string.max_team_size_reached)
        // The string max_team_size_reached must contain this phrase; if it does not, indexOf gives
        // -1 and substring throws. The 30 below is the phrase's length, so the bold span is
        // exactly the phrase: if the phrase starts at index 10, substring(10, 40) is made bold.
        val boldSubstring: String = "maximum number of team members"
        val formattedText = StyledText.formatBold(fullText,
                fullText.substring(fullText.indexOf(boldSubstring), fullText.indexOf(boldSubstring) + 30))
        view.findViewById<TextView>(R.id.tv_request_contacts_dialog_header)!!.setText(formattedText)

        view.findViewById<ImageView>(R.id.closeButton)!!.setOnClickListener { dismiss() }

        view.findViewById<TextView>(R.id.upgrade_text)!!
                .setText(getString(R.string.upgrade_to_invite_more_people))

        mPresenter.attachView(this)
        mPresenter.start()
    }

    override fun showOfflineState() {
        component.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showErrorMessage(string: String) {
    }

    override fun getUpgradeClicks(): Observable<Void> {
        // Merging the two streams lets both the button and the upgrade text start the upgrade.
        // requireView throws when no view exists, so this works only between onViewCreated and
        // onDestroyView.
        val contactButtonClicks: Observable<Void> = RxView.clicks(requireView().findViewById<Button>(R.id.upgradeButton)!!)
        val contactTextViewClicks: Observable<Void> = RxView.clicks(requireView().findViewById<TextView>(R.id.upgrade_text)!!)
        return Observable.merge(contactButtonClicks, contactTextViewClicks)
    }

}
