/*
 * Collects one request's outcome for tests. succuss stores the answered map and onFinish sets a
 * flag. await blocks through Backend.waitFor until that flag is set, so success and content should
 * be read only after await returns.
 */
package com.melnevan.dialeiapp.model;

import com.melnevan.dialeiapp.base.MyHttpCallBack;

import java.util.Map;

import testsupport.Backend;

/** Keeps what a request answered. */
class Answer extends MyHttpCallBack {
    Map<String, Object> success;
    private boolean done;

    @Override
    public void succuss(Map<String, Object> map) {
        success = map;
    }

    @Override
    public void onFinish() {
        done = true;
    }

    Answer await() {
        Backend.waitFor(() -> done);
        return this;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> content() {
        // The cast is unchecked, and a null success map, left when only onFinish ran, makes this
        // throw a NullPointerException.
        return (Map<String, Object>) success.get("content");
    }
}
