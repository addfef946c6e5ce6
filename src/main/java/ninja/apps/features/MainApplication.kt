/*
 * Keeps the running application in a static field from construction on, so code without a context
 * can reach the application context; onCreate installs Timber's debug tree.
 */
package ninja.apps.features

import android.app.Application
import android.content.Context
import timber.log.Timber

class MainApplication : Application() {

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
    }

    companion object {
        private lateinit var instance: MainApplication

        fun applicationContext(): Context = instance.applicationContext
    }
}
