/*
 * Declares the Retrofit HTTP endpoints for the account and personal-profile area of the app. They
 * cover sign-in (password, SMS or voice code, one-click, and a mid-based variant with binding),
 * password reset and change, logout and account deletion, resume, education, tag, certificate,
 * album and health-certificate edits, and page data such as banners, module lists, apply counts,
 * rewards and message-push switches. Every method sends a POST and returns an RxJava Observable of
 * a Retrofit Response wrapping BaseResponse. Callers therefore get the HTTP status and headers
 * alongside the decoded payload, and only a transport failure surfaces as an Observable error.
 */
package com.obdatix.customer.me.api;

import com.obdatix.common.entity.MsgPushData;
import com.obdatix.common.entity.PhotoBean;
import com.obdatix.common.route.entity.JumpEntity;
import com.obdatix.customer.me.amodularization.entity.MePageModuleEntity;
import com.obdatix.customer.me.entity.ApplyInfoEntity;
import com.obdatix.customer.me.entity.CertificateBean;
import com.obdatix.customer.me.entity.LabelMode;
import com.obdatix.customer.me.entity.QtbMoneyInfoEntity;
import com.obdatix.customer.me.entity.RewardShowEntity;
import com.obdatix.customer.me.entity.UserAuthBean;
import com.obdatix.customer.me.entity.UserBean;
import com.obdatix.customer.me.entity.UserEduBean;
import com.obdatix.customer.me.entity.UserEntity;
import com.obdatix.customer.me.service.response.CheckAccountResp;
import com.obdatix.customer.me.service.response.SimpleInfoResp;
import com.obdatix.disciplehttp.response.BaseResponse;
import com.obdatix.mobile.platform.api.entity.UserMode;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import okhttp3.MultipartBody;

/**
 * Retrofit generates the implementation at runtime from these annotations. No request is made
 * until the returned Observable is subscribed, and each new subscription issues a fresh call.
 * Every method carries the same header, "Multi-Domain-Name" with the value "api", so changing it
 * on one method sets that method apart from all the others.
 */
public interface AccountApi {
    /**
     * Each entry of the FieldMap becomes one form-encoded field in the request body. Retrofit
     * throws IllegalArgumentException for a null map, a null key or a null value, so callers must
     * drop null entries before passing the map.
     */
    @FormUrlEncoded
    @POST("resourceCenter/userApp/resource/business/general/resource/list")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<List<JumpEntity>>>>getMineBanner(@FieldMap Map<String, String> params);
    /**
     * Both this method and getOtherUserInfo decode into UserEntity. This one posts to the plain
     * information path, while getOtherUserInfo posts to the path ending in "refresh".
     */
    @FormUrlEncoded
    @POST("accountCenter/user/information")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<UserEntity>>>getUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("accountCenter/user/information/refresh")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<UserEntity>>>getOtherUserInfo(@FieldMap Map<String, String> params);

    /**
     * The int parameters are sent as decimal text. The Java parameter oaid goes out under the form
     * field name "uid", so the server sees it as "uid".
     */
    @FormUrlEncoded
    @POST("neptune/public/message/switchConfigDetail")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<MsgPushData>>> switchConfigDetail(@Field(value = "configType") int type, @Field(value = "userType") int userType,
                                                                       @Field(value = "globalSwitch") int globalSwitch, @Field(value = "uid") String oaid);

    /**
     * Sends the same four fields as switchConfigDetail plus "config". It uses the raw BaseResponse
     * type, so any payload is left undecoded and only the envelope is useful to callers.
     */
    @FormUrlEncoded
    @POST("neptune/public/message/configUpdate")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>> configUpdate(@Field(value = "configType") int type, @Field(value = "userType") int userType,
                                                                       @Field(value = "globalSwitch") int globalSwitch, @Field(value = "uid") String oaid, @Field(value = "config") String value);

    @FormUrlEncoded
    @POST("jobApplyCenter/applyUserApp/userApplyCount")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<ApplyInfoEntity>>>getUserApplyCount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("accountCenter/user/oauth/info")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<UserAuthBean>>>getAuthInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("accountCenter/user/oauth/addNew")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>verifyUserByIDNumber(@FieldMap Map<String, String> params);

    /**
     * This is multipart rather than form-encoded, since Retrofit does not allow both on one
     * method. Each MultipartBody.Part passed in the varargs carries its own name and content
     * headers, and the result is decoded as a single PhotoBean.
     */
    @POST("uploadCenter/image/app")
    @Headers("Multi-Domain-Name:api")
    @Multipart
    Observable<Response<BaseResponse<PhotoBean>>>requestUploadHealthImage(@Part MultipartBody.Part... parts);

    @FormUrlEncoded
    @POST("accountCenter/user/updHealthCertificate")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>requestSubmitHealthCert(@Field("imageFile") String imageFiles);

    /**
     * With no form annotation and no parameters, Retrofit sends this POST with an empty body.
     */
    @POST("accountCenter/user/deleteHealthCertificate")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>requestDelHealthCert();

    /**
     * This method and getUserResumeDetail post to the same path. The JSON is decoded into
     * UserEntity here and into UserBean there, so the caller's choice of method decides which
     * model the fields land in.
     */
    @FormUrlEncoded
    @POST("accountCenter/userResume/detail")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<UserEntity>>>getResumeDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("accountCenter/userResume/detail")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<UserBean>>> getUserResumeDetail(@FieldMap Map<String, String> params);

    /**
     * The verifyCode argument is sent under the form field "password", not "verifyCode".
     */
    @FormUrlEncoded
    @POST("accountCenter/account/fast/login")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<UserMode>>> requestFastLogin(@Field("mobile") String mobile, @Field("password") String verifyCode);

    /**
     * This is the voice-call counterpart of requestFastLoginSms. Both send only "mobile", and they
     * differ by the "/voice" path suffix.
     */
    @FormUrlEncoded
    @POST("accountCenter/account/fast/login/verifyCode/voice")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>requestFastLoginSmsByVoice(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("accountCenter/account/fast/login/verifyCode")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>requestFastLoginSms(@Field("mobile") String mobile);

    /**
     * This is a password login. The result is decoded as UserMode, the same type returned by the
     * other login, bind and password-change calls.
     */
    @FormUrlEncoded
    @POST("accountCenter/account/login")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<UserMode>>> requestLogin(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("accountCenter/account/login/mid")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<UserMode>>>requestLoginMid(@FieldMap Map<String, String> params);

    /**
     * These are the voice and SMS code requests for the mid login path, in the same pairing as the
     * fast-login code endpoints.
     */
    @FormUrlEncoded
    @POST("accountCenter/account/login/mid/verifyCode/voice")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>requestLoginMidSmsByVoice(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("accountCenter/account/login/mid/verifyCode")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>requestLoginMidSms(@Field("mobile") String mobile);

    /**
     * Binds through a field map and returns UserMode, like the other endpoints that end in a
     * signed-in user.
     */
    @FormUrlEncoded
    @POST("accountCenter/account/mid/bind/account")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<UserMode>>> requestMidBind(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("accountCenter/account/setPasswordByMid")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>requestSetPwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("accountCenter/account/logout")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>requestLogout(@FieldMap Map<String, String> params);

    /**
     * The space inside the closing generics is only formatting. The payload type is UserMode.
     */
    @FormUrlEncoded
    @POST("accountCenter/account/updatePassword")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<UserMode>> > requestUpdatePwd(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("qtbUserCenter/qtb/userpay/obtain/money")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<QtbMoneyInfoEntity>>>getQtbMoneyInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("integralCenter/reward/show")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<RewardShowEntity>>>rewardShow(@FieldMap Map<String, String> params);

    /**
     * These three endpoints form the forgot-password set: SMS code, voice code, then the reset
     * itself, which returns UserMode.
     */
    @FormUrlEncoded
    @POST("accountCenter/account/forgetPassword/verifyCode")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>> requestVerifyCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("accountCenter/account/forgetPassword/verifyCode/voice")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>> requestVoiceVerify(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("accountCenter/account/forgetPassword")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<UserMode>>> requestModifyPwd(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("accountCenter/userCertificate/add")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<CertificateBean>>>addCertificate(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("accountCenter/userCertificate/delete")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>delCertificate(@FieldMap Map<String, String> params);


    /**
     * Only the single string field "imageUrl" is sent, yet the payload decodes as a list of
     * PhotoBean.
     */
    @FormUrlEncoded
    @POST("accountCenter/userImage/add/album")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<List<PhotoBean>>>>requestUploadAlbum(@Field("imageUrl") String imageUrl);

    /**
     * Every id goes in the one string field "userImageIds".
     */
    @FormUrlEncoded
    @POST("accountCenter/userImage/delete/album")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>delPhoto(@Field("userImageIds") String imageIds);

    /**
     * Unlike update and delete, which use raw BaseResponse, the add call decodes its payload as a
     * Long.
     */
    @FormUrlEncoded
    @POST("accountCenter/userSchoolPractice/add")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<Long>>>addSchoolPractice(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("accountCenter/userSchoolPractice/update")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>updateSchoolPractice(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("accountCenter/userSchoolPractice/delete")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>delPractice(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("accountCenter/userTag/update/user/tag")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>updateUserTag(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("accountCenter/userResume/update/user/resume/base/data")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<UserBean>>>updateResumeBaseData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("accountCenter/userResume/simpleInfo")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<SimpleInfoResp>>>getSimpleInfo(@FieldMap Map<String, String> params);


    /**
     * The Java parameter named type is sent as the form field "param".
     */
    @FormUrlEncoded
    @POST("plate/general/module/list")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<List<MePageModuleEntity>>>>getModuleList(@Field("param") String type);

    @FormUrlEncoded
    @POST("complaintCenter/userFeedback/serviceCenter/addFeedback")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>> requestSubmitFeedback(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("accountCenter/userTag/list/tag")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<LabelMode>>> getUserTagList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("accountCenter/userEducation/add/educationInfo")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<UserEduBean>>> addEducationInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("accountCenter/userEducation/get/educationInfo")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<UserEduBean>>> getEducationInfo(@FieldMap Map<String, String> params);

    /**
     * The add and get calls decode UserEduBean, while this update call decodes its payload as a
     * plain String.
     */
    @FormUrlEncoded
    @POST("accountCenter/userEducation/update/educationInfo")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<String>>> updateEducationInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("accountCenter/account/mobile/fast/login")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<UserMode>>>oneClickLogin(@FieldMap Map<String, String> params);

    /**
     * These three endpoints share the "accountCenter/logout" prefix: a check that returns
     * CheckAccountResp, a verify-code send, and the logout call itself, each taking a field map.
     */
    @FormUrlEncoded
    @POST("accountCenter/logout/check/account")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<CheckAccountResp>>>checkAccount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("accountCenter/logout/send/verifyCode")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>logoffVerifyCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("accountCenter/logout/app/logout")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>logoff(@FieldMap Map<String, String> params);

    /**
     * Sends "mid" and "midSource", whereas the unbind call below sends a single "source" field.
     */
    @FormUrlEncoded
    @POST("accountCenter/account/bindMidAndMobile")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>requestBindMidAndMobile(@Field("mid") String mid, @Field("midSource") String midSource);

    @FormUrlEncoded
    @POST("accountCenter/account/unbindMidAndMobile")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>requestUnbindMidAndMobile(@Field("source") String source);

    /**
     * The change-phone pair: this one sends only "mobile", and requestChangePhone sends "mobile"
     * with "verifyCode" and decodes UserMode.
     */
    @FormUrlEncoded
    @POST("accountCenter/account/change/verifyCode/send")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>>requestChangePhoneSms(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("accountCenter/account/change")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<UserMode>>> requestChangePhone(@Field("mobile") String mobile, @Field("verifyCode") String verifyCode);

}
