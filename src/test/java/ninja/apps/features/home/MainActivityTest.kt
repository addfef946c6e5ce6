/*
 * Runs the main activity under Robolectric and checks what a user meets. The drawer starts open on
 * the preamble page. Each drawer item either loads an asset page whose heading matches its title
 * or starts a view intent. Search reveals previous and next items that drive the WebView's find
 * calls. Back walks WebView history before asking to exit. The banner receives a request, and a
 * failed review request reaches Timber. A custom WebView shadow records find calls in a shared
 * list, so the search test can check their order.
 */
package ninja.apps.features.home

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewException
import ninja.apps.R
import ninja.apps.core.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import timber.log.Timber
import java.time.Duration

/**
 * The shadows list makes every WebView in these tests use FindShadow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MainActivityTest.FindShadow::class])
class MainActivityTest {

    /** Records the WebView's find calls, which Robolectric's own shadow drops. */
    @Implements(WebView::class)
    class FindShadow : ShadowWebView() {
        @Implementation
        protected fun findAllAsync(find: String) { finds.add(find) }

        /**
         * Records the direction too, so findNext(true) becomes "next true".
         */
        @Implementation
        protected fun findNext(forward: Boolean) { finds.add("next $forward") }
    }

    companion object {
        /**
         * Cleared at the start of the search test, so only that test's find calls are compared.
         */
        val finds = mutableListOf<String>()
    }

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!
    private val webView = activity.findViewById<WebView>(R.id.webview)

    /**
     * Advances the paused main looper by two seconds of fake time, so posted work, dialog handling
     * and drawer slides can run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun startsWithOpenDrawerOnPreamble() {
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals("file:///android_asset/www/PREAMBLE.html", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun drawerItemsLoadTheirPagesOrOpenLinks() {
        val menu = activity.findViewById<NavigationView>(R.id.nav_view)!!.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            menu.performIdentifierAction(item.itemId, 0)
            // nextStartedActivity pops the oldest unchecked started intent, so null means this
            // item loaded a page.
            val started = shadowOf(activity).nextStartedActivity
            if (started == null) {
                val page = shadowOf(webView).lastLoadedUrl.removePrefix("file:///android_asset/")
                val html = activity.assets.open(page).reader().readText()
                assertTrue(page, html.contains("<h1>${item.title}</h1>"))
            } else {
                assertEquals(Intent.ACTION_VIEW, started.action)
                // Only this item's target address is checked; other external items are checked for
                // the view action alone.
                if (item.itemId == R.id.menu_g3_item3) assertEquals(Constants.URL_G3_ITEM3, started.dataString)
            }
        }
        // With no frames drawn, the closing slide advances only when computeScroll is called
        // between idles.
        idle()
        drawer.computeScroll() // what drawing would call to settle the closing slide
        idle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun searchShowsPreviousAndNextThatDriveTheWebView() {
        finds.clear()
        val menu = MenuBuilder(activity)
        activity.onCreateOptionsMenu(menu)
        val search = menu.findItem(R.id.itemSearch)
        activity.onOptionsItemSelected(search)
        (search.actionView as SearchView).setQuery("Capítulo", true)
        assertTrue(menu.findItem(R.id.itemPrevious).isVisible && menu.findItem(R.id.itemNext).isVisible)
        activity.onOptionsItemSelected(menu.findItem(R.id.itemNext))
        activity.onOptionsItemSelected(menu.findItem(R.id.itemPrevious))
        // The submitted query comes first, then findNext(true) from next, then findNext(false)
        // from previous.
        assertEquals(listOf("Capítulo", "next true", "next false"), finds)
    }

    @Test
    fun backWalksHistoryThenAsksBeforeClosing() {
        shadowOf(webView).pushEntryToHistory("file:///android_asset/www/PREAMBLE.html")
        shadowOf(webView).pushEntryToHistory("file:///android_asset/www/chap1.html")
        // Two history entries let this press step back once instead of asking to exit.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertEquals(null, ShadowDialog.getLatestDialog())

        // After goBack there is no earlier entry, so this press opens the exit dialog.
        activity.onBackPressedDispatcher.onBackPressed()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button dismisses the dialog and leaves the activity running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bannerHoldsARequest() {
        // request is set only by loadAd, so this shows the banner was loaded.
        assertNotNull(activity.findViewById<AdView>(R.id.adView)!!.request)
    }

    @Test
    fun reviewRequestFailureIsLogged() {
        val errors = mutableListOf<Throwable?>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { errors.add(t) }
        })
        // Built after planting the tree, so this activity's review failure is captured.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        Timber.uprootAll()
        // single requires exactly one logged throwable, and it must be a ReviewException with
        // error code -1.
        assertEquals(-1, (errors.single { it != null } as ReviewException).errorCode)
    }
}
