/*
 * Logs in as two members and opens the centre tab through the matchmakers helper, which taps the
 * tab and then looks up its fragment. The VIP test copies a matchmaker's contact from a dialog,
 * opens a case from the auto-scrolling strip, then pages the full case list and opens its last
 * case. The other test shows that a member who is not a VIP gets a popup whose confirm button
 * starts the join screen.
 */
package com.talnobex.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.cn.BackendTest;
import com.talnobex.cn.R;
import com.talnobex.cn.businessmodel.MainActivity;
import com.talnobex.cn.businessmodel.main_fragment.HongNiangFragment;
import com.talnobex.cn.businessmodel.mine.JiaruhuiyuanActivity;
import com.talnobex.cn.businessmodel.yuelao.PipeiActivity;
import com.talnobex.cn.businessmodel.yuelao.PipeiDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The matchmaker tab, its VIP-gated contact and the match cases (on a phone-sized screen:
 * the default one leaves the matchmakers no room below the cases).
 */
@Config(qualifiers = "w360dp-h720dp")
public class MatchmakerJobTest extends BackendTest {

    @Test
    public void vipCopiesAMatchmakersWechatAndBrowsesTheCases() {
        View tab = matchmakers(login("13800000002"));
        RecyclerView matchmakers = tab.findViewById(R.id.yl_rlv);
        // The list fills from the back end after the tab opens, so the test waits for exactly
        // three rows before reading any of them.
        waitUntil(() -> matchmakers.getAdapter().getItemCount() == 3);
        assertEquals("王红娘", text(matchmakers, 0, R.id.name_tv));
        // The second row's button is tapped, so the expected contact text shows that the dialog
        // belongs to that row and not the first.
        tap(row(matchmakers, 1).findViewById(R.id.yuyue_tv));
        Dialog copy = ShadowDialog.getLatestDialog();
        assertEquals("yuelao_li", text(copy.findViewById(android.R.id.content), R.id.content_tv));
        tap(copy.findViewById(R.id.copy_tv));
        assertEquals("yuelao_li", copied());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(copy.isShowing());

        // The latest cases scroll past on their own; the first one opens its page.
        RecyclerView latest = tab.findViewById(R.id.pipei_rlv);
        // Only the first row is opened, so this waits for any row rather than a fixed count.
        waitUntil(() -> latest.getAdapter().getItemCount() > 0);
        PipeiDetailsActivity first = tapNext(row(latest, 0));
        assertEquals("成功案例：相识三个月，他们决定携手", text(first, R.id.name_tv));

        PipeiActivity all = tapNext(tab.findViewById(R.id.more_tv));
        RecyclerView cases = all.findViewById(R.id.recyclerview);
        waitUntil(() -> cases.getAdapter().getItemCount() == 3);
        // No second page: a pull up keeps the three.
        pull(cases, -300);
        assertEquals(3, cases.getAdapter().getItemCount());
        PipeiDetailsActivity last = tapNext(row(cases, 2));
        assertEquals("成功案例：红娘牵线，跨城相守", text(last, R.id.name_tv));
        // The text is trimmed so whitespace around the content does not fail the match.
        assertEquals("在红娘的牵线下，杭州与上海的两个人走到了一起。", text(last, R.id.content_tv).trim());
    }

    @Test
    public void aMemberWhoIsNotVipIsSentToJoin() {
        MainActivity main = login("13800000001");
        RecyclerView matchmakers = matchmakers(main).findViewById(R.id.yl_rlv);
        waitUntil(() -> matchmakers.getAdapter().getItemCount() == 3);
        tap(row(matchmakers, 0).findViewById(R.id.yuyue_tv));
        PopupWindow join = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(join.isShowing());
        assertEquals("您还不是会员不能查看对方联系方式", text(join.getContentView(), R.id.message_tv));
        // tapNext answers the screen the tap started, so this checks that the confirm button leads
        // to joining before checking that the popup has closed.
        assertTrue(tapNext(join.getContentView().findViewById(R.id.sure_tv)) instanceof JiaruhuiyuanActivity);
        assertFalse(join.isShowing());
    }

    /** Opens the centre tab and answers its view. */
    private static View matchmakers(MainActivity main) {
        tap(main, R.id.tabcenter_lv);
        return fragment(main.getSupportFragmentManager(), HongNiangFragment.class).getView();
    }
}
