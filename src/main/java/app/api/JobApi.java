/*
 * Declares the Retrofit endpoints for job applications and their payment, chat and contact
 * lookups, QR-code decoding, daily task data, log upload, location-to-city lookup and mini-program
 * code URLs. Each method returns an RxJava Observable of a Retrofit Response. With the RxJava call
 * adapter, an HTTP error status is still emitted as a Response, and only transport or conversion
 * failures reach onError, so callers check isSuccessful() before reading the BaseResponse body.
 * Most calls are form-encoded and carry a Multi-Domain-Name header holding a host key: api for
 * most of them, QRCODE_DECODE_URL for the two decode calls.
 */
package app.api;

import com.obdatix.common.entity.ApplySuccessEntity;
import com.obdatix.common.entity.ApplyVerifyEntity;
import com.obdatix.common.entity.CityClass;
import com.obdatix.common.entity.ContactsOpen;
import com.obdatix.common.entity.DingRobot;
import com.obdatix.common.entity.IMAccount;
import com.obdatix.common.entity.MiniCodeEntity;
import com.obdatix.common.entity.PayInfoEntity;
import com.obdatix.common.entity.TodayTaskEntity;
import com.obdatix.common.util.qrcode.QRCodeParser;
import com.obdatix.disciplehttp.response.BaseResponse;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import okhttp3.MultipartBody;

public interface JobApi {

    @Headers("Multi-Domain-Name:api")
    @POST("jobApplyCenter/applyUserApp/v2/jobApply")
    @FormUrlEncoded
    Observable<Response<BaseResponse<ApplySuccessEntity>>> apply(@FieldMap Map<String, String> resultMap);

    @Headers("Multi-Domain-Name:api")
    @POST("jobApplyCenter/applyUserApp/v2/jobApply/verify")
    @FormUrlEncoded
    Observable<Response<BaseResponse<ApplyVerifyEntity>>> applyVerify(@FieldMap Map<String, String> resultMap);

    @Headers("Multi-Domain-Name:api")
    @POST("jobApplyCenter/applyUserApp/apply/contact/config")
    @FormUrlEncoded
    Observable<Response<BaseResponse<Integer>>> contactConfig(@FieldMap Map<String, String> resultMap);
    /**
     * payWay is sent as its decimal string. A null appId or applyId is left out of the form body
     * rather than sent as an empty field.
     */
    @Headers("Multi-Domain-Name:api")
    @POST("jobApplyCenter/applyUserApp/apply/pay")
    @FormUrlEncoded
    Observable<Response<BaseResponse<PayInfoEntity>>> applyPay(@Field("appId") String appId, @Field("applyId") String applyId, @Field("payWay") int payWay);

    /**
     * Unlike the endpoints around it, this call sets no Multi-Domain-Name header.
     */
    @POST("imCenter/student/app/getCompanyImInfoByPartJobId")
    @FormUrlEncoded
    Observable<Response<BaseResponse<IMAccount>>> getCompanyImInfoByPartJobId(@Field("partJobId") long partJobId);

    /**
     * Long values are written in their string form, so 12345L becomes the field text 12345.
     */
    @Headers("Multi-Domain-Name:api")
    @POST("integralCenter/app/day/job/browser")
    @FormUrlEncoded
    Observable<Response<BaseResponse>> jobBrowser(@FieldMap Map<String, Long> resultMap);

    @POST("Api/Browser/deqr")
    @FormUrlEncoded
    @Headers("Multi-Domain-Name:QRCODE_DECODE_URL")
    Observable<Response<QRCodeParser.CliImDecodeRespose>> qrcodeDecode(@Field("data") String data);

    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * part of the base URL. The relative path of qrcodeDecode is appended to that base path
     * instead.
     */
    @POST("/apis/up/deqrimg")
    @FormUrlEncoded
    @Headers("Multi-Domain-Name:QRCODE_DECODE_URL")
    Observable<Response<QRCodeParser.CliImDecodeRespose>> qrcodeDecodeNew(@Field("img") String binaryCodeImg);


    @Headers("Multi-Domain-Name:api")
    @POST("activityCenter/sevenRed/today/data")
    @FormUrlEncoded
    Observable<Response<BaseResponse<TodayTaskEntity>>> getTodayTaskStatus(@FieldMap Map<String, String> resultMap);

    /**
     * An absolute URL replaces the base URL completely. The DingRobot body is serialized by the
     * configured converter, and the explicit headers declare the request as JSON.
     */
    @POST("https://oapi.dingtalk.com/robot/send?access_token=YOUR_ACCESS_TOKEN")
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    Observable<Response<BaseResponse<String>>> apiSignFailed(@Body DingRobot dingRobot);

    @FormUrlEncoded
    @POST("accountCenter/legal/check/imageCode")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>> verifyWarnCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("pushCenter/push/msgClick/addClick")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<String>>> sendNotificationMsg(@FieldMap Map<String, String> map);

    /**
     * Object values are sent in their string form, so numeric and text values can share one map.
     */
    @FormUrlEncoded
    @POST("imCenter/student/app/getcontactno")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<ContactsOpen>>> getContactNo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("imCenter/student/app/updatecontactno")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<HashSet<String>>>> updateContactNo(@FieldMap Map<String, String> map);

    /**
     * Each MultipartBody.Part in the varargs becomes one part of the body, in argument order. No
     * part name is given here, so each part must carry its own headers.
     */
    @Multipart
    @POST("uploadCenter/file/log")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>> uploadLog(@Part MultipartBody.Part... param);

    @FormUrlEncoded
    @POST("jobApplyCenter/applyUserApp/signUserContacted")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<Object>>> uploadUserContacted(@Field("partJobApplyId") String partJobApplyId);

    @FormUrlEncoded
    @POST("misc/town/findTown")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<CityClass>>> requestCityIdByLocation(@FieldMap Map<String, String> param);


    @FormUrlEncoded
    @POST("accountCenter/weixin/smallProgram/app/getQRCodeLimit")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<MiniCodeEntity>>>  getMiniQRCodeUrl(@FieldMap Map<String, String> map);
}
