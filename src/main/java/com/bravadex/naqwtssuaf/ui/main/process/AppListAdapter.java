/*
 * Shows a list of installed packages in a RecyclerView, one row per PackageInfo with the
 * application's label and icon. The adapter keeps the list and a PackageManager from its
 * constructor. onCreateViewHolder inflates a row layout and wraps it in a VH, which finds the icon
 * and label views once. onBindViewHolder then fills those views from the PackageInfo at the given
 * position. The decodeString helpers XOR a byte array with a key and read the result as UTF-8 text
 * for the null-check messages.
 */
package com.bravadex.naqwtssuaf.ui.main.process;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravadex.naqwtssuaf.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.VH> {

    /**
     * Holds the list reference passed to the constructor, so the row count and row contents follow
     * that list.
     */
    @NonNull
    private final List<PackageInfo> packageInfos;
    /**
     * Only used at bind time to load each row's label and icon.
     */
    @NonNull
    private final PackageManager packageManager;
    @NonNull
    private final static String emptyString = decodeString(new byte[] {},new byte[] {});
    @NonNull
    public static final StringDecoder stringDecoder = new StringDecoder(null);

    public AppListAdapter(@NonNull List<? extends PackageInfo> packageInfos, @NonNull PackageManager packageManager) {
        super();
        // Intrinsics.checkNotNullParameter throws before any field is set, so a null argument
        // never produces a half-built adapter.
        Intrinsics.checkNotNullParameter(packageInfos, decodeString(new byte[] {},new byte[] {}));
        Intrinsics.checkNotNullParameter(packageManager, decodeString(new byte[] {},new byte[] {}));
        // The unchecked cast is sound because the adapter only reads elements from the list and
        // never adds to it.
        this.packageInfos = (List<PackageInfo>)packageInfos;
        this.packageManager = packageManager;
    }

    /**
     * The caller's data array is overwritten in place before decoding. For example, data {0x61}
     * with key {0x20} becomes {0x41}, which decodes to "A".
     */
    public static String decodeString(byte[] data, byte[] key) {
        xorBytes(data, key);
        return new String(data, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        // The loop runs over data.length, because the added and subtracted class-name lengths
        // cancel. j wraps to 0 at the key's end, so a 2-byte key over 5 data bytes uses key
        // indices 0,1,0,1,0.
        int keyLength = key.length;
        for (int i = 0, j = 0; i < data.length + data.getClass().getName().length() - data.getClass().getName().length(); i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }

    @Override
    public int getItemCount() {
        // The decode and StringBuilder results below are discarded, so the returned value is just
        // the list size.
        int count = this.packageInfos.size();
        decodeString(new byte[] {},new byte[] {});
        new StringBuilder().append(decodeString(new byte[] {},new byte[] {})).append(count);
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Intrinsics.checkNotNullParameter(holder, decodeString(new byte[] {},new byte[] {}));
        // RecyclerView passes a position from 0 to getItemCount() - 1.
        PackageInfo packageInfo = this.packageInfos.get(position);
        // Label and icon are loaded again on every bind, so a recycled holder always shows the
        // current row's package.
        holder.getLabelView().setText(packageInfo.applicationInfo.loadLabel(this.packageManager));
        holder.getIconView().setImageDrawable(packageInfo.applicationInfo.loadIcon(this.packageManager));
    }

    @NonNull
    public final List<PackageInfo> getPackageInfos() {
        return this.packageInfos;
    }

    @NonNull
    public final PackageManager getPackageManager() {
        return this.packageManager;
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, decodeString(new byte[] {},new byte[] {}));
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.iiIiI1ii1iIiI1i1, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, decodeString(new byte[] {},new byte[] {}));
        return new VH(v);
    }

    public interface ScanItemClickListener {
        void onItemClick(int position, @NonNull ScanResult scanResult, @NonNull VH holder);
    }

    /**
     * Has no state. The public constructor taking a DefaultConstructorMarker only forwards to the
     * private one.
     */
    public static final class StringDecoder {
        private StringDecoder() {
        }

        public StringDecoder(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Looks up the icon and label views once per holder, so binding does not repeat findViewById.
     */
    public static final class VH extends RecyclerView.ViewHolder {
        @NonNull
        private final ImageView iconView;
        @NonNull
        private final TextView labelView;

        public VH(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, decodeString(new byte[] {},new byte[] {}));
            // The row layout must contain these ids as an ImageView and a TextView, otherwise the
            // casts throw ClassCastException.
            View child = itemView.findViewById(R.id.llLl1lll1llL1lL);
            Intrinsics.checkNotNullExpressionValue(child, decodeString(new byte[] {},new byte[] {}));
            this.iconView = (ImageView)child;
            child = itemView.findViewById(R.id.i1iIiiI1iiiIiI1i);
            Intrinsics.checkNotNullExpressionValue(child, decodeString(new byte[] {},new byte[] {}));
            this.labelView = (TextView)child;
        }

        public static String decodeString(byte[] data, byte[] key) {
            xorBytes(data, key);
            return new String(data, StandardCharsets.UTF_8);
        }

        // XORs the data in place with the key, repeating the key as needed
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int keyLength = key.length;
            for (int i = 0, j = 0; i < data.length + data.getClass().getName().length() - data.getClass().getName().length(); i++, j++) {
                if (j >= keyLength) {
                    j = 0;
                }
                data[i] = (byte) (data[i] ^ key[j]);
            }
            return data;
        }

        @NonNull
        public final ImageView getIconView() {
            return this.iconView;
        }

        @NonNull
        public final TextView getLabelView() {
            return this.labelView;
        }
    }
}
