/*
 * Injection entry point that fills a DrawerPresenter's dependency fields.
 */
package com.calvaria.homedrawer;

public interface DrawerComponent {
    void inject(DrawerPresenter drawerPresenter);
}
