/*
 * Lists the user's red packages, shows their total, lets the user claim unclaimed ones, and shows
 * or changes the bound Alipay account. init wires the views and an adapter over the list field,
 * then loads data through getRedPackageList. Pull-to-refresh and each successful claim also call
 * getRedPackageList. A tap on an unclaimed item goes to receiveRedPackage, and its success
 * triggers a reload so the item shows its new status. The bind and update buttons open
 * UpdateAlipayActivity, and onActivityResult re-reads the login info to toggle the two Alipay
 * rows.
 */
package com.ellanix.happypay.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ellanix.happypay.R;
import com.ellanix.happypay.adapter.BaseRecyclerViewAdapter;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.ActivityRedPackageBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.ReceiveRedPackageRequest;
import com.ellanix.happypay.model.ReceiveRedPackageResponse;
import com.ellanix.happypay.model.RedPackageRequest;
import com.ellanix.happypay.model.RedPackageResponse;
import com.ellanix.happypay.util.MoneyUnitTransformUtil;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠红包
 */
public class RedPackageActivity extends BaseActivity {

    /**
     * Inflated in getContentView; its root is the content view that the findViewById lookups in
     * init search.
     */
    private ActivityRedPackageBinding binding;

    private TextView tvBindAlipay;
    private TextView tvUpdateAlipay;
    private TextView tvRedPackageAmount;
    private LinearLayout llNoBindAlipay;
    private LinearLayout llBindAlipay;
    private TextView tvAlipayAccount;
    private SwipeRefreshLayout srlRefresh;
    private ImageView ivBack;
    private RecyclerView rvRedPackage;

    /**
     * Filled only by getRedPackageList and read by position in the row binding and the click
     * handler; its contents are replaced in place, so the object handed to the adapter stays the
     * same.
     */
    private List<RedPackageResponse.RedPackage> list = new ArrayList<>();
    private BaseRecyclerViewAdapter<RedPackageResponse.RedPackage> adapter;

    @Override
    protected View getContentView() {
        binding = ActivityRedPackageBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        tvBindAlipay = findViewById(R.id.tv_bind_alipay);
        tvBindAlipay.setOnClickListener(this);
        tvUpdateAlipay = findViewById(R.id.tv_update_alipay);
        tvUpdateAlipay.setOnClickListener(this);
        tvRedPackageAmount = findViewById(R.id.tv_red_package_amount);

        llNoBindAlipay = findViewById(R.id.ll_no_bind_alipay);
        llBindAlipay = findViewById(R.id.ll_bind_alipay);
        tvAlipayAccount = findViewById(R.id.tv_alipay_account);
        // Which Alipay row shows depends on the cached login info: an empty or null account shows
        // the bind prompt, otherwise the account row with its text. onActivityResult repeats this
        // check after a bind.
        if (TextUtils.isEmpty(UserUtils.getLoginInfo().getThirdacntinfo().getAlipayAccount())) {
            llNoBindAlipay.setVisibility(View.VISIBLE);
            llBindAlipay.setVisibility(View.GONE);

        } else {
            llNoBindAlipay.setVisibility(View.GONE);
            llBindAlipay.setVisibility(View.VISIBLE);
            tvAlipayAccount.setText(UserUtils.getLoginInfo().getThirdacntinfo().getAlipayAccount());
        }

        srlRefresh = findViewById(R.id.srl_refresh);
        // A swipe reloads the whole list; the refresh indicator is then driven by the observer in
        // getRedPackageList.
        srlRefresh.setOnRefreshListener(() -> getRedPackageList());

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        rvRedPackage = findViewById(R.id.rv_red_package);
        rvRedPackage.setLayoutManager(new LinearLayoutManager(this));
        rvRedPackage.setAdapter(adapter = new BaseRecyclerViewAdapter<RedPackageResponse.RedPackage>(this, list,
                R.layout.item_red_package_list) {
            @SuppressLint("SetTextI18n")
            @Override
            public void setValueForItem(ViewHolder viewHolder, int position) {
                // Each row draws from the item at its position: the bonus goes through fen2yuan,
                // the caption is chosen by activity type, and the styling by status.
                RedPackageResponse.RedPackage redPackage = list.get(position);
                ((TextView)viewHolder.getViewById(R.id.tv_red_package_amount)).
                        setText(MoneyUnitTransformUtil.fen2yuan(redPackage.getBonus()));

                // Order packages show their bill id through the red_package_order format string. A
                // type matching none of the three constants leaves tv_order_no untouched, so a
                // recycled row keeps the caption of the item it showed before.
                if (redPackage.getActivityType() == RedPackageResponse.RedPackage.PACKAGE_TYPE_ORDER) {
                    ((TextView)viewHolder.getViewById(R.id.tv_order_no)).setText(getString(R.string.red_package_order,
                            redPackage.getBillId()));

                } else if (redPackage.getActivityType() == RedPackageResponse.RedPackage.PACKAGE_TYPE_CASH) {
                    ((TextView)viewHolder.getViewById(R.id.tv_order_no)).setText("提现优惠费率红包");

                } else if (redPackage.getActivityType() == RedPackageResponse.RedPackage.PACKAGE_TYPE_HUIFU_REGISTER) {
                    ((TextView)viewHolder.getViewById(R.id.tv_order_no)).setText("开通通道奖励红包");
                }

                TextView tvReceive = viewHolder.getViewById(R.id.tv_receive);
                LinearLayout llHeader = viewHolder.getViewById(R.id.ll_header);
                ImageView ivHeader = viewHolder.getViewById(R.id.iv_header);
                // Claimed and unclaimed rows share the normal header and differ only in button
                // text and color; any status other than these two gets the gray header.
                if (redPackage.getStatus() == RedPackageResponse.RedPackage.STATUS_NO_RECEIVE) {
                    // 未领取
                    tvReceive.setText("点击领取");
                    tvReceive.setTextColor(getResources().getColor(R.color.colorWhite));
                    llHeader.setBackgroundResource(R.drawable.bg_red_package_header_normal);
                    ivHeader.setImageResource(R.drawable.icon_red_package_header_normal);

                } else if (redPackage.getStatus() == RedPackageResponse.RedPackage.STATUS_RECEIVED) {
                    // 已领取
                    tvReceive.setText("已领取");
                    tvReceive.setTextColor(getResources().getColor(R.color.colorRedPackageTranslusent));
                    llHeader.setBackgroundResource(R.drawable.bg_red_package_header_normal);
                    ivHeader.setImageResource(R.drawable.icon_red_package_header_normal);

                } else {    // 已作废
                    tvReceive.setText("已作废");
                    tvReceive.setTextColor(getResources().getColor(R.color.colorRedPackageGray));
                    llHeader.setBackgroundResource(R.drawable.bg_red_package_header_gray);
                    ivHeader.setImageResource(R.drawable.icon_red_package_header_gray);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerViewAdapter.ViewHolder viewHolder, int position) {
                RedPackageResponse.RedPackage redPackage = list.get(position);
                // Only unclaimed items start a claim; taps on claimed or voided ones do nothing.
                if (redPackage.getStatus() != RedPackageResponse.RedPackage.STATUS_NO_RECEIVE) {
                    return;
                }

                receiveRedPackage(redPackage.getBillId(), redPackage.getActivityMainId(), redPackage.getActivityType());
            }
        });

        // Initial load, run after the adapter is set so that onNext can notify it.
        getRedPackageList();

    }

    /**
     * 领取红包
     * @param billId
     */
    private void receiveRedPackage(String billId, int mainId, int type) {
        // The request combines the tapped item's bill id, activity main id and type with the user
        // id from the cached login info.
        ReceiveRedPackageRequest receiveRedPackageRequest = new ReceiveRedPackageRequest(billId,
                mainId, type, UserUtils.getLoginInfo().getUserInfo().getUserId());

        RxRetrofit.getInstance()
                .getService()
                .receiveRedPackage(receiveRedPackageRequest).compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<ReceiveRedPackageResponse>>(RedPackageActivity.this) {

                    // Held per subscription: it is created in onSubscribe and closed in onNext or
                    // onError, so each claim shows and dismisses its own loading dialog.
                    private Dialog dialog;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(RedPackageActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<ReceiveRedPackageResponse> receiveRedPackageResponseBaseResponse) {
                        super.onNext(receiveRedPackageResponseBaseResponse);
                        CommonGrayDialog.closeDialog(dialog);

                        // Rather than editing the tapped item, the whole list is fetched again, so
                        // the new status and total both come from the server.
                        getRedPackageList();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // On failure the list is not reloaded, so the item keeps its unclaimed
                        // state and can be tapped again.
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    /**
     * 查询优惠红包列表
     */
    private void getRedPackageList() {
        // The query is keyed by the vendor id and user id from the cached login info.
        RedPackageRequest request = new RedPackageRequest(UserUtils.getLoginInfo().getVendorinfo().getId(),
                UserUtils.getLoginInfo().getUserInfo().getUserId());

        RxRetrofit.getInstance()
                .getService()
                .redPackageList(request).compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<RedPackageResponse>>(RedPackageActivity.this) {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // The spinner is set in onSubscribe so it shows on the initial load as
                        // well as on a swipe; onNext and onError both turn it off.
                        srlRefresh.setRefreshing(true);
                    }

                    @Override
                    public void onNext(BaseResponse<RedPackageResponse> redPackageResponseBaseResponse) {
                        super.onNext(redPackageResponseBaseResponse);
                        srlRefresh.setRefreshing(false);
                        // getSum supplies the header total, shown through fen2yuan.
                        tvRedPackageAmount.setText(MoneyUnitTransformUtil.fen2yuan(redPackageResponseBaseResponse.
                                getData().getSum()));
                        // Clearing, then adding, then notifying keeps the list, adapter and rows
                        // in step; notifying after the change makes every visible row rebind from
                        // the new contents.
                        list.clear();
                        list.addAll(redPackageResponseBaseResponse.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // On error the list and total keep their previous values.
                        srlRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first; the switch then covers back and the two Alipay buttons
        // registered in init.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bind_alipay:
                // 绑定支付宝
                startActivityForResult(new Intent(RedPackageActivity.this, UpdateAlipayActivity.class).
                        putExtra("UPDATE_ALIPAY_TITLE", R.string.set_alipay), 41377);
                break;
            case R.id.tv_update_alipay:
                // 修改并绑定支付宝
                startActivityForResult(new Intent(RedPackageActivity.this, UpdateAlipayActivity.class).
                        putExtra("UPDATE_ALIPAY_TITLE", R.string.update_alipay), 41377);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted, and only a non-OK result is ignored. The rows are then
        // rebuilt from the login info rather than from data, so a new account appears only if that
        // cache was updated before this returns.
        if (RESULT_OK != resultCode) {
            return;
        }

        // 绑定支付宝成功的回调
        if (TextUtils.isEmpty(UserUtils.getLoginInfo().getThirdacntinfo().getAlipayAccount())) {
            llBindAlipay.setVisibility(View.GONE);
            llNoBindAlipay.setVisibility(View.VISIBLE);

        } else {
            llBindAlipay.setVisibility(View.VISIBLE);
            llNoBindAlipay.setVisibility(View.GONE);
            tvAlipayAccount.setText(UserUtils.getLoginInfo().getThirdacntinfo().getAlipayAccount());
        }
    }
}
