/*
 * Hosts the single screen. onCreate inflates the layout and ties a drawer toggle to the action
 * bar, then hands the binding, WebView and drawer to MainFeatures, which sets up the page, menu,
 * ads, review and back handling in that order. Next and previous step through find-in-page results
 * in the bound WebView, and search goes to MainFeatures.
 */
package ninja.apps.features.home

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import ninja.apps.R
import ninja.apps.databinding.ActivityMainBinding
import ninja.apps.features.MainApplication
import timber.log.Timber

class MainActivity : AppCompatActivity() {

  private lateinit var binding: ActivityMainBinding
  private lateinit var webView: WebView
  private lateinit var drawerLayout: DrawerLayout
  private lateinit var toggle: ActionBarDrawerToggle
  private lateinit var mainFeatures: MainFeatures
  /**
   * Kept from onCreateOptionsMenu so the search handler can reach the whole menu; it stays null
   * until the framework inflates the menu.
   */
  private var createMenu: Menu? = null
  private val logRef = "@!MainActivity ->"
  val context: Context = MainApplication.applicationContext()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMainBinding.inflate(layoutInflater)
    setContentView(binding.root)
    webView = WebView(this)
    drawerLayout = binding.drawerLayout
    toggle = ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close)
    drawerLayout.addDrawerListener(toggle)
    // The drawer starts open on every create, and syncState after open() makes the toggle icon
    // match that state.
    drawerLayout.open()
    toggle.syncState()
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    mainFeatures = MainFeatures(this, this, binding, webView, drawerLayout)
    // setupWebView points MainFeatures' webView at binding.webview, so it must run before
    // setupMenu, which captures that reference when called.
    mainFeatures.setupWebView()
    mainFeatures.setupMenu()
    mainFeatures.loadMainAds()
    mainFeatures.loadInAppReview()
    onBackPressedDispatcher.addCallback(this, mainFeatures.onBackPressedCallback)
  }

  override fun onResume() {
    super.onResume()
    Timber.d("$logRef onResume()")
  }

  override fun onPause() {
    super.onPause()
    Timber.d("$logRef onPause()")
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    super.onCreateOptionsMenu(menu)
    createMenu = menu
    this.menuInflater.inflate(R.menu.menu, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    Timber.d("$logRef onOptionsItemSelected")
    when (item.itemId) {
      // findNext moves through matches of the WebView's current find session: true goes forward,
      // false goes backward.
      R.id.itemNext -> binding.webview.findNext(true)
      R.id.itemPrevious -> binding.webview.findNext(false)
      R.id.itemSearch -> mainFeatures.setupSearchAction(item, createMenu!!)
    }
    // Runs for every item so a tap on the home icon opens or closes the drawer; its boolean result
    // is not used.
    toggle.onOptionsItemSelected(item)
    return super.onOptionsItemSelected(item)
  }
}
