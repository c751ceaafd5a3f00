/*
 * Single-method listener that is handed a BinderCallback as its result.
 */
package com.ixvozo.ui.general.h;

public interface BinderResultListener {
    void onBinderResult(BinderCallback binderCallback);
}
