/*
 * Collects the options for a picker that selects images or videos: count, crop ratio, titles and
 * tips. Each setter returns this, so the static factories chain them. createImageBundle and
 * createVideoBundle fill the base values, and buildBundle picks a cropping or a plain image bundle
 * from the scale it is given. rebuildPart recomputes force, preview and the gallery tip from
 * scale, maxNumber and type, so it must run after those are set.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.helper.Log;

public class MediaBundleBean extends BaseBean {

    /**
     * buildBundle only uses the crop ratio when it has at least two entries and both of the first
     * two are nonzero. A non-null value makes rebuildPart set force to 1.
     */
    public int[] scale;
    //预览标签
    public int preview = 1;
    //左右移动
    public int animate = 1;

    /**
     * A type of 0 means an image bundle and 1 a video bundle; rebuildPart uses it to choose the
     * tip suffix. force, through and origin stay 0 until set.
     */
    public int type, force, through, origin, maxNumber, result, index;
    public String galleryTitle, previewTitle, cropTitle, galleryTips, from;
    public String[] cropTips;
    public Object obj;


    public MediaBundleBean setGalleryTitle(String galleryTitle) {
        this.galleryTitle = galleryTitle;
        return this;
    }

    public MediaBundleBean setPreviewTitle(String previewTitle) {
        this.previewTitle = previewTitle;
        return this;
    }

    public MediaBundleBean setCropTitle(String cropTitle) {
        this.cropTitle = cropTitle;
        return this;
    }

    public MediaBundleBean setGalleryTips(String galleryTips) {
        this.galleryTips = galleryTips;
        return this;
    }

    public MediaBundleBean setCropTips(String[] cropTips) {
        this.cropTips = cropTips;
        return this;
    }

    public MediaBundleBean setType(int type) {
        this.type = type;
        return this;
    }

    public MediaBundleBean setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        return this;
    }

    public MediaBundleBean setPreview(int preview) {
        this.preview = preview;
        return this;
    }

    public MediaBundleBean setForce(int force) {
        this.force = force;
        return this;
    }

    public MediaBundleBean setThrough(int through) {
        this.through = through;
        return this;
    }

    public MediaBundleBean setAnimate(int animate) {
        this.animate = animate;
        return this;
    }

    public MediaBundleBean setOrigin(int origin) {
        this.origin = origin;
        return this;
    }

    public MediaBundleBean setScale(int[] scale) {
        this.scale = scale;
        return this;
    }

    public MediaBundleBean setResult(int result) {
        this.result = result;
        return this;
    }

    public MediaBundleBean setObject(Object obj) {
        this.obj = obj;
        return this;
    }

    public MediaBundleBean setIndex(int index) {
        this.index = index;
        return this;
    }

    public MediaBundleBean setFrom(String from) {
        this.from = from;
        return this;
    }

    /**
     * Example: scale {4,3}, maxNumber 1 and type 0 give force 1, preview 0 and an image tip for 1.
     * With maxNumber 9, preview would stay 1.
     */
    public MediaBundleBean rebuildPart() {
        return setForce(null == scale ? 0 : 1)
                .setPreview(1 == maxNumber ? 0 : 1)
                .setGalleryTips(String.format("最多选择%s%s", maxNumber, 1 == type ? "个视频" : "张图片"));
    }

    public static MediaBundleBean buildBundle(int[] scale) {
        return buildBundle(scale, 1);
    }

    /**
     * With scale {1,1} and maxNumber 9 the crop path runs: createImageBundle sets through to 1,
     * and then maxNumber 9 and rebuildPart make force 1 and preview 1. A null or one-entry scale,
     * or one like {0,1}, falls to the plain bundle, which keeps scale null, force 0 and preview 1.
     * Anything thrown on the crop path is logged and takes that fallback too.
     */
    public static MediaBundleBean buildBundle(int[] scale, int maxNumber) {
        try {
            if (null != scale && 1 < scale.length)
                if (0 != scale[0] && 0 != scale[1])
                    return createImageBundle().setScale(scale).setMaxNumber(maxNumber).rebuildPart();
        } catch (Throwable e) {
            Log.e(e);
        }
        return createImageBundle(maxNumber);
    }

    /**
     * A single-image bundle with preview off and through and force on; buildBundle then overrides
     * maxNumber and preview.
     */
    public static MediaBundleBean createImageBundle() {
        return createImageBundle(1).setPreview(0).setThrough(1).setForce(1);
    }

    public static MediaBundleBean createImageBundle(int maxNumber) {
        return new MediaBundleBean().setType(0)
                .setMaxNumber(maxNumber)
                .setGalleryTitle("所有照片")
                .setPreviewTitle("预览图片")
                .setCropTitle("裁剪图片")
                .setCropTips(new String[]{"未裁剪", "已裁剪"})
                .setGalleryTips(String.format("最多选择%s张图片", maxNumber));
    }

    public static MediaBundleBean createVideoBundle(int maxNumber) {
        return new MediaBundleBean().setType(1)
                .setMaxNumber(1)
                .setGalleryTitle("所有视频")
                .setGalleryTips(String.format("最多选择%s个视频", maxNumber));
    }
}
