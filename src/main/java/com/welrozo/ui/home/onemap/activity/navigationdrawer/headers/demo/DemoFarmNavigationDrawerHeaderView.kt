/*
 * Navigation drawer header for the demo farm, which its injected presenter shows or hides. The
 * presenter also fills the header with a subtitle and a plural count of what remains.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.demo

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.welrozo.R
import com.welrozo.ui.base.BasePresenter
import com.welrozo.ui.base.layout.BaseMvpLayout
import com.welrozo.ui.views.HtmlTextView

import javax.inject.Inject

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that Android uses when
 * inflating views.
 */
class DemoFarmNavigationDrawerHeaderView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseMvpLayout(context, attrs, defStyleAttr), DemoFarmHeaderView {

    @Inject lateinit var mPresenter: DemoFarmHeaderPresenter

    override fun setHeaderVisible(visible: Boolean) {
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun injectDependencies() {
        viewComponent.inject(this)
    }

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    override fun setDemoText(num: Int) {
        val textView = findViewById<HtmlTextView>(R.id.demoText)
        val message = context?.getString(R.string.hamburger_menu_demo_farm_subtitle)
        val messageFormatted = context?.resources?.getQuantityString(R.plurals.hamburger_menu_demo_farm_remaining, num, num)
        // For num 3 the result is the subtitle, a space and the plural text for 3. For any
        // negative num only the subtitle is shown, while 0 still appends the plural text.
        textView?.setHtml(String.format("%s%s", message, if (num < 0) "" else " " + messageFormatted))
    }

    override fun getMvpComponentName(): String {
        return "nav_menu_header_demo_farm"
    }

    override fun getLayoutResId(): Int {
        return R.layout.navigation_drawer_header_demo_farm
    }
}
