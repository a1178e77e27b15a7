/*
 * Collects the legal person's identity, settlement bank account, verification code and ID card
 * photos for a registration, then submits it. All data lives in two static fields of
 * WxRegisterTypeActivity: `request`, which is the form, and `wxFile`, which holds uploaded files
 * keyed by slot index. Those fields persist across this screen and the one before it. init fills
 * the views from `request`, and saveData writes them back when leaving by either back path. Photos
 * go through showUploadDialog, then the album or camera, then onActivityResult, which compresses
 * and uploads them and records the result in `wxFile`. The submit click validates, rebuilds the
 * file list from `wxFile`, posts, and on success replaces both static fields with empty ones.
 */
package com.ellanix.happypay.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCapture;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureConfig;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureFactory;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureResult;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureConfig;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureFactory;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureResult;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.constant.AppConfig;
import com.ellanix.happypay.databinding.ActivityWxRegisterNextBinding;
import com.ellanix.happypay.model.AuthCodeRequest;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.CloudPayFile;
import com.ellanix.happypay.model.Event;
import com.ellanix.happypay.model.HuabaiFileInfo;
import com.ellanix.happypay.model.WxRegisterRequest;
import com.ellanix.happypay.util.DateUtils;
import com.ellanix.happypay.util.DensityUtils;
import com.ellanix.happypay.util.FileUtils;
import com.ellanix.happypay.util.GlideApp;
import com.ellanix.happypay.util.ImageTool;
import com.ellanix.happypay.util.NoSpaceFilter;
import com.ellanix.happypay.util.OnlyChineseFilter;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.ActionSheetDialog;
import com.ellanix.happypay.widget.CommonGrayDialog;
import com.ellanix.happypay.widget.GetAuthCodeTextView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class WxRegisterNextActivity extends BaseActivity {

    /**
     * Inflated in getContentView and used as the content view. Its fields are therefore the same
     * view objects that init also looks up with findViewById, and the code uses both ways of
     * reaching them.
     */
    private ActivityWxRegisterNextBinding binding;

    private EditText etAuthCode;
    private GetAuthCodeTextView tvGetAuthCode;

    private ImageView ivBack;

    private TextView tvDescription;

    private TextView tvTitleBankNumber;

    private EditText etLegalPersonName;

    /**
     * A TextView rather than an EditText; its text is the phone sent in the verification-code
     * request and copied into the form.
     */
    private TextView etLegalPersonPhone;

    private EditText etLegalPersonIdcard;

    private TextView tvIdcardStartDate;

    private TextView tvIdcardEndDate;

    private EditText etBankCardNo;

    private TextView tvBankName;

    private TextView tvSubBankName;

    private ImageView ivIdcardFace;

    private ImageView ivIdcardBack;

    private TextView tvSubmit;

    private TextView tvReuploadIdcardFace;
    private TextView tvReuploadIdcardBack;

    /**
     * These request codes only need to be distinct so that onActivityResult can tell which screen
     * returned a result.
     */
    private static final int REQUEST_SELECT_BANK = 245;

    private static final int REQUEST_SELECT_SUB_BANK = 246;

    private static final int REQUEST_SELECT_PERSONAL_BANK = 181;

    private static final int REQUEST_SELECT_PERSONAL_SUB_BANK = 182;

    private String photoPath;

    /**
     * Neither this code nor REQUEST_TAKE_PHOTO is matched before the bank cases in
     * onActivityResult. Any OK result that is not a bank selection falls through to the photo
     * upload path.
     */
    private static final int REQUEST_GET_PHOTO_FROM_ALBUM = 243;

    private static final int REQUEST_TAKE_PHOTO = 244;

    /**
     * Set in onClick just before showUploadDialog. After an upload succeeds, the new preview is
     * drawn into this view.
     */
    private ImageView currentImageView;

    /**
     * Set by showUploadDialog. It is sent as the multipart part's file name and stored in the
     * CloudPayFile recorded for the slot.
     */
    private String fileName;

    /**
     * The slot key: 41 for the front image view and 42 for the back. It is sent as the upload's
     * index parameter and used as the key in `wxFile`.
     */
    private int fileIndex;

    @Override
    protected View getContentView() {
        // Must run before init, because init reads binding.ivOcrId and binding.ivOcrBank.
        binding = ActivityWxRegisterNextBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
        UIUtil.setLightStatusBar(this);
    }

    @Override
    protected void init(Intent intent) {
        // Every field is seeded from the static request. Leaving and re-entering this screen
        // therefore shows whatever saveData stored on the way out.
        etAuthCode = findViewById(R.id.et_auth_code);
        tvGetAuthCode = findViewById(R.id.tv_get_auth_code);
        tvGetAuthCode.setOnClickListener(this);

        binding.ivOcrId.setOnClickListener(this);
        binding.ivOcrBank.setOnClickListener(this);

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        tvReuploadIdcardFace = findViewById(R.id.tv_reupload_idcard_face);
        tvReuploadIdcardFace.setOnClickListener(this);
        tvReuploadIdcardBack = findViewById(R.id.tv_reupload_idcard_back);
        tvReuploadIdcardBack.setOnClickListener(this);

        tvDescription = findViewById(R.id.tv_bank_description);

        tvTitleBankNumber = findViewById(R.id.tv_title_bank_number);

        etLegalPersonName = findViewById(R.id.et_legal_person_name);
        etLegalPersonName.setFilters(new InputFilter[]{new NoSpaceFilter(), new OnlyChineseFilter()});
        etLegalPersonName.setText(WxRegisterTypeActivity.request.getLpIdName());

        etLegalPersonPhone = findViewById(R.id.et_legal_person_phone);
        etLegalPersonPhone.setText(WxRegisterTypeActivity.request.getPhone());

        etLegalPersonIdcard = findViewById(R.id.et_legal_person_idcard);
        etLegalPersonIdcard.setFilters(new InputFilter[]{new NoSpaceFilter()});
        etLegalPersonIdcard.setText(WxRegisterTypeActivity.request.getLpIdNo());

        tvIdcardStartDate = findViewById(R.id.tv_idcard_start_date);
        tvIdcardStartDate.setText(WxRegisterTypeActivity.request.getLpIdBeginDate());
        tvIdcardStartDate.setOnClickListener(this);
        tvIdcardEndDate = findViewById(R.id.tv_idcard_end_date);
        tvIdcardEndDate.setText(WxRegisterTypeActivity.request.getLpIdEndDate());
        tvIdcardEndDate.setOnClickListener(this);

        etBankCardNo = findViewById(R.id.et_bank_card_no);
        etBankCardNo.setText(WxRegisterTypeActivity.request.getBalanceAccountNo());

        tvBankName = findViewById(R.id.tv_bank_name);
        tvBankName.setOnClickListener(this);
        tvBankName.setText(WxRegisterTypeActivity.request.getBalanceBank());

        tvSubBankName = findViewById(R.id.tv_sub_bank_name);
        tvSubBankName.setOnClickListener(this);
        tvSubBankName.setText(WxRegisterTypeActivity.request.getBalanceSubbankName());

        ivIdcardFace = findViewById(R.id.iv_idcard_face);
        ivIdcardFace.setOnClickListener(this);
        ivIdcardBack = findViewById(R.id.iv_idcard_back);
        ivIdcardBack.setOnClickListener(this);

        // Previews come from request.getFileList(), which saveData rebuilds from wxFile. Uploads
        // made earlier therefore reappear here. Entries with indexes other than 41 and 42 are
        // ignored.
        for (CloudPayFile file : WxRegisterTypeActivity.request.getFileList()) {
            if (file.getFileIndex() == 41) {
                // Memory and disk caching are both off, so the thumbnail is fetched fresh each
                // time the screen opens.
                GlideApp.with(this)
                        .load(file.getSmallShowUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterInside(), new RoundedCorners(DensityUtils.dp2px(this, 4)))) //通过RequestOptions扩展功能
                        .into(ivIdcardFace);
            } else if (file.getFileIndex() == 42) {
                GlideApp.with(this)
                        .load(file.getSmallShowUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterInside(), new RoundedCorners(DensityUtils.dp2px(this, 4)))) //通过RequestOptions扩展功能
                        .into(ivIdcardBack);
            }
        }

        tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);

        // An account type of 1 switches the label and hint to the account permit wording and shows
        // the description. Any other value uses the bank card wording and hides the description.
        if (WxRegisterTypeActivity.request.getBalanceAccountType() == 1) {
            tvTitleBankNumber.setText("开户许可证账号");
            etBankCardNo.setHint("请输入开户许可证账号");
            tvDescription.setVisibility(View.VISIBLE);
        } else {
            tvTitleBankNumber.setText("结算银行卡号");
            etBankCardNo.setHint("请输入银行卡号");
            tvDescription.setVisibility(View.GONE);
        }
    }

    /**
     * The name and index are stored in fields because the album and camera results arrive later in
     * onActivityResult. That method reads the fields to label the upload and to key it in wxFile.
     */
    private void showUploadDialog(String name, int index) {
        fileName = name;
        fileIndex = index;
        new ActionSheetDialog(this).builder()
                .setCanceledOnTouchOutside(true)
                .setTitle("请选择上传方式")
                .setCanceledOnTouchOutside(false)
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Black,
                        which -> {
                            // requestEach emits one Permission per requested permission. With a
                            // single permission, the subscriber runs once per tap.
                            RxPermissions rxPermissions = new RxPermissions(WxRegisterNextActivity.this);
                            rxPermissions
                                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(permission -> {
                                        if (permission.granted) {
                                            // ACTION_PICK with an image MIME type returns a
                                            // content Uri in the result's data. onActivityResult
                                            // resolves that Uri to a file path.
                                            Intent intent = new Intent(Intent.ACTION_PICK);
                                            intent.setType("image/*");
                                            startActivityForResult(intent, REQUEST_GET_PHOTO_FROM_ALBUM);
                                        } else {
                                            // Both dialogs only inform the user; their buttons
                                            // just dismiss. No retry or settings navigation is
                                            // started.
                                            if (permission.shouldShowRequestPermissionRationale) {
                                                // Denied permission without ask never again
                                                new AlertDialog.Builder(this)
                                                        .setTitle("需要读写手机存储权限,请点击允许授予权限")
                                                        .setCancelable(false)
                                                        .setPositiveButton("确定", (dialog, button) -> {
                                                        })
                                                        .create()
                                                        .show();
                                            } else {
                                                // Denied permission with ask never again
                                                // Need to go to the settings
                                                new AlertDialog.Builder(this)
                                                        .setTitle("需要读写手机存储权限,请开启权限后重试")
                                                        .setCancelable(false)
                                                        .setPositiveButton("确定", (dialog, button) -> {
                                                        })
                                                        .create()
                                                        .show();
                                            }
                                        }
                                    });
                        })
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black,
                        which -> requestCameraPermission(name))
                .show();
    }

    /**
     * On a grant, it checks storage, prepares the target file, and launches the system camera with
     * EXTRA_OUTPUT. The camera writes the full image there instead of returning a thumbnail.
     */
    private void requestCameraPermission(String name) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // Returns without launching the camera. No result arrives, and photoPath
                        // keeps whatever it held before.
                        if (!FileUtils.existSDCard()) {
                            ToastUtils.showShort("未检测到存储卡");
                            return;
                        }
                        File file = new File(AppConfig.ELLANIX_EXTERNAL_CACHE_PATH_IMG, name + ".jpg");
                        if (!file.exists()) {
                            // Only the parent directories are created, so that the camera app has
                            // a place to write the file.
                            file.getParentFile().mkdirs();
                        }
                        // onActivityResult reads photoPath for REQUEST_TAKE_PHOTO, so it must keep
                        // this path until the camera returns.
                        photoPath = file.getAbsolutePath();
                        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                        // Below API 23, a plain file Uri is passed. From 23 on, a content Uri from
                        // FileProvider is used instead. Its authority string must match a provider
                        // the app declares, or getUriForFile throws.
                        if (Build.VERSION.SDK_INT < 23) {
                            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
                        } else {
                            Uri uri = FileProvider.getUriForFile(this,
                                    "happyPayProvider",
                                    new File(photoPath));
                            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            // Grants the receiving camera app access to the content Uri for this
                            // intent.
                            getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        startActivityForResult(getImageByCamera, REQUEST_TAKE_PHOTO);

                    } else {
                        if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            new AlertDialog.Builder(this)
                                    .setTitle("拍照上传需要相机权限,请点击允许授予权限")
                                    .setPositiveButton("确定", (dialog, which) -> {
                                    })
                                    .create()
                                    .show();
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            new AlertDialog.Builder(this)
                                    .setTitle("拍照上传需要相机权限,请开启权限后重试")
                                    .setPositiveButton("确定", (dialog, which) -> {
                                    })
                                    .create()
                                    .show();
                        }
                    }
                });
    }

    /**
     * Copies every view value into the static request without validation, so partial input
     * survives leaving the screen. Unlike the submit path, it does not require a bank or photos.
     */
    private void saveData() {
        // Cleared first so that the list mirrors wxFile exactly. A slot re-uploaded several times
        // appears once, since wxFile holds one entry per index. HashMap iteration order decides
        // the list order.
        WxRegisterTypeActivity.request.getFileList().clear();
        for (Map.Entry<Integer, CloudPayFile> entry : WxRegisterTypeActivity.wxFile.entrySet()) {
            WxRegisterTypeActivity.request.getFileList().add(entry.getValue());
        }
        WxRegisterTypeActivity.request.setLpIdType(1);
        WxRegisterTypeActivity.request.setLpIdName(etLegalPersonName.getText().toString());
        WxRegisterTypeActivity.request.setPhone(etLegalPersonPhone.getText().toString());
        WxRegisterTypeActivity.request.setLpIdNo(etLegalPersonIdcard.getText().toString());
        WxRegisterTypeActivity.request.setLpIdBeginDate(tvIdcardStartDate.getText().toString());
        WxRegisterTypeActivity.request.setLpIdEndDate(tvIdcardEndDate.getText().toString());
        WxRegisterTypeActivity.request.setBalanceAccountNo(etBankCardNo.getText().toString());
        WxRegisterTypeActivity.request.setBalanceBank(tvBankName.getText().toString());
        WxRegisterTypeActivity.request.setBalanceSubbankName(tvSubBankName.getText().toString());
        WxRegisterTypeActivity.request.setAuthCode(etAuthCode.getText().toString());
    }

    @Override
    public void onBackPressed() {
        // Saves before calling super, because super finishes the activity.
        saveData();
        super.onBackPressed();
    }

    /**
     * Receives the result of the ID card capture started by the iv_ocr_id click. Cancelling does
     * nothing.
     */
    private MLCnIcrCapture.CallBack idCallback = new MLCnIcrCapture.CallBack() {
        @Override
        public void onCanceled() {

        }

        @Override
        public void onSuccess(MLCnIcrCaptureResult idCardResult) {
            String idNum = idCardResult.idNum;
            // Only the ID number is taken from the capture. Name and dates stay as typed.
            // binding.etLegalPersonIdcard is the same view as etLegalPersonIdcard.
            binding.etLegalPersonIdcard.setText(idNum);
        }

        @Override
        public void onFailure(int err, Bitmap bitmap) {
            // The numeric error code is shown to the user as is, next to a fixed message.
            ToastUtils.showLong("errorCode:  " + err + "  " + "识别异常");
        }

        @Override
        public void onDenied() {
            ToastUtils.showLong("相机异常");
        }
    };

    /**
     * Receives the bank card capture result. Only the card number is written, into the account
     * number field. The bank and branch still have to be picked by hand.
     */
    private MLBcrCapture.Callback bankCallback = new MLBcrCapture.Callback() {
        @Override
        public void onSuccess(MLBcrCaptureResult result) {
            String number = result.getNumber();
            binding.etBankCardNo.setText(number);
        }

        @Override
        public void onCanceled() {

        }

        @Override
        public void onFailure(int retCode, Bitmap bitmap) {
            ToastUtils.showLong("errorCode:  " + retCode + "  " + "识别异常");
        }

        @Override
        public void onDenied() {
            ToastUtils.showLong("相机异常");
        }
    };

    /**
     * Asks for the camera permission, then builds an ID card capture config and starts the plugin
     * with the given callback. The only caller passes true, so only the portrait side is captured.
     */
    private void startCaptureActivity(MLCnIcrCapture.CallBack callBack, boolean isFront) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        MLCnIcrCaptureConfig config = new MLCnIcrCaptureConfig.Factory()
                                // 设置是否是正面（人像面）
                                .setFront(isFront)
                                .create();

                        // 获取文字识别检测器
                        MLCnIcrCapture capture = MLCnIcrCaptureFactory.getInstance().getIcrCapture(config);
                        // 调用文字识别插件
                        capture.capture(callBack, this);
                    } else {
                        if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            new AlertDialog.Builder(this)
                                    .setTitle("需要相机权限,请点击允许授予权限")
                                    .setCancelable(false)
                                    .setPositiveButton("确定", (dialog, which) -> {
                                    })
                                    .create()
                                    .show();
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            new AlertDialog.Builder(this)
                                    .setTitle("需要相机权限,请开启权限后重试")
                                    .setCancelable(false)
                                    .setPositiveButton("确定", (dialog, which) -> {
                                    })
                                    .create()
                                    .show();
                        }
                    }
                });
    }

    /**
     * The bank card counterpart of the overload above. It uses captureFrame with a result type of
     * 1 and an orientation of 0 as configured.
     */
    private void startCaptureActivity(MLBcrCapture.Callback callBack) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        MLBcrCaptureConfig config = new MLBcrCaptureConfig.Factory()
                                // 设置文字识别结果的返回类型
                                .setResultType(1)
                                // 设置识别卡种的朝向
                                .setOrientation(0)
                                .create();
// 获取文本识别检测器
                        MLBcrCapture bcrCapture = MLBcrCaptureFactory.getInstance().getBcrCapture(config);
// 调用文本识别插件
                        bcrCapture.captureFrame(this, callBack);
                    } else {
                        if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            new AlertDialog.Builder(this)
                                    .setTitle("需要相机权限,请点击允许授予权限")
                                    .setCancelable(false)
                                    .setPositiveButton("确定", (dialog, which) -> {
                                    })
                                    .create()
                                    .show();
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            new AlertDialog.Builder(this)
                                    .setTitle("需要相机权限,请开启权限后重试")
                                    .setCancelable(false)
                                    .setPositiveButton("确定", (dialog, which) -> {
                                    })
                                    .create()
                                    .show();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. The switch then dispatches by view id, and
        // unknown ids do nothing.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_ocr_id:
                startCaptureActivity(idCallback, true);
                break;
            case R.id.iv_ocr_bank:
                startCaptureActivity(bankCallback);
                break;
            case R.id.iv_back:
                // Matches onBackPressed, so both back routes keep the entered data in the static
                // request.
                saveData();
                finish();
                break;
            case R.id.tv_reupload_idcard_face:
            case R.id.iv_idcard_face:
                // currentImageView is assigned before the dialog opens. The later upload callback
                // draws into whichever view was chosen last.
                currentImageView = ivIdcardFace;
                showUploadDialog("legal_id_card_front.jpg",
                        41);
                break;
            case R.id.iv_idcard_back:
            case R.id.tv_reupload_idcard_back:
                currentImageView = ivIdcardBack;
                showUploadDialog("legal_id_card_back.jpg",
                        42);
                break;
            case R.id.tv_get_auth_code:
                // The request carries the phone shown on screen, the logged-in vendor id and the
                // literal "53". The button is passed along with it.
                AuthCodeRequest authCodeRequest = new AuthCodeRequest(etLegalPersonPhone.getText().toString(),
                        UserUtils.getLoginInfo().getVendorinfo().getId(),
                        "53");
                getAuthCode(authCodeRequest, tvGetAuthCode);
                break;
            case R.id.tv_bank_name:
                Intent bankIntent = new Intent(this, SelectBankActivity.class);
                startActivityForResult(bankIntent, REQUEST_SELECT_BANK);
                break;
            case R.id.tv_sub_bank_name:
                // A branch list depends on the chosen bank. Both an empty bank name and a bank id
                // of 0 count as not chosen.
                if (TextUtils.isEmpty(tvBankName.getText().toString()) || WxRegisterTypeActivity.request.getBalancebankId() == 0) {
                    ToastUtils.showShort("请先选择银行");
                    return;
                }
                Intent subBankIntent = new Intent(this, SelectSubBankActivity.class);
                subBankIntent.putExtra("INTENT_BANK_ID", WxRegisterTypeActivity.request.getBalancebankId());
                startActivityForResult(subBankIntent, REQUEST_SELECT_SUB_BANK);
                break;
            case R.id.tv_idcard_end_date:
                hideKeyboard(tvIdcardEndDate);
                // Each tap builds a new picker. The chosen date is written as yyyy-MM-dd, the same
                // form that submit reads and compares.
                TimePickerView endDatePicker = new TimePickerBuilder(this,
                        (date, view) ->
                                tvIdcardEndDate.setText(DateUtils.dateFormat2String(date, "yyyy-MM-dd")))
                        .build();
                endDatePicker.show();
                break;
            case R.id.tv_idcard_start_date:
                hideKeyboard(tvIdcardStartDate);
                TimePickerView startDatePicker = new TimePickerBuilder(this,
                        (date, view) ->
                                tvIdcardStartDate.setText(DateUtils.dateFormat2String(date, "yyyy-MM-dd")))
                        .build();
                startDatePicker.show();
                break;
            case R.id.tv_submit:
                // Copies the views into the request before validating. Fields are therefore stored
                // even when a check below fails and returns early.
                WxRegisterTypeActivity.request.setLpIdType(1);
                WxRegisterTypeActivity.request.setLpIdName(etLegalPersonName.getText().toString());
                WxRegisterTypeActivity.request.setPhone(etLegalPersonPhone.getText().toString());
                WxRegisterTypeActivity.request.setAuthCode(etAuthCode.getText().toString());
                WxRegisterTypeActivity.request.setLpIdNo(etLegalPersonIdcard.getText().toString());
                WxRegisterTypeActivity.request.setLpIdBeginDate(tvIdcardStartDate.getText().toString());
                WxRegisterTypeActivity.request.setLpIdEndDate(tvIdcardEndDate.getText().toString());
                WxRegisterTypeActivity.request.setBalanceAccountNo(etBankCardNo.getText().toString());
                WxRegisterTypeActivity.request.setBalanceBank(tvBankName.getText().toString());
                WxRegisterTypeActivity.request.setBalanceSubbankName(tvSubBankName.getText().toString());

                // Checks run in a fixed order. The first failure shows its toast and ends the
                // click, so only one problem is reported per tap.
                if (TextUtils.isEmpty(WxRegisterTypeActivity.request.getLpIdName())) {
                    ToastUtils.showShort("法人姓名不能为空");
                    return;
                }

                if (TextUtils.isEmpty(WxRegisterTypeActivity.request.getPhone())) {
                    ToastUtils.showShort("法人手机号不能为空");
                    return;
                }

                if (TextUtils.isEmpty(WxRegisterTypeActivity.request.getAuthCode())) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }

                if (TextUtils.isEmpty(WxRegisterTypeActivity.request.getLpIdNo())) {
                    ToastUtils.showShort("法人身份证不能为空");
                    return;
                }

                if (TextUtils.isEmpty(WxRegisterTypeActivity.request.getLpIdBeginDate())) {
                    ToastUtils.showShort("身份证起始日期不能为空");
                    return;
                }

                if (TextUtils.isEmpty(WxRegisterTypeActivity.request.getLpIdEndDate())) {
                    ToastUtils.showShort("身份证到期日期不能为空");
                    return;
                }

                // A positive compareDate result is treated as the start date being later than the
                // end date. Equal dates pass.
                if (DateUtils.compareDate(binding.tvIdcardStartDate.getText().toString(), binding.tvIdcardEndDate.getText().toString()) > 0) {
                    ToastUtils.showLong("身份证到期日期不能早于起始日期");
                    return;
                }

                // The empty-account message is chosen by company nature: 0 gives the bank card
                // message, and anything else gives the permit message. The label set in init
                // depends on balanceAccountType instead.
                if (TextUtils.isEmpty(WxRegisterTypeActivity.request.getBalanceAccountNo())) {
                    if (WxRegisterTypeActivity.request.getCompanyNature() == 0) {
                        ToastUtils.showShort("结算银行卡号不能为空");
                    } else {
                        ToastUtils.showShort("开户许可证号不能为空");
                    }
                    return;
                }

                // Bank and branch are checked by id, not by name. onActivityResult resets the
                // branch id to 0 whenever a new bank is picked, so choosing a bank forces a new
                // branch choice.
                if (WxRegisterTypeActivity.request.getBalancebankId() == 0) {
                    ToastUtils.showShort("银行名称不能为空");
                    return;
                }

                if (WxRegisterTypeActivity.request.getBalanceSubbankId() == 0) {
                    ToastUtils.showShort("支行名称不能为空");
                    return;
                }

                // Photos are checked by key in wxFile. Thumbnails drawn in init from the saved
                // file list do not count unless wxFile still holds that slot.
                if (!WxRegisterTypeActivity.wxFile.containsKey(41)) {
                    ToastUtils.showShort("请上传身份证头像面照片");
                    return;
                }

                if (!WxRegisterTypeActivity.wxFile.containsKey(42)) {
                    ToastUtils.showShort("请上传身份证国徽面照片");
                    return;
                }

                // The file list is rebuilt only after validation passes, so the request sent holds
                // exactly the entries of wxFile.
                WxRegisterTypeActivity.request.getFileList().clear();
                for (Map.Entry<Integer, CloudPayFile> entry : WxRegisterTypeActivity.wxFile.entrySet()) {
                    WxRegisterTypeActivity.request.getFileList().add(entry.getValue());
                }

                RxRetrofit.getInstance().getService()
                        .wxRegister(WxRegisterTypeActivity.request)
                        .compose(new RxRetrofit.CommonTransformer<>())
                        .subscribe(new BaseObserver<BaseResponse<String>>(this) {

                            private Dialog dialog;

                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                // The loading dialog opens on subscribe. It is closed in onNext on
                                // success and in onError on failure.
                                dialog = CommonGrayDialog.createLoadingDialog(WxRegisterNextActivity.this, "");
                            }

                            @Override
                            public void onNext(BaseResponse<String> stringBaseResponse) {
                                super.onNext(stringBaseResponse);
                                CommonGrayDialog.closeDialog(dialog);
                                // Event code 163 is posted with a null payload before the static
                                // state is replaced.
                                EventBus.getDefault().post(new Event<>(163, null));
                                // Fresh objects replace the shared static request and file map.
                                // The next registration therefore starts empty, and a retry cannot
                                // resend this data.
                                WxRegisterTypeActivity.request = new WxRegisterRequest();
                                WxRegisterTypeActivity.wxFile = new HashMap<>();
                                Intent intent = new Intent(WxRegisterNextActivity.this, WxRegisterSuccessActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onError(BaseException e) {
                                // Only the dialog is closed. The request and wxFile keep their
                                // values, so the user can correct the form and submit again.
                                super.onError(e);
                                CommonGrayDialog.closeDialog(dialog);
                            }
                        });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, cancelled camera captures and cancelled bank selections all stop here,
        // and nothing changes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // A new bank clears both the branch name and the branch id. A branch from the previous
        // bank cannot then pass the branch check at submit.
        if (requestCode == REQUEST_SELECT_BANK) {
            tvBankName.setText(data.getStringExtra("INTENT_BANK_NAME"));
            WxRegisterTypeActivity.request.setBalancebankId(data.getIntExtra("INTENT_BANK_ID", 0));
            tvSubBankName.setText("");
            WxRegisterTypeActivity.request.setBalanceSubbankId(0);
            return;
        } else if (requestCode == REQUEST_SELECT_SUB_BANK) {
            tvSubBankName.setText(data.getStringExtra("INTENT_SUB_BANK_NAME"));
            WxRegisterTypeActivity.request.setBalanceSubbankId(data.getIntExtra("INTENT_SUB_BANK_ID", 0));
            return;
        }

        // From here on, the result is handled as a photo for the slot last chosen in
        // showUploadDialog. The album returns a Uri that is resolved to a path; the camera has
        // written to photoPath.
        String picPath = "";
        // The album Uri is resolved to an absolute path. For the camera, the path was fixed in
        // requestCameraPermission before launch.
        if (requestCode == REQUEST_GET_PHOTO_FROM_ALBUM) {
            picPath = ImageTool.getImageAbsolutePath(WxRegisterNextActivity.this, data.getData());
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            picPath = photoPath;
        }
        //根据图片路径压缩并保存
        String path = FileUtils.saveCompressedImage(FileUtils.compressImage(this, picPath, 200), "registerPhoto.jpg");
        File bitmapFile = new File(path);

        // The file is sent as the multipart part "file", with fileName as its file name. The slot
        // index goes as a separate string parameter, for example "41".
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), bitmapFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName, requestFile);
        RxRetrofit.getInstance().getService()
                .uploadWxPay(UserUtils.getLoginInfo().getVendorinfo().getId(),
                        fileIndex + "", body)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<HuabaiFileInfo>>(this) {

                    private Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(WxRegisterNextActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<HuabaiFileInfo> response) {
                        super.onNext(response);
                        // put replaces any earlier upload for the same index, so re-uploading a
                        // slot keeps only the latest server URL.
                        WxRegisterTypeActivity.wxFile.put(fileIndex, new CloudPayFile(fileName,
                                fileIndex,
                                response.getData().getSmallShowUrl()));
                        // The preview loads the local compressed file, not the server URL. Caching
                        // is off, so the reused registerPhoto.jpg is not served as an older image.
                        GlideApp.with(WxRegisterNextActivity.this)
                                .load(bitmapFile)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .apply(new RequestOptions().transforms(new CenterInside(), new RoundedCorners(DensityUtils.dp2px(WxRegisterNextActivity.this, 4)))) //通过RequestOptions扩展功能
                                .into(currentImageView);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }
}
