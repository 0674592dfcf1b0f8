/*
 * Assigns the container list presenter to the gallery activity's presenter field during injection.
 */
package com.welrozo.ui.home.gallery;

import app.containers.ContainerListPresenter;

public final class ImageGalleryActivityMembersInjector {

  public static void injectPresenter(ImageGalleryActivity instance,
      ContainerListPresenter presenter) {
    instance.presenter = presenter;
  }
}
