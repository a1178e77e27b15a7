/*
 * Collects an Alipay face-to-face application on one screen and submits it with faceRegister. Each
 * photo goes through showUploadDialog (which records the slot), then a permission request, then
 * the album or camera. It comes back in onActivityResult, where the image is compressed and sent
 * with faceUploadFile. The returned URL is stored in faceFile under the slot index. submit checks
 * the fields in order, copies faceFile into the request's file list and returns RESULT_OK on
 * success. The fields fileIndex, fileName, currentImageView and photoPath carry the pending photo
 * between the dialog, the camera and the result callback.
 */
package com.ellanix.happypay.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.constant.AppConfig;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.CloudPayFile;
import com.ellanix.happypay.model.FaceRegisterRequest;
import com.ellanix.happypay.model.HuabaiFileInfo;
import com.ellanix.happypay.util.FileUtils;
import com.ellanix.happypay.util.GlideApp;
import com.ellanix.happypay.util.ImageTool;
import com.ellanix.happypay.util.RegularExpressionUtil;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.ActionSheetDialog;
import com.ellanix.happypay.widget.CommonGrayDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The Alipay face-to-face sign-up (channel 7), one screen on the pattern of the cloud-pay and Huifu
 * first steps: Alipay account, contact, category (MccCodeListActivity), shop-front and inside
 * photos (faceUploadFile), then faceRegister and RESULT_OK. HUABAI_REGISTER_DATA, when present,
 * is the application sent before, shown again for a new try.
 */
public class HuabaiRegisterActivity extends BaseActivity {
    /**
     * Distinct request codes let onActivityResult tell the category result apart from the album
     * and camera results.
     */
    private static final int REQUEST_TAKE_PHOTO = 244;
    private static final int REQUEST_GET_PHOTO_FROM_ALBUM = 243;
    private static final int REQUEST_SELECT_MCC = 161;
    /** The file center's table of the face-to-face form. */
    private static final String MAIN_TABLE_NAME = "tb_face_to_face_submit";

    /**
     * Starts empty for a new application. A previous application passed as HUABAI_REGISTER_DATA
     * replaces it, and submit writes the current input into it before sending.
     */
    private FaceRegisterRequest request = new FaceRegisterRequest();
    /** Uploaded photos by index: 1 shop front, 2 inside the shop. */
    HashMap<Integer, CloudPayFile> faceFile = new HashMap<>();

    private EditText etAlipayAccount;
    private EditText etContactName;
    private EditText etContactPhone;
    private TextView tvCategory;
    private ImageView currentImageView;
    /**
     * takePhoto overwrites this before the camera starts, and onActivityResult reads it back to
     * find the camera's output.
     */
    private String photoPath = "temp_photo.png";
    /**
     * fileIndex and fileName are set by showUploadDialog for the slot being filled and are read
     * when the photo comes back.
     */
    private int fileIndex;
    private String fileName;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_huabai_register, null);
    }

    @Override
    protected void initStatusBar() {
        UIUtil.setLightStatusBar(this);
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
    }

    @Override
    protected void init(Intent intent) {
        etAlipayAccount = findViewById(R.id.et_alipay_account);
        etContactName = findViewById(R.id.et_contact_name);
        etContactPhone = findViewById(R.id.et_contact_phone);
        tvCategory = findViewById(R.id.tv_category);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvCategory.setOnClickListener(this);
        findViewById(R.id.iv_store_photo).setOnClickListener(this);
        findViewById(R.id.iv_store_inside).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);

        // On a new try, the earlier photos are placed into faceFile, so submit's photo checks pass
        // without uploading them again. Index 1 shows on the shop-front view and any other index
        // on the inside view.
        if (intent.getParcelableExtra("HUABAI_REGISTER_DATA") != null) {
            request = intent.getParcelableExtra("HUABAI_REGISTER_DATA");
            for (CloudPayFile file : request.getFileList()) {
                faceFile.put(file.getFileIndex(), file);
                ImageView preview = findViewById(file.getFileIndex() == 1 ? R.id.iv_store_photo : R.id.iv_store_inside);
                GlideApp.with(this).load(file.getSmallShowUrl()).into(preview);
            }
        }
        // For a new application these getters return whatever a fresh FaceRegisterRequest holds.
        etAlipayAccount.setText(request.getAlipayAccount());
        etContactName.setText(request.getContactName());
        etContactPhone.setText(request.getContactPhone());
        tvCategory.setText(request.getCategoryName());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_category:
                startActivityForResult(new Intent(this, MccCodeListActivity.class), REQUEST_SELECT_MCC);
                break;
            case R.id.iv_store_photo:
                currentImageView = (ImageView) v;
                // Each slot has a fixed upload name and index: store_head.jpg as 1 and
                // store_inner.jpg as 2.
                showUploadDialog("store_head.jpg", 1);
                break;
            case R.id.iv_store_inside:
                currentImageView = (ImageView) v;
                showUploadDialog("store_inner.jpg", 2);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Copies the trimmed inputs into request, then checks them in order: account, contact, phone,
     * category, front photo, inside photo. The first failing check shows a toast and stops without
     * any request being sent.
     */
    private void submit() {
        request.setAlipayAccount(etAlipayAccount.getText().toString().trim());
        request.setContactName(etContactName.getText().toString().trim());
        request.setContactPhone(etContactPhone.getText().toString().trim());
        if (TextUtils.isEmpty(request.getAlipayAccount())) {
            ToastUtils.showShort("请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(request.getContactName())) {
            ToastUtils.showShort("请输入联系人姓名");
            return;
        }
        if (!RegularExpressionUtil.isPhone(request.getContactPhone())) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        // The category is checked by its code, which only an MCC selection or the earlier
        // application sets.
        if (TextUtils.isEmpty(request.getCategoryCode())) {
            ToastUtils.showShort("请选择经营类目");
            return;
        }
        if (!faceFile.containsKey(1)) {
            ToastUtils.showShort("请上传门头照");
            return;
        }
        if (!faceFile.containsKey(2)) {
            ToastUtils.showShort("请上传店内照");
            return;
        }
        // The file list is rebuilt from faceFile, which holds one entry per index, so a photo
        // uploaded again replaces the older one.
        request.getFileList().clear();
        request.getFileList().addAll(faceFile.values());
        RxRetrofit.getInstance().getService().faceRegister(request)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<String>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(HuabaiRegisterActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        CommonGrayDialog.closeDialog(dialog);
                        // RESULT_OK tells the caller that the application was accepted.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }

    /**
     * Records the slot before anything else, because the album and camera results return later and
     * read fileName and fileIndex. Each choice first asks for its permission.
     */
    private void showUploadDialog(String resultFileName, int index) {
        this.fileName = resultFileName;
        this.fileIndex = index;
        new ActionSheetDialog(this).builder()
                .setTitle("请选择上传方式")
                .setCanceledOnTouchOutside(false)
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Black, which -> new RxPermissions(this)
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                Intent intent = new Intent(Intent.ACTION_PICK);
                                intent.setType("image/*");
                                startActivityForResult(intent, REQUEST_GET_PHOTO_FROM_ALBUM);
                            } else {
                                // When a rationale can still be shown, the user is asked to allow
                                // the permission. Otherwise it was denied for good, so the message
                                // points to enabling it in the settings.
                                denied(permission.shouldShowRequestPermissionRationale
                                        ? "需要读写手机存储权限,请点击允许授予权限" : "需要读写手机存储权限,请开启权限后重试");
                            }
                        }))
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black, which -> new RxPermissions(this)
                        .requestEach(Manifest.permission.CAMERA)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                takePhoto(resultFileName);
                            } else {
                                denied(permission.shouldShowRequestPermissionRationale
                                        ? "拍照上传需要相机权限,请点击允许授予权限" : "拍照上传需要相机权限,请开启权限后重试");
                            }
                        }))
                .show();
    }

    private void denied(String title) {
        new AlertDialog.Builder(this).setTitle(title).setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                }).create().show();
    }

    /**
     * Starts the camera with its output set to a file in the image cache path named after the
     * slot, and remembers that path in photoPath for onActivityResult.
     */
    private void takePhoto(String resultFileName) {
        if (!FileUtils.existSDCard()) {
            ToastUtils.showShort("未检测到存储卡");
            return;
        }
        File file = new File(AppConfig.ELLANIX_EXTERNAL_CACHE_PATH_IMG, resultFileName);
        if (!file.exists()) {
            // Creates the cache directory so the camera app has somewhere to write the file.
            file.getParentFile().mkdirs();
        }
        photoPath = file.getAbsolutePath();
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Below API 23 a plain file URI is passed. From 23 a FileProvider content URI is used,
        // with the "happyPayProvider" authority and read permission granted on it.
        if (Build.VERSION.SDK_INT < 23) {
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else {
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "happyPayProvider", file));
            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intentCamera, REQUEST_TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves all state unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SELECT_MCC) {
            // MccCodeListActivity returns the code and the display name in these two extras.
            request.setCategoryCode(data.getStringExtra("INTENT_VENDOR_CODE"));
            request.setCategoryName(data.getStringExtra("INTENT_VENDOR_TYPE"));
            tvCategory.setText(request.getCategoryName());
            return;
        }
        // An album result is turned from its content URI into a file path; a camera result is read
        // from photoPath.
        String path = requestCode == REQUEST_GET_PHOTO_FROM_ALBUM ? ImageTool.getImageAbsolutePath(this, data.getData()) : photoPath;
        // Every upload is compressed to the same registerPhoto.jpg, so the file is overwritten
        // each time.
        File photo = new File(FileUtils.saveCompressedImage(FileUtils.compressImage(this, path, 200), "registerPhoto.jpg"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, RequestBody.create(MediaType.parse("image/jpeg"), photo));
        Map<String, String> query = new HashMap<>();
        query.put("vendorId", UserUtils.getLoginInfo().getVendorinfo().getId());
        query.put("imageIndex", fileIndex + "");
        query.put("mainTableName", MAIN_TABLE_NAME);
        // Local copies hold the slot as it was when this upload began, so the callback still fills
        // the right slot if a later tap changes the fields.
        int index = fileIndex;
        String name = fileName;
        ImageView preview = currentImageView;
        RxRetrofit.getInstance().getService().faceUploadFile(query, part)
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<HuabaiFileInfo>>(this) {
                    Dialog dialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        dialog = CommonGrayDialog.createLoadingDialog(HuabaiRegisterActivity.this, "");
                    }

                    @Override
                    public void onNext(BaseResponse<HuabaiFileInfo> response) {
                        super.onNext(response);
                        // Storing the entry by index replaces any earlier photo in that slot. The
                        // entry keeps the server's small URL, which is what a new try loads again.
                        faceFile.put(index, new CloudPayFile(name, index, response.getData().getSmallShowUrl()));
                        // Memory and disk caching are skipped because registerPhoto.jpg has the
                        // same path for every upload, so a cached copy could show the previous
                        // photo.
                        GlideApp.with(HuabaiRegisterActivity.this).load(photo)
                                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(preview);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        CommonGrayDialog.closeDialog(dialog);
                    }
                });
    }
}
