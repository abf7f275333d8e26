package com.g1677.sdk;

public class vf {

    // Loads the 'game1677' native library.
    static {
        // Runs once, on first use of vf, before either native method below can be called.
        System.loadLibrary("game1677");
    }

    public native static void dd(boolean flag);
    public native static Object j();

}
