package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Business school: play a case video, then ask an expert (all fields required). */
public class BussinessSchoolActivityTest extends AppTest {

    @Test
    public void playsACaseAndAsksAnExpert() throws Exception {
        Session.admin("t-admin");
        BussinessSchoolActivity school = Robolectric.buildActivity(BussinessSchoolActivity.class,
                new Intent(IntrepidApplication.getInstance(), BussinessSchoolActivity.class)).setup().get();
        RecyclerView cases = school.findViewById(R.id.recyclerView);
        waitFor(() -> 1 == cases.getAdapter().getItemCount());
        cases.measure(0, 0);
        cases.layout(0, 0, 1000, 2000);
        click(cases.getChildAt(0));
        Intent play = shadowOf(school).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("/files/case1.mp4", play.getStringExtra("url"));

        school.switchFragment(1);
        TextView answer = school.findViewById(R.id.tv_message);
        waitFor(() -> "专家回复：建议先做满减活动".equals(String.valueOf(answer.getText())));
        EditText type = school.findViewById(R.id.et_type);
        type.setText("餐饮");
        ((EditText) school.findViewById(R.id.et_phone)).setText("13800000000");
        click(school.findViewById(R.id.btn_commit));
        assertEquals("请检查必填项", latestToast());
        ((EditText) school.findViewById(R.id.et_desc)).setText("新店怎么做引流？");
        click(school.findViewById(R.id.btn_commit));
        waitFor(() -> "提问成功".equals(latestToast()));
        assertEquals("", String.valueOf(type.getText()));
    }
}
