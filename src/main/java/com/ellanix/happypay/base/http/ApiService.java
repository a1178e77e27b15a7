/*
 * Declares the Retrofit contract for the app's HTTP backend. Each method binds one endpoint path
 * to a request model, which is serialized as the body, and to a response model parsed from the
 * reply. Retrofit generates the implementation at runtime and resolves relative paths against the
 * base URL of the instance that creates it. The upload endpoints carry absolute URLs, which
 * override that base. Every method except download returns an RxJava Observable, so the Retrofit
 * instance needs an RxJava 2 call adapter. All methods except getRemoteVersion and download wrap
 * their payload in BaseResponse<T>, so one converter must handle that generic envelope.
 */
package com.ellanix.happypay.base.http;

import com.ellanix.happypay.model.ActivateStatusRequest;
import com.ellanix.happypay.model.ActivateStatusResponse;
import com.ellanix.happypay.model.AddEmployeeRequest;
import com.ellanix.happypay.model.AddEmployeeResponse;
import com.ellanix.happypay.model.AddStoreRequest;
import com.ellanix.happypay.model.AliAuthPayRequest;
import com.ellanix.happypay.model.AliAuthPayResponse;
import com.ellanix.happypay.model.AlipayQueryRequest;
import com.ellanix.happypay.model.AlipayQueryResponse;
import com.ellanix.happypay.model.ApplyRateRequest;
import com.ellanix.happypay.model.ApplyRateResponse;
import com.ellanix.happypay.model.AuthCodeRequest;
import com.ellanix.happypay.model.BankDataResponseBody;
import com.ellanix.happypay.model.BannerRequest;
import com.ellanix.happypay.model.BannerResponse;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.BindBoxRequest;
import com.ellanix.happypay.model.BindCloudAudioRequest;
import com.ellanix.happypay.model.BindFaceDeviceRequest;
import com.ellanix.happypay.model.BindPosRequest;
import com.ellanix.happypay.model.BindStoreRequest;
import com.ellanix.happypay.model.BindSuperQrcodeCodeRequest;
import com.ellanix.happypay.model.BindSuperQrcodeRecordRequest;
import com.ellanix.happypay.model.BindSuperQrcodeRecordResponse;
import com.ellanix.happypay.model.BindEllanixBoxRequest;
import com.ellanix.happypay.model.CashRecordRequest;
import com.ellanix.happypay.model.CashRecordResponse;
import com.ellanix.happypay.model.ChangeCardRequest;
import com.ellanix.happypay.model.CheckAddressRequest;
import com.ellanix.happypay.model.CheckAuthCodeRequest;
import com.ellanix.happypay.model.CheckCloudStatusRequest;
import com.ellanix.happypay.model.CheckCloudStatusResponse;
import com.ellanix.happypay.model.CheckEmployeeRequest;
import com.ellanix.happypay.model.CloudPayRegisterRequest;
import com.ellanix.happypay.model.CreateQrcodeRequest;
import com.ellanix.happypay.model.CreateQrcodeResponse;
import com.ellanix.happypay.model.CreateSuperQrcodeRequest;
import com.ellanix.happypay.model.CreateSuperQrcodeResponse;
import com.ellanix.happypay.model.DeleteEmployeeRequest;
import com.ellanix.happypay.model.DeleteStoreRequest;
import com.ellanix.happypay.model.DeviceQuantityRequest;
import com.ellanix.happypay.model.DeviceQuantityResponse;
import com.ellanix.happypay.model.DeviceRequest;
import com.ellanix.happypay.model.DeviceResponse;
import com.ellanix.happypay.model.EditBoxStoreRequest;
import com.ellanix.happypay.model.EditCloudAudioStoreRequest;
import com.ellanix.happypay.model.EditEmployeeRoleRequest;
import com.ellanix.happypay.model.EmployeeInsideOrderRequest;
import com.ellanix.happypay.model.EmployeeListByStoreRequest;
import com.ellanix.happypay.model.EmployeeListRequest;
import com.ellanix.happypay.model.EmployeePermissionRequest;
import com.ellanix.happypay.model.EmployeeResponse;
import com.ellanix.happypay.model.FaceDeviceStatusRequest;
import com.ellanix.happypay.model.FaceDeviceStatusResponse;
import com.ellanix.happypay.model.FaceRegisterRequest;
import com.ellanix.happypay.model.FileInfo;
import com.ellanix.happypay.model.ForgetPwdRequest;
import com.ellanix.happypay.model.GuestRequest;
import com.ellanix.happypay.model.GuestResponse;
import com.ellanix.happypay.model.HomeDialogResponse;
import com.ellanix.happypay.model.HuabaiFileInfo;
import com.ellanix.happypay.model.HuabaiStage;
import com.ellanix.happypay.model.HuifuCashRequest;
import com.ellanix.happypay.model.HuifuDialogRequest;
import com.ellanix.happypay.model.HuifuDialogResponse;
import com.ellanix.happypay.model.HuifuRegisterInfoRequest;
import com.ellanix.happypay.model.HuifuRegisterInfoResponse;
import com.ellanix.happypay.model.HuifuRegisterRequest;
import com.ellanix.happypay.model.IntelligentBoxStatusRequest;
import com.ellanix.happypay.model.IntelligentBoxStatusResponse;
import com.ellanix.happypay.model.LastTradeRequest;
import com.ellanix.happypay.model.LastTradeResponse;
import com.ellanix.happypay.model.LoginRecordRequest;
import com.ellanix.happypay.model.LoginRecordResponse;
import com.ellanix.happypay.model.LoginRequest;
import com.ellanix.happypay.model.LoginResponse;
import com.ellanix.happypay.model.MccLevelOne;
import com.ellanix.happypay.model.MccRequest;
import com.ellanix.happypay.model.MineInfoRequest;
import com.ellanix.happypay.model.MineInfoResponse;
import com.ellanix.happypay.model.ModefySolutionRequest;
import com.ellanix.happypay.model.OrderDetailRequest;
import com.ellanix.happypay.model.OrderDetailResponse;
import com.ellanix.happypay.model.OrderRequest;
import com.ellanix.happypay.model.OrderResponse;
import com.ellanix.happypay.model.PassageRequest;
import com.ellanix.happypay.model.PassageResponse;
import com.ellanix.happypay.model.PosListRequest;
import com.ellanix.happypay.model.PostResponse;
import com.ellanix.happypay.model.Province;
import com.ellanix.happypay.model.QueryBankRequest;
import com.ellanix.happypay.model.QueryCloudPayDataRequest;
import com.ellanix.happypay.model.QueryCloudPayResponse;
import com.ellanix.happypay.model.QueryFaceToFacePayRequest;
import com.ellanix.happypay.model.QueryOrderRequestBody;
import com.ellanix.happypay.model.QueryOrderResponseBody;
import com.ellanix.happypay.model.QuerySubBankRequest;
import com.ellanix.happypay.model.QueryWxRegisterDataRequest;
import com.ellanix.happypay.model.QueryWxResponse;
import com.ellanix.happypay.model.RateRequest;
import com.ellanix.happypay.model.ReceiveRedPackageRequest;
import com.ellanix.happypay.model.ReceiveRedPackageResponse;
import com.ellanix.happypay.model.RedPackageRequest;
import com.ellanix.happypay.model.RedPackageResponse;
import com.ellanix.happypay.model.RefundAuthCodeRequestBody;
import com.ellanix.happypay.model.RefundAuthCodeResponseBody;
import com.ellanix.happypay.model.RefundRequest;
import com.ellanix.happypay.model.RefundResponseBody;
import com.ellanix.happypay.model.RegionCodeRequest;
import com.ellanix.happypay.model.RegionCodeResponse;
import com.ellanix.happypay.model.RegisterRequest;
import com.ellanix.happypay.model.RegisterResponse;
import com.ellanix.happypay.model.ScanpayRequest;
import com.ellanix.happypay.model.ScanpayResponse;
import com.ellanix.happypay.model.SetPwdRequest;
import com.ellanix.happypay.model.ShowWalletRequest;
import com.ellanix.happypay.model.StageRequest;
import com.ellanix.happypay.model.StoreInfoWithEmployeeRequest;
import com.ellanix.happypay.model.StoreInfoWithEmployeeResponse;
import com.ellanix.happypay.model.StoreListInOrderRequest;
import com.ellanix.happypay.model.StoreListRequest;
import com.ellanix.happypay.model.SubBankResponse;
import com.ellanix.happypay.model.SuperQrcodeTradeListRequest;
import com.ellanix.happypay.model.SuperQrcodeTradeListResponse;
import com.ellanix.happypay.model.TodayMoneyRequest;
import com.ellanix.happypay.model.TodayMoneyResponse;
import com.ellanix.happypay.model.UnbindBoxRequest;
import com.ellanix.happypay.model.UnbindBoxResponse;
import com.ellanix.happypay.model.UnbindCloudAudioRequest;
import com.ellanix.happypay.model.UnbindFaceDeviceRequest;
import com.ellanix.happypay.model.UnbindFaceDeviceResponse;
import com.ellanix.happypay.model.UnbindPosRequest;
import com.ellanix.happypay.model.UnbindEllanixBoxRequest;
import com.ellanix.happypay.model.UnbindEllanixBoxResponse;
import com.ellanix.happypay.model.UpdateAlipayRequest;
import com.ellanix.happypay.model.UpdateAlipayResponse;
import com.ellanix.happypay.model.UpdateAppInfo;
import com.ellanix.happypay.model.UpdatePhoneRequest;
import com.ellanix.happypay.model.UpdatePwdRequest;
import com.ellanix.happypay.model.ValidSuperQrcodeRequest;
import com.ellanix.happypay.model.VendorCodeResponse;
import com.ellanix.happypay.model.VendorResult;
import com.ellanix.happypay.model.VendorStatusRequest;
import com.ellanix.happypay.model.VendorStatusResponse;
import com.ellanix.happypay.model.WalletRequest;
import com.ellanix.happypay.model.WalletResponse;
import com.ellanix.happypay.model.WxRegisterRequest;
import com.ellanix.happypay.model.WxSignDialogRequest;
import com.ellanix.happypay.model.EllanixBoxStatusRequest;
import com.ellanix.happypay.model.EllanixBoxStatusResponse;
import com.ellanix.happypay.model.ZftRegisterQueryRequest;
import com.ellanix.happypay.model.ZftRegisterRequest;
import com.ellanix.happypay.model.ZftRegisterResponse;
import com.ellanix.happypay.model.ZftRegisterSecondRequest;
import com.ellanix.happypay.model.ZftUpdateRegisterRequest;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Each Observable is cold: nothing is sent until subscription, and every new subscription issues a
 * fresh HTTP request. Retrying or resubscribing therefore repeats the POST, including calls with
 * side effects such as refund, huifuCash or the bind and unbind endpoints. No method here holds
 * state, so any required order between calls, such as reading registration info before submitting
 * it, has to be kept by the code that invokes them.
 */
public interface ApiService {

    /**
     * The LoginResponse returned here declares the nested StoreInfo type that storeList and
     * storeListInOrder also use as list elements, so changing StoreInfo changes how all three
     * replies are parsed.
     */
    @POST("app/bssuser/login.do")
    Observable<BaseResponse<LoginResponse>> login(@Body LoginRequest request);

    /**
     * The payload is a bare String inside BaseResponse rather than a model, the same shape used by
     * many action endpoints below.
     */
    @POST("app/auth/getcode.do")
    Observable<BaseResponse<String>> getAuthCode(@Body AuthCodeRequest request);

    @POST("app/guest/registerByBizAndVendorName.do")
    Observable<BaseResponse<RegisterResponse>> register(@Body RegisterRequest request);

    /**
     * The reply is parsed as a list of BannerResponse, so the server must send a JSON array in the
     * data slot.
     */
    @POST("app/generator/advertconfig/advertList")
    Observable<BaseResponse<List<BannerResponse>>> banner(@Body BannerRequest request);

    /**
     * checkCloudStatus, queryCloudPayData, cloudPayRegister, getAllBank and getAllSubBank share
     * the app/liuyin/vendor/ prefix. Image uploads for the same flow go through uploadCloudPay.
     */
    @POST("app/liuyin/vendor/check.do")
    Observable<BaseResponse<CheckCloudStatusResponse>> checkCloudStatus(@Body CheckCloudStatusRequest request);

    /**
     * queryWxRegisterData reads back data that wxRegister submits. Images for that flow go through
     * uploadWxPay.
     */
    @POST("app/wx/vendor/query.do")
    Observable<BaseResponse<QueryWxResponse>> queryWxRegisterData(@Body QueryWxRegisterDataRequest request);

    @POST("app/liuyin/vendor/query.do")
    Observable<BaseResponse<QueryCloudPayResponse>> queryCloudPayData(@Body QueryCloudPayDataRequest request);

    /**
     * This method and zftRegister both send ZftRegisterRequest and receive ZftRegisterResponse,
     * but they post to different paths. A field change in either model therefore affects both
     * endpoints.
     */
    @POST("app/zft/human/info/register.do")
    Observable<BaseResponse<ZftRegisterResponse>> zftNaturalPersonRegister(@Body ZftRegisterRequest request);

    /**
     * Uses ZftUpdateRegisterRequest, the same update model as zftUpdate, again on a separate path.
     */
    @POST("app/zft/human/info/update.do ")
    Observable<BaseResponse<ZftRegisterResponse>> zftNaturalPersonUpdate(@Body ZftUpdateRegisterRequest request);

    /**
     * The path has no app/ prefix, so it resolves straight under the base URL, unlike most
     * endpoints here.
     */
    @POST("zft/vendor/info/query.do")
    Observable<BaseResponse<VendorResult>> zftQueryRegister(@Body ZftRegisterQueryRequest request);

    @POST("app/v2/zft/guest/register.do")
    Observable<BaseResponse<ZftRegisterResponse>> zftRegister(@Body ZftRegisterRequest request);

    @POST("app/v2/zft/vendor/info/update.do")
    Observable<BaseResponse<ZftRegisterResponse>> zftUpdate(@Body ZftUpdateRegisterRequest request);

    /**
     * zftRegisterSecond posts to the generic app/channel/register path, not a zft-prefixed one.
     */
    @POST("app/channel/register")
    Observable<BaseResponse<String>> zftRegisterSecond(@Body ZftRegisterSecondRequest request);

    @POST("app/zft/checkAreaCode")
    Observable<BaseResponse<String>> checkLocation();

    @POST("app/auth/checkAuthCode")
    Observable<BaseResponse<String>> checkAuthCode(@Body CheckAuthCodeRequest request);

    /**
     * Same endpoint as checkLocation, but this one carries a CheckAddressRequest as its body.
     */
    @POST("app/zft/checkAreaCode")
    Observable<BaseResponse<String>> checkAddress(@Body CheckAddressRequest request);

    /**
     * Resolves a RegionCodeRequest into a RegionCodeResponse through the zft area-code service.
     */
    @POST("app/zft/getAreaCodeByCode")
    Observable<BaseResponse<RegionCodeResponse>> getRegionCodeByName(@Body RegionCodeRequest request);

    @Multipart
    @POST("https://files.paycenter.example:8866/filecenter/zft/uploadImage.do")
    Observable<BaseResponse<FileInfo>> zftUploadFile(@Query("imageIndex") int imageIndex, @Part MultipartBody.Part file);

    /**
     * The URL already contains a fixed mainTableName query parameter, and Retrofit appends
     * vendorId and imageIndex after it. A null value for either is left out of the query string
     * rather than sent empty.
     */
    @Multipart
    @POST("https://files.paycenter.example:8866/filecenter/app/faceToFaceUpLoad?mainTableName=tb_liuyin_vendor_submit")
    Observable<BaseResponse<HuabaiFileInfo>> uploadCloudPay(@Query("vendorId") String vendorId, @Query("imageIndex") String imageIndex, @Part MultipartBody.Part file);

    /**
     * Works like uploadCloudPay, on the same upload path, but with mainTableName fixed to
     * tb_wx_vendor_submit. All four upload methods on this path parse the reply as HuabaiFileInfo.
     */
    @Multipart
    @POST("https://files.paycenter.example:8866/filecenter/app/faceToFaceUpLoad?mainTableName=tb_wx_vendor_submit")
    Observable<BaseResponse<HuabaiFileInfo>>  uploadWxPay(@Query("vendorId") String vendorId, @Query("imageIndex") String imageIndex, @Part MultipartBody.Part file);

    /**
     * The huifu variant of the same upload, with mainTableName fixed to tb_vendor_hf, used by the
     * huifuRegister flow.
     */
    @Multipart
    @POST("https://files.paycenter.example:8866/filecenter/app/faceToFaceUpLoad?mainTableName=tb_vendor_hf")
    Observable<BaseResponse<HuabaiFileInfo>> huifuUploadFile(@Query("vendorId") String vendorId, @Query("imageIndex") String imageIndex, @Part MultipartBody.Part file);

    /**
     * Posts to the same upload path with no fixed mainTableName, so the map supplies every query
     * parameter. Each entry is sent as name=value, and Retrofit throws IllegalArgumentException if
     * a key or value is null.
     */
    @Multipart
    @POST("https://files.paycenter.example:8866/filecenter/app/faceToFaceUpLoad")
    Observable<BaseResponse<HuabaiFileInfo>> faceUploadFile(@QueryMap Map<String,String> map,@Part MultipartBody.Part file);

    /**
     * createQrcodeOrder and assembleCollectionQrcode share CreateQrcodeRequest and
     * CreateQrcodeResponse but post to different paths. createScanOrder and assembleCollectionScan
     * pair up the same way with the Scanpay models.
     */
    @POST("app/channel/pay/createQrCode")
    Observable<BaseResponse<CreateQrcodeResponse>> createQrcodeOrder(@Body CreateQrcodeRequest request);

    @POST("app/channel/pay/scanPay")
    Observable<BaseResponse<ScanpayResponse>> createScanOrder(@Body ScanpayRequest request);

    /**
     * alipayquery posts an AlipayQueryRequest and parses the result into AlipayQueryResponse.
     */
    @POST("app/pay/alipayquery.do")
    Observable<BaseResponse<AlipayQueryResponse>> alipayquery(@Body AlipayQueryRequest request);

    /**
     * Despite its name, createSuperQrcode posts to a solution update path and returns
     * CreateSuperQrcodeResponse.
     */
    @POST("app/vendor/supercode/solution/update.do")
    Observable<BaseResponse<CreateSuperQrcodeResponse>> createSuperQrcode(@Body CreateSuperQrcodeRequest request);

    /**
     * One of only three GET methods and the only one with a fixed path. It takes no parameters, so
     * every call sends the same request.
     */
    @GET("app/notice/home/getNotice")
    Observable<BaseResponse<HomeDialogResponse>> homeDialog();

    /**
     * huifuRegisterInfo fetches a HuifuRegisterInfoResponse, while huifuRegister submits a
     * separate HuifuRegisterRequest model and gets only a String back.
     */
    @POST("app/huifu/vendor/getRegisterInfo.do")
    Observable<BaseResponse<HuifuRegisterInfoResponse>> huifuRegisterInfo(@Body HuifuRegisterInfoRequest request);

    @POST("app/huifu/vendor/register.do")
    Observable<BaseResponse<String>> huifuRegister(@Body HuifuRegisterRequest request);

    /**
     * Returns the same StoreInfo element type as login and storeListInOrder.
     */
    @POST("app/wx/vendor/getStoreListAndLoginInfo")
    Observable<BaseResponse<List<LoginResponse.StoreInfo>>> storeList(@Body StoreListRequest request);

    @POST("app/vendor/getVendorStatus")
    Observable<BaseResponse<VendorStatusResponse>> getVendorStatus(@Body VendorStatusRequest request);

    /**
     * wallet, cashRecord, huifuCash, showWallet and applyRate all sit under app/huifu/wallet.
     */
    @POST("app/huifu/wallet")
    Observable<BaseResponse<WalletResponse>> wallet(@Body WalletRequest request);

    @POST("app/huifu/vendor/tipsSubsidy")
    Observable<BaseResponse<HuifuDialogResponse>> huifuDialog(@Body HuifuDialogRequest request);

    /**
     * cashRecord lists earlier withdrawals as CashRecordResponse entries, while huifuCash creates
     * a new one.
     */
    @POST("app/huifu/wallet/queryHfWithdrawList")
    Observable<BaseResponse<List<CashRecordResponse>>> cashRecord(@Body CashRecordRequest request);

    @POST("app/huifu/wallet/addHfWithdraw")
    Observable<BaseResponse<String>> huifuCash(@Body HuifuCashRequest request);

    /**
     * deviceList returns the device entries, and deviceCount returns only totals in
     * DeviceQuantityResponse.
     */
    @POST("app/device/getDeviceListByLoginUserId")
    Observable<BaseResponse<List<DeviceResponse>>> deviceList(@Body DeviceRequest request);

    /**
     * isGuest posts to a checkVendorPhase path, and its answer arrives as a GuestResponse rather
     * than a boolean.
     */
    @POST("app/vendor/checkVendorPhase")
    Observable<BaseResponse<GuestResponse>> isGuest(@Body GuestRequest request);

    /**
     * orderList returns a single OrderResponse, which wraps the list, and orderDetail returns one
     * OrderDetailResponse per request.
     */
    @POST("app/wx/trade/getOrderList")
    Observable<BaseResponse<OrderResponse>> orderList(@Body OrderRequest request);

    @POST("app/wx/trade/getOrderDetail")
    Observable<BaseResponse<OrderDetailResponse>> orderDetail(@Body OrderDetailRequest request);

    @POST("app/jdCard/updateSettleBank")
    Observable<BaseResponse<String>> changeCard(@Body ChangeCardRequest request);

    /**
     * passage returns a single PassageResponse. passageList and collectionPassage send the same
     * PassageRequest but return lists of that type.
     */
    @POST("app/vendor/tradechannel.do")
    Observable<BaseResponse<PassageResponse>> passage(@Body PassageRequest request);

    @POST("app/channel/getChannelInfo_new")
    Observable<BaseResponse<List<PassageResponse>>> passageList(@Body PassageRequest request);

    @POST("app/channel/getZfbChannel")
    Observable<BaseResponse<List<PassageResponse>>> collectionPassage(@Body PassageRequest request);

    /**
     * These two unified-order endpoints reuse the QR and scan models of createQrcodeOrder and
     * createScanOrder.
     */
    @POST("app/pay/createUnifiedQrOrder.do")
    Observable<BaseResponse<CreateQrcodeResponse>> assembleCollectionQrcode(@Body CreateQrcodeRequest request);

    @POST("app/pay/createUnifiedScOrder.do")
    Observable<BaseResponse<ScanpayResponse>> assembleCollectionScan(@Body ScanpayRequest request);

    @POST("app/user/bindstoreid.do")
    Observable<BaseResponse<String>> bindStore(@Body BindStoreRequest request);

    @POST("app/user/changezfbacnt.do")
    Observable<BaseResponse<UpdateAlipayResponse>> updateAlipay(@Body UpdateAlipayRequest request);

    /**
     * setPwd posts under app/user, while forgetPassword and updatePwd post under app/bssuser. Each
     * of the three uses its own request model.
     */
    @POST("app/user/changepwd.do")
    Observable<BaseResponse<String>> setPwd(@Body SetPwdRequest request);

    @POST("app/bssuser/setloginpwd.do")
    Observable<BaseResponse<String>> forgetPassword(@Body ForgetPwdRequest request);

    /**
     * bindPos, posList and unBindPos share the app/pos/newlingshou prefix. Binding and unbinding
     * return only a String.
     */
    @POST("app/pos/newlingshou/registerToPos.do")
    Observable<BaseResponse<String>> bindPos(@Body BindPosRequest request);

    @POST("app/pos/newlingshou/posDevicelist.do")
    Observable<BaseResponse<List<PostResponse>>> posList(@Body PosListRequest request);

    @POST("app/pos/newlingshou/unbindPos.do")
    Observable<BaseResponse<String>> unBindPos(@Body UnbindPosRequest request);

    /**
     * loginRecord posts to a getDeviceInfo path and parses the reply as LoginRecordResponse.
     */
    @POST("app/device/getDeviceInfo")
    Observable<BaseResponse<LoginRecordResponse>> loginRecord(@Body LoginRecordRequest request);

    /**
     * mineInfo posts to a getVendorInfo path and parses the reply as MineInfoResponse.
     */
    @POST("app/device/getVendorInfo")
    Observable<BaseResponse<MineInfoResponse>> mineInfo(@Body MineInfoRequest request);

    @POST("app/bssuser/changephone.do")
    Observable<BaseResponse<String>> updatePhone(@Body UpdatePhoneRequest request);

    @POST("app/bssuser/changeLoginPwd2.do")
    Observable<BaseResponse<String>> updatePwd(@Body UpdatePwdRequest request);

    /**
     * receiveRedPackage and redPackageList both live under app/award.
     */
    @POST("app/award/clickrocket.do")
    Observable<BaseResponse<ReceiveRedPackageResponse>> receiveRedPackage(@Body ReceiveRedPackageRequest request);

    @POST("app/award/redlist.do")
    Observable<BaseResponse<RedPackageResponse>> redPackageList(@Body RedPackageRequest request);

    /**
     * Sends no body, so the POST goes out with an empty body. The whole province list comes back
     * in one reply.
     */
    @POST("app/division/download/schema.do")
    Observable<BaseResponse<List<Province>>> getProvince();

    /**
     * getMcc returns the top level of the category tree as MccLevelOne entries.
     */
    @POST("app/faceToFace/getAllMcc")
    Observable<BaseResponse<List<MccLevelOne>>> getMcc(@Body MccRequest request);

    /**
     * The reply is parsed into FaceRegisterRequest, the same class that faceRegister sends. One
     * model therefore carries both the fetched record and the submitted one.
     */
    @POST("app/faceToFace/getRegisterInfo")
    Observable<BaseResponse<FaceRegisterRequest>> queryFaceToFacePay(@Body QueryFaceToFacePayRequest request);

    /**
     * queryOrder uses its own QueryOrderRequestBody and QueryOrderResponseBody models, separate
     * from orderDetail.
     */
    @POST("app/faceToFace/queryOrderStatus")
    Observable<BaseResponse<QueryOrderResponseBody>> queryOrder(@Body QueryOrderRequestBody request);

    @POST("app/faceToFace/register")
    Observable<BaseResponse<String>> faceRegister(@Body FaceRegisterRequest request);

    /**
     * stageList returns HuabaiStage entries from the fqsulotion path.
     */
    @POST("app/fqsulotion/getAllFqSolutionNew")
    Observable<BaseResponse<List<HuabaiStage>>> stageList(@Body StageRequest request);

    /**
     * The payload is a boxed Boolean inside BaseResponse, the same shape wxSignDialog uses.
     */
    @POST("app/huifu/wallet/showWalletFlag")
    Observable<BaseResponse<Boolean>> showWallet(@Body ShowWalletRequest request);

    /**
     * lastTrade and todayMoney both read successful-trade data under app/wx/trade.
     */
    @POST("app/wx/trade/getThreeSucTrade")
    Observable<BaseResponse<List<LastTradeResponse>>> lastTrade(@Body LastTradeRequest request);

    @POST("app/wx/trade/getSucAmountAndCount")
    Observable<BaseResponse<TodayMoneyResponse>> todayMoney(@Body TodayMoneyRequest request);

    @POST("app/wx/trade/getStoreList")
    Observable<BaseResponse<List<LoginResponse.StoreInfo>>> storeListInOrder(@Body StoreListInOrderRequest request);

    /**
     * EmployeeInsideOrder, employeeListByStoreId and employeeList post to three different paths
     * but all parse into List<EmployeeResponse>.
     */
    @POST("app/wx/trade/getSalesmanList")
    Observable<BaseResponse<List<EmployeeResponse>>> EmployeeInsideOrder(@Body EmployeeInsideOrderRequest request);

    @POST("app/wx/vendor/getSalesmanByStoreId")
    Observable<BaseResponse<List<EmployeeResponse>>> employeeListByStoreId(@Body EmployeeListByStoreRequest request);

    /**
     * storeInfoWithEmployee, deleteStore, editEmployeeRole, deleteEmployee, addEmployee and
     * addStore share the app/wx/vendor prefix. Only addEmployee returns a typed model.
     */
    @POST("app/wx/vendor/getStoreInfo")
    Observable<BaseResponse<StoreInfoWithEmployeeResponse>> storeInfoWithEmployee(@Body StoreInfoWithEmployeeRequest request);

    @POST("app/wx/vendor/removeStore")
    Observable<BaseResponse<String>> deleteStore(@Body DeleteStoreRequest request);

    @POST("app/wx/vendor/updateSalesRole")
    Observable<BaseResponse<String>> editEmployeeRole(@Body EditEmployeeRoleRequest request);

    @POST("app/wx/vendor/removeSalesman")
    Observable<BaseResponse<String>> deleteEmployee(@Body DeleteEmployeeRequest request);

    @POST("app/wx/vendor/addSalesman")
    Observable<BaseResponse<AddEmployeeResponse>> addEmployee(@Body AddEmployeeRequest request);

    @POST("app/wx/vendor/addStore")
    Observable<BaseResponse<String>> addStore(@Body AddStoreRequest request);

    /**
     * superQrcodeTradeList parses its reply as a list of SuperQrcodeTradeListResponse.
     */
    @POST("app/vendor/supercode/getucctrade.do")
    Observable<BaseResponse<List<SuperQrcodeTradeListResponse>>> superQrcodeTradeList(@Body SuperQrcodeTradeListRequest request);

    /**
     * employeePermission posts to a setLoginStatus path under app/wx/user.
     */
    @POST("app/wx/user/setLoginStatus")
    Observable<BaseResponse<String>> employeePermission(@Body EmployeePermissionRequest request);

    /**
     * The path starts with h5/ rather than app/, so it resolves to a different branch under the
     * base URL.
     */
    @POST("h5/vendor/materialcode/bindorpay.do")
    Observable<BaseResponse<String>> bindSuperQrcode(@Body BindSuperQrcodeCodeRequest request);

    /**
     * bindSuperQrcodeRecord, modifySolution and validSuperQrcode all post under
     * app/vendor/materialcode.
     */
    @POST("app/vendor/materialcode/getmaterialcode.do")
    Observable<BaseResponse<List<BindSuperQrcodeRecordResponse>>> bindSuperQrcodeRecord(@Body BindSuperQrcodeRecordRequest request);

    @POST("app/vendor/user/list.do")
    Observable<BaseResponse<List<EmployeeResponse>>> employeeList(@Body EmployeeListRequest request);

    @POST("app/vendor/materialcode/solution/modify.do")
    Observable<BaseResponse<String>> modifySolution(@Body ModefySolutionRequest request);

    @POST("app/huifu/wallet/joinActivity")
    Observable<BaseResponse<ApplyRateResponse>> applyRate(@Body ApplyRateRequest request);

    @POST("app/wx/vendor/checkSalesmanInfo")
    Observable<BaseResponse<String>> checkEmployee(@Body CheckEmployeeRequest request);

    @POST("app/vendor/materialcode/validKey.do")
    Observable<BaseResponse<String>> validSuperQrcode(@Body ValidSuperQrcodeRequest request);

    /**
     * Sends no body and, like zftQueryRegister, uses a zft/ path without the app/ prefix.
     */
    @POST("zft/business/classList.do")
    Observable<BaseResponse<List<VendorCodeResponse>>> vendorCodeList();

    @GET
    Observable<UpdateAppInfo> getRemoteVersion(@Url String url);

    /**
     * Returns a raw Call instead of an Observable, so nothing is sent until execute or enqueue.
     * The ResponseBody must be closed after it is read so the connection is released.
     */
    @GET
    Call<ResponseBody> download(@Url String url);

    /**
     * bindIntelligentBox, boxStatus, unbindBox and editBoxStore form the app/boxPay family.
     * Binding returns a String, while unbinding returns UnbindBoxResponse.
     */
    @POST("app/boxPay/bindBox")
    Observable<BaseResponse<String>> bindIntelligentBox(@Body BindBoxRequest request);

    @POST("app/boxPay/getBoxStatus")
    Observable<BaseResponse<IntelligentBoxStatusResponse>> boxStatus(@Body IntelligentBoxStatusRequest request);

    @POST("app/boxPay/unBindBox")
    Observable<BaseResponse<UnbindBoxResponse>> unbindBox(@Body UnbindBoxRequest request);

    /**
     * The facePay device family mirrors the boxPay one: bind returns a String, status returns
     * FaceDeviceStatusResponse, and unbind returns a typed model.
     */
    @POST("app/facePay/bindFaceSn")
    Observable<BaseResponse<String>> bindFaceDevice(@Body BindFaceDeviceRequest request);

    @POST("app/facePay/getFaceSnStatus")
    Observable<BaseResponse<FaceDeviceStatusResponse>> faceDeviceStatus(@Body FaceDeviceStatusRequest request);

    @POST("app/facePay/unBindFaceSn")
    Observable<BaseResponse<UnbindFaceDeviceResponse>> unbindFaceDevice(@Body UnbindFaceDeviceRequest request);

    @POST("app/boxPay/updateStore")
    Observable<BaseResponse<String>> editBoxStore(@Body EditBoxStoreRequest request);

    /**
     * The qrBox family follows the same bind, status and unbind pattern with its own Ellanix
     * models.
     */
    @POST("app/qrBox/bindBox")
    Observable<BaseResponse<String>> bindEllanixBox(@Body BindEllanixBoxRequest request);

    @POST("app/qrBox/checkBoxStatus")
    Observable<BaseResponse<EllanixBoxStatusResponse>> ellanixBoxStatus(@Body EllanixBoxStatusRequest request);

    @POST("app/qrBox/unBindBox")
    Observable<BaseResponse<UnbindEllanixBoxResponse>> unbindEllanixBox(@Body UnbindEllanixBoxRequest request);

    @POST("app/device/getDeviceCount")
    Observable<BaseResponse<DeviceQuantityResponse>> deviceCount(@Body DeviceQuantityRequest request);

    /**
     * bindCloudAudio, unbindCloudAudio and editCloudAudioStore make up the app/trumpet family.
     */
    @POST("app/trumpet/bind")
    Observable<BaseResponse<String>> bindCloudAudio(@Body BindCloudAudioRequest request);

    @POST("app/trumpet/unBind")
    Observable<BaseResponse<String>> unbindCloudAudio(@Body UnbindCloudAudioRequest request);

    @POST("app/trumpet/updateStore")
    Observable<BaseResponse<String>> editCloudAudioStore(@Body EditCloudAudioStoreRequest request);

    /**
     * Submits the liuyin registration. getAllBank and getAllSubBank fetch the bank and branch
     * lists that its form uses.
     */
    @POST("app/liuyin/vendor/register.do")
    Observable<BaseResponse<String>> cloudPayRegister(@Body CloudPayRegisterRequest request);

    @POST("app/liuyin/vendor/queryBankInfo.do")
    Observable<BaseResponse<List<BankDataResponseBody>>> getAllBank(@Body QueryBankRequest request);

    @POST("app/liuyin/vendor/queryBranchBankInfo.do")
    Observable<BaseResponse<List<SubBankResponse>>> getAllSubBank(@Body QuerySubBankRequest request);

    /**
     * getRefundAuthCode and refund use separate request and response models. Because refund is a
     * POST with side effects, a retry operator on its Observable sends another refund request.
     */
    @POST("app/refund/getrefundauthcode.do")
    Observable<BaseResponse<RefundAuthCodeResponseBody>> getRefundAuthCode(@Body RefundAuthCodeRequestBody request);

    @POST("app/refund/billrefund.do")
    Observable<BaseResponse<RefundResponseBody>> refund(@Body RefundRequest request);

    /**
     * The cloud printer endpoints reuse BindCloudAudioRequest, UnbindCloudAudioRequest and
     * EditCloudAudioStoreRequest, so changing those classes alters the audio and printer calls
     * together.
     */
    @POST("app/gdPrint/bind")
    Observable<BaseResponse<String>> bindCloudPrinter(@Body BindCloudAudioRequest request);

    @POST("app/gdPrint/unBind")
    Observable<BaseResponse<String>> unbindCloudPrinter(@Body UnbindCloudAudioRequest request);

    @POST("app/gdPrint/updateStore")
    Observable<BaseResponse<String>> editCloudPrinterStore(@Body EditCloudAudioStoreRequest request);

    /**
     * aliAuthPay returns AliAuthPayResponse, and alipayActivateStatus reads status into
     * ActivateStatusResponse.
     */
    @POST("app/pay/active/alipay.do")
    Observable<BaseResponse<AliAuthPayResponse>> aliAuthPay(@Body AliAuthPayRequest request);

    @POST("app/wx/register/getAliStatus")
    Observable<BaseResponse<ActivateStatusResponse>> alipayActivateStatus(@Body ActivateStatusRequest request);

    @POST("app/wx/vendor/register.do")
    Observable<BaseResponse<String>> wxRegister(@Body WxRegisterRequest request);

    /**
     * Like showWallet, the payload is a boxed Boolean inside BaseResponse.
     */
    @POST("app/huifu/vendor/tipsWxToSign")
    Observable<BaseResponse<Boolean>> wxSignDialog(@Body WxSignDialogRequest request);

    /**
     * getRate returns its result as a plain String, not a rate model.
     */
    @POST("app/huifu/vendor/getRate.do")
    Observable<BaseResponse<String>> getRate(@Body RateRequest request);
}
