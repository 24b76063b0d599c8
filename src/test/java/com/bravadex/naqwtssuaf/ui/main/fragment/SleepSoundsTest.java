/*
 * Tests the sleep sound flow: a tile on the Sleep tab starts VoiceDetailActivity, which plays on
 * open, toggles pause, skips by ten seconds and reports elapsed time. The setup method fills the
 * grid with one SleepAudio, lays the grid out so the tile exists, and captures the intent its
 * click sends. It also registers a 12 second duration for the raw resource's URI with
 * ShadowMediaPlayer and records each MediaPlayer created, so tests can query the one the player
 * makes. Each test then builds the player from that intent. selectTab is shared with
 * PowerSavingTest.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.SleepAudio;
import com.bravadex.naqwtssuaf.ui.main.MainActivity;
import com.bravadex.naqwtssuaf.ui.main.activity.VoiceDetailActivity;
import com.bravadex.naqwtssuaf.ui.main.adapter.SleepAudioAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SleepSoundsTest {

    /** Length of the placeholder sound res/raw/sleep_default.ogg. */
    private static final int SOUND_MS = 12_000;

    /**
     * The intent captured from the tile click in tapATile. Every test starts its player from it.
     */
    private Intent playerIntent;
    /**
     * The most recent MediaPlayer created after tapATile registered the create listener, which is
     * the one the player activity makes in openPlayer.
     */
    private MediaPlayer player;

    /**
     * Same steps as HomeFragmentTest.openTab: select every tab whose title matches, then idle so
     * the fragment's view exists.
     */
    static void selectTab(MainActivity activity, String title) {
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.selectTab(tabs.getTabAt(i));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sleep tab, one tile in its (stripped) grid, tap it: the intent the app sends to the player. */
    @Before
    public void tapATile() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        selectTab(activity, "Sleep");
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        ((SleepAudioAdapter) grid.getAdapter()).setList(Collections.singletonList(new SleepAudio(1, "Rain", "Soft rain",
                R.drawable.sleep_cover, R.raw.iiI111iiIiiIiIiI1, "#3949AB")));
        // Measures and lays out the grid at 480 by 800, so the single item gets a child view that
        // can be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        grid.getChildAt(0).performClick();
        playerIntent = shadowOf(activity).getNextStartedActivity();

        // The URI must match the data source the player sets for R.raw.iiI111iiIiiIiIiI1, because
        // ShadowMediaPlayer looks up the media info by it. The info gives a duration of SOUND_MS
        // and a preparation delay of 0, so preparing completes without advancing the clock.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + activity.getPackageName()
                + "/" + R.raw.iiI111iiIiiIiIiI1), new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
        // The listener is static in ShadowMediaPlayer and is set again in every setup. It stores
        // each MediaPlayer as it is created.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
    }

    /**
     * Runs the full lifecycle through setup on the captured intent, so playback has already
     * started when this method returns.
     */
    private VoiceDetailActivity openPlayer() {
        return Robolectric.buildActivity(VoiceDetailActivity.class, playerIntent).setup().get();
    }

    /**
     * Clicks and then idles, so posted UI updates run before the asserts.
     */
    private static void click(VoiceDetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTileOpensThePlayer() {
        assertEquals(VoiceDetailActivity.class.getName(), playerIntent.getComponent().getClassName());
    }

    @Test
    public void playsOnOpenAndTheTogglePausesAndResumes() {
        VoiceDetailActivity activity = openPlayer();
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.l1lL1l1l1lL11lL).getVisibility());

        // The toggle pauses playback, the second indicator view appears and the first goes GONE. A
        // second click resumes playback.
        click(activity, R.id.oOOoooOoOOOoOOoOoOoo);
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iiI1iiiiI1iiI).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.l1lL1l1l1lL11lL).getVisibility());

        click(activity, R.id.oOOoooOoOOOoOOoOoOoo);
        assertTrue(player.isPlaying());
    }

    @Test
    public void skipButtonsMoveTenSecondsWithinTheSound() {
        VoiceDetailActivity activity = openPlayer();
        click(activity, R.id.oOOoooOoOOOoOOoOoOoo); // paused, so the position stays where the skips put it
        int start = player.getCurrentPosition();
        // Traced with SOUND_MS = 12000 ms: the first forward adds 10000, and the second forward
        // stops at 12000 instead of going past the end. The first back gives 2000, and the second
        // back stops at 0.
        click(activity, R.id.iiI1111iI1iiIiI1);
        assertEquals(start + 10_000, player.getCurrentPosition());
        click(activity, R.id.iiI1111iI1iiIiI1);
        assertEquals(SOUND_MS, player.getCurrentPosition());
        click(activity, R.id.oOoOOooOOoOooOoOOo);
        assertEquals(SOUND_MS - 10_000, player.getCurrentPosition());
        click(activity, R.id.oOoOOooOOoOooOoOOo);
        assertEquals(0, player.getCurrentPosition());
    }

    @Test
    public void elapsedTimeAndProgressFollowPlayback() {
        VoiceDetailActivity activity = openPlayer();
        // A one-element array lets the anonymous watcher increment a count that the test reads
        // afterwards.
        int[] elapsedUpdates = {0};
        ((TextView) activity.findViewById(R.id.oOoOooOooOOOOo)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                elapsedUpdates[0]++;
            }
        });
        // Advances the main-looper clock by three seconds. The elapsed label must change three
        // times, and the seek bar progress is elapsed × 100 / duration, here 3000 × 100 / 12000 =
        // 25.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3_000 * 100 / SOUND_MS, ((SeekBar) activity.findViewById(R.id.iiIi11i1i1iIi)).getProgress());
        assertEquals(3, elapsedUpdates[0]);
    }
}
