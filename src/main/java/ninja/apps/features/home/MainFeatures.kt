/*
 * Gathers the home screen's behaviour around one WebView: it configures and loads the first page,
 * attaches the drawer menu, passes banners, reviews and search to their helpers, and decides what
 * Back does. MainActivity builds it and calls the setup methods. setupWebView reassigns webView,
 * so any caller after it sees binding.webview.
 */
package ninja.apps.features.home

import android.app.Activity
import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ninja.apps.R
import ninja.apps.core.utils.InAppReview
import ninja.apps.databinding.ActivityMainBinding

class MainFeatures(
    val context: Context,
    private val activity: Activity,
    internal val binding: ActivityMainBinding,
    internal var webView: WebView,
    var drawer: DrawerLayout,
    private val client: MainWebViewClient = MainWebViewClient(context)
) {

    private val logRef = "@!MainFeatures ->"
    private val mainAdsController = MainAdsController(context, activity, binding)

    /**
     * Lazy, so the object is built on first read, when MainActivity registers it. It is enabled
     * from the start, walks back through WebView history, and asks to close the app only once
     * there is no history left.
     */
    val onBackPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else showAppClosingDialog()
            }
        }
    }

    fun loadInAppReview() {
        InAppReview.setupReview(context, activity)
    }

    fun loadMainAds() {
        mainAdsController.loadBanners()
    }

    fun setupWebView() {
        webView = binding.webview
        webView.settings.javaScriptEnabled = true
        // Makes a WebAppInterface available to page scripts under the name FromHtml, which relies
        // on the JavaScript setting above.
        webView.addJavascriptInterface(WebAppInterface(context), "FromHtml")
        webView.webViewClient = MainWebViewClient(context)

        webView.loadUrl("file:///android_asset/www/PREAMBLE.html")
    }

    fun setupMenu() {
        NavigationMenu.setup(webView, drawer, binding, client)
    }

    fun setupSearchAction(item: MenuItem, createMenu: Menu) {
        SearchAction.searchAction(item, createMenu, context, binding)
    }

    internal fun showAppClosingDialog() {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.DialogoSair)
            .setPositiveButton(R.string.DialogoSim) { _, _ ->
                activity.finish()
            }
            .setNegativeButton(R.string.DialogoNao, null)
            .show()
    }
}
