/*
 * Shows and edits a store's printer settings (print mode, order type, copy count) loaded through
 * PrintPresent, and manages Bluetooth printers. onCreate binds views, hides controls by
 * Config.ROLE, fetches the device-class rules (queryDevices) and the settings, and starts a scan
 * when Bluetooth is on. The receiver handles discovery: devices passing matcherDevice go to the
 * unbonded list or, when bonded, are connected on a worker thread and shown as the last row of
 * printList. showInfo rebuilds printList from the server's printers plus that row. conn,
 * bondDevice and dis are shared by the receiver, worker callbacks and click handlers; MyHandler
 * rescans after each scan while conn is "0".
 */
package com.pribevia.work.merchant.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.PrintData;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.DeviceBean;
import com.pribevia.work.merchant.override.api.bean.resp.DeviceRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.DeviceDataBean;
import com.pribevia.work.merchant.override.callback.BCallback;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.helper.VirtualHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.print.present.PrintPresent;
import com.pribevia.work.merchant.print.present.ViewPrint;
import com.pribevia.work.merchant.setting.BelongStoreActivity;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.PrintDialog;
import com.pribevia.work.merchant.utils.PrintDataService;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifImageView;

/**
 * 打印机设置
 */

public class PrintActivity extends BaseActivity implements View.OnClickListener, ViewPrint{

    @BindView(R.id.root_container)
    View root_container;

    @BindView( R.id.mtb_title )
    MultipleTitleBar mtb_title;

    @BindView(R.id.print_store_ll)
    LinearLayout llStore;

    @BindView(R.id.print_store_tv)
    TextView tvStore;

    @BindView(R.id.print_store_iv)
    ImageView ivStore;

    @BindView(R.id.print_model_ll_top)
    TextView tvModel;

    @BindView(R.id.print_model_ll)
    LinearLayout llModel;

    @BindView(R.id.print_model_ll_info)
    LinearLayout llModelInfo;

    @BindView(R.id.print_on_tv)
    TextView tvPrintOn;

    @BindView(R.id.print_off_tv)
    TextView tvPrintOff;

    @BindView(R.id.print_order_ll)
    LinearLayout llOrder;

    @BindView(R.id.print_no_ll)
    LinearLayout llNo;

    @BindView(R.id.print_order_tv)
    TextView tvOrder;

    @BindView(R.id.print_no_tv)
    TextView tvNo;

    @BindView(R.id.print_setting_ll_info)
    LinearLayout llSettingInfo;

    @BindView(R.id.print_add_ll)
    LinearLayout llAdd;

    @BindView(R.id.print_ll_show)
    LinearLayout llSwitch;

    @BindView(R.id.print_tv_show)
    TextView tvShow;

    @BindView(R.id.print_tv_hide)
    TextView tvHide;

    @BindView(R.id.print_equip_ry)
    RecyclerView ryEquip;

    @BindView(R.id.print_blue_ry)
    RecyclerView ryBlue;

    @BindView(R.id.print_search_iv)
    GifImageView ivGif;

    @BindView(R.id.print_search_tv)
    TextView tvSearch;


    /**
     * Reused only for the store picker launch; the add button builds its own local Intent.
     */
    Intent intent;

    String role;//权限身份
    /**
     * The two flags are toggled independently by the mode buttons; setPrintModel maps the pair to
     * printAuto: both on gives "3", auto only "1", manual only "2", neither "4".
     */
    boolean isAuto, isManual;//判断自动手动的点击状态
    BondAdapter adapter;//已配对适配器
    UnbondAdapter unbondAdapter;//未配对适配器

    String storeId = "";//门店编号
    String storeName = "";//门店名
    boolean isOpen = false; // 控制是否启动蓝牙

    //初始化订单的数据
    List<Map<String, String>> mData = new ArrayList<>();
    String printAuto = "4";//打印模式——默认显示全部关闭  根据服务器返回值做相应变化点击事件和显示状态
    /**
     * First argument of every presenter getData call: "1" for the initial load and after a store
     * change, "2" once the user edits a setting.
     */
    String type ="1";
    String orderId = "1";//默认全部订单  从弹窗获取  再变成服务器需要的值
    String printNum = "1";//打印份数  显示1联，将其解析成数字1发送网络请求
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * The printer currently bonded or connected. It is set by discovery, bond and ACL events and
     * cleared when Bluetooth turns off; worker callbacks check it and drop their result when it is
     * null.
     */
    BluetoothDevice bondDevice;
    /**
     * addUnbondDevices appends here and to unBondLists together, and unbonded item clicks read the
     * device at the clicked position from this list.
     */
    private ArrayList<BluetoothDevice> unbondDevices = new ArrayList<>();

    /**
     * Rows of the printer list: the server's printers copied from wifiList, followed by the
     * Bluetooth row of type "1" when a device is bonded.
     */
    List<PrintData.PrintInfo> printList = new ArrayList<>();
    /**
     * The server's printer list from the last showInfo; addBondDevicesToListView compares its size
     * with printList to tell whether the Bluetooth row already exists.
     */
    List<PrintData.PrintInfo> wifiList = new ArrayList<>();

    /**
     * Labels shown by unbondAdapter, built with build().
     */
    private List<String> unBondLists = new ArrayList<>();
    /**
     * Created in onCreate; onPause removes everything it has queued.
     */
    MyHandler handler;
    /**
     * 连接状态默认为：0未连接，1为连接
     */
    private String conn = "0";
    String pId = "";

    /**
     * Replaced on every connBlue call, so it holds the connection from the latest attempt only.
     */
    private PrintDataService printDataService;
    private boolean isConn;//判断是否已连接打印机
    PrintPresent printPresent;
    /**
     * Set to "1" when a row opens PrintConnActivity; the next disconnect of the printer then only
     * resets it to "0" instead of marking the printer as disconnected.
     */
    private String dis = "0";//打印连接界面的返回值
    /**
     * Set in onPause and cleared in onResume; while true, MyHandler schedules no new scan.
     */
    private boolean mPaused;

    /**
     * When discovery finishes, the receiver sends what=1. While conn is still "0", a new search
     * starts 2000 ms later, so scanning repeats until a printer connects or the screen pauses.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1 && "0".equals(conn) && !mPaused){
                Log.d("Connect type...");
                // The handler was created on the main thread in onCreate, so the delayed
                // searchDevices also runs there.
                handler.postDelayed(PrintActivity.this::searchDevices, 2000);
            }
        }
    }

    //选择联数
    List<String> options1Items = new ArrayList<>();
    /**
     * Upper bound of the copy-count picker; showInfo replaces it with any positive total from the
     * server. It is read only when options1Items is first filled, so a later change does not
     * resize a list that already exists.
     */
    private int mUnitTotal = 9;

    /**
     * Progress dialog shown while postDevice registers a device; every outcome of that request
     * dismisses it.
     */
    private LoadingDialog mBindDialog;

    /**
     * Seeds RULES with the imaging major class so such devices match before the server's rules
     * arrive; the field initializer of RULES has already run, even though it is declared further
     * down.
     */
    public PrintActivity() {
        RULES.add(String.valueOf(BluetoothClass.Device.Major.IMAGING));
    }

    @Override
    public LoadingDialog initDialog() {
        // Reads the type extra into mType before the base dialog is built, with "10" as the
        // fallback passed to IntentHelper.
        try {
            Intent intent = getIntent();
            mType = "10";
            mType = IntentHelper.getValue(intent, "type", "10");
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.initDialog();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_print );
        ButterKnife.bind( this );
        // From API 23 the light status bar flag darkens the status icons; older versions get the
        // stable layout flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR );
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Registers the activity with the shared ScreenManager stack.
        ScreenManager.getScreenManager().pushActivity( mContext );
        printPresent = new PrintPresent( this );
        handler = new MyHandler();
        // The layout extends under the status bar, so the root is padded by three quarters of its
        // height; a 96 px status bar gives 72 px of padding.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage( R.mipmap.icon_left )
                .setTitle( "打印机设置", ResourcesHelper.getDimension( R.dimen.sp_17 ),
                        Color.parseColor( "#222222" ) )
                .setRightThreeInvisibleImage();

        Intent intent = getIntent();
        storeName = intent.getStringExtra( "store" );
        storeId = intent.getStringExtra( "storeid" );
        // Values from the intent come first; the store name and id saved under store and store_id
        // are the fallback chosen by StringHandler.defVal.
        storeName = StringHandler.defVal(storeName, SharedPrefsHelper.getValue("store")) ;
        storeId = StringHandler.defVal(storeId, SharedPrefsHelper.getValue("store_id")) ;

        tvStore.setText( storeName );

        // Role "2" cannot change store; role "3" also loses the add button and the print-mode
        // controls. Any other role keeps every control.
        if( "2".equals( (role = Config.ROLE) )) {//店长的权限
            llStore.setEnabled( false );
            ivStore.setVisibility( View.GONE );
        } else if( "3".equals( role ) ) {//员工的权限
            llStore.setEnabled( false );
            llAdd.setVisibility( View.GONE );
            ivStore.setVisibility( View.GONE );
            tvModel.setVisibility( View.GONE );
            llModel.setVisibility( View.GONE );
        }

        /** 初始化列表与数据 */
        queryDevices();//查询设备，默认账户、门店可用
        printPresent.getData( type, storeId, "", "", "" );//数据默认数据

        // Nested scrolling is turned off for the printer list only; the Bluetooth list keeps the
        // default.
        ryEquip.setLayoutManager( new LinearLayoutManager( mContext ) );
        ryEquip.setNestedScrollingEnabled( false );
        ryBlue.setLayoutManager( new LinearLayoutManager( mContext ) );

        // This is the local builder of order-type choices, not the presenter call; it appends two
        // entries each time it runs.
        getData();

        // The switch reflects the adapter state at start; later changes arrive through
        // ACTION_STATE_CHANGED in the receiver.
        if( isOpen() ) {
            isOpen = true;
            llSwitch.setBackgroundResource( R.mipmap.switch_on_bg);//判断是否开启蓝牙  显示列表  开启自动搜索
            tvShow.setVisibility( View.VISIBLE );
            tvHide.setVisibility( View.INVISIBLE );
            searchDevices();
        } else {
            isOpen = false;
            llSwitch.setBackgroundResource( R.mipmap.switch_off_bg);
            tvShow.setVisibility( View.INVISIBLE );
            tvHide.setVisibility( View.VISIBLE );
        }

        // onNewIntent calls this again as well.
        onRegist();
    }

    /**
     * Subscribes the receiver to discovery, adapter state, bond and ACL events; a failure is only
     * logged and leaves the screen without device updates.
     */
    private void onRegist() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);// 用BroadcastReceiver来取得搜索能到的蓝牙设备
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED); //搜索开始
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED); //搜索结束
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);  //蓝牙状态变化
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED); //设备配对状态发生变化
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);//设备已连接
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);//设备已断开
            registerReceiver(receiver, filter);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Reads the adapter live, while the field of the same name holds the state last shown by the
     * switch.
     */
    public boolean isOpen() {
        return bluetoothAdapter.isEnabled();
    }

    @Override
    public void onClick(View view ) {
        switch( view.getId() ) {
            case R.id.print_store_ll://门店选择
                intent = new Intent( mContext, BelongStoreActivity.class );
                intent.putExtra( "storeid", storeId );
                startActivityForResult( intent, Config.BESTORE );
                break;
            case R.id.print_on_tv://自动模式
                // Each mode button flips only its own flag, so both may be on at once.
                isAuto = !isAuto;
                setPrintModel();
                break;
            case R.id.print_off_tv://手动
                isManual = !isManual;
                setPrintModel();
                break;
            case R.id.print_order_ll:
                // Set before the dialog opens so the getData sent on confirm uses type "2".
                type = "2";
                final PrintDialog dialog = new PrintDialog( mContext, "打印订单类型", mData,
                        orderId, String.valueOf( tvOrder.getText() ) );
                dialog.setOnClickListener( new PrintDialog.ClickListener() {
                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void doConfirm( String id, String name ) {
                        try {
                            // The assignment inside the call stores the chosen id in orderId
                            // before the request is sent.
                            printPresent.getData( type, storeId, "", orderId = id, "");
                        } catch (Throwable e) {
                            Log.e(e);
                        } finally {
                            dialog.dismiss();
                        }
                    }

                    // The multi-select confirm only closes the dialog.
                    @Override
                    public void doConfirm( List<String> flags ) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.print_no_ll:
                // Builds the labels 1 to mUnitTotal on first use, then opens the picker with the
                // current tvNo value selected.
                type = "2";
                getNoData();
                showPickerView();
                break;
            case R.id.print_ll_show://显示列表与搜索指示
                // Turning off goes straight to the adapter and updates the switch at once; turning
                // on goes through the system prompt, and the switch changes only when the receiver
                // sees STATE_ON.
                if(isOpen){//如果在开启的状态下则执行关闭蓝牙
                    closeBluetooth();
                    isOpen = false;
                    llSwitch.setBackgroundResource( R.mipmap.switch_off_bg);//隐藏列表，加入文字描述
                    tvShow.setVisibility( View.INVISIBLE );
                    tvHide.setVisibility( View.VISIBLE );
                }else{
                    openBluetooth();
                }
                break;

            case R.id.print_add_ll: {//点击按钮需要跳转连接页面

                // Opens PrintSettingActivity in add mode with the current store; it is started
                // without a request code, so nothing returns to onActivityResult.
                Intent intent = new Intent( mContext, PrintSettingActivity.class );
                intent.putExtra( "flag", "add" );
                intent.putExtra( "storeid", storeId );
                intent.putExtra( "store", storeName);
                intent.putExtra( "pid", pId);
                startActivity( intent );

                break;
            }

            case R.id.print_search_tv://开启搜索
                // A manual search requires Bluetooth to be on; otherwise only a toast appears.
                if(isOpen()) {
                    searchDevices();
                } else {
                    showToast("请先打开蓝牙");
                }
                break;

        }
    }

    /**
     * Sends the mode code for the two toggles; auto on and manual off sends "1", both on sends
     * "3". The both-on branch passes a literal "2" as type, the value just assigned.
     */
    private void setPrintModel() {//获取点击的位置判断类型，同时发送请求获取数据
        type = "2";

        if(isAuto && isManual){//都被选中
            printAuto = "3";
            printPresent.getData( "2", storeId, "3", "","");
            return;
        }

        if(isAuto){//根据自动模式传值
            printAuto = "1";
            printPresent.getData( type, storeId, "1", "","");
            return;
        }

        if(isManual){//根据手动模式传值
            printAuto = "2";
            printPresent.getData( type, storeId, "2", "","");
            return;
        }

        //自动与手动都没选
        printAuto = "4";
        printPresent.getData( type, storeId, "4", "","");
    }

    /**
     * Asks the user through the system enable dialog; onActivityResult has no branch for
     * Config.BLUETOOCH, so the switch updates only through the receiver.
     */
    public void openBluetooth() {
        try {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Config.BLUETOOCH);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Failures are only logged; the caller resets the switch at once, and the receiver clears the
     * device lists when STATE_OFF arrives.
     */
    public void closeBluetooth() {
        try {
            bluetoothAdapter.disable();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * The ids "1" and "2" given here are the order modes that showInfo later turns back into
     * labels.
     */
    private void getData() {
        try {
            //所有订单
            Map<String, String> mapAllOrder = new HashMap<>();
            mapAllOrder.put( "flag", "0" );
            mapAllOrder.put( "name", "所有订单" );
            mapAllOrder.put( "id", "1" );
            mData.add( mapAllOrder );
            //已支付订单
            Map<String, String> mapPaidOrder = new HashMap<>();
            mapPaidOrder.put( "flag", "0" );
            mapPaidOrder.put( "name", "已支付的订单" );
            mapPaidOrder.put( "id", "2" );
            mData.add( mapPaidOrder );
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 跳转判断与赋值
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // Only RESULT_OK is handled; a cancelled store pick or printer screen leaves all state
        // unchanged.
        if( Activity.RESULT_OK == resultCode ){

            // A new store resets type to "1" and reloads its settings with empty values for mode,
            // order and count.
            if( requestCode == Config.BESTORE ) {
                storeId = data.getStringExtra( "storeid" );
                String name = data.getStringExtra( "storename" );
                tvStore.setText( name );
                type = "1";
                printPresent.getData( "1", storeId, "", "" ,"");//设置成默认数据，获取数据
                return;
            }

            // A null or unrecognised flag reloads from the server. Flag "1" renames the row at pos
            // (0 if missing) and then removes it when conn is "1", so the rename is discarded in
            // that case.
            if(requestCode == Config.UPPRINT) {
                String flag = data.getStringExtra("flag");
                if(null == flag) {
                    printPresent.getData( type, storeId, "", "", "" );
                } else if("1".equals(flag)) {
                    final String name = data.getStringExtra("name");
                    // This local conn shadows the field; the field is left as it is.
                    final String conn = data.getStringExtra("conn");
                    int pos = data.getIntExtra("pos", 0);
                    printList.get(pos).setPrinter_name(name);
                    if("1".equals(conn)) {
                        printList.remove(pos);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    printPresent.getData( type, storeId, "", "", "" );
                }
                return;
            }
        }
    }

    /**
     * Clears both unbonded lists so each scan rebuilds them; discovery is not restarted while one
     * is running, so the repeated calls from the handler and worker threads do not disturb a scan
     * in progress.
     */
    public void searchDevices() {
        try {
            unbondDevices.clear();
            unBondLists.clear();
            if(!bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.startDiscovery();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 将搜索条到的设备加入从listview里
     *
     * @param d 蓝牙设备信息
     */
    public void addUnbondDevices(BluetoothDevice d) {
        Log.e(String.format("Unbind %s -> %s -> %s"
                , d == null ? "Unknown" : d.getName()
                , d
                , findMajorType(d)));
        // BluetoothDevice.equals compares addresses, so a device reported twice is listed once.
        if (!unbondDevices.contains(d)) {
            unbondDevices.add(d);//add 是对象的添加
            unBondLists.add(build(d));
        }
        Log.d(unBondLists);

        // The adapter wraps unBondLists itself, so later additions only need a notify.
        if (unbondAdapter == null) {
            unbondAdapter = new UnbondAdapter(unBondLists);
            ryBlue.setAdapter(unbondAdapter);
        } else {
            unbondAdapter.notifyDataSetChanged();
        }

        //子项的点击事件
        unbondAdapter.setOnItemClickListener((v, p) -> {
            try {
                bindBluetooth(unbondDevices.get(p));
            } catch (Throwable e) {
                Log.e(e);
            }
        });
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    /**
     * When the base class reports connectivity, the device rules are fetched again only if none
     * have been loaded yet.
     */
    @Override
    public int onConnected(int code) {
        try {
            if (mDevices.isEmpty()) {
                queryDevices();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(code);
    }

    /**
     * Unlike onConnected, this refetches the rules every time.
     */
    @Override
    public <T> int onValidState(T state) {
        try {
            queryDevices();
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(state);
    }

    /**
     * Passes the values to callback; a null callback is skipped and errors thrown by it are
     * logged, so they never reach the network callback.
     */
    private void invokeBindDevice(BCallback<Integer> callback, Object... values) {
        if (callback != null) {
            try {
                callback.call(values);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * 设备配对
     *
     * @param device 设备信息
     */
    private void bindBluetooth(BluetoothDevice device) {
        // If StringHandler.equals finds mType different from 1, pairing starts at once through a
        // reflective createBond. Otherwise the device is registered with the server first, and
        // createBond runs only when StringHandler.find finds no Throwable among the callback
        // values.
        if (device != null) {
            try {
                if (!StringHandler.equals(Integer.valueOf(1), mType)) {
                    device.getClass().getMethod("createBond").invoke(device);
                } else {
                    postDevice(device, args -> {
                        try {
                            Object value = StringHandler.find(new Throwable(), args);
                            if (value instanceof Throwable) {
                                showToast("设备绑定失败，请检查后重试！");
                            } else if (device.createBond()) {
                                Log.e("Matcher device successful.");
                            } else {
                                showToast("设备绑定失败，请检查后重试！");
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // invokeBindDevice ignores this return value.
                        return 1;
                    });
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * 将配对后的设备加到成员变量devices里
     *
     * @param d 蓝牙设备信息
     */
    public void addBandDevices(BluetoothDevice d) {
        Log.e(String.format("Bind %s -> %s -> %s"
                , d == null ? "Unknown" : d.getName()
                , d
                , findMajorType(d)));

        bondDevice = d;//成员变量暂存

        // The bonded address and name are cached in the bluetooth preferences; STATE_OFF clears
        // that file.
        SharedPreferences.Editor editor = getSharedPreferences(
                "bluetooth", Context.MODE_PRIVATE).edit();
        editor.putString("bound", d.getAddress());
        editor.putString("boundname", d.getName());
        editor.apply();

        // Discovery is stopped before connecting, since an inquiry running alongside a connect
        // slows or breaks the connection.
        bluetoothAdapter.cancelDiscovery();

        //已配对，则调用方法连接
        // The connect blocks until the printer answers, so it runs off the main thread. The list
        // is updated back on it, unless Bluetooth was turned off (bondDevice cleared) meanwhile.
        new Thread() {
            public void run() {
                super.run();
                final boolean connected = connBlue(d.getAddress());
                runOnUiThread(() -> {
                    if (bondDevice == null) return;
                    if (connected) {
                        conn = "1";
                        Log.d("Connect address...");
                        //显示已经绑定的蓝牙
                        addBondDevicesToListView(conn);
                    } else {
                        conn = "0";
                        Log.d("Connect other...");
                        addBondDevicesToListView(conn);
                        // After a failed connect a new scan starts only if the adapter is on and
                        // not already scanning.
                        new Thread() {
                            public void run() {
                                super.run();
                                if (isOpen() && !bluetoothAdapter.isDiscovering()) {
                                    searchDevices();
                                }
                            }
                        }.start();
                    }
                });
            }
        }.start();
    }

    /**
     * 蓝牙搜索广播
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver runs on the main thread, so it can update views and the fields shared
            // with click handlers directly.
            String action = intent.getAction();
            if(BluetoothDevice.ACTION_FOUND.equals(action)) {//发现设备
                BluetoothDevice d = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (null != d) {
                    // Devices whose major class is not in RULES are ignored, bonded or not.
                    if (!matcherDevice(d)) return;

                    if (d.getBondState() != BluetoothDevice.BOND_BONDED) {// 判断是不是已配对
                        addUnbondDevices(d);//取出的未配对蓝牙名
                    } else {
                        addBandDevices(d);
                    }
                }

            } else if(BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)){
                ivGif.setVisibility(View.VISIBLE);
            } else if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)){//搜索结束
                Log.e("设备搜索完毕");
                ivGif.setVisibility(View.GONE);
                // MyHandler decides whether to start another scan.
                final Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            } else if(BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)){//设备配对状态发生变化
                BluetoothDevice d = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Bonding and bond removal only stop discovery; all other work happens on
                // BOND_BONDED.
                switch (d.getBondState()){
                    case BluetoothDevice.BOND_BONDING:
                        bluetoothAdapter.cancelDiscovery();
                        Log.e(PrintActivity.this.getPackageName(), "配对中");
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        bluetoothAdapter.cancelDiscovery();
                        Log.e(PrintActivity.this.getPackageName(), "配对成功");
                        bondDevice = d;//记录配对好的设备信息
                        Log.d(bondDevice);
                        // The bonded device leaves the unbonded list, which is then rebuilt from
                        // unbondDevices with a new adapter.
                        unbondDevices.remove(d);
                        addUnbondDevicesToListView();
                        //缓存地址和名称
                        SharedPreferences.Editor editor = getSharedPreferences("bluetooth", MODE_PRIVATE).edit();
                        editor.putString("bound", d.getAddress());
                        editor.putString("boundname", d.getName());
                        editor.apply();
                        // Connected off the main thread like addBandDevices does.
                        new Thread() {
                            public void run() {
                                super.run();
                                final boolean connected = connBlue(d.getAddress());
                                runOnUiThread(() -> {
                                    if (bondDevice == null) return;
                                    if(connected){
                                        conn = "1";
                                        addBondDevicesToListView(conn);
                                    }else{
                                        conn = "0";
                                        addBondDevicesToListView(conn);
                                        new Thread() {
                                            public void run() {
                                                super.run();
                                                if(isOpen() && !bluetoothAdapter.isDiscovering()) {
                                                    searchDevices();
                                                }
                                            }
                                        }.start();
                                    }
                                });
                            }
                        }.start();
                        break;
                    case BluetoothDevice.BOND_NONE:
                        bluetoothAdapter.cancelDiscovery();
                        Log.e(PrintActivity.this.getPackageName(), "取消配对");
                }
            }
            // A separate if rather than part of the chain above, but the chain matches no ACL
            // action, so no event is handled twice.
            if(BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)){//设备已连接
                BluetoothDevice d = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.e(String.format("%s ACTION_ACL_CONNECTED", d.getName()));
                showToast(String.format("%s连接成功！", d.getName()));
                conn = "1";
                bondDevice = d;
                addBondDevicesToListView(conn);
            } else if(BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)){//设备已断开
                BluetoothDevice d = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.e(String.format("%s ACTION_ACL_DISCONNECTED", d.getName()));
                // Another device, such as a headset, disconnecting leaves the printer as it is.
                if (bondDevice != null && !bondDevice.equals(d)) return;
                showToast("连接失败！");
                // When dis is "1", the disconnect is absorbed once and dis reset, leaving conn and
                // the list untouched.
                if("1".equals(dis)){
                    dis = "0";
                } else {
                    // Any other printer disconnect marks the Bluetooth row as not connected and
                    // restarts scanning.
                    conn = "0";
                    bondDevice = d;
                    Log.e("Unknown...");
                    addBondDevicesToListView(conn);
                    new Thread() {
                        public void run() {
                            super.run();
                            if(isOpen() && !bluetoothAdapter.isDiscovering()) {
                                searchDevices();
                            }
                        }
                    }.start();
                }
            }
            // Reads the adapter's current state rather than the intent extra; transitional states
            // such as turning on or off match neither branch.
            if(BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)){
                final int state = bluetoothAdapter.getState();
                if(state == BluetoothAdapter.STATE_ON) {//如果已经打开
                    isOpen = true;
                    Log.e("Open Bluetooth");
                    llSwitch.setBackgroundResource( R.mipmap.switch_on_bg);//判断是否开启蓝牙  显示列表  开启自动搜索
                    tvShow.setVisibility( View.VISIBLE );
                    tvHide.setVisibility( View.INVISIBLE );
                    searchDevices();
                } else if(state == BluetoothAdapter.STATE_OFF){//如果已经关闭
                    // Turning off forgets the device: the unbonded lists, the cached address,
                    // bondDevice and every row of type "1" in printList are removed, while the
                    // server printers stay.
                    isOpen = false;
                    Log.e("Close Bluetooth");
                    llSwitch.setBackgroundResource( R.mipmap.switch_off_bg);//隐藏列表并清空蓝牙设备
                    tvShow.setVisibility( View.INVISIBLE );
                    tvHide.setVisibility( View.VISIBLE );
                    Log.d(printList);
                    bluetoothAdapter.cancelDiscovery();

                    unbondDevices.clear();
                    unBondLists.clear();
                    if(null != unbondAdapter) unbondAdapter.notifyDataSetChanged();
                    SharedPreferences.Editor editor = getSharedPreferences("bluetooth", MODE_PRIVATE).edit();
                    editor.clear();
                    editor.apply();
                    // With bondDevice null, pending connect callbacks on worker threads return
                    // without touching the list.
                    bondDevice = null;
                    try {
                        if (!printList.isEmpty()) {
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException while walking the list; null rows
                            // are dropped too.
                            Iterator<PrintData.PrintInfo> iterator = printList.iterator();
                            while (iterator.hasNext()) {
                                try {
                                    final PrintData.PrintInfo info = iterator.next();
                                    if (null == info || "1".equals(info.getType())) {
                                        iterator.remove();
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    if(null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    @Override
    protected void onNewIntent( Intent intent ) {
        // Rescans when Bluetooth is on, reloads the settings with the current type and store, and
        // registers the receiver again.
        try {
            super.onNewIntent( intent );
            Log.d("New intent...");
            if (isOpen()) {
                searchDevices();
            }
            printPresent.getData(type,storeId,"","","");//重新获取列表
            onRegist();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after a real pause; the first onResume after onCreate skips it because
        // onCreate already started the scan.
        if (mPaused) {
            mPaused = false;
            if (isOpen() && "0".equals(conn)) {
                searchDevices();
            }
        }
    }

    /**
     * Keeps one Bluetooth row at the end of printList: if printList is longer than wifiList, only
     * the last row's flag is updated, otherwise a type "1" row is built from bondDevice. With 2
     * server printers and 3 rows, row 2 gets conn; with 2 and 2, a third row is added. bondDevice
     * must be non-null whenever a row is added.
     */
    private void addBondDevicesToListView(String conn){
        if(printList.size() > 0) {
            if(printList.size() != wifiList.size()) {
                printList.get(printList.size() - 1).setIs_print(conn);
            } else {
                PrintData.PrintInfo info = new PrintData.PrintInfo();
                info.setId(bondDevice.getAddress());
                info.setType("1");
                info.setPrinter_name(bondDevice.getName());
                info.setIs_print(conn);
                printList.add(info);
            }
        } else {
            PrintData.PrintInfo info = new PrintData.PrintInfo();
            info.setId(bondDevice.getAddress());
            info.setType("1");
            info.setPrinter_name(bondDevice.getName());
            info.setIs_print(conn);
            printList.add(info);
        }

        if(adapter == null) {
            adapter = new BondAdapter(printList);
            ryEquip.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        setRyAdapter();
    }

    //每次都重新添加
    private void addUnbondDevicesToListView(){
        // Rebuilds the labels from the remaining devices, skipping null or non-matching ones, and
        // installs a new adapter instead of notifying the old one.
        unBondLists.clear();
        try {
            for (BluetoothDevice device : unbondDevices) {
                if (null != device && matcherDevice(device)) {
                    unBondLists.add(build(device));
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        Log.d(unBondLists);

        unbondAdapter = new UnbondAdapter(unBondLists);
        ryBlue.setAdapter(unbondAdapter);

        //子项的点击事件
        unbondAdapter.setOnItemClickListener((v,p) -> {
            try {
                BluetoothDevice d = unbondDevices.get(p);
                d.getClass().getMethod("createBond").invoke(d);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public synchronized boolean connBlue(String address){
        // A new PrintDataService is created for every attempt. isConn keeps the last result.
        // Synchronized because the receiver's connects run on their own threads and share one
        // socket.
        printDataService = new PrintDataService(mContext,address);
        isConn = printDataService.connect();
        return isConn;
    }

    /**
     * Fills only once; with mUnitTotal at 9 the labels run from 1联 to 9联.
     */
    private void getNoData() {
        if( options1Items.isEmpty() ) {
            for ( int i = 1; i <= mUnitTotal; i++ ) {
                options1Items.add(String.format("%s联", i));
            }
        }
    }

    /**
     * Index of the given label in options1Items, or 0 when absent so the picker falls back to the
     * first row; tvNo text 3联 gives 2.
     */
    private int findPosition( String no) {
        int position = 0;
        try {
            final int pos = options1Items.indexOf(no);
            if(-1 != pos) {
                position = pos;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return position;
    }

    /**
     * Returns the first run of digits in the label, or "1" when the text is empty or has no
     * digits; "12联" gives "12".
     */
    private String findNumber( String no) {
        String num = "1";
        try {
            if(!StringHandler.isEmpty(no)) {
                Pattern p = Pattern.compile("\\d+");
                Matcher m = p.matcher(no);
                // The loop breaks after the first match, so only the first number is used.
                while(m.find()) {
                    num = no.substring(m.start(), m.end());
                    break;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return num;
    }

    private void showPickerView() {// 弹出选择器
        try {
            // Runs on submit with the chosen row; the number parsed from its label is sent as the
            // copy count.
            OptionsPickerView pickerView = new OptionsPickerBuilder( mContext, ( options1, option2, options3, v ) -> {
                try {
                    final String num = options1Items.get(options1);
                    printNum = findNumber(num);
                    printPresent.getData(type, storeId, "", "", printNum);
                } catch (Throwable e) {
                    Log.e(e);
                }
            } ).setTitleText("打印联数").setContentTextSize(20)
                    .setDividerColor(Color.LTGRAY)
                    .setTitleBgColor(Color.parseColor("#FF8D26"))
                    .setTitleColor(Color.WHITE)
                    .setCancelColor(Color.WHITE)
                    .setSubmitColor(Color.WHITE)
                    .setTextColorCenter(Color.BLACK)
                    .isRestoreItem(true)
                    .build();
            pickerView.setPicker( options1Items );//一级选择器
            // Preselects the row matching the count currently shown.
            pickerView.setSelectOptions(findPosition(String.valueOf(tvNo.getText())));//默认选择
            pickerView.setOnDismissListener(dialog -> VirtualHelper.showVirtualKey());
            // The navigation keys are hidden while the picker is open and restored by the dismiss
            // listener set just above.
            VirtualHelper.hideVirtualKey();
            pickerView.show();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    //显示已配对设备与打印设置
    @Override
    public void showInfo( List<PrintData> list ) {
        // An empty list changes nothing.
        if( list.size() > 0 ) {
            try {
                final int total = list.get(0).total;
                if(total > 0) {
                    mUnitTotal = total;
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            // The old wifiList is cleared and replaced by the server's list object; printList gets
            // its rows plus the Bluetooth row when bondDevice is set, which keeps the size rule
            // that addBondDevicesToListView relies on.
            printList.clear();
            wifiList.clear();
            wifiList = list.get(0).getList_info();
            printList.addAll(wifiList);
            if( null != bondDevice ) {
                PrintData.PrintInfo info = new PrintData.PrintInfo();
                info.setId(bondDevice.getAddress());
                info.setType("1");
                info.setPrinter_name(bondDevice.getName());
                info.setIs_print(conn);
                printList.add(info);
            }
            if( adapter == null ) {
                adapter = new BondAdapter(printList);
                ryEquip.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            setRyAdapter();

            // An empty set_info resets all three settings to defaults; a blank field in a present
            // entry leaves that setting unchanged.
            List<PrintData.SetInfo> set_info = list.get( 0 ).getSet_info();
            if( set_info.size() > 0 ) {
                if( !"".equals( set_info.get( 0 ).getPrint_mode() ) ) {
                    // The mode code drives the button highlights: "4" none, "1" auto, "2" manual,
                    // "3" both, and the detail sections show for "1", "2" and "3". Any other code
                    // only updates printAuto and the stored preference.
                    SharedPrefsHelper.putValue("print_model", printAuto = set_info.get(0).getPrint_mode());//放到偏好设置中
                    if( "4".equals( printAuto ) ) {
                        isAuto = false;
                        tvPrintOn.setBackgroundResource( R.drawable.print_off );
                        tvPrintOn.setTextColor( Color.parseColor( "#555555" ) );
                        isManual = false;
                        tvPrintOff.setBackgroundResource( R.drawable.print_off );
                        tvPrintOff.setTextColor( Color.parseColor( "#555555" ) );
                        llModelInfo.setVisibility( View.GONE );
                        llSettingInfo.setVisibility( View.GONE );
                    } else if( "1".equals( printAuto ) ) {
                        isAuto = true;
                        tvPrintOn.setBackgroundResource( R.drawable.print_on );
                        tvPrintOn.setTextColor( Color.parseColor("#FF8604") );
                        isManual = false;
                        tvPrintOff.setBackgroundResource( R.drawable.print_off );
                        tvPrintOff.setTextColor( Color.parseColor( "#555555" ) );
                        llModelInfo.setVisibility( View.VISIBLE );
                        llSettingInfo.setVisibility( View.VISIBLE );

                    } else if( "2".equals( printAuto ) ) {
                        isAuto = false;
                        tvPrintOn.setBackgroundResource( R.drawable.print_off );
                        tvPrintOn.setTextColor( Color.parseColor( "#555555" ) );
                        isManual = true;
                        tvPrintOff.setBackgroundResource( R.drawable.print_on );
                        tvPrintOff.setTextColor( Color.parseColor( "#FF8604") );
                        llModelInfo.setVisibility( View.VISIBLE );
                        llSettingInfo.setVisibility( View.VISIBLE );
                    } else if( "3".equals( printAuto ) ) {
                        isAuto = true;
                        tvPrintOn.setBackgroundResource( R.drawable.print_on );
                        tvPrintOn.setTextColor( Color.parseColor( "#FF8604") );
                        isManual = true;
                        tvPrintOff.setBackgroundResource( R.drawable.print_on );
                        tvPrintOff.setTextColor( Color.parseColor( "#FF8604" ) );
                        llModelInfo.setVisibility( View.VISIBLE );
                        llSettingInfo.setVisibility( View.VISIBLE );
                    }
                }
                if( !"".equals( set_info.get( 0 ).getOrder_mode() ) ) {
                    // Order modes other than "1" and "2" are stored but leave the label unchanged.
                    SharedPrefsHelper.putValue("order_model", orderId = set_info.get(0).getOrder_mode());//放到偏好设置中
                    if( "1".equals( orderId ) ) {
                        tvOrder.setText( "全部订单" );
                    } else if( "2".equals( orderId ) ){
                        tvOrder.setText( "已支付订单" );
                    }
                }
                if( !"".equals( set_info.get( 0 ).getPrint_count() ) ) {
                    // The count is shown with the 联 suffix, which findNumber and findPosition
                    // later parse back.
                    SharedPrefsHelper.putValue("print_num", printNum = set_info.get(0).getPrint_count());//放到偏好设置中
                    tvNo.setText( String.format( "%s联", printNum ) );
                }
            } else {
                printAuto = "4";
                isAuto = false;
                tvPrintOn.setBackgroundResource( R.drawable.print_off );
                tvPrintOn.setTextColor( Color.parseColor( "#555555" ) );
                isManual = false;
                tvPrintOff.setBackgroundResource( R.drawable.print_off );
                tvPrintOff.setTextColor( Color.parseColor( "#555555" ) );
                orderId = "1";
                tvOrder.setText( "全部订单" );
                printNum = "1";
                tvNo.setText( "1联" );
                llModelInfo.setVisibility( View.GONE );
                llSettingInfo.setVisibility( View.GONE );
            }
        }
    }

    /**
     * Opens PrintConnActivity for the tapped row with its type, connection flag, store and
     * position. A Bluetooth row whose name matches bondDevice passes the device itself as name;
     * server rows pass name and id strings. dis is set first so the receiver absorbs the next
     * printer disconnect.
     */
    private void setRyAdapter(){

        if(null != adapter){
            adapter.setOnItemClickListener((v,p) -> {
                try {
                    dis = "1";
                    Log.d("Click item...");
                    Intent intent = new Intent(mContext, PrintConnActivity.class);
                    intent.putExtra("type", printList.get(p).getType());
                    intent.putExtra("model", printList.get(p).getIs_print());
                    intent.putExtra("storeid", storeId);
                    intent.putExtra("pos", p);
                    if ("1".equals(printList.get(p).getType())) {
                        if (printList.get(p).getPrinter_name().equals(bondDevice.getName())) {
                            intent.putExtra("name", bondDevice);
                            intent.putExtra("id", bondDevice.getAddress());
                        }
                    } else {
                        intent.putExtra("name", printList.get(p).getPrinter_name());
                        intent.putExtra("id", printList.get(p).getId());
                    }
                    // The result comes back to the UPPRINT branch of onActivityResult, which uses
                    // the pos extra sent here.
                    startActivityForResult(intent, Config.UPPRINT);
                } catch (Throwable e) {
                    Log.e(e);
                }
            });
        }
    }

    @Override
    public void toastInfo( String code, String msg ) {
        // Codes 404 and 405 go to the base class's login error handling; any other code only shows
        // the message.
        if( "404".equals( code ) || "405".equals( code ) ) {
            onLoginErr( code );
        } else {
            showToast( msg );
        }
    }

    @Override
    public void onSuccess(List<Login> items) {
        // After the base class handles a login success, the settings are loaded again.
        super.onSuccess(items);
        printPresent.getData(type, storeId, "", "", "");
    }

    /**
     * 注销蓝牙广播
     */
    @Override
    protected void onDestroy() {
        // Unregistering throws if the receiver was never registered; the catch only logs it.
        try {
            super.onDestroy();
            unregisterReceiver(receiver);
            bluetoothAdapter.cancelDiscovery();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
            mPaused = true;
            // Queued rescans are dropped and the running scan is stopped, so no scan runs while
            // the screen is hidden; onResume restarts it if still unconnected.
            handler.removeCallbacksAndMessages(null);
            bluetoothAdapter.cancelDiscovery();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        // Back always finishes with RESULT_OK and the original intent.
        if( KeyEvent.KEYCODE_BACK == keyCode ) {
            try {
                setResult(Activity.RESULT_OK, getIntent());
                finish();
                return true;
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return super.onKeyDown( keyCode, event );
    }

    /**
     * Returns -1 for a null device, a missing class or an error.
     */
    private int findMajorType(BluetoothDevice device) {
        int majorType = -1;
        try {
            if (null != device) {
                BluetoothClass bluetoothClass = device.getBluetoothClass();
                if (null != bluetoothClass) {
                    majorType = bluetoothClass.getMajorDeviceClass();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return majorType;
    }

    /**
     * Major device classes, as decimal strings, that matcherDevice accepts; seeded in the
     * constructor and extended by updateRule.
     */
    private final Set<String> RULES = new HashSet<>();

    /**
     * Replaces mDevices with the server's items and adds each item's android value to RULES; the
     * rules already present, including the constructor's imaging class, stay unless data.clear is
     * set.
     */
    private void updateRule(DeviceDataBean data) {
        if (null != data) {
            try {
                mDevices.clear();
                if (data.clear) {
                    RULES.clear();
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            try {
                final List<DeviceBean> devices = data.items;
                if (null != devices && !devices.isEmpty()) {
                    for (DeviceBean device : devices) {
                        try {
                            mDevices.add(device);
                            RULES.add(device.android);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Compares the device's major class as a string; an imaging device gives the string form of
     * BluetoothClass.Device.Major.IMAGING, which the constructor placed in RULES.
     */
    private boolean matcherDevice(BluetoothDevice device) {
        boolean matcher = false;
        try {
            final int majorType = findMajorType(device);
            matcher = RULES.contains(String.valueOf(majorType));
            Log.e(String.format("%s -> %s -> %s", device == null ? "Unknown" : device.getName(), device, majorType));
        } catch (Throwable e) {
            Log.e(e);
        }
        return matcher;
    }

    /**
     * Builds name(address), only the name when the address is empty, and "Unknown" for a null
     * device or an empty name.
     */
    private String build(BluetoothDevice device) {
        String builder = "Unknown";
        try {
            if (null != device) {
                final String name = StringHandler.defVal(device.getName());
                if (!StringHandler.isEmpty(name)) {
                    final String address = StringHandler.defVal(device.getAddress());
                    builder = StringHandler.isEmpty(address) ? name : String.format("%s(%s)", name, address);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return builder;
    }

    /**
     * Replaced by updateRule; onConnected refetches the rules while it is empty.
     */
    private final List<DeviceBean> mDevices = new ArrayList<>();
    /**
     * initDialog overwrites this from the type extra, and bindBluetooth decides from it whether to
     * register a device with the server before pairing.
     */
    private String mType = String.valueOf(1);

    /**
     * Without a network it only closes the dialog and keeps RULES as they are. Otherwise it posts
     * the account id, pid and token, and applies the response through updateRule unless
     * StatusHandler handles the status itself. The dialog is closed on success, on failure and on
     * exceptions.
     */
    private void queryDevices() {
        try {
            if (!NetworkHelper.hasConnected()) {
                dismissDialog();
            } else {
                showsDialog();
                final IntrepidApplication application = IntrepidApplication.getInstance();
                final String url = ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/printer/Device.php");
                RequestHelper.execute(OkGo.<DeviceRespBean>post(url)
                        .tag(mContext)
                        .params("id", application.getId())
                        .params("pid", application.getPid())
                        .params("token", application.getToken())
                        .params("platform", "Android"), new Callback<DeviceRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(DeviceRespBean body) {
                        try {
                            final boolean hide = StatusHandler.statusCodeHideHandler(mContext, body);
                            if (!hide) {
                                updateRule(body.data);
                            }
                            Log.e(body);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(e);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Registers the device with the server before pairing. On success the callback gets the body
     * after a 2000 ms delay that shows the pairing message; when StatusHandler handles the status
     * or there is no network it gets no values; on failure it gets the Throwable.
     */
    private void postDevice(BluetoothDevice device, BCallback<Integer> callback) {
        try {
            if (null != device && NetworkHelper.hasConnected()) {
                mBindDialog = LoadingDialog.showDialog("绑定设备...");
                final IntrepidApplication application = IntrepidApplication.getInstance();
                final String url = ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/printer/DeviceUser.php");
                RequestHelper.execute(OkGo.<BaseRespBean>post(url)
                        .tag(mContext)
                        .params("id", application.getId())
                        .params("pid", application.getPid())
                        .params("token", application.getToken())
                        .params("platform", "Android")
                        .params("userIdBuss", application.getId())
                        .params("userIdAgent", application.getPid())
                        .params("devToken", device.getAddress())
                        .params("devName", device.getName())
                        .params("devId", device.getType()), new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean body) {
                        try {
                            if (!StatusHandler.statusCodeHideHandler(mContext, body)) {
                                mBindDialog.setMessage("设备配对...");
                                // The delay is posted through root_container, so the callback runs
                                // on the main thread.
                                root_container.postDelayed(() -> {
                                    try {
                                        LoadingDialog.dismissDialog(mBindDialog);
                                        invokeBindDevice(callback, body);
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                }, 2000);
                            } else {
                                LoadingDialog.dismissDialog(mBindDialog);
                                invokeBindDevice(callback);
                            }
                        } catch (Throwable e) {
                            LoadingDialog.dismissDialog(mBindDialog);
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LoadingDialog.dismissDialog(mBindDialog);
                        invokeBindDevice(callback, e);
                        Log.e(e);
                    }
                });
            } else {
                showToast(StringHelper.getNetworkString());
                invokeBindDevice(callback);
            }
        } catch (Throwable e) {
            LoadingDialog.dismissDialog(mBindDialog);
            invokeBindDevice(callback, e);
            Log.e(e);
        }
    }
}
