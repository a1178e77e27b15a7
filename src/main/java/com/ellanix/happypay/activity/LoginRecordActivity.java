/*
 * Shows the login and logout history for one device as a pull-to-refresh list. BaseActivity
 * obtains the layout from getContentView and then calls init. init wires the back icon and the
 * RecyclerView, then fires the first loginRecord request, and each swipe repeats that request.
 * Each reply replaces the contents of the list field, and the row binder reads that same list by
 * position, so network callbacks and row rendering both go through one list.
 */
package com.ellanix.happypay.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ellanix.happypay.R;
import com.ellanix.happypay.adapter.BaseRecyclerViewAdapter;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityLoginRecordBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.LoginRecordRequest;
import com.ellanix.happypay.model.LoginRecordResponse;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.widget.MarginDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LoginRecordActivity extends BaseActivity {

    private ActivityLoginRecordBinding binding;

    private ImageView ivBack;
    private RecyclerView rvRecord;
    private SwipeRefreshLayout srlRefresh;

    /**
     * Filled only inside loginRecord through clear and addAll and never reassigned, because the
     * row binder below reads entries from this same object by position.
     */
    private List<LoginRecordResponse.LoginInfo> list = new ArrayList<>();
    private BaseRecyclerViewAdapter<LoginRecordResponse.LoginInfo> adapter;


    @Override
    protected View getContentView() {
        binding = ActivityLoginRecordBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        rvRecord = findViewById(R.id.rv_record);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.addItemDecoration(new MarginDecoration(this));
        // Each row shows the login type, a device_name string formatted from the user name and the
        // login name, and the time, all read from list at the bound position.
        rvRecord.setAdapter(adapter = new BaseRecyclerViewAdapter<LoginRecordResponse.LoginInfo>(LoginRecordActivity.this, list, R.layout.list_item_login_record) {
            @Override
            protected void setValueForItem(BaseRecyclerViewAdapter.ViewHolder holder, int position) {
                LoginRecordResponse.LoginInfo loginInfo = LoginRecordActivity.this.list.get(position);
                TextView tvLoginType = holder.getViewById(R.id.tv_login_type);
                tvLoginType.setText(loginInfo.getLoginType());
                TextView tvUserName = holder.getViewById(R.id.tv_user_name);
                tvUserName.setText(LoginRecordActivity.this.getString(R.string.device_name, loginInfo.getUserName(), loginInfo.getLoginName()));
                TextView tvTime = holder.getViewById(R.id.tv_time);
                tvTime.setText(loginInfo.getTime());
                // Only an exact match with the literal "登录" gets the login dot; any other type,
                // including null, falls through to the logout dot.
                if (TextUtils.equals(loginInfo.getLoginType(), "登录")) {
                    ((ImageView) holder.getViewById(R.id.iv_type)).setImageResource(R.drawable.shape_point_login);
                } else {
                    ((ImageView) holder.getViewById(R.id.iv_type)).setImageResource(R.drawable.shape_point_logout);
                }

            }
        });

        srlRefresh = findViewById(R.id.srl_refresh);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loginRecord();
            }
        });

        // Initial load when the screen opens; later loads come only from the swipe listener above.
        loginRecord();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.iv_back) {
            finish();
        }

    }

    /**
     * 登录-登出记录
     */
    private void loginRecord() {
        // The device id comes from the launching intent's DEVICE_ID extra; when that extra is
        // absent the request is built with 0.
        LoginRecordRequest request = new LoginRecordRequest(getIntent().getIntExtra("DEVICE_ID", 0));
        RxRetrofit.getInstance().getService()
                .loginRecord(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<LoginRecordResponse>>(LoginRecordActivity.this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The spinner is turned on at subscribe and turned off in both onNext and
                        // onError, so progress stays visible until one of those runs.
                        srlRefresh.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseResponse<LoginRecordResponse> response) {
                        super.onNext(response);
                        srlRefresh.setRefreshing(false);
                        // A reply with no data or no loginInfo returns early and leaves the
                        // previous rows on screen instead of emptying the list.
                        if (response.getData() == null
                                || response.getData().getLoginInfo() == null) {
                            return;
                        }

                        // Contents are replaced in place and then the adapter is notified, so
                        // every row is rebound; a repeated request simply overwrites the list with
                        // the latest reply.
                        list.clear();
                        list.addAll(response.getData().getLoginInfo());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        srlRefresh.setRefreshing(false);
                    }
                });
    }
}
