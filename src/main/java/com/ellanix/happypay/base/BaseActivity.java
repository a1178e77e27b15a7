/*
 * Base activity for screens: onCreate sets up a transparent, edge-to-edge status bar, registers
 * with EventBus, sets the subclass's view and then calls init with the launch intent, while
 * onDestroy clears Rx subscriptions and unregisters. onResume keeps the push alias tied to the
 * logged-in user's phone number. Static helpers gate actions on the user's duty id and on a
 * guest-flag request, and instance helpers request auth codes, cache province data in preferences
 * and load images.
 */
package com.ellanix.happypay.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ellanix.happypay.R;
import com.ellanix.happypay.activity.PassageActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.model.AuthCodeRequest;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.Event;
import com.ellanix.happypay.model.GuestRequest;
import com.ellanix.happypay.model.GuestResponse;
import com.ellanix.happypay.model.Province;
import com.ellanix.happypay.util.DensityUtils;
import com.ellanix.happypay.util.GlideApp;
import com.ellanix.happypay.util.GsonUtil;
import com.ellanix.happypay.util.RegularExpressionUtil;
import com.ellanix.happypay.util.SharedPreferencesUtils;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.CommonGrayDialog;
import com.ellanix.happypay.widget.GetAuthCodeTextView;
import com.ellanix.happypay.widget.PassageDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Container for subscriptions tied to this screen; onDestroy clears it, which disposes every
     * subscription it holds but leaves it usable.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        // EventBus rejects a class with no @Subscribe method, and handleEvent below supplies one
        // for every subclass, so this register call succeeds.
        EventBus.getDefault().register(this);
        // Content is set before initStatusBar and init, so both can find views from
        // getContentView.
        setContentView(getContentView());
        initStatusBar();
        init(getIntent());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each step of the chain is null-checked, so the alias is only set once a phone number
        // exists; it is sent again on every resume with sequence 0.
        if (UserUtils.getLoginInfo()!=null && UserUtils.getLoginInfo().getUserInfo() != null && UserUtils.getLoginInfo().getUserInfo().getPhone() != null) {
            JPushInterface.setAlias(this, 0, UserUtils.getLoginInfo().getUserInfo().getPhone());
        }
    }

    protected abstract View getContentView();

    protected abstract void init(Intent intent);

    @Override
    protected void onDestroy() {
        super.onDestroy();

        compositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }

    protected void initStatusBar() {

    }

    @Override
    public void onClick(View v) {

    }
    public void hideKeyboard(View view) {
        // The keyboard is hidden for the window that holds the given view, so any view in that
        // window will do.
        InputMethodManager manager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void initWindow() {
        //set the status bar
        Window mWindow = getWindow();
        // Lollipop and later draw content under a transparent status bar; KitKat only gets the
        // translucent flag; older versions keep the default bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //clear FLAG_TRANSLUCENT_STATUS flag:
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mWindow.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //set the status bar colour to transparent
            mWindow.setStatusBarColor(Color.TRANSPARENT);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Empty default that subclasses override to receive Event posts on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event event) {
    }

    protected void getAuthCode(AuthCodeRequest request, GetAuthCodeTextView textView) {
        // An invalid phone shows a toast and sends no request, leaving the text view in its
        // current state.
        if (!RegularExpressionUtil.isPhone(request.getPhone())) {
            ToastUtils.showLong("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
            return;
        }
        RxRetrofit.getInstance().getService().getAuthCode(request)
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<String>>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The text view goes to SENDING on subscribe, SENDED on a response, and
                        // back to NORMAL on error so the user can ask again.
                        textView.setState(GetAuthCodeTextView.State.SENDING);
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        textView.setState(GetAuthCodeTextView.State.SENDED);
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        textView.setState(GetAuthCodeTextView.State.NORMAL);
                    }
                });
    }

    public void getProvinceData() {
        RxRetrofit.getInstance().getService().getProvince()
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<List<Province>>>())
                .subscribe(new BaseObserver<BaseResponse<List<Province>>>(this) {
                    @Override
                    public void onNext(BaseResponse<List<Province>> response) {
                        super.onNext(response);
                        // A null response or an empty list leaves any earlier cached value in
                        // place.
                        if (response == null) return;
                        List<Province> list = response.getData();
                        if (list == null || list.size() == 0) return;
                        // Stored as JSON under PROVINCE_DATA so other screens can read it back
                        // from preferences without a request.
                        String json = GsonUtil.getInstance().toJson(list);
                        SharedPreferencesUtils.put(BaseActivity.this, "PROVINCE_DATA", json);
                    }

                    // Errors are ignored and super is not called, so a failed province load is
                    // silent.
                    @Override
                    public void onError(BaseException e) {

                    }
                });
    }

    protected void loadImg(String path, ImageView imageView) {
        // Both memory and disk caches are skipped, so every call loads the image again; it is
        // fitted inside the view with 4dp rounded corners, and the placeholder shows on failure.
        GlideApp.with(this)
                .load(path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(new RequestOptions()
                        .transforms(new CenterInside(), new RoundedCorners(DensityUtils.dp2px(this, 4))))
                .error(R.drawable.icon_store_sign_placeholder)
                .into(imageView);
    }

    public interface PermissionAccessedCallback {
        void onAccess();
    }

    public static void bossAccess(PermissionAccessedCallback callback) {
        // Runs the callback only for duty id "3"; any other id gets a toast instead. Login info
        // must be present, as the chain is not null-checked.
        if (TextUtils.equals(UserUtils.getLoginInfo().getUserInfo().getDutyId(), "3")) callback.onAccess();
        else ToastUtils.showShort("\u60a8\u6682\u65e0\u6743\u9650");
    }

    public static void employeeDenied(PermissionAccessedCallback callback) {
        // The reverse gate: every duty id except "6" passes.
        if (!TextUtils.equals(UserUtils.getLoginInfo().getUserInfo().getDutyId(), "6")) callback.onAccess();
        else ToastUtils.showShort("\u60a8\u6682\u65e0\u6743\u9650");
    }

    public interface OnCheckRoleListener {
        void onCheckRole(String dutyId);
    }

    public static void checkRole(OnCheckRoleListener listener) {
        // Hands over the raw duty id so callers can branch on roles themselves.
        listener.onCheckRole(UserUtils.getLoginInfo().getUserInfo().getDutyId());
    }

    public interface GuestCallback {
        void next();
    }

    /**
     * Sends an empty GuestRequest and shows a loading dialog until a response or error arrives. A
     * guest flag of "0" runs callback.next; any other value shows a dialog whose submit button
     * opens PassageActivity only for duty id "3".
     */
    public static void guest(Context context, GuestCallback callback) {
        GuestRequest request = new GuestRequest();
        RxRetrofit.getInstance().getService().isGuest(request)
                .compose(new RxRetrofit.CommonTransformer<BaseResponse<GuestResponse>>())
                .subscribe(new BaseObserver<BaseResponse<GuestResponse>>(context) {
                    // Holds the loading dialog between onSubscribe and the completion callbacks;
                    // the local PassageDialog below hides this field inside that branch.
                    private Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The loading dialog is closed in both onNext and onError, so it does not
                        // stay up whichever way the request ends.
                        dialog = CommonGrayDialog.createLoadingDialog(context, "");
                    }

                    @Override
                    public void onNext(BaseResponse<GuestResponse> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        if (TextUtils.equals("0", response.getData().getGuestFlag())) {
                            callback.next();
                        } else {
                            PassageDialog dialog = new PassageDialog(context, "\u63d0\u793a", "\u8bf7\u5148\u5f00\u901a\u6536\u5355\u901a\u9053");
                            dialog.setOnButtonClickListener(new PassageDialog.OnButtonClickListener() {
                                @Override
                                public void onSubmit() {
                                    bossAccess(new PermissionAccessedCallback() {
                                        @Override
                                        public void onAccess() {
                                            context.startActivity(new Intent(context, PassageActivity.class));
                                            // Dismissed only when the duty check passes; otherwise
                                            // the dialog stays open behind the permission toast.
                                            dialog.dismiss();
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }
}
