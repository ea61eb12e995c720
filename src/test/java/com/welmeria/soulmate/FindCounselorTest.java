/*
 * Checks how a user finds a counselor by driving the app through the simulated phone from AppTest,
 * which taps views by id or visible text, types, waits and reads the texts on screen. The tests
 * cover the home section and its list, filtering and price sorting, search with its kept history
 * and empty result, and a profile with comments, questions and sharing. Each test starts from
 * home() and moves forward one screen at a time. rows() reads the list adapter's data rather than
 * the drawn rows, so list assertions see every entry, including ones scrolled out of view.
 */
package com.welmeria.soulmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmeria.soulmate.activity.CounselorCommentActivity;
import com.welmeria.soulmate.activity.CounselorListActivity;
import com.welmeria.soulmate.activity.FilterActivity;
import com.welmeria.soulmate.activity.NewCounselorDetailActivity;
import com.welmeria.soulmate.activity.SearchActivity;
import com.welmeria.soulmate.bean.counselor.CounselorBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Finding a counselor: home tab, list with filter and sort, search with history, profile and share. */
public class FindCounselorTest extends AppTest {

    /** From the home tab, the full list with its sort and filter bar. */
    private void openFullList() throws Exception {
        // Each tap is followed by a wait so the next screen and its request can settle; the second
        // id only exists on the screen the first tap opens.
        home();
        phone.tap("rl_more_people");
        phone.waitMs(500);
        phone.tap("tv_select_all_counselor");
        phone.waitMs(500);
    }

    /** The rows of the counselor list shown, as "name price". */
    private List<String> rows() {
        List<String> out = new ArrayList<>();
        // Reads the adapter's backing data, so rows off screen count too; the casts require a
        // BaseQuickAdapter holding CounselorBean items, otherwise the test fails with a
        // ClassCastException. A bean with name N and fee 29.9 gives "N 29.9", the fee appended in
        // whatever text form getCall_fee() returns.
        RecyclerView list = (RecyclerView) phone.find("recycleview");
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((CounselorBean) o).getTrue_name() + " " + ((CounselorBean) o).getCall_fee());
        }
        return out;
    }

    private void search(String text) throws Exception {
        // The caller must already be on the search screen; the query replaces the input text, and
        // the 500 ms wait lets the results load before the caller reads them.
        phone.type("ed_input_search", text);
        phone.tap("tv_search_start");
        phone.waitMs(500);
    }

    @Test
    public void homeListsCounselorsAndMoreOpensTheList() throws Exception {
        home();
        List<String> texts = phone.texts();
        // The section heading, the weekly heading, a seeded counselor and that counselor's
        // starting price must all be on the home tab before the more button is tapped.
        assertTrue(texts.contains("金牌疏解师"));
        assertTrue(texts.contains("本周人气"));
        assertTrue(texts.contains("林晓"));
        assertTrue(texts.contains("¥89.9起"));
        phone.tap("rl_more_gold");
        phone.waitMs(500);
        assertEquals(CounselorListActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("金牌疏解师列表"));
        // The gold list holds exactly three seeded counselors, in ascending fee order.
        assertEquals(List.of("林晓 29.9", "王磊 89.9", "赵琳 199.9"), rows());
    }

    @Test
    public void filterByFieldAndPriceShowsTheCountAndOnlyMatches() throws Exception {
        openFullList();
        // Six counselors before any filter; the filter screen's button repeats this count until a
        // choice narrows it.
        assertEquals(6, rows().size());
        phone.tap("ll_sort_filter");
        assertEquals(FilterActivity.class, phone.top().getClass());
        phone.waitMs(300);
        assertTrue(phone.texts().contains("查看6个心灵疏解师"));
        phone.tap("情绪疏导");
        phone.waitMs(300);
        // The count updates on each tap: 6 with no choice, 2 after the field, 1 once the price is
        // added to it.
        assertTrue(phone.texts().contains("查看2个心灵疏解师"));
        phone.tap("29.9元");
        phone.waitMs(300);
        assertTrue(phone.texts().contains("查看1个心灵疏解师"));
        // Tapping the count button returns to the list with both choices applied, and the list
        // screen keeps showing the chosen labels.
        phone.tap("tv_num_filter");
        phone.waitMs(500);
        assertEquals(CounselorListActivity.class, phone.top().getClass());
        assertEquals(List.of("林晓 29.9"), rows());
        assertTrue(phone.texts().contains("情绪疏导"));
        assertTrue(phone.texts().contains("29.9元"));
    }

    @Test
    public void sortingByPriceReordersTheList() throws Exception {
        openFullList();
        // The sort menu is opened by its id and the option is picked by its text; the chosen label
        // then replaces the default one on the bar.
        phone.tap("ll_sort_default");
        phone.tap("价格从低到高");
        phone.waitMs(500);
        assertTrue(phone.texts().contains("价格从低到高"));
        // All six fees in ascending order: 19.9, 29.9, 59.9, 89.9, 129.9, 199.9.
        assertEquals(List.of("陈静 19.9", "林晓 29.9", "周明 59.9", "王磊 89.9", "孙悦 129.9", "赵琳 199.9"), rows());
        phone.tap("ll_sort_default");
        phone.tap("价格从高到低");
        phone.waitMs(500);
        // The reverse order puts the 199.9 fee at index 0 and the 19.9 fee at index 5.
        assertEquals("赵琳 199.9", rows().get(0));
        assertEquals("陈静 19.9", rows().get(5));
    }

    @Test
    public void searchFindsNamesAndFieldsAndKeepsTheHistoryUntilCleared() throws Exception {
        home();
        phone.tap("rl_search");
        search("周明");
        assertTrue(phone.texts().contains("相关疏解师"));
        assertTrue(phone.texts().contains("周明"));
        // A name query shows only the matching counselor, so another seeded name must be absent.
        assertFalse(phone.texts().contains("林晓"));
        phone.back();
        // A field query matches by the counselor's field rather than by name, so two counselors
        // appear.
        search("情绪疏导");
        assertTrue(phone.texts().contains("林晓"));
        assertTrue(phone.texts().contains("赵琳"));
        // Two backs return to home; reopening search then shows both queries under the history
        // heading.
        phone.back();
        phone.back();
        phone.tap("rl_search");
        assertEquals(SearchActivity.class, phone.top().getClass());
        List<String> texts = phone.texts();
        // The later query is listed first: the field query comes after the heading, and the name
        // query comes after the field query.
        assertTrue(texts.indexOf("情绪疏导") > texts.indexOf("搜索历史"));
        assertTrue(texts.indexOf("周明") > texts.indexOf("情绪疏导"));
        phone.tap("tv_clear");
        texts = phone.texts();
        // After clearing, the clear label is the last text on screen, so no history entry is left
        // below it.
        assertEquals("清空", texts.get(texts.size() - 1));
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyState() throws Exception {
        home();
        phone.tap("rl_search");
        search("没有这个人");
        // An unmatched query produces only a toast; the results heading never appears.
        assertEquals("没有搜索到相关信息！", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.texts().contains("相关疏解师"));
    }

    @Test
    public void profileShowsNamePriceFieldsCommentsAndQuestionsAndShares() throws Exception {
        home();
        phone.tap("rl_search");
        search("林晓");
        // The row is opened by tapping its title text, which belongs to the one counselor the name
        // query found.
        phone.tap("国家二级心理咨询师");
        phone.waitMs(500);
        assertEquals(NewCounselorDetailActivity.class, phone.top().getClass());
        List<String> texts = phone.texts();
        for (String s : new String[]{"林晓", "立即下单 ¥29.9/", "情绪疏导", "恋爱婚姻", "用户评价", "很耐心，听完心里轻松多了。", "问答", "总是失眠怎么办？"}) {
            // The message argument names the missing text when an assertion fails.
            assertTrue(s, texts.contains(s));
        }
        phone.tap("ll_comment_more");
        phone.waitMs(300);
        assertEquals(CounselorCommentActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("很耐心，听完心里轻松多了。"));
        // Tapping iv_please_no leaves the comment list with no entries, so the empty-state text
        // replaces the seeded comment.
        phone.tap("iv_please_no");
        phone.waitMs(300);
        assertTrue(phone.texts().contains("暂无评价"));
        assertFalse(phone.texts().contains("很耐心，听完心里轻松多了。"));
        phone.back();
        phone.tap("rl_head_share");
        // The share panel offers the chat app; with no client installed in the test environment,
        // the screen reports that it is missing.
        phone.tap("微信");
        phone.waitMs(100);
        assertTrue(phone.texts().contains("没有安装微信客户端"));
    }
}
