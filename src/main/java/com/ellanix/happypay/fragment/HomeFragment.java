/*
 * Home screen fragment that builds a dashboard from several independent server calls and routes
 * taps on its tiles to other screens behind role, guest or vendor-status checks. init wires the
 * views, the recent-trade list and the banner once; onResume then re-reads login info and fires
 * the refresh requests, each of which updates only its own panel when its response arrives. It
 * also runs an in-app update flow: a version check opens a dialog, downloadApp fetches the APK
 * into the cache dir, and the APK is checked against the installed app's signature before
 * installing. isCanceled, updateDialog and file carry that update state across resumes and
 * activity results.
 */
package com.ellanix.happypay.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonParseException;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.exception.FileDownloadHttpException;
import com.stx.xhb.androidx.XBanner;
import com.ellanix.happypay.R;
import com.ellanix.happypay.activity.AssembleCollectionActivity;
import com.ellanix.happypay.activity.CommonWebViewActivity;
import com.ellanix.happypay.activity.DeviceManageActivity;
import com.ellanix.happypay.activity.EmployeeManageActivity;
import com.ellanix.happypay.activity.LoginActivity;
import com.ellanix.happypay.activity.OrderListActivity;
import com.ellanix.happypay.activity.PassageActivity;
import com.ellanix.happypay.activity.RedPackageActivity;
import com.ellanix.happypay.activity.StoreListActivity;
import com.ellanix.happypay.activity.StoreListForBindDeviceActivity;
import com.ellanix.happypay.activity.SuperQrcodeActivity;
import com.ellanix.happypay.adapter.BaseRecyclerViewAdapter;
import com.ellanix.happypay.base.App;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.BaseFragment;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.NetworkErrorException;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.databinding.FragmentHomeBinding;
import com.ellanix.happypay.model.BannerRequest;
import com.ellanix.happypay.model.BannerResponse;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.GuestRequest;
import com.ellanix.happypay.model.GuestResponse;
import com.ellanix.happypay.model.HuifuDialogRequest;
import com.ellanix.happypay.model.HuifuDialogResponse;
import com.ellanix.happypay.model.LastTradeRequest;
import com.ellanix.happypay.model.LastTradeResponse;
import com.ellanix.happypay.model.TodayMoneyRequest;
import com.ellanix.happypay.model.TodayMoneyResponse;
import com.ellanix.happypay.model.UpdateAppInfo;
import com.ellanix.happypay.model.VendorStatusRequest;
import com.ellanix.happypay.model.VendorStatusResponse;
import com.ellanix.happypay.model.WxSignDialogRequest;
import com.ellanix.happypay.util.ErrorMessageFactory;
import com.ellanix.happypay.util.GlideApp;
import com.ellanix.happypay.util.HttpUtils;
import com.ellanix.happypay.util.SharedPreferencesUtils;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.CommonGrayDialog;
import com.ellanix.happypay.widget.MyDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import q.rorbin.badgeview.QBadgeView;

/**
 * onResume dereferences views that init assigns, so init must have run before the first resume.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Request code for the store picker; onActivityResult acts on it only when the result is
     * RESULT_OK.
     */
    private static final int REQUEST_SELECT_STORE = 0xd1d1;
    /**
     * Request code for the unknown-sources settings screen; it must differ from
     * REQUEST_SELECT_STORE so onActivityResult can tell the two results apart.
     */
    private static final int REQUEST_REQUEST_INSTALL = 0xf6f6;
    /**
     * Assigned inline in init and notified by lastTrade after that method refills list.
     */
    private BaseRecyclerViewAdapter adapter;
    private TextView tvTodayMoney;
    private TextView tvCount;
    private LinearLayout llTodayMoney;
    private TextView tvCurrentStore;
    private LinearLayout llOrderList;
    private LinearLayout llPassage;
    private LinearLayout llStoreManage;
    private LinearLayout llRedPackage;
    private LinearLayout llEmployeeManage;
    private RecyclerView rvLastTrade;
    private ImageView ivAssembleCollection;
    private ImageView ivSuperQrcode;
    /**
     * Backing rows for rvLastTrade; lastTrade clears and refills this same object instead of
     * replacing it, so the adapter and its row binder keep reading the current rows.
     */
    private List<LastTradeResponse> list = new ArrayList<>();
    /**
     * Set only on API 26 and above, when the install permission is missing, so onActivityResult
     * can install the APK once the user returns from settings.
     */
    private File file;
    /**
     * Created once in init and bound to llDeviceBadge again on every todayMoney response.
     */
    private QBadgeView deviceBadge;
    private LinearLayout llDevice;
    private LinearLayout llDeviceBadge;
    /**
     * Filled once by banner(); loadBanner indexes it by slide position, so it must hold exactly
     * the models given to setBannerData.
     */
    private List<BannerResponse> bannerList = new ArrayList<>();

    /**
     * Set by the update dialog's cancel button or by a passed signature check just before
     * installing; after that onResume stops calling checkUpdate.
     */
    private boolean isCanceled;
    /**
     * The update dialog last shown; while it shows, onResume checks for no other.
     */
    private AlertDialog updateDialog;
    private TextView tvCurrentPhone;
    private TextView tvRole;
    private LinearLayout llRedPackageBadge;
    private FragmentHomeBinding binding;

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment returns the root itself; binding is kept for
        // later access to banner, llPassage and tvRole.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void init() {
        deviceBadge = new QBadgeView(getActivity());
        tvTodayMoney = findViewById(R.id.tv_today_money);
        tvCount = findViewById(R.id.tv_count);
        tvCurrentStore = findViewById(R.id.tv_current_store);
        // Store name, phone and role come straight from the cached login info; the store and phone
        // lines are refreshed again in onResume and after a store is picked.
        tvCurrentStore.setText(UserUtils.getLoginInfo().getUserAtStore().getStoreName());
        tvCurrentStore.setOnClickListener(this);
        tvCurrentPhone = findViewById(R.id.tv_current_phone);
        tvCurrentPhone.setText(UserUtils.getLoginInfo().getUserInfo().getPhone());
        tvRole = findViewById(R.id.tv_role);
        tvRole.setText(getString(R.string.user_role, UserUtils.getLoginInfo().getUserInfo().getUserName(), UserUtils.getLoginInfo().getUserInfo().getDutyName()));
        llTodayMoney = findViewById(R.id.ll_today_money);
        llTodayMoney.setOnClickListener(this);
        llPassage = findViewById(R.id.ll_passage);
        llPassage.setOnClickListener(this);
        llStoreManage = findViewById(R.id.ll_store_manage);
        llStoreManage.setOnClickListener(this);
        ivAssembleCollection = findViewById(R.id.iv_assemble_collection);
        ivAssembleCollection.setOnClickListener(this);
        ivSuperQrcode = findViewById(R.id.iv_super_qrcode);
        ivSuperQrcode.setOnClickListener(this);
        llRedPackage = findViewById(R.id.ll_red_package);
        llRedPackage.setOnClickListener(this);
        llRedPackageBadge = findViewById(R.id.ll_red_package_badge);

        llDevice = findViewById(R.id.ll_device);
        llDevice.setOnClickListener(this);
        llDeviceBadge = findViewById(R.id.ll_device_badge);
        llEmployeeManage = findViewById(R.id.ll_employee_manage);
        llEmployeeManage.setOnClickListener(this);
        llOrderList = findViewById(R.id.ll_order_list);
        llOrderList.setOnClickListener(this);
        rvLastTrade = findViewById(R.id.rv_last_trade);
        rvLastTrade.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is stored in the field as it is created so lastTrade can call
        // notifyDataSetChanged on it later.
        rvLastTrade.setAdapter(adapter = new BaseRecyclerViewAdapter<LastTradeResponse>(getActivity(), list, R.layout.item_last_trade) {
            @Override
            public void setValueForItem(ViewHolder holder, int position) {
                LastTradeResponse response = list.get(position);
                // Each row loads its icon URL with Glide into iv_header and shows the two message
                // texts from the same response entry.
                Glide.with(holder.getViewById(R.id.iv_header)).load(response.getIconUrl()).into((ImageView) holder.getViewById(R.id.iv_header));
                ((TextView) holder.getViewById(R.id.tv_message)).setText(response.getMsgTxt1());
                ((TextView) holder.getViewById(R.id.tv_message_date)).setText(response.getMsgTxt2());

            }
        });
        // The passage tile is visible only when checkRole reports the role string "3"; any other
        // role hides it, which is the only gate on the ll_passage click.
        BaseActivity.checkRole(role -> {
            if (TextUtils.equals(role, "3")) {
                binding.llPassage.setVisibility(View.VISIBLE);
            } else {
                binding.llPassage.setVisibility(View.GONE);
            }
        });

        binding.banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Only ImageView item views get an image; any other view type is left as is.
                if (view instanceof ImageView) {
                    GlideApp.with(view).load(bannerList.get(position).getImgPath()).into((ImageView) view);
                }
            }
        });
        // Banners are requested once per init and not on resume, so bannerList is not reloaded
        // when the user comes back to this screen.
        banner();
    }

    /**
     * 轮播图
     */
    private void banner() {
        BannerRequest request = new BannerRequest();
        RxRetrofit.getInstance().getService().banner(request)
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<List<BannerResponse>>>())
                .subscribe(new BaseObserver<BaseResponse<List<BannerResponse>>>(getActivity()) {
                    @Override
                    public void onNext(BaseResponse<List<BannerResponse>> baseResponse) {
                        super.onNext(baseResponse);
                        // A null response or null data leaves the banner untouched.
                        if (baseResponse != null && baseResponse.getData() != null) {
                            for (BannerResponse temp : baseResponse.getData()) {
                                // Entries with an empty image path are dropped before
                                // setBannerData, so slide positions line up with bannerList; for
                                // example 3 entries with one empty path give 2 slides at positions
                                // 0 and 1.
                                if (!TextUtils.isEmpty(temp.getImgPath())) {
                                    bannerList.add(temp);
                                }
                            }
                            binding.banner.setBannerData(bannerList);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        tvCurrentPhone.setText(UserUtils.getLoginInfo().getUserInfo().getPhone());
        tvCurrentStore.setText(UserUtils.getLoginInfo().getUserAtStore().getStoreName());
        // The refresh requests below are fired together and none waits for another; each response
        // updates only its own panel, so they may finish in any order.
        lastTrade();
        checkGuest();
        todayMoney();
        huifuDialog();
        // checkUpdate runs on every resume until the update is cancelled or an install starts,
        // unless its dialog is still showing.
        if (!isCanceled && (updateDialog == null || !updateDialog.isShowing())) {
            checkUpdate();
        }
        // The flag defaults to true when absent; it turns false only after the user acknowledges
        // the signing dialog, after which wxSignDialog is never requested again.
        if ((boolean) SharedPreferencesUtils.get(getActivity(), "SHOW_WX_SIGN_DIALOG", true)) {
            wxSignDialog();
        }
    }

    /**
     * 优选通道签约提示弹窗
     */
    private void wxSignDialog() {

        WxSignDialogRequest request = new WxSignDialogRequest();
        RxRetrofit.getInstance().getService().wxSignDialog(request)
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<Boolean>>())
                .subscribe(new BaseObserver<BaseResponse<Boolean>>(getActivity()) {
                    @Override
                    public void onNext(BaseResponse<Boolean> baseResponse) {
                        super.onNext(baseResponse);
                        // The dialog opens only when the server answers true.
                        if (baseResponse != null && baseResponse.getData()) {
                            // The dialog is not cancelable, so its single positive button is the
                            // only way to close it and the only place the flag gets stored.
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                    .setMessage("您的优选通道微信支付方式待签约\n请至收单通道页面及时签约")
                                    .setCancelable(false)
                                    .setPositiveButton("好的", (dialog, which) -> {
                                        SharedPreferencesUtils.put(getActivity(), "SHOW_WX_SIGN_DIALOG", false);
                                    }).create();
                            alertDialog.show();
                        }

                    }
                });
    }

    /**
     * 汇付提示弹窗
     */
    private void huifuDialog() {

        HuifuDialogRequest request = new HuifuDialogRequest();
        RxRetrofit.getInstance().getService().huifuDialog(request)
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<HuifuDialogResponse>>())
                .subscribe(new BaseObserver<BaseResponse<HuifuDialogResponse>>(getActivity()) {
                    @Override
                    public void onNext(BaseResponse<HuifuDialogResponse> baseResponse) {
                        super.onNext(baseResponse);
                        // No data means no dialog and no further work.
                        if (baseResponse.getData() == null) return;
                        if (baseResponse.getData().isShowFlag()) {
                            AlertDialog dialog = new AlertDialog
                                    .Builder(getActivity())
                                    .create();
                            // The dialog is shown before its window is changed; the empty
                            // ColorDrawable makes the window background transparent, and
                            // setContentView after show replaces the AlertDialog's default layout
                            // with dialog_huifu.
                            dialog.show();
                            dialog.getWindow().setBackgroundDrawable(
                                    new ColorDrawable());

                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_huifu,
                                    null);
                            ((TextView) view.findViewById(R.id.tv_amount)).setText(baseResponse.getData().getAmount());
                            // Tapping the card opens PassageActivity only if bossAccess calls
                            // onAccess; the dialog is dismissed only in that case, so a denied tap
                            // leaves it open.
                            view.findViewById(R.id.ll_dialog).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    BaseActivity.bossAccess(new BaseActivity.PermissionAccessedCallback() {
                                        @Override
                                        public void onAccess() {
                                            startActivity(new Intent(getActivity(), PassageActivity.class));
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            });
                            // The close icon only dismisses the dialog, with no permission check.
                            view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setContentView(view);
                        }
                    }
                });
    }

    /**
     * 判断用户是否是临时用户
     */
    private void checkGuest() {

        GuestRequest request = new GuestRequest();
        RxRetrofit.getInstance().getService().isGuest(request)
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<GuestResponse>>())
                .subscribe(new BaseObserver<BaseResponse<GuestResponse>>(getActivity()) {
                    @Override
                    public void onNext(BaseResponse<GuestResponse> baseResponse) {
                        super.onNext(baseResponse);
                        // The role line takes the user name from this response but keeps the duty
                        // name from the cached login info; null data leaves the text set in init.
                        if (baseResponse != null && baseResponse.getData() != null)
                            binding.tvRole.setText(getString
                                    (R.string.user_role,
                                            baseResponse.getData().getUserName(),
                                            UserUtils.getLoginInfo().getUserInfo().getDutyName()));
                    }
                });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each tile is routed by view id; ids not listed fall through with no action after the
        // base class handles the click.
        switch (v.getId()) {
            case R.id.tv_current_store:
                BaseActivity.bossAccess(new BaseActivity.PermissionAccessedCallback() {
                    @Override
                    public void onAccess() {
                        // The picked store is not read from the result Intent; onActivityResult
                        // re-reads it from login info on RESULT_OK.
                        startActivityForResult(new Intent(getActivity(), StoreListForBindDeviceActivity.class).putExtra("FROM", "SELCET_CURRENT_STORE"), REQUEST_SELECT_STORE);
                    }
                });
                break;
            // This tile opens without a permission check here; init's checkRole hides it unless
            // the role is "3".
            case R.id.ll_passage:
                startActivity(new Intent(getActivity(), PassageActivity.class));
                break;
            case R.id.ll_store_manage:
                BaseActivity.bossAccess(new BaseActivity.PermissionAccessedCallback() {
                    @Override
                    public void onAccess() {
                        startActivity(new Intent(getActivity(), StoreListActivity.class));
                    }
                });
                break;
            case R.id.iv_assemble_collection:
                // BaseActivity.guest decides whether the lambda runs; the screen opens only
                // through that callback.
                BaseActivity.guest(getActivity(), () -> startActivity(new Intent(getActivity(), AssembleCollectionActivity.class)));
                break;
            case R.id.iv_super_qrcode:
                // The super QR code and red package tiles first ask vendorStatus, which runs the
                // callback only for status 1, and then pass through the guest check before
                // opening.
                vendorStatus(getActivity(), new VendorFengtingCallback() {
                    @Override
                    public void callback() {
                        BaseActivity.guest(getActivity(), () -> startActivity(new Intent(getActivity(), SuperQrcodeActivity.class)));
                    }
                });
                break;
            case R.id.ll_red_package:
                vendorStatus(getActivity(), new VendorFengtingCallback() {
                    @Override
                    public void callback() {
                        BaseActivity.guest(getActivity(), () -> startActivity(new Intent(getActivity(), RedPackageActivity.class)));
                    }
                });
                break;
            case R.id.ll_device:
                BaseActivity.guest(getActivity(), () -> startActivity(new Intent(getActivity(), DeviceManageActivity.class)));
                break;
            case R.id.ll_employee_manage:
                BaseActivity.bossAccess(new BaseActivity.PermissionAccessedCallback() {
                    @Override
                    public void onAccess() {
                        startActivity(new Intent(getActivity(), EmployeeManageActivity.class));
                    }
                });
                break;
            // The today-money card and the order list tile both open OrderListActivity.
            case R.id.ll_today_money:
            case R.id.ll_order_list:
                BaseActivity.guest(getActivity(), () -> startActivity(new Intent(getActivity(), OrderListActivity.class)));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The unknown-sources settings screen answers without RESULT_OK, so the permission itself
        // is checked before the kept download is installed (file is only set from API 26 on).
        if (requestCode == REQUEST_REQUEST_INSTALL && file != null
                && getActivity().getPackageManager().canRequestPackageInstalls()) {
            HttpUtils.install(file, getActivity()); //安装软件
        }
        // A store selection cancelled with any result other than RESULT_OK leaves the current
        // store label unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_STORE:
                    tvCurrentStore.setText(UserUtils.getLoginInfo().getUserAtStore().getStoreName());
                    break;
            }
        }
    }

    /**
     * 今日收款情况
     */
    private void todayMoney() {
        // Totals are requested for the store the logged-in user is currently at, so switching
        // store and resuming changes the figures.
        TodayMoneyRequest request = new TodayMoneyRequest(UserUtils.getLoginInfo().getUserAtStore().getStoreId());

        RxRetrofit.getInstance().getService().todayMoney(request)
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<TodayMoneyResponse>>())
                .subscribe(new BaseObserver<BaseResponse<TodayMoneyResponse>>(getActivity()) {
                    @Override
                    public void onNext(BaseResponse<TodayMoneyResponse> baseResponse) {
                        super.onNext(baseResponse);
                        // The amount is turned into a string by concatenation before formatting,
                        // while the count is passed to the format string as it is.
                        tvTodayMoney.setText(getString(R.string.today_money, baseResponse.getData().getTotalAmount() + ""));
                        tvCount.setText(getString(R.string.today_count, baseResponse.getData().getTotalCount()));
                        // A positive device count shows that number on the badge, for example 3
                        // shows "3"; zero or a negative count shows a text label instead.
                        if (baseResponse.getData().getDeviceCount() > 0) {
                            deviceBadge.bindTarget(llDeviceBadge)
                                    .setBadgeBackgroundColor(getResources().getColor(R.color.colorBadgeBackground))
                                    .setBadgeTextColor(getResources().getColor(R.color.colorWhite))
                                    .setBadgeTextSize(7, true)
                                    .setBadgeNumber(baseResponse.getData().getDeviceCount());
                        } else {
                            deviceBadge.bindTarget(llDeviceBadge)
                                    .setBadgeBackgroundColor(getResources().getColor(R.color.colorBadgeBackground))
                                    .setBadgeTextColor(getResources().getColor(R.color.colorWhite))
                                    .setBadgeTextSize(7, true)
                                    .setBadgeText("未绑定");
                        }
                    }
                });
    }

    /**
     * 最新交易
     */
    private void lastTrade() {
        // Each refresh replaces the whole recent-trade list rather than appending to it.
        LastTradeRequest request = new LastTradeRequest();
        RxRetrofit.getInstance().getService().lastTrade(request)
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<List<LastTradeResponse>>>())
                .subscribe(new BaseObserver<BaseResponse<List<LastTradeResponse>>>(getActivity()) {
                    @Override
                    public void onNext(BaseResponse<List<LastTradeResponse>> baseResponse) {
                        super.onNext(baseResponse);
                        // An empty result hides the list but leaves the previous rows in list and
                        // the adapter.
                        if (baseResponse.getData().size() > 0) {
                            rvLastTrade.setVisibility(View.VISIBLE);
                            list.clear();
                            list.addAll(baseResponse.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            rvLastTrade.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // On a request error the list is hidden so stale or empty rows do not
                        // show.
                        rvLastTrade.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 下载app
     */
    public void downloadApp(String url, TextView tvCancel, TextView tvDownload, ProgressBar pbDownload) {
        // The APK always lands at the same path under the external cache dir, so each download
        // replaces the previous file.
        File apkFile = new File(getActivity().getExternalCacheDir() + File.separator + "apk", "happyPay.apk");
        if (!apkFile.exists()) {
            // The parent directory is created when the file is missing; if the file already exists
            // it is deleted below so the download starts from an empty path.
            apkFile.getParentFile().mkdirs();
        }
        if (apkFile.exists()) {
            apkFile.delete();
        }
        // FileDownloader must be set up with a context before getImpl creates the task.
        FileDownloader.setup(getActivity());
        FileDownloader.getImpl().create(url)
                .setPath(apkFile.getPath())
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void started(BaseDownloadTask task) {
                        super.started(task);
                        // Both buttons are disabled while downloading, so the dialog can be
                        // neither cancelled nor started again until completed or error turns them
                        // back on.
                        tvDownload.setEnabled(false);
                        tvCancel.setEnabled(false);
                        tvDownload.setText("正在下载");
                        pbDownload.setProgress(0);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        pbDownload.setVisibility(View.VISIBLE);
                        // The ratio is computed in double to avoid integer division; 512 of 2048
                        // bytes gives 0.25 times 100, so 25.
                        int progress = (int) (soFarBytes * 1.0 / totalBytes * 100);
                        pbDownload.setProgress(progress);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        // On completion the download button turns into the install button and its
                        // click listener is replaced.
                        pbDownload.setProgress(100);
                        tvDownload.setText("安装");
                        tvDownload.setEnabled(true);
                        tvCancel.setEnabled(true);
                        tvDownload.setOnClickListener(v -> {
                            // An APK that fails the signature check is deleted, a message for code
                            // "9999" is shown, and the same button is rewired to download again
                            // with the same arguments.
                            if (!isSignedAsInstalledApp(apkFile)) {
                                apkFile.delete();
                                ToastUtils.showLong(ErrorMessageFactory.create("9999"));
                                tvDownload.setEnabled(true);
                                tvCancel.setEnabled(true);
                                tvDownload.setText(R.string.redownload);
                                tvDownload.setOnClickListener(v1 -> downloadApp(url, tvCancel, tvDownload, pbDownload));
                                return;
                            }
                            // Marking the update as handled before installing keeps onResume from
                            // opening another update dialog when the installer returns.
                            isCanceled = true;
                            // From API 26 the app must hold the install-unknown-apps permission
                            // before installing; below API 26 it installs directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                if (getActivity().getPackageManager().canRequestPackageInstalls()) {
                                    HttpUtils.install(apkFile, getActivity()); //安装软件
                                } else {
                                    //请求安装未知应用来源的权限
                                    file = apkFile;
                                    // When the permission is missing, the file is kept in the
                                    // field and the user is sent to the per-app settings screen;
                                    // onActivityResult installs it once the permission is granted.
                                    new AlertDialog.Builder(getActivity())
                                            .setMessage("需要允许安装来自此来源的应用,请去设置中开启此权限")
                                            .setPositiveButton("去设置", (dialog, which) -> {
                                                // The package: URI opens the unknown-sources setting
                                                // for this app only.
                                                Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                                startActivityForResult(intent, REQUEST_REQUEST_INSTALL);
                                            }).create().show();
                                }
                            } else {
                                HttpUtils.install(apkFile, getActivity()); //安装软件
                            }
                        });
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        // Exception types are mapped to codes that ErrorMessageFactory turns into
                        // a message; ConnectException is a SocketException, so it is tested first
                        // and gets its own code.
                        BaseException baseException = new BaseException();
                        if (e instanceof FileDownloadHttpException) {//   HTTP错误
                            FileDownloadHttpException httpException = (FileDownloadHttpException) e;
                            baseException.setCode(String.valueOf(httpException.getCode()));
                        } else if (e instanceof JsonParseException) {
                            baseException.setCode("6666");
                        } else if (e instanceof ConnectException) {
                            baseException.setCode("4444");
                        } else if (e instanceof SocketTimeoutException) {
                            baseException.setCode("5555");
                        } else if (e instanceof SocketException) {
                            baseException.setCode("2222");
                        } else if (e instanceof NetworkErrorException) {
                            baseException.setCode("3333");
                        } else {
                            baseException.setCode("9999");
                        }
                        // After any error, both buttons are enabled again and the download button
                        // becomes a retry that calls downloadApp with the same URL and views.
                        ToastUtils.showLong(ErrorMessageFactory.create(baseException.getCode()));
                        tvDownload.setEnabled(true);
                        tvCancel.setEnabled(true);
                        tvDownload.setText(R.string.redownload);
                        tvDownload.setOnClickListener(v -> downloadApp(url, tvCancel, tvDownload, pbDownload));

                    }
                }).start();
    }

    /**
     * Returns true only when the downloaded archive has this app's package name, carries
     * signatures, and its signature array equals the installed app's element by element in the
     * same order; an unparseable archive, another package, no signatures or a failed lookup of the
     * installed package all give false.
     */
    private boolean isSignedAsInstalledApp(File apk) {
        PackageManager pm = getActivity().getPackageManager();
        String packageName = getActivity().getPackageName();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !packageName.equals(archiveInfo.packageName)
                || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 版本更新
     */
    private void checkUpdate() {
        // The response is delayed by one second, fetched on the io scheduler and delivered on the
        // main thread, so the dialog below is built on the UI thread; this call sets its own
        // threading instead of using CommonTransformer.
        RxRetrofit.getInstance().getService().getRemoteVersion("http://updates.example:8060/appUpdate/checkNew?os=android&type=haibeihua&ver=1.0&tag=normal")
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateAppInfo>(getActivity()) {
                    @Override
                    public void onNext(UpdateAppInfo updateAppInfo) {
                        super.onNext(updateAppInfo);
                        // vercode is parsed as an integer and the dialog opens only when it is
                        // greater than 26; for example "27" opens it and "26" does not.
                        if (26 < Integer.parseInt(updateAppInfo.getVercode())) {
                            // The dialog is stored in updateDialog so onResume skips checkUpdate
                            // while it is still showing.
                            AlertDialog dialog = updateDialog = new AlertDialog.Builder(getActivity()).create();
                            dialog.getWindow().setBackgroundDrawable(
                                    new ColorDrawable());
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_app_update,
                                    null);
                            TextView tvContent = view.findViewById(R.id.tv_content);
                            ProgressBar pbDownload = view.findViewById(R.id.pb_download);
                            TextView tvDownload = view.findViewById(R.id.tv_download);
                            TextView tvCancel = view.findViewById(R.id.tv_cancel);
                            // The remark is split on "##" into lines, each trimmed with every
                            // space removed; for example "a b##c" becomes "ab", a newline, then
                            // "c", with no newline after the last line.
                            String[] split = updateAppInfo.getRemark().split("##");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < split.length; i++) {
                                sb.append(split[i].trim().replaceAll(" ", ""));
                                if (i != split.length - 1)
                                    sb.append("\n");
                            }
                            tvContent.setText(sb.toString());
                            // Each tap starts downloadApp with this dialog's own views, which that
                            // method then updates for progress, install and retry.
                            tvDownload.setOnClickListener(v -> {
                                downloadApp(updateAppInfo.getUrl(), tvCancel, tvDownload, pbDownload);
                            });
                            // Back and outside touches cannot close the dialog, so only the cancel
                            // button, when shown, can dismiss it.
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            // Only a beforce value of "0" shows the cancel button; any other
                            // value, including null, hides it and leaves downloading as the only
                            // way forward.
                            if (TextUtils.equals(updateAppInfo.getBeforce(), "0")) {
                                tvCancel.setVisibility(View.VISIBLE);
                                tvCancel.setOnClickListener(v -> {
                                    // Cancelling sets isCanceled, so later resumes no longer call
                                    // checkUpdate.
                                    isCanceled = true;
                                    dialog.dismiss();
                                });
                            } else {
                                tvCancel.setVisibility(View.GONE);
                            }
                            // As in huifuDialog, setContentView after show replaces the default
                            // alert layout with dialog_app_update.
                            dialog.show();
                            dialog.setContentView(view);
                        }
                    }
                });
    }


    /**
     * Run by vendorStatus only when the vendor status is 1; other statuses show a dialog or
     * nothing instead.
     */
    public interface VendorFengtingCallback {
        void callback();
    }

    /**
     * Static and given a Context, so it needs no fragment instance. A loading dialog opens on
     * subscribe and closes on response or error; status 3 shows a stopped-business dialog whose
     * cancel button goes back to LoginActivity, status 2 shows a paused-business dialog with an
     * optional appeal button, status 1 runs the callback, and any other status does nothing.
     */
    public static void vendorStatus(Context context, VendorFengtingCallback fengtingCallback) {
        // The vendor id comes from the cached login info and is sent with the status request.
        VendorStatusRequest request = new VendorStatusRequest(UserUtils.getLoginInfo().getVendorinfo().getId());
        RxRetrofit.getInstance().getService().getVendorStatus(request)
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<VendorStatusResponse>>())
                .subscribe(new BaseObserver<BaseResponse<VendorStatusResponse>>(context) {

                    // Each subscription holds its own loading dialog from onSubscribe until onNext
                    // or onError closes it.
                    private Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(context, "");
                    }

                    @Override
                    public void onNext(BaseResponse<VendorStatusResponse> baseResponse) {
                        super.onNext(baseResponse);
                        // The loading dialog is closed before any branch runs, so it never stays
                        // under the status dialogs.
                        CommonGrayDialog.closeDialog(dialog);
                        if (baseResponse.getData().getStatus() == 3) {// 已停止营业
                            // The close button of this dialog goes through onCancel, which sends
                            // the user to the login screen.
                            MyDialog myDialog = new MyDialog(context, "商户已停止营业", baseResponse.getData().getShutdownRemark(), "", "关闭", baseResponse.getData().getApplyStatus() != 2, true);
                            myDialog.setCancelable(false);
                            myDialog.setListener(new MyDialog.OnButtonClickListener() {
                                @Override
                                public void onSubmit() {
                                    myDialog.dismiss();
                                }

                                @Override
                                public void onCancel() {
                                    myDialog.dismiss();
                                    // The application context is used here, so
                                    // FLAG_ACTIVITY_NEW_TASK is required; CLEAR_TASK removes the
                                    // existing back stack, and the logout extra is passed to
                                    // LoginActivity.
                                    Intent intent = new Intent(App.getInstance(), LoginActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtra("logout", "logout");
                                    App.getInstance().startActivity(intent);
                                }
                            });
                            myDialog.show();
                        } else if (baseResponse.getData().getStatus() == 2) {// 暂停营业
                            // The first button text depends on applyStatus 1 or 2; any other value
                            // leaves it empty.
                            String btnText = "";
                            if (baseResponse.getData().getApplyStatus() == 1) {
                                btnText = "去申诉";
                            } else if (baseResponse.getData().getApplyStatus() == 2) {
                                btnText = "已提交申诉";
                            }
                            MyDialog myDialog = new MyDialog(context, "商户暂停营业", baseResponse.getData().getShutdownRemark(), btnText, "关闭", baseResponse.getData().getApplyStatus() != 2, true);
                            myDialog.setListener(new MyDialog.OnButtonClickListener() {
                                @Override
                                public void onSubmit() {
                                    myDialog.dismiss();
                                    Intent intent = new Intent(context, CommonWebViewActivity.class);
                                    // The web view gets this type value and a page URL filled in
                                    // with the vendor id and the user id from the login info.
                                    intent.putExtra("type", 63993);
                                    intent.putExtra("url", String.format("https://www.merchant-portal.example/complain/#/?vendorId=%s&loginUserId=%s",
                                            UserUtils.getLoginInfo().getVendorinfo().getId(),
                                            UserUtils.getLoginInfo().getUserInfo().getUserId()));
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onCancel() {
                                    myDialog.dismiss();
                                }
                            });
                            myDialog.show();
                        } else if (baseResponse.getData().getStatus() == 1) {
                            // Only status 1 lets the caller continue to its target screen.
                            fengtingCallback.callback();
                        }
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        // Errors also close the loading dialog; no status dialog or callback
                        // follows.
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }
}
