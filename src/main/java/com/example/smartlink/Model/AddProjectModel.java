/*
 * Builds the requests for adding a project, uploading its image and updating it, and hands each to
 * the shared NetManager with the caller's presenter and API id. Adding and updating send the same
 * six fields as a JSON body, in the same parameter order; updating also takes the project id at
 * index 6. The image upload signs its query with a lowercase SHA-1 of the salt, secret, token and
 * fixed action text. It reads the secret and token from the login info taken when the model is
 * created.
 */
package com.example.smartlink.Model;

import com.selrivia.datalibrary.LoginInfo;
import com.selrivia.frame10.constants.ApiConfig;
import com.selrivia.frame10.constants.Constants;
import com.selrivia.frame10.frame.ICommonModel;
import com.selrivia.frame10.frame.ICommonPresenter;
import com.selrivia.frame10.frame.IService;
import com.selrivia.frame10.frame.NetManager;
import com.selrivia.frame10.frame.SmartLinkApplication;
import com.selrivia.frame10.localApi.ParamMap;
import com.selrivia.frame10.util.JsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.security.MessageDigest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddProjectModel implements ICommonModel {
    private NetManager netManager = NetManager.getNetManager();
    /**
     * Uploads go to a separate service chosen by Constants.IMAGE; the other two requests use
     * NetManager.mIService.
     */
    private IService imageService = NetManager.getNetService(Constants.IMAGE);
    private IService service = NetManager.mIService;
    /**
     * Taken once when the model is built; the upload reads its secret and token from this object.
     */
    private LoginInfo loginInfo = SmartLinkApplication.getFrameApplication().getLoginInfo();



    @Override
    public void getData(int APi, ICommonPresenter Iprsenter, Object[] parameter) {
        switch (APi) {
            // Parameters by index are 0 address, 1 createTime, 2 deviceGroupImage, 3
            // deviceGroupName, 4 timeZone and 5 remark; all are added before getBody is called.
            case ApiConfig.ADDPROJECT:
                JsonUtil.add("address", parameter[0]);
                JsonUtil.add("createTime", parameter[1]);
                JsonUtil.add("deviceGroupImage", parameter[2]);
                JsonUtil.add("deviceGroupName", parameter[3]);
                JsonUtil.add("timeZone", parameter[4]);
                JsonUtil.add("remark", parameter[5]);
                RequestBody requestBody = JsonUtil.getBody();
                netManager.netWork(service.addProject(requestBody), Iprsenter, APi);
                break;
            case ApiConfig.UPLOADIMAGE:
                String secret = loginInfo.secret;
                String token = loginInfo.token;
                // The current time in milliseconds, as text, serves as the salt, so the sign
                // changes from one upload to the next.
                String salt = "" + System.currentTimeMillis();
                String action = "&action=" + "saveFile";
                String thumbnail = "&thumbnail=" + "true";
                // With salt S, secret K and token T, the signed text is S, K and T joined with no
                // separators and followed by &action=saveFile&thumbnail=true. The secret is hashed
                // but never sent; the salt, the token and the same action and thumbnail pairs
                // follow the sign in the query.
                String sinageQuery = salt + secret + token + action + thumbnail;
                // getBytes uses the platform's default charset.
                byte[] sinageBytes = sinageQuery.getBytes();
                //加密验签
                String sign = "?sign=" + sha1ToLowerCase(sinageBytes) + "&salt=" + salt + "&token=" + token + action + thumbnail;
                ParamMap.add("action", parameter[0]);
                ParamMap.add("thumbnail", "true");
                // parameter[0] must be a File, or the cast fails. It is sent as a multipart part
                // named action, carrying the file's own name.
                File head = (File) parameter[0];
                RequestBody images = RequestBody.create(MediaType.parse("multipart/form-data"), head);
                MultipartBody.Part part = MultipartBody.Part.createFormData("action", head.getName(), images);
                netManager.netWork(imageService.UpLoadImage(sign, part), Iprsenter, APi);
                break;
            case ApiConfig.UPDATAPROJECT:
                JsonUtil.add("address", parameter[0]);
                JsonUtil.add("createTime", parameter[1]);
                JsonUtil.add("deviceGroupImage", parameter[2]);
                JsonUtil.add("deviceGroupName", parameter[3]);
                JsonUtil.add("timeZone", parameter[4]);
                JsonUtil.add("remark", parameter[5]);
                RequestBody requestBody1 = JsonUtil.getBody();
                // parameter[6] must be a boxed Integer holding the project id; anything else fails
                // the cast.
                netManager.netWork(service.upDataProject((int) parameter[6], requestBody1), Iprsenter, APi);
                break;
        }
    }

    /**
     * Hashes the bytes with SHA-1 and returns the 20-byte digest as 40 lowercase hex digits; if
     * the digest cannot be made, it prints the trace and returns null.
     */
    private static final String sha1ToLowerCase(byte[] src){
        try {
            // SHA 加密开始
            // 创建加密对象 并傳入加密類型
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // 传入要加密的字符串
            digest.update(src);
            // 得到 byte 類型结果
            byte messageDigest[] = digest.digest();

            return byte2HexStr(messageDigest,0, messageDigest.length).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes size bytes starting at offset, two uppercase hex digits for each, so bytes 0x0A and
     * 0xFF give 0AFF. A size below 1 gives an empty string.
     */
    private static final String byte2HexStr(byte[] bytes,int offset,int size) {
        if (size < 1) return "";
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        for(int index=offset;index<offset+size;index++)
            ps.printf("%02X", bytes[index]);

        return baos.toString();
    }

    @Override
    public void getDataWithLoadType(int APi, int LoadType, ICommonPresenter Iprsenter, Object[] parameter) {

    }
}
