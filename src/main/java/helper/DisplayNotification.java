/*
 * Posts a reminder notification that shows one randomly picked saved word with its meaning.
 * Tapping it opens MainActivity through a back stack built from the manifest parents, with the
 * word's list position in the "pos" extra and IS_FROM_NOTIFICATION set to true. It uses a fixed
 * notification id and a fixed channel id, so each call replaces the notification shown before.
 */
package helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import data.Word_Love;

import getinfo.app.a3500_word.MainActivity;
import getinfo.app.a3500_word.R;

import java.util.List;
import java.util.Random;

public class DisplayNotification  {
    Context ct;

    public static void display(Context ct) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ct);

        // Reads every saved Word_Love row on each call, so the pick always reflects the table's
        // current contents.
        List<Word_Love> wordinfos = Word_Love.getAll();
        // Nothing to show when the saved word list is empty
        if (wordinfos == null || wordinfos.isEmpty()) {
            return;
        }
        Random random = new Random();
        // nextInt(size) returns a value from 0 to size minus 1; with 5 saved words the index is 0
        // to 4, each equally likely.
        Word_Love info = wordinfos.get(random.nextInt(wordinfos.size()));

        builder.setContentTitle(info.getWord());
        builder.setContentText(info.getMean());
        builder.setTicker(info.getWord());
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setAutoCancel(true);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(uri);
        Intent intent = new Intent(ct, MainActivity.class);
        // indexOf returns the first element equal to info, so if two rows compare equal the extra
        // holds the earlier position.
        int id = wordinfos.indexOf(info);
        intent.putExtra("pos", id);
        intent.putExtra("IS_FROM_NOTIFICATION", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(ct);
        // Adds the parent activities declared in the manifest, so Back from the opened screen
        // follows that chain.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(intent);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so each new post
        // overwrites the previous extras. Android 12 and later also need FLAG_IMMUTABLE.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8 and later show a notification only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists adds no second channel, so repeating this
            // on every post does no harm.
            notificationManager.createNotificationChannel(new NotificationChannel("remind",
                    "Nhắc nhở", NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId("remind");
        }
        // The fixed id 0 makes each new reminder replace the one already shown instead of stacking
        // beside it.
        notificationManager.notify(0, builder.build());
    }
}
