// Stand-in for the app's backend: its data. The seed (seed.json: provinces, score lines, schools,
// majors, experts, lectures, videos, articles, forum) is read once; what users register, add,
// follow, collect, post or delete is kept here in memory for as long as the server runs.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Store {

    final JSONObject seed;
    final JSONObject config;
    final int latestYear;

    private final Map<String, JSONObject> provinces = new LinkedHashMap<>();
    private final Map<String, JSONObject> schools = new LinkedHashMap<>();
    private final Map<String, JSONObject> majors = new LinkedHashMap<>();
    private final Map<String, JSONObject> experts = new LinkedHashMap<>();
    private final Map<String, JSONObject> videos = new LinkedHashMap<>();
    private final Map<String, JSONObject> lectures = new LinkedHashMap<>();
    private final Map<String, JSONObject> articles = new LinkedHashMap<>();
    // "school|province|type|year" -> {min, avg, max, plan}; "province|batch|type|year" -> line
    private final Map<String, int[]> schoolLines = new HashMap<>();
    private final Map<String, Integer> controlLines = new HashMap<>();

    // 运行中保存的状态
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, JSONObject> codes = new HashMap<>();
    final List<JSONObject> scores = new ArrayList<>();
    final Map<String, List<JSONObject>> wishTables = new HashMap<>();
    final Map<String, String> follows = new LinkedHashMap<>();
    final Map<String, String> collects = new LinkedHashMap<>();
    final List<JSONObject> posts = new ArrayList<>();
    final List<JSONObject> comments = new ArrayList<>();
    final Map<String, byte[]> images = new HashMap<>();
    final List<JSONObject> rateTests = new ArrayList<>();
    final Map<String, Integer> testsUsed = new HashMap<>();
    final Map<String, JSONObject> characterReports = new HashMap<>();
    final List<JSONObject> messages = new ArrayList<>();
    final List<JSONObject> applies = new ArrayList<>();
    final List<JSONObject> suggestions = new ArrayList<>();
    final Map<String, List<String>> schoolSearches = new HashMap<>();
    final Map<String, List<String>> majorSearches = new HashMap<>();

    private final Random random = new Random();

    Store(InputStream seedStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = seedStream.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        seed = JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8), Feature.OrderedField);
        config = seed.getJSONObject("config");
        latestYear = seed.getJSONArray("years").getIntValue(0);
        index("provinces", provinces);
        index("schools", schools);
        index("majors", majors);
        index("experts", experts);
        index("videos", videos);
        index("lectures", lectures);
        index("articles", articles);
        for (Object o : seed.getJSONArray("schoolLines")) {
            JSONArray r = (JSONArray) o;
            schoolLines.put(r.getString(0) + "|" + r.getString(1) + "|" + r.getIntValue(2) + "|" + r.getIntValue(3),
                    new int[]{r.getIntValue(4), r.getIntValue(5), r.getIntValue(6), r.getIntValue(7)});
        }
        for (Object o : seed.getJSONArray("controlLines")) {
            JSONArray r = (JSONArray) o;
            controlLines.put(r.getString(0) + "|" + r.getString(1) + "|" + r.getIntValue(2) + "|" + r.getIntValue(3), r.getIntValue(4));
        }
        for (JSONObject u : list("users")) {
            JSONObject user = (JSONObject) u.clone();
            user.put("thirdKeys", new JSONArray());
            users.put(user.getString("uuid"), user);
        }
        for (JSONObject p : list("posts")) {
            JSONObject post = (JSONObject) p.clone();
            for (JSONObject c : objects(post.getJSONArray("comments"))) {
                JSONObject comment = (JSONObject) c.clone();
                comment.put("post", post.getString("uuid"));
                comments.add(comment);
            }
            post.remove("comments");
            posts.add(post);
        }
    }

    private void index(String key, Map<String, JSONObject> map) {
        for (JSONObject o : list(key)) {
            map.put(o.getString("uuid"), o);
        }
    }

    List<JSONObject> list(String key) {
        return objects(seed.getJSONArray(key));
    }

    static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> result = new ArrayList<>();
        if (array != null) {
            for (Object o : array) {
                result.add((JSONObject) o);
            }
        }
        return result;
    }

    JSONObject province(String uuid) {
        return uuid == null ? null : provinces.get(uuid);
    }

    List<JSONObject> provinces() {
        return new ArrayList<>(provinces.values());
    }

    JSONObject school(String uuid) {
        return uuid == null ? null : schools.get(uuid);
    }

    List<JSONObject> schools() {
        return new ArrayList<>(schools.values());
    }

    JSONObject major(String uuid) {
        return uuid == null ? null : majors.get(uuid);
    }

    List<JSONObject> majors() {
        return new ArrayList<>(majors.values());
    }

    JSONObject expert(String uuid) {
        return uuid == null ? null : experts.get(uuid);
    }

    JSONObject video(String uuid) {
        return uuid == null ? null : videos.get(uuid);
    }

    JSONObject lecture(String uuid) {
        return uuid == null ? null : lectures.get(uuid);
    }

    JSONObject article(String uuid) {
        return uuid == null ? null : articles.get(uuid);
    }

    JSONObject user(String uuid) {
        return uuid == null ? null : users.get(uuid);
    }

    JSONObject userByPhone(String phone) {
        for (JSONObject u : users.values()) {
            if (u.getString("phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** 列表里 uuid 为给定值的一项, 没有时为 null */
    static JSONObject byUuid(List<JSONObject> list, String uuid) {
        for (JSONObject o : list) {
            if (o.getString("uuid").equals(uuid)) {
                return o;
            }
        }
        return null;
    }

    JSONObject post(String uuid) {
        return byUuid(posts, uuid);
    }

    String batchName(String batch) {
        JSONObject b = byUuid(list("batches"), batch);
        return b == null ? "" : b.getString("name");
    }

    /** 省份的科类: 不分文理的省份只有 3, 其余省份 1 理科 / 2 文科 */
    int lineType(String province, int type) {
        JSONObject p = province(province);
        if (p != null && p.getIntValue("mode") == 3) {
            return 3;
        }
        return type == 2 ? 2 : 1;
    }

    /** {最低分, 平均分, 最高分, 计划数}, 没有该年的线时为 null */
    int[] line(String school, String province, int type, int year) {
        return schoolLines.get(school + "|" + province + "|" + lineType(province, type) + "|" + year);
    }

    Integer controlLine(String province, String batch, int type, int year) {
        return controlLines.get(province + "|" + batch + "|" + lineType(province, type) + "|" + year);
    }

    /** 专业线 = 学校线 + 该专业的分差 */
    int[] majorLine(JSONObject schoolMajor, String province, int type, int year) {
        int[] l = line(schoolMajor.getString("school"), province, type, year);
        if (l == null) {
            return null;
        }
        int offset = schoolMajor.getIntValue("offset");
        return new int[]{l[0] + offset, l[1] + offset, Math.min(750, l[2] + offset), schoolMajor.getIntValue("plan")};
    }

    /** 位次估算: (top - 分数) * perPoint, 至少为 1 */
    int rank(String province, int score) {
        JSONObject p = province(province);
        if (p == null) {
            return 0;
        }
        return Math.max(1, (p.getIntValue("top") - score) * p.getIntValue("perPoint"));
    }

    /** 录取概率: 用成绩与最近一年最低分比较, 高出越多概率越大 */
    static int probability(int score, int[] line) {
        if (line == null || score <= 0) {
            return 0;
        }
        int diff = score - line[0];
        int p = diff >= 0 ? 60 + diff * 2 : 60 + diff * 3;
        return Math.max(1, Math.min(99, p));
    }

    /** 风险 1(极小) - 5(极大) */
    static int risk(int probability) {
        if (probability >= 90) {
            return 1;
        } else if (probability >= 75) {
            return 2;
        } else if (probability >= 55) {
            return 3;
        } else if (probability >= 30) {
            return 4;
        }
        return 5;
    }

    /** 成绩所达到的最高批次, 未达任何批次线时为 null */
    String batchFor(String province, int type, int score) {
        for (JSONObject b : list("batches")) {
            Integer control = controlLine(province, b.getString("uuid"), type, latestYear);
            if (control != null && score >= control) {
                return b.getString("uuid");
            }
        }
        return null;
    }

    /** 适合度: 在这些学校中, 最近一年最低分不高于成绩的所占百分比 */
    int fitness(List<JSONObject> group, String province, int type, int score) {
        int total = 0;
        int fit = 0;
        for (JSONObject s : group) {
            int[] l = line(s.getString("uuid"), province, type, latestYear);
            if (l != null) {
                total++;
                if (score >= l[0]) {
                    fit++;
                }
            }
        }
        return total == 0 ? 0 : fit * 100 / total;
    }

    List<JSONObject> schoolMajorsOf(String school) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject sm : list("schoolMajors")) {
            if (sm.getString("school").equals(school)) {
                result.add(sm);
            }
        }
        return result;
    }

    List<JSONObject> schoolMajorsFor(String major) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject sm : list("schoolMajors")) {
            if (sm.getString("major").equals(major)) {
                result.add(sm);
            }
        }
        return result;
    }

    JSONObject schoolMajor(String school, String major) {
        for (JSONObject sm : schoolMajorsOf(school)) {
            if (sm.getString("major").equals(major)) {
                return sm;
            }
        }
        return null;
    }

    /** 用户的默认成绩, 没有时为 null */
    JSONObject defaultScore(String user) {
        for (JSONObject s : scores) {
            if (s.getString("user_uuid").equals(user) && s.getBooleanValue("is_use")) {
                return s;
            }
        }
        return null;
    }

    JSONObject score(String uuid) {
        return byUuid(scores, uuid);
    }

    boolean isFollowing(String user, int type, String link) {
        return user != null && follows.containsKey(user + "|" + type + "|" + link);
    }

    boolean isCollected(String user, int type, String link) {
        return user != null && collects.containsKey(user + "|" + type + "|" + link);
    }

    /** 志愿表: 按成绩 id 取, 第一次取时按配置的志愿名建好空的志愿; 没有这个成绩时没有志愿表 */
    List<JSONObject> wishTable(String scoreKey) {
        List<JSONObject> table = wishTables.get(scoreKey);
        if (table == null && score(scoreKey) == null) {
            return new ArrayList<>();
        }
        if (table == null) {
            table = new ArrayList<>();
            for (Object name : config.getJSONArray("wishNames")) {
                JSONObject wish = new JSONObject(true);
                wish.put("wishUUID", newId());
                wish.put("wishName", name);
                wish.put("majors", new JSONArray());
                table.add(wish);
            }
            wishTables.put(scoreKey, table);
        }
        return table;
    }

    JSONObject wish(String uuid) {
        for (List<JSONObject> table : wishTables.values()) {
            for (JSONObject wish : table) {
                if (wish.getString("wishUUID").equals(uuid)) {
                    return wish;
                }
            }
        }
        return null;
    }

    void message(String user, int kind, String title, String content) {
        if (user == null) {
            return;
        }
        JSONObject m = new JSONObject(true);
        m.put("user", user);
        m.put("kind", kind);
        m.put("title", title);
        m.put("content", content);
        m.put("time", now());
        messages.add(0, m);
    }

    static void remember(Map<String, List<String>> history, String user, String key) {
        if (user == null || key == null || key.isEmpty()) {
            return;
        }
        List<String> keys = history.get(user);
        if (keys == null) {
            keys = new ArrayList<>();
            history.put(user, keys);
        }
        keys.remove(key);
        keys.add(0, key);
        while (keys.size() > 10) {
            keys.remove(keys.size() - 1);
        }
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
