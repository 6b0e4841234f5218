package com.drasanix.app.utils;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.drasanix.app.model.entity.home.achievement.AchievementPo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void scoreRecordShowsItsSubjectTypeByName() throws Exception {
        // the score list as HttpApi reads it: the envelope's "data" parsed to the manager's type
        JSONObject envelope = new JSONObject("{\"code\":200,\"data\":{\"list\":[{\"subject_type\":2,\"score\":600}]}}");
        AchievementPo po = JSON.parseObject(envelope.getString("data"), AchievementPo.class);
        assertEquals("文科", StringUtils.getSubType(po.getList().get(0).getSubject_type()));
        assertEquals("", StringUtils.getSubType(4));
    }

    @Test
    public void yearListIsTheLastThreeYearsNewestFirst() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(java.util.Arrays.asList(year + "", year - 1 + "", year - 2 + ""), StringUtils.getYearList());
    }
}
