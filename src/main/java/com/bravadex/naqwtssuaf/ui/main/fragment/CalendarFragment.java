/*
 * Shows a month calendar and, for the chosen day, fills text views with its solar date and
 * weekday, lunar month and day, lunar year, tags and festivals. onCreateView inflates the layout,
 * finds the header views and wires the arrow buttons to page the calendar. onViewCreated then
 * finds the calendar widget, sets a custom month view, installs the selection listener and jumps
 * to today. The calendarView field is shared by the arrow handlers, the listener setup and
 * refreshToday. Strings used in null checks and labels come from decodeString, which XORs a byte
 * array with a repeating key and reads the result as UTF-8.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.bravadex.naqwtssuaf.R;
import com.haibin.calendarview.CalendarView;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;

import unnamed.CustomMonthView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import unnamed.LunarCalendar;
import unnamed.WeekdayNames;

/**
 * 日历主界面
 */
public final class CalendarFragment extends Fragment {

    @NonNull
    public static final Companion Companion = new Companion(null);
    private RecyclerView topList;
    private RecyclerView bottomList;

    private ImageView nextButton;
    private ImageView prevButton;
    private CalendarView calendarView;

    private TextView solarDateText;
    private TextView yearMonthText;

    private TextView lunarText;
    private TextView lunarDateText;

    private TextView festivalText;
    private TextView tagsText;
    private TextView dayText;
    private TextView monthDayText;

    private View summaryView;
    private View footerView;


    /**
     * XORs data in place and returns the same array. The key repeats, so data of length 5 with a
     * key of length 2 uses key indexes 0, 1, 0, 1, 0. A non-empty data array needs a non-empty
     * key, because key[0] is read on the first pass.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        // Performs a bitwise XOR operation for each byte
        for (int i = 0, j = 0; i < dataLength + CalendarFragment.class.getName().length() - CalendarFragment.class.getName().length(); i++, j++) {
            // Wraps the key index back to the start once every key byte has been used.
            if (j >= keyLength) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        return data;
    }

    /**
     * The caller's encoded array is overwritten by the XOR, so each array should be decoded only
     * once.
     */
    public static String decodeString(byte[] encoded, byte[] keyBytes) {
        byte[] decodedBytes = xorBytes(encoded, keyBytes);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Pages the calendar one step forward; a static helper that takes the fragment explicitly so
     * the click lambda can delegate to it.
     */
    private static void onNextClick(CalendarFragment fragment, View view) {
        fragment.calendarView.scrollToNext();
    }

    private static void onPrevClick(CalendarFragment fragment, View view) {
        fragment.calendarView.scrollToPre();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Throws if inflater is null, using the decoded text as the parameter name.
        Intrinsics.checkNotNullParameter(inflater, decodeString(new byte[]{}, new byte[]{}));
        // Passing false for attachToRoot leaves attaching the returned view to the fragment host.
        View view = inflater.inflate(R.layout.oOOoooooOOoooOOO, container, false);
        topList = view.findViewById(R.id.oOooooOoooooOOoO);
        bottomList = view.findViewById(R.id.nnNnNnnmnnnNnN);
        nextButton = view.findViewById(R.id.l1l1l111lll1l);
        prevButton = view.findViewById(R.id.nmnnNnNnnNnmm);
        solarDateText = view.findViewById(R.id.i111iI1iiiI1iI);
        yearMonthText = view.findViewById(R.id.i1iIiIi1iI11iiiI);
        lunarText = view.findViewById(R.id.mmMmMmMnnnnmMmMmM);
        lunarDateText = view.findViewById(R.id.oOooOoOoOOooOoOooOo);
        tagsText = view.findViewById(R.id.mmMmnmmMnnmM);
        festivalText = view.findViewById(R.id.llLl11lLllLlL1l);
        summaryView = view.findViewById(R.id.mnmMmmmmmmMnmMmM);
        footerView = view.findViewById(R.id.mmMnmmMnnmmMmnmM);

        nextButton.setOnClickListener((v) -> onNextClick(this, v));
        prevButton.setOnClickListener((v) -> onPrevClick(this, v));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, savedInstanceState);
        // calendarView must be assigned before setMonthView, the listener and refreshToday use it.
        calendarView = view.findViewById(R.id.mnnnmMmmnmMm);

        dayText = view.findViewById(R.id.oOOOoooOoooO);
        monthDayText = view.findViewById(R.id.nmnnNnnNnNmmmn);

        // 使用自定义月视图
        calendarView.setMonthView(CustomMonthView.class);

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(@NonNull com.haibin.calendarview.Calendar calendar, boolean isClick) {
                Intrinsics.checkNotNullParameter(calendar, decodeString(new byte[]{}, new byte[]{}));
                int year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();
                // The parts are joined with empty strings, so year 2024, month 3, day 5 becomes
                // "202435", followed by the decoded suffix and the weekday name.
                solarDateText.setText(year + "" + month + "" + day + decodeString(new byte[]{}, new byte[]{}) + WeekdayNames.getWeekName(calendar.getTimeInMillis()));
                yearMonthText.setText(year + "" + month + "");

                // Builds the lunar date from the same instant as the selected solar day, so both
                // labels describe one date.
                LunarCalendar lunar = LunarCalendar.fromDate(new Date(calendar.getTimeInMillis()));
                lunarText.setText(decodeString(new byte[]{}, new byte[]{}) + lunar.getMonthName() + "" + lunar.getDayName());
                lunarDateText.setText(lunar.getYearName() + "(" + lunar.getYearNote() + decodeString(new byte[]{}, new byte[]{}) + lunar.getMonthName() + "" + lunar.getDayName());
                // The arguments are separator, empty prefix and postfix, a limit of -1 so no items
                // are cut off, "..." as the truncation text, and no transform.
                tagsText.setText(CollectionsKt.joinToString(lunar.getTags(), decodeString(new byte[]{}, new byte[]{}), "", "", -1, "...", null));
                festivalText.setText(CollectionsKt.joinToString(lunar.getFestivals(), decodeString(new byte[]{}, new byte[]{}), "", "", -1, "...", null));
            }

            @Override
            public void onCalendarOutOfRange(@Nullable com.haibin.calendarview.Calendar calendar) {
            }
        });

        // Runs last because it reads calendarView, dayText and monthDayText, which are all
        // assigned above.
        refreshToday();
    }

    private void refreshToday() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2, and adding 1 yields the 1 to 12 value
        // passed to scrollToCalendar and shown in the label.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendarView.scrollToCalendar(year, month, day);
        dayText.setText(String.valueOf(day));
        // Month 3 and day 5 give "35", since the separators are empty strings.
        monthDayText.setText(month + "" + day + "");
    }

    private void requestPermissions() {
        // Requests the decoded permission; both callbacks are empty, so granting or denying
        // changes nothing here.
        PermissionUtils.permission(decodeString(new byte[]{}, new byte[]{})).callback(new PermissionUtils.SimpleCallback() {

            @Override
            public void onDenied() {
            }

            @Override
            public void onGranted() {
            }
        }).request();
    }

    /**
     * Holds the factory reached through the static Companion field; the public constructor taking
     * a marker simply delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final CalendarFragment newInstance() {
            // Returns a new fragment with no arguments bundle set.
            return new CalendarFragment();
        }
    }
}
