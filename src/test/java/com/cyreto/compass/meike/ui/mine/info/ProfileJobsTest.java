/*
 * Tests profile editing, avatar upload and the agent and company certifications, all started from
 * the Mine tab. Each test gets a fresh stub server with 13800000001 logged in by setUp. editRow
 * fills a text row through EditValueActivity, and sheet gives the latest dialog so a bottom-sheet
 * option can be tapped. Photos come from pickPhoto with a width and height. landscape downloads a
 * stored URL and compares its sides, so a 40x20 photo and a 20x40 one show which field each upload
 * reached. Results are read from the server's user record.
 */
package com.cyreto.compass.meike.ui.mine.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.db.DbManagerCity;
import com.cyreto.compass.meike.ui.TabHomeActivity;
import com.cyreto.compass.meike.ui.common.CityListAct;
import com.cyreto.compass.meike.ui.common.EditValueActivity;
import com.cyreto.compass.meike.ui.login.LoginAct;
import com.cyreto.compass.meike.ui.mine.MineFrag;
import com.cyreto.compass.meike.ui.mine.identify.CompanyIdentify;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static com.cyreto.compass.meike.TestSupport.click;
import static com.cyreto.compass.meike.TestSupport.fragment;
import static com.cyreto.compass.meike.TestSupport.mineTab;
import static com.cyreto.compass.meike.TestSupport.freshServer;
import static com.cyreto.compass.meike.TestSupport.lastToast;
import static com.cyreto.compass.meike.TestSupport.launch;
import static com.cyreto.compass.meike.TestSupport.logIntoApp;
import static com.cyreto.compass.meike.TestSupport.next;
import static com.cyreto.compass.meike.TestSupport.nextIntent;
import static com.cyreto.compass.meike.TestSupport.pickDate;
import static com.cyreto.compass.meike.TestSupport.pickPhoto;
import static com.cyreto.compass.meike.TestSupport.settle;
import static com.cyreto.compass.meike.TestSupport.tap;
import static com.cyreto.compass.meike.TestSupport.texts;
import static com.cyreto.compass.meike.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The profile, the avatar, and the agent and company certifications, from the Mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Set for each test in setUp; tests read the stored user back through it.
     */
    private StubServer server;

    @Before
    public void setUp() throws IOException {
        server = freshServer();
        logIntoApp("13800000001");
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * The latest dialog is the sheet opened by the previous tap; its options are found by text in
     * its decor view.
     */
    private static View sheet() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Opens the row's EditValueActivity, types the value and saves it. */
    private static void editRow(Activity form, String title, String value) {
        tap(root(form), title);
        EditValueActivity edit = next(EditValueActivity.class);
        ((EditText) edit.findViewById(R.id.etSingle)).setText(value);
        // Tapping 保存 closes the editor and hands the value back to the form row.
        tap(root(edit), "保存");
    }

    /**
     * ImageIO.read returns null for a format it cannot read, which would throw here; a square
     * image counts as not landscape, e.g. 30x30 gives false.
     */
    private static boolean landscape(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            BufferedImage image = ImageIO.read(in);
            return image.getWidth() > image.getHeight();
        }
    }

    @Test
    public void profileEditedFromMineHeaderIsWhatUserInfoGives() {
        TabHomeActivity home = mineTab();
        home.findViewById(R.id.llUserInfo).performClick();
        UserInfoEditAct form = next(UserInfoEditAct.class);
        editRow(form, "姓名", "张小三");
        // Waiting for the name ensures the first edit landed before the next row is opened.
        waitFor("the new name", () -> texts(root(form)).contains("张小三"));
        editRow(form, "职业", "设计师");
        tap(root(form), "性别");
        tap(sheet(), "女");
        form.findViewById(R.id.tvConfirm).performClick();
        waitFor("the save", () -> "提交成功".equals(lastToast()));
        assertTrue(form.isFinishing());

        JSONObject user = server.user("13800000001");
        assertEquals("张小三", user.getString("nickName"));
        assertEquals("设计师", user.getString("occupation"));
        // The server stores "1" for 女.
        assertEquals("1", user.getString("sex"));
        // the Mine tab fetches user/info again and shows the saved name
        waitFor("the Mine header", () -> "张小三".equals(((TextView) home.findViewById(R.id.tvUserName)).getText().toString()));
    }

    /** In the start command's NATIVE graphics too, the picked photo is read and uploaded. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarChangedFromMine() throws IOException {
        TabHomeActivity home = mineTab();
        String before = server.user("13800000001").getString("headUrl");
        home.findViewById(R.id.ivUserHeader).performClick();
        pickPhoto(home, 30, 30);
        // The avatar counts as changed once headUrl differs from its value before.
        waitFor("the new avatar", () -> !before.equals(server.user("13800000001").getString("headUrl")));
        assertTrue(server.user("13800000001").getString("headUrl").contains("/files/upload-"));
    }

    @Test
    public void agentCertificationSendsBothIdSidesRightAndAllRows() throws IOException {
        TabHomeActivity home = mineTab();
        View mine = fragment(home, MineFrag.class).getView();
        // Before certification the Mine tab has no 留言记录 row.
        assertFalse(texts(mine).contains("留言记录"));
        home.findViewById(R.id.tvJinji).performClick();
        MineInfoEditAct form = next(MineInfoEditAct.class);

        editRow(form, "姓名", "张三");
        tap(root(form), "性别");
        tap(sheet(), "男");
        tap(root(form), "出生年月");
        pickDate(1990, 5, 20);
        // The city table is filled in the background, so CityListAct is opened only once it has
        // rows.
        waitFor("the cities", () -> !DbManagerCity.getInstance(home).queryListFromDB().isEmpty());
        tap(root(form), "工作城市");
        tap(root(next(CityListAct.class)), "北京");
        editRow(form, "企业名称", "安居地产");
        editRow(form, "职务", "置业顾问");
        editRow(form, "业务区域", "福田区");
        tap(root(form), "工作年限");
        tap(sheet(), "3年");

        tap(root(form), "身份证");
        UploadCardAct card = next(UploadCardAct.class);
        tap(card.findViewById(R.id.uploadFront), "+");
        // The front gets a landscape 40x20 photo and the back a portrait 20x40 one, so the
        // landscape checks below show each side went to its own field.
        pickPhoto(card, 40, 20);
        tap(card.findViewById(R.id.uploadBack), "+");
        pickPhoto(card, 20, 40);
        card.findViewById(R.id.tvSubmit).performClick();
        waitFor("the ID photos", card::isFinishing);

        // one qualification photo: the other two slots go as blanks
        tap(root(form), "资质证件");
        UploadApitudeAct apitude = next(UploadApitudeAct.class);
        tap(apitude.findViewById(R.id.uploadImageLayout), "+");
        pickPhoto(apitude, 30, 30);
        apitude.findViewById(R.id.tvSubmit).performClick();
        waitFor("the qualification photo", apitude::isFinishing);

        form.findViewById(R.id.llHeader).performClick();
        pickPhoto(form, 30, 30);
        waitFor("the avatar", () -> ((ImageView) form.findViewById(R.id.ivHeader)).getDrawable() != null);
        tap(root(form), "我已阅读并同意");
        form.findViewById(R.id.tvConfirm).performClick();
        waitFor("the application", () -> "提交成功".equals(lastToast()));

        JSONObject agent = server.user("13800000001").getJSONObject("agent");
        assertTrue(landscape(agent.getString("idCardFrontImg")));
        assertFalse(landscape(agent.getString("idCardBackImg")));
        // Only the one picked qualification photo is stored in aptitudeImgs.
        assertEquals(1, agent.getJSONArray("aptitudeImgs").size());
        assertEquals("福田区", agent.getString("businessArea"));
        assertEquals("3年", agent.getString("joinCompanyTime"));
        assertEquals("置业顾问", agent.getString("jobTitle"));
        assertEquals("北京", server.user("13800000001").getString("cityName"));

        // back on the Mine tab, the agent's rows show
        click(home.findViewById(R.id.tvTabHome));
        click(home.findViewById(R.id.tvTabMine));
        waitFor("the agent's rows", () -> texts(mine).contains("留言记录"));
    }

    @Test
    public void workCityFromTheLocalCityHeader() {
        MineInfoEditAct form = launch(MineInfoEditAct.class);
        assertFalse(texts(root(form)).contains("深圳"));
        tap(root(form), "工作城市");
        // The llLocalCity header picks the local city, 深圳, which was not shown before.
        next(CityListAct.class).findViewById(R.id.llLocalCity).performClick();
        waitFor("the work city", () -> texts(root(form)).contains("深圳"));
    }

    @Test
    public void idCardNeedsBothSides() throws IOException {
        UploadCardAct card = launch(UploadCardAct.class);
        tap(card.findViewById(R.id.uploadFront), "+");
        pickPhoto(card, 40, 20);
        card.findViewById(R.id.tvSubmit).performClick();
        // Only the front was given, so the submit is refused and the screen stays open.
        assertEquals("请上传身份证反面照", lastToast());
        settle();
        assertFalse(card.isFinishing());
    }

    @Test
    public void companyCertificationFromMine() throws IOException {
        TabHomeActivity home = mineTab();
        home.findViewById(R.id.tvQiye).performClick();
        CompanyIdentify form = next(CompanyIdentify.class);
        ViewGroup rows = form.findViewById(R.id.commonRowGroup);
        // Row i gets values[i]; the first becomes the company name and the last its contactPhone,
        // as the asserts check.
        String[] values = {"前海创新工作室", "0755-12345678", "2018-01-01", "深圳市南山区", "张三", "13800000001"};
        for (int i = 0; i < values.length; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.znzEtRowValue)).setText(values[i]);
        }
        form.findViewById(R.id.flImage1).performClick();
        // The landscape photo in ivImage1 is expected in paperImgs and the portrait one in
        // ivImage2 as legalImg.
        pickPhoto(form, 40, 20);
        form.findViewById(R.id.flImage2).performClick();
        pickPhoto(form, 20, 40);
        waitFor("both photos", () -> form.findViewById(R.id.ivImage1).getVisibility() == View.VISIBLE
                && form.findViewById(R.id.ivImage2).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.tvSubmit).performClick();
        waitFor("the application", () -> "提交成功".equals(lastToast()));

        JSONObject company = server.user("13800000001").getJSONObject("company");
        assertEquals("前海创新工作室", company.getString("name"));
        assertEquals("13800000001", company.getString("contactPhone"));
        assertTrue(landscape(company.getJSONArray("paperImgs").getString(0)));
        assertFalse(landscape(company.getString("legalImg")));
    }

    @Test
    public void profileFromRegistrationNeedsTheAgreement() {
        Bundle extras = new Bundle();
        extras.putString("from", "注册");
        // Opened with from=注册, the form needs the agreement first; once agreed, the confirm leads
        // to LoginAct.
        UserInfoEditAct form = launch(UserInfoEditAct.class, extras);
        form.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请同意用户协议", lastToast());
        settle();
        assertNull(nextIntent());

        tap(root(form), "我已阅读并同意");
        form.findViewById(R.id.tvConfirm).performClick();
        next(LoginAct.class);
    }
}
