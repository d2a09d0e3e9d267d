/*
 * Stand-in for the UMeng share SDK's SnsPlatform (the SDK is not served by a registry): one entry of the share
 * board.
 */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mKeyword;
    public String mShowWord;
    public SHARE_MEDIA mPlatform;
}
