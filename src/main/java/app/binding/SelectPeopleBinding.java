/*
 * Inflates the section_select_people layout and holds typed references to its root LinearLayout
 * and seven child views. Either inflate overload ends in bind. bind looks up each child by id in a
 * fixed order and passes them all to the private constructor, so a binding exists only once every
 * view has been found. If a lookup fails, no binding is made and bind throws a
 * NullPointerException naming the first id that was not found. All fields are final and set once
 * in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welrozo.R;
import com.welrozo.ui.views.empty.EmptyDetailsView;

public final class SelectPeopleBinding {
  /**
   * Kept private and exposed through getRootView; it is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyDetailsView emptyState;

  @NonNull
  public final ScrollView emptyStateScroll;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView usersList;

  private SelectPeopleBinding(@NonNull LinearLayout rootView, @NonNull EmptyDetailsView emptyState,
      @NonNull ScrollView emptyStateScroll, @NonNull EditText searchInput,
      @NonNull ImageButton clearSearchButton, @NonNull FrameLayout searchLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView usersList) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.emptyStateScroll = emptyStateScroll;
    this.searchInput = searchInput;
    this.clearSearchButton = clearSearchButton;
    this.searchLayout = searchLayout;
    this.progressBar = progressBar;
    this.usersList = usersList;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SelectPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts, while the parent
    // still supplies layout params. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.section_select_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPeopleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.emptyState;
      EmptyDetailsView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.emptyStateScroll;
      ScrollView emptyStateScroll = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateScroll == null) {
        break missingId;
      }

      id = R.id.et_search_user;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.ivb_clear_search;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.layout_search_user;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.users;
      RecyclerView usersList = ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other type fails here with a
      // ClassCastException after all seven lookups have passed.
      return new SelectPeopleBinding((LinearLayout) rootView, emptyState, emptyStateScroll,
          searchInput, clearSearchButton, searchLayout, progressBar, usersList);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
