/*
 * Exercises the counselor's workspace through the simulated phone: the order tab, client notes,
 * profile fields, voice intro, price, time slots, busy status, greeting and statistics.
 * counselorHome logs in and switches role, so each test starts on CounselorMainActivity. After the
 * UI steps, most tests read the server back through two helpers. ownProfile reads the counselor's
 * own profile with this run's token, and counselorAsUserSeesIt reads the profile as other users
 * get it. Checking both shows that an edit is saved and also reaches users.
 */
package com.welmeria.soulmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmeria.soulmate.activity.editmsg.CounselorMsgEditActivity;
import com.welmeria.soulmate.activity.editmsg.RecordEditActivity;
import com.welmeria.soulmate.activity.mydata.MyDataActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;

/** The counselor's workspace, as counselor 13800000001 in counselor mode. */
public class CounselorWorkTest extends AppTest {

    /** Logs in as the counselor and switches to counselor mode from the My tab. */
    private void counselorHome() throws Exception {
        home();
        login("13800000001", "123456");
        phone.tap("我的");
        phone.tap("btn_user_switch_role");
        // The role switch takes a longer wait before the top screen is checked.
        phone.waitMs(1500);
        assertEquals(CounselorMainActivity.class, phone.top().getClass());
    }

    /** Counselor 1 as a user sees it. */
    private static JsonObject counselorAsUserSeesIt() throws Exception {
        // get_other_user_info for user 1 is called without a token, and the fields are read from
        // data.user_info.
        return JsonParser.parseString(server("", "api_name", "get_other_user_info", "user_id", "1"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("user_info");
    }

    /** Counselor 1's own profile, read with the token of this run's log-in. */
    private static JsonObject ownProfile() throws Exception {
        // Uses the token held in Global, so it gives this counselor's data only after
        // counselorHome has logged in.
        return JsonParser.parseString(server("", "api_name", "get_user_info", "token", Global.getToken()))
                .getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void orderTabListsOrdersByState() throws Exception {
        counselorHome();
        phone.tap("咨询");
        phone.waitMs(800);
        // The default tab lists the unpaid order only; the paid one shows under 待疏解.
        assertTrue(phone.texts().contains("阿杰"));      // unpaid
        assertFalse(phone.texts().contains("小雨"));
        phone.tap("待疏解");
        phone.waitMs(800);
        assertTrue(phone.texts().contains("小雨"));      // paid, in service
    }

    @Test
    public void clientNoteIsSavedAndShowsAgain() throws Exception {
        counselorHome();
        phone.tap("咨询");
        phone.tap("待疏解");
        phone.waitMs(800);
        phone.tap("tv_item_record");
        assertEquals(RecordEditActivity.class, phone.top().getClass());
        phone.type("ed_remark_name", "小周");
        phone.type("ed_remark_describe", "聊了工作压力");
        phone.tap("head_edit");
        phone.waitMs(800);
        // The row now shows the client's name followed by the saved note name in full-width
        // parentheses.
        assertTrue(phone.texts().contains("小雨（小周）"));
        // Reopening the note must bring back the saved description.
        phone.tap("tv_item_record");
        assertTrue(phone.texts().contains("聊了工作压力"));
    }

    @Test
    public void titleIsSavedAndThePreviewShowsIt() throws Exception {
        counselorHome();
        phone.tap("radio_my");
        phone.waitMs(800);
        phone.tap("ll_user_msg_edit");
        phone.waitMs(800);
        phone.tap("ll_honour");
        phone.type("ed_input", "高级婚姻家庭咨询师");
        phone.tap("head_edit");
        phone.waitMs(800);
        // The title is checked on the server before the preview is opened.
        assertEquals("高级婚姻家庭咨询师", ownProfile().get("user_title").getAsString());
        phone.tap("btn_preview");
        phone.waitMs(1500);
        // The first argument prints every text on screen if the assertion fails.
        assertTrue(phone.texts().toString(), phone.texts().toString().contains("高级婚姻家庭咨询师"));
    }

    @Test
    public void fieldsAndEducationAreSaved() throws Exception {
        counselorHome();
        phone.tap("radio_my");
        phone.waitMs(800);
        phone.tap("ll_user_msg_edit");
        phone.waitMs(800);
        phone.tap("rl_good_field");
        // After this one tap the saved set is three fields. The screen joins their names with a
        // full-width comma, the own profile keeps their ids joined by commas, and the public
        // profile keeps their names joined by plain commas.
        phone.tap("家庭关系");
        phone.tap("head_edit");
        phone.waitMs(800);
        assertTrue(phone.texts().contains("家庭关系，情绪疏导，恋爱婚姻"));
        assertEquals("1,2,3", ownProfile().get("tag_ids").getAsString());
        assertEquals("家庭关系,情绪疏导,恋爱婚姻", counselorAsUserSeesIt().get("skill").getAsString());

        phone.tap("ll_education");
        phone.tap("rl_education");
        // The wheel is turned to 硕士, as a finger would.
        phone.turn("wheel_view", 3);
        phone.tap("tv_ok");
        phone.tap("head_edit");
        phone.waitMs(800);
        assertEquals(CounselorMsgEditActivity.class, phone.top().getClass());
        // The server keeps the code 6 for the wheel's position 3, and the test checks that code
        // rather than the label.
        assertEquals(6, ownProfile().get("education").getAsInt());
    }

    @Test
    public void voiceIntroUnder15SecondsIsRefusedALongerOneIsUploaded() throws Exception {
        counselorHome();
        phone.tap("radio_my");
        phone.waitMs(800);
        phone.tap("ll_user_msg_edit");
        phone.waitMs(800);
        phone.tap("ll_introduce_audio");
        // A take of about 1500 ms is published, which is under the 15 s minimum, so it must be
        // refused.
        phone.tap("ll_play");
        phone.waitMs(1500);
        phone.tap("ll_public");
        assertTrue(phone.texts().contains("语音介绍不能小于15s"));
        // An empty voice_intro shows that the short take was not uploaded.
        assertEquals("", ownProfile().get("voice_intro").getAsString());

        // ll_repeat drops the short take before a new recording starts.
        phone.tap("ll_repeat");
        phone.tap("ll_play");
        // 15600 ms is just over the 15 s minimum, so this take must be accepted and uploaded as a
        // .wav.
        phone.waitMs(15600);
        phone.tap("ll_public");
        phone.waitMs(800);
        assertEquals(CounselorMsgEditActivity.class, phone.top().getClass());
        assertTrue(ownProfile().get("voice_intro").getAsString().endsWith(".wav"));
    }

    @Test
    public void leavingTheVoiceIntroWhileRecordingCompletesTheFileAndUnbindsThePlayer() throws Exception {
        counselorHome();
        phone.tap("radio_my");
        phone.waitMs(800);
        phone.tap("ll_user_msg_edit");
        phone.waitMs(800);
        phone.tap("ll_introduce_audio");
        // The intro activity is kept so that its private fields can still be read after it has
        // closed.
        Activity intro = phone.top();
        phone.tap("ll_play");
        phone.waitMs(1500);
        // Going back while the recording is still running is the case under test.
        phone.back();
        phone.waitMs(500);
        assertEquals(CounselorMsgEditActivity.class, phone.top().getClass());
        // A finished WAV file begins with the four ASCII bytes RIFF. They are read from the file
        // whose path the activity keeps in its song field.
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream((String) ReflectionHelpers.getField(intro, "song"))) {
            in.read(head);
        }
        assertEquals("RIFF", new String(head, StandardCharsets.US_ASCII));
        // The activity's mConnection must no longer be among the application's bound service
        // connections, so leaving the screen unbound the player.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()
                .contains(ReflectionHelpers.getField(intro, "mConnection")));
    }

    @Test
    public void priceIsSavedForUsersAndAnOutOfRangePriceIsRefused() throws Exception {
        counselorHome();
        phone.tap("radio_my");
        phone.waitMs(800);
        phone.tap("ll_user_price");
        phone.waitMs(800);
        phone.tap("rl_money_layout");
        phone.type("ed_input", "50");
        phone.tap("dialog_confirm");
        phone.waitMs(800);
        assertTrue(phone.texts().contains("修改成功"));
        // The new price must show on the profile that users see.
        assertEquals("50", counselorAsUserSeesIt().get("mediate_fee").getAsString());

        phone.tap("rl_money_layout");
        // 0 is outside 1 to 9999, so it is refused and the public price stays at 50.
        phone.type("ed_input", "0");
        phone.tap("dialog_confirm");
        phone.waitMs(800);
        assertTrue(phone.texts().contains("价格需在1到9999元之间"));
        assertEquals("50", counselorAsUserSeesIt().get("mediate_fee").getAsString());
    }

    @Test
    public void addedTimeSlotIsOfferedForBookingAClearedOneIsNot() throws Exception {
        // Tomorrow is taken in UTC+8, and its ISO date string is later compared with the date
        // field of timer_list.
        LocalDate tomorrow = LocalDate.now(ZoneOffset.ofHours(8)).plusDays(1);
        String[] days = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
        counselorHome();
        phone.tap("radio_my");
        phone.waitMs(800);
        phone.tap("ll_user_time");
        phone.waitMs(800);
        // getDayOfWeek counts Monday as 1, so Monday picks index 0 and Sunday's 7 picks index 6.
        phone.tap(days[tomorrow.getDayOfWeek().getValue() - 1]);
        // Tapping a slot switches it. The checks below expect 8 to be offered and 9 not, so the
        // first tap adds a slot and the second clears one.
        phone.tap("8:00-9:00");
        phone.tap("9:00-10:00");
        phone.tap("tv_commit");
        phone.waitMs(800);

        // The user's booking screen asks get_timer with the counselor's id and type 9.
        for (JsonElement day : JsonParser.parseString(server("", "api_name", "get_timer", "user_id", "1", "type", "9"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("timer_list")) {
            // Only the first entry with tomorrow's date is checked; the test returns right after
            // it.
            if (day.getAsJsonObject().get("date").getAsString().equals(tomorrow.toString())) {
                String hours = day.getAsJsonObject().get("hour_list").toString();
                assertTrue(hours, hours.contains("\"hour\":\"8\""));
                assertFalse(hours, hours.contains("\"hour\":\"9\""));
                assertTrue(hours, hours.contains("\"hour\":\"10\""));
                return;
            }
        }
        // Reached only when no day in timer_list has tomorrow's date.
        throw new AssertionError("tomorrow is not offered");
    }

    @Test
    public void busyStatusShowsOnTheUsersSide() throws Exception {
        counselorHome();
        phone.tap("radio_my");
        phone.waitMs(800);
        // The status starts at 可接单; picking the no-service option changes it to 休息中.
        assertTrue(phone.texts().contains("可接单"));
        phone.tap("ll_user_statue");
        phone.tap("ll_no_statue");
        phone.waitMs(800);
        assertTrue(phone.texts().contains("休息中"));
        // The public profile must report call_status 0 once the counselor is resting.
        assertEquals(0, counselorAsUserSeesIt().get("call_status").getAsInt());
    }

    @Test
    public void introMessageAndFullRefundSwitchAreSaved() throws Exception {
        counselorHome();
        phone.tap("radio_my");
        phone.waitMs(800);
        phone.tap("ll_user_introduce");
        phone.waitMs(500);
        phone.type("ed_input", "你好，我是林晓，慢慢说。");
        phone.tap("btn_save");
        phone.waitMs(800);
        // Saving the greeting returns to CounselorMainActivity, where the refund switch is
        // toggled.
        assertEquals(CounselorMainActivity.class, phone.top().getClass());
        phone.tap("switch_return_by_user");
        phone.waitMs(800);
        JsonObject me = ownProfile();
        assertEquals("你好，我是林晓，慢慢说。", me.get("whisper_intro").getAsString());
        // After one toggle of the switch, the server keeps service_full_refund as "0".
        assertEquals("0", me.get("service_full_refund").getAsString());
    }

    @Test
    public void statisticsOpenWithTheirRuleDialog() throws Exception {
        counselorHome();
        phone.tap("radio_my");
        phone.waitMs(800);
        phone.tap("ll_my_db");
        phone.waitMs(800);
        assertEquals(MyDataActivity.class, phone.top().getClass());
        phone.tap("rl_order_data");
        // The expected dialog text comes from the app's own string resource, so the check follows
        // that resource.
        assertTrue(phone.texts().contains(phone.top().getString(R.string.data_add_note)));
    }
}
