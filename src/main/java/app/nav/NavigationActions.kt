/*
 * Exposes a static helper that asks the given Navigator to go back.
 */
package app.nav

import app.navigation.Navigator

class NavigationActions {

    companion object {

        fun popBackstack(navigator: Navigator) {
            navigator.navigateBack()
        }
    }
}
