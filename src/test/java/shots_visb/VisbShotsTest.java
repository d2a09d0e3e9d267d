package shots_visb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.meike.bean.NoteBean;
import com.cyreto.compass.meike.ui.TabHomeActivity;
import com.cyreto.compass.meike.ui.common.SearchCommonAct;
import com.cyreto.compass.meike.ui.home.door.DoorAct;
import com.cyreto.compass.meike.ui.home.door.DoorListAct;
import com.cyreto.compass.meike.ui.home.service.HouseKeeperServiceAct;
import com.cyreto.compass.meike.ui.home.service.IncrementServiceAct;
import com.cyreto.compass.meike.ui.home.service.RepairServiceAct;
import com.cyreto.compass.meike.ui.house.*;
import com.cyreto.compass.meike.ui.mine.ContactKefu;
import com.cyreto.compass.meike.ui.mine.HouseRecordTabAct;
import com.cyreto.compass.meike.ui.mine.MineFavAct;
import com.cyreto.compass.meike.ui.mine.MineShareAct;
import com.cyreto.compass.meike.ui.mine.doorlock.ApplyQRCode;
import com.cyreto.compass.meike.ui.mine.doorlock.DoorLockAct;
import com.cyreto.compass.meike.ui.mine.meeting.MineMeetingTabAct;
import com.cyreto.compass.meike.ui.mine.message.MessageAct;
import com.cyreto.compass.meike.ui.mine.message.NoteAct;
import com.cyreto.compass.meike.ui.mine.message.NoteDetailAct;
import com.cyreto.compass.meike.ui.mine.message.NoteHistoryAct;
import com.cyreto.compass.meike.ui.setting.CustomerServiceAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static com.cyreto.compass.meike.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VisbShotsTest {

    static void shot(Activity a, String name) throws Exception {
        settle();
        shot(a.getWindow().getDecorView(), name);
    }

    static void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/shots_visb/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static Bundle b(String... kv) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            bundle.putString(kv[i], kv[i + 1]);
        }
        return bundle;
    }

    @Test
    public void houseTab() throws Exception {
        freshServer();
        logIntoApp("13800000002");
        TabHomeActivity home = launch(TabHomeActivity.class);
        home.findViewById(R.id.tvTabHouse).performClick();
        settle();
        settle();
        shot(home, "housetab_house");
        home.findViewById(R.id.llHouse).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shot(pop.getRootView(), "housetab_pop");
        tap(pop, "写字楼");
        settle();
        settle();
        shot(home, "housetab_office");
    }

    @Test
    public void houseDetail() throws Exception {
        freshServer();
        logIntoApp("13800000002");
        HouseDetailAct act = launch(HouseDetailAct.class, b("spaceId", "1"));
        settle();
        settle();
        shot(act, "housedetail");
        RecyclerView rv = act.findViewById(R.id.rvAgent);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
        shot(act, "housedetail_bottom");
        launch(HouseDetailAct.class, b("spaceId", "7"));
        shot(launch(HouseDetailAct.class, b("spaceId", "7")), "housedetail7");
    }

    @Test
    public void office() throws Exception {
        freshServer();
        logIntoApp("13800000002");
        shot(launch(OfficeBuildingDetailTabAct.class, b("from", "写字楼", "projectId", "1")), "officeproject");
        OfficeBuildingDetailTabAct a = launch(OfficeBuildingDetailTabAct.class, b("from", "写字楼详情-写字楼", "buildingId", "2"));
        settle();
        shot(a, "officebuilding");
        shot(launch(HouseListAct.class, b("id", "1")), "houselist");
        shot(launch(OfficeListAct.class, b("id", "1")), "officelist");
    }

    @Test
    public void agents() throws Exception {
        freshServer();
        logIntoApp("13800000001");
        shot(launch(AgentListAct.class, b("spaceId", "1", "spaceName", "创新中心A座1201")), "agentlist");
        shot(launch(AgentDetailAct.class, b("spaceId", "1", "agentId", "2")), "agentdetail");
        shot(launch(AppointAct.class, b("spaceId", "1", "agentId", "2")), "appoint");
        logIntoApp("13800000002");
        shot(launch(ApplyQRCode.class, b("id", "1")), "applyqrcode");
    }

    @Test
    public void search() throws Exception {
        freshServer();
        SearchCommonAct s = launch(SearchCommonAct.class);
        shot(s, "search_empty");
        ((EditText) s.findViewById(R.id.etSearch)).setText("创新中心");
        s.findViewById(R.id.tvSearch).performClick();
        settle();
        settle();
        shot(s, "search_house");
        s.findViewById(R.id.rbBuilding).performClick();
        settle();
        settle();
        shot(s, "search_building");
    }

    @Test
    public void mineLists() throws Exception {
        freshServer();
        logIntoApp("13800000001");
        shot(launch(MineFavAct.class), "minefav_user");
        shot(launch(MessageAct.class), "message_user");
        shot(launch(MineMeetingTabAct.class), "meeting_user");
        logIntoApp("13800000002");
        shot(launch(MineShareAct.class), "mineshare");
        shot(launch(HouseRecordTabAct.class), "houserecord");
        shot(launch(MineMeetingTabAct.class), "meeting_agent");
        shot(launch(MessageAct.class), "message_agent");
        shot(launch(NoteAct.class), "note");
        NoteHistoryAct h = launch(NoteHistoryAct.class);
        shot(h, "notehistory");
        RecyclerView list = h.findViewById(R.id.rvRefresh);
        if (list != null && list.getAdapter().getItemCount() > 0) {
            row(list, 0).performClick();
            shot(next(NoteDetailAct.class), "notedetail");
        }
    }

    @Test
    public void doors() throws Exception {
        freshServer();
        logIntoApp("13800000003");
        DoorListAct l = launch(DoorListAct.class);
        shot(l, "doorlist");
        shot(launch(DoorLockAct.class), "doorlock_company");
        shot(launch(DoorAct.class, b("id", "1", "title", "创新中心A座1201")), "door_company");
        logIntoApp("13800000002");
        DoorLockAct d = launch(DoorLockAct.class);
        shot(d, "doorlock_agent");
        row(d.findViewById(R.id.rvRefresh), 0).findViewById(R.id.tvQrcode).performClick();
        shot(next(DoorAct.class), "door_agent");
    }

    @Test
    public void services() throws Exception {
        freshServer();
        logIntoApp("13800000001");
        HouseKeeperServiceAct k = launch(HouseKeeperServiceAct.class);
        shot(k, "housekeeper");
        shot(launch(IncrementServiceAct.class), "increment");
        shot(launch(RepairServiceAct.class), "repair");
        ContactKefu kefu = launch(ContactKefu.class);
        shot(kefu, "kefu");
        tap(kefu.findViewById(R.id.rvPhone), "网点二");
        shot(next(CustomerServiceAct.class), "customerservice");
    }
}
