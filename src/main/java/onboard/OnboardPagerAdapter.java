package onboard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welrozo.ui.onboard.OnboardPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The onboarding pages in the order they were added.
 */
public class OnboardPagerAdapter extends FragmentPagerAdapter {
    private final List<OnboardPagerFragment> pages = new ArrayList<>();

    public OnboardPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addPage(OnboardPagerFragment page) {
        pages.add(page);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
