/*
 * Shows a swipeable onboarding carousel and reports which page the user is viewing. initViews
 * builds the pager through the overridable createPagerAdapter and links the page indicator to it.
 * Every page selection goes through onPageChanged, which maps the position with getPageKey and
 * sends the key to the presenter. The sign-in and register buttons are not handled here; they are
 * handed to the presenter as click streams.
 */
package com.welrozo.ui.onboard;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import app.mvp.BasePresenter;

import butterknife.BindView;

import com.welrozo.R;

import me.relex.circleindicator.CircleIndicator;

import mvp.MvpActivity;

import onboard.OnboardPagerAdapter;
import onboard.OnboardPresenter;
import onboard.OnboardView;

import rx.Observable;

import com.jakewharton.rxbinding.view.RxView;

public class OnboardActivity extends MvpActivity implements OnboardView {

  @BindView(R.id.signIn) View mLoginBtn;
  @BindView(R.id.registerBtn) View mRegisterBtn;
  @BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;
  @BindView(R.id.viewPager) ViewPager viewPager;
  @BindView(R.id.indicator) CircleIndicator indicator;

  /**
   * Package-private so OnboardPresenterInjector in this package can assign it. It must be set
   * before onPreCreate runs, because that method calls it immediately.
   */
  OnboardPresenter presenter;

  private OnboardPagerAdapter pagerAdapter;

  @Override public BasePresenter getPresenter() {
    return this.presenter;
  }

  @Override protected void onPreCreate() {
    super.onPreCreate();
    presenter.trackEventName("onboard_activity");
  }

  @Override public void injectDependencies() {
    super.injectDependencies();

    getComponent().inject(this);
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_onboard;
  }

  @Override public String getMvpComponentName() {
    return "OnboardActivity";
  }

  /**
   * Subclasses can override this to change how the four image pages are built. The fifth page is
   * created directly and does not use this hook.
   */
  protected OnboardPagerFragment createPage(String title, String summary, int imageId) {
    return OnboardPagerFragment.newInstance(title, summary, imageId);
  }

  protected OnboardPagerAdapter createPagerAdapter() {
    OnboardPagerAdapter pagerAdapter = new OnboardPagerAdapter(getSupportFragmentManager());
    pagerAdapter.addPage(createPage(getString(R.string.onboard_1_title), getString(R.string.onboard_1_summary), R.drawable.onboard_first_launch_1));
    pagerAdapter.addPage(createPage(getString(R.string.onboard_2_title), getString(R.string.onboard_2_summary), R.drawable.onboard_first_launch_2));
    pagerAdapter.addPage(createPage(getString(R.string.onboard_3_title), getString(R.string.onboard_3_summary), R.drawable.onboard_first_launch_3));
    pagerAdapter.addPage(createPage(getString(R.string.onboard_4_title), getString(R.string.onboard_4_summary), R.drawable.onboard_first_launch_4));
    // Passing -1 as the image id makes OnboardPagerFragment skip loading an image. The alternate
    // layout must still contain the title, summary and image views that the fragment binds.
    pagerAdapter.addPage(OnboardPagerFragment.newInstanceWithLayout(getString(R.string.onboard_5_title), getString(R.string.onboard_5_summary), -1, R.layout.fragment_onboard_user));
    return pagerAdapter;
  }

  /**
   * Positions 0 to 4 match the five pages added in createPagerAdapter. Any other position returns
   * null, which onPageChanged treats as nothing to track.
   */
  protected String getPageKey(int position) {
    switch (position) {
      case 0: return "onboard_shapes";
      case 1: return "onboard_notes";
      case 2: return "onboard_team";
      case 3: return "onboard_note_chat";
      case 4: return "onboard_offline";
    }
    return null;
  }

  private void setupViewPager() {
    pagerAdapter = createPagerAdapter();

    viewPager.setAdapter(pagerAdapter);
    // A limit equal to the page count keeps every page fragment alive. With five pages and a limit
    // of five, swiping never recreates a page.
    viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // No-op
      }

      @Override public void onPageSelected(int position) {
        OnboardActivity.this.onPageChanged(position);
      }

      @Override public void onPageScrollStateChanged(int state) {
        // No-op
      }
    });
    indicator.setViewPager(viewPager);
  }

  protected void onPageChanged(int position) {
    String pageKey = getPageKey(position);
    if (pageKey != null) {
      presenter.trackEventName(pageKey);
    }
  }

  @Override protected void initViews() {
    setupViewPager();
    // ViewPager does not report the first page shown through onPageSelected, so that page is
    // tracked by hand here.
    onPageChanged(0);
  }

  @Override public Observable<Void> signInClicks() {
    return RxView.clicks(mLoginBtn);
  }

  @Override public Observable<Void> registerClicks() {
    return RxView.clicks(mRegisterBtn);
  }
}
