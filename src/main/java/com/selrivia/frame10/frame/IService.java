/*
 * Declares the remote API as a Retrofit interface: each method maps one HTTP verb and path to a
 * call whose JSON reply is parsed into the declared type and emitted through an RxJava Observable.
 * Relative paths resolve against the base URL of the Retrofit instance that creates the
 * implementation. Some replies come wrapped in BaseInfo and others as a bare type, so callers
 * unwrap per method.
 */
package com.selrivia.frame10.frame;

import com.selrivia.datalibrary.AddProjectInfo;
import com.selrivia.datalibrary.BaseInfo;
import com.selrivia.datalibrary.CollectorInfo;
import com.selrivia.datalibrary.DataDetailedInfo;
import com.selrivia.datalibrary.DeviceInfo;
import com.selrivia.datalibrary.DianYaInfo;
import com.selrivia.datalibrary.DoDeviceInfo;
import com.selrivia.datalibrary.DoProjectInfo;
import com.selrivia.datalibrary.EmailCodeInfo;
import com.selrivia.datalibrary.ImageBean;
import com.selrivia.datalibrary.LineInfo;
import com.selrivia.datalibrary.LoginInfo;
import com.selrivia.datalibrary.MineInfo;
import com.selrivia.datalibrary.PhoneCodeInfo;
import com.selrivia.datalibrary.ProjectDeviceInfo;
import com.selrivia.datalibrary.ProjectInfo;
import com.selrivia.datalibrary.ProjectMessageInfo;
import com.selrivia.datalibrary.RegisterPhoneInfo;
import com.selrivia.datalibrary.WarningInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Arguments follow Retrofit's rules: every QueryMap entry becomes one query parameter, and
 * Retrofit rejects null keys or values; a Path value replaces its placeholder as text, so
 * ProjectMessage(42) requests dgm/api/auth/valueCloud/dgm/tDeviceGroupInfo/42. ProjectDevice and
 * Device call the same GET path and differ only in how the reply is parsed. DeleteDevice sends a
 * POST to the device endpoint, while projectDevice sends a DELETE for a project id. Collector
 * takes its pn as a String and DeleteCollector as an int, though both fill the same collector
 * path.
 */
public interface IService {

    /**
     * 验证码登录
     */
    @POST("login")
    Observable<BaseInfo<LoginInfo>> login(@Body RequestBody body);
    /**
     * 注册界面获取验证码
     */
    @GET("auth/message/sendSms")
    Observable<PhoneCodeInfo> getPhoneCode(@QueryMap Map<String, Object> map);

    /**
     * 手机注册
     * @param body  phone    myPwd      code
     */
    @POST("user/registerByPhone")
    Observable<BaseInfo<RegisterPhoneInfo>> getRegisterPhone(@Body RequestBody body);

    /**
     * 邮箱注册
     * @param body email    myPwd   code
     */
    @POST("user/registerByEmail")
    Observable<BaseInfo<RegisterPhoneInfo>> getRegisterEmail(@Body RequestBody body);


    /**
     * 获取邮箱验证码
     * email body
     */
    @POST("auth/mail/sendEmail")
    Observable<EmailCodeInfo> getEmailCode(@Body RequestBody body);



    /**
     * 我的模式
     */
    @POST("user/get")
    Observable<BaseInfo<MineInfo>> Mine(@Body RequestBody body);

    /**
     * 项目列表
     */
    @GET("dgm/api/auth/valueCloud/dgm/listTDeviceGroupInfo")
    Observable<BaseInfo<ProjectInfo>> Project(@QueryMap Map<String, Object> map);

    /**
     * 项目下的设备
     */
    @GET("dev/api/auth/valueCloud/dev/listTDeviceInfo")
    Observable<ProjectDeviceInfo> ProjectDevice(@QueryMap Map<String, Object> map);

    /**
     * 设备列表
     */
    @GET("dev/api/auth/valueCloud/dev/listTDeviceInfo")
    Observable<BaseInfo<DeviceInfo>> Device(@QueryMap Map<String, Object> map);

    /**
     * 项目信息
     */
    @GET("dgm/api/auth/valueCloud/dgm/tDeviceGroupInfo/{id}")
    Observable<BaseInfo<ProjectMessageInfo>> ProjectMessage(@Path("id") int id);

    /**
     * 添加项目
     */
    @POST("dgm/api/auth/valueCloud/dgm/tDeviceGroupInfo")
    Observable<AddProjectInfo> addProject(@Body RequestBody body);

    /**
     * 添加设备
     * 修改设备
     */
    @POST("dev/api/auth/valueCloud/dev/tDeviceInfo")
    Observable<DoDeviceInfo> DeleteDevice(@Body RequestBody body);


    /**
     * 获取电压
     */
    @GET("ppe/api/auth/web/queryDeviceRead")
    Observable<DianYaInfo> DianYa(@QueryMap Map<String, Object> map);

    /**
     * 修改项目
     */
    @PUT("dgm/api/auth/valueCloud/dgm/tDeviceGroupInfo/{id}")
    Observable<DoProjectInfo> upDataProject(@Path("id") int id, @Body RequestBody body);

    /**
     * 删除项目
     */
    @DELETE("dgm/api/auth/valueCloud/dgm/tDeviceGroupInfo/{id}")
    Observable<DoProjectInfo> projectDevice(@Path("id") int id);

    /**
     * 删除数据采集器
     */
    @DELETE("css/api/auth/web/collector/{pn}")
    Observable<DoDeviceInfo> DeleteCollector(@Path("pn")int pn);

    /**
     * 获取图表
     */
    @GET("drt/api/auth/web/deviceChartFieldValues")
    Observable<BaseInfo<LineInfo>> Line(@QueryMap Map<String, Object> map);

    /**
     * 获取预警
     */
    @GET("alm/api/auth/web/device/warnings")
    Observable<BaseInfo<WarningInfo>> Warning(@QueryMap Map<String, Object> map);

    /**
     * 获取数据详细
     */
    @GET("drt/api/auth/web/deviceDats")
    Observable<BaseInfo<DataDetailedInfo>> DataDetailed(@QueryMap Map<String, Object> map);

    /**
     * 获取采集器信息
     */
    @GET("css/api/auth/web/collector/{pn}")
    Observable<BaseInfo<CollectorInfo>> Collector(@Path("pn") String pn);

    /**
     * No path is fixed here: the url argument is used as the request address, an absolute URL as
     * given and a relative one against the base URL. The body is sent as multipart with the single
     * caller-built part, whose form name and file name come from that part because a
     * MultipartBody.Part parameter takes no name in its annotation.
     */
    @Multipart
    @POST
    Observable<ImageBean> UpLoadImage(@Url String url, @Part MultipartBody.Part part);

}
