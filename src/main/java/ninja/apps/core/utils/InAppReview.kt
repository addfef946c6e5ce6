/*
 * Asks the Play review API for a review flow and, once that asynchronous request completes,
 * launches the flow over the given activity or logs the failure's exception through Timber.
 */
package ninja.apps.core.utils

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory
import timber.log.Timber

object InAppReview {
    fun setupReview(context: Context, activity: Activity) {
        val manager = ReviewManagerFactory.create(context)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) manager.launchReviewFlow(activity, task.result)
            else Timber.e(task.exception, "@!InAppReview -> requestReviewFlow failed")
        }
    }
}
