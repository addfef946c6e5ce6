// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the banner view keeps the
// request it was given and shows a plain placeholder instead of an ad.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    var request: AdRequest? = null
        private set

    /**
     * This only stores the request and sets text, while a real AdView fetches an ad.
     */
    fun loadAd(request: AdRequest) {
        this.request = request
        text = "Anúncio"
    }
}
