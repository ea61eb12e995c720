/*
 * Drives the app through the audio columns and the player, and through a counselor article's body,
 * comments and likes. Comments and likes are checked on screen and also in the server's own
 * records, fetched with server(). The player's state comes from AudioPlayerManager's static player
 * field, read by reflection and inspected with Robolectric's ShadowMediaPlayer. The article body
 * comes from the WebView's last loadDataWithBaseURL. The comment tests share article(), which logs
 * in and opens the first seeded article.
 */
package com.welmeria.soulmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.welmeria.soulmate.activity.AudioColumnActivity;
import com.welmeria.soulmate.activity.AudioPlayActivity;
import com.welmeria.soulmate.activity.essay.EssayDetailActivity;
import com.welmeria.soulmate.activity.essay.EssayListActivity;
import com.welmeria.soulmate.player.AudioPlayerManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Audio columns, lists and the player; counselor articles with comments and likes. */
public class AudioEssayTest extends AppTest {

    @Test
    public void aColumnListsItsAudioAndThePlayerPlaysPausesGoesNextAndKeepsTheLoopMode() throws Exception {
        home();
        phone.tap("发现");
        phone.tap("更多咨询师");
        phone.waitMs(500);
        assertEquals(AudioColumnActivity.class, phone.top().getClass());
        phone.tap("放松");
        phone.tap("身体扫描");
        phone.waitMs(1000);
        assertEquals(AudioPlayActivity.class, phone.top().getClass());
        // STARTED right after opening shows that playback begins on its own; a position above zero
        // shows the shadow clock has moved.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
        int at = player().getCurrentPosition();
        assertTrue(at > 0);

        phone.tap("tv_play");
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player()).getState());
        at = player().getCurrentPosition();
        phone.waitMs(300);
        // The position taken at the pause must still be the same 300 ms later, so the pause stops
        // playback itself and not just the button state.
        assertEquals(at, player().getCurrentPosition());

        // Repeat mode is chosen before skipping, so the end-of-item check below also proves that
        // the mode survives a change of item.
        phone.tap("tv_play_model_repeat");
        phone.tap("tv_play_next");
        assertEquals("五分钟呼吸练习", text("tv_title"));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
        // The wait below runs until the position falls under at, which happens when a new item
        // begins. That wait only means something if this item starts at or past at.
        assertTrue(player().getCurrentPosition() >= at);

        // At its end the chosen loop mode goes on to the next item, wrapping to the first.
        for (int i = 0; i < 30 && player().getCurrentPosition() >= at; i++) {
            phone.waitMs(100);
        }
        // After the second item ends, the first item's title is back, which is the wrap the loop
        // mode gives.
        assertEquals("身体扫描", text("tv_title"));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
        // The repeat button is still selected after the wrap, so the mode was kept.
        assertTrue(phone.find("tv_play_model_repeat").isSelected());
        phone.back();
        assertEquals(AudioColumnActivity.class, phone.top().getClass());
    }

    @Test
    public void anArticleShowsItsBodyAndComments() throws Exception {
        home();
        phone.tap("更多文章");
        phone.waitMs(500);
        assertEquals(EssayListActivity.class, phone.top().getClass());
        phone.tap("如何与焦虑和平相处");
        phone.waitMs(800);
        assertEquals(EssayDetailActivity.class, phone.top().getClass());
        // The body is read from the data last passed to loadDataWithBaseURL on the first WebView
        // found in the screen's view tree.
        assertTrue(shadowOf(webView(phone.top().getWindow().getDecorView())).getLastLoadDataWithBaseURL().data
                .contains("焦虑并不总是敌人"));
        assertTrue(phone.texts().contains("很受用，谢谢老师。"));
    }

    @Test
    public void aLoggedInUserCommentsButAnEmptyCommentIsRefused() throws Exception {
        article();
        phone.tap("tv_txt_send");
        assertTrue(phone.texts().contains("请输入内容！"));
        // Counting comment_id in the server's JSON gives the number of stored comments. split
        // leaves one more piece than there are matches, so one seeded comment gives 2 pieces, and
        // 2 minus 1 is 1.
        assertEquals(1, comments().split("comment_id").length - 1);
        phone.type("ed_input_txt", "写得真好");
        phone.tap("tv_txt_send");
        phone.waitMs(800);
        assertTrue(phone.texts().contains("写得真好"));
        // The refused empty comment added nothing, so the typed comment brings the count to
        // exactly 2.
        assertEquals(2, comments().split("comment_id").length - 1);
        assertTrue(comments().contains("写得真好"));
    }

    @Test
    public void likingACommentAndTakingTheLikeBackMoveItsCount() throws Exception {
        article();
        assertEquals("1", text("tv_zan_num"));
        phone.tap("ll_zan_layout");
        phone.waitMs(500);
        assertEquals("2", text("tv_zan_num"));
        // The server's record moves with the screen: from 1 to 2 after the first tap, and back to
        // 1 after the second.
        assertTrue(comments().contains("\"praise_num\":2"));
        phone.tap("ll_zan_layout");
        phone.waitMs(500);
        assertEquals("1", text("tv_zan_num"));
        assertTrue(comments().contains("\"praise_num\":1"));
    }

    /** Logs in and opens the first seeded article from the home tab's articles. */
    private void article() throws Exception {
        // The waits let the article list and then the detail page load their data before the next
        // tap.
        home();
        login("13900000010", "abc123");
        phone.tap("疏解");
        phone.tap("更多文章");
        phone.waitMs(500);
        phone.tap("如何与焦虑和平相处");
        phone.waitMs(800);
    }

    /** The first article's comments, as the server keeps them. */
    private static String comments() throws Exception {
        // Posts straight to the server root without going through the app, so the result is what
        // was stored and not what the screen shows.
        return server("", "api_name", "get_consultant_article_comments", "art_id", "1");
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /**
     * Reads the private static field named player by reflection, so renaming that field makes this
     * helper fail at run time.
     */
    private static MediaPlayer player() {
        return ReflectionHelpers.getStaticField(AudioPlayerManager.class, "player");
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null when there
     * is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
