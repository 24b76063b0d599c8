/*
 * Detects once, at class load, whether java.sql.Date can be loaded, records the answer in
 * HAS_SQL_DATE, and fills the static adapters and factories to match. When it can be loaded, the
 * two DateType subclasses convert a java.util.Date to java.sql.Date or Timestamp, and the
 * factories come from Gson's internal SQL support. When it cannot, every adapter and factory field
 * stays null, so callers must check HAS_SQL_DATE or null first.
 */
package unnamed;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlTypesSupport {
    public static TypeAdapterFactory dateFactory;
    public static TypeAdapterFactory timeFactory;
    public static final TypeAdapterFactory timestampFactory;
    public static final boolean HAS_SQL_DATE;
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlDateAdapter;
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlTimestampAdapter;

    static {
        // A local stands in for the final field so that each branch can assign it and the field is
        // then set exactly once.
        TypeAdapterFactory timestampValue;
        boolean available = false;
        // Checks whether java.sql.Date can be loaded on this platform.
        try {
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException e) {
        }
        HAS_SQL_DATE = available;
        if (available) {
            sqlDateAdapter = new DefaultDateTypeAdapter.DateType<Date>(Date.class) {
                @Override
                public Date deserialize(java.util.Date date) {
                    // Copies the epoch milliseconds, so the result names the same instant as the
                    // input.
                    return new Date(date.getTime());
                }
            };
            sqlTimestampAdapter = new DefaultDateTypeAdapter.DateType<Timestamp>(Timestamp.class) {
                @Override
                public Timestamp deserialize(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };
            dateFactory = com.google.gson.internal.sql.SqlTypesSupport.DATE_FACTORY;
            timeFactory = com.google.gson.internal.sql.SqlTypesSupport.TIME_FACTORY;
            timestampValue = com.google.gson.internal.sql.SqlTypesSupport.TIMESTAMP_FACTORY;
        } else {
            timestampValue = null;
            sqlDateAdapter = null;
            sqlTimestampAdapter = null;
            dateFactory = null;
            timeFactory = null;
        }
        timestampFactory = timestampValue;
    }
}
