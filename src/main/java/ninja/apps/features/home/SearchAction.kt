/*
 * Wires a search item's SearchView to the main WebView. A submitted query starts an in-page find
 * and reveals the previous and next menu items.
 */
package ninja.apps.features.home

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import ninja.apps.R
import ninja.apps.databinding.ActivityMainBinding

object SearchAction {
    fun searchAction(item: MenuItem, menu: Menu, context: Context, binding: ActivityMainBinding) {
        (item.actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                binding.webview.findAllAsync(query)
                menu.findItem(R.id.itemPrevious).isVisible = true
                menu.findItem(R.id.itemNext).isVisible = true
                // Returning true marks the submit as handled, so the SearchView does not launch
                // its default search intent.
                return true
            }

            // Returning false leaves typing to default handling, so finds start only on submit.
            override fun onQueryTextChange(newText: String) = false
        })
    }
}
