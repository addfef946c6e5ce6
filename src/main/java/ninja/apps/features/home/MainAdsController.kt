/*
 * Loads the main screen's banner by building a plain ad request and handing it to the bound banner
 * view.
 */
package ninja.apps.features.home

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import ninja.apps.databinding.ActivityMainBinding

class MainAdsController(
    val context: Context,
    private val activity: Activity,
    private val binding: ActivityMainBinding
) {
    fun loadBanners() {
        binding.adView.loadAd(AdRequest.Builder().build())
    }
}
