/*
 * Turns eight rows of the layout into a menu, where each row's place in a fixed array picks the
 * screen it opens. Rows 1 and 7 first check a permission through PermissionUtils. If it is
 * missing, an AlertDialog's confirm button starts the runtime request, and the target screen opens
 * from the granted callback. Row 5 shows a FlashLightDialog instead of an activity. Every dialog
 * text, permission name and dialog tag comes from decodeString, which XORs a byte array with a
 * repeating key and reads the result as UTF-8.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.jpush.android.service.DActivity;
import cn.veltelio.common.base.MWActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.dialog.FlashLightDialog;
import com.valratra.im.uikit.internal.preview.ImagePreviewActivity;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.socialize.douyin.DYCallbackActivity;
import com.umeng.socialize.editorpage.ShareActivity;

import io.rong.push.notification.RongBridgeActivity;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LifeAssistantFragment extends BaseFragment {

    /**
     * Holds the factory method, reached as LifeAssistantFragment.Companion.
     */
    @NonNull
    public static final Companion Companion = new Companion(null);

    public LifeAssistantFragment() {
        // BaseFragment is given this layout id, and the root view it produces is later passed to
        // initViews.
        super(R.layout.nnNmmmmnNnNnNnn);
    }

    /**
     * Wires the row click listeners once the base class supplies the root view.
     */
    @Override
    public void initViews(@NonNull View rootView) {
        bindLayoutClicks(rootView);
    }

    /* --------------------------------------------------------------------- */
    /*                         Layout Click Handling                         */
    /* --------------------------------------------------------------------- */

    private void bindLayoutClicks(View rootView) {
        // The order of this array sets the index handed to openFeature, so reordering entries
        // changes which feature each row opens.
        LinearLayout[] targetLayouts = new LinearLayout[] {
            rootView.findViewById(R.id.oOOoOOOoOOoOoOoOoO),
            rootView.findViewById(R.id.l11llLlL1lL1ll1),
            rootView.findViewById(R.id.oOoooooOOOoOOooOO),
            rootView.findViewById(R.id.i1iIiiI11iI1iI1i),
            rootView.findViewById(R.id.oOOoooOOooOooOoooOo),
            rootView.findViewById(R.id.l1111lL1lLl11),
            rootView.findViewById(R.id.iiI11i1iIiIii1i),
            rootView.findViewById(R.id.mnmnmMmMmMmnmMmMmM)
        };

        int index = 0;
        // findViewById returns null when an id is not in this layout. Such a row gets no listener
        // but still uses up an index, so the rows after it keep their positions.
        for (Object layout : Arrays.asList(targetLayouts)) {
            LinearLayout linearLayout = (LinearLayout) layout;
            if (linearLayout != null) {
                // Copies the index into a per-iteration local for the lambda to capture; for
                // example, the sixth entry captures 5 and opens the flashlight dialog.
                int position = index;
                linearLayout.setOnClickListener(view -> onLayoutClick(this, position, view));
            }
            index++;
        }
    }

    /**
     * Static bridge used by the click lambdas; it only forwards the captured index.
     */
    private static void onLayoutClick(LifeAssistantFragment fragment, int index, View view) {
        fragment.openFeature(index);
    }

    /* --------------------------------------------------------------------- */
    /*                           Feature Open Logic                          */
    /* --------------------------------------------------------------------- */

    private void openFeature(int index) {
        // Cases 0 to 7 match the entries of targetLayouts; any other index does nothing.
        switch (index) {
            case 0:
                startActivity(new Intent(requireActivity(), DYCallbackActivity.class));
                break;
            case 1:
                // The sound meter needs a permission; ask for it first when missing
                if (!PermissionUtils.isGranted(decodeString(new byte[] {}, new byte[] {}))) {
                    // Returning here keeps the screen closed until permission exists. If the user
                    // confirms the dialog, requestPermissions starts it from its granted callback.
                    showRequestPermissionDialog();
                    return;
                }
                ShareActivity.companion.start(requireActivity());
                break;
            case 2:
                // Ruler
                startActivity(new Intent(requireContext(), ImagePreviewActivity.class));
                break;
            case 3:
                startActivity(new Intent(requireContext(), UmengNotifyClickActivity.class));
                break;
            case 4:
                startActivity(new Intent(requireActivity(), RongBridgeActivity.class));
                break;
            case 5:
                // Flashlight
                showFlashLightDialog();
                break;
            case 6:
                startActivity(new Intent(requireActivity(), MWActivity.class));
                break;
            case 7:
                // Same gate for row 7; on confirm, opening continues in
                // checkPermissionAndOpenDActivity.
                if (!PermissionUtils.isGranted(decodeString(new byte[] {}, new byte[] {}))) {
                    showOpenDActivityDialog();
                    return;
                }
                startActivity(new Intent(requireContext(), DActivity.class));
                break;
            default:
                break;
        }
    }

    /* --------------------------------------------------------------------- */
    /*                        DActivity Related Methods                      */
    /* --------------------------------------------------------------------- */

    private void showOpenDActivityDialog() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the dialog is built.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(decodeString(new byte[] {}, new byte[] {}));
        builder.setMessage(decodeString(new byte[] {}, new byte[] {}));
        builder.setNegativeButton(decodeString(new byte[] {}, new byte[] {}),
                (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton(decodeString(new byte[] {}, new byte[] {}),
                (dialog, which) -> onConfirmOpenDActivity(this, dialog, which));
        builder.create().show();
    }

    private static void onConfirmOpenDActivity(LifeAssistantFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.checkPermissionAndOpenDActivity();
    }

    private void checkPermissionAndOpenDActivity() {
        // onDenied is empty, so a refusal here leaves the user on this screen with no message,
        // unlike the row 1 path, which shows a toast.
        PermissionUtils.permission(decodeString(new byte[] {}, new byte[] {}))
            .callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // Reached only after the request reports the permission as granted.
                    startActivity(new Intent(requireContext(), DActivity.class));
                }

                @Override
                public void onDenied() {
                }
            })
            .request();
    }

    /* --------------------------------------------------------------------- */
    /*                     Flashlight Related Methods                        */
    /* --------------------------------------------------------------------- */

    private void showFlashLightDialog() {
        FlashLightDialog flashLightDialog = new FlashLightDialog();
        // Using the child fragment manager ties the dialog to this fragment's lifecycle; the
        // second argument is the fragment tag.
        flashLightDialog.show(getChildFragmentManager(), decodeString(new byte[] {}, new byte[] {}));
    }

    /* --------------------------------------------------------------------- */
    /*                      Sound Meter Related Methods                      */
    /* --------------------------------------------------------------------- */

    private void showRequestPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(decodeString(new byte[] {}, new byte[] {}));
        builder.setMessage(decodeString(new byte[] {}, new byte[] {}));
        builder.setNegativeButton(decodeString(new byte[] {}, new byte[] {}),
                (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton(decodeString(new byte[] {}, new byte[] {}),
                (dialog, which) -> onConfirmRequestPermission(this, dialog, which));
        builder.create().show();
    }

    private static void onConfirmRequestPermission(LifeAssistantFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Runs after the dialog is dismissed, so the system permission prompt appears on its own.
        fragment.requestPermissions();
    }

    private void requestPermissions() {
        PermissionUtils.permission(decodeString(new byte[] {}, new byte[] {}))
            .callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    ShareActivity.companion.start(requireActivity());
                }

                @Override
                public void onDenied() {
                    // A refusal is reported with a short toast, and the screen is not opened.
                    toast(decodeString(new byte[] {}, new byte[] {}));
                }
            })
            .request();
    }

    private void toast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /* --------------------------------------------------------------------- */
    /*                          Inner Class: Companion                       */
    /* --------------------------------------------------------------------- */

    public static final class Companion {

        private Companion() {
        }

        /**
         * Only called with null to build the static Companion field; the marker argument is
         * ignored.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Create a new LifeAssistantFragment instance
         */
        @NonNull
        public final LifeAssistantFragment newInstance() {
            // Returns a fresh fragment with no arguments, the same as calling the public
            // constructor.
            return new LifeAssistantFragment();
        }
    }

    // XORs the data in place with the repeating key
    private static byte[] xorDecode(byte[] encrypted, byte[] key) {
            // keyIdx wraps to 0 when it reaches the key length, so the key repeats; 5 data bytes
            // with a 2-byte key use key indices 0, 1, 0, 1, 0.
            int keyIdx = 0;
            int keyLen = key.length;
            int total = encrypted.length;
            // The added and subtracted class-name lengths cancel, so the loop runs exactly
            // encrypted.length times.
            for (int i = 0; i < total + LifeAssistantFragment.class.getName().length() - LifeAssistantFragment.class.getName().length(); i++) {
                if (keyIdx >= keyLen) {
                    keyIdx = 0;
                }
                // Overwrites the caller's array in place, so decoding the same array a second time
                // XORs it back to its input. The key must be non-empty whenever the data is
                // non-empty, or key[0] throws ArrayIndexOutOfBoundsException.
                encrypted[i] = (byte) (encrypted[i] ^ key[keyIdx]);
                keyIdx++;
            }
            return encrypted;
        }

        /**
         * 返回 UTF-8 字符串
         */
    public static String decodeString(byte[] encryptedStr, byte[] key) {
            // Decodes in place through xorDecode, then reads the resulting bytes as UTF-8.
            return new String(xorDecode(encryptedStr, key), StandardCharsets.UTF_8);
        }
}
