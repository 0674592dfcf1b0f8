/*
 * Marker view type for JalnoLorPresenter's type parameter; it adds nothing to ScreenView.
 */
package jalnolor;

import java.util.List;

import app.ui.base2.ScreenView;

public interface JalnoLorView extends ScreenView {

}
