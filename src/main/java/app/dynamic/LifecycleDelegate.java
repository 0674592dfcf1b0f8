/*
 * Lifecycle calls that BaseDynamicFragment forwards to its delegate. The view returned by
 * onCreateView is placed inside the fragment's own frame rather than returned directly.
 */
package app.dynamic;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface LifecycleDelegate {
  void onCreate(Bundle savedInstanceState);

  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

  void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState);

  void onDestroy();

  void onDestroyView();

  void onLowMemory();

  void onPause();

  void onResume();

  void onSaveInstanceState(Bundle outState);

  void onStart();

  void onStop();
}
