package mvp;

import androidx.viewbinding.ViewBinding;

/**
 * A screen whose layout may come from a view binding (createBinding) instead of a layout id. The
 * presenter is set up once injected (initPresenter), the content and listeners once the layout is
 * in place, and onViewReady runs once the presenter has started.
 */
public abstract class BaseMvpActivity extends MvpActivity {

    private ViewBinding viewBinding;

    /**
     * A screen that inflates its layout through a binding returns it here (with layout id 0).
     */
    protected ViewBinding createBinding() {
        return null;
    }

    public ViewBinding getViewBinding() {
        return viewBinding;
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        viewBinding = createBinding();
        if (viewBinding != null) {
            setContentView(viewBinding.getRoot());
        }
        initPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupContent();
        setupListeners();
    }

    @Override
    protected void proceedIfReady() {
        super.proceedIfReady();
        onViewReady();
    }

    @Override
    protected void onPause() {
        onPageLeave();
        super.onPause();
    }

    protected void initPresenter() {
    }

    protected void setupContent() {
    }

    protected void setupListeners() {
    }

    protected void onViewReady() {
    }

    protected void onPageLeave() {
    }

    protected void showError(int messageResId) {
        showErrorMessage(getString(messageResId));
    }

    protected void showLoading(boolean show) {
        setLoadingVisible(show);
    }

    protected void hideLoading() {
        setLoadingVisible(false);
    }
}
