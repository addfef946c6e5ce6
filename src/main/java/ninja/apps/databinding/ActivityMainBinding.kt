/*
 * Inflates the main screen layout once and gives callers typed references to its views. The root
 * drawer layout is exposed twice, as root and as drawerLayout. Each child lookup is forced
 * non-null, so a layout lacking one of these ids fails when it is inflated.
 */
package ninja.apps.databinding

import android.view.LayoutInflater
import android.webkit.WebView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import ninja.apps.R

/** View binding for res/layout/activity_main.xml, written as the generator would produce it. */
class ActivityMainBinding private constructor(
    val root: DrawerLayout,
    val adView: AdView,
    val drawerLayout: DrawerLayout,
    val navView: NavigationView,
    val webview: WebView
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            // Inflated with no parent, so the root keeps no layout params from a container until
            // it is attached.
            val root = inflater.inflate(R.layout.activity_main, null, false) as DrawerLayout
            return ActivityMainBinding(
                root,
                root.findViewById<AdView>(R.id.adView)!!,
                root,
                root.findViewById<NavigationView>(R.id.nav_view)!!,
                root.findViewById<WebView>(R.id.webview)!!
            )
        }
    }
}
