/*
 * Builds a two-button AlertDialog from a title, a message and two actions; it is created but not
 * shown, so the caller calls show.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's dialogs. */
public final class Dialogs {
    private Dialogs() {
    }

    /** A confirm dialog: the positive button runs onConfirm, the negative one onCancel. */
    public static final class ConfirmDialogBuilder {
        private final Context context;

        public ConfirmDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Both runnables are run without a null check, so both must be given; the button labels
         * are the platform's ok and cancel strings.
         */
        public AlertDialog build(String title, String message, Runnable onConfirm, Runnable onCancel) {
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                    .create();
        }
    }
}
