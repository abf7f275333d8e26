/*
 * Exit confirmation dialog: newInstance and setExitListener build it, and choosing Exit calls the
 * listener while Cancel simply dismisses it.
 */
package com.lorsadex.mobile.ui.weight.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class VeltarexExitDialogFragment extends DialogFragment {
    private ExitListener exitListener;

    public interface ExitListener {
        void exitSuccess();
    }

    public static VeltarexExitDialogFragment newInstance() {
        return new VeltarexExitDialogFragment();
    }

    public VeltarexExitDialogFragment setExitListener(ExitListener listener) {
        this.exitListener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built from getActivity, so it must run while the fragment is attached.
        return new AlertDialog.Builder(getActivity())
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> {
                    // Without a listener, Exit just closes the dialog, as any AlertDialog button
                    // does.
                    if (exitListener != null) {
                        exitListener.exitSuccess();
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> dismiss())
                .create();
    }
}
