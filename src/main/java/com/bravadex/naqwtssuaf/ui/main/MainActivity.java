/*
 * Builds the start screen's tab bar and options menu from parallel static tables: TAB_TITLES and
 * TABS pair a title with a fragment factory by index, and MENU_TITLES and MENU pair a title with
 * an opener. Selecting a tab creates a fresh fragment from its factory and replaces the
 * container's content, and choosing a menu item runs the opener at the item's id. Each pair of
 * arrays must keep the same length and order, or a title opens the wrong screen.
 */
package com.bravadex.naqwtssuaf.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.fragment.CalculatHomeFragment;
import com.bravadex.naqwtssuaf.ui.main.activity.NoteMainActivity;
import com.bravadex.naqwtssuaf.ui.main.fragment.CalculatorFragment;
import com.bravadex.naqwtssuaf.ui.main.fragment.CalendarFragment;
import com.bravadex.naqwtssuaf.ui.main.fragment.FontFragment;
import com.bravadex.naqwtssuaf.ui.main.fragment.InfoFragment;
import com.bravadex.naqwtssuaf.ui.main.fragment.HomeFragment;
import com.bravadex.naqwtssuaf.ui.main.fragment.MainDanceFragment;
import com.bravadex.naqwtssuaf.ui.main.fragment.VideoTutorialFragment;
import com.bravadex.naqwtssuaf.ui.main.fragment.LifeAssistantFragment;
import com.bravadex.naqwtssuaf.ui.main.fragment.HelpSleepFragment;
import com.bravadex.naqwtssuaf.ui.main.fragment.MainFragment;
import com.bravadex.naqwtssuaf.ui.main.fragment.VestJumpAppFragment;
import com.google.android.material.tabs.TabLayout;
import com.xiaomi.mipush.sdk.BridgeActivity;

/**
 * The start screen: one tab per top-level fragment, the selected one shown below the tabs, and an
 * options menu for the screens that nothing else opens.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Called on every selection, so each visit to a tab gets a new fragment instance.
     */
    interface Tab {
        Fragment create();
    }

    /**
     * Opens one screen from the options menu, given the activity that hosts the menu.
     */
    interface Opener {
        void open(MainActivity activity);
    }

    private static final int[] TAB_TITLES = {
            R.string.tab_calculator,
            R.string.tab_measure,
            R.string.tab_calendar,
            R.string.tab_news,
            R.string.tab_font,
            R.string.tab_dance,
            R.string.tab_dance_types,
            R.string.tab_tutorials,
            R.string.tab_tools,
            R.string.tab_sleep,
            R.string.tab_apps,
            R.string.tab_power,
    };

    private static final Tab[] TABS = {
            () -> CalculatorFragment.FACTORY.newInstance(),
            () -> CalculatHomeFragment.Companion.create(),
            () -> CalendarFragment.Companion.newInstance(),
            () -> InfoFragment.companion.newInstance(),
            () -> FontFragment.Companion.newInstance(),
            () -> HomeFragment.Companion.newInstance(),
            () -> MainDanceFragment.Companion.newInstance(),
            () -> VideoTutorialFragment.Companion.newInstance(),
            () -> LifeAssistantFragment.Companion.newInstance(),
            () -> HelpSleepFragment.Companion.newInstance(),
            () -> VestJumpAppFragment.FACTORY.newInstance(),
            () -> MainFragment.Companion.newInstance(),
    };

    private static final int[] MENU_TITLES = {
            R.string.menu_new_note,
            R.string.menu_about,
    };

    private static final Opener[] MENU = {
            activity -> NoteMainActivity.launcher.launch(activity, 0, ""),
            activity -> activity.startActivity(new Intent(activity, BridgeActivity.class)),
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TabLayout tabs = findViewById(R.id.main_tabs);
        for (int title : TAB_TITLES) {
            // Passing false keeps the first added tab from being selected automatically, so tab 0
            // is only selected below, after the listener exists.
            tabs.addTab(tabs.newTab().setText(title), false);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Selecting tab 0 after the listener is attached makes onTabSelected call showTab(0),
        // which puts the first fragment on screen.
        tabs.selectTab(tabs.getTabAt(0));
    }

    /**
     * position comes from the TabLayout, whose tabs were added in TAB_TITLES order, so it indexes
     * TABS directly; replace drops the previous tab's fragment from main_container.
     */
    private void showTab(int position) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, TABS[position].create())
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < MENU.length; i++) {
            // Each item's id and order are its index, which onOptionsItemSelected uses to pick the
            // matching opener.
            menu.add(Menu.NONE, i, i, MENU_TITLES[i]);
        }
        return MENU.length > 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The id is the index given in onCreateOptionsMenu, so MENU_TITLES[i] and MENU[i] describe
        // the same entry.
        MENU[item.getItemId()].open(this);
        return true;
    }
}
