package com.pribevia.work.merchant.override.api.base;

/**
 * Download lifecycle callbacks; onProgress receives the running byte count and the total reported
 * by the response.
 */
public abstract interface DCallback {

    /**
     * 下载开始回调函数
     *
     * @param url url地址
     */
    public abstract void onStart(String url);

    /**
     * 下载进度回调函数
     *
     * @param url      url地址
     * @param progress 已下载长度
     * @param length   总长度
     */
    public abstract int onProgress(String url, long progress, long length);

    /**
     * 下载成功回调函数
     *
     * @param url  url地址
     * @param path 下载成功后的文件路径
     */
    public abstract void onSuccess(String url, String path);

    /**
     * 下载失败回调函数
     *
     * @param url url地址
     * @param t   下载失败异常
     */
    public abstract void onFailure(String url, Throwable t);

    /**
     * {@link DCallback}的空实现
     */
    public static class SimpleDCallback implements DCallback {

        @Override
        public void onStart(String url) {
        }

        /**
         * Returns 0 and ignores its input; the returned int is not read by the progress body that
         * calls it.
         */
        @Override
        public int onProgress(String url, long progress, long length) {
            return 0;
        }

        @Override
        public void onSuccess(String url, String path) {
        }

        @Override
        public void onFailure(String url, Throwable t) {
        }
    }
}
