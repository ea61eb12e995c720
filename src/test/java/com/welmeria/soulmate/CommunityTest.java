/*
 * Drives the app through a simulated phone to check community posts and Q&A. A user composes and
 * publishes help posts. A counselor opens posts and answers them by text or by voice. Users hug,
 * like, pick a best reply and reply to replies. Most tests start from home and a login, act
 * through the phone helper's taps and typing, then check both the top screen and what the server
 * returns for the same data, so a screen that changes without a server change still fails. The
 * private helpers compose, post and counselor hold the shared opening steps, and
 * userPlaysTheCounselorsVoiceAnswer runs another whole test as its setup.
 */
package com.welmeria.soulmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welmeria.soulmate.activity.mindsocial.FriendReplyDetailActivity;
import com.welmeria.soulmate.activity.mindsocial.MindPublishActivity;
import com.welmeria.soulmate.activity.mindsocial.MindSocialActivity;
import com.welmeria.soulmate.activity.questionandanswer.CounselorWendaDetailActivity;
import com.welmeria.soulmate.player.PlaybackService;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Community and Q&A: publishing, the counselor's lock and reply, likes, best answer, replies to replies. */
public class CommunityTest extends AppTest {

    @Test
    public void publishedPostShowsInTheTabsListsAndItsCircle() throws Exception {
        home();
        login("13900000010", "abc123");
        compose("晚上总是睡不着觉", "已经连续一个月失眠了，怎么办才好呢");
        // A circle tag is picked before publishing, and the post is expected to appear later under
        // that circle's own screen.
        phone.tap("ll_mind_layout");
        phone.tap("#情绪疏导#");
        phone.tap("head_edit");
        phone.waitMs(800);
        // A publish that is accepted closes the form and returns to MainActivity, where the new
        // post must show with its help label and tag.
        assertEquals(MainActivity.class, phone.top().getClass());
        List<String> texts = phone.texts();
        assertTrue(texts.contains("晚上总是睡不着觉") && texts.contains("[求助]") && texts.contains("#情绪疏导#"));
        // The list is fetched from the server with the logged-in token, so the post must really be
        // stored and not only drawn on screen.
        assertTrue(server("Questions/lists", "type", "2", "token", Global.getToken()).contains("晚上总是睡不着觉"));
        // Tapping the tag text opens MindSocialActivity, the circle's own list, which must also
        // hold the new post.
        phone.tap("情绪疏导");
        phone.waitMs(800);
        assertEquals(MindSocialActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("晚上总是睡不着觉"));
    }

    @Test
    public void postWithoutTextIsRefused() throws Exception {
        home();
        login("13900000010", "abc123");
        // The title is filled but the content is empty, so only the content check can refuse the
        // post.
        compose("晚上总是睡不着觉", "");
        phone.tap("head_edit");
        phone.waitMs(300);
        // A refused post keeps the publish form on top with its error text.
        assertEquals(MindPublishActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("请输入提问内容!"));
        // The server list not holding the title shows that nothing was sent.
        assertFalse(server("Questions/lists", "type", "2", "token", Global.getToken()).contains("晚上总是睡不着觉"));
    }

    @Test
    public void counselorLocksAPostItMovesToAccepted() throws Exception {
        counselor();
        // Opening the post from the counselor's list is the only step taken here; the list checks
        // below treat that as the lock.
        phone.tap("和父母沟通总是吵架");
        phone.waitMs(500);
        assertEquals(CounselorWendaDetailActivity.class, phone.top().getClass());
        // After the tap, the same title must be in server list type 4 and gone from type 3.
        assertTrue(server("Questions/lists", "type", "4", "token", Global.getToken()).contains("和父母沟通总是吵架"));
        assertFalse(server("Questions/lists", "type", "3", "token", Global.getToken()).contains("和父母沟通总是吵架"));
    }

    @Test
    public void counselorsTextReplyMovesThePostToAnswered() throws Exception {
        counselor();
        // The list moves to 已回答 and back to 抢先答, so the post is opened from the 抢先答 list.
        phone.tap("已回答");
        phone.tap("抢先答");
        phone.tap("和父母沟通总是吵架");
        phone.waitMs(500);
        phone.tap("tv_reply_txt");
        phone.type("ed_input", "先在情绪平稳的时候聊，说感受而不是指责。");
        phone.tap("head_edit");
        // The reply is sent only after the confirm dialog is accepted.
        phone.tap("确定");
        phone.waitMs(800);
        assertEquals(CounselorWendaDetailActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("先在情绪平稳的时候聊，说感受而不是指责。"));
        // Back on the list, the answered post is expected under the 已回答 tab.
        phone.back();
        phone.waitMs(500);
        phone.tap("已回答");
        phone.waitMs(800);
        assertTrue(phone.texts().contains("和父母沟通总是吵架"));
        // Question 2 is the post opened above, and its detail must now carry the reply text.
        assertTrue(server("Questions/detail", "question_id", "2").contains("先在情绪平稳的时候聊，说感受而不是指责。"));
    }

    @Test
    public void counselorsVoiceReplyIsRecordedUploadedAndShown() throws Exception {
        counselor();
        phone.tap("和父母沟通总是吵架");
        phone.waitMs(500);
        phone.tap("tv_reply_voice");
        // Two taps on the record control 1500 ms apart start and stop a take, and the screen is
        // then expected to show 00:02 for it.
        phone.tap("tv_record_img");
        phone.waitMs(1500);
        phone.tap("tv_record_img");
        phone.tap("tv_record_publish");
        phone.tap("确定");
        phone.waitMs(1000);
        assertTrue(phone.texts().contains("回答成功") && phone.texts().contains("00:02"));
        // matches() must cover the whole response, hence the leading and trailing .*; the audio
        // field must hold a non-empty name ending in .wav.
        assertTrue(server("Questions/detail", "question_id", "2").matches(".*\"audio\":\"[^\"]+\\.wav\".*"));
    }

    @Test
    public void counselorsVoiceReplyOnThePostPageIsRecordedAndUploaded() throws Exception {
        counselor();
        // Opens NewWenDaDetailActivity for question 2 directly, so the same voice reply is checked
        // from the post page instead of the counselor's detail screen.
        phone.step("start:com.welmeria.soulmate.activity.mindsocial.NewWenDaDetailActivity,id=2");
        phone.waitMs(500);
        phone.tap("tv_reply_voice");
        phone.tap("tv_record_img");
        phone.waitMs(1500);
        phone.tap("tv_record_img");
        phone.tap("tv_record_publish");
        phone.tap("确定");
        phone.waitMs(1000);
        assertTrue(phone.texts().contains("回答成功") && phone.texts().contains("00:02"));
        assertTrue(server("Questions/detail", "question_id", "2").matches(".*\"audio\":\"[^\"]+\\.wav\".*"));
    }

    @Test
    public void userPlaysTheCounselorsVoiceAnswer() throws Exception {
        // The counselor's voice reply is made first by running that test, so a failure there also
        // fails this one.
        counselorsVoiceReplyIsRecordedUploadedAndShown();
        phone.back();
        phone.waitMs(500);
        // Logs the counselor out through settings so that the user account can log in on the same
        // phone.
        phone.tap("radio_my");
        phone.tap("设置");
        phone.tap("btn_log_out");
        phone.waitMs(1000);
        login("13900000010", "abc123");
        phone.tap("提问");
        phone.waitMs(800);
        phone.tap("和父母沟通总是吵架");
        phone.waitMs(800);
        phone.tap("rl_audio_layout");
        phone.waitMs(800);
        // Playback is read from the top activity's private mPlaybackService field, so the check
        // depends on that field's name.
        assertTrue(((PlaybackService) ReflectionHelpers.getField(phone.top(), "mPlaybackService")).isPlaying());
    }

    @Test
    public void userHugsThePostAndLikesTheCounselorsReply() throws Exception {
        post("总是失眠怎么办？");
        assertTrue(phone.texts().contains("先固定起床时间，睡前一小时放下手机，试试呼吸放松。"));
        phone.tap("tv_send_warm");
        phone.waitMs(500);
        // After one hug, the screen counts the hugs still missing for the half-price reward.
        assertTrue(phone.texts().contains("还差9个温暖，Ta可获得一张半价咨询劵"));
        phone.tap("ll_zan_layout");
        phone.waitMs(500);
        // The token is passed so that the detail carries this user's own hug and praise flags.
        String detail = server("Questions/detail", "question_id", "1", "token", Global.getToken());
        assertTrue(detail.contains("\"questionHasHug\":\"1\"") && detail.contains("\"questionHasPraise\":\"1\""));
    }

    @Test
    public void userMarksTheReplyBest() throws Exception {
        post("总是失眠怎么办？");
        phone.tap("设为最佳");
        phone.tap("确定");
        phone.waitMs(800);
        // Once the best reply is confirmed, its button is gone from the screen.
        assertFalse(phone.texts().contains("设为最佳"));
        // The server keeps questionBest as the number 1 and not as a quoted string.
        assertTrue(server("Questions/detail", "question_id", "1").contains("\"questionBest\":1"));
    }

    @Test
    public void userRepliesToAReplyAndTheReplyDetailListsIt() throws Exception {
        post("分享：我走出低谷的一年");
        // The reply's operate menu offers 回复, which opens FriendReplyDetailActivity at once; the
        // class is checked before the wait.
        phone.tap("item_operate");
        phone.tap("回复");
        assertEquals(FriendReplyDetailActivity.class, phone.top().getClass());
        phone.waitMs(500);
        assertTrue(phone.texts().contains("谢谢分享，很有力量。"));
        phone.type("ed_input_txt", "也谢谢你的鼓励");
        phone.tap("tv_txt_send");
        phone.waitMs(800);
        // A reply to the reply shows with a prefix naming whom it answers.
        assertTrue(phone.texts().contains("回复阿杰：也谢谢你的鼓励"));
        // Replying to one's own reply is not expected to show with the same prefix on screen, yet
        // the text must still reach the server list below.
        phone.tap("回复阿杰：也谢谢你的鼓励");
        phone.type("ed_input_txt", "一起加油");
        phone.tap("tv_txt_send");
        phone.waitMs(800);
        assertFalse(phone.texts().contains("回复阿杰：一起加油"));
        // The empty path with api_name chooses the server call; question_user_id 2 is the reply
        // opened above.
        assertTrue(server("", "api_name", "get_question_user_answer_list", "question_user_id", "2").contains("一起加油"));
        phone.back();
        phone.waitMs(800);
        // Back on the post page, the reply is listed under the poster's name with its publisher
        // label.
        assertTrue(phone.texts().contains("小雨(发布者) : 也谢谢你的鼓励"));
    }

    @Test
    public void userDeletesTheirReplyToAReply() throws Exception {
        home();
        login("13900000010", "abc123");
        // The reply to reply 1 of question 3 is created on the server first, so the test starts
        // with a reply that it can delete.
        server("", "api_name", "reply_question_by_user", "token", Global.getToken(), "question_id", "3",
                "question_user_id", "1", "answer_text", "也谢谢你的鼓励");
        phone.tap("提问");
        phone.waitMs(800);
        phone.tap("分享：我走出低谷的一年");
        phone.waitMs(800);
        phone.tap("查看");
        phone.waitMs(500);
        assertTrue(phone.texts().contains("回复阿杰：也谢谢你的鼓励"));
        // The operate button is looked up inside the row that holds this text, so the click goes
        // to this reply even when other rows have their own buttons.
        View row = (View) phone.find("回复阿杰：也谢谢你的鼓励").getParent();
        row.findViewById(R.id.item_operate).performClick();
        phone.tap("删除");
        phone.waitMs(800);
        assertFalse(phone.texts().contains("回复阿杰：也谢谢你的鼓励"));
        // After the delete, the server list for reply 1 must no longer hold the text.
        assertFalse(server("", "api_name", "get_question_user_answer_list", "question_user_id", "1").contains("也谢谢你的鼓励"));
    }

    /** Opens the publish form for a help post with the given title and text, from the community tab. */
    private void compose(String title, String text) throws Exception {
        // Stops with the form filled; each caller taps head_edit itself to publish.
        phone.tap("提问");
        phone.waitMs(800);
        phone.tap("tv_free_question");
        phone.tap("rl_help_layout");
        phone.type("ed_input_title", title);
        phone.type("ed_input_content", text);
    }

    /** The user opens a post of the community tab's newest list. */
    private void post(String title) throws Exception {
        // Logs in as the user and opens the post with the given title from the 提问 tab.
        home();
        login("13900000010", "abc123");
        phone.tap("提问");
        phone.waitMs(800);
        phone.tap(title);
        phone.waitMs(800);
    }

    /** The counselor logs in (user mode refuses a post) and switches to the counselor's Q&A tab. */
    private void counselor() throws Exception {
        home();
        login("13800000001", "123456");
        phone.tap("提问");
        phone.waitMs(500);
        // In user mode a counselor tapping the free question button gets a refusal message, which
        // is checked here before switching role.
        phone.tap("tv_free_question");
        assertTrue(phone.texts().contains("疏解师不可以在社区发布帖子！"));
        phone.tap("我的");
        // The role switch from the My tab must land on CounselorMainActivity, or every test built
        // on this helper stops here.
        phone.tap("btn_user_switch_role");
        phone.waitMs(1000);
        assertEquals(CounselorMainActivity.class, phone.top().getClass());
    }

}
