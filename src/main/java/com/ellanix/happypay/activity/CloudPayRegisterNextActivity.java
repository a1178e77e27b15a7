/*
 * Runs the second step of a cloud-pay merchant registration. It edits identity and settlement bank
 * fields held in a request object shared with CloudPayRegisterActivity through static fields, and
 * it can fill the ID or bank card number from a camera recognition capture. Photo uploads use
 * numbered slots: showUploadDialog records the slot, name and preview, an album or camera pick
 * follows, and onActivityResult compresses, uploads and stores the returned URL in the shared
 * cloudFile map. Leaving copies the fields back into cloudRequest. Submitting copies and validates
 * them, rebuilds the file list from cloudFile, posts the registration and resets both shared
 * objects on success.
 */
package com.ellanix.happypay.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.constant.AppConfig;
import com.ellanix.happypay.databinding.ActivityCloudPayRegisterNextBinding;
import com.ellanix.happypay.model.AuthCodeRequest;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.CloudPayFile;
import com.ellanix.happypay.model.CloudPayRegisterRequest;
import com.ellanix.happypay.model.Event;
import com.ellanix.happypay.model.HuabaiFileInfo;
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

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Date;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import static com.ellanix.happypay.activity.CloudPayRegisterActivity.cloudFile;
import static com.ellanix.happypay.activity.CloudPayRegisterActivity.cloudRequest;

/**
 * The balance account type and the company nature from cloudRequest decide the labels and visible
 * rows once in init, and the same values decide which photo slots submit requires.
 */
public class CloudPayRegisterNextActivity extends BaseActivity {

    /**
     * Inflated in getContentView; every other method reads and writes widgets through it, so it
     * has to exist before init runs.
     */
    private ActivityCloudPayRegisterNextBinding binding;

    /**
     * Request codes for startActivityForResult. onActivityResult returns early for the two bank
     * codes and treats the album and camera codes as photo uploads.
     */
    private static final int REQUEST_GET_PHOTO_FROM_ALBUM = 0xf3;
    private static final int REQUEST_TAKE_PHOTO = 0xf4;
    private static final int REQUEST_SELECT_BANK = 0xf5;
    private static final int REQUEST_SELECT_SUB_BANK = 0xf6;

    /**
     * Absolute path the camera is told to write to. It is set just before the capture intent
     * starts and read back in onActivityResult, because the camera result intent is not used for
     * the picture.
     */
    private String photoPath;

    /**
     * Slot number and upload file name of the photo being replaced. showUploadDialog stores them
     * and onActivityResult reads them when the picture comes back, so starting another upload
     * before the result arrives overwrites them.
     */
    private int fileIndex;
    private String fileName;
    /**
     * Preview that receives the uploaded picture; onClick sets it immediately before calling
     * showUploadDialog.
     */
    private ImageView currentImageView;
    private int bankId = -1;//银行id

    @Override
    protected View getContentView() {
        binding = ActivityCloudPayRegisterNextBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
        UIUtil.setLightStatusBar(this);
    }

    /**
     * Wires the clickable views to this activity's onClick, restores earlier entries from
     * cloudRequest, shows stored photos, then adapts labels and visible rows to the account type
     * and company nature.
     */
    @Override
    protected void init(Intent intent) {
        binding.ivOcrId.setOnClickListener(this);
        binding.ivOcrBank.setOnClickListener(this);
        binding.tvNatureIdcardSample.setOnClickListener(this);
        binding.tvBankCardAuthSample.setOnClickListener(this);
        binding.ivOtherIdcardFace.setOnClickListener(this);
        binding.tvReuploadOtherIdcardFace.setOnClickListener(this);
        binding.ivOtherHandIdcard.setOnClickListener(this);
        binding.tvReuploadOtherHandIdcard.setOnClickListener(this);
        binding.ivOtherIdcardBack.setOnClickListener(this);
        binding.tvReuploadOtherIdcardBack.setOnClickListener(this);
        binding.ivBankCardAuth.setOnClickListener(this);
        binding.tvReuploadBankCardAuth.setOnClickListener(this);
        binding.ivNatureIdcard.setOnClickListener(this);
        binding.tvReuploadNatureIdcard.setOnClickListener(this);
        binding.tvGetAuthCode.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvReuploadIdcardFace.setOnClickListener(this);
        binding.tvReuploadIdcardBack.setOnClickListener(this);
        binding.tvReuploadBankCard.setOnClickListener(this);



        //过滤输入空格
        binding.etLegalPersonName.setFilters(new InputFilter[]{new NoSpaceFilter(),new OnlyChineseFilter()});
        //填充旧数据
        binding.etLegalPersonName.setText(cloudRequest.getLpIdName());
        // Values come from cloudRequest, which saveData fills whenever the user leaves this
        // screen. The ID number filter below only blocks spaces, while the name field also applies
        // OnlyChineseFilter.
        binding.etLegalPersonPhone.setText(cloudRequest.getPhone());
        binding.etLegalPersonIdcard.setFilters(new InputFilter[]{new NoSpaceFilter()});
        binding.etLegalPersonIdcard.setText(cloudRequest.getLpIdNo());
        binding.tvIdcardStartDate.setText(cloudRequest.getLpIdBeginDate());
        binding.tvIdcardStartDate.setOnClickListener(this);
        binding.tvIdcardEndDate.setText(cloudRequest.getLpIdEndDate());
        binding.tvIdcardEndDate.setOnClickListener(this);
        binding.etBankCardNo.setText(cloudRequest.getBalanceAccountNo());
        binding.tvBankName.setOnClickListener(this);
        binding.tvBankName.setText(cloudRequest.getBalanceBank());
        binding.tvSubBankName.setOnClickListener(this);
        binding.tvSubBankName.setText(cloudRequest.getBalanceSubbankName());
        binding.etBankPhone.setText(cloudRequest.getBalanceAccountPhone());
        binding.ivIdcardFace.setOnClickListener(this);
        binding.ivIdcardBack.setOnClickListener(this);
        binding.ivBankCardFace.setOnClickListener(this);
        // Loads the thumbnail URL of each listed file into the preview for its slot. Slots 5, 6,
        // 7, 11, 12, 13, 14 and 15 have previews, and any other index, such as 2, which an upload
        // of slot 11 also records, is skipped. Memory and disk caching are off, so each load
        // fetches the URL again instead of reusing an earlier picture.
        for (CloudPayFile cloudPayFile : cloudRequest.getFileList()) {
            if (cloudPayFile.getFileIndex() == 5) {
                // Example: an entry with index 5 lands in the ID front preview, centred inside the
                // view and rounded with a 4 dp radius converted to pixels for the screen density.
                GlideApp.with(this)
                        .load(cloudPayFile.getSmallShowUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterInside(), new RoundedCorners(DensityUtils.dp2px(this, 4))))
                        .into(binding.ivIdcardFace);
            } else if (cloudPayFile.getFileIndex() == 6) {
                GlideApp.with(this)
                        .load(cloudPayFile.getSmallShowUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterInside(), new RoundedCorners(DensityUtils.dp2px(this, 4))))
                        .into(binding.ivIdcardBack);
            }else if (cloudPayFile.getFileIndex() == 7) {
                GlideApp.with(this)
                        .load(cloudPayFile.getSmallShowUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterInside(), new RoundedCorners(DensityUtils.dp2px(this, 4))))
                        .into(binding.ivNatureIdcard);
            }else if (cloudPayFile.getFileIndex() ==11) {
                GlideApp.with(this)
                        .load(cloudPayFile.getSmallShowUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterInside(), new RoundedCorners(DensityUtils.dp2px(this, 4))))
                        .into(binding.ivBankCardFace);
            }else if (cloudPayFile.getFileIndex() ==12) {
                GlideApp.with(this)
                        .load(cloudPayFile.getSmallShowUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterInside(), new RoundedCorners(DensityUtils.dp2px(this, 4))))
                        .into(binding.ivOtherIdcardFace);
            }else if (cloudPayFile.getFileIndex() ==13) {
                GlideApp.with(this)
                        .load(cloudPayFile.getSmallShowUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterInside(), new RoundedCorners(DensityUtils.dp2px(this, 4))))
                        .into(binding.ivOtherIdcardBack);
            }else if (cloudPayFile.getFileIndex() ==14) {
                GlideApp.with(this)
                        .load(cloudPayFile.getSmallShowUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterInside(), new RoundedCorners(DensityUtils.dp2px(this, 4))))
                        .into(binding.ivBankCardAuth);
            }else if (cloudPayFile.getFileIndex() ==15) {
                GlideApp.with(this)
                        .load(cloudPayFile.getSmallShowUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterInside(), new RoundedCorners(DensityUtils.dp2px(this, 4))))
                        .into(binding.ivOtherHandIdcard);
            }
        }
        binding.tvSubmit.setOnClickListener(this);


        // Account type 1 relabels the bank photo and number fields for an account-opening permit
        // and hides the four settlement-person rows. Type 0 keeps bank card labels and also hides
        // those rows. Type 3 shows them, and submit then requires photos 12 to 15. Any other value
        // keeps the layout's own labels and visibility.
        if (cloudRequest.getBalanceAccountType() == 1){ //开户许可证
            binding.tvTitleBankImg.setText("开户许可证");
            binding.tvTitleBankNumber.setText("开户许可证账号");
            binding.etBankCardNo.setHint("请输入开户许可证账号");
            binding.llOtherIdcardFace.setVisibility(View.GONE);
            binding.dividerOtherIdcardFace.setVisibility(View.GONE);
            binding.llOtherIdcardBack.setVisibility(View.GONE);
            binding.dividerOtherIdcardBack.setVisibility(View.GONE);
            binding.llBankCardAuth.setVisibility(View.GONE);
            binding.dividerBankCardAuth.setVisibility(View.GONE);
            binding.llOtherHandIdcard.setVisibility(View.GONE);
            binding.dividerOtherHandIdcard.setVisibility(View.GONE);
        }else  if (cloudRequest.getBalanceAccountType() == 0) { //对私
            binding.tvTitleBankImg.setText("银行卡正面");
            binding.tvTitleBankNumber.setText("结算银行卡号");
            binding.etBankCardNo.setHint("请输入银行卡号");
            binding.llOtherIdcardFace.setVisibility(View.GONE);
            binding.dividerOtherIdcardFace.setVisibility(View.GONE);
            binding.llOtherIdcardBack.setVisibility(View.GONE);
            binding.dividerOtherIdcardBack.setVisibility(View.GONE);
            binding.llBankCardAuth.setVisibility(View.GONE);
            binding.dividerBankCardAuth.setVisibility(View.GONE);
            binding.llOtherHandIdcard.setVisibility(View.GONE);
            binding.dividerOtherHandIdcard.setVisibility(View.GONE);
        }else  if (cloudRequest.getBalanceAccountType() == 3) { //非法人结算
            binding.tvTitleBankImg.setText("银行卡正面");
            binding.tvTitleBankNumber.setText("结算银行卡号");
            binding.etBankCardNo.setHint("请输入银行卡号");
            binding.llOtherIdcardFace.setVisibility(View.VISIBLE);
            binding.dividerOtherIdcardFace.setVisibility(View.VISIBLE);
            binding.llOtherIdcardBack.setVisibility(View.VISIBLE);
            binding.dividerOtherIdcardBack.setVisibility(View.VISIBLE);
            binding.llBankCardAuth.setVisibility(View.VISIBLE);
            binding.dividerBankCardAuth.setVisibility(View.VISIBLE);
            binding.llOtherHandIdcard.setVisibility(View.VISIBLE);
            binding.dividerOtherHandIdcard.setVisibility(View.VISIBLE);
        }


        // Company nature 3 relabels the name, phone and ID fields for a natural person and shows
        // the slot 7 photo row, which submit then requires. Other values hide that row.
        if (cloudRequest.getCompanyNature() == 3) {
            binding.llNatureIdcard.setVisibility(View.VISIBLE);
            binding.tvNameTitle.setText("自然人姓名");
            binding.etLegalPersonName.setHint("请确认自然人姓名");
            binding.tvPhoneTitle.setText("自然人手机");
            binding.etLegalPersonPhone.setHint("请输入自然人手机号");
            binding.tvIdcardTitle.setText("自然人身份证");
            binding.etLegalPersonIdcard.setHint("请输入自然人身份证号");
            binding.tvUploadIdcardFaceTitle.setText("身份证头像面");
            binding.tvUploadIdcardBackTitle.setText("身份证国徽面");
        }else {
            binding.llNatureIdcard.setVisibility(View.GONE);
        }


    }


    /**
     * Records the target slot and name, then offers album or camera. Either route ends in
     * onActivityResult, which uploads under the recorded slot.
     */
    private void showUploadDialog(final String fileName, final int fileIndex) {
        this.fileName = fileName;
        this.fileIndex = fileIndex;
        new ActionSheetDialog(this).builder()
                .setCanceledOnTouchOutside(true)
                .setTitle("请选择上传方式")
                .setCanceledOnTouchOutside(false)
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Black,
                        which -> {
                            // The album route first asks for storage write permission. requestEach
                            // emits a Permission result that decides between opening the picker,
                            // asking the user to allow the permission, and asking them to enable
                            // it.
                            new RxPermissions(this)
                                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe((Permission permission) -> {
                                        // Granted: ACTION_PICK limited to image types lets the
                                        // user choose a picture, whose content Uri returns under
                                        // REQUEST_GET_PHOTO_FROM_ALBUM.
                                        if (permission.granted) {
                                            Intent intent = new Intent(Intent.ACTION_PICK);
                                            intent.setType("image/*");
                                            startActivityForResult(intent, REQUEST_GET_PHOTO_FROM_ALBUM);
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            // Denied, but the system can still ask again, so the
                                            // message asks the user to allow it. The button only
                                            // closes the dialog and nothing retries by itself.
                                            new AlertDialog.Builder(this)
                                                    .setTitle("需要读写手机存储权限,请点击允许授予权限")
                                                    .setCancelable(false)
                                                    .setPositiveButton("确定", (dialog, which1) -> {
                                                    })
                                                    .create().show();
                                        } else {
                                            // Denied with no rationale to show, which includes a
                                            // permanent denial, so the user is told to enable the
                                            // permission and try again.
                                            new AlertDialog.Builder(this)
                                                    .setTitle("需要读写手机存储权限,请开启权限后重试")
                                                    .setCancelable(false)
                                                    .setPositiveButton("确定", (dialog, which1) -> {
                                                    })
                                                    .create().show();
                                        }
                                    });

                        })
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black,
                        which -> {
                            // The camera route receives fileName so the capture file is named
                            // after the slot.
                            requestCameraPermission(fileName);
                        })
                .show();
    }

    /**
     * Requests camera permission and, if granted, starts the system camera with an output file in
     * the app's image cache directory, keeping its path in photoPath for onActivityResult.
     */
    private void requestCameraPermission(String fileName) {
        new RxPermissions(this)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe((Permission permission) -> {
                    if (permission.granted) {
                        // Without external storage there is nowhere to write the photo, so the
                        // capture stops with a toast.
                        if (!FileUtils.existSDCard()) {
                            ToastUtils.showShort("未检测到存储卡");
                            return;
                        }
                        // The capture file is fileName plus ".jpg" in the cache image directory,
                        // so repeating a slot reuses the same file.
                        File file = new File(AppConfig.ELLANIX_EXTERNAL_CACHE_PATH_IMG, fileName + ".jpg");
                        // Parent directories are created only when the file is missing; an
                        // existing file means its directory is already there.
                        if (!file.exists()) {
                            file.getParentFile().mkdirs();
                        }
                        photoPath = file.getAbsolutePath();
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Below API 23 the camera gets a plain file Uri. From 23 on it gets a
                        // FileProvider content Uri under the "happyPayProvider" authority, with
                        // the read grant flag added to the intent.
                        if (Build.VERSION.SDK_INT < 23) {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
                        } else {
                            Uri contentUri = FileProvider.getUriForFile(this, "happyPayProvider", new File(photoPath));
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        // When REQUEST_TAKE_PHOTO returns, the picture is read from photoPath
                        // rather than from the result intent.
                        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Same split as the album route between a denial that can be asked again
                        // and a permanent one. These dialogs do not call setCancelable(false), so
                        // they stay cancelable.
                        new AlertDialog.Builder(this)
                                .setTitle("拍照上传需要相机权限,请点击允许授予权限")
                                .setPositiveButton("确定", (dialog, which) -> {
                                })
                                .create().show();
                    } else {
                        new AlertDialog.Builder(this)
                                .setTitle("拍照上传需要相机权限,请开启权限后重试")
                                .setPositiveButton("确定", (dialog, which) -> {
                                })
                                .create().show();
                    }
                });

    }

    /**
     * Copies the edited fields into the shared cloudRequest before leaving, so coming back to this
     * step shows them again.
     */
    @Override
    public void onBackPressed() {
        saveData();
        super.onBackPressed();

    }

    /**
     * Handles ID card recognition. Success copies only the recognized ID number into the ID field,
     * and other fields keep what was typed. Cancel does nothing, failure shows the library's
     * return code in a toast, and denial reports a camera problem.
     */
    private MLCnIcrCapture.CallBack idCallback = new MLCnIcrCapture.CallBack() {
        @Override
        public void onSuccess(MLCnIcrCaptureResult result) {
            String idNum = result.idNum;
            binding.etLegalPersonIdcard.setText(idNum);

        }

        @Override
        public void onCanceled() {
        }

        @Override
        public void onFailure(int retCode, Bitmap bitmap) {
            ToastUtils.showLong("errorCode:  "+retCode+"  识别异常");

        }

        @Override
        public void onDenied() {
            ToastUtils.showLong("相机异常");
        }
    };

    /**
     * Handles bank card recognition the same way as the ID handler. Success fills the number
     * field, which account type 1 labels as the opening-permit account number.
     */
    private MLBcrCapture.Callback bankCallback = new MLBcrCapture.Callback() {
        @Override
        public void onSuccess(MLBcrCaptureResult result) {
            String cardNumber = result.getNumber();
            binding.etBankCardNo.setText(cardNumber);
        }

        @Override
        public void onCanceled() {
        }

        @Override
        public void onFailure(int retCode, Bitmap bitmap) {
            ToastUtils.showLong("errorCode:  "+retCode+"  识别异常");

        }

        @Override
        public void onDenied() {
            ToastUtils.showLong("相机异常");
        }
    };


    /**
     * 启动身份证识别界面
     *
     * @param callback   识别结果回调函数
     * @param isIdCardFront 是否是身份证正面照
     */
    private void startCaptureActivity(MLCnIcrCapture.CallBack callback, boolean isIdCardFront) {
        // Each launch asks for camera permission through RxPermissions. Only a granted result
        // starts recognition; the other two outcomes show the matching explanation dialog.
        new RxPermissions(this)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe((Permission permission) -> {
                    if (permission.granted) {
                        // The front flag tells the recognizer which side of the card to expect;
                        // the only call, from onClick, passes true.
                        MLCnIcrCaptureConfig cnConfig = new MLCnIcrCaptureConfig.Factory().setFront(isIdCardFront).create();
                        MLCnIcrCapture cnCapture = MLCnIcrCaptureFactory.getInstance().getIcrCapture(cnConfig);
                        cnCapture.capture(callback, this);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        new AlertDialog.Builder(this)
                                .setTitle("需要相机权限,请点击允许授予权限")
                                .setCancelable(false)
                                .setPositiveButton("确定", (dialog, which) -> {
                                })
                                .create().show();
                    } else {
                        new AlertDialog.Builder(this)
                                .setTitle("需要相机权限,请开启权限后重试")
                                .setCancelable(false)
                                .setPositiveButton("确定", (dialog, which) -> {
                                })
                                .create().show();
                    }
                });

    }


    /**
     * 启动银行卡识别界面
     *
     * @param callback   识别结果回调函数
     */
    private void startCaptureActivity(MLBcrCapture.Callback callback) {
        new RxPermissions(this)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe((Permission permission) -> {
                    if (permission.granted) {
                        // Builds a bank card capture with result type 1 and orientation 0.
                        // captureFrame then reports the outcome to the given callback.
                        MLBcrCaptureConfig config = new MLBcrCaptureConfig.Factory()
                                .setResultType(1) // 设置返回结果模式
                                .setOrientation(0) // 设置识别卡证类型和拍摄角度
                                .create();
                        MLBcrCapture bankCapture = MLBcrCaptureFactory.getInstance().getBcrCapture(config);
                        bankCapture.captureFrame(this, callback);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        new AlertDialog.Builder(this)
                                .setTitle("需要相机权限,请点击允许授予权限")
                                .setCancelable(false)
                                .setPositiveButton("确定", (dialog, which) -> {
                                })
                                .create().show();
                    } else {
                        new AlertDialog.Builder(this)
                                .setTitle("需要相机权限,请开启权限后重试")
                                .setCancelable(false)
                                .setPositiveButton("确定", (dialog, which) -> {
                                })
                                .create().show();
                    }
                });

    }


    /**
     * Routes every click, running super.onClick first so base-class handling still happens. A
     * photo and its reupload text share a case, so either one starts the same upload for that
     * slot.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                // The toolbar back button saves the same way as the system back key before
                // finishing.
                saveData();
                finish();
                break;
            case R.id.iv_ocr_id:
                startCaptureActivity(idCallback, true);
                break;
            case R.id.iv_ocr_bank:
                startCaptureActivity(bankCallback);
                break;
            case R.id.tv_nature_idcard_sample:
                // The sample dialog is shown before its content is set. Its default ColorDrawable
                // background, which has a zero color, leaves the inflated layout to supply its own
                // look, and the close icon dismisses it.
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                dialog.show();
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_hand_idcard, null);
                view.findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(view);
                break;
            case R.id.tv_bank_card_auth_sample:
                AlertDialog authSampleDialog = new AlertDialog.Builder(this).create();
                authSampleDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                authSampleDialog.show();
                View authSampleView = LayoutInflater.from(this).inflate(R.layout.dialog_bank_card_auth_sample, null);
                authSampleView.findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        authSampleDialog.dismiss();
                    }
                });
                // The download action opens a fixed document address with ACTION_VIEW.
                // resolveActivity guards against devices with no app that can handle it, and in
                // that case the tap does nothing.
                authSampleView.findViewById(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //下载
                        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("https://download.example/auth/auth.doc"), "text/html");
                        if (intent.resolveActivity(getPackageManager()) != null) {//可以接收
                            startActivity(intent);
                        }
                    }
                });
                authSampleDialog.setContentView(authSampleView);


                break;
            case R.id.tv_idcard_start_date:
                // Hides the keyboard first so it does not cover the picker. The picked date is
                // written as yyyy-MM-dd, and submit later compares this text with the end date.
                hideKeyboard(binding.tvIdcardStartDate);
                TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        binding.tvIdcardStartDate.setText(DateUtils.dateFormat2String(date, "yyyy-MM-dd"));
                    }
                });
                pickerBuilder.build().show();
                break;
            case R.id.tv_idcard_end_date:
                hideKeyboard(binding.tvIdcardEndDate);
                TimePickerBuilder endPickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        binding.tvIdcardEndDate.setText(DateUtils.dateFormat2String(date, "yyyy-MM-dd"));
                    }
                });
                endPickerBuilder.build().show();
                break;

            case R.id.tv_get_auth_code:
                 // Requests a verification code for the number typed in the legal-person phone
                 // field, tied to the logged-in vendor id, and passes the button view on to
                 // getAuthCode.
                 getAuthCode(new AuthCodeRequest(binding.etLegalPersonPhone.getText().toString(), UserUtils.getLoginInfo().getVendorinfo().getId(),"54"), binding.tvGetAuthCode);
                break;
            case R.id.tv_bank_name:
                Intent selectBankIntent = new Intent(this,SelectBankActivity.class);
                startActivityForResult(selectBankIntent, REQUEST_SELECT_BANK);
                break;
            case R.id.tv_sub_bank_name:
                // Branch selection needs the bank id saved when a bank was picked; without a bank
                // name or id it stops with a toast. The id is kept as a string and Integer.valueOf
                // turns it back into an int, throwing if the text is not a number.
                if (TextUtils.isEmpty(binding.tvBankName.getText().toString())
                        || TextUtils.isEmpty(cloudRequest.getBalanceBankId())){
                    ToastUtils.showShort("请先选择银行");
                    return;
                }
                Intent selectSubBankIntent = new Intent(this,SelectSubBankActivity.class);
                selectSubBankIntent.putExtra("INTENT_BANK_ID",Integer.valueOf(cloudRequest.getBalanceBankId()));
                startActivityForResult(selectSubBankIntent,REQUEST_SELECT_SUB_BANK);
                break;
            case R.id.iv_idcard_face:
            case R.id.tv_reupload_idcard_face:
                // Each case pairs a preview with a file name and slot. Slots 5 and 6 are the legal
                // person's ID front and back, 11 is the bank card or permit, 12 and 13 are the
                // settlement person's ID, 14 is the authorization letter, 15 is the settlement
                // person's handheld ID, and 7 is the natural person's handheld ID.
                currentImageView = binding.ivIdcardFace;
                showUploadDialog("legal_id_card_front.jpg", 5);

                break;
            case R.id.iv_idcard_back:
            case R.id.tv_reupload_idcard_back:
                currentImageView = binding.ivIdcardBack;
                showUploadDialog("legal_id_card_back.jpg", 6);

                break;
            case R.id.iv_bank_card_face:
            case R.id.tv_reupload_bank_card:
                currentImageView = binding.ivBankCardFace;
                showUploadDialog("settle_bank_card_front.jpg", 11);
                break;
            case R.id.iv_other_idcard_face:
            case R.id.tv_reupload_other_idcard_face:
                currentImageView = binding.ivOtherIdcardFace;
                showUploadDialog("other_idcard_face.jpg", 12);
                break;
            case R.id.iv_other_idcard_back:
            case R.id.tv_reupload_other_idcard_back:
                currentImageView = binding.ivOtherIdcardBack;
                showUploadDialog("other_idcard_back.jpg", 13);
                break;
            case R.id.iv_bank_card_auth:
            case R.id.tv_reupload_bank_card_auth:
                currentImageView = binding.ivBankCardAuth;
                showUploadDialog("bank_card_auth.jpg", 14);
                break;
            case R.id.iv_other_hand_idcard:
            case R.id.tv_reupload_other_hand_idcard:
                currentImageView = binding.ivOtherHandIdcard;
                showUploadDialog("other_hand_idcard.jpg", 15);
                break;
            case R.id.iv_nature_idcard:
            case R.id.tv_reupload_nature_idcard:
                currentImageView = binding.ivNatureIdcard;
                showUploadDialog("nature_idcard.jpg", 7);
                break;
            case R.id.tv_submit:
                // Submit first copies every field into cloudRequest, so a failed validation still
                // leaves the typed values saved.
                cloudRequest.setLpIdType(1);
                cloudRequest.setLpIdName(binding.etLegalPersonName.getText().toString());
                cloudRequest.setPhone(binding.etLegalPersonPhone.getText().toString());
                cloudRequest.setLpIdNo(binding.etLegalPersonIdcard.getText().toString());
                cloudRequest.setLpIdBeginDate(binding.tvIdcardStartDate.getText().toString());
                cloudRequest.setLpIdEndDate(binding.tvIdcardEndDate.getText().toString());
                cloudRequest.setBalanceAccountNo(binding.etBankCardNo.getText().toString());
                cloudRequest.setBalanceBank(binding.tvBankName.getText().toString());
                cloudRequest.setBalanceSubbankName(binding.tvSubBankName.getText().toString());
                cloudRequest.setBalanceAccountPhone(binding.etBankPhone.getText().toString());
                cloudRequest.setAuthCode(binding.etAuthCode.getText().toString());
                // For a natural person, the ID validity dates also become the business licence
                // dates; saveData does not do this.
                if (cloudRequest.getCompanyNature() == 3){
                    cloudRequest.setBizLicBeginDate(binding.tvIdcardStartDate.getText().toString());
                    cloudRequest.setBizLicEndDate(binding.tvIdcardEndDate.getText().toString());
                }
                // Validation stops at the first failure with its own toast. The order is: both ID
                // dates, date order, name, phone, verification code, ID number, account number,
                // bank, branch, bank phone, then required photos.
                if (TextUtils.isEmpty(cloudRequest.getLpIdBeginDate())) {
                    ToastUtils.showShort("身份证起始日期不能为空");
                    return;
                }
                if (TextUtils.isEmpty(cloudRequest.getLpIdEndDate())) {
                    ToastUtils.showShort("身份证到期日期不能为空");
                    return;
                }

                // A positive result from compareDate means the start text sorts after the end
                // text, which stops submission with the end-before-start message.
                if (DateUtils.compareDate(binding.tvIdcardStartDate.getText().toString(), binding.tvIdcardEndDate.getText().toString())>0){
                    ToastUtils.showLong("身份证到期日期不能早于起始日期");
                    return;
                }

                if (TextUtils.isEmpty(cloudRequest.getLpIdName())) {
                    ToastUtils.showShort("法人姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(cloudRequest.getPhone())) {
                    ToastUtils.showShort("法人手机号不能为空");
                    return;
                }

                if (TextUtils.isEmpty(cloudRequest.getAuthCode())) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }


                if (TextUtils.isEmpty(cloudRequest.getLpIdNo())) {
                    ToastUtils.showShort("法人身份证不能为空");
                    return;
                }
                // The empty-number message names the opening permit for account type 1 and the
                // bank card for any other type.
                if (TextUtils.isEmpty(cloudRequest.getBalanceAccountNo())) {
                    if (cloudRequest.getBalanceAccountType() != 1){
                        ToastUtils.showShort("结算银行卡号不能为空");
                    }else {
                        ToastUtils.showShort("开户许可证号不能为空");
                    }

                    return;
                }
                if (TextUtils.isEmpty(cloudRequest.getBalanceBank())) {
                    ToastUtils.showShort("银行名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(cloudRequest.getBalanceSubbankName())) {
                    ToastUtils.showShort("支行名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(cloudRequest.getBalanceAccountPhone())) {
                    ToastUtils.showShort("绑定手机号不能为空");
                    return;
                }
                // Slots 5, 6 and 11 are checked on every submission, slot 7 only for company
                // nature 3, and slots 12 to 15 only for account type 3. The slot 11 message names
                // the permit or the bank card according to the account type.
                if (!cloudFile.containsKey(5)){
                    ToastUtils.showShort("请上传法人身份证头像面照片");
                    return;
                }
                if (!cloudFile.containsKey(6)){
                    ToastUtils.showShort("请上传法人身份证国徽面照片");
                    return;
                }
                if (!cloudFile.containsKey(7) && (cloudRequest.getCompanyNature() == 3)){
                    ToastUtils.showShort("请上传手持身份证照片");
                    return;
                }
                if (!cloudFile.containsKey(12) && (cloudRequest.getBalanceAccountType() == 3)){
                    ToastUtils.showShort("请上传结算人身份证头像面照片");
                    return;
                }
                if (!cloudFile.containsKey(13) && (cloudRequest.getBalanceAccountType() == 3)){
                    ToastUtils.showShort("请上传结算人身份证国徽面照片");
                    return;
                }

                if (!cloudFile.containsKey(14) && (cloudRequest.getBalanceAccountType() == 3)){
                    ToastUtils.showShort("请上传结算卡授权书照片");
                    return;
                }
                if (!cloudFile.containsKey(15) && (cloudRequest.getBalanceAccountType() == 3)){
                    ToastUtils.showShort("请上传结算人手持身份证照片");
                    return;
                }

                if (!cloudFile.containsKey(11)){
                    if (cloudRequest.getBalanceAccountType() == 1){
                        ToastUtils.showShort("请上传开户许可证照片");
                    }else {
                        ToastUtils.showShort("请上传银行卡正面照片");
                    }
                    return;
                }



                //上传数据
                cloudRequest.getFileList().clear();
                // The request's file list is rebuilt from cloudFile, one entry per stored slot,
                // including copies that uploads added under slot 2 or 15.
                for (Map.Entry<Integer, CloudPayFile> item : cloudFile.entrySet()) {
                    cloudRequest.getFileList().add(item.getValue());
                }

                // A loading dialog opens on subscribe and closes in both onNext and onError.
                RxRetrofit.getInstance().getService().cloudPayRegister(cloudRequest)
                        .compose(new RxRetrofit.CommonTransformer<>())
                        .subscribe(new BaseObserver<BaseResponse<String>>(this) {
                            Dialog dialog;

                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                dialog = CommonGrayDialog.createLoadingDialog(CloudPayRegisterNextActivity.this, "");
                            }

                            @Override
                            public void onNext(BaseResponse<String> response) {
                                super.onNext(response);
                                CommonGrayDialog.closeDialog(dialog);
                                // On success, other screens are notified through EventBus. Both
                                // shared objects are then reset so a new registration starts
                                // empty, and the success screen replaces this one.
                                EventBus.getDefault().post(new Event(162, null));
                                cloudRequest = new CloudPayRegisterRequest();
                                cloudFile.clear();
                                Intent intent = new Intent(CloudPayRegisterNextActivity.this,CloudPayRegisterSuccessActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onError(BaseException e) {
                                super.onError(e);
                                CommonGrayDialog.closeDialog(dialog);
                            }
                        });
                break;
        }
    }

    /**
     * 保存数据
     */
    private void saveData(){
        // Copies the same fields as submit, without the business licence dates and without
        // validation. It then resynchronizes the file list from cloudFile so the previous step and
        // later visits see the uploaded photos.
        cloudRequest.setLpIdType(1);
        cloudRequest.setLpIdName(binding.etLegalPersonName.getText().toString());
        cloudRequest.setPhone(binding.etLegalPersonPhone.getText().toString());
        cloudRequest.setLpIdNo(binding.etLegalPersonIdcard.getText().toString());
        cloudRequest.setLpIdBeginDate(binding.tvIdcardStartDate.getText().toString());
        cloudRequest.setLpIdEndDate(binding.tvIdcardEndDate.getText().toString());
        cloudRequest.setBalanceAccountNo(binding.etBankCardNo.getText().toString());
        cloudRequest.setBalanceBank(binding.tvBankName.getText().toString());
        cloudRequest.setBalanceSubbankName(binding.tvSubBankName.getText().toString());
        cloudRequest.setBalanceAccountPhone(binding.etBankPhone.getText().toString());
        cloudRequest.setAuthCode(binding.etAuthCode.getText().toString());
        //同步已上传的文件列表
        cloudRequest.getFileList().clear();
        for (Map.Entry<Integer, CloudPayFile> item : cloudFile.entrySet()) {
            cloudRequest.getFileList().add(item.getValue());
        }
    }


    /**
     * Handles bank picks, branch picks and photo results. Any result other than RESULT_OK, such as
     * a cancelled picker or camera, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_SELECT_BANK){
            binding.tvBankName.setText(data.getStringExtra("INTENT_BANK_NAME"));
            // The bank id is stored as the text form of the int extra, so 12 becomes "12". The
            // branch text is cleared because a branch belongs to the previously chosen bank.
            cloudRequest.setBalanceBankId(""+data.getIntExtra("INTENT_BANK_ID",-1));
            binding.tvSubBankName.setText("");
            return;
        }
        if (requestCode == REQUEST_SELECT_SUB_BANK){
            binding.tvSubBankName.setText(data.getStringExtra("INTENT_SUB_BANK_NAME"));
            return;
        }
        // Any remaining request code is treated as a photo upload for the slot recorded in
        // fileIndex and fileName.
        String sourcePath;
        if (requestCode == REQUEST_GET_PHOTO_FROM_ALBUM) {
            sourcePath = ImageTool.getImageAbsolutePath(this,data.getData() );
        } else if (requestCode == REQUEST_TAKE_PHOTO) {

            // For camera captures the result intent is not read. The photo is taken from the path
            // saved in photoPath before the camera was launched.
            sourcePath = photoPath;
        } else {
            sourcePath = "";
        }
        // FileUtils compresses the picture with the argument 200 and saves it under the single
        // name "registerPhoto.jpg", so every upload reuses one local file.
        String compressedPath = FileUtils.compressImage(this, sourcePath, 200);
        String path = FileUtils.saveCompressedImage(compressedPath,"registerPhoto.jpg");
        File file = new File(path);
        // The multipart field is named "file" and carries fileName as the part's file name, with
        // an image/jpg media type.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", fileName,
                RequestBody.create(MediaType.parse("image/jpg"),
                        file));
        // Uploads under the logged-in vendor id with the slot number as text, so slot 11 is sent
        // as "11".
        RxRetrofit.getInstance().getService().uploadCloudPay(UserUtils.getLoginInfo().getVendorinfo().getId(),fileIndex+"", filePart).compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<HuabaiFileInfo>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // This loading dialog stays open until onFinish closes it.
                        dialog = CommonGrayDialog.createLoadingDialog(CloudPayRegisterNextActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<HuabaiFileInfo> response) {
                        super.onNext(response);
                        // The returned thumbnail URL is stored under the slot, replacing any
                        // earlier upload for it. A slot 11 upload is also stored as slot 2 under
                        // the name public_bank_account.jpg.
                        cloudFile.put(fileIndex,new CloudPayFile(fileName, fileIndex ,response.getData().getSmallShowUrl()));
                        if (fileIndex == 11){
                            cloudFile.put(2,new CloudPayFile("public_bank_account.jpg", 2 ,response.getData().getSmallShowUrl()));
                        }
                        // The natural person's handheld ID photo is also the settlement person's
                        // (slot 15), unless another person's card takes the settlement.
                        if (fileIndex == 7 && cloudRequest.getBalanceAccountType() != 3){
                            cloudFile.put(15,new CloudPayFile("other_hand_idcard.jpg", 15 ,response.getData().getSmallShowUrl()));
                        }
                        // The preview loads the local compressed file, not the server URL. Both
                        // Glide caches are skipped because every upload uses the same path, and a
                        // cached copy would show the previous photo.
                        GlideApp.with(CloudPayRegisterNextActivity.this)
                                .load(file)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .apply(new RequestOptions().transforms(new CenterInside(), new RoundedCorners(DensityUtils.dp2px(CloudPayRegisterNextActivity.this, 4))))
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
