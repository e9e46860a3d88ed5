/*
 * Lets the user pick entries from a list passed in the intent, and returns the picked list to the
 * caller. bodyData holds the offered entries from the "name" extra and is shown in ryContent.
 * topData holds the chosen entries and is shown in ryTop. Tapping a body row moves it into or out
 * of topData, the top adapter can replace or delete chosen entries, and the add row appends a
 * blank one. Confirming puts topData in the "info" extra of the launching intent with RESULT_OK,
 * but only when topData is not empty.
 */
package com.pribevia.work.merchant.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

public class MarketFlagActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Reassigned from the intent in onCreate and may then be null, so it is copied into bodyData
     * only when present.
     */
    List<String> flag = new ArrayList<>();
    String title;
    String type;
    @BindView(R.id.head_all_back)
    RelativeLayout rlBack;
    @BindView(R.id.head_all_title)
    TextView tvTitle;
    @BindView(R.id.head_all_message)
    TextView tvMsg;

    @BindView(R.id.flag_ry_title)
    RecyclerView ryTop;
    @BindView(R.id.flag_ry_content)
    RecyclerView ryContent;

    @BindView(R.id.flag_title)
    TextView tvTop;
    @BindView(R.id.flag_add_ll)
    LinearLayout llAdd;
    @BindView(R.id.flag_add_tv)
    TextView tvAdd;
    MarSeleAdapter seleAdapter;
    /**
     * Passed to both adapters, so each change to it is followed by notifyDataSetChanged on the
     * adapter that must redraw.
     */
    List<String> topData = new ArrayList<>();
    MarFlagAdapter flagAdapter;
    List<String> bodyData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_flag);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        ryTop.setLayoutManager(new LinearLayoutManager(this));
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider between stacked
        // rows.
        ryTop.addItemDecoration(new DividerItemDecoration(this, 1));
        ryContent.setLayoutManager(new LinearLayoutManager(this));
        ryContent.addItemDecoration(new DividerItemDecoration(this, 1));
        title = getIntent().getStringExtra("flag");
        flag = getIntent().getStringArrayListExtra("name");
        if (flag != null) {
            bodyData.addAll(flag);
        }
        type = getIntent().getStringExtra("type");
        tvTitle.setText(title);
        tvTop.setText(title);
        tvMsg.setText("确认");
        // Type "1" hides the add row, while "2" and "3" show it with different labels; any other
        // value, including null, leaves the row's visibility as set by the layout.
        if ("1".equals(type)) {
            llAdd.setVisibility(View.GONE);
        }
        if ("2".equals(type)) {
            llAdd.setVisibility(View.VISIBLE);
            tvAdd.setText("添加自定义预约信息");
        }
        if ("3".equals(type)) {
            llAdd.setVisibility(View.VISIBLE);
            tvAdd.setText("添加自定义规则说明");
        }
        seleAdapter = new MarSeleAdapter(this, topData);
        ryTop.setAdapter(seleAdapter);
        seleAdapter.setOnItemClickListener(new MarSeleAdapter.OnItemClickListener() {
            @Override
            public void onRepl(int pos, String con) {
                topData.remove(pos);
                topData.add(pos, con);
            }

            @Override
            public void onDel(int pos) {
                topData.remove(pos);
                seleAdapter.notifyDataSetChanged();
            }
        });
        flagAdapter = new MarFlagAdapter(this, bodyData, type, topData);
        ryContent.setAdapter(flagAdapter);
        flagAdapter.setOnItemClickListener(new MarFlagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Toggles the row. For example, tapping row 2 marks it and appends bodyData.get(2)
                // to topData; tapping it again unmarks it and removes the first equal string from
                // topData.
                if (flagAdapter.isItemSelected(pos)) {
                    flagAdapter.removeSelected(pos);
                    topData.remove(bodyData.get(pos));
                } else {
                    flagAdapter.addSelected(pos);
                    topData.add(bodyData.get(pos));
                }
                flagAdapter.notifyDataSetChanged();
                seleAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_all_back:
                finish();
                break;
            case R.id.head_all_message:
                // The result reuses the launching intent, so its original extras go back to the
                // caller along with "info".
                if (topData != null && topData.size() > 0) {
                    Intent intent = getIntent();
                    // The cast holds because topData is created as an ArrayList and never
                    // reassigned.
                    intent.putStringArrayListExtra("info", (ArrayList<String>) topData);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.flag_add_ll:
                // Appends an empty entry as a row for custom text; it stays in topData until it is
                // replaced or deleted.
                topData.add("");
                seleAdapter.notifyDataSetChanged();
                break;

        }
    }
}
