/*
 * Drives the launcher activity under Robolectric along the user's path: the list with its ad
 * slots, tapping a video into the full-screen player, the interstitial gate and its 30-second
 * pause, returning by completion or back, bad video names, the rate menu and native ads filling
 * the slots. launch starts the app from the launcher intent and idles the main looper; small
 * helpers read the shown fragment, the list, the spinner and the full-screen state. One test swaps
 * in a shadow AdLoader that delivers one ad fewer than asked for.
 */
package com.minelor.video.anakengglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One slot after every five videos, so slot k sits at 5 + 6k: 5, 11, 17, 23, 29; 25 videos and
     * 5 slots make 30 items.
     */
    private static final List<Integer> AD_SLOTS = List.of(5, 11, 17, 23, 29);

    private MainActivity activity;

    /** Starts the app from the manifest's launcher intent, as Android does. */
    private void launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the manifest launches anything other than MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling runs posted work such as the fragment transaction and layout, so the list has
        // rows before the test reads them.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private boolean fullScreen() {
        boolean flag = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        boolean barShown = activity.getSupportActionBar().isShowing();
        boolean bannerShown = activity.findViewById(R.id.adView).getVisibility() == View.VISIBLE;
        // The three signs must agree: the flag is set exactly when the action bar and banner are
        // hidden, so a half-switched mode fails here.
        assertTrue(flag != barShown && flag != bannerShown);
        return flag;
    }

    /** Taps the first video and returns the player's VideoView. */
    private ShadowVideoView playFirstVideo() {
        list().getChildAt(0).performClick();
        idle();
        assertTrue(shown() instanceof PlayVideoFragment);
        return shadowOf((CustomVideoView) activity.findViewById(R.id.videoView));
    }

    private View spinner() {
        return activity.findViewById(R.id.loadingSpinner);
    }

    @Test
    public void listShowsEveryVideoWithAdSlots() {
        launch();
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        assertNotNull(activity.findViewById(R.id.adView));
        assertTrue(shown() instanceof VideoListFragment);
        assertFalse(fullScreen());

        RecyclerView.Adapter<?> adapter = list().getAdapter();
        assertEquals(25 + AD_SLOTS.size(), adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Position 0 is a video, so only the ad slots may have a different view type; with no
            // ad loaded they hold placeholders.
            assertEquals("position " + i, AD_SLOTS.contains(i), adapter.getItemViewType(i) != adapter.getItemViewType(0));
        }
        // order by urlling,cat: the "Cerita" (even) videos come first
        View row = list().getChildAt(0);
        assertEquals("Video 2", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("00:01", ((TextView) row.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals("Cerita", ((TextView) row.findViewById(R.id.tv_category)).getText().toString());
        // A drawable means the e2.jpg thumbnail was found in assets by the row's ID.
        assertNotNull(((android.widget.ImageView) row.findViewById(R.id.img_thumbnail)).getDrawable());
    }

    @Test
    public void tapPlaysVideoFullScreenAfterTheAdFails() {
        launch();
        ShadowVideoView video = playFirstVideo();
        // Opening the player adds one back stack entry, which back later pops.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(fullScreen());
        // The URI names the raw resource of the first row, e2, by its numeric resource id.
        assertEquals("android.resource://" + activity.getPackageName() + "/" + R.raw.e2, video.getVideoURIString());

        // Prepared is the moment the interstitial is asked for, so the video cannot start yet.
        video.getOnPreparedListener().onPrepared(null);
        // The interstitial is asked for first: the video waits for its answer.
        assertEquals(View.VISIBLE, spinner().getVisibility());
        // Idling lets the ad request fail; only then is the spinner hidden and playback started.
        idle();
        assertEquals(View.GONE, spinner().getVisibility());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void adIsNotTriedAgainWithin30SecondsOfTheLastOne() {
        launch();
        // Pretends an ad was just shown; the finally block resets the static field, which would
        // otherwise carry over into later tests in the same JVM.
        ReflectionHelpers.setStaticField(PlayVideoFragment.class, "lastAdShowTime", System.currentTimeMillis());
        try {
            ShadowVideoView video = playFirstVideo();
            video.getOnPreparedListener().onPrepared(null);
            // No ad is asked for, so the video starts at once without idling.
            assertEquals(View.GONE, spinner().getVisibility());
            assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        } finally {
            ReflectionHelpers.setStaticField(PlayVideoFragment.class, "lastAdShowTime", 0L);
        }
    }

    @Test
    public void completionOrBackReturnsToTheSameList() {
        launch();
        playFirstVideo().getOnCompletionListener().onCompletion(null);
        idle();
        assertTrue(shown() instanceof VideoListFragment);
        assertFalse(fullScreen());
        // Still 30 items: going back must not reload or duplicate the rows.
        assertEquals(30, list().getAdapter().getItemCount());

        playFirstVideo();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(shown() instanceof VideoListFragment);
        assertFalse(fullScreen());
        assertEquals(30, list().getAdapter().getItemCount());
    }

    @Test
    public void missingOrEmptyVideoNameHidesSpinnerAndLogs() {
        launch();
        // e10 has no raw resource to play and a blank name has nothing to play; both must fail the
        // same way.
        for (String name : new String[] {"e10", " "}) {
            // Edits the shared map in place; the first row reads it when tapped.
            MyProperties.getInstance().listVideoAsli.get(0).put("IDLAGU", name);
            ShadowLog.clear();
            ShadowVideoView video = playFirstVideo();
            assertEquals(View.GONE, spinner().getVisibility());
            // No URI reaches the player, and an ERRR log line starting with Error: records the
            // failure.
            assertEquals(null, video.getVideoURIString());
            assertTrue(ShadowLog.getLogsForTag("ERRR").get(0).msg.startsWith("Error: "));
            activity.getOnBackPressedDispatcher().onBackPressed();
            idle();
        }
    }

    @Test
    public void rateTriesMarketThenWebThenToast() {
        launch();
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        String pkg = activity.getPackageName();
        // Before resolution checks are on, the first attempt, the market URI, counts as started.
        assertEquals("market://details?id=" + pkg, shadowOf(activity).getNextStartedActivity().getDataString());

        // From here on only activities that can be resolved start.
        shadowOf(activity.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=" + pkg;
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL gets a handler, so the market intent fails and the web one starts.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(webIntent, browser);
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(activity.getPackageManager()).removeResolveInfosForIntent(webIntent, "browser");
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        // With no browser either, nothing starts and a toast is the last resort.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not open Android market"));
    }

    @Test
    @Config(shadows = MainActivityTest.DeliveringAdLoader.class, instrumentedPackages = "com.google.android.gms.ads")
    public void deliveredNativeAdsFillSlotsFromTheTop() {
        launch();
        RecyclerView.Adapter<?> adapter = list().getAdapter();
        // The shadow delivers one ad fewer than asked for and the ads fill slots from the top, so
        // the last slot's type stands for the placeholder.
        int placeholder = adapter.getItemViewType(AD_SLOTS.get(AD_SLOTS.size() - 1));
        for (int slot : AD_SLOTS.subList(0, AD_SLOTS.size() - 1)) {
            assertTrue(adapter.getItemViewType(slot) != placeholder && adapter.getItemViewType(slot) != adapter.getItemViewType(0));
        }
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list(), adapter.getItemViewType(AD_SLOTS.get(1)));
        // Slot 11 holds the second delivered ad, so its headline is Iklan 1.
        bind(adapter, holder, AD_SLOTS.get(1));
        assertTrue(holder.itemView instanceof NativeAdView);
        assertEquals("Iklan 1", ((TextView) holder.itemView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Pasang", ((TextView) holder.itemView.findViewById(R.id.ad_call_to_action)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    private static void bind(RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder holder, int position) {
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter).bindViewHolder(holder, position);
    }

    /** Test-only ad network: delivers one native ad fewer than asked for. */
    @Implements(AdLoader.class)
    public static class DeliveringAdLoader {
        /**
         * The real loader being shadowed; its nativeAdListener field holds the callback registered
         * when the loader was built.
         */
        @RealObject private AdLoader realLoader;

        @Implementation
        protected void loadAds(AdRequest adRequest, int maxNumberOfAds) {
            NativeAd.OnNativeAdLoadedListener listener = ReflectionHelpers.getField(realLoader, "nativeAdListener");
            // Calls back at once, inside loadAds, with maxNumberOfAds - 1 ads, e.g. 4 ads named
            // Iklan 0 to Iklan 3 for a request of 5.
            for (int i = 0; i < maxNumberOfAds - 1; i++) listener.onNativeAdLoaded(new TestAd("Iklan " + i));
        }
    }

    /**
     * A minimal NativeAd with fixed text and no icon, enough for bindNativeAd to fill every view.
     */
    private static class TestAd extends NativeAd {
        private final String headline;

        TestAd(String headline) {
            this.headline = headline;
        }

        @Override public String getHeadline() { return headline; }
        @Override public String getBody() { return "Isi iklan"; }
        @Override public String getCallToAction() { return "Pasang"; }
        @Override public Image getIcon() { return null; }
        @Override public void destroy() {}
    }
}
