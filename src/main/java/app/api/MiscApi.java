/*
 * Declares Retrofit endpoints for jump-link data, province, town, school-tag and school lookups,
 * and share reporting. All of them are form-encoded POSTs against the host keyed api. List results
 * arrive as an ArrayList inside a BaseResponse inside a Retrofit Response, so an HTTP error status
 * is still emitted as a Response and must be checked before the list is read.
 */
package app.api;

import com.obdatix.common.entity.ProvinceVO;
import com.obdatix.common.entity.SchoolClass;
import com.obdatix.common.entity.SchoolTagVO;
import com.obdatix.common.entity.TownVO;
import com.obdatix.disciplehttp.response.BaseResponse;
import com.obdatix.lib.qtsrouterapi.route.entity.JumpUrlEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MiscApi {

    @FormUrlEncoded
    @POST("resourceCenter/jump/info")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<ArrayList<JumpUrlEntity>>>> getJumpMap(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("misc/province/listProvince")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<ArrayList<ProvinceVO>>>> getAllProvince(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("misc/town/listTownByProvince")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<ArrayList<TownVO>>>> getCityByProvinceId(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("accountCenter/schoolTag/byTown")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<ArrayList<SchoolTagVO>>>> getSchoolTag(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("accountCenter/schoolTag/bySchoolTag")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<ArrayList<SchoolClass>>>> getSchoolByTag(@FieldMap Map<String, String> params);



    @POST("accountCenter/school/find")
    @FormUrlEncoded
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse<ArrayList<SchoolClass>>>> getSchoolList(@FieldMap Map<String, String> param);
    //分享成功更新
    @POST("integralCenter/app/day/jobShare/finish")
    @FormUrlEncoded
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>> detailShareCount(@FieldMap Map<String, String> resultMap);

    /**
     * The BaseResponse type argument is omitted, so any data field is not converted to a specific
     * class and only the common response fields are typed.
     */
    @FormUrlEncoded
    @POST("userApp/partJob/share/operation/add")
    @Headers("Multi-Domain-Name:api")
    Observable<Response<BaseResponse>> sendShareData(@FieldMap Map<String, String> params);
}
