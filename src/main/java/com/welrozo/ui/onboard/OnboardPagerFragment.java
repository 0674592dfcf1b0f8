/*
 * Renders one onboarding page from arguments packed by its factory methods: a title, a summary, an
 * optional drawable id and the layout to inflate. onCreateView inflates that layout, binds the
 * views and then fills them, so the arguments must be set before the fragment is shown.
 */
package com.welrozo.ui.onboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.common.FMGlideModule;

public class OnboardPagerFragment extends Fragment {
  private static String ARG_TITLE = "EXTRA_TITLE";
  private static String ARG_SUMMARY = "EXTRA_SUMMARY";
  private static String ARG_IMAGE_ID = "EXTRA_IMAGE_ID";
  private static String ARG_LAYOUT_RES_ID = "EXTRA_LAYOUT_RES_ID";

  @BindView(R.id.title) TextView titleView;
  @BindView(R.id.summary) TextView summaryView;
  @BindView(R.id.image) ImageView imageView;

  /**
   * Missing text arguments fall back to empty strings. A missing or negative image id, such as the
   * -1 used for the last onboarding page, leaves the image view untouched.
   */
  private void populateViews() {
    String title = getArguments().getString(ARG_TITLE, "");
    String summary = getArguments().getString(ARG_SUMMARY, "");
    int imageId = getArguments().getInt(ARG_IMAGE_ID, -1);

    titleView.setText(title);
    summaryView.setText(summary);

    if (imageId >= 0) {
      FMGlideModule.loadResource(imageView.getContext(), imageId, imageView);
    }
  }

  public static OnboardPagerFragment newInstance(String title, String summary, int imageId) {
    return newInstanceWithLayout(title, summary, imageId, R.layout.fragment_onboard);
  }

  public static OnboardPagerFragment newInstanceWithLayout(String title, String summary, int imageId, int layoutResId) {
    Bundle args = new Bundle();
    args.putString(ARG_TITLE, title);
    args.putString(ARG_SUMMARY, summary);
    args.putInt(ARG_IMAGE_ID, imageId);
    args.putInt(ARG_LAYOUT_RES_ID, layoutResId);

    OnboardPagerFragment fragment = new OnboardPagerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // newInstance always stores fragment_onboard explicitly, so this default applies only when the
    // argument is absent.
    int layoutResId = getArguments().getInt(ARG_LAYOUT_RES_ID, R.layout.fragment_onboard);

    View view = inflater.inflate(layoutResId, container, false);

    // Binding must come before populateViews, because the view fields are null until this call.
    ButterKnife.bind(this, view);

    populateViews();

    return view;
  }
}
