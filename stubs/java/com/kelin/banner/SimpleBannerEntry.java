/** Stand-in for Kelin Banner (not served): a banner page shown from an image url. */
package com.kelin.banner;

public abstract class SimpleBannerEntry<T> implements BannerEntry<T> {
    public abstract String getImageUrl();
}
