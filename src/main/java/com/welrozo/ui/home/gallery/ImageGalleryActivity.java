/*
 * Shows the image containers from the launch intent in a swipeable pager with a depth transition.
 * ContainerListPresenter reads the list and the selected identifier through getContainers and
 * getSelectedUuid, then calls showContainers with a list and start page. Because viewPager is
 * found in initViews, showContainers only works after initViews.
 */
package com.welrozo.ui.home.gallery;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.ContainerModel;

import java.util.List;

import app.containers.ContainerListPresenter;
import app.containers.ContainerListView;
import app.containers.DepthPageTransformer;
import app.mvp.BasePresenter;

import media.gallery.PhotoPagerAdapter;

import mvp.MvpActivity;

public class ImageGalleryActivity extends MvpActivity implements ContainerListView {

	@BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;

	ImageGalleryViewPager viewPager;

	ContainerListPresenter presenter;

	@Override public int getLayoutResId() {
		return R.layout.activity_note_images_gallery;
	}

	@Override public String getMvpComponentName() {
		return "ImageGalleryActivity";
	}

	@Override public void injectDependencies() {
		super.injectDependencies();
		getComponent().inject(this);
	}

	@Override protected void initViews() {
		// Looked up here rather than bound, so viewPager stays null until initViews has run.
		viewPager = findViewById(R.id.viewPager);
	}

	@Override public BasePresenter getPresenter() {
		return presenter;
	}

	@Override public List<ContainerModel> getContainers() {
		// Unchecked cast of the "images" extra; null when the extra is absent.
		return (List<ContainerModel>) getIntent().getSerializableExtra("images");
	}

	@Override public String getSelectedUuid() {
		// The selected id is read as a string from the extra named "position", not as a page
		// index.
		return getIntent().getStringExtra("position");
	}

	@Override public void showContainers(List<ContainerModel> containers, int initialPosition) {
		PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(this, containers);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		// Passing false jumps straight to the start page without a scroll animation.
		viewPager.setCurrentItem(initialPosition, false);
	}
}
