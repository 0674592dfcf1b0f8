package app.home2;

import androidx.fragment.app.e_2;

import app.fieldnotes.FieldMapView;

/**
 * Handed to each BaseHomeFragment at construction and exposed to views through HomeListHost.
 */
public interface HomeListController {
  e_2 getFragmentHost();
  void refreshList();
  FieldMapView getListDataSource();
}
