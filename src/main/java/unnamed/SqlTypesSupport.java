package unnamed;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlTypesSupport {
    public static TypeAdapterFactory dateFactory;
    public static TypeAdapterFactory timeFactory;
    public static final TypeAdapterFactory timestampFactory;
    public static final boolean HAS_SQL_DATE;
    public static DateAdapters.DateKind<? extends java.util.Date> sqlDateAdapter;
    public static DateAdapters.DateKind<? extends java.util.Date> sqlTimestampAdapter;

    static {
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
            sqlDateAdapter = new DateAdapters.DateKind<Date>(Date.class) {
                @Override
                public Date create(java.util.Date date) {
                    return new Date(date.getTime());
                }
            };
            sqlTimestampAdapter = new DateAdapters.DateKind<Timestamp>(Timestamp.class) {
                @Override
                public Timestamp create(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };
            dateFactory = SqlDateAdapter.FACTORY;
            timeFactory = SqlTimeAdapter.FACTORY;
            timestampValue = SqlTimestampAdapter.FACTORY;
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
