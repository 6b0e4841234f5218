/*
 * A Robolectric test fills two wish slots of the user's default score from the first-batch school
 * list, then reads the slots back from the backend. A 广东省 science student with 600 opens the list
 * through SchoolListActivityTest.openFirstBatch. openWish ticks a school's add box and taps a slot
 * to open SchoolDetailActivity, and majors collects that screen's major names. The test checks the
 * major filter, the required major choice, the obey option, the one-wish-per-school rule, and the
 * order of the saved wishes.
 */
package com.drasanix.app.ui.activity.home.yuanxiao;

import static com.drasanix.app.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drasanix.app.AppHost;
import com.drasanix.app.R;
import com.drasanix.app.utils.UserDataUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Put a school and one of its majors into a wish slot of my score, another school into the next. */
@RunWith(RobolectricTestRunner.class)
public class SchoolDetailActivityTest {

    @Test
    public void aScienceStudentPutsPekingUniversityAndOneOfItsScienceMajorsIntoTheFirstWish() throws Exception {
        SchoolListActivity list = SchoolListActivityTest.openFirstBatch(
                AchievementManageActivityTest.startAsNewUser("广东省", 1, 600));
        // The list must hold at least ten schools, and the first row is expected to be 北京大学.
        RecyclerView schools = AchievementManageActivityTest.waitForRows(list, 10);
        View peking = schools.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("北京大学", text(peking, R.id.tv_school_name));
        SchoolDetailActivity detail = openWish(list, peking, 0);
        List<String> majors = majors(detail);
        assertTrue(majors.toString(), majors.contains("计算机科学与技术") && majors.contains("经济学"));
        // For a science score the major list holds science and economics majors but not 汉语言文学.
        assertFalse(majors.toString(), majors.contains("汉语言文学"));

        detail.findViewById(R.id.apply_btn).performClick();
        // Applying without a chosen major is refused with a toast, and the screen stays open.
        assertEquals("请选择专业", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = detail.findViewById(R.id.recycle_view);
        // The first major row is the one applied for, and it is matched against the saved wish
        // below.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.apply).performClick();
        // a second tap on 不服从 keeps it chosen, as sent
        detail.findViewById(R.id.obye_no).performClick();
        detail.findViewById(R.id.obye_no).performClick();
        // Two taps on 不服从 leave it selected rather than toggling it off.
        assertTrue(detail.findViewById(R.id.obye_no).isSelected());
        detail.findViewById(R.id.apply_btn).performClick();
        AppHost.waitUntil(detail::isFinishing);
        assertEquals("填报成功", ShadowToast.getTextOfLatestToast());
        // the list marks the wish on that school's row only; its other slots are refused
        schools = AchievementManageActivityTest.waitForRows(list, 10);
        ViewGroup slots = schools.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lly_hit_school);
        assertTrue(((CheckBox) slots.getChildAt(0).findViewById(R.id.cb_wishes)).isChecked());
        slots.getChildAt(1).findViewById(R.id.tv).performClick();
        // A school that already holds a wish refuses its other slots with a toast.
        assertEquals("一所大学只能填报一个志愿!", ShadowToast.getTextOfLatestToast());
        View other = schools.findViewHolderForAdapterPosition(1).itemView;
        ViewGroup otherSlots = other.findViewById(R.id.lly_hit_school);
        assertFalse(((CheckBox) otherSlots.getChildAt(0).findViewById(R.id.cb_wishes)).isChecked());
        // another school fills the second wish
        SchoolDetailActivity second = openWish(list, other, 1);
        // The second school's first major is applied for with no obey choice made.
        AchievementManageActivityTest.waitForRows(second, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.apply).performClick();
        second.findViewById(R.id.apply_btn).performClick();
        AppHost.waitUntil(second::isFinishing);

        // the stand-in holds both in my score's wish table
        JSONArray wishes = AppHost.api("Wishes/getListByScoreId",
                "scoreUUID", UserDataUtil.getAchievementBean(list).getUuid()).getJSONArray("list");
        JSONObject wish = wishes.getJSONObject(0);
        assertEquals("北京大学", wish.getString("school_name"));
        // The saved wish holds the first major, the same row that was applied for.
        assertEquals(majors.get(0), wish.getJSONArray("majorList").getJSONObject(0).getString("major_name"));
        // isObey false reflects the 不服从 choice.
        assertFalse(wish.getBooleanValue("isObey"));
        // Wishes come back in slot order, so index 1 is the school placed in the second slot.
        assertEquals(text(other, R.id.tv_school_name), wishes.getJSONObject(1).getString("school_name"));
    }

    private static SchoolDetailActivity openWish(SchoolListActivity list, View school, int slot) throws Exception {
        // The add box is ticked before the slot is tapped, and the slot tap starts the detail
        // screen that follow opens.
        school.findViewById(R.id.cb_add_zhiyuan).performClick();
        ViewGroup slots = school.findViewById(R.id.lly_hit_school);
        slots.getChildAt(slot).findViewById(R.id.tv).performClick();
        return AppHost.follow(list);
    }

    private static List<String> majors(SchoolDetailActivity detail) throws Exception {
        RecyclerView rows = AchievementManageActivityTest.waitForRows(detail, 1);
        List<String> names = new java.util.ArrayList<>();
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // this reads names only while every major row is laid out.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            names.add(text(rows.findViewHolderForAdapterPosition(i).itemView, R.id.school_name));
        }
        return names;
    }
}
