package com.bravadex.naqwtssuaf.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.fragment.CalculatorFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.function.Supplier;

/** The start screen: one tab per top-level fragment, the selected one shown below the tabs. */
public class MainActivity extends AppCompatActivity {

    private static final int[] TITLES = {
            R.string.tab_calculator,
    };

    private static final Supplier<?>[] TABS = {
            () -> CalculatorFragment.FACTORY.newInstance(),
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TabLayout tabs = findViewById(R.id.main_tabs);
        for (int title : TITLES) {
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
        tabs.selectTab(tabs.getTabAt(0));
    }

    private void showTab(int position) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, (Fragment) TABS[position].get())
                .commit();
    }
}
