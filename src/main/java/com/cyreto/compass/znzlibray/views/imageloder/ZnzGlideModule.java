package com.cyreto.compass.znzlibray.views.imageloder;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor writes {@code GlideApp} into this package
 * from it.
 */
@GlideModule
public final class ZnzGlideModule extends AppGlideModule {
}
