/*
 * Adds shared headers to every request passing through the OkHttp chain: a JSON content type, a
 * fixed project value, the session token, and an HMAC-SHA256 signature of the URL path keyed with
 * the session secret. Login state is read from the application singleton on each call, so a new
 * login or logout affects the next request. With no login, token and sign go out as empty strings.
 */
package com.selrivia.frame10.frame;

import android.util.Log;

import com.selrivia.datalibrary.LoginInfo;

import java.io.IOException;
import java.net.URI;
import java.security.NoSuchAlgorithmException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonHeadersInterceptor  implements Interceptor{



    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取原始request 并新建一个
        Request request = chain.request();
        Request newRequest = null;
        LoginInfo accountInfo = SmartLinkApplication.getFrameApplication().getLoginInfo();

        //添加请求头

        if (accountInfo!=null){

            URI uri = request.url().uri();
            String sign = null;
            try {
                sign = EncryptUtils.hmacSha256(uri.getPath(), accountInfo.secret);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            newRequest = request.newBuilder()
                    .header("Content-Type", "application/json")
                    .addHeader("project", "IOT")
                    .addHeader("token", accountInfo.token)
                    .addHeader("sign", sign)
                    .build();
            Log.i("MotionScene", "intercept:+uri "+uri);
            return chain.proceed(newRequest);
        }else {
            newRequest = request.newBuilder()
                    .header("Content-Type", "application/json")
                    .addHeader("project", "IOT")
                    .addHeader("token", "")
                    .addHeader("sign", "")
                    .build();
            return chain.proceed(newRequest);
        }
    }
}
