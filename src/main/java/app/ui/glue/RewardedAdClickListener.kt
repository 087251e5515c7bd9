/*
 * When the rewarded ad is loaded, a click opens a dialog that states the stored
 * free_sogou_api_amount and offers to watch; choosing watch shows the ad. When the ad is not
 * loaded, the click replaces the activity's ad with a new one from createAndLoadRewardedAd, so a
 * later click can find it loaded.
 */
package app.ui.glue

import android.content.DialogInterface
import android.view.View
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.solrelix.valvitor.R
import io.solrelix.valvitor.ui.activitys.MainActivity

internal class RewardedAdClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.rewardedAd.isLoaded) {
            val builder = MaterialAlertDialogBuilder(activity)
            builder.setTitle(R.string.rewarded_ad)
            // Defaults to 0 when the setting has never been stored, and is passed into the message
            // as a string.
            val freeSogouApiAmount = activity.spManager.settingSP.getInt("free_sogou_api_amount", 0)
            builder.setMessage(
                activity.getString(
                    R.string.rewarded_ad_watch_remind,
                    freeSogouApiAmount.toString()
                )
            )
            builder.setNegativeButton(android.R.string.cancel, null)
            builder.setPositiveButton(R.string.watch, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    val callback = object : RewardedAdCallback() {
                        override fun onUserEarnedReward(reward: RewardItem) {}
                    }
                    activity.rewardedAd.show(activity, callback)
                }
            })
            builder.show()
        } else {
            activity.rewardedAd = activity.createAndLoadRewardedAd()
        }
    }

}
