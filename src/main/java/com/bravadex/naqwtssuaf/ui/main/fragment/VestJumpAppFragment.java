/*
 * A fragment that shows two four-column grids of app tiles and reacts to a tile tap by checking
 * whether a given package is installed. onCreateView inflates the layout, stores both
 * RecyclerViews and then calls setupGrids, which pairs each grid with a list of VestJumpApp items
 * and a tap handler. When the package is found, a handler fires an Intent whose data is the tapped
 * item's URL; otherwise it shows a Toast. Every label, action and package string passes through
 * decodeString, which XORs a byte array with a repeating key.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vest.jump.R;
import com.bravadex.naqwtssuaf.entity.VestJumpApp;
import com.bravadex.naqwtssuaf.ui.main.adapter.VestJumpAppAdapter;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class VestJumpAppFragment extends Fragment {

    /**
     * Static holder for creating the fragment; newInstance builds one with no arguments or Bundle.
     */
    @NonNull
    public static final FragmentFactory FACTORY = new FragmentFactory(null);
    /**
     * Both grid fields stay null until onCreateView assigns them, so setupGrids must run only
     * after that.
     */
    private RecyclerView firstGrid;
    private RecyclerView secondGrid;

    private final void setupGrids() {
        List<VestJumpApp> firstApps = loadApps();
        List<VestJumpApp> secondApps = loadFallbackApps();

        // Tap callback handed to the first adapter; invoke casts the raw Object to VestJumpApp and
        // returns Unit.INSTANCE to satisfy the Function1 contract.
        final class AppLaunchHandler extends Lambda implements Function1 {
            public AppLaunchHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                openApp((VestJumpApp) o);
                return Unit.INSTANCE;
            }

            public final void openApp(@NonNull VestJumpApp vestJumpApp) {
                Intrinsics.checkNotNullParameter(vestJumpApp, VestJumpAppFragment.this.decodeString(new byte[]{}, new byte[]{}));
                // The package name comes from fixed bytes, not from the item, so every tile in
                // this grid checks the same package; only the Intent's URL differs per tile.
                String pkgName = VestJumpAppFragment.this.decodeString(new byte[]{}, new byte[]{});

                if (isAppInstalled(VestJumpAppFragment.this, VestJumpAppFragment.this.getActivity(), pkgName)) {
                    Intent intent = new Intent(VestJumpAppFragment.this.decodeString(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.parse(vestJumpApp.getUrl()));
                    // getActivity returns null once the fragment is detached, so the launch is
                    // skipped rather than crashing on a late tap.
                    Context context = VestJumpAppFragment.this.getActivity();
                    if (context != null) {
                        context.startActivity(intent);
                    }
                } else {
                    Toast.makeText(VestJumpAppFragment.this.getContext(), VestJumpAppFragment.this.decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Tap callback for the second grid; it runs the same check, Intent and Toast steps as the
        // first handler, using its own strings.
        final class AppLaunchFallbackHandler extends Lambda implements Function1 {
            public AppLaunchFallbackHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                openApp((VestJumpApp) o);
                return Unit.INSTANCE;
            }

            public final void openApp(@NonNull VestJumpApp vestJumpApp) {
                Intrinsics.checkNotNullParameter(vestJumpApp, VestJumpAppFragment.this.decodeString(new byte[]{}, new byte[]{}));
                String pkgName = VestJumpAppFragment.this.decodeString(new byte[]{}, new byte[]{});

                if (isAppInstalled(VestJumpAppFragment.this, VestJumpAppFragment.this.getActivity(), pkgName)) {
                    Intent intent = new Intent(VestJumpAppFragment.this.decodeString(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.parse(vestJumpApp.getUrl()));
                    Context context = VestJumpAppFragment.this.getActivity();
                    if (context != null) {
                        context.startActivity(intent);
                    }
                } else {
                    Toast.makeText(VestJumpAppFragment.this.getContext(), VestJumpAppFragment.this.decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Each adapter gets its own list and its own handler instance, so taps in one grid never
        // reach the other grid's handler.
        VestJumpAppAdapter firstAdapter = new VestJumpAppAdapter(firstApps, new AppLaunchHandler());
        VestJumpAppAdapter secondAdapter = new VestJumpAppAdapter(secondApps, new AppLaunchFallbackHandler());

        RecyclerView rvFirst = firstGrid;
        if (rvFirst == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs; reaching setLayoutManager means the field was set.
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            rvFirst = null;
        }
        // Four columns, vertical, not reversed: ten items would fill rows of 4, 4 and 2.
        rvFirst.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));

        RecyclerView rvFirstCheck = firstGrid;
        if (rvFirstCheck == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            rvFirstCheck = null;
        }
        rvFirstCheck.setAdapter(firstAdapter);

        RecyclerView rvSecond = secondGrid;
        if (rvSecond == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            rvSecond = null;
        }
        rvSecond.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));

        RecyclerView rvSecondCheck = secondGrid;
        if (rvSecondCheck == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            rvSecondCheck = null;
        }
        rvSecondCheck.setAdapter(secondAdapter);
    }

    /**
     * Both loaders return a fixed list built from an inline array, so grid contents never change
     * at runtime.
     */
    private final List<VestJumpApp> loadFallbackApps() {
        return CollectionsKt.listOf(new VestJumpApp[]{});
    }

    private final List<VestJumpApp> loadApps() {
        return CollectionsKt.listOf(new VestJumpApp[]{});
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, decodeString(new byte[]{}, new byte[]{}));
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_vest_jump_app, viewGroup, false);

        View rvFirstView = view.findViewById(R.id.first_grid);
        // This throws if the layout has no view with this id, before the cast to RecyclerView can
        // fail.
        Intrinsics.checkNotNullExpressionValue(rvFirstView, decodeString(new byte[]{}, new byte[]{}));
        firstGrid = (RecyclerView) rvFirstView;

        View rvSecondView = view.findViewById(R.id.second_grid);
        Intrinsics.checkNotNullExpressionValue(rvSecondView, decodeString(new byte[]{}, new byte[]{}));
        secondGrid = (RecyclerView) rvSecondView;

        // Runs only after both fields are assigned, which is the order setupGrids depends on.
        setupGrids();
        return view;
    }

    /**
     * Static entry point that forwards to the private checkPackage, so the local handler classes
     * can reach it through an explicit fragment reference.
     */
    public static final boolean isAppInstalled(VestJumpAppFragment fragment, Context context, String packageName) {
        return fragment.checkPackage(context, packageName);
    }

    private boolean checkPackage(Context context, String packageName) {
        // A detached fragment passes a null context, and an empty name cannot name a package; both
        // return false without querying the PackageManager.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            Intrinsics.checkNotNull(packageName);
            // getPackageInfo throws NameNotFoundException for a package that is not installed; the
            // broad catch turns that, or any other failure, into false.
            return packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // XOR-decodes the bytes with a repeating key and reads them as UTF-8.
    public static String decodeString(byte[] byteStr, byte[] key) {
        // xorBytes works in place, so the returned array is the caller's input array, now holding
        // the decoded bytes.
        byte[] decodedBytes = xorBytes(byteStr, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    /**
     * The loop bound reduces to data.length, since the class-name lengths cancel out. j wraps to
     * reuse the key cyclically: with a 3-byte key and 5 data bytes, the key indices used are 0, 1,
     * 2, 0, 1.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int j = 0;
        for (int i = 0; i < VestJumpAppFragment.class.getName().length() + dataLen - VestJumpAppFragment.class.getName().length(); i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        return data;
    }

    /**
     * The private constructor keeps FACTORY as the only instance, and the public constructor
     * taking a DefaultConstructorMarker just delegates to it.
     */
    public static final class FragmentFactory {
        private FragmentFactory() {
        }

        @NonNull
        public final VestJumpAppFragment newInstance() {
            return new VestJumpAppFragment();
        }

        public FragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
