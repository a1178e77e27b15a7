/*
 * Runs the first page of a multi-step "Huifu" merchant registration form: it collects merchant
 * details, uploads document photos, and hands everything to HuifuRegisterNextActivity. init
 * restores a saved request and the uploaded-file map from the intent, then lays out the form by
 * checking radio buttons, whose listeners write codes into huifuRequest. Each photo slot records
 * its target view, file name and index in fields before the album or camera is opened;
 * onActivityResult compresses and uploads the picture and records the result in huifuFile under
 * that index. The "next" button checks fields and required file indices, copies the text into
 * huifuRequest, runs an address check only for the natural-person type, and then starts the next
 * page. Values that page returns are merged back into the request and file map.
 */
package com.ellanix.happypay.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.ellanix.happypay.R;
import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.base.http.BaseException;
import com.ellanix.happypay.base.http.BaseObserver;
import com.ellanix.happypay.base.http.RxRetrofit;
import com.ellanix.happypay.constant.AppConfig;
import com.ellanix.happypay.databinding.ActivityHuifuRegisterBinding;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.CheckAddressRequest;
import com.ellanix.happypay.model.City;
import com.ellanix.happypay.model.County;
import com.ellanix.happypay.model.Event;
import com.ellanix.happypay.model.HuabaiFileInfo;
import com.ellanix.happypay.model.HuifuFile;
import com.ellanix.happypay.model.HuifuRegisterInfoResponse;
import com.ellanix.happypay.model.HuifuRegisterRequest;
import com.ellanix.happypay.model.Province;
import com.ellanix.happypay.util.DateUtils;
import com.ellanix.happypay.util.DensityUtils;
import com.ellanix.happypay.util.FileUtils;
import com.ellanix.happypay.util.GlideApp;
import com.ellanix.happypay.util.GsonUtil;
import com.ellanix.happypay.util.ImageTool;
import com.ellanix.happypay.util.NoSpaceFilter;
import com.ellanix.happypay.util.RegularExpressionUtil;
import com.ellanix.happypay.util.SharedPreferencesUtils;
import com.ellanix.happypay.util.ToastUtils;
import com.ellanix.happypay.util.UIUtil;
import com.ellanix.happypay.util.UserUtils;
import com.ellanix.happypay.widget.ActionSheetDialog;
import com.ellanix.happypay.widget.CommonGrayDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HuifuRegisterActivity extends BaseActivity implements TencentLocationListener{
    /**
     * Request codes told apart in onActivityResult: the vendor-code result, the two photo sources
     * (both lead to an upload) and the return from the next registration page.
     */
    private final static int REQUEST_SELECT_VENDOR_CODE = 161;
    private final static int REQUEST_GET_PHOTO_FROM_ALBUM = 243;
    private final static int REQUEST_TAKE_PHOTO = 244;
    private final static int REQUEST_TO_NEXT = 245;

    /**
     * Assigned in getContentView; init and every handler read views through it, so it must be
     * inflated before init runs.
     */
    private ActivityHuifuRegisterBinding binding;
    /**
     * Photo slot that will show the preview once an upload succeeds; onClick sets it before
     * showUploadDialog, and the upload callback reads it later.
     */
    private ImageView currentImageView;
    /**
     * Uploaded files keyed by file index; the next-step checks only test whether a key is present.
     * It is filled from the intent in init, by successful uploads, and by the map the next page
     * returns.
     */
    public HashMap<Integer ,HuifuFile> huifuFile = new HashMap<>();
    /**
     * Index and upload file name of the slot being filled, set by showUploadDialog and read again
     * by the upload request and its callback when the response arrives.
     */
    private int fileIndex;
    private String fileName;
    /**
     * Replaced by requestCameraPermission with the absolute path of the file the camera writes to;
     * onActivityResult uses it for REQUEST_TAKE_PHOTO results.
     */
    private String photoPath = "temp_photo.jpg";
    /**
     * Request built up across both registration pages; init replaces it with the saved submit data
     * when the intent carries any.
     */
    public HuifuRegisterRequest huifuRequest = new HuifuRegisterRequest();

    /**
     * Location client and request used by getLocation; this activity is the listener, and
     * removeUpdates is called after each fix and in onDestroy.
     */
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    /**
     * Parallel picker data: cityList.get(i) holds the cities of provinceList.get(i), and
     * countyList.get(i).get(j) the counties of that province's city j, so the picker's three
     * option indices address all three lists at once.
     */
    private List<Province> provinceList = new ArrayList<>();
    private List<List<City>> cityList = new ArrayList<>();
    private List<List<List<County>>> countyList = new ArrayList<>();
    /**
     * Filled by onLocationChanged; while locationCountyCode stays empty, the natural-person path
     * refuses to continue to the next page.
     */
    private String locationCountyCode="";
    private String locationProvinceName = "";
    private String locationCityName = "";
    private String locationCountyName = "";


    @Override
    protected View getContentView() {
        // Inflated here so that the base class can use the root as the content view and the fields
        // are ready before init.
        binding = ActivityHuifuRegisterBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        // White status bar with dark icons.
        UIUtil.setStatusBarColor(this, R.color.colorWhite);
        UIUtil.setLightStatusBar(this);
    }

    @Override
    public void handleEvent(Event event) {
        // An event with code 177 ends this page with RESULT_OK so the caller sees the registration
        // flow as finished.
        super.handleEvent(event);
        if (event.getCode() == 177){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getProvinceData() {
        // Province data is cached in shared preferences under PROVINCE_DATA as JSON; a non-empty
        // cache is parsed and used, otherwise the list is fetched. Only a non-empty fetched list
        // is written to the cache, so an empty or failed fetch is retried the next time this runs.
        if (!TextUtils.isEmpty((String) SharedPreferencesUtils.get(this,"PROVINCE_DATA",""))) {

                String json = (String) SharedPreferencesUtils.get(this,"PROVINCE_DATA","");
                // The TypeToken keeps the generic element type so Gson builds Province objects
                // rather than plain maps.
                List<Province> provinceList = GsonUtil.getInstance().fromJson(json,
                        new TypeToken<List<Province>>() {
                        }.getType());
                fillProvince(provinceList);
        } else {
            // Network path, taken only when nothing is cached.
            RxRetrofit.getInstance().getService().getProvince()
                    .compose(new RxRetrofit.CommonTransformer<>())
                    .subscribe(new BaseObserver<BaseResponse<List<Province>>>(this) {

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);

                        }

                        @Override
                        public void onNext(BaseResponse<List<Province>> response) {
                            super.onNext(response);
                            // A null response or an empty list leaves the picker data empty; the
                            // region click then does nothing, because it returns while
                            // provinceList is empty.
                            if (response == null)
                                return;
                            List<Province> provinceList = response.getData();
                            if (provinceList == null || provinceList.size() == 0)
                                return;
                            fillProvince(provinceList);
                            // Cached only after fillProvince has succeeded, so a list that fails
                            // to parse into the picker never reaches the cache.
                            String result = GsonUtil.getInstance().toJson(provinceList);
                            SharedPreferencesUtils.put(HuifuRegisterActivity.this,"PROVINCE_DATA",result);
                        }

                        @Override
                        protected void onFinish() {
                            super.onFinish();

                        }
                    });
        }
    }

    /**
     * Flattens the province tree into the three parallel picker lists and pads gaps with blank
     * entries so every level has at least one option. Example: a province with cities A (counties
     * x, y) and B (no counties) adds row [A, B] to cityList and [[x, y], [blank]] to countyList; a
     * province with no cities adds [blank] and [[blank]].
     */
    private void fillProvince(List<Province> list) {
        provinceList.clear();
        // provinceList keeps its own copy, so the caller's list can be dropped or reused.
        provinceList.addAll(list);
        for (int i = 0; i < provinceList.size(); i++) {
            List<City> provinceCityList = new ArrayList<>();
            List<List<County>> provinceAreaList = new ArrayList<>();
            for (int j = 0; j < provinceList.get(i).getCityList().size(); j++) {
                List<County> areaList = new ArrayList<>();
                if (provinceList.get(i).getCityList().size() == 0) {
                    provinceCityList.add(new City("", ""));
                } else {
                    provinceCityList.add(provinceList.get(i).getCityList().get(j));
                }
                // A city with no counties gets one blank County so the third picker column is
                // never empty for that city.
                if (provinceList.get(i).getCityList().size() > 0 && provinceList.get(i).getCityList().get(j).getCountList().size() > 0) {
                    areaList.addAll(provinceList.get(i).getCityList().get(j).getCountList());
                } else {
                    areaList.add(new County("", ""));
                }
                provinceAreaList.add(areaList);
            }
            // A province with no cities gets one blank city with one blank county, keeping row i
            // aligned with province i.
            if (provinceList.get(i).getCityList().size() == 0) {
                provinceCityList.add(new City("", ""));
                List<County> blankCountyList = new ArrayList<>();
                blankCountyList.add(new County("", ""));
                provinceAreaList.add(blankCountyList);
            }
            // Rows are appended in province order, so row i in each list belongs to
            // provinceList.get(i).
            cityList.add(provinceCityList);
            countyList.add(provinceAreaList);
        }

    }

    @Override
    protected void init(Intent intent) {
        // Restores a registration saved earlier; without this extra the form starts from the
        // default request and an empty file map.
        if (intent.getParcelableExtra("INTENT_HUIFU_REGISTER_DATA")!=null){
            HuifuRegisterInfoResponse response = intent.getParcelableExtra("INTENT_HUIFU_REGISTER_DATA");
            if (response.getSubmit() != null){
                huifuRequest = response.getSubmit();
            }
            if (response.getFileParams() != null){
                // Saved files are keyed by their own index; if two share an index, the later one
                // wins.
                for (HuifuFile file : response.getFileParams()){
                    huifuFile.put(file.getFileIndex(),file);
                }
            }
        }

        // Asks for fixes at admin-area level, which supplies the province, city and district names
        // read in onLocationChanged.
        locationManager = TencentLocationManager.getInstance(this);
        locationRequest = TencentLocationRequest.create().
                setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);

        binding.tvVendorNameSample.setOnClickListener(this);
        binding.tvVendorAliasSample.setOnClickListener(this);
        // NoSpaceFilter is set on the code, alias, email, license and address inputs, so those
        // values reach the request without spaces.
        binding.etTaxNumber.setFilters(new InputFilter[]{new NoSpaceFilter()});
        binding.etOrgCode.setFilters(new InputFilter[]{new NoSpaceFilter()});
        binding.ivBack.setOnClickListener(this);
        // 商户简称
        binding.etVendorAlias.setFilters(new InputFilter[]{new NoSpaceFilter()});
        binding.etVendorEmail.setFilters(new InputFilter[]{new NoSpaceFilter()});
        binding.tvVendorCode.setOnClickListener(this);
        binding.etLicenseNumber.setFilters(new InputFilter[]{new NoSpaceFilter()});
        binding.tvBusinessLicenseStartDate.setOnClickListener(this);//营业开始时间
        binding.tvBusinessLicenseEndDate.setOnClickListener(this);//营业结束时间
        binding.tvRegion.setOnClickListener(this);//省市区
        binding.tvLocation.setOnClickListener(this);//定位
        binding.etAddress.setFilters(new InputFilter[]{new NoSpaceFilter()});
        binding.ivBusinessLicense.setOnClickListener(this);
        binding.ivTaxCertificate.setOnClickListener(this);
        binding.ivOrgCode.setOnClickListener(this);
        binding.ivStorePhoto.setOnClickListener(this);
        binding.ivStoreInside.setOnClickListener(this);
        binding.ivStoreCash.setOnClickListener(this);
        binding.tvReuploadStoreCash.setOnClickListener(this);
        binding.tvReuploadBusinessLicence.setOnClickListener(this);
        binding.tvReuploadTaxCertificate.setOnClickListener(this);
        binding.tvReuploadOrgCode.setOnClickListener(this);
        binding.tvReuploadStorePhoto.setOnClickListener(this);
        binding.tvReuploadStoreInside.setOnClickListener(this);
        binding.tvNextStep.setOnClickListener(this);
        binding.tvTaxUnion.setOnClickListener(this);
        binding.tvOrgCodeUnion.setOnClickListener(this);
        binding.ivLegalpersonBusiness.setOnClickListener(this);
        binding.tvReuploadLegalpersonBusiness.setOnClickListener(this);
        binding.ivStorePhoto2.setOnClickListener(this);
        binding.tvReuploadStorePhoto2.setOnClickListener(this);
        binding.ivTicket.setOnClickListener(this);
        binding.tvReuploadTicket.setOnClickListener(this);
        binding.tvStoreLegalpseronBusinessSample.setOnClickListener(this);
        binding.ivStoreAddress.setOnClickListener(this);
        binding.tvReuploadStoreAddress.setOnClickListener(this);
        binding.tvStoreAddressSample.setOnClickListener(this);
        binding.tvTicketSample.setOnClickListener(this);

        // Each change first restores a shared layout (license rows and upload shown, tax and
        // org-code rows hidden, second store photo, address screenshot and ticket uploads shown,
        // location row hidden, all bank types enabled), then the case below adjusts it. Starting
        // from one baseline means switching types never leaves sections from the previous type
        // visible.
        binding.rgVendorType.setOnCheckedChangeListener((group, checkedId) -> {
            binding.llLicenseNumber.setVisibility(View.VISIBLE);
            binding.dividerLicenseNumber.setVisibility(View.VISIBLE);
            binding.llLicenseDate.setVisibility(View.VISIBLE);
            binding.dividerLicenseDate.setVisibility(View.VISIBLE);
            binding.llTaxNumber.setVisibility(View.GONE);
            binding.dividerTaxNumber.setVisibility(View.GONE);
            binding.llOrgCode.setVisibility(View.GONE);
            binding.dividerOrgCode.setVisibility(View.GONE);
            binding.llUploadBusinessLicense.setVisibility(View.VISIBLE);
            binding.dividerUploadBusinessLicense.setVisibility(View.VISIBLE);
            binding.llUploadOrgCode.setVisibility(View.GONE);
            binding.dividerUploadOrgCode.setVisibility(View.GONE);
            binding.llUploadTaxNumber.setVisibility(View.GONE);
            binding.dividerUploadTaxNumber.setVisibility(View.GONE);
            binding.rbBankTypeOther.setEnabled(true);
            binding.rbBankTypeEnterprise.setEnabled(true);
            binding.tvLicenseDesc.setVisibility(View.VISIBLE);
            binding.llLocation.setVisibility(View.GONE);
            binding.llUploadLegalpersonBusiness.setVisibility(View.GONE);
            binding.dividerUploadLegalpersonBusiness.setVisibility(View.GONE);
            binding.llUploadStoreHead2.setVisibility(View.VISIBLE);
            binding.dividerStoreHead2.setVisibility(View.VISIBLE);
            binding.llUploadStoreAddress.setVisibility(View.VISIBLE);
            binding.dividerStoreAddress.setVisibility(View.VISIBLE);
            binding.llUploadTicket.setVisibility(View.VISIBLE);
            binding.dividerTicket.setVisibility(View.VISIBLE);
            switch (checkedId){
                case R.id.rb_vendor_type_enterprise:
                    // Enterprise sets company nature 1, adds the tax and org-code inputs and
                    // uploads, and hides the second store photo, address screenshot and ticket
                    // uploads.
                    huifuRequest.setCompanyNature(1);
                    binding.tvLicenseDesc.setText("* 若营业执照为长期，开始与到期日期相同；如营业执照为三证合一，组织机构代码和税务登记证不用输入，点击右侧“三证合一”按钮即可");
                    binding.llTaxNumber.setVisibility(View.VISIBLE);
                    binding.dividerTaxNumber.setVisibility(View.VISIBLE);
                    binding.llOrgCode.setVisibility(View.VISIBLE);
                    binding.dividerOrgCode.setVisibility(View.VISIBLE);
                    binding.llUploadOrgCode.setVisibility(View.VISIBLE);
                    binding.dividerUploadOrgCode.setVisibility(View.VISIBLE);
                    binding.llUploadTaxNumber.setVisibility(View.VISIBLE);
                    binding.dividerUploadTaxNumber.setVisibility(View.VISIBLE);
                    binding.llUploadStoreHead2.setVisibility(View.GONE);
                    binding.dividerStoreHead2.setVisibility(View.GONE);
                    binding.llUploadStoreAddress.setVisibility(View.GONE);
                    binding.dividerStoreAddress.setVisibility(View.GONE);
                    binding.llUploadTicket.setVisibility(View.GONE);
                    binding.dividerTicket.setVisibility(View.GONE);
                    break;
                case R.id.rb_vendor_type_personal:
                    // Personal sets company nature 2 and adds the upload for the legal person
                    // holding the license.
                    huifuRequest.setCompanyNature(2);
                    binding.tvLicenseDesc.setText("* 如果营业执照为长期到期日期应与开始日期相同");
                    binding.llUploadLegalpersonBusiness.setVisibility(View.VISIBLE);
                    binding.dividerUploadLegalpersonBusiness.setVisibility(View.VISIBLE);
                    break;
                // Natural person sets company nature 3, hides every license field and upload,
                // forces the personal bank type with the other two disabled, and starts locating,
                // because the next step needs a location code for this type.
                case R.id.rb_vendor_type_natural_person:
                    binding.llLocation.setVisibility(View.VISIBLE);
                    huifuRequest.setCompanyNature(3);
                    binding.tvLicenseDesc.setVisibility(View.GONE);
                    binding.llLicenseNumber.setVisibility(View.GONE);
                    binding.dividerLicenseNumber.setVisibility(View.GONE);
                    binding.llLicenseDate.setVisibility(View.GONE);
                    binding.dividerLicenseDate.setVisibility(View.GONE);
                    binding.llUploadBusinessLicense.setVisibility(View.GONE);
                    binding.dividerUploadBusinessLicense.setVisibility(View.GONE);
                    binding.rbBankTypeOther.setEnabled(false);
                    binding.rbBankTypeEnterprise.setEnabled(false);
                    binding.rgBankType.check(R.id.rb_bank_type_personal);
                    getLocation();
                    break;
            }
        });
        // Settlement account type codes: enterprise 1, personal 0, other 3; init maps the same
        // values back to buttons.
        binding.rgBankType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_bank_type_enterprise:
                    huifuRequest.setBalanceAccountType(1);
                    break;
                case R.id.rb_bank_type_personal:
                    huifuRequest.setBalanceAccountType(0);
                    break;
                case R.id.rb_bank_type_other:
                    huifuRequest.setBalanceAccountType(3);
                    break;
            }
        });
        // Settlement period codes: immediate 1, one day 3.
        binding.rgDuration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_duration_immediately:
                        huifuRequest.setBalancePattern(1);
                        // The notice about immediate settlement is shown once per install: the
                        // JISHI_DAOZHANG flag defaults to true and is set to false after the first
                        // showing.
                        boolean isShow = (boolean) SharedPreferencesUtils.get(HuifuRegisterActivity.this,"JISHI_DAOZHANG",true);
                        if (isShow){
                            new AlertDialog.Builder(HuifuRegisterActivity.this).setMessage("选择即时结算时，每次结算需前往我的-钱包页面进行提现，且扣取一定手续费，具体请进件完成后前往钱包页面了解详情").setPositiveButton("好的", (dialog, which) -> {

                            }).create().show();
                            SharedPreferencesUtils.put(HuifuRegisterActivity.this,"JISHI_DAOZHANG",false);
                        }
                        break;
                    case R.id.rb_duration_oneday:
                        huifuRequest.setBalancePattern(3);
                        break;
                }
            }
        });
        // Checking a radio button fires the listeners above, which overwrite the saved values, so
        // those are read first. This lays out the sections for the personal type before saved
        // values are applied.
        int companyNature = huifuRequest.getCompanyNature();
        int balanceAccountType = huifuRequest.getBalanceAccountType();
        // If the saved nature is none of 1, 2 or 3, this check leaves the personal type selected
        // and the listener stores 2; checking the personal bank button likewise stores 0.
        binding.rgVendorType.check(R.id.rb_vendor_type_personal);
        binding.rgBankType.check(R.id.rb_bank_type_personal);

        //初始化页面数据
        if (companyNature == 2){
            // RadioGroup ignores a check on the button that is already checked, so for saved
            // nature 2 the layout from the call above stays and the listener does not run again.
            binding.rgVendorType.check(R.id.rb_vendor_type_personal);
        } else if (companyNature == 1){
            binding.rgVendorType.check(R.id.rb_vendor_type_enterprise);
        } else if (companyNature == 3){
            binding.rgVendorType.check(R.id.rb_vendor_type_natural_person);
        }
        // Read before the checks above, because checking the personal button overwrote
        // balanceAccountType with 0.
        if (balanceAccountType == 0){
            binding.rgBankType.check(R.id.rb_bank_type_personal);
        } else if (balanceAccountType == 1){
            binding.rgBankType.check(R.id.rb_bank_type_enterprise);
        } else if (balanceAccountType == 3){
            binding.rgBankType.check(R.id.rb_bank_type_other);
        }
        // No default is checked here, so a request without a pattern leaves the period unchecked
        // and the next-step check asks for it; restoring pattern 1 runs the listener and may show
        // the one-time notice.
        if (huifuRequest.getBalancePattern() == 1){
            binding.rgDuration.check(R.id.rb_duration_immediately);
        } else if (huifuRequest.getBalancePattern() == 3){
            binding.rgDuration.check(R.id.rb_duration_oneday);
        }
        // Text fields are copied straight from the saved request.
        binding.etVendorName.setText(huifuRequest.getVendorOffcialName());
        binding.etVendorAlias.setText(huifuRequest.getVendorShortName());
        binding.etVendorEmail.setText(huifuRequest.getEmail());
        binding.tvVendorCode.setText(huifuRequest.getTradeCodeTypeName());
        binding.etServicePhone.setText(huifuRequest.getServicePhone());
        binding.etLicenseNumber.setText(huifuRequest.getSocialCreditCode());
        binding.etTaxNumber.setText(huifuRequest.getTaxRegCode());
        binding.etOrgCode.setText(huifuRequest.getOrganCode());
        // The region label joins the saved province, city and county names, and stays empty when
        // no province name was saved, so the next-step region check will ask for one.
        binding.tvRegion.setText(TextUtils.isEmpty(huifuRequest.getVendorProvinceName()) ? "" : huifuRequest.getVendorProvinceName() + huifuRequest.getVendorCityName() + huifuRequest.getVendorConturyName());
        binding.tvBusinessLicenseStartDate.setText(huifuRequest.getBizLicBeginDate());
        binding.tvBusinessLicenseEndDate.setText(huifuRequest.getBizLicEndDate());
        binding.etAddress.setText(huifuRequest.getVendorAddress());

        // Restores thumbnails by file index. Indices 116, 118 and 119 are shown only for nature 2
        // or 3 and 117 only for 2; the nature read here is the one the listeners left after the
        // checks above.
        for (HuifuFile file : huifuFile.values()){
            if (file.getFileIndex() == 110){
                loadImg(file.getSmallShowUrl(),binding.ivBusinessLicense);
            } else if (file.getFileIndex() == 111){
                loadImg(file.getSmallShowUrl(),binding.ivTaxCertificate);
            } else if (file.getFileIndex() == 112){
                loadImg(file.getSmallShowUrl(),binding.ivOrgCode);
            } else if (file.getFileIndex() == 101){
                loadImg(file.getSmallShowUrl(),binding.ivStorePhoto);
            } else if (file.getFileIndex() == 102){
                loadImg(file.getSmallShowUrl(),binding.ivStoreCash);
            } else if (file.getFileIndex() == 103){
                loadImg(file.getSmallShowUrl(),binding.ivStoreInside);
            } else if (file.getFileIndex() == 116 && (huifuRequest.getCompanyNature() ==2 || huifuRequest.getCompanyNature() == 3)){
                loadImg(file.getSmallShowUrl(),binding.ivStorePhoto2);
            } else if (file.getFileIndex() == 117 && huifuRequest.getCompanyNature() == 2){
                loadImg(file.getSmallShowUrl(),binding.ivLegalpersonBusiness);
            } else if (file.getFileIndex() == 118 && (huifuRequest.getCompanyNature() ==2 || huifuRequest.getCompanyNature() == 3)){
                loadImg(file.getSmallShowUrl(),binding.ivStoreAddress);
            } else if (file.getFileIndex() == 119 && (huifuRequest.getCompanyNature() ==2 || huifuRequest.getCompanyNature() == 3)){
                loadImg(file.getSmallShowUrl(),binding.ivTicket);
            }
        }

        //加载省市区数据
        getProvinceData();
    }

    /**
     * Three-column picker over the parallel lists; a selection writes the joined names to the
     * region label and the three codes to the request. The label text is what the next-step check
     * reads.
     */
    private void setCitySelectorDialog() {
        OptionsPickerView cityDialog = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            binding.tvRegion.setText(provinceList.get(options1).getProvinceName() + cityList.get(options1).get(options2).getCityName() + countyList.get(options1).get(options2).get(options3).getCountyName());
            huifuRequest.setVendorProvinceCode(provinceList.get(options1).getProvinceCode());
            huifuRequest.setVendorCityCode(cityList.get(options1).get(options2).getCityCode());
            huifuRequest.setVendorConturyCode(countyList.get(options1).get(options2).get(options3).getCountyCode());
        })
                .setDividerColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The three lists must stay index-aligned as fillProvince builds them, or the indices
        // passed to the callback could point past a row.
        cityDialog.setPicker(provinceList, cityList, countyList);
        cityDialog.show();
    }

    private void getLocation() {
        // On a granted permission updates start and onLocationChanged receives the fix; on denial
        // only a dialog is shown, so locationCountyCode stays as it was.
        new RxPermissions(this).requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(permission -> {
            if (permission.granted) {
                //允许权限
                locationManager.requestLocationUpdates(locationRequest,this);
            } else {
                // The two denial texts differ by whether the system will still ask: one asks the
                // user to allow, the other to enable the permission in settings.
                if (permission.shouldShowRequestPermissionRationale) {
                    //拒绝权限
                    new AlertDialog.Builder(this).setTitle("选择省市区需要定位权限,请点击允许授予权限").setCancelable(false).
                            setPositiveButton("确定", (dialog, which) -> {
                            }).create().show();
                } else {
                    //拒绝并勾选不再询问
                    new AlertDialog.Builder(this).setTitle("选择省市区需要定位权限,请开启权限后重试").setCancelable(false).
                            setPositiveButton("确定", (dialog, which) -> {
                            }).create().show();
                }
            }
        });
    }

    /**
     * Opens the camera on a file in the app's image cache directory named after the slot. The slot
     * names passed in already end in ".jpg", so "license.jpg" becomes "license.jpg.jpg" on disk.
     */
    private void requestCameraPermission(String name) {
        new RxPermissions(this).requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
            if (permission.granted) {
                //允许权限
                if (!FileUtils.existSDCard()) {
                    ToastUtils.showShort("未检测到存储卡");
                    return;
                }

                File file = new File(AppConfig.ELLANIX_EXTERNAL_CACHE_PATH_IMG, name + ".jpg");
                // Creates the parent directories if the file is missing, so the camera can write
                // to the path.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                }
                // Stored so onActivityResult can find the picture, since the camera result is read
                // from this path rather than from the returned intent.
                photoPath = file.getAbsolutePath();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Before Android M a plain file URI is passed; from M on a FileProvider URI under
                // the "happyPayProvider" authority is used, with read access granted to the camera
                // app.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    //设置保存路径
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "happyPayProvider", new File(photoPath)));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivityForResult(intent, REQUEST_TAKE_PHOTO);

            } else {
                if (permission.shouldShowRequestPermissionRationale) {
                    //拒绝权限
                    new AlertDialog.Builder(this).setTitle("拍照上传需要相机权限,请点击允许授予权限").
                            setPositiveButton("确定", (dialog, which) -> {
                            }).create().show();
                } else {
                    //拒绝并勾选不再询问
                    new AlertDialog.Builder(this).setTitle("拍照上传需要相机权限,请开启权限后重试").
                            setPositiveButton("确定", (dialog, which) -> {
                            }).create().show();
                }
            }
        });
    }

    /**
     * Records the slot's file name and index, then offers album or camera; both routes end in
     * onActivityResult, which uploads under the recorded values.
     */
    private void showUploadDialog(String name, int index) {
        this.fileName = name;
        this.fileIndex = index;
        // setCanceledOnTouchOutside is called twice; the later call, with false, is the one that
        // holds.
        new ActionSheetDialog(this).builder().setCanceledOnTouchOutside(true).setTitle("请选择上传方式").
                setCanceledOnTouchOutside(false).addSheetItem("相册", ActionSheetDialog.SheetItemColor.Black, position -> {
            // The album route asks for the external storage permission before ACTION_PICK, limited
            // to image types.
            new RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                if (permission.granted) {
                    //允许权限
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_GET_PHOTO_FROM_ALBUM);
                } else {
                    if (permission.shouldShowRequestPermissionRationale) {
                        //拒绝权限
                        new AlertDialog.Builder(this).setTitle("需要读写手机存储权限,请点击允许授予权限").setCancelable(false).
                                setPositiveButton("确定", (dialog, which) -> {
                                }).create().show();
                    } else {
                        //拒绝并勾选不再询问
                        new AlertDialog.Builder(this).setTitle("需要读写手机存储权限,请开启权限后重试").setCancelable(false).
                                setPositiveButton("确定", (dialog, which) -> {
                                }).create().show();
                    }
                }
            });
        }).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Black, which -> {
            requestCameraPermission(name);
        }).show();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each photo slot has an image and a "reupload" label that share a case; both set
        // currentImageView before opening the dialog, so the preview lands in the right view.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_business_license:
            case R.id.tv_reupload_business_licence:
                currentImageView = binding.ivBusinessLicense;
                // Each slot passes a fixed name and index; the index becomes the huifuFile key the
                // next-step checks and init's thumbnail restore look for, 110 here pairing with
                // ivBusinessLicense.
                showUploadDialog("license.jpg",110);
                break;
            case R.id.iv_legalperson_business:
            case R.id.tv_reupload_legalperson_business:
                currentImageView = binding.ivLegalpersonBusiness;
                showUploadDialog("legalperson_license.jpg",117);
                break;
            case R.id.iv_org_code:
            case R.id.tv_reupload_org_code:
                //组织机构代码
                currentImageView = binding.ivOrgCode;
                showUploadDialog("organ.jpg",112);
                break;
            case R.id.iv_store_address:
            case R.id.tv_reupload_store_address:
                //门店真实经营地址截图
                currentImageView = binding.ivStoreAddress;
                showUploadDialog("store_address.jpg",118);
                break;
            case R.id.iv_store_cash:
            case R.id.tv_reupload_store_cash:
                currentImageView = binding.ivStoreCash;
                showUploadDialog("store_cash.jpg",102);
                break;
            case R.id.iv_store_inside:
            case R.id.tv_reupload_store_inside:
                currentImageView = binding.ivStoreInside;
                showUploadDialog("store_inner.jpg",103);
                break;
            case R.id.iv_store_photo:
            case R.id.tv_reupload_store_photo:
                currentImageView = binding.ivStorePhoto;
                showUploadDialog("store_head.jpg",101);
                break;
            case R.id.iv_store_photo2:
            case R.id.tv_reupload_store_photo2:
                currentImageView = binding.ivStorePhoto2;
                showUploadDialog("store_head2.jpg",116);
                break;
            case R.id.iv_tax_certificate:
            case R.id.tv_reupload_tax_certificate:
                currentImageView = binding.ivTaxCertificate;
                showUploadDialog("tax_reg.jpg",111);
                break;
            case R.id.iv_ticket:
            case R.id.tv_reupload_ticket:
                currentImageView = binding.ivTicket;
                showUploadDialog("ticket.jpg",119);
                break;
            case R.id.tv_business_license_end_date:
                hideKeyboard(binding.tvBusinessLicenseEndDate);
                // Dates are written as yyyy-MM-dd, the text the request receives and compareDate
                // reads.
                TimePickerView dateDialog2 = new TimePickerBuilder(this, (date, v) -> {
                    binding.tvBusinessLicenseEndDate.setText(DateUtils.dateFormat2String(date, "yyyy-MM-dd"));
                }).build();
                dateDialog2.show();
                break;
            case R.id.tv_business_license_start_date:
                hideKeyboard(binding.tvBusinessLicenseStartDate);
                TimePickerView dateDialog1 = new TimePickerBuilder(this, (date, v) -> {
                    binding.tvBusinessLicenseStartDate.setText(DateUtils.dateFormat2String(date, "yyyy-MM-dd"));
                }).build();
                dateDialog1.show();
                break;
            case R.id.tv_location:
                getLocation();
                break;
            case R.id.tv_next_step:
                // Checks run in screen order and stop at the first failure with a toast;
                // getCheckedRadioButtonId gives -1 when nothing in a group is checked.
                if (binding.rgVendorType.getCheckedRadioButtonId() == -1){
                    ToastUtils.showLong("请选择商户类型");
                    return;
                }
                if (binding.rgBankType.getCheckedRadioButtonId() == -1){
                    ToastUtils.showLong("请选择结算卡类型");
                    return;
                }
                if (binding.rgDuration.getCheckedRadioButtonId() == -1){
                    ToastUtils.showLong("请选择结算周期");
                    return;
                }
                // The email must match RegularExpressionUtil.isEmail, so an empty email is
                // rejected only if that check rejects empty text.
                if (!RegularExpressionUtil.isEmail(binding.etVendorEmail.getText().toString())){
                    ToastUtils.showShort("请输入正确的邮箱");
                    return;
                }
                if (TextUtils.isEmpty(binding.tvVendorCode.getText().toString())){
                    ToastUtils.showShort("商户类别码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.etServicePhone.getText().toString())){
                    ToastUtils.showLong("请填写客服电话");
                    return;
                }
                // The license number and both dates are required for every type except natural
                // person, whose license rows are hidden.
                if (TextUtils.isEmpty(binding.etLicenseNumber.getText().toString()) && !binding.rbVendorTypeNaturalPerson.isChecked()){
                    ToastUtils.showShort("营业执照号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.tvBusinessLicenseStartDate.getText().toString()) && !binding.rbVendorTypeNaturalPerson.isChecked()){
                    ToastUtils.showShort("营业执照开始日期不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.tvBusinessLicenseEndDate.getText().toString()) && !binding.rbVendorTypeNaturalPerson.isChecked()){
                    ToastUtils.showShort("营业执照结束日期不能为空");
                    return;
                }
                // A positive comparison is rejected, and the toast text reads it as an end date
                // earlier than the start; this check is not limited by merchant type.
                if (DateUtils.compareDate(binding.tvBusinessLicenseStartDate.getText().toString(),
                        binding.tvBusinessLicenseEndDate.getText().toString()) > 0){
                    ToastUtils.showLong("营业执照结束日期不能早于开始日期");
                    return;
                }
                // The org code and tax number are required only for enterprises, matching the rows
                // the enterprise layout shows.
                if (TextUtils.isEmpty(binding.etOrgCode.getText().toString()) && binding.rbVendorTypeEnterprise.isChecked()){
                    ToastUtils.showLong("请填写组织机构代码");
                    return;
                }
                if (TextUtils.isEmpty(binding.etTaxNumber.getText().toString()) && binding.rbVendorTypeEnterprise.isChecked()){
                    ToastUtils.showLong("请填写税务登记号");
                    return;
                }
                if (TextUtils.isEmpty(binding.tvRegion.getText().toString())){
                    ToastUtils.showShort("请选择省市区");
                    return;
                }
                if (TextUtils.isEmpty(binding.etAddress.getText().toString())){
                    ToastUtils.showShort("详细地址不能为空");
                    return;
                }
                // Required files by index: all types need 101, 102 and 103; all but natural person
                // need 110; enterprises also need 111 and 112; personal needs 117; personal and
                // natural person need 116, 118 and 119.
                if (!huifuFile.containsKey(110) && !binding.rbVendorTypeNaturalPerson.isChecked()){
                    if (!binding.rbVendorTypeNaturalPerson.isChecked())
                        ToastUtils.showShort("请上传营业执照照片");
                    return;
                }
                if (!huifuFile.containsKey(111) && binding.rbVendorTypeEnterprise.isChecked()){
                    ToastUtils.showShort("请上传税务登记证照片");
                    return;
                }
                if (!huifuFile.containsKey(112) && binding.rbVendorTypeEnterprise.isChecked()){
                    ToastUtils.showShort("请上传组织机构代码照片");
                    return;
                }
                if (!huifuFile.containsKey(101)){
                    ToastUtils.showShort("请上传门头照片");
                    return;
                }
                if (!huifuFile.containsKey(102)){
                    ToastUtils.showShort("请上传门店收银台照片");
                    return;
                }
                if (!huifuFile.containsKey(103)){
                    ToastUtils.showShort("请上传店内环境照片");
                    return;
                }
                if (!huifuFile.containsKey(117) && binding.rbVendorTypePersonal.isChecked()){
                    ToastUtils.showShort("请上传法人手持营业执照照片");
                    return;
                }
                if (!huifuFile.containsKey(116) && (binding.rbVendorTypePersonal.isChecked() || binding.rbVendorTypeNaturalPerson.isChecked())){
                    ToastUtils.showShort("请上传门头照片二");
                    return;
                }
                if (!huifuFile.containsKey(118) && (binding.rbVendorTypePersonal.isChecked() || binding.rbVendorTypeNaturalPerson.isChecked())){
                    ToastUtils.showShort("请上传门店真实经营地址截图");
                    return;
                }
                if (!huifuFile.containsKey(119) && (binding.rbVendorTypePersonal.isChecked() || binding.rbVendorTypeNaturalPerson.isChecked())){
                    ToastUtils.showShort("请上传商户机打小票照片");
                    return;
                }
                // Integer.parseInt throws NumberFormatException if the logged-in vendor id is not
                // a decimal integer.
                huifuRequest.setVendorId(Integer.parseInt(UserUtils.getLoginInfo().getVendorinfo().getId()));
                // Only now is text copied from the inputs into the request; the radio codes,
                // region codes and vendor code were written as they were chosen.
                huifuRequest.setVendorOffcialName(binding.etVendorName.getText().toString());
                huifuRequest.setVendorShortName(binding.etVendorAlias.getText().toString());
                huifuRequest.setEmail(binding.etVendorEmail.getText().toString());
                huifuRequest.setSocialCreditCode(binding.etLicenseNumber.getText().toString());
                huifuRequest.setBizLicBeginDate(binding.tvBusinessLicenseStartDate.getText().toString());
                huifuRequest.setBizLicEndDate(binding.tvBusinessLicenseEndDate.getText().toString());
                huifuRequest.setOrganCode(binding.etOrgCode.getText().toString());
                huifuRequest.setTaxRegCode(binding.etTaxNumber.getText().toString());
                huifuRequest.setVendorAddress(binding.etAddress.getText().toString());
                huifuRequest.setServicePhone(binding.etServicePhone.getText().toString());
                // Natural persons go through an address check first; other types go straight to
                // the next page.
                checkLocationIfIsNaturalPerson();
                break;
            case R.id.tv_org_code_union:
                // The "union" buttons copy the license number into the org-code or tax field, as
                // the enterprise hint describes for a combined license.
                binding.etOrgCode.setText(binding.etLicenseNumber.getText().toString());
                break;
            case R.id.tv_region:
                // Until province data has loaded the click is ignored, since the picker would have
                // no rows.
                if (provinceList.size() == 0) return;
                hideKeyboard(binding.tvRegion);
                setCitySelectorDialog();
                break;
            case R.id.tv_store_address_sample:
                // Sample dialogs are shown before their content is set; getWindow returns the
                // window once the dialog has been created, and the ColorDrawable makes its
                // background transparent around the sample image.
                Dialog addressDialog = new AlertDialog.Builder(this).create();
                addressDialog.show();
                addressDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                // Each sample uses the shared dialog_sample layout and differs only in the
                // drawable shown and the dialog its close button dismisses.
                View addressView = LayoutInflater.from(this).inflate(R.layout.dialog_sample,null);
                ((ImageView)addressView.findViewById(R.id.iv_img)).setImageResource(R.drawable.bg_address_sample);
                addressView.findViewById(R.id.iv_close_dialog).setOnClickListener(v1 -> {
                    addressDialog.dismiss();
                });
                addressDialog.setContentView(addressView);
                break;
            case R.id.tv_store_legalpseron_business_sample:
                Dialog businessDialog = new AlertDialog.Builder(this).create();
                businessDialog.show();
                businessDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                View businessView = LayoutInflater.from(this).inflate(R.layout.dialog_sample,null);
                ((ImageView)businessView.findViewById(R.id.iv_img)).setImageResource(R.drawable.bg_legalperson_business_sample);
                businessView.findViewById(R.id.iv_close_dialog).setOnClickListener(v1 -> {
                    businessDialog.dismiss();
                });
                businessDialog.setContentView(businessView);
                break;
            case R.id.tv_tax_union:
                binding.etTaxNumber.setText(binding.etLicenseNumber.getText().toString());
                break;
            case R.id.tv_vendor_alias_sample:
                AlertDialog aliasDialog = new AlertDialog.Builder(this).create();
                aliasDialog.show();
                aliasDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                View aliasView = LayoutInflater.from(this).inflate(R.layout.dialog_sample,null);
                ((ImageView)aliasView.findViewById(R.id.iv_img)).setImageResource(R.drawable.bg_vendor_alias_sample);
                aliasView.findViewById(R.id.iv_close_dialog).setOnClickListener(v1 -> {
                    aliasDialog.dismiss();
                });
                aliasDialog.setContentView(aliasView);
                break;
            case R.id.tv_vendor_code:
                // The selection comes back in onActivityResult as a code for the request and a
                // type name for the label.
                Intent codeIntent = new Intent(this, VendorCodeActivity.class);
                startActivityForResult(codeIntent, REQUEST_SELECT_VENDOR_CODE);
                break;
            case R.id.tv_vendor_name_sample:
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                View nameView = LayoutInflater.from(this).inflate(R.layout.dialog_sample,null);
                ((ImageView)nameView.findViewById(R.id.iv_img)).setImageResource(R.drawable.bg_vendor_name_sample);
                nameView.findViewById(R.id.iv_close_dialog).setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                dialog.setContentView(nameView);
                break;
            case R.id.tv_ticket_sample:
                AlertDialog ticketDialog = new AlertDialog.Builder(this).create();
                ticketDialog.show();
                ticketDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                View ticketView = LayoutInflater.from(this).inflate(R.layout.dialog_sample,null);
                ((ImageView)ticketView.findViewById(R.id.iv_img)).setImageResource(R.drawable.bg_ticket_sample);
                ticketView.findViewById(R.id.iv_close_dialog).setOnClickListener(v1 -> {
                    ticketDialog.dismiss();
                });
                ticketDialog.setContentView(ticketView);
                break;
        }
    }

    /**
     * For a natural person, sends the located code and names, the login's channel code and the
     * picked region codes to the address check, and continues only on success; every other type
     * continues at once.
     */
    private void checkLocationIfIsNaturalPerson() {
        if (binding.rbVendorTypeNaturalPerson.isChecked()){
            // An empty code means no location fix has arrived yet, or none succeeded; the user is
            // asked to locate again.
            if (TextUtils.isEmpty(locationCountyCode)){
                ToastUtils.showLong("请重新定位省市区");
                return;
            }
            CheckAddressRequest request = new CheckAddressRequest(locationCountyCode,locationProvinceName,locationCityName,locationCountyName, UserUtils.getLoginInfo().getVendorinfo().getChannelCode(),
                    huifuRequest.getVendorProvinceCode(),huifuRequest.getVendorCityCode(),huifuRequest.getVendorConturyCode());
            RxRetrofit.getInstance().getService().checkAddress(request).compose(new RxRetrofit.CommonTransformer<>()).
                    subscribe(new BaseObserver<BaseResponse<String>>(this){

                        Dialog dialog;

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // The loading dialog is created when the request is subscribed and
                            // closed in both onNext and onError.
                            dialog = CommonGrayDialog.createLoadingDialog(HuifuRegisterActivity.this,"");
                        }

                        @Override
                        public void onNext(BaseResponse<String> baseResponse) {
                            super.onNext(baseResponse);
                            CommonGrayDialog.closeDialog(dialog);
                            // The request and the file map travel to the next page as extras;
                            // REQUEST_TO_NEXT makes its result come back to onActivityResult.
                            startActivityForResult(new Intent(HuifuRegisterActivity.this,HuifuRegisterNextActivity.class).
                                    putExtra("INTENT_HUIFU_REGISTER_DATA",huifuRequest).putExtra("HUIFU_FILE",huifuFile),REQUEST_TO_NEXT);
                        }

                        @Override
                        public void onError(BaseException e) {
                            super.onError(e);
                            CommonGrayDialog.closeDialog(dialog);
                        }
                    });
        } else {
            startActivityForResult(new Intent(HuifuRegisterActivity.this,HuifuRegisterNextActivity.class).
                    putExtra("INTENT_HUIFU_REGISTER_DATA",huifuRequest).putExtra("HUIFU_FILE",huifuFile),REQUEST_TO_NEXT);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results, including an abandoned album pick or camera shot, are
        // ignored, so the slot keeps its previous file.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_SELECT_VENDOR_CODE){
            // The request keeps the code; the label shows the type name.
            huifuRequest.setTradeCodeTypeCode(data.getStringExtra("INTENT_VENDOR_CODE"));
            binding.tvVendorCode.setText(data.getStringExtra("INTENT_VENDOR_TYPE"));
        } else if (requestCode == REQUEST_TO_NEXT){
            // Fields the next page filled in are copied back so they survive a return to this page
            // and a later resubmit; its file map overwrites entries with the same index.
            if (data != null){
                huifuRequest.setLpIdName(data.getStringExtra("lpIdName"));
                huifuRequest.setPhone(data.getStringExtra("phone"));
                huifuRequest.setLpIdNo(data.getStringExtra("lpIdNo"));
                huifuRequest.setLpIdBeginDate(data.getStringExtra("lpIdBeginDate"));
                huifuRequest.setLpIdEndDate(data.getStringExtra("lpIdEndDate"));
                huifuRequest.setBalanceIdName(data.getStringExtra("balanceIdName"));
                huifuRequest.setBalanceIdNo(data.getStringExtra("balanceIdNo"));
                huifuRequest.setBalanceIdBeginDate(data.getStringExtra("balanceIdBeginDate"));
                huifuRequest.setBalanceIdEndDate(data.getStringExtra("balanceIdEndDate"));
                huifuRequest.setBalanceAccountNo(data.getStringExtra("balanceAccountNo"));
                huifuRequest.setBalanceBank(data.getStringExtra("balanceBank"));
                huifuRequest.setBalanceSubbankName(data.getStringExtra("balanceSubbankName"));
                huifuFile.putAll((HashMap)data.getSerializableExtra("HUIFU_FILE"));
            }
        }else {
            // Both photo paths end here: album picks resolve their URI to a file path, and camera
            // shots use the path saved in photoPath.
            String path = "";
            if (requestCode == REQUEST_GET_PHOTO_FROM_ALBUM){
                path = ImageTool.getImageAbsolutePath(this,data.getData());
            } else if (requestCode == REQUEST_TAKE_PHOTO){
                path = photoPath;
            }
            // The picture is compressed with a value of 200 and saved under the fixed name
            // registerPhoto.jpg, so every upload reuses that one file.
            String compressedPath = FileUtils.compressImage(this,path,200);
            String imagePath = FileUtils.saveCompressedImage(compressedPath,"registerPhoto.jpg");
            File file = new File(imagePath);
            // Sent as multipart form field "file" with JPEG type, using the slot's file name
            // rather than the name on disk.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file",fileName, RequestBody.create(MediaType.parse("image/jpeg"),file));
            // The vendor id and the file index, as a string, travel with the part.
            RxRetrofit.getInstance().getService().huifuUploadFile(UserUtils.getLoginInfo().getVendorinfo().getId(),fileIndex+"",part)
                    .compose(new RxRetrofit.CommonTransformer<>()).subscribe(new BaseObserver<BaseResponse<HuabaiFileInfo>>(this){

                Dialog dialog;

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    dialog = CommonGrayDialog.createLoadingDialog(HuifuRegisterActivity.this,"");
                }

                @Override
                public void onNext(BaseResponse<HuabaiFileInfo> baseResponse) {
                    super.onNext(baseResponse);
                    // Recording the index here is what satisfies the next-step file checks; the
                    // stored URL is the small display URL the server returned.
                    huifuFile.put(fileIndex,new HuifuFile(fileIndex,fileName,baseResponse.getData().getSmallShowUrl()));
                    // Memory and disk caching are off because every upload reuses the same file
                    // path, so a cached copy could show the previous photo; the preview is
                    // centered inside with 4 dp rounded corners.
                    GlideApp.with(HuifuRegisterActivity.this).load(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(new RequestOptions().transforms(new CenterInside(),new RoundedCorners(DensityUtils.dp2px(HuifuRegisterActivity.this,4)))).into(currentImageView);
                }

                @Override
                protected void onFinish() {
                    // onFinish closes the loading dialog whether the upload succeeded or failed.
                    super.onFinish();
                    CommonGrayDialog.closeDialog(dialog);
                }
            });

        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int errorCode, String errorMsg) {
        // Updates are removed before the result is handled, so each getLocation call yields a
        // single fix.
        locationManager.removeUpdates(this);
        if (errorCode == TencentLocation.ERROR_OK){
            if (tencentLocation == null) return;
            // The county code stored for the address check comes from the fix's city code.
            locationCountyCode = tencentLocation.getCityCode();
            // Blank names are replaced: a blank province becomes "省", a blank city "市", and a
            // blank district takes the city name. For example, a blank district in city X stores X
            // as the county name, and the label shows the province followed by X twice.
            locationProvinceName = TextUtils.isEmpty(tencentLocation.getProvince()) ? "省" : tencentLocation.getProvince();
            locationCityName = TextUtils.isEmpty(tencentLocation.getCity()) ? "市" : tencentLocation.getCity();
            locationCountyName = TextUtils.isEmpty(tencentLocation.getDistrict()) ? locationCityName : tencentLocation.getDistrict();
            binding.tvLocation.setText(locationProvinceName + locationCityName + locationCountyName);
        }else {
            // A failed fix shows its error code and message, and the earlier location values stay
            // in place.
            ToastUtils.showLong("errorCode:"+errorCode +"   errorMsg:"+errorMsg);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any updates still pending, so the location service no longer calls back into this
        // closed activity.
        locationManager.removeUpdates(this);
    }
}
