/*
 * Shows a paged, month-grouped message list and handles session failures reported by two
 * presenters that take this fragment as their view. onCreateView binds views, requests page 1,
 * registers a receiver for the "messageBroadcastReceiver" action and checks notification
 * permission. setMessage merges each returned page into messageList and wires refresh and
 * load-more. Refresh broadcasts the action, whose receiver clears the list and reloads page 1,
 * while load-more requests the next index. Error callbacks either log out, by clearing the "user"
 * preferences and push tags and opening LoginActivity, or offer a re-login whose result onSuccess
 * stores in Config and preferences.
 */
package com.pribevia.work.merchant.index.fragment;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.Message;
import com.pribevia.work.merchant.index.MessageActivity;
import com.pribevia.work.merchant.index.MessageAdapter;
import com.pribevia.work.merchant.index.present.MessagePresentImp;
import com.pribevia.work.merchant.index.present.ViewMessage;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.login.present.ViewLogin;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.LoginDialog;
import com.pribevia.work.merchant.utils.DialogUtil.MyDialog;
import com.pribevia.work.merchant.utils.DialogUtil.SettingDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageFragment extends BaseFragment implements ViewMessage, ViewLogin {
    @BindView(R.id.message_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.message_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.message_loading)
    View viewLoading;
    @BindView(R.id.message_nodata)
    View viewNoData;
    MessagePresentImp messagePresentImp;
    MessageAdapter adapter;
    /**
     * Holds the page number last requested. Load-more pre-increments it, refresh resets it to 1,
     * and setMessage steps it back when a page comes back empty.
     */
    int index = 1;
    /**
     * This field is static, so all instances share it. It is set true on view creation and then
     * follows hide and show through onHiddenChanged.
     */
    public static boolean isForeground = false;
    MessageBroadcastReceiver messageBroadcastReceiver;
    /**
     * Backs the adapter, and being final it stays the same instance across clears and appends.
     */
    private final List<Message> messageList = new ArrayList<>();
    Intent intent;
    LoginPresentImp loginPresent;
    /**
     * saleCode, userCode and pwd are read from preferences in the 404 dialog and written back in
     * onSuccess; role is copied from Config at view creation.
     */
    String role, pwd, saleCode, userCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Must run before the refreshLayout and recyclerView calls below, which rely on the bound
        // fields.
        ButterKnife.bind(this, view);
        messagePresentImp = new MessagePresentImp(this);
        loginPresent = new LoginPresentImp(this);
        role = Config.ROLE;
        isForeground = true;
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts the initial load of page 1; results arrive in setMessage or in the error
        // callbacks.
        messagePresentImp.setMessage(1);

        // The null check keeps a repeated onCreateView on the same instance from registering a
        // second receiver.
        if (messageBroadcastReceiver == null) {
            messageBroadcastReceiver = new MessageBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("messageBroadcastReceiver");
            getActivity().registerReceiver(messageBroadcastReceiver, intentFilter);
        }
        setSet();
        return view;
    }

    /**
     * Shows a prompt only when notifications are off. Confirm opens this app's system settings
     * page in a new task, and cancel just closes the prompt.
     */
    public void setSet() {
        final boolean isOpened = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        com.pribevia.work.merchant.override.helper.Log.d("1" + isOpened);
        if (!isOpened) {
            SettingDialog settingDialog = new SettingDialog(getActivity(), "");
            settingDialog.show();
            settingDialog.setClicklistener(new SettingDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // From API level 9, the application details settings action is used with a
                    // package URI naming this app.
                    if (Build.VERSION.SDK_INT >= 9) {
                        com.pribevia.work.merchant.override.helper.Log.d("3");
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                    }
                    startActivity(intent);
                    settingDialog.dismiss();

                }

                @Override
                public void doCancel() {
                    settingDialog.dismiss();
                }
            });


        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Reloads from scratch: clearing messageList and dropping the adapter makes the next
     * setMessage build a fresh adapter over page 1 instead of appending to old rows.
     */
    public class MessageBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent i) {
            messageList.clear();
            adapter = null;
            messagePresentImp.setMessage(1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isForeground = !hidden;
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    /**
     * Reloads page 1 only while the list is still empty, so a reconnect keeps pages already
     * loaded. A failure is logged, and the base result is still returned.
     */
    @Override
    public int onConnected(int infoId) {
        try {
            if (messageList.isEmpty()) {
                messagePresentImp.setMessage(1);
            }
        } catch (Throwable throwable) {
            com.pribevia.work.merchant.override.helper.Log.e(throwable);
        }
        return super.onConnected(infoId);
    }

    /**
     * Uses the same empty-list guard as onConnected, so a valid state only triggers a first load,
     * never a reload.
     */
    @Override
    public <T> int onValidState(T value) {
        try {
            if (messageList.isEmpty()) {
                messagePresentImp.setMessage(1);
            }
        } catch (Throwable throwable) {
            com.pribevia.work.merchant.override.helper.Log.e(throwable);

        }
        return super.onValidState(value);
    }

    /**
     * Receives one page per call. On an empty page, the no-data view shows if nothing is loaded
     * yet. In either case both pull animations stop and both gestures are re-enabled.
     */
    @Override
    public void setMessage(List<Message> Message) {
        if (Message.size() <= 0) {
            if (messageList.size() > 0) {
                // Undoes the load-more increment. For example, if load-more raised index from 2 to
                // 3 and page 3 comes back empty, it returns to 2, so the next pull asks for page 3
                // again.
                index--;
            } else {
                onNoData();
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);

        } else {
            // A non-empty page hides the loading and empty views and shows the list.
            viewLoading.setVisibility(View.GONE);
            viewNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            if (messageList.size() > 0) {
                // a new page continuing the last month's group is merged into it
                String month = messageList.get(messageList.size() - 1).getMonth();
                // Only the first group of the new page is checked; e.g. if the list ends with
                // month "03" and the page holds ["03", "02"], the first group's details join the
                // last row, and the page's "02" group is added after it.
                if (java.util.Objects.equals(Message.get(0).getMonth(), month)) {
                    // The last row's detail list is extended in place and set back, so the merged
                    // month stays one row. subList(1, size) then appends the rest of the page,
                    // which is empty when the page held a single group.
                    List<Message.Detail> Details = messageList.get(messageList.size() - 1).getInfo();
                    Details.addAll(Message.get(0).getInfo());
                    messageList.get(messageList.size() - 1).setInfo(Details);
                    messageList.addAll(Message.subList(1, Message.size()));
                } else {
                    messageList.addAll(Message);
                }
            } else {
                messageList.addAll(Message);
            }

            // The first page after a reset builds the adapter over messageList. Later pages only
            // notify, since the adapter already holds this same list.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new MessageAdapter(getActivity(), messageList);
                recyclerView.setAdapter(adapter);
            }
            // These listeners are assigned only here, on each non-empty page, so refresh and
            // load-more have no handler until a first page arrives.
            adapter.setOnItemClickListener((detail, orderid, sodm) -> {
                try {
                    // A row whose classify is not 1 opens MessageActivity with its order id and
                    // sodm. Classify 1 instead copies the row's source to the clipboard as a URI,
                    // which is skipped when source is empty.
                    if (1 != detail.classify) {
                        Intent intent = new Intent(getActivity(), MessageActivity.class);
                        intent.putExtra("orderid", orderid);
                        intent.putExtra("sodm", sodm);
                        startActivity(intent);
                    } else {
                        String source = detail.source;
                        if (!StringHandler.isEmpty(source)) {
                            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newRawUri("Label", Uri.parse(source)));
                            showToast("信息复制成功");
                        }
                    }
                } catch (Throwable throwable) {
                    com.pribevia.work.merchant.override.helper.Log.e(throwable);
                }
            });
            // Refresh goes through the broadcast, so the receiver clears the list and adapter
            // before page 1 is requested.
            refreshLayout.setOnRefreshListener(refreshlayout -> {
                index = 1;
                Intent intent = new Intent();
                intent.setAction("messageBroadcastReceiver");
                getActivity().sendBroadcast(intent);
            });
            // index is raised before the request, and an empty reply lowers it again in
            // setMessage.
            refreshLayout.setOnLoadMoreListener(refreshlayout -> {
                com.pribevia.work.merchant.override.helper.Log.d(++index);
                messagePresentImp.setMessage(index);
            });
        }
    }

    /**
     * Shows the empty view in place of the list. onUserErr also calls this for every state.
     */
    @Override
    public void onNoData() {
        viewLoading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);

    }

    /**
     * Treats any error as a lost session. It shows msg, clears the whole "user" preferences file,
     * removes push tags using Config.ID (which must parse as an int), then opens LoginActivity and
     * finishes the host activity.
     */
    @Override
    public void onErr(String msg) {
        showToast(msg);
        SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();

    }

    /**
     * The list switches to the empty view in every case. State "404" offers a re-login with stored
     * credentials, "405" shows a timeout dialog whose confirm logs out, and any other state only
     * shows a toast.
     */
    @Override
    public void onUserErr(String state) {
        onNoData();
        if ("404".equals(state)) {
            LoginDialog loginDialog = new LoginDialog(getActivity(), "");
            loginDialog.show();
            loginDialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = sharedPreferences.getString("salecode", "");
                    userCode = sharedPreferences.getString("usercode", "");
                    pwd = sharedPreferences.getString("pwd", "");
                    // Role "1" logs in as "1", and any other role, including null, logs in as "2".
                    // A success lands in onSuccess, which stores the saleCode, userCode and pwd
                    // read just above.
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    loginDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    loginDialog.dismiss();
                }
            });
        } else if ("405".equals(state)) {
            MyDialog myDialog = new MyDialog(getActivity(), "登录超时，请重新登录", "", "", 0, "确定", "");
            myDialog.show();
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String number) {
                    SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    myDialog.dismiss();
                }

                // Follows the same logout steps as the other confirm, except that push tags are
                // left in place.
                @Override
                public void doConfirm() {
                    SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.clear();
                    editor.commit();
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    myDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    myDialog.dismiss();
                }
            });
        } else {
            showToast("网络连接慢,请稍后重试");
        }
    }

    /**
     * Only the first Login in the list is used, so an empty list throws here. Its values go into
     * the static Config fields and the "user" preferences, together with the credentials kept from
     * the re-login dialog.
     */
    @Override
    public void onSuccess(List<Login> list) {
        String id = list.get(0).getId();
        String token = list.get(0).getToken();
        String role = list.get(0).getRole();
        List<String> push_store_id = list.get(0).getPush_store_id();
        String lmpt_userid = list.get(0).getLmpt_userid();
        String send = list.get(0).getStore_send();
        Config.SEND = send;
        Config.MODE = list.get(0).isServerStore;
        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        String is_yy = list.get(0).getIs_yy();
        Config.ISYY = is_yy;
        // The push tags are every store id plus the platform user id, and the set drops
        // duplicates. For example, stores [a, a] with user u give {a, u}.
        Set<String> tags = new HashSet<>();

        if (push_store_id.size() > 0) {
            for (int i = 0; i < push_store_id.size(); i++) {
                tags.add(push_store_id.get(i));
            }
        }
        tags.add(lmpt_userid);
        com.pribevia.work.merchant.override.helper.Log.d(tags.toString());
        // The login id serves as the integer sequence for JPush's setTags, so it must parse as an
        // int.
        JPushInterface.setTags(getActivity(), Integer.parseInt(id), tags);
        SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("id", id);
        editor.putString("token", token);
        editor.putString("role", role);
        editor.putString("isyy", is_yy);
        editor.putString("salecode", saleCode);
        editor.putString("usercode", userCode);
        editor.putString("pwd", pwd);
        editor.putString("send", send);
        editor.putString("mode", list.get(0).isServerStore + "");
        // commit writes synchronously, so the values are stored before this method returns.
        editor.commit();
    }

    /**
     * Follows the same logout path as onErr: toast, cleared preferences and tags, then the login
     * screen.
     */
    @Override
    public void onToast(String msg) {
        showToast(msg);
        SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters, from the same host activity, the receiver that onCreateView registered.
        getActivity().unregisterReceiver(messageBroadcastReceiver);
    }


}
