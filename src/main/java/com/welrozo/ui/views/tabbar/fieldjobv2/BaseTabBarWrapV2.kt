/*
 * Lays out a row of tabs inside a contentPanel inflated by initLayout. Each tab is tagged with its
 * index. A click checks the optional interceptor, then calls selectTab, which flags the active tab
 * and publishes the position. setTabs rebuilds the whole row and selects without notifying.
 */
package com.welrozo.ui.views.tabbar.fieldjobv2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.welrozo.R
import com.welrozo.StyleableAttrs
import com.welrozo.ui.views.tabbar.TabBar
import com.welrozo.ui.views.tabbar.TabSwitchInterceptor
import com.welrozo.ui.views.tabbar.TabView
import rx.Observable
import rx.subjects.PublishSubject
import tabview.TabItemView

open class BaseTabBarWrapV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), TabBar {
    private var tabSwitchInterceptor: TabSwitchInterceptor? = null
    private var tabs: ArrayList<TabView> = ArrayList()
    private val tabPositionSubject: PublishSubject<Int> = PublishSubject.create()
    private var selectedTab: Int = 0
    open val selectedTabIndex: Int
        get() = selectedTab
    private var onTabClickListener: OnClickListener? = null
    private var tabSpacing: Int = 0

    init {
        onTabClickListener = OnClickListener { this.onTabClicked(it) }
        initLayout()
        clipChildren = false
        clipToPadding = false
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableAttrs.BaseTabBarWrap, defStyleAttr, 0)
            try {
                tabSpacing = a.getDimensionPixelSize(R.styleable.BaseTabBarWrap_tabSpacing, 0)
            } finally {
                a.recycle()
            }
        }
    }

    /**
     * Each tab must be both a View and a TabItemView; duplicates already in the list are ignored.
     */
    private fun addTab(tab: TabView, spacing: Int) {
        if (!tabs.contains(tab)) {
            val view = tab as View
            view.setPadding(0, 0, 0, 0)
            val tabItemView = tab as TabItemView
            tabItemView.prepare()
            // The tag is the tab's index, which onTabClicked reads back as the position.
            tabItemView.tag = tabs.size
            tabItemView.layoutParams
            tabItemView.setOnClickListener(onTabClickListener)
            val params = tabLayoutParams
            (params as? ViewGroup.MarginLayoutParams)?.rightMargin = spacing
            contentPanel.addView(view, params)
            tabs.add(tab)
        }
    }

    private fun onTabClicked(view: View) {
        val tag = view.tag as Int
        // A null interceptor counts as allowing the switch. Clicking the already selected tab does
        // nothing.
        if (tabSwitchInterceptor?.allowTabSwitch(tag) != false) {
            if (tag != selectedTab) selectTab(tag, true)
        }
    }

    override fun selectTab(position: Int, notify: Boolean) {
        selectedTab = position
        // A position of -1 or one out of range leaves every tab inactive.
        for ((i, t) in tabs.withIndex()) t.setActive(i == position)
        if (notify) tabPositionSubject.onNext(position)
    }

    override fun observeTabPosition(): Observable<Int> = tabPositionSubject

    fun setTabs(tabs: Array<TabView>, selectFirst: Boolean) {
        this.tabs.clear()
        contentPanel.removeAllViews()
        for (t in tabs) {
            // Here tabs is the parameter array, so only the final tab gets no right margin.
            val spacing = if (t == tabs.last()) 0 else tabSpacing
            addTab(t, spacing)
        }
        // notify is false, so rebuilding tabs never emits on observeTabPosition.
        selectTab(if (selectFirst) 0 else -1, false)
    }

    protected open val contentPanel: ViewGroup
        get() = findViewById(R.id.contentPanel)

    protected open // Ensure a weight of 1, so tabs have the same width
            val tabLayoutParams: ViewGroup.LayoutParams
        get() {
            val params = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.weight = 1f
            return params
        }

    open fun setTabBadge(i: Int, s: String?) {
        // Indices out of range are silently ignored.
        if (i >= 0 && i < tabs.size) tabs[i].setBadge(s)
    }

    protected open fun initLayout() {
        LayoutInflater.from(context).inflate(R.layout.view_tabbar_wrap, this, true)
        gravity = Gravity.NO_GRAVITY
    }

    override fun setTabSwitchInterceptor(tabSwitchInterceptor: TabSwitchInterceptor?) {
        this.tabSwitchInterceptor = tabSwitchInterceptor
    }
}
