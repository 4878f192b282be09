package cn.callazo.jucat;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor makes GlideApp and GlideOptions from it.
 */
@GlideModule
public final class JuCatGlideModule extends AppGlideModule {
}
