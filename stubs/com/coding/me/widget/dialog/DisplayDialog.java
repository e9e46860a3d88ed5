// Stand-in for com.coding.me's DisplayDialog (com.coding.me.widget.dialog, not served by any registry): a dialog showing the image at a URL, closed by a tap.
package com.coding.me.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class DisplayDialog extends Dialog {

    public DisplayDialog(Activity activity, String url) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        image.setOnClickListener(v -> dismiss());
        setContentView(image);
        Glide.with(activity).load(url).into(image);
    }
}
