/*
 * Calls sync on OpenUDID_manager, then returns its id, or an empty string if it reports not
 * initialised when checked.
 */
package com.ms.applauncher;

import android.app.Activity;

public class OpenUDID
{
    public static String GetOpenUDID(Activity activity)
    {
        OpenUDID_manager.sync(activity);
        String ret = "";
        if(OpenUDID_manager.isInitialized())
            ret = OpenUDID_manager.getOpenUDID();
        return ret;
    }
}
