/*
 * Drives MainActivity through its home screen, drawer, back navigation and daily reminder. Results
 * are read from the activity's views and title, and from static fields in Common that the app
 * shares between screens. Each test starts the app through inherited helpers. The reminder test
 * seeds a saved word and sets Common's reminder fields before start, because the notification is
 * already posted when startApp returns.
 */
package getinfo.app.a3500_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.ListView;

import data.Word;
import data.Word_Love;

import helper.Common;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsHomeWithTheDrawer() {
        // Denying the notification permission first makes startup ask for it, which the next
        // assertion reads back as the last requested permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = startApp();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("Trang chủ", activity.getTitle());
        assertNotNull(activity.findViewById(R.id.btchude));
        // Six rows, with row 1 checked: the screens the next test walks sit at rows 1 to 5, and
        // home is row 1.
        assertEquals(6, MainActivity.mDrawerList.getCount());
        assertTrue(MainActivity.mDrawerList.isItemChecked(1));
        assertTrue(Common.isHomeFragment);
    }

    @Test
    public void drawerRowsShowTheirScreensAndTitles() {
        MainActivity activity = startApp();
        ListView drawer = MainActivity.mDrawerList;
        int[] views = {R.id.btchude, R.id.gvtheme, R.id.lvtype, R.id.btnV, R.id.spHour};
        String[] titles = {"Trang chủ", "Chủ đề", "Loại từ", "Từ đã lưu", "Cài đặt"};
        // Row r must show views[r - 1] under titles[r - 1]; row 3, for example, shows R.id.lvtype
        // under "Loại từ". Walking from 5 down to 1 also checks that each switch clears the
        // previous screen's flags, ending on home.
        for (int row = 5; row >= 1; row--) {
            clickItem(drawer, row);
            assertNotNull(activity.findViewById(views[row - 1]));
            assertEquals(titles[row - 1], activity.getTitle());
            assertTrue(drawer.isItemChecked(row));
            assertEquals(row == 1, Common.isHomeFragment);
            assertEquals(row == 4, Common.isWlMain);
        }
    }

    @Test
    public void backGoesHomeThenLeaves() {
        MainActivity activity = startApp();
        clickItem(MainActivity.mDrawerList, 5);
        // The first back from a drawer screen returns home without finishing; only the second
        // back, from home, finishes the activity.
        activity.onBackPressed();
        idle();
        assertNotNull(activity.findViewById(R.id.btchude));
        assertEquals("Trang chủ", activity.getTitle());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reminderPostsASavedWordThatOpensInTheSavedList() throws Exception {
        Word_Love.inSert(Word.findById(3));
        // Near the end of a minute, wait into the next one so the hour and minute read below still
        // match the clock when startup checks them.
        if (Calendar.getInstance().get(Calendar.SECOND) > 57) {
            Thread.sleep(3000);
        }
        Calendar now = Calendar.getInstance();
        Common.reMind = true;
        Common.h = now.get(Calendar.HOUR_OF_DAY);
        Common.m = now.get(Calendar.MINUTE);
        MainActivity activity = startApp();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("brother", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("remind", posted.get(0).getChannelId());

        // Starts a fresh activity with the intent stored in the notification's PendingIntent, as
        // tapping it would, which lands on the saved list.
        MainActivity opened = start(MainActivity.class,
                shadowOf(posted.get(0).contentIntent).getSavedIntent());
        assertEquals(1, Common.notifi);
        assertEquals("Từ đã lưu", opened.getTitle());
        assertEquals("brother", text(opened, R.id.tvWordss2));

        // The check runs each minute; off, nothing more is posted.
        Common.reMind = false;
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(2));
        // Still one after two simulated minutes, because reMind was cleared before the clock
        // advanced.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
