package ai.fenvavex.pureplayer.service.notification;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.service.MusicService;
import ai.fenvavex.pureplayer.ui.maintab.sync.SyncManagement;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

@SuppressWarnings("ALL")
public class SyncingNotification {

    private static final String TAG = "SyncingNotification";

    static final int NOTIFICATION_ID = 0x2;
    static final String NOTIFICATION_CHANNEL_ID = "SyncingNotification";

    private static final int NOTIFY_MODE_FOREGROUND = 1;
    private static final int NOTIFY_MODE_BACKGROUND = 0;

    protected MusicService service;

    private int notifyMode = NOTIFY_MODE_BACKGROUND;

    private int synced = 0, total = 0;
    private boolean isDownloading = false;

    boolean stopped;
    private NotificationManager notificationManager;

    /**
     * Only stores the counts. Nothing is shown until update() is called.
     */
    public void setProgress(int synced, int total) {
        this.synced = synced;
        this.total = total;
    }

    public void setDownloading(boolean isDownloading) {
        this.isDownloading = isDownloading;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    synchronized public void init(MusicService service) {
        this.service = service;
        this.notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        this.createNotificationChannel();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void update() {

        // When not downloading, nothing is posted and an existing notification stays as it is.
        // stop() is what removes it.
        if (isDownloading) {

            @SuppressLint("RemoteViewLayout")
            RemoteViews notificationLayout = new RemoteViews(service.getPackageName(), R.layout.syncing_notifcation_layout);

            // With total 0 the layout keeps its XML defaults rather than showing "0 / 0".
            if (total != 0) {
                notificationLayout.setViewVisibility(R.id.media_titles, View.VISIBLE);
                notificationLayout.setTextViewText(R.id.title, service.getString(R.string.syncing_title));
                // For example, synced 3 and total 10 give "3 / 10 ", with a trailing space.
                notificationLayout.setTextViewText(R.id.progress_num, String.format("%s / %s ", this.synced, this.total));
                notificationLayout.setImageViewResource(R.id.image_icon, R.drawable.ic_syncing_nofiy);
            }

            Intent intent = new Intent(service, SyncManagement.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with no update flag, so repeated calls get back the same
            // PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(service, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContent(notificationLayout)
                    .setContentIntent(pendingIntent);

            Notification notification = notificationBuilder.build();

            service.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each call re-posts under the same NOTIFICATION_ID, so it replaces the
                    // previous notification instead of adding one.
                    service.startForeground(NOTIFICATION_ID, notification);
                }
            });

        }

    }

    synchronized public void stop() {
        Log.d(TAG, "stop: stopping the notification");
        this.stopped = true;
        // Removes the foreground notification, and cancel() then also clears it when the service
        // was not in the foreground. Posted like update(), so no update posted before it puts the
        // notification back.
        service.runOnUiThread(() -> {
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
            notificationManager.cancel(NOTIFICATION_ID);
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        // Created only once, so later changes to the name, description or importance here don't
        // reach an existing channel.
        if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, service.getString(R.string.playing_notification_name), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(service.getString(R.string.playing_notification_description));
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

}
