/*
 * Builds and posts status bar notifications that open a given activity when tapped, and removes
 * them by id or all at once. On API 26 and above the channel is created before each post.
 */
package nn.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Status bar notifications. They are posted on one channel (API 26+); a failure is only logged,
 * because callers run on the socket thread.
 */
public class notiUtil {
	private static final String CHANNEL = "nn.noti";

	/**
	 * Shows or replaces notification id; tapping it opens target.
	 */
	@SuppressWarnings("deprecation")
	public static void show(Context ctx, Class<?> target, String ticker, String title, String text, int id) {
		try {
			NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification.Builder b;
			if (Build.VERSION.SDK_INT >= 26) {
				// On an existing channel this call does not change its importance. The channel's
				// name comes from this notification's title.
				nm.createNotificationChannel(new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_DEFAULT));
				b = new Notification.Builder(ctx, CHANNEL);
			} else {
				b = new Notification.Builder(ctx);
			}
			Intent i = new Intent(ctx, target);
			// FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context.
			// SINGLE_TOP reuses the target when it is already on top.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			int icon = ctx.getApplicationInfo().icon;
			b.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
					.setTicker(ticker).setContentTitle(title).setContentText(text).setAutoCancel(true)
					.setContentIntent(PendingIntent.getActivity(ctx, id, i,
							PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0)));
			// Posting with an id already shown replaces that notification.
			nm.notify(id, b.build());
		} catch (Exception e) {
			logUtil.w("notiUtil.show", e);
		}
	}

	/**
	 * Unlike show, failures here reach the caller.
	 */
	public static void cancelAll(Context ctx) {
		((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}

	public static void cancel(Context ctx, int id) {
		((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
	}
}
