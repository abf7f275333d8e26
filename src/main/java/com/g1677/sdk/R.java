package com.g1677.sdk;

public final class R {

    private R() {
    }
}
