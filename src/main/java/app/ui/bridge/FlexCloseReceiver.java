/*
 * Reacts to broadcasts carrying a command extra; for closeFlex it closes the held activity only
 * when activity.q.b accepts the placement extra.
 */
package app.ui.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vungle.warren.ui.VungleActivity;

/* 收到 closeFlex 命令时关闭对应 placement 广告的 receiver */
public class FlexCloseReceiver extends BroadcastReceiver {

    public final VungleActivity activity;

    public FlexCloseReceiver(VungleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra("command");
        switch (command) {
            case "closeFlex":
                String placementId = intent.getStringExtra("placement");
                // A placement that activity.q.b does not accept leaves the activity open.
                if (activity.q.b(placementId)) {
                    activity.close();
                }
                break;
            default:
                // Any command other than closeFlex throws, so senders must use only that value.
                throw new IllegalArgumentException("No such command " + command);
        }
    }
}
