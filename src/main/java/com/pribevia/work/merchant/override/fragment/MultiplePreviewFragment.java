/*
 * Shows one image, given as a path string, in a plain androidx Fragment whose views are looked up
 * by hand. onCreateView reads the path from the arguments, hides the retry and progress widgets,
 * wires the clicks and starts loading. Loading runs again whenever the fragment becomes visible to
 * the user. A numeric path is loaded as a resource id. Any other path is fetched as a bitmap
 * through Glide, rescaled on a background thread with RxJava and set on the main thread, with a
 * background image as the fallback. Tapping the photo finishes the host activity and then forwards
 * the click to an optional external listener.
 */
package com.pribevia.work.merchant.override.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.widget.CircleProgress;
import com.pribevia.work.merchant.override.widget.WidthHeightLayout;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class MultiplePreviewFragment extends Fragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView. Until then it is null, and onClick skips finish().
     */
    private FragmentActivity mContext;
    private String mPath;

    /**
     * Optional; clicks are forwarded only when a listener has been set.
     */
    private View.OnClickListener mOnClickListener;
    private WidthHeightLayout whl_square;
    private PhotoView pv_image;
    private ImageView iv_retry;
    private CircleProgress cp_progress;

    public static MultiplePreviewFragment newInstance(String path) {
        MultiplePreviewFragment fragment = new MultiplePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPath = bundle.getString("path");
        } else {
            // Arguments are mandatory, so the fragment must be created through newInstance or
            // given arguments before its view is built.
            throw new IllegalArgumentException();
        }
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_multiple_preview, container, false);
        whl_square = view.findViewById(R.id.whl_square);
        pv_image = view.findViewById(R.id.pv_image);
        iv_retry = view.findViewById(R.id.iv_retry);
        cp_progress = view.findViewById(R.id.cp_progress);
        whl_square.setVerticalGravity(View.GONE);
        cp_progress.setVisibility(View.GONE);
        iv_retry.setVisibility(View.GONE);
        pv_image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv_retry.setOnClickListener(this);
        pv_image.setOnClickListener(this);
        loadImageFromPath();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded() stops loading before the fragment is attached. Once it is attached, each
        // visible hint triggers another load, even if onCreateView has already loaded the image.
        if (isAdded() && getUserVisibleHint()) {
            loadImageFromPath();
        }
    }

    @Override
    public void onClick(View view) {
        // finish() runs before the click is forwarded. The external listener also receives clicks
        // on the retry icon, which do not finish the activity.
        if (view.getId() == R.id.pv_image && mContext != null) {
            mContext.finish();
        }
        if (mOnClickListener != null)
            mOnClickListener.onClick(view);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    // A numeric path is loaded as a resource id, anything else as a bitmap scaled to the screen width.
    private void loadImageFromPath() {
        try {
            // parseInt throws NumberFormatException for a null or non-numeric path, which sends
            // control to the catch branch. For example, "2131230720" loads as a resource, while
            // "/sdcard/a.jpg" falls through to the bitmap path.
            Glide.with(mContext).load(Integer.parseInt(mPath)).into(pv_image);
        } catch (Throwable e) {
            // SIZE_ORIGINAL asks Glide for the full-size bitmap, so the scaling below starts from
            // the source pixel width.
            SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    Single.create(new SingleOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(SingleEmitter<Bitmap> emitter) throws Exception {
                            try {
                                // The parameter is annotated @NonNull, so this branch only covers
                                // an unexpected null by decoding the fallback image.
                                if (resource == null)
                                    emitter.onSuccess(BitmapFactory.decodeResource(getResources(), R.mipmap.image_background));
                                else {
                                    int width = getResources().getDisplayMetrics().widthPixels;
                                    Matrix matrix = new Matrix();
                                    // Both axes use the same factor, so the aspect ratio is kept.
                                    // For a 1080-pixel-wide screen and a 540x800 bitmap, scale is
                                    // 2.0 and the result is 1080x1600.
                                    float scale = width * 1.0f / resource.getWidth();
                                    matrix.postScale(scale, scale);
                                    emitter.onSuccess(Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true));
                                }
                            } catch (Throwable e) {
                                // Errors are logged and passed to the emitter so the observer can
                                // show the fallback image. A failure in onError itself is only
                                // logged.
                                Log.e(e);
                                try {
                                    emitter.onError(e);
                                } catch (Throwable ignored) {
                                    Log.e(ignored);
                                }
                            }
                        }
                    }).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable d) { }

                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            pv_image.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(e);
                            // Any failure during scaling leaves the background image in place of
                            // the photo.
                            pv_image.setImageResource(R.mipmap.image_background);
                        }
                    });
                }
            };
            // Glide's result arrives in simpleTarget.onResourceReady, which starts the rescaling
            // pipeline above.
            Glide.with(mContext).asBitmap().load(mPath).into(simpleTarget);
        }
    }
}
