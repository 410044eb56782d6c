/*
 * Drives MainMusik, a pager holding a list page and a player page, under Robolectric: the database
 * copy and its reuse on a second start, the list rows, swiping being off, playing full screen in
 * landscape until completion, back stopping playback and then asking before leaving, and the rate
 * menu. start builds the activity and idles the main looper; playerMode checks that the fullscreen
 * flag, orientation, action bar and banner all agree.
 */
package com.minelor.video.anakengglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MainMusikTest {
    private MainMusik activity;

    /** Started by an explicit intent: it has no intent filter and nothing in the app routes to it. */
    private void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainMusik.class);
        activity = Robolectric.buildActivity(MainMusik.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CustomViewPager pager() {
        return activity.findViewById(R.id.pager);
    }

    private ListView list() {
        return activity.findViewById(R.id.lst_tip);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private ShadowVideoView tapFirstRow() {
        shadowOf(list()).performItemClick(0);
        // Tapping a row plays on the VideoView of the pager's player page.
        return shadowOf((CustomVideoView) activity.findViewById(R.id.videoViewN));
    }

    private boolean playerMode() {
        boolean flag = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        boolean landscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        boolean bannerShown = activity.findViewById(R.id.layAds).getVisibility() == View.VISIBLE;
        // Player mode means all at once: fullscreen flag and landscape on, action bar and banner
        // off.
        assertTrue(flag == landscape && flag != activity.getSupportActionBar().isShowing() && flag != bannerShown);
        return flag;
    }

    @Test
    public void listShowsDatabaseRowsWithSwipingOff() {
        start();
        // After one start the asset has been copied into the app's database folder.
        assertTrue(activity.getDatabasePath("lagu.db").exists());
        assertEquals(0, pager().getCurrentItem());
        // All 25 rows, with no ad slots in this list.
        assertEquals(25, list().getAdapter().getCount());
        View row = list().getChildAt(0);
        assertEquals("Video 2", text(row, R.id.lstjudul));
        assertEquals("00:01", text(row, R.id.lstduration));
        assertEquals("Cerita", text(row, R.id.lstkategori));
        assertNotNull(((ImageView) row.findViewById(R.id.lstgbr)).getDrawable());

        long now = SystemClock.uptimeMillis();
        // A touch down is reported as unhandled because swiping is off on this pager.
        assertFalse(pager().onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0)));
        // Before a row is tapped, any page change is sent back to the list.
        pager().setCurrentItem(1);
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void secondStartReusesTheCopiedDatabase() {
        start();
        // Changes the copied file directly; had the second start copied the asset again, the first
        // title would be back to Video 2.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("lagu.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("update daftar_lagu set judul = ? where _id = 2", new Object[] {"Diubah"});
        db.close();
        // createDataBase now finds the file and skips the copy.
        start();
        assertEquals("Diubah", text(list().getChildAt(0), R.id.lstjudul));
    }

    @Test
    public void tapPlaysVideoFullScreenUntilCompletion() {
        start();
        ShadowVideoView video = tapFirstRow();
        // Page 2 is the player; page 0 is the list.
        assertEquals(2, pager().getCurrentItem());
        assertTrue(playerMode());
        // The URI names the resource by type and name, raw/e2, unlike MainActivity's player, which
        // uses the numeric id.
        assertEquals("android.resource://" + activity.getPackageName() + "/raw/e2", video.getVideoURIString());
        // Playback starts on the tap, with no interstitial to wait for.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        AdView banner = (AdView) ((ViewGroup) activity.findViewById(R.id.layAds)).getChildAt(0);
        boolean[] bannerAnswered = {false};
        // The failure callback is how the test sees that a new banner request was made.
        banner.setAdListener(new AdListener() {
            @Override public void onAdFailedToLoad(LoadAdError adError) { bannerAnswered[0] = true; }
        });
        video.getOnCompletionListener().onCompletion(null);
        // Completion returns the pager to the list and leaves player mode without idling.
        assertEquals(0, pager().getCurrentItem());
        assertFalse(playerMode());
        // Back on the list, the banner asks for an ad again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bannerAnswered[0]);
        // The list runs in portrait, the player in landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void backStopsPlaybackThenAsksBeforeLeaving() {
        start();
        ShadowVideoView video = tapFirstRow();
        // The first back only leaves the player: it stops the video and shows the list.
        activity.onBackPressed();
        assertEquals(0, pager().getCurrentItem());
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        assertFalse(playerMode());

        // A second back, on the list, shows the leave dialog instead of finishing at once.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Review Kami", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The negative button leaves the app; the positive one offers a review.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateFromMenuOpensMarket() {
        start();
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
