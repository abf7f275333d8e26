// Stand-in for the QuickSDK sign-in and billing service (not available from any registry): plain, local behaviour only.
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static User instance;

    private UserInfo user;
    public GameRoleInfo roleInfo;
    public boolean isCreate;

    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    /**
     * Signs in at once with a random uid, name and token, whereas the real service first shows its
     * own login screen; so onCancel never fires here.
     */
    public void login(Activity activity) {
        if (!Sdk.getInstance().inited) {
            QuickSDK.getInstance().loginNotifier.onFailed("-1", "not initialized");
            return;
        }
        user = newUser();
        QuickSDK.getInstance().loginNotifier.onSuccess(user);
        showSwitchButton(activity);
    }

    private static UserInfo newUser() {
        return new UserInfo(UUID.randomUUID().toString(),
                "user_" + UUID.randomUUID().toString().substring(0, 8), UUID.randomUUID().toString());
    }

    // The player's own way to switch account: one floating button, put on the activity after the first login.
    private void showSwitchButton(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.findViewWithTag("quicksdk_switch") != null) {
            return;
        }
        Button button = new Button(activity);
        button.setText("Switch account");
        button.setTag("quicksdk_switch");
        button.setOnClickListener(v -> new AlertDialog.Builder(activity)
                .setMessage("Sign in with another account?")
                .setPositiveButton("Switch", (d, w) -> {
                    user = newUser();
                    QuickSDK.getInstance().switchAccountNotifier.onSuccess(user);
                })
                .setNegativeButton("Cancel", (d, w) -> QuickSDK.getInstance().switchAccountNotifier.onCancel())
                .show());
        content.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void logout(Activity activity) {
        user = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        this.roleInfo = roleInfo;
        this.isCreate = isCreate;
    }
}
