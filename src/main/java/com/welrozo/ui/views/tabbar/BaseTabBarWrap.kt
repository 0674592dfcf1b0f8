/*
 * Builds a row of tab views inside a content panel and tracks which one is selected.
 * initializeTabs replaces all tabs, tags each with its position and wires a shared click listener.
 * A click is checked against the optional interceptor; if it changes the selection it goes through
 * selectTab, which toggles each tab's active state and emits the index. Subclasses swap the
 * layout, the panel and the per-tab layout params through the open methods.
 */
package com.welrozo.ui.views.tabbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.welrozo.R
import rx.Observable
import rx.subjects.PublishSubject

open class BaseTabBarWrap @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), TabBar {

    private val viewCache = mutableMapOf<Int, View>()
    private val tabs = mutableListOf<TabItem>()
    /**
     * Only subscribers present at the moment of emission receive an index, and nothing is replayed
     * to later subscribers.
     */
    private val tabPositionSubject = PublishSubject.create<Int>()
    private val tabClickListener = OnClickListener {
        onTabClicked(it)
    }
    // Spacing between tabs
    private var tabPadding = 0

    private var tabSwitchInterceptor: TabSwitchInterceptor? = null

    var selectedTabIndex: Int = 0
        private set

    init {
        // Runs before subclass property initializers, so overrides of inflateLayout must not touch
        // subclass fields.
        inflateLayout()

        clipChildren = false
        clipToPadding = false

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.TabbarView, defStyleAttr, 0)
            try {
                tabPadding = ta.getDimensionPixelSize(R.styleable.TabbarView_tab_padding, 0)
            } finally {
                ta.recycle()
            }
        }
    }

    protected open fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_tabbar_wrap, this, true)
    }

    protected open fun getContentPanel(): ViewGroup = findCachedView(R.id.contentPanel) as LinearLayout

    open fun setTabBadge(index: Int, badge: String?) {
        if (index in 0 until tabs.size) {
            tabs[index].setBadge(badge)
        }
    }

    override fun setTabSwitchInterceptor(interceptor: TabSwitchInterceptor?) {
        tabSwitchInterceptor = interceptor
    }

    override fun selectTab(index: Int, notify: Boolean) {
        selectedTabIndex = index
        // Not range-checked: an index outside the list, such as -1, leaves every tab inactive.
        tabs.forEachIndexed { listIndex, tabItem -> tabItem.setActive(listIndex == index) }
        if (notify) {
            tabPositionSubject.onNext(index)
        }
    }

    override fun observeTabPosition(): Observable<Int> = tabPositionSubject

    fun initializeTabs(tabs: Array<TabItem>, selectFirst: Boolean = true) {
        this.tabs.clear()
        getContentPanel().removeAllViews()

        // The last tab gets no trailing spacing
        for (tabItem in tabs) {
            // Example: with tabPadding 8 and three tabs, the right paddings become 8, 8 and 0.
            if (tabItem == tabs.last()) {
                addTab(tabItem, 0)
            } else {
                addTab(tabItem, tabPadding)
            }
        }
        // Emits nothing for this initial selection. With an empty array no tab exists, but
        // selectedTabIndex still becomes 0.
        selectTab(if (selectFirst) 0 else -1, false)
    }

    open fun findCachedView(resId: Int): View? {
        var cachedView = viewCache[resId]
        if (cachedView == null) {
            cachedView = findViewById(resId)
            if (cachedView != null) {
                viewCache[resId] = cachedView
            }
        }
        return cachedView
    }

    protected open fun getTabLayoutParams(): ViewGroup.LayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    private fun addTab(tabItem: TabItem, rightMargin: Int) {
        // Tabs already in the list are skipped, so the tags stay consecutive.
        if (!tabs.contains(tabItem)) {
            (tabItem as View).setPadding(0, 0, rightMargin, 0)
            tabItem.tag = tabs.size
            tabItem.setOnClickListener(tabClickListener)
            getContentPanel().addView(tabItem, getTabLayoutParams())
            tabs.add(tabItem)
        }
    }

    private fun onTabClicked(view: View) {
        val tabIndex = view.tag as Int
        // With no interceptor the comparison is false and the switch goes ahead; only an explicit
        // false vetoes it.
        if (tabSwitchInterceptor?.allowTabSwitch(tabIndex) == false) {
            return
        }
        // Clicking the tab that is already selected emits nothing.
        if (tabIndex != selectedTabIndex) {
            selectTab(tabIndex, true)
        }
    }
}
