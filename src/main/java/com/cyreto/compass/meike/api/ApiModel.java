/*
 * Wraps a Retrofit-generated ApiService so that screens can call the server through one model
 * object. Each method builds a call from apiService and either hands it to the inherited request
 * method with a ZnzHttpListener or returns the Observable<ResponseBody> for the caller to
 * subscribe to. A few methods first change the request: some copy the stored city name into the
 * caller's parameter map, the banner call builds its own empty map, and the single-image upload
 * compresses the file with Luban before it builds a multipart body. The only state the methods
 * share is the apiService field, plus the context and mDataManager members they read from
 * BaseModel.
 */
package com.cyreto.compass.meike.api;

import android.content.Context;

import com.cyreto.compass.meike.common.Constants;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.base_znz.IView;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/**
 * The model depends on BaseModel for the request overloads, the context field and mDataManager. No
 * method here keeps its own state between calls, so calls may come in any order.
 */
public class ApiModel extends BaseModel {
    /**
     * Created as a field initializer, so it is set after the BaseModel constructor has returned
     * and before any method below can run. Each ApiModel asks ZnzRetrofitUtil for its own service
     * reference.
     */
    private ApiService apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);

    /**
     * Passes the context and view straight to BaseModel; uploadImageSingle later reads that
     * context to start Luban.
     */
    public ApiModel(Context context, IView mView) {
        super(context, mView);
    }

    /**
     * 接口1、发送验证码
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestCode(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        // The call is held as a raw Observable and passed to the two-argument request along with
        // the listener. Most listener-taking methods below follow this same two-step pattern; the
        // ones that differ have their own comments.
        Observable observable = apiService.requestCode(params);
        request(observable, znzHttpListener);
    }

    /**
     * 接口2、注册登录
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestRegister(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestRegister(params);
        request(observable, znzHttpListener);
    }

    /**
     * 接口3、更改密码
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestChangePwd(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestChangePwd(params);
        request(observable, znzHttpListener);
    }

    /**
     * 接口4、忘记密码
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestForgetPwd(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestForgetPwd(params);
        request(observable, znzHttpListener);
    }

    /**
     * 接口5、密码登录
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestLogin(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestLogin(params);
        request(observable, znzHttpListener);
    }

    /**
     * 接口6、更改用户名
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestUpdateName(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestUpdateName(params);
        request(observable, znzHttpListener);
    }

    /**
     * 接口7、获取用户信息
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestUserInfo(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        // The request is made only when mDataManager.isLogin() returns true. Otherwise the method
        // returns without touching the listener, so a caller waiting for onFail or a success
        // callback hears nothing.
        if (mDataManager.isLogin()) {
            Observable observable = apiService.requestUserInfo(params);
            request(observable, znzHttpListener);
        }
    }

    /**
     * 接口8、修改用户信息
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestEditInfo(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestEditInfo(params);
        request(observable, znzHttpListener);
    }

    /**
     * 接口9、城市选择
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestCityList(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestCityList(params);
        request(observable, znzHttpListener);
    }

    /**
     * 接口10、房源列表
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestHouseList(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestHouseList(params);
        request(observable, znzHttpListener);
    }
    /**
     * Overload with no listener that returns the call itself. The caller then chooses the threads
     * and the result handling, whereas the listener version leaves both to request.
     */
    public Observable<ResponseBody> requestHouseList(Map<String, String> params) {
        return apiService.requestHouseList(params);
    }

    /**
     * 接口11、房源信息
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestHouseInfo(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestHouseInfo(params);
        // Uses the three-argument request with 3, as do requestMsgDetail, requestAppointDetail,
        // requestAccount, both QR-code methods and requestAgentDetail; the upload and device
        // methods pass 2 instead.
        request(observable, znzHttpListener, 3);
    }

    /**
     * 客户分享接口
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestShare(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestShare(params);
        request(observable, znzHttpListener);
    }

    /**
     * 启动页轮播图
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestStartPic(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestStartPic(params);
        request(observable, znzHttpListener);
    }

    /**
     * 房源搜索推荐字段接口
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestInitSearchOption(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        // Writes into the caller's own map, so "city" stays in that map after the call, and the
        // map must accept put. A stored city replaces any "city" the caller set: if params holds
        // "city"=A and the stored name is B, B is sent. A blank stored value leaves the map as it
        // was.
        if (!StringUtil.isBlank(mDataManager.readTempData(Constants.User.CITY_NAME))) {
            params.put("city", mDataManager.readTempData(Constants.User.CITY_NAME));
        }
        Observable observable = apiService.requestInitSearchOption(params);
        request(observable, znzHttpListener);
    }

    /**
     * 获取房源信息列表
     *
     * @param params
     * @return
     */
    public Observable<ResponseBody> requestHomeRecommend(Map<String, String> params) {
        // Unlike requestBuildList and requestRecommendList, this call adds no city, so only the
        // caller's keys are sent.
        return apiService.requestHomeRecommend(params);
    }

    /**
     * 首页Banner接口
     *
     * @param znzHttpListener
     */
    public void requestHomeBanner(ZnzHttpListener znzHttpListener) {
        // A new empty HashMap is built on each call, so the banner request never carries
        // parameters and callers have no way to add any.
        Map<String, String> params = new HashMap<>();
        Observable observable = apiService.requestHomeBanner(params);
        request(observable, znzHttpListener);
    }

    /**
     * 搜索房源
     *
     * @param params
     */
    public Observable<ResponseBody> requestSearch(Map<String, String> params) {
        return apiService.requestSearch(params);
    }

    /**
     * 快速预约
     *
     * @param params
     */
    public Observable<ResponseBody> requestAppointment(Map<String, String> params) {
        return apiService.requestAppointment(params);
    }
    /**
     * 预约意向点击提交按钮提交模版消息
     *
     * @param params
     */
    public void requestAppointment(Map<String, String> params,ZnzHttpListener znzHttpListener) {
        // Calls the same ApiService method as the Observable-returning requestAppointment above.
        // Java chooses between the two overloads by whether a listener is passed.
        Observable observable = apiService.requestAppointment(params);
        request(observable,znzHttpListener);
    }

    /**
     * 经纪人预约
     *
     * @param params
     */
    public Observable<ResponseBody> requestAppointmentAgent(Map<String, String> params) {
        return apiService.requestAppointmentAgent(params);
    }

    /**
     * 搜索排行接口
     *
     * @param znzHttpListener
     */
    public void requestSearchRank(ZnzHttpListener znzHttpListener) {
        // The only request in this model that takes no parameters of any kind.
        Observable observable = apiService.requestSearchRank();
        request(observable, znzHttpListener);
    }

    /**
     * 删除预约
     *
     * @param idList
     * @param znzHttpListener
     */
    public void requestRemoveAppoint(String[] idList, ZnzHttpListener znzHttpListener) {
        // The id array goes straight to ApiService without any checks, so an empty array or
        // duplicate ids are sent just as they were given.
        Observable observable = apiService.requestRemoveAppoint(idList);
        request(observable, znzHttpListener);
    }

    /**
     * 删除收藏
     *
     * @param idList
     * @param znzHttpListener
     */
    public void requestRemoveBook(String[] idList, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestRemoveBook(idList);
        request(observable, znzHttpListener);
    }

    /**
     * 删除收藏
     *
     * @param idList
     * @param znzHttpListener
     */
    public void requestRemoveCollection(String[] idList, ZnzHttpListener znzHttpListener) {
        // Same shape as requestRemoveBook, but it calls a separate ApiService method, so the two
        // deletes reach different endpoints even though their docs match.
        Observable observable = apiService.requestRemoveCollection(idList);
        request(observable, znzHttpListener);
    }

    /**
     * 删除分享预约
     *
     * @param idList
     * @param znzHttpListener
     */
    public void requestDeleteShare(String[] idList, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestDeleteShare(idList);
        request(observable, znzHttpListener);
    }

    /**
     * 楼盘获取接口
     *
     * @param params
     */
    public Observable<ResponseBody> requestBuildList(Map<String, String> params) {
        // The city is put into params before the Observable is created. It is therefore part of
        // the request even though the caller subscribes to it later, and it stays in the caller's
        // map.
        if (!StringUtil.isBlank(mDataManager.readTempData(Constants.User.CITY_NAME))) {
            params.put("city", mDataManager.readTempData(Constants.User.CITY_NAME));
        }
        return apiService.requestBuildList(params);
    }

    /**
     * 智能推荐接口
     *
     * @param params
     */
    public Observable<ResponseBody> requestRecommendList(Map<String, String> params) {
        // Same city injection as requestBuildList, with the same effect on the caller's map.
        if (!StringUtil.isBlank(mDataManager.readTempData(Constants.User.CITY_NAME))) {
            params.put("city", mDataManager.readTempData(Constants.User.CITY_NAME));
        }
        return apiService.requestRecommendList(params);
    }

    /**
     * 新房信息接口
     *
     * @param params
     */
    public void requestBuildInfo(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestBuildInfo(params);
        request(observable, znzHttpListener);
    }

    /**
     * 添加收藏
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestAddCollection(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestAddCollection(params);
        request(observable, znzHttpListener);
    }

    /**
     * 意见反馈
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestFeedback(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestFeedback(params);
        request(observable, znzHttpListener);
    }

    /**
     * 房间报修
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestRepair(Map<String, Object> params, ZnzHttpListener znzHttpListener) {
        // Takes Map<String, Object>, so values need not be strings; requestAgentCertification and
        // requestCompanyCertification accept the same kind of map.
        Observable observable = apiService.requestRepair(params);
        request(observable, znzHttpListener);
    }

    /**
     * 获取消息详情
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestMsgDetail(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestMsgDetail(params);
        request(observable, znzHttpListener, 3);
    }

    /**
     * 获取预约详情
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestAppointDetail(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestAppointDetail(params);
        request(observable, znzHttpListener, 3);
    }

    /**
     * 单图片上传
     *
     * @param path
     * @param znzHttpListener
     */
    public void uploadImageSingle(String path, ZnzHttpListener znzHttpListener) {
        // Compresses the image with Luban at THIRD_GEAR on an io thread, then uploads it from the
        // main thread. If compression fails, the error is printed, the listener gets onFail and
        // the stream ends empty, so nothing is uploaded. Only the compressed file is sent, never
        // the file at path itself.
        File file = new File(path);
        Luban.get(context)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    // doOnError comes after observeOn, so this onFail runs on the main thread. It
                    // is the only signal the caller gets when compression fails.
                    znzHttpListener.onFail("图片处理失败");
                })
                .onErrorResumeNext(throwable -> Observable.empty())   //异常后跳过
                .subscribe(compressedFile -> {
                    // The request body wraps compressedFile, so what is uploaded is the compressed
                    // output file.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile);
                    // The part takes its file name from the original file, not from compressedFile,
                    // so the server sees the caller's name whatever name Luban gave the output.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    Observable observable = apiService.uploadImageSingle(part);
                    // Uses request with 2, and it is called from inside the subscriber. The upload
                    // therefore starts only after compression has produced a file, and the Luban
                    // subscription itself is never kept or cancelled here.
                    request(observable, znzHttpListener, 2);
                });
    }

    /**
     * 多图片上传
     *
     * @param files
     * @param znzHttpListener
     */
    public void uploadImageMulti(List<File> files, ZnzHttpListener znzHttpListener) {
        // No compression here, unlike uploadImageSingle. Each file becomes a part named "file"
        // under its own name, in list order; an empty list still sends a request with no parts.
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            partList.add(part);
        }
        Observable observable = apiService.uploadImageMulti(partList);
        request(observable, znzHttpListener);
    }

    /**
     * 经纪人分享接口
     *
     * @param params
     * @return
     */
    public Observable<ResponseBody> requestAgentShare(Map<String, String> params) {
        return apiService.requestAgentShare(params);
    }

    /**
     * 物业分组接口（RxJava）
     *
     * @param params
     * @return
     */
    public Observable<ResponseBody> requestCompanyDevice(Map<String, String> params) {
        // Observable version of the company-device call, for callers that subscribe themselves;
        // the listener overload below sends the same call through request with 2.
        return apiService.requestCompanyDevice(params);
    }

    /**
     * 企业分组接口
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestCompanyDevice(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestCompanyDevice(params);
        // Passes 2 as the third argument, as requestApplyDevice and uploadImageSingle do.
        request(observable, znzHttpListener, 2);
    }

    /**
     * 钥匙授权列表
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestAccount(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestAccount(params);
        request(observable, znzHttpListener, 3);
    }

    /**
     * 开门申请
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestApplyDevice(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestApplyDevice(params);
        request(observable, znzHttpListener, 2);
    }

    /**
     * 公告信息
     *
     * @param params
     * @return
     */
    public Observable<ResponseBody> requestAnnouncement(Map<String, String> params) {
        // Returned unsubscribed, like the other list-style calls, so paging and threading stay
        // with the caller.
        return apiService.requestAnnouncement(params);
    }

    /**
     * 删除公告信息
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestRemoveAnnouncement(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        // Passes the caller's map through unchanged; which announcement is removed depends only on
        // what the caller put in it.
        Observable observable = apiService.requestRemoveAnnouncement(params);
        request(observable, znzHttpListener);
    }

    /**
     * 已读公告
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestReadAnnoucement(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestReadAnnoucement(params);
        request(observable, znzHttpListener);
    }

    /**
     * 经纪人认证
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestAgentCertification(Map<String, Object> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestAgentCertification(params);
        request(observable, znzHttpListener);
    }

    /**
     * 查询认证信息
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestAgentInfo(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestAgentInfo(params);
        request(observable, znzHttpListener);
    }

    /**
     * 添加门禁类型
     *
     * @param params
     */
    public void requestDoorCategory(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        // Plain pass-through with the two-argument request; the parameter map is not changed.
        Observable observable = apiService.requestDoorCategory(params);
        request(observable, znzHttpListener);
    }

    /**
     * 分页获取收藏接口
     *
     * @param params
     */
    public Observable<ResponseBody> requestCollection(Map<String, String> params) {
        // Unlike requestBuildList, this collection call adds no city, so only the caller's keys
        // reach ApiService.
        return apiService.requestCollection(params);
    }
    /**
     * 信息审核
     *
     * @param params
     */
    public void requestVerificationMe(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestVerificationMe(params);
        request(observable, znzHttpListener);
    }

    /**
     * 更改手机号
     *
     * @param params
     */
    public void requestChangePhone(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestChangePhone(params);
        request(observable, znzHttpListener);
    }

    /**
     * 极光推送  绑定设备ID
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestPush(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestPush(params);
        request(observable, znzHttpListener);
    }

    /**
     * 预约意向点击提交按钮提交模版消息
     *
     * @param params
     */
    public Observable<ResponseBody> requestAppointmentMsg(Map params) {
        // Takes a raw Map, so keys and values of any type compile here; requestMineDoor and
        // requestMineDoorMember accept the same kind of map.
        return apiService.requestAppointmentMsg(params);
    }

    /**
     * 生成带参小程序二维码接口（客户预约与经纪人展示）
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestCreateQrCode(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestCreateQrCode(params);
        // Uses request with 3, the same as requestCreateQrCodeAgent below.
        request(observable, znzHttpListener, 3);
    }

    /**
     * 生成带参小程序二维码接口（经纪人标签）
     *
     * @param params
     * @param znzHttpListener
     */
    public void requestCreateQrCodeAgent(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestCreateQrCodeAgent(params);
        request(observable, znzHttpListener, 3);
    }

    /**
     * 获取登录用户门禁
     */
    public Observable<ResponseBody> requestMineDoor(Map params) {
        // The raw-Map form of the door query. requestMineDoorList further down takes Map<String,
        // String> and calls a different ApiService method.
        return apiService.requestMineDoor(params);
    }

    /**
     * 获取登录用户门禁成员
     */
    public Observable<ResponseBody> requestMineDoorMember(Map params) {
        return apiService.requestMineDoorMember(params);
    }

    /**
     * 经纪人详情
     * @param params
     * @param znzHttpListener
     */
    public void requestAgentDetail(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestAgentDetail(params);
        // Uses request with 3, like the other detail lookups in this model.
        request(observable, znzHttpListener, 3);
    }



    /**
     * The methods from here to the end have no docs. Each one either returns the ApiService call
     * as is or passes it to the two-argument request, with no parameter changes.
     */
    public Observable<ResponseBody> requestProjectHouseList(Map<String, String> params) {
        return apiService.requestProjectHouseList(params);
    }

    public Observable<ResponseBody> requestProjectBuildingList(Map<String, String> params) {
        return apiService.requestProjectBuildingList(params);
    }

    public Observable<ResponseBody> requestHouseRecordList(Map<String, String> params) {
        return apiService.requestHouseRecordList(params);
    }

    public Observable<ResponseBody> requestMineDoorList(Map<String, String> params) {
        return apiService.requestMineDoorList(params);
    }

    public Observable<ResponseBody> requestMineDoorMemberList(Map<String, String> params) {
        return apiService.requestMineDoorMemberList(params);
    }

    /**
     * This is a separate ApiService method from requestFeedback above; the two names differ only
     * in the case of the B.
     */
    public void requestFeedBack(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestFeedBack(params);
        request(observable, znzHttpListener);
    }

    public void requestProjectBuildingInfo(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestProjectBuildingInfo(params);
        request(observable, znzHttpListener);
    }

    /**
     * Sends through the two-argument request, while requestAppointDetail uses the form with 3.
     */
    public void requestAppoint(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestAppoint(params);
        request(observable, znzHttpListener);
    }

    public void requestChangeName(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestChangeName(params);
        request(observable, znzHttpListener);
    }

    public void requestUpdateStatus(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestUpdateStatus(params);
        request(observable, znzHttpListener);
    }

    /**
     * Takes Map<String, Object>, the same as requestAgentCertification, so values can be
     * non-string objects.
     */
    public void requestCompanyCertification(Map<String, Object> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestCompanyCertification(params);
        request(observable, znzHttpListener);
    }

    public Observable<ResponseBody> requestAgentList(Map<String, String> params) {
        return apiService.requestAgentList(params);
    }

    /**
     * Listener overload of the requestAgentList above; both call the same ApiService method, so
     * the same map gives the same request either way.
     */
    public void requestAgentList(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestAgentList(params);
        request(observable, znzHttpListener);
    }

    public void requestAgrContent(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestAgrContent(params);
        request(observable, znzHttpListener);
    }

    public void requestUpdateAppoStatus(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestUpdateAppoStatus(params);
        request(observable, znzHttpListener);
    }

    /**
     * Only sends the caller's map; nothing in it reads or compares any version value.
     */
    public void requestUpdateVersion(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestUpdateVersion(params);
        request(observable, znzHttpListener);
    }

    public void requestUpdateUmeng(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestUpdateUmeng(params);
        request(observable, znzHttpListener);
    }

    /**
     * Only sends the request; nothing here reads or clears mDataManager, so any local logout state
     * is left for the listener or the caller to handle.
     */
    public void requestLogout(Map<String, String> params, ZnzHttpListener znzHttpListener) {
        Observable observable = apiService.requestLogout(params);
        request(observable, znzHttpListener);
    }
}
