/*
 * Stand-in for the UMeng share SDK's UMImage (the SDK is not served by a registry): an image resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
