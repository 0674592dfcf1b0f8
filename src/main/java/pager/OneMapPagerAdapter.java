package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import app.ui.base2.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-map screen's page stack: pages are appended with addPage and dropped with removePage or
 * goBack; each page is a fragment added to the pager while it is in the stack.
 */
public class OneMapPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private final List<BaseFragment> pages = new ArrayList<>();
    private FragmentTransaction transaction;
    private int primaryIndex = -1;
    private BaseFragment visiblePage;

    public OneMapPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void addPage(BaseFragment fragment) {
        pages.add(fragment);
        notifyDataSetChanged();
    }

    public void removePage(int position) {
        if (hasPageAt(position)) {
            pages.remove(position);
            if (primaryIndex >= pages.size()) {
                primaryIndex = pages.size() - 1;
            }
        }
    }

    /** Drops the last page; false when only the first page is left. */
    public boolean goBack() {
        if (pages.size() <= 1) {
            return false;
        }
        removePage(pages.size() - 1);
        notifyDataSetChanged();
        return true;
    }

    /** Takes the page at position (or the last page) as the current one. */
    public void selectPage(int position) {
        primaryIndex = Math.min(position, pages.size() - 1);
    }

    public boolean hasPageAt(int position) {
        return position >= 0 && position < pages.size();
    }

    public int getPrimaryIndex() {
        return primaryIndex;
    }

    public BaseFragment getFragment(int position) {
        return hasPageAt(position) ? pages.get(position) : null;
    }

    public BaseFragment getCurrentFragment() {
        return getFragment(primaryIndex);
    }

    public int indexOfFragment(BaseFragment fragment) {
        return pages.indexOf(fragment);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseFragment fragment = pages.get(position);
        if (!fragment.isAdded()) {
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }
            transaction.add(container.getId(), fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        BaseFragment fragment = (BaseFragment) object;
        // A page still in the stack keeps its fragment; only dropped pages are removed.
        if (!pages.contains(fragment)) {
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }
            transaction.remove(fragment);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        primaryIndex = position;
        // as the fragment pagers do: the primary page is the one visible to the user
        if (object != visiblePage) {
            if (visiblePage != null) {
                visiblePage.setUserVisibleHint(false);
            }
            visiblePage = (BaseFragment) object;
            visiblePage.setUserVisibleHint(true);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        int index = pages.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((BaseFragment) object).getView() == view;
    }
}
