/*
 * Shows a plan's information page in a WebView beneath a toolbar that has an up arrow. The plan
 * name travels in the launching intent under EXTRA_PLAN_NAME, and getPlanName reads it back. The
 * activity implements PlanInfoView: openUrl loads a page into the WebView, and showMessage shows a
 * snackbar anchored on the coordinator layout. The presenter comes from the activity component
 * during injectDependencies. getPresenter hands it to the base class, and logScreenView uses it to
 * track the screen view.
 */
package com.welrozo.ui.home.plan;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.welrozo.R;

import mvp.MvpActivity;
import app.plans.info.PlanInfoPresenter;
import app.plans.info.PlanInfoView;
import snackbar.SnackbarUtils;
import app.mvp.BasePresenter;

public class PlanInfoActivity extends MvpActivity implements PlanInfoView {

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.container)
    WebView container;

    PlanInfoPresenter presenter;

    /**
     * Builds the launch intent. The extra key must match the one getPlanName reads, or the plan
     * name comes back null.
     */
    public static Intent createIntent(Context context, String planName) {
        Intent intent = new Intent(context, PlanInfoActivity.class);
        intent.putExtra("EXTRA_PLAN_NAME", planName);
        return intent;
    }

    private void onNavigateUpClick(View v) {
        onBackPressed();
    }

    private void setupToolbar() {
        mTvToolbarTitle.setText(R.string.plan_info_your_plan);
        // Clears the toolbar's own title so only the custom title TextView shows text.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // setSupportActionBar must run first, because getSupportActionBar returns null until a
        // toolbar is installed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> onNavigateUpClick(v));
    }

    @Override
    public void openUrl(String url) {
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing URLs to an external browser.
        container.setWebViewClient(new WebViewClient());
        container.loadUrl(url);
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        // Until this runs, presenter stays null, and logScreenView dereferences it.
        getActivityComponent().inject(this);
    }

    @Override
    public String getPlanName() {
        return getIntent().getStringExtra("EXTRA_PLAN_NAME");
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void logScreenView() {
        super.logScreenView();
        presenter.trackEventName("view_plan_info");
    }

    @Override
    protected void initViews() {
        setupToolbar();
    }

    @Override
    public String getMvpComponentName() {
        return "PlanInfoActivity";
    }

    @Override
    public void showMessage(String message) {
        SnackbarUtils.show(getSnackbarAnchor(), message);
    }

    /**
     * Returns the coordinator layout. The binding looks it up as optional, so it is null when the
     * layout lacks that id.
     */
    protected View getSnackbarAnchor() {
        return mCoordinatorLayout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_plan_info;
    }
}
