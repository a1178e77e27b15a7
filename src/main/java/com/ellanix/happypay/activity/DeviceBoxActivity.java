/*
 * Lists the user's cash boxes and offers ways to bind a new one or edit an existing one.
 * deviceList fetches devices with a DeviceRequest of 3 into list, which the adapter renders. It
 * runs on start and on each pull-to-refresh, and it drives the refresh spinner. Tapping a row
 * opens ConfirmBoxActivity in UPDATE_BOX mode with that device parcelled, unless this screen was
 * itself started with FROM_BIND_BOX. The bind button first goes through HomeFragment.vendorStatus,
 * then requests camera permission and opens the scanner in bind mode.
 */
package com.ellanix.happypay.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ellanix.happypay.R;
import com.ellanix.happypay.adapter.BaseRecyclerViewAdapter;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.camera.CaptureActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.fragment.HomeFragment;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.DeviceRequest;
import com.ellanix.happypay.model.DeviceResponse;
import com.ellanix.happypay.util.UIUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DeviceBoxActivity extends BaseActivity {
    private ImageView ivBack;
    private LinearLayout llBind;
    private RecyclerView rvDevice;
    /**
     * The adapter and deviceList share this list. It is refilled in place, so the adapter never
     * needs a new reference.
     */
    private List<DeviceResponse> list=new ArrayList<>();
    private BaseRecyclerViewAdapter adapter;
    private SwipeRefreshLayout srlRefresh;
    @Override
    protected View getContentView() {
        return getLayoutInflater().inflate(R.layout.activity_device_box, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        ivBack=findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        llBind=findViewById(R.id.ll_bind);
        llBind.setOnClickListener(this);
        rvDevice=findViewById(R.id.rv_device);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        // The assignment inside setAdapter keeps the adapter in a field so that deviceList can
        // call notifyDataSetChanged.
        rvDevice.setAdapter(adapter= new BaseRecyclerViewAdapter<DeviceResponse>(this, list, R.layout.item_device_list) {
            @Override
            public void setValueForItem(ViewHolder viewHolder, int position) {
              DeviceResponse deviceResponse=list.get(position);
                // Glide is scoped to the row's image view. The name line combines snName and
                // uuidKey through the device_name format string.
                Glide.with(viewHolder.getViewById(R.id.iv_device_img))
                        .load(deviceResponse.getImgUrl())
                        .into((ImageView)viewHolder.getViewById(R.id.iv_device_img));
                ((TextView) viewHolder.getViewById(R.id.tv_device_name)).setText(getString(R.string.device_name,deviceResponse.getSnName(),deviceResponse.getUuidKey()));
                ((TextView) viewHolder.getViewById(R.id.tv_store_name)).setText(deviceResponse.getOgName());
            }
        });
        // When this screen was opened with FROM_BIND_BOX, row taps do nothing. Otherwise the
        // tapped device is parcelled as BOX_INFO for the update form.
        adapter.setOnItemClickListener((viewHolder, position) -> {
            if(!TextUtils.equals(getIntent().getStringExtra("FROM"),"FROM_BIND_BOX")){
                startActivity(new Intent(this,ConfirmBoxActivity.class)
                        .putExtra("FROM","UPDATE_BOX")
                        .putExtra("BOX_INFO",list.get(position)));
            }
        });
        srlRefresh = findViewById(R.id.srl_refresh);
        // A pull reruns the same request. The spinner is turned off by the observer, not here.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                deviceList();
            }
        });
        // The first load runs straight away, and onSubscribe shows the spinner for it as well.
        deviceList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bind:
                // The permission request and the scanner start run only inside the callback given
                // to vendorStatus.
                HomeFragment.vendorStatus(this, new HomeFragment.VendorFengtingCallback() {
                    @Override
                    public void callback() {
                        new RxPermissions(DeviceBoxActivity.this)
                                .requestEach(Manifest.permission.CAMERA)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            // Bind mode passes no BOX_SN, so the scanner supplies
                                            // the SN.
                                            startActivity(new Intent(DeviceBoxActivity.this,CaptureActivity.class).putExtra("FROM","FROM_BIND_BOX"));
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            new AlertDialog.Builder(DeviceBoxActivity.this)
                                                    .setTitle("扫描需要相机权限,请点击允许授予权限")
                                                    .setPositiveButton("确定", (dialog, which) -> {

                                                    })
                                                    .create()
                                                    .show();
                                        } else {
                                            new AlertDialog.Builder(DeviceBoxActivity.this)
                                                    .setTitle("扫描需要相机权限,请开启权限后重试")
                                                    .setPositiveButton("确定", (dialog, which) -> {

                                                    })
                                                    .create()
                                                    .show();
                                        }
                                    }
                                });
                    }
                });
                break;
        }
    }

    private void deviceList(){
        DeviceRequest request=new DeviceRequest(3);
        RxRetrofit.getInstance().getService()
                .deviceList(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<List<DeviceResponse>>>(this){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The spinner is turned on when the request is subscribed, so a
                        // programmatic load also shows it.
                        srlRefresh.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseResponse<List<DeviceResponse>> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        srlRefresh.setRefreshing(false);
                        // Clearing before addAll replaces the old rows instead of appending
                        // duplicates on each refresh.
                        DeviceBoxActivity.this.list.clear();
                        DeviceBoxActivity.this.list.addAll(listBaseResponse.getData());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // On failure only the spinner stops. The previously shown devices stay in
                        // the list.
                        srlRefresh.setRefreshing(false);
                    }
                });
    }
}
