// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (Glide 4.8): what a load keeps on
// disk.
package com.bumptech.glide.load.engine;

/**
 * Only NONE exists here; Glide also has ALL, DATA, RESOURCE and AUTOMATIC.
 */
public enum DiskCacheStrategy {
    NONE
}
