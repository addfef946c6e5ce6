package ninja.apps.features.home

import android.content.Context

/** Registered on the WebView as "FromHtml"; the bundled pages call nothing on it. */
class WebAppInterface(val context: Context)
