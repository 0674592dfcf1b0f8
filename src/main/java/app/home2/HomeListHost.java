/*
 * A DialogView that also exposes the HomeListController it works with.
 */
package app.home2;

import ui.base.DialogView;

public interface HomeListHost extends DialogView {
  HomeListController getHomeListController();
}
