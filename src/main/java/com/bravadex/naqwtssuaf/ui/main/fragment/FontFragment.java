package com.bravadex.naqwtssuaf.ui.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bravadex.naqwtssuaf.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TextScaler;

public final class FontFragment extends BaseFragment {
    @NonNull
    public static final Companion Companion = new Companion(null);
    private static final int REQUEST_OVERLAY_PERMISSION = 1001;

    @NonNull
    private final List<Float> scaleSteps = CollectionsKt.listOf(new Float[]{Float.valueOf(0.85f), Float.valueOf(1.0f), Float.valueOf(1.15f), Float.valueOf(1.3f), Float.valueOf(1.45f)});
    private SeekBar fontScaleSeekBar;
    private Button permissionButton;
    private TextView textSmallA;
    private TextView textMediumA;
    private TextView textSmallB;
    private TextView textMediumB;
    private TextView textLarge;
    private TextView textCaption;
    private float currentScale = 1.0f;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final FontFragment newInstance() {
            return new FontFragment();
        }
    }

    public FontFragment() {
        super(R.layout.l1lLlL11l11l1);
    }

    // XORs the data in place with the key, repeating the key as needed.
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < length) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    public static String decodeString4(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    public void initViews(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, decodeString4(new byte[]{}, new byte[]{}));
        bindViews(view);
        setupSeekBarListener();
        setupPreviewButton();
        loadSystemFontScale();
        applyScaleToViews();
    }

    private final void bindViews(View view) {
        View findViewById = view.findViewById(R.id.nnNnnNnmnnNnmnnN);
        Intrinsics.checkNotNullExpressionValue(findViewById, decodeString4(new byte[]{}, new byte[]{}));
        this.fontScaleSeekBar = (SeekBar) findViewById;
        View findViewById2 = view.findViewById(R.id.oOoOOooOoooOoOoOooo);
        Intrinsics.checkNotNullExpressionValue(findViewById2, decodeString4(new byte[]{}, new byte[]{}));
        this.permissionButton = (Button) findViewById2;
        View findViewById3 = view.findViewById(R.id.mmMnmMmMnnmMmMnm);
        Intrinsics.checkNotNullExpressionValue(findViewById3, decodeString4(new byte[]{}, new byte[]{}));
        this.textSmallA = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.i1iIiIiIiIii111i);
        Intrinsics.checkNotNullExpressionValue(findViewById4, decodeString4(new byte[]{}, new byte[]{}));
        this.textMediumA = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.iiIiiiiiiIiIi);
        Intrinsics.checkNotNullExpressionValue(findViewById5, decodeString4(new byte[]{}, new byte[]{}));
        this.textSmallB = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.llLlL1ll1lL1lLlLl);
        Intrinsics.checkNotNullExpressionValue(findViewById6, decodeString4(new byte[]{}, new byte[]{}));
        this.textMediumB = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.i1iI11iIiIiIiI11iI);
        Intrinsics.checkNotNullExpressionValue(findViewById7, decodeString4(new byte[]{}, new byte[]{}));
        this.textLarge = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.oOoOoOooooOoOoOoooo);
        Intrinsics.checkNotNullExpressionValue(findViewById8, decodeString4(new byte[]{}, new byte[]{}));
        this.textCaption = (TextView) findViewById8;
    }

    private final void setupSeekBarListener() {
        SeekBar seekBar = this.fontScaleSeekBar;
        if (seekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            seekBar = null;
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(@Nullable SeekBar seekBar2, int i, boolean z) {
                if (!z) {
                    return;
                }
                access$setCurrentScale(FontFragment.this, FontFragment.this.scaleSteps.get(i).floatValue());
                access$applyScaleToViews(FontFragment.this);
            }

            @Override
            public void onStartTrackingTouch(@Nullable SeekBar seekBar2) {
            }

            @Override
            public void onStopTrackingTouch(@Nullable SeekBar seekBar2) {
            }
        });
    }

    private final void setupPreviewButton() {
        Button button = this.permissionButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            button = null;
        }
        button.setOnClickListener(view -> onPreviewButtonClicked(FontFragment.this, view));
    }

    private final void loadSystemFontScale() {
        float floatRuntimeKt;
        try {
            floatRuntimeKt = Settings.System.getFloat(requireContext().getContentResolver(), decodeString4(new byte[]{}, new byte[]{}), 1.0f);
        } catch (Exception unused) {
            floatRuntimeKt = 1.0f;
        }
        currentScale = floatRuntimeKt;
        int progress = findNearestScaleIndex(floatRuntimeKt);
        SeekBar fontScaleSeekBar2 = this.fontScaleSeekBar;
        if (fontScaleSeekBar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            fontScaleSeekBar2 = null;
        }
        fontScaleSeekBar2.setProgress(progress);
        // Snap the scale to the nearest supported step
        currentScale = scaleSteps.get(progress).floatValue();
        logCurrentScale();
    }

    // Builds a message for the current scale; the result is not used.
    private final void logCurrentScale() {
        String scaleText = formatScaleLabel(findNearestScaleIndex(currentScale));
        decodeString4(new byte[]{}, new byte[]{});
        new StringBuilder().append(decodeString4(new byte[]{}, new byte[]{})).append(scaleText);
    }

    private final void applyScaleToViews() {
        applyTextSizes();
        TextScaler.Scaler scaler = TextScaler.SCALER;
        TextView view = this.textSmallA;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            view = null;
        }
        scaler.applyScale(view, currentScale);
        TextView view2 = this.textMediumA;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            view2 = null;
        }
        scaler.applyScale(view2, currentScale);
        TextView view3 = this.textSmallB;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            view3 = null;
        }
        scaler.applyScale(view3, currentScale);
        TextView view4 = this.textMediumB;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            view4 = null;
        }
        scaler.applyScale(view4, currentScale);
        TextView view5 = this.textLarge;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            view5 = null;
        }
        scaler.applyScale(view5, currentScale);
        TextView view6 = this.textCaption;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            view6 = null;
        }
        scaler.applyScale(view6, currentScale);
    }

    private final void applyTextSizes() {
        TextView view = this.textSmallA;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            view = null;
        }
        rememberBaseTextSize(view, 16.0f);
        TextView view2 = this.textMediumA;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            view2 = null;
        }
        rememberBaseTextSize(view2, 16.0f);
        TextView view3 = this.textSmallB;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            view3 = null;
        }
        rememberBaseTextSize(view3, 16.0f);
        TextView view4 = this.textMediumB;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            view4 = null;
        }
        rememberBaseTextSize(view4, 16.0f);
        TextView view5 = this.textLarge;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            view5 = null;
        }
        rememberBaseTextSize(view5, 24.0f);
        TextView view6 = this.textCaption;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            view6 = null;
        }
        rememberBaseTextSize(view6, 14.0f);
    }

    private final void rememberBaseTextSize(TextView textView, float f) {
        if (textView.getTag(R.id.oOoOoOOoOooOoooOooo) == null) {
            textView.setTag(R.id.oOoOoOOoOooOoooOooo, Float.valueOf(f));
        }
    }

    // Returns the index of the step closest to f, starting from the default step at index 1.
    private final int findNearestScaleIndex(float f) {
        int i = 1;
        float currentDiff = Math.abs(scaleSteps.get(1).floatValue() - f);

        int last = scaleSteps.size();
        int index = 0;
        while (true) {
            if (index < last) {
                float nextDiff = Math.abs(scaleSteps.get(index).floatValue() - f);
                if (nextDiff < currentDiff) {
                    currentDiff = nextDiff;
                    i = index;
                }
                index++;
            } else {
                return i;
            }
        }
    }

    private final String formatScaleLabel(int i) {
        StringBuilder stringBuilder;
        Object value;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            return decodeString4(new byte[]{}, new byte[]{});
                        }
                        stringBuilder = new StringBuilder();
                        value = decodeString4(new byte[]{}, new byte[]{});
                    } else {
                        stringBuilder = new StringBuilder();
                        value = decodeString4(new byte[]{}, new byte[]{});
                    }
                } else {
                    stringBuilder = new StringBuilder();
                    value = decodeString4(new byte[]{}, new byte[]{});
                }
            } else {
                stringBuilder = new StringBuilder();
                value = decodeString4(new byte[]{}, new byte[]{});
            }
        } else {
            stringBuilder = new StringBuilder();
            value = decodeString4(new byte[]{}, new byte[]{});
        }
        return stringBuilder.append(value).append(scaleSteps.get(i).floatValue()).append(')').toString();
    }

    private static final void onPreviewButtonClicked(FontFragment fontFragment, View view) {
        Intrinsics.checkNotNullParameter(fontFragment, decodeString4(new byte[]{}, new byte[]{}));
        if (fontFragment.hasWriteSettingsPermission()) {
            fontFragment.saveScaleOrPrompt();
        } else {
            fontFragment.showOverlayPermissionDialog();
        }
    }

    private final boolean hasWriteSettingsPermission() {
        return Settings.System.canWrite(requireContext());
    }

    private final void saveScaleOrPrompt() {
        if (saveFontScale(currentScale)) {
            showFontAppliedDialog();
        } else {
            showPermissionRationaleDialog();
        }
    }

    private final boolean saveFontScale(float f) {
        try {
            return Settings.System.putFloat(requireContext().getContentResolver(), decodeString4(new byte[]{}, new byte[]{}), f);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private final void showFontAppliedDialog() {
        new AlertDialog.Builder(requireContext()).setTitle(decodeString4(new byte[]{}, new byte[]{})).setMessage(decodeString4(new byte[]{}, new byte[]{})).setPositiveButton(decodeString4(new byte[]{}, new byte[]{}), (dialogInterface, i) -> dismissFontAppliedDialog(dialogInterface, i)).show();
    }

    private final void showPermissionRationaleDialog() {
        new AlertDialog.Builder(requireContext()).setTitle(decodeString4(new byte[]{}, new byte[]{})).setMessage(decodeString4(new byte[]{}, new byte[]{})).setPositiveButton(decodeString4(new byte[]{}, new byte[]{}), (dialogInterface, i) -> dismissRationaleDialog(dialogInterface, i)).show();
    }

    private final void showOverlayPermissionDialog() {
        View view = getLayoutInflater().inflate(R.layout.l1lllLllLlL1lL1lLl, null);
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(view).setCancelable(true).create();
        Intrinsics.checkNotNullExpressionValue(dialog, decodeString4(new byte[]{}, new byte[]{}));
        Button btnCancel = (Button) view.findViewById(R.id.mmMmMmMnnmmMmMmmM);
        Button btnConfirm = (Button) view.findViewById(R.id.iiI1i1i1iI11iIi);
        btnCancel.setOnClickListener(view1 -> dismissDialog(dialog,view1));
        btnConfirm.setOnClickListener(view1 -> confirmOverlayDialog(dialog,this,view1));
        dialog.show();
    }

    private final void openOverlaySettings() {
        Intent intent = new Intent(decodeString4(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(decodeString4(new byte[]{}, new byte[]{}) + requireContext().getPackageName()));
        startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
    }

    private static final void dismissDialog(AlertDialog alertDialog,View view) {
        Intrinsics.checkNotNullParameter(alertDialog, decodeString4(new byte[]{}, new byte[]{}));
        alertDialog.dismiss();
    }

    private static final void confirmOverlayDialog(AlertDialog alertDialog,FontFragment fontFragment,View view) {
        Intrinsics.checkNotNullParameter(alertDialog, decodeString4(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(fontFragment, decodeString4(new byte[]{}, new byte[]{}));
        alertDialog.dismiss();
        fontFragment.openOverlaySettings();
    }

    private static final void dismissFontAppliedDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private static final void dismissRationaleDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == REQUEST_OVERLAY_PERMISSION && hasWriteSettingsPermission()) {
            saveScaleOrPrompt();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSystemFontScale();
        applyScaleToViews();
    }

    public static final void access$setCurrentScale(FontFragment fontFragment, float f) {
        fontFragment.currentScale = f;
    }

    public static final List access$getScaleSteps(FontFragment fontFragment) {
        return fontFragment.scaleSteps;
    }

    public static final void access$applyScaleToViews(FontFragment fontFragment) {
        fontFragment.applyScaleToViews();
    }
}
