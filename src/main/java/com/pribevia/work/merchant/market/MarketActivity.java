/*
 * Marketing screen with two tabs, vouchers (QuanFragment) and experience cards (KaFragment), shown
 * one at a time in the fl container. onCreate shows the voucher tab and hides the card tab.
 * onClick switches tabs by hiding one fragment and adding or showing the other in a single
 * transaction, and updates the tab colors, the icons and the add button text. It also records the
 * active tab in flag, which the add button passes to MarketAddActivity.
 */
package com.pribevia.work.merchant.market;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.utils.ScreenManager;

//营销
public class MarketActivity extends BaseActivity implements View.OnClickListener {


    RelativeLayout rlBack;
    TextView tvTitle;

    //添加体验卡或代金券
    TextView tvAdd;

    RelativeLayout rlQuan;

    RelativeLayout rlKa;

    TextView tvQuan;

    TextView tvKa;

    ImageView ivQuan;

    ImageView ivKa;

    /**
     * Active tab: "1" for the voucher tab and "2" for the card tab. It starts at "1" to match the
     * tab that onCreate shows.
     */
    private String flag = "1";

    private FragmentManager fm;
    private KaFragment kaFragment;
    private QuanFragment quanFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(MarketActivity.this);
        tvTitle.setText("营销");
        fm = getSupportFragmentManager();
        // Looking fragments up by tag reuses any that the fragment manager restored after the
        // activity was recreated, so they are not added a second time; on a first launch both
        // lookups return null.
        quanFragment = (QuanFragment) fm.findFragmentByTag("quan");
        kaFragment = (KaFragment) fm.findFragmentByTag("ka");

        //开始事务
        FragmentTransaction transaction = fm.beginTransaction();
        if (quanFragment == null){
            quanFragment = new QuanFragment();
            transaction.add(R.id.fl,quanFragment,"quan");
        }else{
            transaction.show(quanFragment);
        }
        // After a restore, kaFragment may exist and be visible, so it is hidden here; on a first
        // launch it is null and hideFragment skips it.
        hideFragment(kaFragment, transaction);

        //提交事务
        transaction.commit();
        tvQuan.setTextColor(Color.parseColor("#FF8D26"));
        ivQuan.setImageResource(R.mipmap.m_quan);
    }
    private void hideFragment(Fragment fragment1, FragmentTransaction transaction) {
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction transaction = fm.beginTransaction();
        switch (v.getId()){
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.market_add_tv:
                Intent intent = new Intent(this,MarketAddActivity.class);
                // Passes flag so that MarketAddActivity receives which tab was active when the
                // button was tapped.
                intent.putExtra("flag",flag);
                startActivity(intent);
                break;
            case R.id.market_quan_rl:
                flag = "1";
                tvAdd.setText("添加代金券");
                tvQuan.setTextColor(Color.parseColor("#FF8D26"));
                ivQuan.setImageResource(R.mipmap.m_quan);

                tvKa.setTextColor(Color.parseColor("#232323"));
                ivKa.setImageResource(R.mipmap.m_un_ka);

                // Hiding the other tab first and then adding or showing this one in the same
                // transaction leaves only one fragment visible after commit; hideFragment skips a
                // tab that was never created.
                hideFragment(kaFragment, transaction);
                if (quanFragment == null){
                    quanFragment = new QuanFragment();
                    transaction.add(R.id.fl,quanFragment,"quan");
                }else{
                    transaction.show(quanFragment);
                }

                //提交事务
                transaction.commit();
                break;
            case R.id.market_ka_rl:
                flag = "2";
                tvAdd.setText("添加体验卡");
                tvKa.setTextColor(Color.parseColor("#FF8D26"));
                ivKa.setImageResource(R.mipmap.m_ka);

                tvQuan.setTextColor(Color.parseColor("#232323"));
                ivQuan.setImageResource(R.mipmap.m_un_quan);
                hideFragment(quanFragment, transaction);
                // The card fragment is created on the first tap of its tab and reused afterwards
                // under the tag "ka", which onCreate also looks up.
                if (kaFragment == null){
                    kaFragment = new KaFragment();
                    transaction.add(R.id.fl,kaFragment,"ka");
                }else{
                    transaction.show(kaFragment);
                }

                //提交事务
                transaction.commit();
                break;
            default:
                break;
        }
    }
}
