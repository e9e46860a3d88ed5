/*
 * Shares links, images and mini programs to WeChat through the WeChat open SDK, and opens mini
 * programs. Thumbnails can come from a local resource id, from a Bitmap, or from a URL that Glide
 * downloads. Download results come back through ShareCallback or Glide targets, and those then
 * call the Bitmap overloads. Each send first checks through the application's shared API that
 * WeChat is installed, then creates and registers its own API instance. Thumbnails are shrunk as
 * JPEG by bitmap2Bytes until they fit a byte limit.
 */
package com.pribevia.work.merchant.override.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.callback.ShareCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.widget.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

public class SharedHelper {
    /**
     * The class only holds static methods, and the private constructor stops anyone from making an
     * instance.
     */
    private SharedHelper() {
        super();
    }

    public static boolean shareThirdPlatform(int platform, String title, String content, String url) {
        // The app icon's resource id is passed as a decimal string, so the next overload's
        // parseInt reads it back as a resource to load.
        return shareThirdPlatform(platform, title, content, String.valueOf(R.mipmap.icon), url);
    }

    public static boolean shareThirdPlatform(int platform, String title, String content, String thumbUrl, String url) {
        try {
            // Platforms 0 and 1 both go to WeChat, where 1 means a chat and 0 means the timeline.
            // Any other value, or an exception, returns false.
            switch (platform) {
                case 0:
                case 1: return shareWeChat(platform, title, content, thumbUrl, url);
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
        return false;
    }

    public static boolean shareWeChat(int platform, String title, String content, String thumbUrl, String url) {
        // An empty thumb string falls back to the app icon.
        if (StringHandler.isEmpty(thumbUrl)) return shareWeChat(platform, title, content, url);
        try {
            // A numeric string is read as a drawable resource id. Anything else, such as a URL,
            // makes parseInt throw, which leads to the download path.
            return shareWeChat(platform, title, content, ResourcesHelper.getBitmap(Integer.parseInt(thumbUrl)), url);
        } catch (Throwable throwable) {
            try {
                ShareCallback<Bitmap> shareCallback = new ShareCallback<Bitmap>() {
                    @Override
                    public void failure() {
                        shareWeChat(platform, title, content, url);
                    }

                    @Override
                    public void successful(Bitmap response) {
                        shareWeChat(platform, title, content, response, url);
                    }
                };
                // Glide's into() has to be called on the main thread, so from any other thread the
                // download is posted to the main looper.
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadImage(thumbUrl, shareCallback);
                        }
                    });
                } else downloadImage(thumbUrl, shareCallback);
                // True here only means the download was started. The share itself happens later in
                // the callback, whose own result is thrown away. If the download fails, the share
                // falls back to the app icon.
                return true;
            } catch (Throwable throwable2) {
                return shareWeChat(platform, title, content, url);
            }
        }
    }

    public static boolean shareWeChat(int platform, String title, String content, String url) {
        return shareWeChat(platform, title, content, ResourcesHelper.getBitmap(R.mipmap.icon), url);
    }

    public static boolean shareWeChat(int platform, String title, String content, Bitmap thumb, String url) {
        IWXAPI wxapi = IntrepidApplication.getWxapi();
        // The shared API is used only for the install check. A missing WeChat shows a toast and
        // returns false.
        if (!wxapi.isWXAppInstalled()) {
            ToastHandler.builder.display("请先安装微信");
            return false;
        }

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(IntrepidApplication.getInstance(), IntrepidApplication.WECHAT_ID, true);
        iwxapi.registerApp(IntrepidApplication.WECHAT_ID);
        //初始化一个 WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title; //填写标题
        msg.description = content; //填写内容

        // A null thumbnail is replaced by the app icon, so the message always carries thumbData.
        if (null == thumb) {
            thumb = ResourcesHelper.getBitmap(R.mipmap.icon);
        }
        // The thumbnail is compressed until it is at most 32 * 1024 = 32768 bytes.
        byte[] bytes = bitmap2Bytes(thumb, 32 * 1024);
        msg.thumbData = bytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A random UUID gives each request its own transaction value.
        req.transaction = UUID.randomUUID().toString(); //transaction字段用于唯一标示一个请求
        req.message = msg;
        // platform 1 发送给朋友，其余发送到朋友圈
        req.scene = (1 != platform ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
        return iwxapi.sendReq(req);

    }

    public static <T, V> void downloadImage(T thumbUrl, ShareCallback<V> shareCallback) {
        // The loading dialog is dismissed on success, on failure, and when the request itself
        // throws, so it does not stay on screen.
        LoadingDialog dialog = LoadingDialog.showDialog();
        try {
            Glide
                    .with(AppHelper.getApplication())
                    .asBitmap()
                    .load(thumbUrl)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                            LoadingDialog.dismissDialog(dialog);
                            if (null != shareCallback)
                                ((ShareCallback) shareCallback).successful(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            LoadingDialog.dismissDialog(dialog);
                            if (null != shareCallback)
                                shareCallback.failure();
                        }
                    });
        } catch (Throwable throwable) {
            LoadingDialog.dismissDialog(dialog);
            if (null != shareCallback)
                shareCallback.failure();
        }
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxSize) {
        // The quality starts at 100 and goes down by 3 on each pass (100, 97, 94, ...) until the
        // JPEG fits maxSize. For example, with 40 KB at 97 and 31 KB at 94, the 94 pass is kept. A
        // null bitmap gives an empty array.
        int quality = 100;
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        if (null != bitmap) {
            try {
                do {
                    // The stream is reset on each pass, so only the latest compression is measured
                    // and returned.
                    bao.reset();  // clear
                    //把压缩后的数据存放到bao中
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bao);
                    //每次都减少3
                    quality -= 3;
                } while (bao.toByteArray().length > maxSize);
            } catch (Throwable throwable) {
                // If compress throws, the loop stops, and the result is whatever that last pass
                // wrote after the reset.
                Log.e(throwable.toString());
            }
        }
        return bao.toByteArray();
    }

    /**
     * This returns the bitmap's memory size in bytes. It uses the allocation size on API 19 and
     * up, getByteCount on API 12 and up, and row bytes times height on older versions. A null or
     * recycled bitmap, or any error, gives 0.
     */
    private static int queryBitmapSize(Bitmap bitmap) {
        try {
            if (null != bitmap && !bitmap.isRecycled()) {
                int byteCount = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    // API 19
                    byteCount = bitmap.getAllocationByteCount();
                else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1)
                        // API 12
                        byteCount = bitmap.getByteCount();
                    else byteCount = bitmap.getRowBytes() * bitmap.getHeight();
                }
                return byteCount;
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
        return 0;
    }

    public static void shareWXPic(final boolean isSession, String imgUrl){
        if(!TextUtils.isEmpty(imgUrl)){
            // Only onResourceReady is overridden, so nothing is shared if the load fails. An empty
            // URL does nothing.
            Glide.with(IntrepidApplication.getInstance()).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    shareWXPic(isSession, resource);
                }
            });
        }
    }

    public static void shareWXPic(boolean isSession, Bitmap bitmap){
        IWXAPI wxapi = IntrepidApplication.getWxapi();
        if (!wxapi.isWXAppInstalled()) {
            ToastHandler.builder.display("请先安装微信");
            return ;
        }
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(IntrepidApplication.getInstance(), IntrepidApplication.WECHAT_ID, true);
        iwxapi.registerApp(IntrepidApplication.WECHAT_ID);
        //初始化一个 WXImageObject IMediaObject
        WXImageObject imageObject = new WXImageObject(bitmap);

        //用 WXImageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = imageObject;
        //设置缩略图
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        wxMediaMessage.thumbData = bitmap2Bytes(scaleBitmap, 32*1024);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction字段用于唯一标示一个请求
        req.transaction = UUID.randomUUID().toString();
        req.message = wxMediaMessage;
        //表示发送给朋友圈  WXSceneTimeline  表示发送给朋友  WXSceneSession
        req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }

    public static void shareMiniProgram(final String title, final String content, String thumbUrl, final String url, final String path){
        if(!TextUtils.isEmpty(thumbUrl)){
            // As with shareWXPic, the share runs only once the image has loaded, and an empty URL
            // does nothing.
            Glide.with(IntrepidApplication.getInstance()).asBitmap().load(thumbUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    shareMiniProgram(title, content, resource, url, path);
                }
            });
        }
    }

    public static boolean shareMiniProgram(String title, String content, Bitmap bitmap, String url, String path){
        try {
            IWXAPI wxapi = IntrepidApplication.getWxapi();
            if (!wxapi.isWXAppInstalled()) {
                ToastHandler.builder.display("请先安装微信");
                return false;
            }

            // A null cover falls back to the app icon.
            if (null == bitmap) bitmap = ResourcesHelper.getBitmap(R.mipmap.icon);
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(IntrepidApplication.getInstance(), IntrepidApplication.WECHAT_ID, true);
            iwxapi.registerApp(IntrepidApplication.WECHAT_ID);
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = url; // 兼容低版本的网页链接
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = IntrepidApplication.WECHAT_MINI_ID;     // 小程序原始id
            miniProgramObj.path = path;            //小程序页面路径
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;         // 小程序消息title
            msg.description = content;       // 小程序消息desc

            // The cover is compressed as a copy made from the bitmap, down to 126 * 1024 = 129024
            // bytes.
            Bitmap newBmp = Bitmap.createBitmap(bitmap);
            msg.thumbData =bitmap2Bytes(newBmp, 126 * 1024);  // 小程序消息封面图片，小于128k

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = UUID.randomUUID().toString(); //transaction用于唯一标识一个请求
            req.message = msg;
            // Mini program cards are always sent to a chat. Any exception in building or sending
            // returns false.
            req.scene = SendMessageToWX.Req.WXSceneSession;  //发送给朋友
            return iwxapi.sendReq(req);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public static boolean launchMiniProgram(String path){
        IWXAPI wxapi = IntrepidApplication.getWxapi();
        if (!wxapi.isWXAppInstalled()) {
            ToastHandler.builder.display("请先安装微信");
            return false;
        }

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(IntrepidApplication.getInstance(), IntrepidApplication.WECHAT_ID, true);
        iwxapi.registerApp(IntrepidApplication.WECHAT_ID);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        req.userName = IntrepidApplication.WECHAT_MINI_ID;  // 填小程序原始id
        // An empty path leaves req.path unset, so the mini program opens at its default page.
        if(!StringHandler.isEmpty(path)){
            req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        return iwxapi.sendReq(req);
    }

    public static Bitmap drawWXMiniBitmap(Bitmap bitmap, int width, int height){
        // This builds a width x height ARGB canvas and centers the bitmap on it. With integer
        // offsets, a 300x200 image on a 500x400 canvas goes to (100, 100). A larger image gets
        // negative offsets and is cut off evenly on each side.
        Bitmap outPutBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);//canvas宽高,第一个参数宽度,第二个参数高度
        Canvas canvas = new Canvas(outPutBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(outPutBitmap, 0, 0, paint);
        int destWidth = bitmap.getWidth();
        int destHeight = bitmap.getHeight();
        canvas.drawBitmap(bitmap, (width - destWidth) / 2, (height - destHeight) / 2, paint);
        canvas.save();
        canvas.restore();
        return outPutBitmap;
    }

}
