/*
 * Lets a merchant view, edit and submit a paged list of delivery staff phone numbers, together
 * with an on/off switch. initData starts a refresh, queryData requests a page, and updatePage
 * fills mData and mMobiles before build inflates one row per entry into container. Each row's text
 * watcher validates the typed number and checks unknown numbers with queryStatus, where
 * updateStatus sets StaffBean.state to 0 for valid or -1 for invalid. Submit joins the valid
 * numbers with commas for postData, and rejected numbers come back to updateInvalidMobile, which
 * relies on mData index i matching container child i.
 */
package com.pribevia.work.merchant.override.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.suke.widget.SwitchButton;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.StaffBean;
import com.pribevia.work.merchant.override.api.bean.resp.StaffMobileRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.StaffRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.StaffSubmitRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.StaffDataBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.StaffMobileDataBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.StaffSubmitDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.ICallback;
import com.pribevia.work.merchant.override.handler.MobileHandler;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.SystemHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SpecialDeliveryStaffActivity extends BaseActivity implements
  OnRefreshLoadMoreListener {
  // 对象
  View                    root_container;
  MultipleTitleBar        mtb_title;
  View                    content_container;
  TextView                tv_tips;
  View                    wrapper_container;
  View                    top_container;
  TextView                tv_name;
  TextView                tv_status;
  TextView                tv_describe;
  SwitchButton            switch_status;
  View                    view_one;
  SmartRefreshLayout      srl_container;
  LinearLayout            container;
  View                    bottom_container;
  TextView                tv_submit;

  // 变量
  private final List<StaffBean> mData     = new ArrayList<>();
  /**
   * Numbers already loaded or confirmed by the server; afterTextChanged checks it to flag
   * duplicates across rows.
   */
  private final Set<String>     mMobiles  = new HashSet<>();
  /**
   * 1 after a refresh, incremented by load-more; page 1 makes updatePage replace rather than
   * append.
   */
  private       int             mPage;
  /**
   * Upper limit on rows, overwritten by data.max on each page load.
   */
  private       int             mMax      = 20;

  @Override
  public void initSetting () {
    try {
      super.initSetting ();
      setStatusColor (0);
    } catch (Throwable e) {
      Log.e (e);
    }
  }

  @Override
  public void initData () {
    // Top padding is three quarters of the status bar height, for example 80 px becomes 60 px.
    ViewHelper.setPadding (root_container, (int) (ViewHelper.getStatusHeight () * 0.75f));
    mtb_title.setLeftImage (R.mipmap.icon_left)
      .setTitle ("专送员",
        ResourcesHelper.getDimension (R.dimen.sp_17),
        Color.parseColor ("#333333")
      )
      .setRightThreeInvisibleImage ();
    srl_container.setOnRefreshLoadMoreListener (this);
    // The first load is triggered directly, without the pull-to-refresh gesture.
    onRefresh (srl_container);
  }

  public void onClick (View view) {
    try {
      switch (view.getId ()) {
        case R.id.container: {
          SystemHelper.hideSoftKeyboard (view);
        }
        break;
        case R.id.tv_submit: {
          // Every row is validated in editable mode, stopping at the first failure and reporting
          // its 1-based position. Rows whose filtered number passes MobileHandler are appended
          // with a trailing comma: rows "a" and "b" give "a,b,".
          StringBuilder builder = new StringBuilder ();
          // Sent as is_open.
          int   open    = switch_status.isChecked () ? 1 : 0;
          boolean valid = true;
          for (int i = 0, length = mData.size (); i < length; i++) {
            StaffBean bean = mData.get (i);
            if (!available (bean, true)) {
              valid = false;
              show (i + 1);
              break;
            }
            String mobile = StringHandler.filter (bean.mobile);
            if (MobileHandler.mobile (mobile)) builder.append (StringHandler.format ("%s,", mobile));
          }
          if (valid) {
            // Trims the last comma, so "a,b," becomes "a,b". If no row contributed a number, a
            // toast is shown instead of a post.
            if (builder.length () > 0) {
              builder.setLength (builder.length () - 1);
              postData (open, String.valueOf (builder));
            } else showToast ("请先添加专送员");
          }
        }
        break;
        case R.id.tv_tips: {
          // tv_tips is the empty-list placeholder; tapping it retries the load only while nothing
          // is shown.
          if (mData.isEmpty ()) onRefresh (srl_container);
        }
        break;
      }
    } catch (Throwable e) {
      Log.e (e);
    }
  }

  @Override
  public boolean inspect () {
    return !super.inspect ();
  }

  @Override
  public int onConnected (int status) {
    try {
      // A reconnect reloads only when no rows are loaded yet.
      if (mData.isEmpty ()) onRefresh (srl_container);
    } catch (Throwable e) {
      Log.e (e);
    }
    return super.onConnected (status);
  }

  @Override
  public void onRefresh (RefreshLayout refreshLayout) {
    try {
      // Resetting to 1 makes updatePage clear mData before adding the response rows.
      mPage = 1;
      queryData ();
    } catch (Throwable e) {
      Log.e (e);
    }
  }

  @Override
  public void onLoadMore (RefreshLayout refreshLayout) {
    try {
      // mPage is sent as the page parameter, and updatePage appends the rows of any page after 1.
      mPage += 1;
      queryData ();
    } catch (Throwable e) {
      Log.e (e);
    }
  }

  @Override
  public LoadingDialog dismissDialog () {
    // Every request path ends here, so this stops the refresh and load-more indicators and updates
    // the empty-state views after each request.
    finishRefreshHandler ();
    return super.dismissDialog ();
  }

  // 自定义函数
  private void show (int index) {
    try {
      showToast (StringHandler.format ("请先完善第[%s]条信息", index));
    } catch (Throwable e) {
      Log.e (e);
    }
  }

  private void finishRefreshHandler () {
    try {
      if (null != srl_container) {
        // finishRefresh has its own try so an exception there still lets finishLoadMore run.
        try {
          srl_container.finishRefresh ();
        } catch (Throwable e) {
          Log.e (e);
        }
        srl_container.finishLoadMore ();
      }
    } catch (Throwable e) {
      Log.e (e);
    }
    try {
      // An empty mData shows the tips placeholder and hides the list wrapper; content_container is
      // made visible either way.
      boolean tips = mData.isEmpty ();
      wrapper_container.setVisibility (tips ? View.GONE : View.VISIBLE);
      tv_tips.setVisibility (tips ? View.VISIBLE : View.GONE);
      content_container.setVisibility (View.VISIBLE);
    } catch (Throwable e) {
      Log.e (e);
    }
  }

  private boolean mobile (String mobile) {
    // An empty number is rejected before the format check.
    return !StringHandler.isEmpty (mobile) && MobileHandler.mobile (mobile);
  }

  /**
   * A null bean or state -1 fails. Otherwise the bean passes if its number is valid, or if the
   * editable check through StringHandler.find succeeds and bean.change is empty. Submit passes
   * true here; the add-row check passes nothing.
   */
  private boolean available (StaffBean bean, Boolean... editable) {
    boolean valid = false;
    try {
      if (null != bean && -1 != bean.state) {
        // 验证
        valid = mobile (bean.mobile);
        // 补充(手机号无效，但"可编辑"且未填写编辑项时视为通过)
        if (!valid && StringHandler.find (false, editable) && StringHandler.isEmpty (bean.change)) valid = true;
      }
    } catch (Throwable e) {
      Log.e (e);
    }
    return valid;
  }

  private void build () {
    try {
      LayoutInflater inflater = LayoutInflater.from (mContext);
      // Clears container first and then appends a view for every entry, so the child index
      // matches the mData index.
      container.removeAllViews ();
      for (int i = 0, length = mData.size (); i < length; i++) createView (inflater, i, mData.get (i));
    } catch (Throwable e) {
      Log.e (e);
    }
  }

  private void createView (LayoutInflater inflater, int i, StaffBean bean, Boolean... editable) {
    try {
      View view = inflater.inflate (R.layout.item_special_delivery_staff, container, false);
      // MarginLayoutParams
      ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams (
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
      );
      // Each row gets a fixed bottom margin.
      params.bottomMargin = (int) ResourcesHelper.getDimension (R.dimen.dp_13);
      // 交互
      ImageView operate = view.findViewById (R.id.iv_operate);
      EditText  mobile  = view.findViewById (R.id.et_mobile);
      TextView  name    = view.findViewById (R.id.tv_name);
      // 文案
      name.setText (bean.name);
      mobile.setText (bean.mobile);
      // 结构: 首行为添加, 其余为删除
      operate.setSelected (i != 0);
      // i is fixed when the row is created. Only the row built at index 0 acts as the add button,
      // and rows appended later get index mData.size(), which is above 0.
      operate.setOnClickListener (v -> {
        if (0 == i) {
          try {
            boolean valid = true;
            // A new row is allowed only when every existing row passes available, and the first
            // failing row is reported by position.
            for (int j = 0, count = mData.size (); j < count; j++) {
              StaffBean item = mData.get (j);
              if (!available (item)) {
                valid = false;
                show (j + 1);
                break;
              }
            }
            if (valid) {
              if (mData.size () >= mMax) showToast (String.format ("最多可添加%s个专送员", mMax));
              else {
                StaffBean added = new StaffBean ();
                // The view is created before the bean is added, so the index passed is its future
                // position: with 3 rows the new one gets index 3 and mData grows to 4.
                createView (inflater, mData.size (), added, true);
                mData.add (added);
              }
            }
          } catch (Throwable e) {
            Log.e (e);
          }
        } else {
          // Frees the number so another row can use it without being flagged as a duplicate. It
          // has its own try so a failure there does not stop the view from being removed.
          try {mMobiles.remove (bean.mobile);} catch (Throwable e) {Log.e (e);}
          try {
            SystemHelper.hideSoftKeyboard (container);
            // The view and the bean are removed together, which keeps the child indices aligned
            // with mData for updateInvalidMobile.
            container.removeView (view);
            mData.remove (bean);
          } catch (Throwable e) {
            Log.e (e);
          }
        }
      });
      // 监听
      addTextChangedListener (mobile, name, bean);
      container.addView (view, params);
      // 填补
      try {
        // Type 1 marks the placeholder bean updatePage adds to an empty list, and it is left as
        // is. Rows added in editable mode open the keyboard; loaded rows go through
        // ViewHelper.enable.
        if (1 != bean.type) {
          if (StringHandler.find (false, editable)) SystemHelper.showSoftKeyboard (mobile);
          else ViewHelper.enable (mobile);
        }
      } catch (Throwable e) {
        Log.e (e);
      }
    } catch (Throwable e) {
      Log.e (e);
    }
  }

  private void addTextChangedListener (EditText mobile, TextView name, StaffBean bean) {
    try {
      mobile.setTag (R.id.tag_key_number, bean.mobile);
      mobile.addTextChangedListener (new TextWatcher () {
        // Holds the previous onTextChanged start, before and count, used only for the log line.
        private int[] counter = new int[3];

        @Override
        public void beforeTextChanged (CharSequence s, int start, int before, int count) {
          Log.e (start, count, before);
        }

        @Override
        public void onTextChanged (CharSequence s, int start, int before, int count) {
          Log.e (String.format ("%s %s:%s %s:%s %s:%s",
            s, counter[0], start, counter[1], before, counter[2], count
          ));
          counter[0] = start;
          counter[1] = before;
          counter[2] = count;
          // Any deletion invalidates the row: partial text marks it -1, and fully cleared text
          // drops the row's number and resets it to 0. afterTextChanged may then revalidate it.
          if (before > 0) {
            try {
              // 删除
              if (0 != s.length ()) bean.state = -1;
              else {
                mMobiles.remove (bean.mobile);
                bean.mobile = null;
                bean.state = 0;
              }
              mobile.setSelected (false);
              name.setSelected (false);
              name.setText ("");
            } catch (Throwable e) {
              Log.e (e);
            }
          }
        }

        @Override
        public void afterTextChanged (Editable s) {
          try {
            // bean.change holds the latest typed value; bean.mobile keeps the confirmed one until
            // updateStatus copies change into it.
            String number = StringHandler.filter (s);
            bean.change = number;
            // Text of 12 or more characters is flagged before any format check.
            if (12 <= number.length ()) {
              bean.state = -1;
              mobile.setSelected (true);
              name.setText ("请输入正确手机号");
              name.setSelected (true);
            } else if (MobileHandler.mobile (number)) {
              // A known number is a duplicate unless it equals this row's own confirmed number.
              // Retyping the row's own number restores its name and sets state 0.
              if (mMobiles.contains (number)) {
                if (!StringHandler.equals (number, bean.mobile)) {
                  bean.state = -1;
                  name.setText ("手机号已存在");
                  name.setSelected (true);
                  mobile.setSelected (true);
                } else {
                  name.setText (bean.name);
                  bean.state = 0;
                }
              } else {
                // Unknown well-formed numbers are checked remotely. The callback runs only after
                // updateStatus, so state already holds the result and -1 highlights both views.
                // When offline or on failure the callback never runs, and state stays as
                // onTextChanged left it.
                queryStatus (bean, v -> {
                  try {
                    boolean valid = -1 == bean.state;
                    mobile.setSelected (valid);
                    name.setText (bean.getName ());
                    name.setSelected (valid);
                  } catch (Throwable e) {
                    Log.e (e);
                  }
                  return 0;
                });
              }
            }
          } catch (Throwable e) {
            Log.e (e);
          }
        }
      });
    } catch (Throwable e) {
      Log.e (e);
    }
  }

  private void updatePage (StaffDataBean data) {
    if (null != data) {
      try {
        // The limit and the header texts are refreshed from every page response.
        mMax = data.max;
        tv_name.setText (data.title);
        tv_describe.setText (data.label);
        // The switch is checked only when open equals 1.
        switch_status.setChecked (StringHandler.equals (1, data.open));
      } catch (Throwable e) {
        Log.e (e);
      }
      try {
        if (1 == mPage) mData.clear();
        List<StaffBean> items = data.items;
        if (null != items && !items.isEmpty ()) {
          for (StaffBean item : items) {
            // Loaded numbers are recorded so rows typed later are checked against them as
            // duplicates.
            try {mMobiles.add (item.mobile);} catch (Throwable e) {Log.e (e);}
            mData.add (item);
          }
        }
        // An empty list gets a type-1 placeholder, so at least the index-0 add row exists.
        try {if (mData.isEmpty ()) mData.add (new StaffBean ().setType(1));} catch (Throwable e) {Log.e (e);}
        // The whole container is rebuilt, including on load-more pages.
        build ();
      } catch (Throwable e) {
        Log.e (e);
      }
    }
  }

  private void updateStatus (StaffMobileRespBean resp, StaffBean bean) {
    if (null != resp) {
      try {
        // A false result from statusCodeHideHandler is treated as acceptance; otherwise the row is
        // marked -1 and the server message is stored in tips.
        if (!StatusHandler.statusCodeHideHandler (mContext, resp)) {
          // The newly confirmed change is what gets added. It is copied into bean.mobile afterwards.
          try {mMobiles.add (bean.change);} catch (Throwable e) {Log.e (e);}
          StaffMobileDataBean data = resp.data;
          if (null != data) {
            // When data is null, state still becomes 0, but bean.mobile and bean.name are left
            // unchanged.
            bean.mobile = bean.change;
            bean.name = data.name;
          }
          bean.state = 0;
        } else {
          bean.state = -1;
          bean.tips = resp.msg;
        }
      } catch (Throwable e) {
        Log.e (e);
      }
    }
  }

  private void updateInvalidMobile (StaffSubmitDataBean data) {
    if (null != data) {
      try {
        String mobile = data.mobile;
        if (!StringHandler.isEmpty (mobile)) {
          // data.mobile is matched by substring, so each row whose number appears anywhere in it
          // is flagged. Child i is assumed to be the row for mData index i.
          for (int i = 0; i < mData.size (); i++) {
            try {
              StaffBean bean = mData.get (i);
              // A row with a null mobile makes contains throw NullPointerException, which is
              // caught per row so the loop continues.
              if (mobile.contains (bean.mobile)) {
                bean.tips = data.message;
                bean.state = -1;
                View view = container.getChildAt (i);
                if (null != view) {
                  view.findViewById (R.id.et_mobile).setSelected (true);
                  ((TextView) view.findViewById (R.id.tv_name)).setText (bean.tips);
                  view.setSelected (true);
                }
              }
            } catch (Throwable e) {
              Log.e (e);
            }
          }
        }
      } catch (Throwable e) {
        Log.e (e);
      }
    }
  }

  // 执行
  private void queryData () {
    try {
      if (NetworkHelper.hasConnected ()) {
        // The dialog appears only for an empty list; refresh and load-more rely on the layout's
        // own indicators.
        if (mData.isEmpty ()) showsDialog ();
        // ID,PID,TOKEN,PAGE
        IntrepidApplication application = IntrepidApplication.getInstance ();
        RequestHelper.execute (OkGo
          .<StaffRespBean>post (ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/DistributorSet.php"))
          .tag (mContext)
          .params ("id", application.getId ())
          .params ("pid", application.getPid ())
          .params ("token", application.getToken ())
          .params ("page", mPage),
          new Callback<StaffRespBean, Throwable> () {
            @Override
            public void onSuccessful (StaffRespBean resp) {
              try {
                // updatePage runs only when statusCodeHideHandler returns false. dismissDialog
                // runs either way, which also finishes the refresh state.
                if (!StatusHandler.statusCodeHideHandler (mContext, resp))
                  updatePage (resp.data);
              } catch (Throwable e) {
                Log.e (e);
              }
              dismissDialog ();
            }

            @Override
            public void onFailure (Throwable throwable) {
              Log.e (throwable);
              dismissDialog ();
            }
          }
        );
      } else {
        // When offline, a toast is shown and dismissDialog clears any running refresh indicator.
        showToast (StringHelper.getNetworkString ());
        dismissDialog ();
      }
    } catch (Throwable e) {
      dismissDialog ();
      Log.e (e);
    }
  }

  private void queryStatus (StaffBean bean, ICallback callback) {
    try {
      if (NetworkHelper.hasConnected ()) {
        // ID,PID,TOKEN,MOBILE
        IntrepidApplication application = IntrepidApplication.getInstance ();
        RequestHelper.execute (OkGo
          .<StaffMobileRespBean>post (ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/DistributorCk.php"))
          .tag (mContext)
          .params ("id", application.getId ())
          .params ("pid", application.getPid ())
          .params ("token", application.getToken ())
          .params ("mobile", StringHandler.filter (bean.change)),
          new Callback<StaffMobileRespBean, Throwable> () {
            @Override
            public void onSuccessful (StaffMobileRespBean resp) {
              try {
                updateStatus (resp, bean);
                // The callback runs after updateStatus so it sees the updated state and name.
                if (null != callback) callback.callback (bean);
              } catch (Throwable e) {
                Log.e (e);
              }
            }

            @Override
            public void onFailure (Throwable throwable) {
              Log.e (throwable);
            }
          }
        );
      } else {
        // Offline checks are only logged; the row keeps its current state.
        Log.e ("Unknown network...");
      }
    } catch (Throwable e) {
      Log.e (e);
    }
  }

  private void postData (int status, String mobiles) {
    try {
      if (NetworkHelper.hasConnected ()) {
        showsDialog ();
        // ID,PID,TOKEN,is_open,mobile_str(逗号分隔)
        IntrepidApplication application = IntrepidApplication.getInstance ();
        RequestHelper.execute (OkGo
          .<StaffSubmitRespBean>post (ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/DistributorSetAc.php"))
          .tag (mContext)
          .params ("id", application.getId ())
          .params ("pid", application.getPid ())
          .params ("token", application.getToken ())
          .params ("is_open", status)
          .params ("mobile_str", mobiles),
          new Callback<StaffSubmitRespBean, Throwable> () {
            @Override
            public void onSuccessful (StaffSubmitRespBean resp) {
              try {
                // A true result from statusCodeHandler sends the response data to
                // updateInvalidMobile to flag rows; otherwise the message is shown and the
                // activity closes.
                if (StatusHandler.statusCodeHandler (mContext, resp)) {
                  updateInvalidMobile (resp.data);
                } else {
                  showToast (resp.msg);
                  finish ();
                }
              } catch (Throwable e) {
                Log.e (e);
              }
              dismissDialog ();
            }

            @Override
            public void onFailure (Throwable throwable) {
              Log.e (throwable);
              dismissDialog ();
            }
          }
        );
      } else {
        showToast (StringHelper.getNetworkString ());
        dismissDialog ();
      }
    } catch (Throwable e) {
      dismissDialog ();
      Log.e (e);
    }
  }

  @Override
  public int getContentViewId () {
    return R.layout.activity_special_delivery_staff;
  }
}
