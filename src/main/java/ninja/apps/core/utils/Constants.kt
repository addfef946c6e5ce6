/*
 * Holds one compile-time web address; the activity test expects a drawer item to open it.
 */
package ninja.apps.core.utils

object Constants {
    const val URL_G3_ITEM3 = "https://www.app-maker.example/"
}
