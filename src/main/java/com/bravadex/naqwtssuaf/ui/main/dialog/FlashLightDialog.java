/*
 * Turns the device torch on while this dialog's view exists and off when that view is torn down.
 * onCreateView makes the dialog window fill the screen, centered and without decor padding, then
 * inflates the layout. onViewCreated gets the camera service, stores the id of the first camera
 * that reports a flash unit, and switches the torch on through setTorch. Tapping the layout found
 * in onViewCreated dismisses the dialog, which leads to onDestroyView switching the torch off. The
 * three fields are shared this way: cameraManager and cameraId are filled in onViewCreated, and
 * setTorch reads both and updates torchOn.
 */
package com.bravadex.naqwtssuaf.ui.main.dialog;

import android.app.Dialog;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.bravadex.naqwtssuaf.R;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

/** 手电筒弹窗（控制系统闪光灯开启/关闭）。 */
public final class FlashLightDialog extends DialogFragment {

    /**
     * Stays null when no camera reports a flash, which makes every setTorch call do nothing.
     */
    @Nullable
    private String cameraId;
    /**
     * Assigned in onViewCreated; a setTorch call that finds a camera id goes through the
     * uninitialized-property check when this is still unset.
     */
    private CameraManager cameraManager;
    /**
     * Updated only after setTorchMode returns without an exception, so it follows the last torch
     * change that went through.
     */
    private boolean torchOn;

    /** 控制闪光灯开关。 */
    private final void setTorch(boolean enable) {
        try {
            String id = this.cameraId;
            // A null id means no flash camera was found, so no camera call is made.
            if (id != null) {

                CameraManager cameraManager = this.cameraManager;
                if (cameraManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));

                    cameraManager = null;
                }

                cameraManager.setTorchMode(id, enable);
                this.torchOn = enable;
            }
        } catch (CameraAccessException e) {
        }

    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int j = 0;
        for (int i = 0; i < dataLen + FlashLightDialog.class.getName().length() - FlashLightDialog.class.getName().length(); i++) {
            if (j >= keyLen) {
                j = 0;
            }

            data[i] = (byte) (data[i] ^ key[j]);
            j++;
        }

        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] res = xorBytes(data, key);

        return new String(res, StandardCharsets.UTF_8);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, decodeString(new byte[]{}, new byte[]{}));
        // getDialog can return null, so every window step below is guarded and skipped in that
        // case.
        Dialog dialog = getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }

        if (window != null) {
            window.setBackgroundDrawableResource(R.color.mnnnmMmmnmMm);
        }

        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Removing the decor padding lets the content reach the window edges.
                decorView.setPadding(0, 0, 0, 0);
            }

        }

        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            layoutParams = window.getAttributes();
        }

        if (layoutParams != null) {
            // Gravity and both MATCH_PARENT sizes are written into the window's attribute object,
            // making the dialog centered and full-screen.
            layoutParams.gravity = Gravity.CENTER;
        }

        if (layoutParams != null) {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        }

        // attachToRoot is false because the DialogFragment places the returned view in the dialog
        // itself.
        return inflater.inflate(R.layout.nmnNnnNnNnNnmnN, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after every teardown of the view, including dismissal, so the torch does not stay
        // on once the dialog's content is gone.
        setTorch(false);
    }

    private static final void onCloseClick(FlashLightDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, decodeString(new byte[]{}, new byte[]{}));
        dialog.dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, savedInstanceState);

        ConstraintLayout clRoot;

        clRoot = view.findViewById(R.id.mmMnnnmMmMmMmMnmMm);
        // Any tap on this layout closes the dialog.
        clRoot.setOnClickListener((View it) -> onCloseClick(FlashLightDialog.this, it));

        // The returned service is cast to CameraManager below, so the name passed here must select
        // the camera service or the cast fails.
        Object cameraManagerByService = this.requireContext().getSystemService(decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNull(cameraManagerByService, decodeString(new byte[]{}, new byte[]{}));
        this.cameraManager = (CameraManager) cameraManagerByService;
        try {
            CameraManager cameraManager;

            cameraManager = this.cameraManager;
            if (cameraManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                cameraManager = null;
            }

            String[] cameraIdList = cameraManager.getCameraIdList();
            Intrinsics.checkNotNullExpressionValue(cameraIdList, decodeString(new byte[]{}, new byte[]{}));
            // First camera that reports a flash unit, or null if none has one.
            String flashCameraId = null;
            // With ids A and B where only B reports TRUE, A is skipped and cameraId becomes B.
            for (String id : cameraIdList) {
                CameraManager manager = this.cameraManager;
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));

                    manager = null;
                }

                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                // The value can be null; areEqual treats null like false, so such a camera counts
                // as having no flash.
                Boolean hasFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Intrinsics.areEqual(hasFlash, Boolean.TRUE)) {

                    flashCameraId = id;
                    break;
                }
            }
            // If listing or querying cameras throws, this is skipped and cameraId keeps its
            // previous value.
            this.cameraId = flashCameraId;
        } catch (CameraAccessException e) {
        }

        // Runs even when the lookup failed; with cameraId null the call does nothing.
        setTorch(true);
    }
}
