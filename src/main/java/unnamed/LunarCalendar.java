/*
 * Wraps one Lunar from the 6tail lunar library, built from a Date, and reads names, zodiac,
 * festivals and tags from it. Each named getter has a second name that returns the same value, so
 * either may be called. Nothing is cached; every call asks the wrapped Lunar again.
 */
package unnamed;

import com.nlf.calendar.Holiday;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.HolidayUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** A day of the Chinese lunar calendar, computed by cn.6tail lunar. */
public final class LunarCalendar {
    private final Lunar lunar;

    private LunarCalendar(Lunar lunar) {
        this.lunar = lunar;
    }

    public static LunarCalendar fromDate(Date date) {
        return new LunarCalendar(Lunar.fromDate(date));
    }

    /** 正月 … 腊月, 闰 before a leap month. */
    public String getMonthName() {
        // The library gives the month alone, so 月 is appended here.
        return lunar.getMonthInChinese() + "月";
    }

    /**
     * Same value as getMonthName.
     */
    public String getLunarMonth() {
        return getMonthName();
    }

    /** 初一 … 三十. */
    public String getDayName() {
        return lunar.getDayInChinese();
    }

    public String getLunarDay() {
        return getDayName();
    }

    /** The year's sexagenary (ganzhi) name, e.g. 甲辰; the year begins at the lunar new year. */
    public String getYearName() {
        return lunar.getYearInGanZhi();
    }

    public String getYearGanZhi() {
        return getYearName();
    }

    /** The year's zodiac animal. */
    public String getYearNote() {
        return lunar.getYearShengXiao();
    }

    public String getZodiac() {
        return getYearNote();
    }

    /** The public holiday whose day off this is, the solar term that begins today, and the lesser festivals. */
    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        Solar solar = lunar.getSolar();
        Holiday holiday = HolidayUtil.getHoliday(solar.getYear(), solar.getMonth(), solar.getDay());
        // HolidayUtil also returns make-up workdays of a holiday; isWork is true for those, so
        // only real days off add a tag.
        if (holiday != null && !holiday.isWork()) {
            tags.add(holiday.getName());
        }
        // getJieQi is empty on days that do not begin a term, so nothing is added then.
        if (!lunar.getJieQi().isEmpty()) {
            tags.add(lunar.getJieQi());
        }
        tags.addAll(lunar.getOtherFestivals());
        tags.addAll(solar.getOtherFestivals());
        return tags;
    }

    public List<String> getHolidays() {
        return getTags();
    }

    /** The lunar festivals (春节, 中秋节, …), then the solar ones (元旦节, 国庆节, …). */
    public List<String> getFestivals() {
        // Copied into a new list so that adding the solar festivals leaves the Lunar's own list
        // untouched.
        List<String> festivals = new ArrayList<>(lunar.getFestivals());
        festivals.addAll(lunar.getSolar().getFestivals());
        return festivals;
    }
}
