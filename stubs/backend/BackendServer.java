// Stand-in for the app's backend (the JSON-over-HTTP server at the hosts the request beans name).
// Serves every /jhgk/rest/... path the app uses from its own small data (seed.json) and what the
// users store while it runs. Answers in the envelope HttpApi reads: {"code":200,"data":...} or
// {"code":N,"message":"..."}. Start it with start(port), or main for a standalone run.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BackendServer {

    interface Handler {
        Object handle(Params p);
    }

    /** 接口返回的错误: code 和中文提示 */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final String[] TYPE_NAMES = {"", "理科", "文科", "不分科"};

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private BackendServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        this.executor = Executors.newFixedThreadPool(4);
        routes();
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed next to this class. */
    public static BackendServer start(int port) {
        try {
            InputStream seed = BackendServer.class.getResourceAsStream("seed.json");
            if (seed == null) {
                seed = new FileInputStream(new File("stubs/backend/seed.json"));
            }
            Store store;
            try {
                store = new Store(seed);
            } finally {
                seed.close();
            }
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer backend = new BackendServer(http, store);
            http.start();
            System.out.println("[backend] listening on " + backend.getUrl());
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    // ------------------------------------------------------------------ dispatch table

    private void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void routes() {
        // 首页与省份
        on("index/config", this::homeConfig);
        on("province/getAllList", this::provinces);
        on("province/getOneByLikeName", this::provinceByName);
        // 成绩
        on("Score/CoursesInfo", this::coursesInfo);
        on("Score/addUserScore", this::addScore);
        on("Score/updateDefaultUserScore", this::setDefaultScore);
        on("Score/delScoreByUUID", this::deleteScore);
        on("Score/getListUserScore", this::scoreList);
        on("Courses/getListBfk", this::courseRequirements);
        // 院校优先 / 自由填报 / 专业优先
        on("schoolFirst/scoreBatchList", this::batchList);
        on("Batch/getListByProvince", this::batchList);
        on("schoolFirst/real-schoolList", p -> schoolList(p, 1));
        on("freeFirst/real-schoolList", p -> schoolList(p, 3));
        on("MajorFirst/getListByProvinceSubjectScore", p -> schoolList(p, 2));
        on("Yijiantianbao/mainPage", this::oneKey);
        // 志愿表
        on("Wishes/getListByScoreId", this::wishList);
        on("Wishes/addWishesSchool", this::addWishSchool);
        on("Wishes/addWishesMajor", this::addWishMajor);
        on("Wishes/getListWishes", this::wishChart);
        on("Major/getListBySchoolBatchSubject", this::wishMajors);
        // 院校详情
        on("schoolFirst/schoolDetail", this::schoolHome);
        on("School/getOneDetailInfo", this::schoolBrief);
        on("School/schoolImagesList", this::schoolImages);
        on("schoolFirst/MajorRecruitPlan", this::recruitPlan);
        on("schoolFirst/schoolMajorScores", this::schoolMajorScores);
        // 搜索
        on("School/getListFind", this::findSchools);
        on("School/getListHotAndSearchHistory", this::schoolHot);
        on("School/getListSearchName", this::searchSchools);
        on("Major/getListSearch", this::searchMajors);
        on("User/getListHotMajorAndSearchHistory", this::majorHot);
        // 专业
        on("Major/getList", this::majorCatalogue);
        on("Major/SchoolListByMajor", this::openSchools);
        on("Major/getSchoolMajorYearsList", this::majorYears);
        on("Major/MajorInfo", this::majorInfo);
        on("Major/getListMajorWork", this::majorWork);
        // 分数线
        on("ScoreLine/getListBatchByProvinceSubject", this::controlLines);
        on("ScoreLine/getSchoolList", this::lineSchools);
        on("ScoreLine/getListSchoolInfo", this::schoolLines);
        on("ScoreLine/getListMajorInfo", this::majorLines);
        // 测评
        on("RecruitTest/getTestTimes", this::testTimes);
        on("RecruitTest/getOneRecruiteRate", this::acceptRate);
        on("RecruitTest/getListByUser", this::rateReports);
        on("Character/info", this::testStatement);
        on("Character/getListSubject", this::testQuestions);
        on("Character/submitAnswer", this::submitTest);
        on("Character/sendReport", this::sendReport);
        // 关注与收藏
        on("interest/add", this::follow);
        on("interest/del", this::unfollow);
        on("interest/isInterestByOneUUID", this::isFollowing);
        on("interest/getListByUser", this::followList);
        on("user/collect", this::collect);
        on("user/delcollect", this::uncollect);
        on("collect/isCollectedByUser", this::isCollected);
        on("collect/getListByUser", this::collectList);
        // 专家与讲堂
        on("expertInfo/getListNew", this::expertList);
        on("expertInfo/getByUUIDNew", this::expertDetail);
        on("expertInfo/seekAdviceNew", this::askExpert);
        on("contactus/getListNew", this::contacts);
        on("expertLecture/getListNew", this::lectureList);
        on("expertLecture/getByUUIDNew", this::lectureDetail);
        on("expertLecture/applyNew", this::applyLecture);
        on("expertVideoLecture/subTypesListNew", this::videoSubTypes);
        on("expertVideoLecture/listNew", this::videoList);
        on("expertVideoLecture/detailNew", this::videoDetail);
        // 文章
        on("article/getList", this::articleList);
        on("article/getListSubType", this::articleCategories);
        on("news/getList", this::selfEnrolNews);
        // 论坛
        on("Seekadvice/getSeekType", this::forumTypes);
        on("Seekadvice/getListByType", this::forumPosts);
        on("Seekadvice/addPost", this::addPost);
        on("Seekadvice/getPostDetail", this::postDetail);
        on("Seekadvice/getReplyList", this::replyList);
        on("Seekadvice/addReplyPost", this::addReply);
        on("Seekadvice/addReplyComment", this::replyComment);
        on("Seekadvice/getListByUser", this::myPosts);
        on("Seekadvice/delPost", this::deletePost);
        // 用户
        on("user/getVerifyCode", p -> sendCode(p.str("phoneNumber")));
        on("user/register", this::register);
        on("user/login", this::login);
        on("user/getUserInfo", this::userInfo);
        on("user/updateUserInfo", this::updateUser);
        on("user/modifyPassword", p -> resetPassword(p.str("phoneNumber"), p.str("token"), p.str("vcode"), p.str("password")));
        on("user/suggestion", this::suggestion);
        on("file/uploadImage", this::upload);
        // 我的
        on("service/getListByUser", this::serviceList);
        on("service/del", this::deleteOrder);
        on("service/getPayInfo", this::payInfo);
        on("message/getListSystem", p -> messageList(p, 1));
        on("message/getListConsult", p -> messageList(p, 2));
        on("message/getListComment", p -> messageList(p, 3));
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        while (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        try {
            if (path.startsWith("/img/")) {
                serveImage(ex, path.substring(5));
                return;
            }
            if (path.startsWith("/page/")) {
                servePage(ex, path.substring(6));
                return;
            }
            int at = path.lastIndexOf("/jhgk/rest");
            String route = at < 0 ? "" : path.substring(at + "/jhgk/rest".length()).replaceFirst("^/+", "");
            Handler handler = routes.get(route);
            JSONObject answer = new JSONObject(true);
            int status = 200;
            if (handler == null) {
                status = 404;
                answer.put("code", 404);
                answer.put("message", "接口不存在");
            } else {
                Params params = Params.read(ex);
                try {
                    Object data;
                    synchronized (store) {
                        data = handler.handle(params);
                    }
                    answer.put("code", 200);
                    answer.put("data", absolute(data));
                } catch (ApiError e) {
                    answer.put("code", e.code);
                    answer.put("message", e.getMessage());
                }
            }
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + answer.get("code"));
            send(ex, status, "application/json;charset=UTF-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8",
                    "{\"code\":500,\"message\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** 数据中 /img/ /page/ /media/ 开头的地址加上本服务器的地址 */
    private Object absolute(Object value) {
        if (value instanceof String) {
            String s = (String) value;
            if (s.startsWith("/img/") || s.startsWith("/page/") || s.startsWith("/media/")) {
                return getUrl() + s;
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            JSONObject copy = new JSONObject(true);
            for (Map.Entry<?, ?> e : map.entrySet()) {
                copy.put(String.valueOf(e.getKey()), absolute(e.getValue()));
            }
            return copy;
        } else if (value instanceof List) {
            JSONArray copy = new JSONArray();
            for (Object o : (List<?>) value) {
                copy.add(absolute(o));
            }
            return copy;
        }
        return value;
    }

    /** 图片: 上传过的原样返回, 其余按名字画一张纯色占位图 */
    private void serveImage(HttpExchange ex, String name) throws IOException {
        String id = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
        byte[] uploaded;
        synchronized (store) {
            uploaded = store.images.get(id);
        }
        if (uploaded != null) {
            boolean png = uploaded.length > 3 && uploaded[1] == 'P' && uploaded[2] == 'N' && uploaded[3] == 'G';
            send(ex, 200, png ? "image/png" : "image/jpeg", uploaded);
            return;
        }
        BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        g.setColor(color);
        g.fillRect(0, 0, 240, 160);
        g.setColor(color.brighter());
        g.fillOval(70, 30, 100, 100);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    /** 网页: 文章 /page/article/{uuid}, 院校主页 /page/school/{uuid} */
    private void servePage(HttpExchange ex, String page) throws IOException {
        String title = null;
        String body = null;
        synchronized (store) {
            if (page.startsWith("article/")) {
                JSONObject a = store.article(page.substring(8));
                if (a != null) {
                    title = a.getString("title");
                    body = "<p>" + a.getString("date") + "</p><p>" + a.getString("content") + "</p>";
                }
            } else if (page.startsWith("school/")) {
                JSONObject s = store.school(page.substring(7));
                if (s != null) {
                    title = s.getString("name");
                    body = "<p>" + s.getString("intro") + "</p><p>地址：" + s.getString("address") + "</p><p>电话："
                            + s.getString("tel") + "</p>";
                }
            }
        }
        if (title == null) {
            send(ex, 404, "text/html;charset=UTF-8", "<h1>页面不存在</h1>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>";
        send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ helpers

    static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    /** 分页: startIndex 是从 1 开始的页码 */
    static JSONObject page(List<?> all, Params p, String listKey, String pageKey) {
        int size = p.num("pageSize", 10);
        if (size <= 0) {
            size = 10;
        }
        int page = Math.max(1, p.num("startIndex", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return obj(pageKey, obj("isEnd", to >= all.size()), listKey, new JSONArray(new ArrayList<Object>(all.subList(from, to))));
    }

    private JSONObject currentUser(Params p, String... keys) {
        for (String key : keys) {
            JSONObject u = store.user(p.str(key));
            if (u != null) {
                return u;
            }
        }
        return null;
    }

    private JSONObject requireUser(Params p, String... keys) {
        JSONObject u = currentUser(p, keys);
        if (u == null) {
            throw new ApiError(106, "请先登录");
        }
        return u;
    }

    private static String required(Params p, String key, String message) {
        String value = p.str(key);
        if (value == null) {
            throw new ApiError(400, message);
        }
        return value;
    }

    private JSONObject requireSchool(String uuid) {
        JSONObject s = store.school(uuid);
        if (s == null) {
            throw new ApiError(404, "未找到该院校");
        }
        return s;
    }

    private JSONObject requireMajor(String uuid) {
        JSONObject m = store.major(uuid);
        if (m == null) {
            throw new ApiError(404, "未找到该专业");
        }
        return m;
    }

    private static String uuidOf(JSONObject o) {
        return o == null ? null : o.getString("uuid");
    }

    private static int subjectType(String value, int fallback) {
        if (value == null) {
            return fallback;
        }
        if (value.contains("理") || value.equals("1")) {
            return 1;
        }
        if (value.contains("文") || value.equals("2")) {
            return 2;
        }
        if (value.contains("不分") || value.equals("3")) {
            return 3;
        }
        return fallback;
    }

    /** 省份: 请求中的, 否则用户资料中的, 否则院校所在省 */
    private String provinceOf(String requested, JSONObject user, JSONObject school) {
        if (store.province(requested) != null) {
            return requested;
        }
        if (user != null && store.province(user.getString("provinceUuid")) != null) {
            return user.getString("provinceUuid");
        }
        return school == null ? null : school.getString("province");
    }

    private static String tags(JSONObject school) {
        return school.getJSONArray("tags").toJSONString();
    }

    /** 选考要求, 同时带上两种列表项的字段名 (name/score/required 与 subjectName/subjectNumber/isMust) */
    private static String requirements(JSONObject schoolMajor) {
        JSONArray list = new JSONArray();
        for (Object o : schoolMajor.getJSONArray("require")) {
            JSONArray r = (JSONArray) o;
            list.add(obj("name", r.getString(0), "score", r.getString(1), "required", r.getBooleanValue(2),
                    "subjectName", r.getString(0), "subjectNumber", r.getString(1), "isMust", r.getBooleanValue(2)));
        }
        return list.toJSONString();
    }

    private static String requirementText(JSONObject schoolMajor) {
        StringBuilder text = new StringBuilder();
        for (Object o : schoolMajor.getJSONArray("require")) {
            JSONArray r = (JSONArray) o;
            if (text.length() > 0) {
                text.append("、");
            }
            text.append(r.getString(0)).append(r.getString(1)).append(r.getBooleanValue(2) ? "（必考）" : "");
        }
        return text.length() == 0 ? "不限" : text.toString();
    }

    private JSONObject lineRow(String province, int[] l, Object... extra) {
        JSONObject row = obj("admission", l[0], "average", l[1], "highestScore", l[2],
                "admissioncw", store.rank(province, l[0]), "averagecw", store.rank(province, l[1]),
                "highestScorecw", store.rank(province, l[2]), "open", false);
        for (int i = 0; i + 1 < extra.length; i += 2) {
            row.put((String) extra[i], extra[i + 1]);
        }
        return row;
    }

    private JSONObject userPro(JSONObject u) {
        JSONObject def = store.defaultScore(u.getString("uuid"));
        return obj("uuid", u.getString("uuid"), "phoneNumber", u.getString("phone"), "name", u.getString("name"),
                "headimgUrl", u.getString("head"), "gender", u.getString("gender"),
                "provinceName", u.getString("provinceName"), "provinceUuid", u.getString("provinceUuid"),
                "highschoolName", u.getString("highschoolName"), "contactInfo", u.getString("contactInfo"),
                "email", u.getString("email"), "isVip", u.getBooleanValue("isVip"), "vipEndTime", u.getString("vipEndTime"),
                "defaultScore", def == null ? 0 : def.getIntValue("score"));
    }

    private JSONObject usermsg(String userUuid) {
        JSONObject u = store.user(userUuid);
        return obj("name", u == null ? "" : u.getString("name"), "headImg_url", u == null ? "" : u.getString("head"));
    }

    // ------------------------------------------------------------------ 首页与省份

    private Object homeConfig(Params p) {
        JSONArray banner = new JSONArray();
        for (JSONObject b : store.list("banners")) {
            banner.add(obj("asimageUrl", b.getString("img"), "url", "/page/article/" + b.getString("article")));
        }
        JSONArray news = new JSONArray();
        for (JSONObject a : store.list("articles")) {
            if (a.getIntValue("typeId") == 5) {
                news.add(obj("title", a.getString("title"), "url", "/page/article/" + a.getString("uuid")));
            }
        }
        JSONArray batch = new JSONArray();
        for (JSONObject b : store.list("batches")) {
            batch.add(obj("typeId", b.getString("uuid"), "typeName", b.getString("name")));
        }
        return obj("banner", banner, "news", news, "telSystem", obj("tel", store.config.getString("tel")),
                "schoolType", store.seed.getJSONArray("schoolTypes"),
                "schoolArrangement", store.seed.getJSONArray("schoolArrangements"),
                "schoolCharacteristic", store.seed.getJSONArray("schoolCharacteristics"),
                "batch", batch, "category", store.seed.getJSONArray("schoolNatures"), "year", store.seed.getJSONArray("years"));
    }

    private Object provinces(Params p) {
        JSONArray list = new JSONArray();
        for (JSONObject province : store.provinces()) {
            list.add(obj("uuid", province.getString("uuid"), "name", province.getString("name")));
        }
        return obj("list", list);
    }

    private Object provinceByName(Params p) {
        String name = required(p, "likeName", "缺少省份名称").replace("省", "").replace("市", "");
        for (JSONObject province : store.provinces()) {
            String n = province.getString("name");
            if (n.contains(name) || name.contains(n)) {
                return obj("uuid", province.getString("uuid"), "name", n);
            }
        }
        throw new ApiError(404, "暂未开通该省份");
    }

    // ------------------------------------------------------------------ 成绩

    private Object coursesInfo(Params p) {
        JSONObject province = store.province(p.str("provinceUUID"));
        if (province == null) {
            throw new ApiError(404, "未找到该省份");
        }
        JSONObject set = store.seed.getJSONObject("courseSets").getJSONObject(province.getString("mode"));
        JSONArray courses = new JSONArray();
        for (JSONObject group : Store.objects(set.getJSONArray("courses"))) {
            JSONArray list = new JSONArray();
            for (Object o : group.getJSONArray("courses")) {
                JSONArray c = (JSONArray) o;
                list.add(obj("course_uuid", c.getString(0), "course_name", c.getString(1), "is_mast_course", c.getBooleanValue(2),
                        "subjectType", group.getIntValue("subjectType")));
            }
            courses.add(obj("hasSelectCourse", set.getBooleanValue("hasSelectCourse"), "hasMastCourse", set.getBooleanValue("hasMastCourse"),
                    "subjectType", group.getIntValue("subjectType"), "provinceUUID", province.getString("uuid"),
                    "courseCount", list.size(), "courses", list));
        }
        JSONArray levels = new JSONArray();
        for (Object o : store.seed.getJSONArray("scoreLevels")) {
            JSONArray l = (JSONArray) o;
            levels.add(obj("level_uuid", l.getString(0), "level_name", l.getString(1)));
        }
        return obj("courses", courses, "scoreLevel", levels);
    }

    private Object addScore(Params p) {
        JSONObject user = requireUser(p, "userUUID");
        int score = p.num("score", 0);
        if (score <= 0 || score > 750) {
            throw new ApiError(400, "请输入正确的分数");
        }
        String province = provinceOf(p.str("provinceUUID"), user, null);
        if (province == null) {
            throw new ApiError(400, "请先选择省份");
        }
        int type = store.lineType(province, p.num("subjectType", 1));
        String batch = store.batchFor(province, type, score);
        String id = Store.newId();
        String title = p.str("title");
        JSONObject record = obj("uuid", id, "score_uuid", id, "user_uuid", user.getString("uuid"),
                "title", title == null ? "我的成绩" : title, "description", p.str("descriptions"), "descriptions", p.str("descriptions"),
                "score", score, "subject_type", type, "score_province_uuid", province, "courses", p.str("courses"),
                "create_time", Store.now(), "batch_uuid", batch, "batch_name", batch == null ? "未达批次线" : store.batchName(batch),
                "fitness", store.fitness(store.schools(), province, type, score), "is_use", false);
        store.scores.add(record);
        // 应答按 CoursesPo 解析, 其 courses 是课程列表, 所以只回成绩的 id (各科成绩见成绩列表)
        return obj("uuid", id, "score_uuid", id);
    }

    private Object setDefaultScore(Params p) {
        JSONObject user = requireUser(p, "userUUID");
        JSONObject record = store.score(p.str("batchScoreUUID"));
        if (record == null || !record.getString("user_uuid").equals(user.getString("uuid"))) {
            throw new ApiError(404, "成绩不存在");
        }
        for (JSONObject s : store.scores) {
            if (s.getString("user_uuid").equals(user.getString("uuid"))) {
                s.put("is_use", s == record);
            }
        }
        return obj("uuid", record.getString("uuid"), "score_uuid", record.getString("uuid"));
    }

    private Object deleteScore(Params p) {
        JSONObject user = requireUser(p, "userUUID");
        JSONObject record = store.score(p.str("scoreUUID"));
        if (record == null || !record.getString("user_uuid").equals(user.getString("uuid"))) {
            throw new ApiError(404, "成绩不存在");
        }
        store.scores.remove(record);
        return obj("score_uuid", record.getString("uuid"));
    }

    private Object scoreList(Params p) {
        JSONArray list = new JSONArray();
        String user = p.str("userUUID");
        for (int i = store.scores.size() - 1; i >= 0; i--) {
            if (store.scores.get(i).getString("user_uuid").equals(user)) {
                list.add(store.scores.get(i));
            }
        }
        return obj("list", list);
    }

    /** 选科要求: 按学校名、专业名关键字查各校专业的选考要求 */
    private Object courseRequirements(Params p) {
        String schoolKey = p.str("schoolSearch");
        String majorKey = p.str("majorSearch");
        String province = p.str("provinceId");
        int year = p.num("year", store.latestYear);
        // classType: the subject the student takes (物理, 历史 ...); a major that names subjects
        // must name this one
        String subject = p.str("classType");
        JSONArray list = new JSONArray();
        for (JSONObject sm : store.list("schoolMajors")) {
            JSONObject school = store.school(sm.getString("school"));
            JSONObject major = store.major(sm.getString("major"));
            if ((schoolKey != null && !school.getString("name").contains(schoolKey))
                    || (majorKey != null && !major.getString("name").contains(majorKey))
                    || (subject != null && !sm.getJSONArray("require").isEmpty() && !requirementText(sm).contains(subject))
                    || (store.province(province) != null
                        && store.line(school.getString("uuid"), province, 1, Math.min(year, store.latestYear)) == null)) {
                continue;
            }
            list.add(obj("schoolName", school.getString("name"), "majorName", major.getString("name"),
                    "subjectName", requirementText(sm), "year", year));
        }
        return obj("list", list);
    }

    // ------------------------------------------------------------------ 院校优先 / 专业优先 / 自由填报

    private Object batchList(Params p) {
        JSONObject user = currentUser(p, "userUuid", "userUUID");
        String province = provinceOf(p.str("provinceId"), user, null);
        JSONObject def = user == null ? null : store.defaultScore(user.getString("uuid"));
        int type = subjectType(p.str("classType"), def == null ? 1 : def.getIntValue("subject_type"));
        JSONArray list = new JSONArray();
        for (JSONObject b : store.list("batches")) {
            Integer control = province == null ? null : store.controlLine(province, b.getString("uuid"), type, store.latestYear);
            String title = b.getString("name") + (control == null ? "" : "（" + store.latestYear + "年控制线" + control + "分）");
            list.add(obj("batchId", b.getString("uuid"), "batchTitle", title));
        }
        return obj("list", list);
    }

    /**
     * 院校列表: kind 1 院校优先, 2 专业优先 (带 majorId), 3 自由填报. 概率由成绩与院校 (或专业)
     * 最近一年在该省的最低分比较得出, 按概率升序或降序.
     */
    private Object schoolList(Params p, int kind) {
        JSONObject user = currentUser(p, "userUUID");
        JSONObject def = user == null ? null : store.defaultScore(user.getString("uuid"));
        String province = provinceOf(p.str("provinceId"), user, null);
        int score = p.num(kind == 1 ? "score" : "achievement", 0);
        if (score <= 0 && def != null) {
            score = def.getIntValue("score");
        }
        int type = subjectType(p.str("classType"), def == null ? 1 : def.getIntValue("subject_type"));
        String batch = p.str("batchId");
        boolean batchKnown = !store.batchName(batch).isEmpty();
        String schoolType = p.str("schoolType");
        List<String> areas = p.strings("areaId");
        JSONObject major = kind == 2 && p.str("majorId") != null ? requireMajor(p.str("majorId")) : null;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject school : store.schools()) {
            String id = school.getString("uuid");
            JSONObject sm = major == null ? null : store.schoolMajor(id, major.getString("uuid"));
            if ((major != null && sm == null) || (batchKnown && !school.getString("batch").equals(batch))
                    || (!areas.isEmpty() && !areas.contains(school.getString("province")))
                    || (schoolType != null && !schoolType.equals(school.getString("type")) && isSchoolType(schoolType))) {
                continue;
            }
            int[] line = province == null ? null : (sm == null ? store.line(id, province, type, store.latestYear)
                    : store.majorLine(sm, province, type, store.latestYear));
            if (line == null) {
                continue;
            }
            int probability = Store.probability(score, line);
            rows.add(obj("schoolId", id, "schoolTitle", school.getString("name"), "schoolTag", tags(school),
                    "planNumber", line[3], "probabilityNumbser", probability, "fitNumber", probability,
                    "riskNumber", score > 0 ? Store.risk(probability) : 0,
                    "isFollow", store.isFollowing(user == null ? null : user.getString("uuid"), 1, id), "schooltype", kind,
                    "majorId", major == null ? null : major.getString("uuid"), "majorName", major == null ? null : major.getString("name")));
        }
        final boolean desc = "DESC".equalsIgnoreCase(p.str("probability"));
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int c = Integer.compare(a.getIntValue("probabilityNumbser"), b.getIntValue("probabilityNumbser"));
                return desc ? -c : c;
            }
        });
        return page(rows, p, "list", "pageInfo");
    }

    private boolean isSchoolType(String typeId) {
        for (JSONObject t : Store.objects(store.seed.getJSONArray("schoolTypes"))) {
            if (t.getString("typeId").equals(typeId)) {
                return true;
            }
        }
        return false;
    }

    /** 一键填报: 本省、北上广、沿海、全国院校中, 最低分不高于成绩的比例 */
    private Object oneKey(Params p) {
        JSONObject user = currentUser(p, "userUUID");
        JSONObject def = user == null ? null : store.defaultScore(user.getString("uuid"));
        String province = provinceOf(p.str("provinceId"), user, null);
        int score = p.num("achievement", 0);
        if (score <= 0 && def != null) {
            score = def.getIntValue("score");
        }
        int type = p.num("classType", def == null ? 1 : def.getIntValue("subject_type"));
        List<JSONObject> local = new ArrayList<>();
        List<JSONObject> bsg = new ArrayList<>();
        List<JSONObject> seaside = new ArrayList<>();
        for (JSONObject school : store.schools()) {
            JSONObject at = store.province(school.getString("province"));
            if (school.getString("province").equals(province)) {
                local.add(school);
            }
            if (at.getBooleanValue("bsg")) {
                bsg.add(school);
            }
            if (at.getBooleanValue("coastal")) {
                seaside.add(school);
            }
        }
        return obj("explain", store.config.getString("oneKeyExplain"),
                "provincesCities", obj("number", store.fitness(local, province, type, score)),
                "bsg", obj("number", store.fitness(bsg, province, type, score)),
                "seaside", obj("number", store.fitness(seaside, province, type, score)),
                "nation", obj("number", store.fitness(store.schools(), province, type, score)));
    }

    // ------------------------------------------------------------------ 志愿表

    private JSONObject wishInfo(JSONObject wish) {
        JSONObject school = store.school(wish.getString("school"));
        JSONArray majors = new JSONArray();
        for (Object m : wish.getJSONArray("majors")) {
            JSONObject major = store.major((String) m);
            majors.add(obj("major_name", major.getString("name"), "school_major_uuid", major.getString("uuid"),
                    "user_major_uuid", wish.getString("wishUUID") + "-" + major.getString("uuid")));
        }
        return obj("wishUUID", wish.getString("wishUUID"), "wishName", wish.getString("wishName"),
                "school_uuid", uuidOf(school), "school_name", school == null ? null : school.getString("name"),
                "isObey", wish.getBooleanValue("isObey"), "majorCount", majors.size(), "fitness", wish.getIntValue("probability"),
                "recruite_rate", obj("recruiteRate", wish.getIntValue("probability")), "majorList", majors);
    }

    private Object wishList(Params p) {
        JSONArray list = new JSONArray();
        for (JSONObject wish : store.wishTable(required(p, "scoreUUID", "缺少成绩"))) {
            list.add(wishInfo(wish));
        }
        return obj("list", list);
    }

    private Object addWishSchool(Params p) {
        JSONObject user = requireUser(p, "userUUID");
        JSONObject wish = store.wish(p.str("uuid"));
        if (wish == null) {
            throw new ApiError(404, "志愿不存在");
        }
        JSONObject school = requireSchool(p.str("school_uuid"));
        for (List<JSONObject> table : store.wishTables.values()) {
            if (table.contains(wish)) {
                for (JSONObject other : table) {
                    if (other != wish && school.getString("uuid").equals(other.getString("school"))) {
                        throw new ApiError(110, "一所大学只能填报一个志愿");
                    }
                }
            }
        }
        JSONObject def = store.defaultScore(user.getString("uuid"));
        String province = provinceOf(def == null ? null : def.getString("score_province_uuid"), user, school);
        int[] line = store.line(school.getString("uuid"), province, def == null ? 1 : def.getIntValue("subject_type"), store.latestYear);
        wish.put("school", school.getString("uuid"));
        wish.put("isObey", p.bool("isObey", true));
        wish.put("probability", def == null ? 0 : Store.probability(def.getIntValue("score"), line));
        wish.put("majors", new JSONArray());
        return obj("list", new JSONArray(Collections.<Object>singletonList(wishInfo(wish))));
    }

    private Object addWishMajor(Params p) {
        JSONObject wish = store.wish(p.str("user_wishes_uuid"));
        if (wish == null || wish.getString("school") == null) {
            throw new ApiError(404, "请先选择院校");
        }
        JSONObject sm = store.schoolMajor(wish.getString("school"), p.str("recruit_major_uuid"));
        if (sm == null) {
            throw new ApiError(404, "该院校没有这个招生专业");
        }
        if (!wish.getJSONArray("majors").contains(sm.getString("major"))) {
            wish.getJSONArray("majors").add(sm.getString("major"));
        }
        return obj("list", new JSONArray(Collections.<Object>singletonList(wishInfo(wish))));
    }

    /** 志愿表图: 已填了院校的志愿 */
    private Object wishChart(Params p) {
        JSONArray list = new JSONArray();
        for (JSONObject wish : store.wishTable(required(p, "scoreUUID", "缺少成绩"))) {
            JSONObject school = store.school(wish.getString("school"));
            if (school == null) {
                continue;
            }
            JSONArray majors = new JSONArray();
            for (Object m : wish.getJSONArray("majors")) {
                JSONObject major = store.major((String) m);
                majors.add(obj("majorId", major.getString("uuid"), "majorName", major.getString("name"), "number", major.getString("code")));
            }
            list.add(obj("uuid", wish.getString("wishUUID"), "volunteerName", wish.getString("wishName"),
                    "schoolId", school.getString("uuid"), "schoolTitle", school.getString("name"), "number", school.getString("code"),
                    "schoolTag", tags(school), "probability", wish.getIntValue("probability"),
                    "isObey", wish.getBooleanValue("isObey"), "majorList", majors));
        }
        return obj("list", list);
    }

    private Object wishMajors(Params p) {
        JSONObject school = requireSchool(p.str("schoolUUID"));
        String province = provinceOf(p.str("provinceUUID"), null, school);
        int type = store.lineType(province, p.num("subjectType", 1));
        String batch = p.str("batchUUID");
        JSONArray list = new JSONArray();
        for (JSONObject sm : batch == null || batch.equals(school.getString("batch"))
                ? store.schoolMajorsOf(school.getString("uuid")) : new ArrayList<JSONObject>()) {
            if (type == 3 || sm.getJSONArray("types").contains(type)) {
                list.add(obj("schoolMajorUuid", sm.getString("major"), "majorName", store.major(sm.getString("major")).getString("name"), "show", false));
            }
        }
        return obj("list", list);
    }

    // ------------------------------------------------------------------ 院校详情

    private Object schoolHome(Params p) {
        JSONObject school = requireSchool(p.str("schooId"));
        JSONObject user = currentUser(p, "userUUID");
        JSONObject def = user == null ? null : store.defaultScore(user.getString("uuid"));
        JSONArray images = new JSONArray();
        for (JSONObject image : Store.objects(school.getJSONArray("images"))) {
            images.add(obj("imageUrl", image.getString("url")));
        }
        int[] line = def == null ? null
                : store.line(school.getString("uuid"), def.getString("score_province_uuid"), def.getIntValue("subject_type"), store.latestYear);
        int probability = def == null ? 0 : Store.probability(def.getIntValue("score"), line);
        return obj("schoolId", school.getString("uuid"), "schoolTitle", school.getString("name"), "schoolTag", tags(school),
                "schoolImageList", images, "isFollow", store.isFollowing(uuidOf(user), 1, school.getString("uuid")),
                "probabilityNumbser", probability, "fitNumber", probability, "riskNumber", line == null ? 0 : Store.risk(probability),
                "planNumber", line == null ? 0 : line[3]);
    }

    private Object schoolBrief(Params p) {
        JSONObject school = requireSchool(p.str("schooId"));
        return obj("name", school.getString("name"), "recruitStudents", school.getIntValue("students"),
                "departmentNumber", school.getIntValue("departments"), "majorCharacteristic", school.getIntValue("featured"),
                "employment", school.getString("employment"), "schoolweb", school.getString("web"),
                "recruitweb", school.getString("recruitweb"), "briefintroduction", school.getString("intro"),
                "address", school.getString("address"), "postcode", school.getString("postcode"), "tel", school.getString("tel"));
    }

    private Object schoolImages(Params p) {
        JSONObject school = requireSchool(p.str("schooId"));
        JSONArray list = new JSONArray();
        for (JSONObject image : Store.objects(school.getJSONArray("images"))) {
            list.add(obj("imageUrl", image.getString("url"), "title", image.getString("title")));
        }
        return obj("list", list);
    }

    /** 招生计划: 该校在所选省份最近一年各专业的计划, 分理科/文科/不分科 */
    private Object recruitPlan(Params p) {
        JSONObject school = requireSchool(p.str("schoolUuid"));
        String province = provinceOf(p.str("provinceUuid"), currentUser(p, "userUuid"), school);
        boolean merged = store.province(province).getIntValue("mode") == 3;
        JSONArray lk = new JSONArray();
        JSONArray wk = new JSONArray();
        JSONArray bfk = new JSONArray();
        int total = 0;
        for (JSONObject sm : store.schoolMajorsOf(school.getString("uuid"))) {
            JSONObject major = store.major(sm.getString("major"));
            for (int type : merged ? new int[]{3} : new int[]{1, 2}) {
                if (type != 3 && !sm.getJSONArray("types").contains(type)) {
                    continue;
                }
                JSONObject row = obj("majorId", major.getString("uuid"), "majorName", major.getString("name"),
                        "majorNumber", major.getString("code"), "planNumber", sm.getIntValue("plan"),
                        "lengthSchooling", major.getIntValue("years"), "tuition", sm.getString("tuition"),
                        "xuankaomajor", requirements(sm), "subjet_type", type, "batch_uuid", school.getString("batch"), "open", false);
                (type == 1 ? lk : type == 2 ? wk : bfk).add(row);
                total += sm.getIntValue("plan");
            }
        }
        String plan = school.getString("name") + store.latestYear + "年在" + store.province(province).getString("name") + "计划招生"
                + total + "人（" + store.batchName(school.getString("batch")) + "），共" + (lk.size() + wk.size() + bfk.size()) + "个专业方向。";
        return obj("school_uuid", school.getString("uuid"), "province_uuid", province, "year", store.latestYear,
                "recruit_number", total, "enrollmentPlan", plan, "lkfractionalLine", lk, "wkfractionalLine", wk, "bfkfractionalLine", bfk);
    }

    /** 各专业录取线 (请求不带省份, 用院校所在省的线); 带批次时只有该校招生的批次有线 */
    private Object schoolMajorScores(Params p) {
        JSONObject school = requireSchool(p.str("schooId"));
        String province = school.getString("province");
        String batch = p.str("batchUUID");
        JSONArray[] lists = {null, new JSONArray(), new JSONArray(), new JSONArray()};
        for (JSONObject sm : batch == null || batch.equals(school.getString("batch"))
                ? store.schoolMajorsOf(school.getString("uuid")) : new ArrayList<JSONObject>()) {
            JSONObject major = store.major(sm.getString("major"));
            for (int type = 1; type <= 3; type++) {
                if ((type != 3 && !sm.getJSONArray("types").contains(type)) || store.lineType(province, type) != type) {
                    continue;
                }
                int[] l = store.majorLine(sm, province, type, store.latestYear);
                if (l != null) {
                    lists[type].add(lineRow(province, l, "majorId", major.getString("uuid"), "majorName", major.getString("name"),
                            "xuankaomajor", requirements(sm)));
                }
            }
        }
        return obj("title", school.getString("name") + store.latestYear + "年在" + store.province(province).getString("name") + "各专业录取分数",
                "lkfractionalLine", lists[1], "wkfractionalLine", lists[2], "bfkfractionalLine", lists[3]);
    }

    // ------------------------------------------------------------------ 搜索

    private JSONObject collegeRow(JSONObject school, JSONObject user) {
        return obj("schoolId", school.getString("uuid"), "schoolTitle", school.getString("name"), "schoolLogo", school.getString("logo"),
                "schoolTag", tags(school), "isFollow", store.isFollowing(uuidOf(user), 1, school.getString("uuid")));
    }

    private Object findSchools(Params p) {
        JSONObject user = currentUser(p, "userUUID");
        List<String> areas = p.strings("areaId");
        List<String> types = p.strings("schoolTypeId");
        List<String> features = p.strings("schoolCharacteristicId");
        List<String> levels = p.strings("schoolBxueId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject school : store.schools()) {
            if ((!areas.isEmpty() && !areas.contains(school.getString("province")))
                    || (!types.isEmpty() && !types.contains(school.getString("type")))
                    || (!features.isEmpty() && Collections.disjoint(features, school.getJSONArray("characteristics").toJavaList(String.class)))
                    || (!levels.isEmpty() && Collections.disjoint(levels, school.getJSONArray("arrangements").toJavaList(String.class)))) {
                continue;
            }
            rows.add(collegeRow(school, user));
        }
        return page(rows, p, "list", "pageInfo");
    }

    /** 热门: 关注人数多的在前, 同数时按数据中的顺序 */
    private List<JSONObject> byFollowers(List<JSONObject> items, final int type) {
        final Map<String, Integer> count = new HashMap<>();
        for (String key : store.follows.keySet()) {
            String[] k = key.split("\\|");
            if (Integer.parseInt(k[1]) == type) {
                Integer n = count.get(k[2]);
                count.put(k[2], n == null ? 1 : n + 1);
            }
        }
        List<JSONObject> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                Integer x = count.get(a.getString("uuid"));
                Integer y = count.get(b.getString("uuid"));
                return Integer.compare(y == null ? 0 : y, x == null ? 0 : x);
            }
        });
        return sorted.subList(0, Math.min(8, sorted.size()));
    }

    /** 热门院校: 给了省份时只列该省的院校 */
    private Object schoolHot(Params p) {
        String province = store.province(p.str("provinceId")) == null ? null : p.str("provinceId");
        List<JSONObject> schools = new ArrayList<>();
        for (JSONObject school : store.schools()) {
            if (province == null || province.equals(school.getString("province"))) {
                schools.add(school);
            }
        }
        JSONArray hot = new JSONArray();
        for (JSONObject school : byFollowers(schools, 1)) {
            hot.add(obj("schoolId", school.getString("uuid"), "schoolTitle", school.getString("name")));
        }
        JSONArray history = new JSONArray();
        List<String> keys = store.schoolSearches.get(p.str("userUUID"));
        if (keys != null) {
            for (String key : keys) {
                history.add(obj("search_key", key, "schoolTitle", key));
            }
        }
        return obj("hotList", hot, "historyList", history);
    }

    private Object searchSchools(Params p) {
        String key = required(p, "searchKey", "请输入搜索内容");
        Store.remember(store.schoolSearches, p.str("userUUID"), key);
        JSONArray list = new JSONArray();
        for (JSONObject school : store.schools()) {
            if (school.getString("name").contains(key) || school.getString("code").equals(key)) {
                list.add(obj("schoolId", school.getString("uuid"), "schoolTitle", school.getString("name")));
            }
        }
        return obj("list", list);
    }

    private Object searchMajors(Params p) {
        String key = required(p, "searchKey", "请输入搜索内容");
        Store.remember(store.majorSearches, p.str("userUUID"), key);
        JSONArray list = new JSONArray();
        for (JSONObject major : store.majors()) {
            if (major.getString("name").contains(key) || major.getString("code").equals(key)) {
                list.add(obj("majorId", major.getString("uuid"), "majorTitle", major.getString("name"), "show", false));
            }
        }
        return obj("list", list);
    }

    /** 热门专业: 给了省份时只列该省院校开设的专业 */
    private Object majorHot(Params p) {
        String province = store.province(p.str("provinceId")) == null ? null : p.str("provinceId");
        List<JSONObject> majors = new ArrayList<>();
        for (JSONObject major : store.majors()) {
            for (JSONObject sm : store.schoolMajorsFor(major.getString("uuid"))) {
                if (province == null || province.equals(store.school(sm.getString("school")).getString("province"))) {
                    majors.add(major);
                    break;
                }
            }
        }
        JSONArray hot = new JSONArray();
        for (JSONObject major : byFollowers(majors, 3)) {
            hot.add(obj("majorId", major.getString("uuid"), "majorTitle", major.getString("name"), "show", false));
        }
        JSONArray history = new JSONArray();
        List<String> keys = store.majorSearches.get(p.str("userUUID"));
        if (keys != null) {
            for (String key : keys) {
                history.add(obj("majorTitle", key, "show", false));
            }
        }
        return obj("hitList", hot, "historyList", history);
    }

    // ------------------------------------------------------------------ 专业

    /** 专业目录: levelType 1 门类; 2 该门类下的专业类, 每类带它的专业 */
    private Object majorCatalogue(Params p) {
        JSONArray list = new JSONArray();
        if (p.num("levelType", 1) == 1) {
            for (JSONObject c : store.list("majorCategories")) {
                list.add(obj("majorId", c.getString("uuid"), "majorTitle", c.getString("name"), "subclass", new JSONArray()));
            }
            return obj("list", list);
        }
        String category = required(p, "subclassId", "缺少专业门类");
        for (JSONObject k : store.list("majorClasses")) {
            if (!k.getString("category").equals(category) && !k.getString("uuid").equals(category)) {
                continue;
            }
            JSONArray subclass = new JSONArray();
            for (JSONObject m : store.majors()) {
                if (m.getString("class").equals(k.getString("uuid"))) {
                    subclass.add(obj("majorId", m.getString("uuid"), "majorTitle", m.getString("name"),
                            "major_class_uuid", k.getString("uuid"), "major_group_uuid", k.getString("category")));
                }
            }
            list.add(obj("majorId", k.getString("uuid"), "majorTitle", k.getString("name"), "subclass", subclass));
        }
        return obj("list", list);
    }

    /** 开设院校: 按专业分差排名 */
    private Object openSchools(Params p) {
        JSONObject major = requireMajor(p.str("majorId"));
        JSONObject user = currentUser(p, "userUUID");
        List<JSONObject> offers = store.schoolMajorsFor(major.getString("uuid"));
        Collections.sort(offers, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int x = requireSchool(a.getString("school")).getIntValue("margin") + a.getIntValue("offset");
                int y = requireSchool(b.getString("school")).getIntValue("margin") + b.getIntValue("offset");
                return Integer.compare(y, x);
            }
        });
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject sm : offers) {
            JSONObject school = store.school(sm.getString("school"));
            rows.add(obj("schoolId", school.getString("uuid"), "schoolTitle", school.getString("name"),
                    "schoolImage", school.getString("logo"), "schoolTag", tags(school), "professionalRanking", rows.size() + 1,
                    "isFollow", store.isFollowing(uuidOf(user), 1, school.getString("uuid"))));
        }
        return page(rows, p, "list", "pageInfo");
    }

    /** 某校某专业近三年在用户所在省的录取线 */
    private Object majorYears(Params p) {
        JSONObject school = requireSchool(p.str("schooId"));
        JSONObject major = requireMajor(p.str("majorId"));
        JSONObject sm = store.schoolMajor(school.getString("uuid"), major.getString("uuid"));
        String province = provinceOf(null, currentUser(p, "userUUID"), school);
        int subject = p.num("subjectType", 1);
        int type = store.lineType(province, subject);
        JSONArray list = new JSONArray();
        if (sm != null && (subject != 3 || type == 3) && (type == 3 || sm.getJSONArray("types").contains(type))) {
            for (Object y : store.seed.getJSONArray("years")) {
                int[] l = store.majorLine(sm, province, type, (Integer) y);
                if (l != null) {
                    list.add(lineRow(province, l, "year", y, "name", major.getString("name"),
                            "recruitStudents", store.batchName(school.getString("batch")) + " " + TYPE_NAMES[type]));
                }
            }
        }
        return obj("list", list);
    }

    private Object majorInfo(Params p) {
        JSONObject major = requireMajor(p.str("majorId"));
        JSONArray courses = new JSONArray();
        for (Object c : major.getJSONArray("courses")) {
            courses.add(obj("curriculumName", c));
        }
        JSONArray related = new JSONArray();
        for (Object c : major.getJSONArray("related")) {
            related.add(obj("curriculumName", c));
        }
        String detail = major.getString("detail");
        JSONObject school = store.school(p.str("schooId"));
        JSONObject sm = school == null ? null : store.schoolMajor(school.getString("uuid"), major.getString("uuid"));
        if (sm != null) {
            detail += school.getString("name") + "开设该专业，学费" + sm.getString("tuition") + "元/年。";
        }
        JSONObject majorClass = Store.byUuid(store.list("majorClasses"), major.getString("class"));
        String className = majorClass == null ? "" : majorClass.getString("name");
        return obj("majorName", major.getString("name"), "majorTypeName", className, "schoolType", major.getString("subject"),
                "education", major.getString("education"), "year", major.getIntValue("years"), "degree", major.getString("degree"),
                "majorDetailed", detail, "target", major.getString("target"), "requirement", major.getString("requirement"),
                "curriculumList", courses, "identiCalcurriculumList", related, "practice", major.getString("practice"),
                "knowledge", major.getString("knowledge"), "plan", major.getString("plan"));
    }

    private Object majorWork(Params p) {
        return obj("list", requireMajor(p.str("majorId")).getJSONArray("careers"));
    }

    // ------------------------------------------------------------------ 分数线

    private Object controlLines(Params p) {
        String province = required(p, "provinceId", "缺少省份");
        int type = p.num("classType", 1);
        JSONArray list = new JSONArray();
        // 不分科只在不分文理的省份有线
        for (JSONObject b : type == 3 && store.lineType(province, type) != 3 ? new ArrayList<JSONObject>() : store.list("batches")) {
            JSONArray years = new JSONArray();
            for (Object y : store.seed.getJSONArray("years")) {
                Integer line = store.controlLine(province, b.getString("uuid"), type, (Integer) y);
                if (line != null) {
                    years.add(obj("year", y, "admission", line, "admissioncw", store.rank(province, line)));
                }
            }
            if (!years.isEmpty()) {
                list.add(obj("batch_uuid", b.getString("uuid"), "recruitStudentsBatch", b.getString("name"), "admissionNumberList", years));
            }
        }
        return obj("list", list, "pageInfo", obj("isEnd", true));
    }

    private Object lineSchools(Params p) {
        String province = provinceOf(p.str("provinceId"), null, null);
        String key = p.str("searchKey");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject school : store.schools()) {
            if ((key != null && !school.getString("name").contains(key)) || province == null
                    || store.line(school.getString("uuid"), province, 1, store.latestYear) == null
                    && store.line(school.getString("uuid"), province, 2, store.latestYear) == null) {
                continue;
            }
            rows.add(obj("schoolId", school.getString("uuid"), "schoolTitle", school.getString("name"),
                    "schoolLogo", school.getString("logo"), "schoolTag", tags(school)));
        }
        return page(rows, p, "list", "pageInfo");
    }

    /** 一所学校近三年在某省各科类的录取线 */
    private Object schoolLines(Params p) {
        JSONObject school = requireSchool(p.str("schoolId"));
        String province = provinceOf(p.str("provinceId"), null, school);
        JSONArray list = new JSONArray();
        for (int type : store.province(province).getIntValue("mode") == 3 ? new int[]{3} : new int[]{1, 2}) {
            for (Object y : store.seed.getJSONArray("years")) {
                int[] l = store.line(school.getString("uuid"), province, type, (Integer) y);
                if (l != null) {
                    list.add(lineRow(province, l, "year", y, "schoolName", school.getString("name"), "majorName", "",
                            "recruitStudents", store.batchName(school.getString("batch")) + " " + TYPE_NAMES[type], "subjectList", "[]"));
                }
            }
        }
        return obj("list", list, "pageInfo", obj("isEnd", true));
    }

    /** 一个专业在各校某年的录取线 */
    private Object majorLines(Params p) {
        JSONObject major = requireMajor(p.str("majorId"));
        String province = required(p, "provinceId", "缺少省份");
        int type = store.lineType(province, p.num("classType", 1));
        int year = p.num("year", store.latestYear);
        String batch = p.str("recruitStudents");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject sm : store.schoolMajorsFor(major.getString("uuid"))) {
            JSONObject school = store.school(sm.getString("school"));
            int[] l = store.majorLine(sm, province, type, year);
            if (l == null || (type != 3 && !sm.getJSONArray("types").contains(type))
                    || (!store.batchName(batch).isEmpty() && !school.getString("batch").equals(batch))) {
                continue;
            }
            rows.add(lineRow(province, l, "year", year, "schoolName", school.getString("name"), "majorName", major.getString("name"),
                    "recruitStudents", store.batchName(school.getString("batch")), "subjectList", requirements(sm)));
        }
        return page(rows, p, "list", "pageInfo");
    }

    // ------------------------------------------------------------------ 测评

    private int testsLeft(String user) {
        Integer used = store.testsUsed.get(user);
        return Math.max(0, store.config.getIntValue("testTimes") - (used == null ? 0 : used));
    }

    private Object testTimes(Params p) {
        return obj("testTimes", testsLeft(requireUser(p, "userUUID").getString("uuid")));
    }

    /** 录取概率测试: 成绩与该校最近一年在该省的最低分、平均分比较 */
    private Object acceptRate(Params p) {
        JSONObject user = requireUser(p, "userUUID");
        String uuid = user.getString("uuid");
        if (testsLeft(uuid) <= 0) {
            throw new ApiError(107, "测试次数已用完");
        }
        JSONObject school = requireSchool(p.str("schoolId"));
        JSONObject def = store.defaultScore(uuid);
        int score = p.num("achievement", 0);
        if (score <= 0 && def != null) {
            score = def.getIntValue("score");
        }
        if (score <= 0) {
            throw new ApiError(400, "请先添加成绩");
        }
        String province = provinceOf(p.str("provinceId"), user, school);
        int type = store.lineType(province, p.num("classType", def == null ? 1 : def.getIntValue("subject_type")));
        String batch = p.str("batchUUID");
        int[] line = batch == null || batch.equals(school.getString("batch"))
                ? store.line(school.getString("uuid"), province, type, store.latestYear) : null;
        if (line == null) {
            throw new ApiError(404, "暂无该校在本省的录取数据");
        }
        int probability = Store.probability(score, line);
        String advice = probability >= 75 ? "录取把握较大，可作为“保”的志愿。"
                : probability >= 50 ? "有一定录取机会，可作为“稳”的志愿。" : "录取难度较大，可作为“冲”的志愿，并搭配更稳妥的院校。";
        String content = "你的成绩" + score + "分，" + school.getString("name") + store.latestYear + "年在"
                + store.province(province).getString("name") + TYPE_NAMES[type] + "最低录取分" + line[0] + "分、平均分" + line[1]
                + "分，录取概率约" + probability + "%。" + advice;
        Integer used = store.testsUsed.get(uuid);
        store.testsUsed.put(uuid, used == null ? 1 : used + 1);
        store.rateTests.add(0, obj("user", uuid, "schoolname", school.getString("name"), "score", score,
                "rate", probability, "updateTime", Store.now()));
        return obj("probabilityNumber", probability, "content", content,
                "isFollow", store.isFollowing(uuid, 1, school.getString("uuid")), "testTimes", testsLeft(uuid));
    }

    private Object rateReports(Params p) {
        String user = p.str("userUUID");
        JSONArray list = new JSONArray();
        for (JSONObject t : store.rateTests) {
            if (t.getString("user").equals(user)) {
                list.add(obj("schoolname", t.getString("schoolname"), "score", t.getIntValue("score"),
                        "rate", t.getIntValue("rate"), "updateTime", t.getString("updateTime")));
            }
        }
        return obj("list", list);
    }

    private Object testStatement(Params p) {
        return obj("explain", store.config.getString("testExplain"),
                "mattersNeedingAttention", store.config.getString("testAttention"),
                "tested", store.characterReports.containsKey(p.str("userUUID")));
    }

    private Object testQuestions(Params p) {
        JSONArray list = new JSONArray();
        for (JSONObject q : store.list("testQuestions")) {
            JSONArray options = new JSONArray();
            for (JSONObject o : Store.objects(q.getJSONArray("options"))) {
                options.add(obj("subjectContent", o.getString("content"), "subjectUuid", o.getString("uuid")));
            }
            list.add(obj("uuid", q.getString("uuid"), "content", q.getString("content"), "subjectType", q.getIntValue("type"),
                    "subjectContentList", options));
        }
        return obj("list", list);
    }

    /** 提交测评: 统计各选项的类型, 得出前两种类型的报告 */
    private Object submitTest(Params p) {
        JSONObject user = requireUser(p, "userUUID");
        Map<String, String> dimOf = new HashMap<>();
        for (JSONObject q : store.list("testQuestions")) {
            for (JSONObject o : Store.objects(q.getJSONArray("options"))) {
                dimOf.put(o.getString("uuid"), o.getString("dim"));
            }
        }
        final Map<String, Integer> count = new LinkedHashMap<>();
        for (String answer : p.strings("answerList")) {
            String dim = dimOf.get(answer);
            if (dim != null) {
                count.put(dim, count.containsKey(dim) ? count.get(dim) + 1 : 1);
            }
        }
        if (count.isEmpty()) {
            throw new ApiError(400, "请完成测评题目");
        }
        List<String> dims = new ArrayList<>(count.keySet());
        Collections.sort(dims, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Integer.compare(count.get(b), count.get(a));
            }
        });
        JSONObject names = store.config.getJSONObject("dimensions");
        JSONObject advice = store.config.getJSONObject("dimensionAdvice");
        StringBuilder text = new StringBuilder("你的主要类型：");
        for (String dim : dims.subList(0, Math.min(2, dims.size()))) {
            text.append(names.getString(dim)).append("（").append(count.get(dim)).append("题）").append(advice.getString(dim));
        }
        store.characterReports.put(user.getString("uuid"), obj("report", text.toString(), "time", Store.now()));
        store.message(user.getString("uuid"), 1, "性格测评已完成", text.toString());
        return obj("list", new JSONArray());
    }

    /** 测评报告发到邮箱: 打印到日志, 就像发件箱 */
    private Object sendReport(Params p) {
        JSONObject user = requireUser(p, "userUUID");
        String email = required(p, "email", "请输入邮箱");
        JSONObject report = store.characterReports.get(user.getString("uuid"));
        if (report == null) {
            throw new ApiError(404, "请先完成测评");
        }
        System.out.println("MAIL to " + email + ": " + report.getString("report"));
        return obj("email", email);
    }

    // ------------------------------------------------------------------ 关注与收藏

    /** interest_type: 1 院校, 2 专家, 3 专业 */
    private void requireLink(int type, String link) {
        boolean exists = type == 1 ? store.school(link) != null : type == 2 ? store.expert(link) != null
                : type == 3 && store.major(link) != null;
        if (!exists) {
            throw new ApiError(404, "关注的对象不存在");
        }
    }

    private Object follow(Params p) {
        JSONObject user = requireUser(p, "user_uuid");
        int type = p.num("interest_type", 0);
        String link = p.str("link_uuid");
        requireLink(type, link);
        store.follows.put(user.getString("uuid") + "|" + type + "|" + link, Store.now());
        return obj("link_uuid", link, "interest_type", type, "isInterest", true);
    }

    private Object unfollow(Params p) {
        JSONObject user = requireUser(p, "user_uuid");
        int type = p.num("interest_type", 0);
        String link = p.str("link_uuid");
        store.follows.remove(user.getString("uuid") + "|" + type + "|" + link);
        return obj("link_uuid", link, "interest_type", type, "isInterest", false);
    }

    private Object isFollowing(Params p) {
        return obj("isInterest", store.isFollowing(p.str("userUuid"), p.num("interestType", 3), p.str("linkUuid")));
    }

    /** 我的关注: followType 1 院校, 2 专业, 3 专家 (与关注接口的编号不同) */
    private Object followList(Params p) {
        String user = requireUser(p, "userid").getString("uuid");
        int followType = p.num("followType", 1);
        int type = followType == 2 ? 3 : followType == 3 ? 2 : 1;
        List<String> links = new ArrayList<>();
        for (String key : store.follows.keySet()) {
            String[] k = key.split("\\|");
            if (k[0].equals(user) && Integer.parseInt(k[1]) == type) {
                links.add(0, k[2]);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (String link : links) {
            if (type == 1) {
                JSONObject s = store.school(link);
                rows.add(obj("schoolId", link, "schoolTitle", s.getString("name"), "schoolImage", s.getString("logo"), "schoolTag", tags(s)));
            } else if (type == 3) {
                JSONObject m = store.major(link);
                rows.add(obj("majorId", link, "majorTitle", m.getString("name"), "education", m.getString("education"),
                        "educationType", m.getString("educationType"), "academicDegree", m.getString("degree"), "year", m.getIntValue("years")));
            } else {
                JSONObject e = store.expert(link);
                rows.add(obj("uuid", link, "name", e.getString("name"), "headImgUrl", e.getString("head"), "discription", e.getString("description")));
            }
        }
        return page(rows, p, followType == 2 ? "major" : followType == 3 ? "expert" : "school", "pageInfo");
    }

    /** link_type: 1 文章, 2 视频, 3 帖子 */
    private JSONObject collectedItem(int type, String link) {
        if (type == 1) {
            JSONObject a = store.article(link);
            return a == null ? null : obj("title", a.getString("title"), "imageUrl", a.getString("img"));
        } else if (type == 2) {
            JSONObject v = store.video(link);
            return v == null ? null : obj("title", v.getString("name"), "imageUrl", v.getString("img"));
        } else if (type == 3) {
            JSONObject post = store.post(link);
            if (post == null) {
                return null;
            }
            String content = post.getString("content");
            JSONArray images = post.getJSONArray("images");
            return obj("title", content.length() > 30 ? content.substring(0, 30) + "…" : content,
                    "imageUrl", images.isEmpty() ? store.user(post.getString("user")).getString("head") : images.getString(0));
        }
        return null;
    }

    private Object collect(Params p) {
        JSONObject user = requireUser(p, "user_uuid");
        int type = p.num("link_type", 0);
        String link = required(p, "link_uuid", "缺少收藏的内容");
        if (collectedItem(type, link) == null) {
            throw new ApiError(404, "收藏的内容不存在");
        }
        store.collects.put(user.getString("uuid") + "|" + type + "|" + link, Store.now());
        return obj("link_uuid", link, "link_type", type, "isCollect", true);
    }

    private Object uncollect(Params p) {
        JSONObject user = requireUser(p, "user_uuid");
        int type = p.num("link_type", 0);
        String link = p.str("link_uuid");
        store.collects.remove(user.getString("uuid") + "|" + type + "|" + link);
        return obj("link_uuid", link, "link_type", type, "isCollect", false);
    }

    private Object isCollected(Params p) {
        return obj("isCollect", store.isCollected(p.str("userUUID"), p.num("collectType", 1), p.str("linkUUID")));
    }

    private Object collectList(Params p) {
        String user = requireUser(p, "userid").getString("uuid");
        int type = p.num("collectionType", 1);
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, String> e : store.collects.entrySet()) {
            String[] k = e.getKey().split("\\|");
            JSONObject item = collectedItem(type, k[2]);
            if (k[0].equals(user) && Integer.parseInt(k[1]) == type && item != null) {
                item.put("uuId", k[2]);
                item.put("creatTime", e.getValue());
                rows.add(0, item);
            }
        }
        return page(rows, p, "list", "pageInfo");
    }

    // ------------------------------------------------------------------ 专家与讲堂

    private Object expertList(Params p) {
        JSONObject user = currentUser(p, "userUUID");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject e : store.list("experts")) {
            rows.add(obj("uuid", e.getString("uuid"), "name", e.getString("name"), "title", e.getString("title"),
                    "headImgUrl", e.getString("head"), "description", e.getString("description"),
                    "isInterest", store.isFollowing(uuidOf(user), 2, e.getString("uuid"))));
        }
        return page(rows, p, "list", "pageInfo");
    }

    private JSONObject requireExpert(String uuid) {
        JSONObject e = store.expert(uuid);
        if (e == null) {
            throw new ApiError(404, "未找到该专家");
        }
        return e;
    }

    private static JSONArray files(JSONObject expert) {
        JSONArray files = new JSONArray();
        for (JSONObject f : Store.objects(expert.getJSONArray("files"))) {
            files.add(obj("uuid", f.getString("uuid"), "fileUrl", f.getString("url"), "file_extention", f.getString("ext"),
                    "link_type", f.getIntValue("linkType")));
        }
        return files;
    }

    private static JSONArray services(JSONArray items) {
        JSONArray list = new JSONArray();
        for (JSONObject s : Store.objects(items)) {
            list.add(obj("uuid", s.getString("uuid"), "name", s.getString("name"), "price", s.getIntValue("price"),
                    "headimgFilepath", s.getString("img")));
        }
        return list;
    }

    private Object expertDetail(Params p) {
        JSONObject e = requireExpert(p.str("expert_uuid"));
        return obj("uuid", e.getString("uuid"), "name", e.getString("name"), "title", e.getString("title"),
                "headImgUrl", e.getString("head"), "description", e.getString("intro"),
                "is_interest", store.isFollowing(p.str("userUUID"), 2, e.getString("uuid")),
                "descriptionFiles", files(e), "services", services(e.getJSONArray("services")), "cases", services(e.getJSONArray("cases")));
    }

    private Object askExpert(Params p) {
        JSONObject user = requireUser(p, "user_uuid");
        JSONObject e = requireExpert(p.str("expert_uuid"));
        String question = required(p, "question", "请输入咨询内容");
        String contact = p.str("contact_info");
        String id = Store.newId();
        store.message(user.getString("uuid"), 2, "已向" + e.getString("name") + "老师提交咨询",
                question + (contact == null ? "" : "（回复将通过" + contact + "联系你）"));
        return obj("uuid", id);
    }

    private Object contacts(Params p) {
        String expert = p.str("expert_uuid");
        JSONArray list = new JSONArray();
        for (JSONObject c : store.list("contacts")) {
            JSONObject row = obj("name", c.getString("name"), "phonenumber", c.getString("phone"), "address", c.getString("address"),
                    "latitude", c.getDoubleValue("lat"), "longitude", c.getDoubleValue("lng"));
            if (c.getString("expert").equals(expert)) {
                list.add(0, row);
            } else {
                list.add(row);
            }
        }
        return obj("list", list);
    }

    private Object lectureList(Params p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject l : store.list("lectures")) {
            rows.add(obj("uuid", l.getString("uuid"), "expert_uuid", l.getString("expert"), "name", l.getString("name"),
                    "img_url", l.getString("img"), "lecture_time", l.getString("time"), "lecture_address", l.getString("address"),
                    "expert_name", store.expert(l.getString("expert")).getString("name")));
        }
        return page(rows, p, "list", "pageInfo");
    }

    private int signedUp(String lecture) {
        int n = 0;
        for (JSONObject a : store.applies) {
            if (a.getString("lecture").equals(lecture)) {
                n += a.getIntValue("count");
            }
        }
        return n;
    }

    private Object lectureDetail(Params p) {
        JSONObject l = store.lecture(p.str("expertLecture_uuid"));
        if (l == null) {
            throw new ApiError(404, "未找到该讲堂");
        }
        JSONObject e = store.expert(l.getString("expert"));
        return obj("uuid", l.getString("uuid"), "name", l.getString("name"), "description", l.getString("description"),
                "lecture_time", l.getString("time"), "lecture_address", l.getString("address"),
                "zcdescription", e.getString("intro"), "sign_up_method", l.getString("signUp") + "（已报名" + signedUp(l.getString("uuid"))
                        + "人，限" + l.getIntValue("limit") + "人）",
                "pepole_limit", l.getIntValue("limit"), "lecture_type", l.getIntValue("type"), "headimg_filepath", e.getString("head"),
                "expert_uuid", e.getString("uuid"), "update_time", l.getString("updated"), "descriptionFiles", files(e));
    }

    private Object applyLecture(Params p) {
        JSONObject user = requireUser(p, "user_uuid");
        JSONObject l = store.lecture(p.str("lecture_uuid"));
        if (l == null) {
            throw new ApiError(404, "未找到该讲堂");
        }
        String name = required(p, "student_name", "请输入姓名");
        String contact = required(p, "contact_info", "请输入联系方式");
        int count = Math.max(1, p.num("pepole_count", 1));
        if (signedUp(l.getString("uuid")) + count > l.getIntValue("limit")) {
            throw new ApiError(108, "报名人数已满");
        }
        String id = Store.newId();
        store.applies.add(obj("uuid", id, "lecture", l.getString("uuid"), "user", user.getString("uuid"), "name", name,
                "contact", contact, "count", count, "school", p.str("school_name"), "gender", p.str("gender"),
                "subjectType", p.num("subject_type", 0), "description", p.str("description")));
        user.getJSONArray("appointments").add(0, obj("appointmentId", id, "appointmentTtitle", l.getString("name"),
                "appointmentContent", l.getString("time") + " " + l.getString("address") + "，" + count + "人",
                "appointmentImage", l.getString("img")));
        store.message(user.getString("uuid"), 1, "讲堂报名成功", "你已报名“" + l.getString("name") + "”，时间：" + l.getString("time")
                + "，地点：" + l.getString("address") + "。");
        return obj("uuid", id);
    }

    private Object videoSubTypes(Params p) {
        JSONArray list = new JSONArray();
        for (JSONObject s : store.list("videoSubTypes")) {
            list.add(obj("name", s.getString("name"), "d_value", s.getString("value")));
        }
        return obj("list", list);
    }

    private JSONObject videoRow(JSONObject v) {
        return obj("uuid", v.getString("uuid"), "expert_uuid", v.getString("expert"), "name", v.getString("name"),
                "img_url", v.getString("img"), "price", v.getIntValue("price"), "description", v.getString("description"),
                "courses_count", v.getJSONArray("chapters").size());
    }

    /** 视频列表: sub_type 15 (全部) 不筛选子类 */
    private Object videoList(Params p) {
        int type = p.num("type", 1);
        String sub = p.str("sub_type");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject v : store.list("videos")) {
            if (v.getIntValue("type") == type && (sub == null || "15".equals(sub) || sub.equals(v.getString("subType")))) {
                rows.add(videoRow(v));
            }
        }
        JSONObject result = page(rows, p, "list", "pageInfo");
        result.put("subTypes", ((JSONObject) videoSubTypes(p)).getJSONArray("list"));
        return result;
    }

    private Object videoDetail(Params p) {
        JSONObject v = store.video(p.str("expert_vedio_uuid"));
        if (v == null) {
            throw new ApiError(404, "未找到该视频");
        }
        String user = p.str("userUUID");
        JSONObject e = store.expert(v.getString("expert"));
        JSONArray chapters = new JSONArray();
        for (JSONObject c : Store.objects(v.getJSONArray("chapters"))) {
            chapters.add(obj("uuid", c.getString("uuid"), "name", c.getString("name"), "file_url", c.getString("url")));
        }
        JSONArray recommend = new JSONArray();
        for (JSONObject other : store.list("videos")) {
            if (other != v && other.getIntValue("type") == v.getIntValue("type")) {
                recommend.add(videoRow(other));
            }
        }
        return obj("uuid", v.getString("uuid"), "name", v.getString("name"), "price", v.getIntValue("price"),
                "description", v.getString("description"), "courses_count", chapters.size(),
                "isCollect", store.isCollected(user, 2, v.getString("uuid")),
                "expert_info", obj("uuid", e.getString("uuid"), "name", e.getString("name"), "headImgUrl", e.getString("head"),
                        "description", e.getString("description"), "is_interest", store.isFollowing(user, 2, e.getString("uuid"))),
                "vedioList", chapters, "recommendList", recommend);
    }

    // ------------------------------------------------------------------ 文章

    /** 文章列表: typeId 5 高考资讯, 6 填报技巧, 7 经验分享 (可按 subTypeId 分类), 20 帮助 */
    private Object articleList(Params p) {
        int type = p.num("typeId", 5);
        String sub = p.str("subTypeId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : store.list("articles")) {
            if (a.getIntValue("typeId") == type && (sub == null || sub.equals(a.getString("subTypeId")))) {
                rows.add(obj("uuid", a.getString("uuid"), "name", a.getString("title"), "img", a.getString("img"),
                        "descriptions", a.getString("description"), "articleurl", "/page/article/" + a.getString("uuid")));
            }
        }
        return page(rows, p, "list", "pageInfo");
    }

    private Object articleCategories(Params p) {
        int type = p.num("typeId", 6);
        JSONArray list = new JSONArray();
        for (JSONObject c : store.list("articleCategories")) {
            if (c.getIntValue("typeId") == type) {
                list.add(obj("uuid", c.getString("uuid"), "smallclassname", c.getString("name"), "img_path", c.getString("img"),
                        "description", c.getString("description")));
            }
        }
        return obj("list", list);
    }

    /** 自主招生: articleType 11 招生简章, 12 最新动态 */
    private Object selfEnrolNews(Params p) {
        int type = p.num("articleType", 11);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : store.list("articles")) {
            if (a.getIntValue("typeId") == type) {
                rows.add(obj("newId", a.getString("uuid"), "newTitle", a.getString("title"), "newContent", a.getString("description"),
                        "newImage", a.getString("img"), "newUrl", "/page/article/" + a.getString("uuid")));
            }
        }
        return page(rows, p, "list", "pageInfo");
    }

    // ------------------------------------------------------------------ 论坛

    private Object forumTypes(Params p) {
        return obj("list", store.seed.getJSONArray("forumTypes"));
    }

    private int replyCount(String post) {
        int n = 0;
        for (JSONObject c : store.comments) {
            if (c.getString("post").equals(post)) {
                n++;
            }
        }
        return n;
    }

    private static JSONArray images(JSONObject post) {
        JSONArray list = new JSONArray();
        for (Object url : post.getJSONArray("images")) {
            list.add(obj("img_url", url));
        }
        return list;
    }

    private JSONObject postRow(JSONObject post) {
        String uuid = post.getString("uuid");
        return obj("uuid", uuid, "user_uuid", post.getString("user"), "type_id", Integer.parseInt(post.getString("type")),
                "title", store.user(post.getString("user")).getString("name"), "post_content", post.getString("content"),
                "creat_time", post.getString("time"), "reply_count", replyCount(uuid), "usermsg", usermsg(post.getString("user")),
                "imgmsg", images(post));
    }

    private Object forumPosts(Params p) {
        String type = p.str("type_id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject post : store.posts) {
            if (type == null || post.getString("type").equals(type)) {
                rows.add(postRow(post));
            }
        }
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getString("creat_time").compareTo(a.getString("creat_time"));
            }
        });
        return page(rows, p, "list", "pagemsg");
    }

    private Object addPost(Params p) {
        JSONObject user = requireUser(p, "user_uuid");
        String content = required(p, "post_content", "请输入要发布的内容");
        String type = p.str("type_id");
        boolean known = false;
        for (JSONObject t : Store.objects(store.seed.getJSONArray("forumTypes"))) {
            known |= t.getString("uuid").equals(type);
        }
        if (!known) {
            throw new ApiError(400, "请选择要发布的分类");
        }
        JSONArray images = new JSONArray();
        for (String image : p.strings("img_uuid_arr")) {
            if (store.images.containsKey(image)) {
                images.add("/img/" + image + ".jpg");
            }
        }
        JSONObject post = obj("uuid", Store.newId(), "type", type, "user", user.getString("uuid"), "time", Store.now(),
                "content", content, "images", images);
        store.posts.add(post);
        return obj("pagemsg", obj("isEnd", true), "list", new JSONArray(Collections.<Object>singletonList(postRow(post))));
    }

    private JSONObject requirePost(String uuid) {
        JSONObject post = store.post(uuid);
        if (post == null) {
            throw new ApiError(404, "帖子不存在");
        }
        return post;
    }

    private Object postDetail(Params p) {
        JSONObject post = requirePost(p.str("uuid"));
        String uuid = post.getString("uuid");
        return obj("uuid", uuid, "user_uuid", post.getString("user"), "title", store.user(post.getString("user")).getString("name"),
                "post_content", post.getString("content"), "create_time", post.getString("time"), "reply_count", replyCount(uuid),
                "checkcollection", store.isCollected(p.str("user_uuid"), 3, uuid), "usermsg", usermsg(post.getString("user")),
                "imgurl", images(post));
    }

    private Object replyList(Params p) {
        String post = requirePost(p.str("uuid")).getString("uuid");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : store.comments) {
            if (c.getString("post").equals(post)) {
                rows.add(obj("uuid", c.getString("uuid"), "seekadvice_uuid", post, "user_uuid", c.getString("user"),
                        "reply_content", c.getString("content"), "post_user_reply", c.getString("reply"),
                        "create_time", c.getString("time"), "update_time", c.getString("updated") == null ? c.getString("time") : c.getString("updated"),
                        "usermsg", usermsg(c.getString("user"))));
            }
        }
        return page(rows, p, "list", "pageInfo");
    }

    /** 评论帖子, 并给发帖人一条评论消息 */
    private Object addReply(Params p) {
        JSONObject user = requireUser(p, "user_uuid");
        JSONObject post = requirePost(p.str("seekadvice_uuid"));
        String content = p.str("reply_content") != null ? p.str("reply_content") : required(p, "content", "请输入评论内容");
        String id = Store.newId();
        store.comments.add(obj("uuid", id, "post", post.getString("uuid"), "user", user.getString("uuid"), "time", Store.now(),
                "content", content, "reply", ""));
        if (!post.getString("user").equals(user.getString("uuid"))) {
            store.message(post.getString("user"), 3, user.getString("name") + "评论了你的帖子", content);
        }
        return obj("uuid", id);
    }

    /** 楼主回复某条评论, 并给评论人一条评论消息 */
    private Object replyComment(Params p) {
        String id = p.str("uuid");
        String reply = p.str("post_user_reply") != null ? p.str("post_user_reply") : required(p, "content", "请输入回复内容");
        JSONObject c = Store.byUuid(store.comments, id);
        if (c == null) {
            throw new ApiError(404, "评论不存在");
        }
        c.put("reply", reply);
        c.put("updated", Store.now());
        store.message(c.getString("user"), 3, "楼主回复了你的评论", reply);
        return obj("uuid", id);
    }

    /** 我的发布: creat_time 带秒 (yyyy-MM-dd HH:mm:ss), 列表按此格式解析日期 */
    private Object myPosts(Params p) {
        String user = requireUser(p, "user_uuid").getString("uuid");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject post : store.posts) {
            if (post.getString("user").equals(user)) {
                rows.add(0, obj("uuid", post.getString("uuid"), "post_content", post.getString("content"),
                        "reply_count", replyCount(post.getString("uuid")), "creat_time", post.getString("time") + ":00", "imgmsg", images(post)));
            }
        }
        return page(rows, p, "list", "pageInfo");
    }

    private Object deletePost(Params p) {
        String user = requireUser(p, "user_uuid").getString("uuid");
        JSONObject post = requirePost(p.str("uuid"));
        if (!post.getString("user").equals(user)) {
            throw new ApiError(403, "只能删除自己发布的帖子");
        }
        store.posts.remove(post);
        for (Iterator<JSONObject> it = store.comments.iterator(); it.hasNext(); ) {
            if (it.next().getString("post").equals(post.getString("uuid"))) {
                it.remove();
            }
        }
        for (Iterator<String> it = store.collects.keySet().iterator(); it.hasNext(); ) {
            if (it.next().endsWith("|3|" + post.getString("uuid"))) {
                it.remove();
            }
        }
        return obj("uuid", post.getString("uuid"));
    }

    // ------------------------------------------------------------------ 用户

    /** 验证码: 每次随机 6 位, 打印到日志 (短信发件箱) */
    private Object sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiError(400, "请输入正确的手机号");
        }
        String code = store.newCode();
        String token = Store.newId();
        store.codes.put(token, obj("phone", phone, "code", code, "time", System.currentTimeMillis()));
        System.out.println("SMS to " + phone + ": " + code);
        return obj("token", token);
    }

    /** 校验验证码 (10 分钟内有效, 用过即失效); 没有 token 时取发给该手机的最近一条 */
    private void checkCode(String phone, String token, String code) {
        JSONObject sent = token == null ? null : store.codes.get(token);
        String key = token;
        if (sent == null) {
            long latest = 0;
            for (Map.Entry<String, JSONObject> e : store.codes.entrySet()) {
                if (e.getValue().getString("phone").equals(phone) && e.getValue().getLongValue("time") > latest) {
                    latest = e.getValue().getLongValue("time");
                    sent = e.getValue();
                    key = e.getKey();
                }
            }
        }
        if (sent == null || !sent.getString("phone").equals(phone) || !sent.getString("code").equals(code)
                || System.currentTimeMillis() - sent.getLongValue("time") > 10 * 60 * 1000) {
            throw new ApiError(104, "验证码错误或已过期");
        }
        store.codes.remove(key);
    }

    private Object register(Params p) {
        String phone = p.str("phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiError(400, "请输入正确的手机号");
        }
        String password = required(p, "password", "请输入密码");
        checkCode(phone, p.str("token"), p.str("vcode"));
        int loginType = p.num("logintype", 0);
        String thirdKey = p.str("thirdKey");
        JSONObject user = store.userByPhone(phone);
        if (user != null && (thirdKey == null || !user.getString("password").equalsIgnoreCase(password))) {
            throw new ApiError(103, "该手机号已注册");
        }
        if (user == null) {
            String id = Store.newId();
            user = obj("uuid", id, "phone", phone, "password", password.toLowerCase(), "name", "用户" + phone.substring(7),
                    "gender", "", "provinceUuid", "", "provinceName", "", "highschoolName", "", "email", "", "contactInfo", phone,
                    "head", "", "isVip", false, "vipEndTime", "", "orders", new JSONArray(), "videos", new JSONArray(),
                    "appointments", new JSONArray(), "thirdKeys", new JSONArray());
            store.users.put(id, user);
            store.message(id, 1, "注册成功", "欢迎加入，添加成绩后即可开始填报志愿。");
        }
        if (thirdKey != null && loginType >= 2) {
            user.getJSONArray("thirdKeys").add(loginType + ":" + thirdKey);
        }
        return userPro(user);
    }

    /** logintype 1 手机号 + MD5 密码; 2 QQ, 3 微博, 4 微信 用 thirdKey, 未绑定时返回 101 */
    private Object login(Params p) {
        int loginType = p.num("logintype", 1);
        if (loginType == 1) {
            JSONObject user = store.userByPhone(p.str("phoneNumber"));
            String password = p.str("password");
            if (user == null || password == null || !user.getString("password").equalsIgnoreCase(password)) {
                throw new ApiError(102, "手机号或密码错误");
            }
            return userPro(user);
        }
        String key = loginType + ":" + p.str("thirdKey");
        for (JSONObject user : store.users.values()) {
            if (user.getJSONArray("thirdKeys").contains(key)) {
                return userPro(user);
            }
        }
        throw new ApiError(101, "该账号尚未绑定手机号，请先注册");
    }

    private Object userInfo(Params p) {
        JSONObject user = store.user(p.str("uuid"));
        if (user == null) {
            throw new ApiError(105, "用户不存在");
        }
        return userPro(user);
    }

    private Object updateUser(Params p) {
        JSONObject user = store.user(p.str("uuid"));
        if (user == null) {
            throw new ApiError(105, "用户不存在");
        }
        String[][] fields = {{"headimgUrl", "head"}, {"name", "name"}, {"gender", "gender"}, {"provinceName", "provinceName"},
                {"provinceUuid", "provinceUuid"}, {"highschoolName", "highschoolName"}, {"email", "email"}, {"contactInfo", "contactInfo"}};
        for (String[] f : fields) {
            String value = p.str(f[0]);
            if (value != null) {
                user.put(f[1], value);
            }
        }
        return userPro(user);
    }

    private Object resetPassword(String phone, String token, String code, String password) {
        JSONObject user = store.userByPhone(phone);
        if (user == null) {
            throw new ApiError(105, "该手机号未注册");
        }
        if (password == null) {
            throw new ApiError(400, "请输入新密码");
        }
        checkCode(phone, token, code);
        user.put("password", password.toLowerCase());
        return obj("phoneNumber", phone);
    }

    private Object suggestion(Params p) {
        String content = required(p, "content", "请输入反馈内容");
        store.suggestions.add(obj("user", p.str("userid"), "content", content, "email", p.str("email"), "time", Store.now()));
        return obj("count", store.suggestions.size());
    }

    /** 上传图片 (multipart, 文件在 "img" 部分): 存在内存, 地址为 /img/{uuid}.jpg */
    private Object upload(Params p) {
        byte[] data = p.files.containsKey("img") ? p.files.get("img")
                : p.files.isEmpty() ? null : p.files.values().iterator().next();
        if (data == null || data.length == 0) {
            throw new ApiError(400, "请选择图片");
        }
        String id = Store.newId();
        store.images.put(id, data);
        return obj("uuid", id, "file_url", "/img/" + id + ".jpg");
    }

    // ------------------------------------------------------------------ 我的

    /** 我的服务: serviceType 1 订单, 2 视频, 3 预约 */
    private Object serviceList(Params p) {
        JSONObject user = requireUser(p, "userid");
        int type = p.num("serviceType", 1);
        List<Object> rows = new ArrayList<>();
        if (type == 2) {
            for (Object id : user.getJSONArray("videos")) {
                JSONObject v = store.video((String) id);
                rows.add(obj("videoId", v.getString("uuid"), "videoTitle", v.getString("name"), "videoImage", v.getString("img"),
                        "videoContent", v.getString("description"), "expertId", v.getString("expert")));
            }
        } else {
            rows.addAll(user.getJSONArray(type == 3 ? "appointments" : "orders"));
        }
        return page(rows, p, type == 2 ? "video" : type == 3 ? "appointment" : "order", "pageInfo");
    }

    private Object deleteOrder(Params p) {
        JSONObject user = requireUser(p, "userid");
        String id = p.str("serviceId");
        for (Iterator<Object> it = user.getJSONArray("orders").iterator(); it.hasNext(); ) {
            if (((JSONObject) it.next()).getString("orderId").equals(id)) {
                it.remove();
                return obj("orderId", id);
            }
        }
        throw new ApiError(404, "订单不存在");
    }

    /**
     * 支付信息: 所付的专家服务 (serviceUUID)、订单 (orderId), 都没有时为 VIP; 金额取其价格. 付款只在支付宝或
     * 微信完成, 这里不记任何付款.
     */
    private Object payInfo(Params p) {
        JSONObject user = requireUser(p, "userUUID");
        String service = p.str("serviceUUID");
        String order = p.str("orderId");
        JSONObject item = service == null && order == null ? obj("name", "VIP会员", "price", store.config.getIntValue("vipPrice")) : null;
        for (JSONObject e : service == null ? new ArrayList<JSONObject>() : store.list("experts")) {
            JSONObject found = Store.byUuid(Store.objects(e.getJSONArray("services")), service);
            item = found == null ? item : found;
        }
        for (Object o : order == null ? new JSONArray() : user.getJSONArray("orders")) {
            if (((JSONObject) o).getString("orderId").equals(order)) {
                item = obj("name", ((JSONObject) o).getString("title"), "price", ((JSONObject) o).getIntValue("price"));
            }
        }
        if (item == null) {
            throw new ApiError(404, "没有要支付的服务");
        }
        String tradeNo = Store.newId();
        return obj("price", item.getIntValue("price"),
                "request_str", "out_trade_no=" + tradeNo + "&subject=" + item.getString("name") + "&total_amount=" + item.getIntValue("price"),
                "app_request", obj("prepayid", tradeNo, "noncestr", Store.newId(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    /** 消息: 1 系统 (公共的加上给该用户的), 2 咨询, 3 评论 */
    private Object messageList(Params p, int kind) {
        String user = requireUser(p, "userId").getString("uuid");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : store.messages) {
            if (m.getString("user").equals(user) && m.getIntValue("kind") == kind) {
                rows.add(obj("title", m.getString("title"), "content", m.getString("content"), "creatTime", m.getString("time")));
            }
        }
        if (kind == 1) {
            for (JSONObject m : Store.objects(store.config.getJSONArray("systemMessages"))) {
                rows.add(obj("title", m.getString("title"), "content", m.getString("content"), "creatTime", m.getString("time")));
            }
        }
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getString("creatTime").compareTo(a.getString("creatTime"));
            }
        });
        return obj("list", new JSONArray(new ArrayList<Object>(rows)));
    }

    // ------------------------------------------------------------------ 请求参数

    /**
     * 一次请求的参数: 查询串、JSON 请求体、表单和 multipart 字段合在一起; 文件部分另放.
     * 取值时名字先精确匹配, 再不分大小写.
     */
    static final class Params {
        final Map<String, Object> values = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Params with(String key, Object value) {
            values.put(key, value);
            return this;
        }

        static Params read(HttpExchange ex) throws IOException {
            Params p = new Params();
            p.form(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            byte[] body = out.toByteArray();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                p.multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim());
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    for (Map.Entry<String, Object> e : JSON.parseObject(text).entrySet()) {
                        p.add(e.getKey(), e.getValue());
                    }
                } else if (!text.isEmpty()) {
                    p.form(text);
                }
            }
            return p;
        }

        private void add(String key, Object value) {
            Object old = values.get(key);
            if (old == null) {
                values.put(key, value);
            } else if (old instanceof JSONArray) {
                ((JSONArray) old).add(value);
            } else {
                values.put(key, new JSONArray(new ArrayList<Object>(Arrays.asList(old, value))));
            }
        }

        private void form(String query) throws IOException {
            if (query == null) {
                return;
            }
            for (String pair : query.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    add(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, marker, 0);
            while (at >= 0) {
                int start = at + marker.length + 2;
                int next = indexOf(body, marker, start);
                if (next < 0 || start >= body.length) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd > 0 && headerEnd < next) {
                    String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                    byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                    String name = attribute(headers, "name");
                    if (name != null && attribute(headers, "filename") != null) {
                        files.put(name, content);
                    } else if (name != null) {
                        add(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                at = next;
            }
        }

        private static String attribute(String headers, String name) {
            int i = headers.indexOf(" " + name + "=\"");
            if (i < 0) {
                i = headers.indexOf(";" + name + "=\"");
            }
            if (i < 0) {
                return null;
            }
            int from = i + name.length() + 3;
            return headers.substring(from, headers.indexOf('"', from));
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        Object get(String key) {
            if (values.containsKey(key)) {
                return values.get(key);
            }
            for (Map.Entry<String, Object> e : values.entrySet()) {
                if (e.getKey().equalsIgnoreCase(key)) {
                    return e.getValue();
                }
            }
            return null;
        }

        /** 文本值; 空串和 "null" 视为没有 */
        String str(String key) {
            Object value = get(key);
            if (value == null) {
                return null;
            }
            String s = value.toString().trim();
            return s.isEmpty() || s.equals("null") ? null : s;
        }

        int num(String key, int fallback) {
            String s = str(key);
            if (s == null) {
                return fallback;
            }
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        boolean bool(String key, boolean fallback) {
            String s = str(key);
            return s == null ? fallback : s.equals("true") || s.equals("1");
        }

        /** 列表值: JSON 数组, JSON 数组文本, 重复的键或逗号分隔的文本 */
        List<String> strings(String key) {
            Object value = get(key);
            List<String> result = new ArrayList<>();
            if (value instanceof String && ((String) value).trim().startsWith("[")) {
                // ["a","b"] 按 JSON 解析, [a, b] 按逗号分隔
                String text = ((String) value).trim();
                value = text.contains("\"") ? JSON.parseArray(text) : text.substring(1, text.endsWith("]") ? text.length() - 1 : text.length());
            }
            if (value instanceof List) {
                for (Object o : (List<?>) value) {
                    if (o != null && !o.toString().trim().isEmpty()) {
                        result.add(o.toString().trim());
                    }
                }
            } else if (value != null) {
                for (String s : value.toString().split(",")) {
                    if (!s.trim().isEmpty()) {
                        result.add(s.trim());
                    }
                }
            }
            return result;
        }
    }
}
