/*
 * Gives the main WebView two ways to open an address: load it inside the view, or send it as a
 * view intent to another app.
 */
package ninja.apps.features.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class MainWebViewClient(val context: Context) : WebViewClient() {

    fun internalUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }

    fun externalUrl(webView: WebView, url: String) {
        webView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
