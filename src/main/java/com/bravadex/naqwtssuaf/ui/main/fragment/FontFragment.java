/*
 * Previews and saves a text scale chosen from five fixed steps, using a float held in system
 * settings. On init and on each resume it reads that setting (falling back to 1.0), snaps it to
 * the nearest step, moves the seek bar there and rescales six preview text views. Dragging the
 * seek bar changes currentScale and re-applies it to the previews. The button writes currentScale
 * back when the app may write system settings; otherwise a dialog offers to open a settings
 * screen. Returning from that screen with request code 1001 retries the write once permission is
 * granted.
 */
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
    /**
     * Request code for the settings screen; onActivityResult acts only on results carrying this
     * value.
     */
    private static final int REQUEST_OVERLAY_PERMISSION = 1001;

    /**
     * Five selectable scales; a seek bar progress value is used directly as an index here, so
     * progress must stay within 0..4 or get() throws.
     */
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
    /**
     * Scale shown by the previews and written on save; it starts at 1.0 and is replaced by the
     * snapped system value on every load.
     */
    private float currentScale = 1.0f;

    /**
     * Factory holder exposed as the static Companion field.
     */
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
        // Hands the layout resource to BaseFragment, which inflates it.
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

    /**
     * Decodes by XORing the byte array in place, so the caller's array is changed, then reads the
     * bytes as UTF-8.
     */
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

    /**
     * Every view field must be assigned here before any other method reads it; the other methods
     * throw UninitializedPropertyAccessException on a null field.
     */
    private final void bindViews(View view) {
        View seekBarView = view.findViewById(R.id.nnNnnNnmnnNnmnnN);
        Intrinsics.checkNotNullExpressionValue(seekBarView, decodeString4(new byte[]{}, new byte[]{}));
        this.fontScaleSeekBar = (SeekBar) seekBarView;
        View permissionView = view.findViewById(R.id.oOoOOooOoooOoOoOooo);
        Intrinsics.checkNotNullExpressionValue(permissionView, decodeString4(new byte[]{}, new byte[]{}));
        this.permissionButton = (Button) permissionView;
        View smallAView = view.findViewById(R.id.mmMnmMmMnnmMmMnm);
        Intrinsics.checkNotNullExpressionValue(smallAView, decodeString4(new byte[]{}, new byte[]{}));
        this.textSmallA = (TextView) smallAView;
        View mediumAView = view.findViewById(R.id.i1iIiIiIiIii111i);
        Intrinsics.checkNotNullExpressionValue(mediumAView, decodeString4(new byte[]{}, new byte[]{}));
        this.textMediumA = (TextView) mediumAView;
        View smallBView = view.findViewById(R.id.iiIiiiiiiIiIi);
        Intrinsics.checkNotNullExpressionValue(smallBView, decodeString4(new byte[]{}, new byte[]{}));
        this.textSmallB = (TextView) smallBView;
        View mediumBView = view.findViewById(R.id.llLlL1ll1lL1lLlLl);
        Intrinsics.checkNotNullExpressionValue(mediumBView, decodeString4(new byte[]{}, new byte[]{}));
        this.textMediumB = (TextView) mediumBView;
        View largeView = view.findViewById(R.id.i1iI11iIiIiIiI11iI);
        Intrinsics.checkNotNullExpressionValue(largeView, decodeString4(new byte[]{}, new byte[]{}));
        this.textLarge = (TextView) largeView;
        View captionView = view.findViewById(R.id.oOoOoOooooOoOoOoooo);
        Intrinsics.checkNotNullExpressionValue(captionView, decodeString4(new byte[]{}, new byte[]{}));
        this.textCaption = (TextView) captionView;
    }

    private final void setupSeekBarListener() {
        SeekBar seekBar = this.fontScaleSeekBar;
        if (seekBar == null) {
            // This call always throws, so the null assignment after it is never reached; the same
            // pattern guards every view field below.
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            seekBar = null;
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(@Nullable SeekBar seekBar2, int i, boolean z) {
                // Changes made by code, such as setProgress in loadSystemFontScale, report
                // fromUser false and are ignored, so only user drags change the scale.
                if (!z) {
                    return;
                }
                // Progress maps straight to a step, e.g. progress 3 gives 1.3, which is then
                // applied to all previews.
                setCurrentScaleOf(FontFragment.this, FontFragment.this.scaleSteps.get(i).floatValue());
                applyScaleToViewsOf(FontFragment.this);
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
        // A click goes to the static handler, which picks between saving and asking for
        // permission.
        button.setOnClickListener(view -> onPreviewButtonClicked(FontFragment.this, view));
    }

    private final void loadSystemFontScale() {
        float systemScale;
        try {
            // Reads a float system setting, with 1.0 if it is missing; any exception also falls
            // back to 1.0.
            systemScale = Settings.System.getFloat(requireContext().getContentResolver(), decodeString4(new byte[]{}, new byte[]{}), 1.0f);
        } catch (Exception unused) {
            systemScale = 1.0f;
        }
        currentScale = systemScale;
        // Example: 1.2 gives differences 0.35, 0.2, 0.05, 0.1 and 0.25 from the steps, so index 2
        // (1.15) is chosen.
        int progress = findNearestScaleIndex(systemScale);
        SeekBar seekBar = this.fontScaleSeekBar;
        if (seekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            seekBar = null;
        }
        // This is a code change (fromUser false), so the listener does not update currentScale;
        // the next line does that instead.
        seekBar.setProgress(progress);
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

    /**
     * Base sizes are tagged first, then each of the six previews is scaled by currentScale through
     * TextScaler.
     */
    private final void applyScaleToViews() {
        applyTextSizes();
        TextScaler.Scaler scaler = TextScaler.SCALER;
        TextView smallA = this.textSmallA;
        if (smallA == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            smallA = null;
        }
        scaler.applyScale(smallA, currentScale);
        TextView mediumA = this.textMediumA;
        if (mediumA == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            mediumA = null;
        }
        scaler.applyScale(mediumA, currentScale);
        TextView smallB = this.textSmallB;
        if (smallB == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            smallB = null;
        }
        scaler.applyScale(smallB, currentScale);
        TextView mediumB = this.textMediumB;
        if (mediumB == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            mediumB = null;
        }
        scaler.applyScale(mediumB, currentScale);
        TextView large = this.textLarge;
        if (large == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            large = null;
        }
        scaler.applyScale(large, currentScale);
        TextView caption = this.textCaption;
        if (caption == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            caption = null;
        }
        scaler.applyScale(caption, currentScale);
    }

    /**
     * Base sizes are 16 for the four small and medium previews, 24 for the large one and 14 for
     * the caption.
     */
    private final void applyTextSizes() {
        TextView smallA = this.textSmallA;
        if (smallA == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            smallA = null;
        }
        rememberBaseTextSize(smallA, 16.0f);
        TextView mediumA = this.textMediumA;
        if (mediumA == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            mediumA = null;
        }
        rememberBaseTextSize(mediumA, 16.0f);
        TextView smallB = this.textSmallB;
        if (smallB == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            smallB = null;
        }
        rememberBaseTextSize(smallB, 16.0f);
        TextView mediumB = this.textMediumB;
        if (mediumB == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            mediumB = null;
        }
        rememberBaseTextSize(mediumB, 16.0f);
        TextView large = this.textLarge;
        if (large == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            large = null;
        }
        rememberBaseTextSize(large, 24.0f);
        TextView caption = this.textCaption;
        if (caption == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString4(new byte[]{}, new byte[]{}));
            caption = null;
        }
        rememberBaseTextSize(caption, 14.0f);
    }

    /**
     * Stores the base size only when the tag is empty, so repeated calls from onResume or seek bar
     * changes keep the first value.
     */
    private final void rememberBaseTextSize(TextView textView, float baseSize) {
        if (textView.getTag(R.id.oOoOoOOoOooOoooOooo) == null) {
            textView.setTag(R.id.oOoOoOOoOooOoooOooo, Float.valueOf(baseSize));
        }
    }

    // Returns the index of the step closest to scale, starting from the default step at index 1.
    private final int findNearestScaleIndex(float scale) {
        int nearest = 1;
        // The search starts from step 1 (1.0), so with strict less-than a later step replaces it
        // only when it is strictly closer; values far out of range clamp, e.g. 2.0 gives index 4
        // and 0.5 gives index 0.
        float currentDiff = Math.abs(scaleSteps.get(1).floatValue() - scale);

        int last = scaleSteps.size();
        int index = 0;
        while (true) {
            if (index < last) {
                float nextDiff = Math.abs(scaleSteps.get(index).floatValue() - scale);
                if (nextDiff < currentDiff) {
                    currentDiff = nextDiff;
                    nearest = index;
                }
                index++;
            } else {
                return nearest;
            }
        }
    }

    /**
     * Indexes 0 to 4 each pick their own prefix, then append the step value and a closing
     * parenthesis, e.g. index 2 gives prefix + "1.15)"; any other index returns a fixed string
     * without touching the list.
     */
    private final String formatScaleLabel(int index) {
        StringBuilder stringBuilder;
        Object value;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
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
        return stringBuilder.append(value).append(scaleSteps.get(index).floatValue()).append(')').toString();
    }

    /**
     * With write access the scale is saved at once; without it the user is led through a dialog to
     * the settings screen.
     */
    private static final void onPreviewButtonClicked(FontFragment fontFragment, View view) {
        Intrinsics.checkNotNullParameter(fontFragment, decodeString4(new byte[]{}, new byte[]{}));
        if (fontFragment.hasWriteSettingsPermission()) {
            fontFragment.saveScaleOrPrompt();
        } else {
            fontFragment.showOverlayPermissionDialog();
        }
    }

    private final boolean hasWriteSettingsPermission() {
        // Settings.System.canWrite reports whether the app may change system settings; it is
        // checked again after returning from the settings screen.
        return Settings.System.canWrite(requireContext());
    }

    /**
     * A false return or a caught exception from the write shows the rationale dialog instead of
     * the success dialog.
     */
    private final void saveScaleOrPrompt() {
        if (saveFontScale(currentScale)) {
            showFontAppliedDialog();
        } else {
            showPermissionRationaleDialog();
        }
    }

    private final boolean saveFontScale(float scale) {
        try {
            // putFloat returns false when the write fails; a SecurityException or any other
            // exception is printed and also becomes false.
            return Settings.System.putFloat(requireContext().getContentResolver(), decodeString4(new byte[]{}, new byte[]{}), scale);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private final void showFontAppliedDialog() {
        // The single button only dismisses the dialog; the scale has already been written.
        new AlertDialog.Builder(requireContext()).setTitle(decodeString4(new byte[]{}, new byte[]{})).setMessage(decodeString4(new byte[]{}, new byte[]{})).setPositiveButton(decodeString4(new byte[]{}, new byte[]{}), (dialogInterface, i) -> dismissFontAppliedDialog(dialogInterface, i)).show();
    }

    private final void showPermissionRationaleDialog() {
        new AlertDialog.Builder(requireContext()).setTitle(decodeString4(new byte[]{}, new byte[]{})).setMessage(decodeString4(new byte[]{}, new byte[]{})).setPositiveButton(decodeString4(new byte[]{}, new byte[]{}), (dialogInterface, i) -> dismissRationaleDialog(dialogInterface, i)).show();
    }

    /**
     * The custom layout is inflated without a parent because the AlertDialog supplies the
     * container; cancel only dismisses, while confirm dismisses and then opens settings.
     */
    private final void showOverlayPermissionDialog() {
        View view = getLayoutInflater().inflate(R.layout.l1lllLllLlL1lL1lLl, null);
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(view).setCancelable(true).create();
        Intrinsics.checkNotNullExpressionValue(dialog, decodeString4(new byte[]{}, new byte[]{}));
        Button btnCancel = view.findViewById(R.id.mmMmMmMnnmmMmMmmM);
        Button btnConfirm = view.findViewById(R.id.iiI1i1i1iI11iIi);
        btnCancel.setOnClickListener(button -> dismissDialog(dialog,button));
        btnConfirm.setOnClickListener(button -> confirmOverlayDialog(dialog,this,button));
        dialog.show();
    }

    private final void openOverlaySettings() {
        // The intent's action and URI prefix come from decoded strings, with the app's package
        // name appended so the screen opens for this app.
        Intent intent = new Intent(decodeString4(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(decodeString4(new byte[]{}, new byte[]{}) + requireContext().getPackageName()));
        // The result is delivered to onActivityResult with REQUEST_OVERLAY_PERMISSION.
        startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
    }

    private static final void dismissDialog(AlertDialog alertDialog,View view) {
        Intrinsics.checkNotNullParameter(alertDialog, decodeString4(new byte[]{}, new byte[]{}));
        alertDialog.dismiss();
    }

    /**
     * The dialog is dismissed before the settings activity starts, so it is gone when the user
     * returns.
     */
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
        // Reloading here replaces any unsaved seek bar choice with the stored setting whenever the
        // fragment resumes.
        loadSystemFontScale();
        applyScaleToViews();
    }

    /**
     * Static bridges used by the anonymous seek bar listener to reach private state;
     * getScaleStepsOf returns the live list, not a copy.
     */
    public static final void setCurrentScaleOf(FontFragment fontFragment, float scale) {
        fontFragment.currentScale = scale;
    }

    public static final List getScaleStepsOf(FontFragment fontFragment) {
        return fontFragment.scaleSteps;
    }

    public static final void applyScaleToViewsOf(FontFragment fontFragment) {
        fontFragment.applyScaleToViews();
    }
}
