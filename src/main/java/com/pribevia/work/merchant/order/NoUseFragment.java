/*
 * Lists orders of status "2" page by page with pull-to-refresh and load-more, and signs in again
 * when the server rejects the session. On creation it broadcasts myRegBroadcastReceiver with
 * status "2" and registers MyBroadcastReceiver for myBroadcastReceiver. Each received filter is
 * stored in the source, oid, sid, loc, time and user fields and restarts the query at page 1
 * through OrderListPreImp. Results come back in showStatusData, which fills datas for
 * RefundAdapter and tracks the page in index. A row click opens RefundActivity, and a RESULT_OK
 * reply removes that row.
 */
package com.pribevia.work.merchant.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.Order;
import com.pribevia.work.merchant.bean.OrderRe;
import com.pribevia.work.merchant.bean.Scan;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.login.present.ViewLogin;
import com.pribevia.work.merchant.order.present.OrderListPreImp;
import com.pribevia.work.merchant.order.present.ViewOrderType;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.refund.RefundActivity;
import com.pribevia.work.merchant.refund.adapter.RefundAdapter;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.LoginDialog;
import com.pribevia.work.merchant.utils.DialogUtil.MyDialog;
import com.pribevia.work.merchant.utils.MyItemDecoration;
import com.pribevia.work.merchant.utils.OrderInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NoUseFragment extends Fragment implements ViewOrderType,ViewLogin  {

	/**
	 * Position of the row last sent to RefundActivity; onActivityResult removes this index from
	 * datas.
	 */
	int pos;
	/**
	 * Every row on screen; the adapter is built on this same list, so it is cleared and appended
	 * in place, never replaced.
	 */
	List<Scan> datas = new ArrayList<>();
	List<Scan> scan = new ArrayList<>();
	RefundAdapter adapter;
	Intent intent;

	// views are bound by NoUseFragment$$ViewBinder
	SmartRefreshLayout refreshLayout;
	RecyclerView recyclerView;
	View viewLoading;
	View viewNoData;
	OrderListPreImp orderListPreImp;
	MyBroadcastReceiver mbcr;
	/**
	 * Current query filter, overwritten by each broadcast; loc stays null until the first one
	 * arrives.
	 */
	String source = "",oid = "",sid = "",loc,type = "1",user = "";
	/**
	 * Holds either nothing or a start and end date pair, filled by the receiver.
	 */
	List<String>time = new ArrayList<>();
	/**
	 * Page number passed to statusData; load-more raises it, and an empty page or an error steps
	 * it back.
	 */
	int index = 1;
	/**
	 * Must be set before onCreateView runs, because it is called there without a null check.
	 */
	private OrderInterface orderInterface;

	public void setOrderInterface(OrderInterface orderInterface) {
		this.orderInterface = orderInterface;
	}

	/**
	 * Credentials read from the "user" preferences before a re-login, kept so onSuccess can write
	 * them back.
	 */
	String saleCode,userCode,pwd,role;
	LoginPresentImp loginPresent;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_to_pay, container, false);

		// Binding must come before the refreshLayout and recyclerView calls below, which would
		// otherwise hit null fields.
		ButterKnife.bind(this, view);
		orderListPreImp = new OrderListPreImp(this);
		orderInterface.getStatus("2");
		loginPresent = new LoginPresentImp(this);
		role = Config.ROLE;

		refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
		refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));

		Intent intent = new Intent();
		intent.setAction("myRegBroadcastReceiver");
		intent.putExtra("status","2");
		// Nothing in onCreateView calls statusData; the first page is requested by
		// MyBroadcastReceiver when a myBroadcastReceiver broadcast arrives.
		getActivity().sendBroadcast(intent);
		// Drops a receiver left from an earlier onCreateView of this instance, so that only one
		// stays registered.
		if (mbcr != null)
			getActivity().unregisterReceiver(mbcr);
		mbcr = new MyBroadcastReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("myBroadcastReceiver");
		// Registered against the activity and undone in onDestroy.
		getActivity().registerReceiver(mbcr, filter);
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		type = "1";
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK for Config.REFUND changes the list: the row at pos is removed locally
		// and status "2" is announced again.
		if(resultCode == Activity.RESULT_OK && requestCode == Config.REFUND){
			datas.remove(pos);
			adapter.notifyDataSetChanged();
			type = "1";
			Intent intent = new Intent();
			intent.setAction("myRegBroadcastReceiver");
			intent.putExtra("status","2");
			getActivity().sendBroadcast(intent);
			Log.d("receiver");
		}
	}

	@Override
	public void showRefundData(List<OrderRe> orderB) {

	}

	@Override
	public void showStatusData(List<Order> order) {
		// Only the first Order's info list is used; order must hold at least one element or get(0)
		// throws.
		scan = order.get(0).getInfo();
		refreshLayout.setEnableLoadMore(true);
		refreshLayout.setEnableRefresh(true);

		// index 0 marks a full reload, so datas is cleared before adding; otherwise the page is
		// appended, e.g. 10 rows held plus 10 returned on page 2 gives 20.
		if(scan.size() > 0) {
			viewLoading.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			viewNoData.setVisibility(View.GONE);
			refreshLayout.setVisibility(View.VISIBLE);
			if (index == 0)
				datas.clear();
			datas.addAll(scan);
			refreshLayout.finishRefresh();
			refreshLayout.finishLoadMore();
			// The adapter is created once and afterwards only notified, since it shares datas.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			} else {
				adapter = new RefundAdapter(getActivity(), datas,"nouse");
				recyclerView.setAdapter(adapter);
			}
			adapter.setClicklistener(new RefundAdapter.ClickListenerInterface() {
				@Override
				public void doReg(int position, String s) {
					pos = position;
					Intent intent = new Intent(getActivity(), RefundActivity.class);
					intent.putExtra("oid", datas.get(position).getId());
					// RefundActivity gets the order id and source 3; its answer comes back in
					// onActivityResult under Config.REFUND.
					intent.putExtra("source",3);
					startActivityForResult(intent, Config.REFUND);
				}
			});
		}else{
			// An empty page steps index back so the next load-more asks for the same page, e.g. an
			// empty page 3 leaves 2 and the next load-more requests 3 again; if index was 1 it
			// becomes 0, so the next non-empty page replaces datas.
			if(datas.size() > 0){
				index --;
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
				refreshLayout.setEnableLoadMore(true);
				refreshLayout.setEnableRefresh(true);
			}else{
				index --;
				viewLoading.setVisibility(View.GONE);
				viewNoData.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.GONE);
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
				refreshLayout.setEnableLoadMore(true);
				refreshLayout.setEnableRefresh(true);
			}

		}

		// Both listeners are set again on every result, replacing the previous ones.
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Refresh resets to page 1 and asks for the filter again through the status
				// broadcast instead of calling statusData; refresh stays off until a result or
				// error turns it back on.
				type = "1";
				index = 1;
				Intent intent = new Intent();
				intent.setAction("myRegBroadcastReceiver");
				intent.putExtra("status","2");
				getActivity().sendBroadcast(intent);
				Log.d("receiver");
				refreshlayout.setEnableRefresh(false);
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// Load-more is switched off until showStatusData or onError turns it on, so a
				// second load-more cannot start before this page answers.
				refreshlayout.setEnableLoadMore(false);
				type = "1";
				index ++;
				Log.d(""+index);
				orderListPreImp.statusData("2",type,index,source,oid,sid,loc,time,user);
			}
		});

	}

	@Override
	public void regNoPay() {

	}

	@Override
	public void onError(String msg) {
		Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
		viewLoading.setVisibility(View.GONE);
		viewNoData.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.GONE);
		refreshLayout.setVisibility(View.GONE);
		// index only steps back above page 1, so a failed first page is retried as page 1; a
		// failed page 3 leaves index at 2.
		if (index > 1)
			index --;
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
		refreshLayout.setEnableLoadMore(true);
		refreshLayout.setEnableRefresh(true);
	}

	@Override
	public void onUserErr(String code) {
		// Code "404" offers a re-login with the stored credentials; confirming logs in again,
		// cancelling clears the "user" preferences, removes the push tags and returns to
		// LoginActivity.
		if("404".equals(code)){
			LoginDialog dialog = new LoginDialog(getActivity(),"");
			dialog.show();
			dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
				@Override
				public void doConfirm() {
					SharedPreferences sp = getActivity().getSharedPreferences("user",Context.MODE_PRIVATE);
					saleCode = sp.getString("salecode","");
					userCode = sp.getString("usercode","");
					pwd = sp.getString("pwd","");
					// Any role other than "1", including null, logs in as "2".
					if("1".equals(role))
						loginPresent.onLogin(saleCode,userCode,pwd,"1");
					else
						loginPresent.onLogin(saleCode,userCode,pwd,"2");
					dialog.dismiss();
				}

				@Override
				public void doCancel() {
					SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
					editor.clear();
					editor.commit();
					// Config.ID must hold a decimal number here, since Integer.parseInt throws on
					// any other text.
					JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
					dialog.dismiss();
					getActivity().finish();
				}
			});
		}else if("405".equals(code)){
			MyDialog myDialog = new MyDialog(getActivity(),"登录超时，请重新登录","","",0,"确定","");
			myDialog.show();
			myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
				@Override
				public void doConfirm(String content) {
					SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
					editor.clear();
					editor.commit();
					JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
					myDialog.dismiss();
					getActivity().finish();
				}

				@Override
				public void doConfirm() {
					SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
					editor.clear();
					editor.commit();
					JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
					intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
					myDialog.dismiss();
					getActivity().finish();
				}

				@Override
				public void doCancel() {
					myDialog.dismiss();
				}
			});

		}else{
			// Any other code only shows a toast.
			Toast.makeText(getActivity(),"删除失败",Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onSuccess(List<Login> login) {

		// Only the first Login is used; its id must parse as an int for the setTags call below.
		String code = login.get(0).getId();
		String token = login.get(0).getToken();
		String role = login.get(0).getRole();
		List<String>push_store_id = login.get(0).getPush_store_id();
		String liuyan = login.get(0).getLmpt_userid();
		String send = login.get(0).getStore_send();
		// Session values go both to Config and to the "user" preferences, along with the
		// credentials the 404 dialog read.
		Config.SEND = send;
		Config.MODE = login.get(0).isServerStore;

		Config.ID = code;
		Config.TOKEN = token;
		Config.ROLE = role;
		String isyy = login.get(0).getIs_yy();
		Config.ISYY = isyy;

		// The tag set is every push_store_id plus the getLmpt_userid value; a set drops
		// duplicates, so stores [a, a] with value u give tags {a, u}.
		Set<String> set = new HashSet<>();
		if(push_store_id.size() > 0){
			for(int i = 0;i < push_store_id.size();i++){
				set.add(push_store_id.get(i));
			}
		}
		set.add(liuyan);
		Log.d(set.toString());
		JPushInterface.setTags(getActivity(),Integer.parseInt(code),set);

		SharedPreferences.Editor editor = getActivity().getSharedPreferences("user",Context.MODE_PRIVATE).edit();
		editor.putString("id",code);
		editor.putString("token",token);
		editor.putString("role",role);
		editor.putString("isyy",isyy);
		editor.putString("salecode",saleCode);
		editor.putString("usercode",userCode);
		editor.putString("pwd",pwd);
		editor.putString("send",send);
		editor.putString("mode",""+login.get(0).isServerStore);
		editor.commit();

		// The retry keeps the stored user filter.
		if("1".equals(type))
			orderListPreImp.statusData("2",type,index,source,oid,sid,loc,time,user);
	}

	@Override
	public void onErr(String err) {
		// A failed login signs out: the message is shown, the stored session and push tags are
		// cleared and LoginActivity replaces the host activity.
		Toast.makeText(getActivity(),err,Toast.LENGTH_SHORT).show();
		SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
		JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
		intent = new Intent(getActivity(), LoginActivity.class);
		startActivity(intent);
		getActivity().finish();
	}

	@Override
	public void onToast(String token) {
		// Same sign-out as onErr, with the given text as the toast.
		Toast.makeText(getActivity(),token,Toast.LENGTH_SHORT).show();
		SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
		JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
		intent = new Intent(getActivity(), LoginActivity.class);
		startActivity(intent);
		getActivity().finish();
	}

	public class MyBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d(" no use receiver");
			// time is cleared first so an old date range never outlives a broadcast that lacks new
			// dates.
			time.clear();
			source = intent.getStringExtra("source");
			oid = intent.getStringExtra("oid");
			sid = intent.getStringExtra("sid");
			loc = intent.getStringExtra("loc");
			String start = intent.getStringExtra("start");
			String end = intent.getStringExtra("end");
			// The range is kept only when neither start nor end is the empty string.
			if(!"".equals(start) && !"".equals(end)){
				time.add(start);
				time.add(end);
			}
			user = intent.getStringExtra("user");
			if("1".equals(type)){
				Log.d(" no use receiver");
				// Old rows are emptied from the screen before the request so they do not linger
				// under the new filter.
				datas.clear();
				if (adapter != null)
					adapter.notifyDataSetChanged();
				// Filter change restarts from page 1 with an empty list, and index is reset so a
				// later load-more continues from page 1.
				index = 1;
				orderListPreImp.statusData("2",type,1,source,oid,sid,loc,time,user);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(mbcr);
	}
}
