package com.pribevia.work.merchant;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.StringHelper;

/**
 * Shown (for result Config.NET) when the network drops on a web screen; a tap once connected
 * answers RESULT_OK so the caller reloads its page.
 */
public class NetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText(StringHelper.getNetworkString() + "\n点击重新加载");
        view.setOnClickListener(v -> {
            if (NetworkHelper.hasConnected()) {
                setResult(RESULT_OK);
                finish();
            } else {
                ToastHandler.builder.display(StringHelper.getNetworkString());
            }
        });
        setContentView(view);
    }
}
