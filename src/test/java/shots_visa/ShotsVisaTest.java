package shots_visa;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.cyreto.compass.meike.MeikeApplication;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.TestSupport;
import com.cyreto.compass.meike.ui.TabHomeActivity;
import com.cyreto.compass.meike.ui.common.CityListAct;
import com.cyreto.compass.meike.ui.common.EditValueActivity;
import com.cyreto.compass.meike.ui.common.ProtocolCommonAct;
import com.cyreto.compass.meike.ui.login.ForgetPsdAct;
import com.cyreto.compass.meike.ui.login.ForgetPsdConfirmAct;
import com.cyreto.compass.meike.ui.login.LoginCodeAct;
import com.cyreto.compass.meike.ui.login.RegistAct;
import com.cyreto.compass.meike.ui.login.RegistTwoAct;
import com.cyreto.compass.meike.ui.mine.identify.CompanyIdentify;
import com.cyreto.compass.meike.ui.mine.info.MineInfoEditAct;
import com.cyreto.compass.meike.ui.mine.info.UploadApitudeAct;
import com.cyreto.compass.meike.ui.mine.info.UploadCardAct;
import com.cyreto.compass.meike.ui.mine.info.UserInfoEditAct;
import com.cyreto.compass.meike.ui.setting.ChangePhoneTabAct;
import com.cyreto.compass.meike.ui.setting.ChangePwdAct;
import com.cyreto.compass.meike.ui.setting.ChangePwdConfirmAct;
import com.cyreto.compass.meike.ui.setting.MineAccountAct;
import com.cyreto.compass.meike.ui.setting.SettingAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static com.cyreto.compass.meike.TestSupport.freshServer;
import static com.cyreto.compass.meike.TestSupport.launch;
import static com.cyreto.compass.meike.TestSupport.logIntoApp;
import static com.cyreto.compass.meike.TestSupport.settle;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MeikeApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ShotsVisaTest {

    static void shot(Activity act, String name) throws Exception {
        settle();
        View root = act.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("/tmp/shots_visa");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + "\n" + TestSupport.texts(root));
    }

    static Bundle b(String... kv) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            bundle.putString(kv[i], kv[i + 1]);
        }
        return bundle;
    }

    @Test
    public void loggedOut() throws Exception {
        freshServer();
        shot(launch(LoginCodeAct.class, b("from", "验证码登录")), "LoginCodeAct");
        shot(launch(RegistAct.class), "RegistAct");
        shot(launch(RegistTwoAct.class, b("phone", "13800000009", "validationCode", "1234")), "RegistTwoAct");
        shot(launch(ForgetPsdAct.class), "ForgetPsdAct");
        shot(launch(ForgetPsdConfirmAct.class, b("phone", "13800000001", "codeOrPwd", "1234")), "ForgetPsdConfirmAct");
        shot(launch(ProtocolCommonAct.class, b("from", "用户协议")), "ProtocolCommonAct");
        shot(launch(EditValueActivity.class, b("title", "姓名", "hint", "请输入姓名", "value", "张三")), "EditValueActivity");
        shot(launch(CityListAct.class), "CityListAct");
    }

    @Test
    public void ordinary() throws Exception {
        freshServer();
        logIntoApp("13800000001");
        shot(launch(UserInfoEditAct.class, b("from", "我的")), "UserInfoEditAct");
        shot(launch(MineInfoEditAct.class, b("from", "经纪人")), "MineInfoEditAct");
        shot(launch(CompanyIdentify.class), "CompanyIdentify");
        shot(launch(UploadCardAct.class), "UploadCardAct");
        shot(launch(UploadApitudeAct.class), "UploadApitudeAct");
        shot(launch(SettingAct.class), "SettingAct");
        shot(launch(MineAccountAct.class), "MineAccountAct");
        shot(launch(ChangePwdAct.class), "ChangePwdAct");
        shot(launch(ChangePwdConfirmAct.class, b("phone", "13800000001", "codeOrPwd", "123456")), "ChangePwdConfirmAct");
        shot(launch(ChangePhoneTabAct.class), "ChangePhoneTabAct");
        TabHomeActivity home = launch(TabHomeActivity.class);
        TestSupport.click(home.findViewById(R.id.tvTabMine));
        shot(home, "MineTab_ordinary");
    }

    @Test
    public void agent() throws Exception {
        freshServer();
        logIntoApp("13800000002");
        TabHomeActivity home = launch(TabHomeActivity.class);
        TestSupport.click(home.findViewById(R.id.tvTabMine));
        shot(home, "MineTab_agent");
    }
}
