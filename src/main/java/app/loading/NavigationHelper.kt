/*
 * Lets callers report a dismissed dialog to a Navigator through one static call.
 */
package app.loading

import app.navigation.Navigator

class NavigationHelper {

    companion object {
        fun dismiss(navigator: Navigator) {
            navigator.onDialogDismissed()
        }
    }
}
