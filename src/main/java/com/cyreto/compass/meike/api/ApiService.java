/*
 * Declares the Retrofit contract for the app's backend: each method maps a relative path to an
 * HTTP POST and returns an RxJava 1 Observable of the raw ResponseBody, leaving parsing to the
 * caller. Parameters travel in one of four ways: form fields in the body (@FieldMap), the URL
 * query string (@QueryMap, @Query), an object serialized by the Retrofit instance's converter
 * (@Body), or multipart parts, which both image-upload methods send to picUpload. Retrofit
 * generates the implementation and resolves each path against the client's base URL. Through the
 * RxJava call adapter, no request is sent until the returned Observable is subscribed.
 */
package com.cyreto.compass.meike.api;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {

    /**
     * Every map entry becomes a field in an application/x-www-form-urlencoded body, so keys and
     * values must be non-null strings; Retrofit rejects a null entry when it builds the request.
     */
    @FormUrlEncoded
    @POST("baj_api/s/api")
    Observable<ResponseBody> post(@FieldMap Map<String, String> body);

    @POST("user/info")
    Observable<ResponseBody> requestUserInfo(@QueryMap Map<String, String> body);

    @POST("startPic")
    Observable<ResponseBody> requestStartPic(@QueryMap Map<String, String> body);

    @POST("agentBook/list")
    Observable<ResponseBody> requestHouseRecordList(@QueryMap Map<String, String> body);

    @POST("agentBook/updateStatus")
    Observable<ResponseBody> requestUpdateStatus(@QueryMap Map<String, String> body);

    @POST("my/appointmentAgent")
    Observable<ResponseBody> requestAppointmentAgent(@QueryMap Map<String, String> body);

    //    ****************公用部分 start****************
    @POST("agrContent")
    Observable<ResponseBody> requestAgrContent(@QueryMap Map<String, String> body);
    //    ****************公用部分 end****************

    //    ****************房源 start****************
    @POST("home/banner")
    Observable<ResponseBody> requestHomeBanner(@Body Object body);

    @POST("home/recommend")
    Observable<ResponseBody> requestHomeRecommend(@Body Object body);

    @POST("space/initSearchOption")
    Observable<ResponseBody> requestInitSearchOption(@QueryMap Map<String, String> body);

    @POST("space/list")
    Observable<ResponseBody> requestHouseList(@Body Object body);

    @POST("space/agentList")
    Observable<ResponseBody> requestAgentList(@QueryMap Map<String, String> body);

    @POST("space/spaceInfo")
    Observable<ResponseBody> requestHouseInfo(@QueryMap Map<String, String> body);

    @POST("space/agentInfo")
    Observable<ResponseBody> requestAgentDetail(@QueryMap Map<String, String> body);

    @POST("space/collect")
    Observable<ResponseBody> requestAddCollection(@QueryMap Map<String, String> body);

    //    ****************房源 end****************
    //    ****************我的模块 start****************
    @POST("my/appointmentMsg")
    Observable<ResponseBody> requestAppointmentMsg(@QueryMap Map<String, String> body);

    @POST("my/announcement")
    Observable<ResponseBody> requestAnnouncement(@QueryMap Map<String, String> body);

    @POST("my/readAnnouncement")
    Observable<ResponseBody> requestReadAnnoucement(@QueryMap Map<String, String> body);

    @POST("my/removeAnnouncement")
    Observable<ResponseBody> requestRemoveAnnouncement(@QueryMap Map<String, String> body);

    @POST("user/changeName")
    Observable<ResponseBody> requestChangeName(@QueryMap Map<String, String> body);

    /**
     * Same path as requestChangeName, but here the map is form-encoded in the body instead of the
     * query string, so the two are interchangeable only if the server reads both places.
     */
    @FormUrlEncoded
    @POST("user/changeName")
    Observable<ResponseBody> requestUpdateName(@FieldMap Map<String, String> body);

    @POST("my/appointment")
    Observable<ResponseBody> requestAppointment(@QueryMap Map<String, String> body);

    @POST("my/appointmentAgentInfo")
    Observable<ResponseBody> requestAppointDetail(@QueryMap Map<String, String> body);

    @POST("my/appointmentMsgInfo")
    Observable<ResponseBody> requestMsgDetail(@QueryMap Map<String, String> body);

    @POST("my/readAppointment")
    Observable<ResponseBody> requestUpdateAppoStatus(@QueryMap Map<String, String> body);

    @POST("agent/removeAppointment")
    Observable<ResponseBody> requestRemoveAppoint(@Query("appointmentIds[]") String[] params);

    @POST("space/removeCollection")
    Observable<ResponseBody> requestRemoveCollection(@Query("spaceIds[]") String[] params);

    @POST("agentBook/removeBook")
    Observable<ResponseBody> requestRemoveBook(@Query("agentBookIds[]") String[] params);

    @POST("my/account")
    Observable<ResponseBody> requestAccount(@Body Object body);

    @POST("user/changePwd")
    Observable<ResponseBody> requestChangePwd(@Body Object body);

    @POST("space/appointment")
    Observable<ResponseBody> requestAppoint(@Body Object body);

    @POST("agentBook/add")
    Observable<ResponseBody> requestApplyDevice(@QueryMap Map<String, String> body);

    /**
     * Form-encoded body, unlike requestFeedBack below, which posts a converter-serialized object
     * to a different path.
     */
    @FormUrlEncoded
    @POST("my/suggestion")
    Observable<ResponseBody> requestFeedback(@FieldMap Map<String, String> body);

    @POST("agentBook/feedback")
    Observable<ResponseBody> requestFeedBack(@Body Object body);

    @POST("my/collection")
    Observable<ResponseBody> requestCollection(@Body Object body);

    @POST("my/agentShare")
    Observable<ResponseBody> requestAgentShare(@Body Object body);

    /**
     * Unlike the other removal calls, this key has no [] suffix, so each id is sent as a repeated
     * agentShareIds parameter.
     */
    @POST("my/deleteShare")
    Observable<ResponseBody> requestDeleteShare(@Query("agentShareIds") String[] params);

    @POST("my/push")
    Observable<ResponseBody> requestPush(@QueryMap Map<String, String> body);

    @POST("user/updateUMengToken")
    Observable<ResponseBody> requestUpdateUmeng(@QueryMap Map<String, String> body);

    @POST("project/list")
    Observable<ResponseBody> requestBuildList(@Body Object body);

    //    ****************我的模块 end****************
    //    ****************项目 start****************
    @POST("project/recommend")
    Observable<ResponseBody> requestRecommendList(@Body Object body);

    @POST("project/info")
    Observable<ResponseBody> requestBuildInfo(@QueryMap Map<String, String> body);

    @POST("project/buildings")
    Observable<ResponseBody> requestProjectBuildingList(@QueryMap Map<String, String> body);


    @POST("project/buildingInfo")
    Observable<ResponseBody> requestProjectBuildingInfo(@QueryMap Map<String, String> body);

    @POST("project/spaces")
    Observable<ResponseBody> requestProjectHouseList(@Body Object body);

    //    ****************项目 end****************
//    ****************公司 start****************
    @POST("device/companyDeviceSearchParam")
    Observable<ResponseBody> requestDoorCategory(@QueryMap Map<String, String> body);

    @POST("device/companyDevice")
    Observable<ResponseBody> requestCompanyDevice(@QueryMap Map<String, String> body);
    //    ****************公司 end****************
    //    ****************门锁 start****************
    @POST("device/agentEntranceRecord")
    Observable<ResponseBody> requestMineDoor(@QueryMap Map<String, String> body);

    @POST("device/memberEntranceRecord")
    Observable<ResponseBody> requestMineDoorMember(@QueryMap Map<String, String> body);

    @POST("device/agentMyDevice")
    Observable<ResponseBody> requestMineDoorList(@QueryMap Map<String, String> body);

    @POST("device/memberMyDevice")
    Observable<ResponseBody> requestMineDoorMemberList(@QueryMap Map<String, String> body);

    @POST("device/openDevice")
    Observable<ResponseBody> requestCreateQrCode(@QueryMap Map<String, String> body);

    @POST("device/openApptQrCode")
    Observable<ResponseBody> requestCreateQrCodeAgent(@QueryMap Map<String, String> body);
//    ****************门锁 end****************

    @POST("user/forgetPwd")
    Observable<ResponseBody> requestForgetPwd(@Body Object body);

    @POST("search")
    Observable<ResponseBody> requestSearch(@Body Object body);

    /**
     * Takes no arguments, so the POST carries neither query parameters nor body content.
     */
    @POST("search/rank")
    Observable<ResponseBody> requestSearchRank();

    @POST("home/repair")
    Observable<ResponseBody> requestRepair(@Body Object body);

    @POST("space/share")
    Observable<ResponseBody> requestShare(@Body Object body);

    @POST("city/allCity")
    Observable<ResponseBody> requestCityList(@Body Object body);

    @POST("checkNewVersion")
    Observable<ResponseBody> requestUpdateVersion(@Body Object body);

    @POST("user/login")
    Observable<ResponseBody> requestLogin(@Body Object body);

    @POST("user/verificationMe")
    Observable<ResponseBody> requestVerificationMe(@Body Object body);

    @POST("user/changePhone")
    Observable<ResponseBody> requestChangePhone(@Body Object body);

    @POST("user/editInfo")
    Observable<ResponseBody> requestEditInfo(@Body Object body);

    @POST("user/register")
    Observable<ResponseBody> requestRegister(@Body Object body);

    @POST("user/validation")
    Observable<ResponseBody> requestCode(@Body Object body);

    @POST("user/companyCertification")
    Observable<ResponseBody> requestCompanyCertification(@Body Object body);

    @POST("agent/agentCertification")
    Observable<ResponseBody> requestAgentCertification(@Body Object body);

    @POST("user/logout")
    Observable<ResponseBody> requestLogout(@QueryMap Map<String, String> body);

    @POST("agent/agentInfo")
    Observable<ResponseBody> requestAgentInfo(@QueryMap Map<String, String> body);

    /**
     * 上传单张图片
     */
    @Multipart
    @POST("picUpload")
    Observable<ResponseBody> uploadImageSingle(@Part MultipartBody.Part file);

    /**
     * 上传多张图片
     */
    @Multipart
    @POST("picUpload")
    Observable<ResponseBody> uploadImageMulti(@Part List<MultipartBody.Part> params);

}
