/*
 * Maps each drawer item to a page shown in the WebView. menu_g1 and menu_g2 items open HTML
 * bundled in the app's assets through the client's internalUrl, while menu_g3 items go through
 * externalUrl with web addresses. The drawer closes after any tap. The single setup call installs
 * one listener on the binding's navigation view, and that listener keeps the given webView, drawer
 * and client for as long as the view holds it.
 */
package ninja.apps.features.home

import androidx.drawerlayout.widget.DrawerLayout
import android.webkit.WebView
import ninja.apps.R
import ninja.apps.core.utils.Constants
import ninja.apps.databinding.ActivityMainBinding

object NavigationMenu {
    /**
     * Called from MainFeatures.setupMenu. The webView passed here is the one every later tap
     * drives, so it must already be the laid-out binding.webview. Calling setup again replaces the
     * listener.
     */
    fun setup(
        webView: WebView,
        drawer: DrawerLayout,
        binding: ActivityMainBinding,
        client: MainWebViewClient
    ) {
        binding.navView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                // The only menu_g1 entry opens the index page.
                R.id.menu_g1_item1 -> client.internalUrl(webView, "file:///android_asset/www/index.html")
                // menu_g2 starts with the preamble, which is also the page setupWebView loads
                // first. It then covers chapters 1 to 15 in item order. A suffix such as -2 or -3
                // marks a later page of the same chapter, so chapter 7 spans items 12 to 15.
                R.id.menu_g2_item1 -> client.internalUrl(webView, "file:///android_asset/www/PREAMBLE.html")
                R.id.menu_g2_item2 -> client.internalUrl(webView, "file:///android_asset/www/chap1.html")
                R.id.menu_g2_item3 -> client.internalUrl(webView, "file:///android_asset/www/chap1-2.html")
                R.id.menu_g2_item4 -> client.internalUrl(webView, "file:///android_asset/www/chap2.html")
                R.id.menu_g2_item5 -> client.internalUrl(webView, "file:///android_asset/www/chap3.html")
                R.id.menu_g2_item6 -> client.internalUrl(webView, "file:///android_asset/www/chap4.html")
                R.id.menu_g2_item7 -> client.internalUrl(webView, "file:///android_asset/www/chap5.html")
                R.id.menu_g2_item8 -> client.internalUrl(webView, "file:///android_asset/www/chap5-2.html")
                R.id.menu_g2_item9 -> client.internalUrl(webView, "file:///android_asset/www/chap6.html")
                R.id.menu_g2_item10 -> client.internalUrl(webView, "file:///android_asset/www/chap6-2.html")
                R.id.menu_g2_item11 -> client.internalUrl(webView, "file:///android_asset/www/chap6-3.html")
                R.id.menu_g2_item12 -> client.internalUrl(webView, "file:///android_asset/www/chap7.html")
                R.id.menu_g2_item13 -> client.internalUrl(webView, "file:///android_asset/www/chap7-2.html")
                R.id.menu_g2_item14 -> client.internalUrl(webView, "file:///android_asset/www/chap7-3.html")
                R.id.menu_g2_item15 -> client.internalUrl(webView, "file:///android_asset/www/chap7-4.html")
                R.id.menu_g2_item16 -> client.internalUrl(webView, "file:///android_asset/www/chap8.html")
                R.id.menu_g2_item17 -> client.internalUrl(webView, "file:///android_asset/www/chap8-2.html")
                R.id.menu_g2_item18 -> client.internalUrl(webView, "file:///android_asset/www/chap8-3.html")
                R.id.menu_g2_item19 -> client.internalUrl(webView, "file:///android_asset/www/chap8-4.html")
                R.id.menu_g2_item20 -> client.internalUrl(webView, "file:///android_asset/www/chap9.html")
                R.id.menu_g2_item21 -> client.internalUrl(webView, "file:///android_asset/www/chap9-2.html")
                R.id.menu_g2_item22 -> client.internalUrl(webView, "file:///android_asset/www/chap10.html")
                R.id.menu_g2_item23 -> client.internalUrl(webView, "file:///android_asset/www/chap10-2.html")
                R.id.menu_g2_item24 -> client.internalUrl(webView, "file:///android_asset/www/chap10-3.html")
                R.id.menu_g2_item25 -> client.internalUrl(webView, "file:///android_asset/www/chap11.html")
                R.id.menu_g2_item26 -> client.internalUrl(webView, "file:///android_asset/www/chap11-2.html")
                R.id.menu_g2_item27 -> client.internalUrl(webView, "file:///android_asset/www/chap11-3.html")
                R.id.menu_g2_item28 -> client.internalUrl(webView, "file:///android_asset/www/chap12.html")
                R.id.menu_g2_item29 -> client.internalUrl(webView, "file:///android_asset/www/chap13.html")
                R.id.menu_g2_item30 -> client.internalUrl(webView, "file:///android_asset/www/chap13-2.html")
                R.id.menu_g2_item31 -> client.internalUrl(webView, "file:///android_asset/www/chap14.html")
                R.id.menu_g2_item32 -> client.internalUrl(webView, "file:///android_asset/www/chap15.html")
                // menu_g3 entries leave the bundled pages, and the client's externalUrl decides
                // how they open; the third address comes from Constants.
                R.id.menu_g3_item1 -> client.externalUrl(webView, "https://www.app-maker.example/privacy/")
                R.id.menu_g3_item2 -> client.externalUrl(webView, "https://www.app-maker.example/store/af")
                R.id.menu_g3_item3 -> client.externalUrl(webView, Constants.URL_G3_ITEM3)
            }
            // Closing after the when rather than inside each branch means every tap, matched or
            // not, hides the drawer.
            drawer.close()
            // Returning true tells the navigation view to show the tapped item as selected.
            true
        }
    }
}
