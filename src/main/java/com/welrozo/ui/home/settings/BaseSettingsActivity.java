/*
 * Base for settings screens. When views are initialised, it installs the bound toolbar as the
 * action bar with an up arrow and no built-in title, puts getScreenTitle on the toolbar, and
 * routes the navigation tap to finishCancelled. Subclasses change the title by overriding
 * getScreenTitle and change what the up arrow does by overriding finishCancelled. The toolbar
 * binding is optional, so a layout without a toolbar skips all of this setup.
 */
package com.welrozo.ui.home.settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.ui.base.activity.pro.BaseProActivity;

public abstract class BaseSettingsActivity extends BaseProActivity {

    //region Binded views --------------------------------------------------------------------------
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    //endregion

    //region Listeners -----------------------------------------------------------------------------

    private void onToolbarNavigationClick(View view) {
        // Goes through the overridable finishCancelled rather than finishing here, so a subclass
        // decides what the up arrow does.
        this.finishCancelled();
    }

    //endregion

    //region Protected -----------------------------------------------------------------------------

    protected void finishCancelled() {
        // The result is set before finish so that the calling screen receives the cancelled
        // result.
        setResult(RESULT_CANCELED);
        finish();
    }

    protected void setupToolbar() {
        // The toolbar is bound as an optional view, so it is null when the layout has no toolbar
        // id and no setup happens.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                // Hides the action bar's own title display; the title text is set on the toolbar
                // just below.
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }

            mToolbar.setTitle(getScreenTitle());

            mToolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);
        }
    }

    //endregion

    //region BaseProActivity -----------------------------------------------------------------------

    @Override
    protected void initViews() {
        // The base initialisation runs first, and the toolbar setup follows it.
        super.initViews();

        setupToolbar();
    }

    //endregion

    //region Protected -----------------------------------------------------------------------------

    protected String getScreenTitle() {
        return getString(R.string.title_screen_settings_default);
    }

    //endregion

    //region BaseActivity --------------------------------------------------------------------------

    @Override
    public String getMvpComponentName() {
        return "BaseSettingsActivity";
    }

    //endregion

}
