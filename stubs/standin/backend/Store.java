// Stand-in for the app's backend, which cannot be had: the in-memory store behind BackendServer.
// It keeps what the app creates (users, sessions, SMS codes, projects, daily reports, comments,
// uploads, share counts, camera bindings, messages) and the seed the app has no way to create.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All state of the stand-in backend. Callers hold the store's lock (BackendServer does).
 */
public class Store {

    /** Permission codes every company member gets, less what the seed withholds. */
    public static final List<String> PERMISSIONS = new ArrayList<>(Arrays.asList(
            "MU60000001", "MU60000002", "MU60000004", "MU600000020005",
            // projects: add, edit, change status; order detail: allocate, complete; add camera; photo upload;
            // create a work order; project shortcuts
            "BTN210430000001", "BTN210430000003", "BTN210430000004",
            "BTN210430000012", "BTN210430000011", "BTN210525000002", "BTN210521000001", "MU600000040001",
            "MU600000020001", "MU600000020002", "MU600000020003", "MU600000020004", "MU600000020006",
            "MU600000020007", "MU600000020008", "MU600000020009"));

    /** Codes only project managers (the seed's position "Project manager") hold: share, remove a camera,
     *  a quotation's cost and margin. */
    static final List<String> MANAGER = Arrays.asList("BTN210521000002", "BTN210525000003", "BTN210430000014");

    static {
        // -Dstandin.permissions=A,B adds codes (the view tags of the rebuilt layouts).
        for (String p : System.getProperty("standin.permissions", "").split(",")) {
            if (!p.trim().isEmpty()) {
                PERMISSIONS.add(p.trim());
            }
        }
    }

    /** fileType values of media; the client's AppConstants.FileType must use the same. */
    public static final String IMAGE = "image", VIDEO = "video", AUDIO = "audio";

    static final Map<String, String> PROJECT_STATUS = Routes.map("PS001", "Preparing", "PS002", "Under construction",
            "PS003", "Stopped", "PS004", "Completed", "PS005", "Terminated");
    static final Map<String, String> ORDER_STATUS = Routes.map("WOS001", "To allocate", "WOS002", "Processing",
            "WOS003", "To confirm", "WOS004", "Filed");
    static final Map<String, String> ORDER_TYPE = Routes.map("WOT001", "Feedback", "WOT002", "Repair");
    static final Map<String, String> MESSAGE_TYPE = Routes.map("0", "New work order", "1", "Work order allocated",
            "2", "Work order completed", "3", "Project status", "8", "Daily report");

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAIAAAD8GO2jAAAAKklEQVR42m"
            + "Owqr5KU8QwasGoBaMWjFowasGoBaMWjFowasGoBaMWDBULAE/uKFv18hNtAAAAAElFTkSuQmCC");
    static final byte[] PDF = ("%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n")
            .getBytes(StandardCharsets.US_ASCII);

    /** A business error: the answer gets this code (HTTP stays 200). */
    public static class Fail extends RuntimeException {
        public final int code;
        public final Object data;

        public Fail(int code, String message) {
            this(code, message, null);
        }

        public Fail(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    public static class Company {
        public String code, name, logo;
        /** 0, or the code every session call of this company gets (10013 lease expired, 10018 disabled...). */
        public int block;
    }

    public static class User {
        public String uid, mobile, password, name, sex = "0", email, headImg, position, wechatId, dept;
        public int appTheme, isPerfect = 1;
        public List<String> companies = new ArrayList<>();
        /** company code -> permission codes this member lacks there */
        public Map<String, List<String>> withheld = new HashMap<>();
        public Set<String> thirdIds = new HashSet<>();
    }

    public static class Session {
        public String token, userUid, companyCode;
    }

    /** Fields as in NewProjectRequest, plus the owner and creation data. */
    public static class Project {
        public String uid, companyCode, creatorUid, creator, createTime, updateTime;
        public String projectName, projectCodeExt, addr, areaCode, areaCodes, areaName, buildArea;
        public String startTime, endTime, projectDay, remark, status, defaultImage, lng, lat;
        public List<JsonObject> files = new ArrayList<>(), projectManger = new ArrayList<>(),
                projectUsers = new ArrayList<>(), partyA = new ArrayList<>();
    }

    /** Fields as in DailyDetailBean. */
    public static class Daily {
        public String dailyUid, projectUid, creatorUid, creatorName, creatorHeadImg, createTime;
        public String dailyContent, dailyRemarks, dailyDate, dailyTemplate;
        public int dailyAppletsShow;
        public JsonObject dailyWeather;
        public List<JsonObject> attachments, pictures, itemList = new ArrayList<>();
        public transient List<Comment> comments = new ArrayList<>();
    }

    /** Fields as in CommentBean. */
    public static class Comment {
        public String atUserRealName, atUserUid, atuserheadimg, businessUid, commentContent, commentUid;
        public String createTime, userHeadImg, userRealName, userUid;
        public int businessType;
    }

    /** Fields as in OrderDetailBean, plus owner, project and processor. */
    public static class Order {
        public String workOrderUid, workOrderCode, companyCode, projectUid, workOrderType, workOrderStatus;
        public String faultDescription, creatorUid, creatorName, creatorMobile, processorUid, processorName;
        public String createTime, completeTime, confirmTime, evaluateContent;
        public int evaluateLevel;
        public boolean isEvaluated, isPriority;
        public List<JsonObject> workOrderLogs = new ArrayList<>(), faultFeedbacks = new ArrayList<>(),
                faultPicFiles = new ArrayList<>(), faultRejectDesc = new ArrayList<>();
    }

    public static class Message {
        public String uid, userUid, companyCode, messageContent, type, typeExt, createTime, readTime;
        public int category;
        public boolean isReaded;
        public Map<String, String> otherInfo;
    }

    /** Fields as in EzvizBean. */
    public static class Camera {
        public String deviceSerial, deviceName, validateCode, projectUid, picUrl, createTime;
        public int channelNo = 1, status = 1;
    }

    public static class City {
        public String adCode, adName, adNameSpell;
    }

    public static class StoredFile {
        public final String name;
        public final byte[] bytes;

        StoredFile(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    final String url;
    final Gson gson = new Gson();
    final Random random = new Random();
    int seq = 5000;

    final Map<String, Company> companies = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Project> projects = new LinkedHashMap<>();
    final Map<String, JsonObject> projectData = new HashMap<>();
    final Map<String, Daily> dailies = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, Camera> cameras = new LinkedHashMap<>();
    final Map<String, Integer> shareNums = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    final Map<String, JsonObject> posters = new HashMap<>();
    List<City> cities;
    List<JsonObject> labels;
    Map<String, List<String>> words;
    JsonObject template;
    List<String> weather;
    String ezvizToken;

    /**
     * @param url this server's base URL, ending in "/"; stored files are served under it
     */
    public Store(String url) {
        this.url = url;
        seed();
    }

    // ---------------------------------------------------------------- ids and times

    String id(String prefix) {
        return prefix + (++seq);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static LocalDate date(String s) {
        try {
            return s == null || s.length() < 10 ? null : LocalDate.parse(s.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static boolean like(String value, String key) {
        return empty(key) || (value != null && value.toLowerCase().contains(key.trim().toLowerCase()));
    }

    static <T> List<T> list(List<T> l) {
        return l == null ? new ArrayList<>() : l;
    }

    /** The items that pass the test, in their order. */
    static <T> List<T> where(Collection<T> items, Predicate<T> test) {
        List<T> l = new ArrayList<>();
        for (T t : items) {
            if (test.test(t)) {
                l.add(t);
            }
        }
        return l;
    }

    /** The objects of a JSON array; none when it is missing or not an array. */
    static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> l = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    // ---------------------------------------------------------------- SMS, users and sessions

    /** Issues a 6-digit code for (mobile, source) and prints it, since no SMS goes out. */
    public void sendSms(String mobile, int source) {
        if (empty(mobile)) {
            throw new Fail(500, "Enter a mobile number");
        }
        if (source == 0 && userByMobile(mobile) != null) {
            throw new Fail(10055, "This mobile number is already registered");
        }
        if (source == 2 && userByMobile(mobile) == null) {
            throw new Fail(500, "This mobile number is not registered");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "#" + source, code);
        System.out.println("SMS " + mobile + " -> " + code + " (source " + source + ")");
    }

    /** The code last sent to this mobile for this source, or null. */
    public String smsCode(String mobile, int source) {
        return smsCodes.get(mobile + "#" + source);
    }

    /** Checks and uses up a code sent for one of the sources. */
    void checkSms(String mobile, String code, int... sources) {
        for (int source : sources) {
            String key = mobile + "#" + source;
            if (code != null && code.equals(smsCodes.get(key))) {
                smsCodes.remove(key);
                return;
            }
        }
        throw new Fail(500, "Wrong or expired verification code");
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile != null && u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    User newUser(String mobile) {
        User u = new User();
        u.uid = id("U");
        u.mobile = mobile;
        u.isPerfect = 0;
        users.put(u.uid, u);
        return u;
    }

    Session openSession(User u, String companyCode) {
        if (empty(companyCode)) {
            companyCode = u.companies.isEmpty() ? null : u.companies.get(0);
        } else if (!u.companies.contains(companyCode)) {
            throw new Fail(500, "You are not a member of this company");
        }
        Session s = new Session();
        s.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        s.userUid = u.uid;
        s.companyCode = companyCode;
        sessions.put(s.token, s);
        return s;
    }

    /** The session of a token, or null when the token is missing or unknown. */
    public Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    List<String> permissions(User u, String companyCode) {
        List<String> p = new ArrayList<>(PERMISSIONS);
        if ("Project manager".equals(u.position)) {
            p.addAll(MANAGER);
        }
        p.removeAll(list(u.withheld.get(companyCode)));
        return p;
    }

    /** Members of a company, in seed/registration order. */
    List<User> members(String companyCode) {
        return where(users.values(), u -> u.companies.contains(companyCode));
    }

    Company createCompany(String name) {
        Company c = new Company();
        c.code = id("C");
        c.name = name;
        companies.put(c.code, c);
        return c;
    }

    // ---------------------------------------------------------------- projects

    List<Project> projects(String companyCode) {
        List<Project> l = where(projects.values(), p -> p.companyCode.equals(companyCode));
        l.sort((a, b) -> b.createTime.compareTo(a.createTime));
        return l;
    }

    Project project(String companyCode, String uid) {
        Project p = uid == null ? null : projects.get(uid);
        if (p == null || !p.companyCode.equals(companyCode)) {
            throw new Fail(500, "Project not found");
        }
        return p;
    }

    /** Managers, members and party A of a project, as stored. */
    static List<JsonObject> people(Project p) {
        List<JsonObject> l = new ArrayList<>(p.projectManger);
        l.addAll(p.projectUsers);
        return l;
    }

    static boolean involves(Project p, String userUid) {
        if (userUid.equals(p.creatorUid)) {
            return true;
        }
        for (JsonObject o : people(p)) {
            if (o.has("uid") && userUid.equals(o.get("uid").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Saves a project from a NewProjectRequest body; a new one when uid is null. */
    Project saveProject(JsonObject body, Session s, User u, String uid) {
        Project p = gson.fromJson(body, Project.class);
        if (uid == null) {
            p.uid = id("P");
            p.createTime = now();
            p.creatorUid = u.uid;
            p.creator = u.name;
        } else {
            Project old = project(s.companyCode, uid);
            p.uid = old.uid;
            p.createTime = old.createTime;
            p.creatorUid = old.creatorUid;
            p.creator = old.creator;
        }
        p.companyCode = s.companyCode;
        City city = city(p.areaCode);
        p.areaName = city == null ? null : city.adName;
        p.updateTime = now();
        if (empty(p.status)) {
            p.status = "PS001";
        }
        projects.put(p.uid, p);
        return p;
    }

    void setProjectStatus(Project p, String status, User actor) {
        p.status = status;
        p.updateTime = now();
        String text = p.projectName + ": " + PROJECT_STATUS.getOrDefault(status, status);
        for (String userUid : peopleUids(p)) {
            if (!userUid.equals(actor.uid)) {
                message(userUid, p.companyCode, "3", 3, text, "projectUid", p.uid);
            }
        }
    }

    Set<String> peopleUids(Project p) {
        Set<String> uids = new HashSet<>();
        if (p.creatorUid != null) {
            uids.add(p.creatorUid);
        }
        for (JsonObject o : people(p)) {
            if (o.has("uid") && users.containsKey(o.get("uid").getAsString())) {
                uids.add(o.get("uid").getAsString());
            }
        }
        return uids;
    }

    static int projectDay(Project p) {
        try {
            return Integer.parseInt(p.projectDay.trim());
        } catch (RuntimeException e) {
            LocalDate a = date(p.startTime), b = date(p.endTime);
            return a == null || b == null ? 0 : (int) (b.toEpochDay() - a.toEpochDay()) + 1;
        }
    }

    /** Days since the start, counting the start day; 0 before it. */
    static int progressDay(Project p) {
        LocalDate a = date(p.startTime);
        long d = a == null ? -1 : LocalDate.now().toEpochDay() - a.toEpochDay();
        return d < 0 ? 0 : (int) d + 1;
    }

    /** Seeded read-only data of a project (contracts, offers, design, receipts, engineering, tree), or null. */
    JsonElement projectData(String projectUid, String key) {
        JsonObject o = projectData.get(projectUid);
        return o == null ? null : o.get(key);
    }

    // ---------------------------------------------------------------- daily reports, comments, shares

    Daily pushDaily(JsonObject body, Project p, User u) {
        Daily d = gson.fromJson(body, Daily.class);
        d.dailyUid = id("DL");
        d.projectUid = p.uid;
        d.creatorUid = u.uid;
        d.creatorName = u.name;
        d.creatorHeadImg = u.headImg;
        d.createTime = now();
        if (empty(d.dailyDate)) {
            d.dailyDate = today();
        }
        if (d.dailyWeather == null) {
            JsonObject w = weather(p.areaCode);
            d.dailyWeather = new JsonObject();
            d.dailyWeather.addProperty("cityName", w.get("city").getAsString());
            d.dailyWeather.addProperty("temMax", w.get("high").getAsString());
            d.dailyWeather.addProperty("temMin", w.get("low").getAsString());
            d.dailyWeather.addProperty("weaDesc", w.get("text_day").getAsString());
            d.dailyWeather.addProperty("weaPic", w.get("pic_day").getAsString());
        }
        d.attachments = expandAll(d.attachments, 0);
        d.pictures = expandAll(d.pictures, 4);
        if (d.itemList.isEmpty()) {
            JsonObject item = new JsonObject();
            item.addProperty("taskContent", d.dailyContent);
            d.itemList.add(item);
        }
        for (JsonObject item : d.itemList) {
            item.addProperty("itemUid", id("IT"));
            for (String key : new String[]{"pictures", "picturesAndVideos", "audios"}) {
                item.add(key, gson.toJsonTree(expandAll(objects(item.get(key)), key.equals("audios") ? 6 : 4)));
            }
        }
        dailies.put(d.dailyUid, d);
        for (String userUid : peopleUids(p)) {
            if (!userUid.equals(u.uid)) {
                message(userUid, p.companyCode, "8", 4, u.name + " wrote a daily report for " + p.projectName,
                        "projectUid", p.uid, "dailyUid", d.dailyUid);
            }
        }
        return d;
    }

    List<JsonObject> expandAll(List<JsonObject> media, int purpose) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : list(media)) {
            l.add(expand(m, purpose));
        }
        return l;
    }

    /** Fills every URL field of a PicturesBean/AttachmentsBean from the one upload address the app sent. */
    JsonObject expand(JsonObject m, int defaultPurpose) {
        String src = first(m, "fileSourceUrl", "fileFullUrl", "filePath");
        int purpose = m.has("businessPurpose") && m.get("businessPurpose").getAsInt() != 0
                ? m.get("businessPurpose").getAsInt() : defaultPurpose;
        m.addProperty("fileUid", id("F"));
        if (src != null) {
            m.addProperty("fileSourceUrl", src);
            m.addProperty("fileFullUrl", src);
            m.addProperty("filePath", src);
            m.addProperty("filePreviewUrl", src);
            m.addProperty("fileDownloadUrl", src);
            if (!m.has("fileName")) {
                m.addProperty("fileName", src.substring(src.lastIndexOf('/') + 1));
            }
        }
        if (purpose == 0) {
            return m;
        }
        m.addProperty("businessPurpose", purpose);
        m.addProperty("fileType", purpose == 5 ? VIDEO : purpose == 6 ? AUDIO : IMAGE);
        if (purpose == 5) {
            String snap = first(m, "fileSnapshot");
            m.addProperty("videoPlayUrl", src);
            m.addProperty("fileSnapshotOnePixel", snap);
            m.addProperty("fileSnapshotFiftyPixel", snap);
        } else if (purpose == 4) {
            m.addProperty("pathOnePixel", src);
            m.addProperty("pathFiftyPixel", src);
        }
        if (!m.has("convertFileList")) {
            m.add("convertFileList", new JsonArray());
        }
        return m;
    }

    static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && o.get(k).isJsonPrimitive() && !o.get(k).getAsString().isEmpty()) {
                return o.get(k).getAsString();
            }
        }
        return null;
    }

    Daily daily(String companyCode, String dailyUid) {
        Daily d = dailyUid == null ? null : dailies.get(dailyUid);
        if (d == null || !projects.get(d.projectUid).companyCode.equals(companyCode)) {
            throw new Fail(500, "Daily report not found");
        }
        return d;
    }

    Comment comment(Daily d, String content, String parentUid, int businessType, User u) {
        Comment c = new Comment();
        c.commentUid = id("CM");
        c.businessUid = d.dailyUid;
        c.businessType = businessType;
        c.commentContent = content;
        c.createTime = now();
        c.userUid = u.uid;
        c.userRealName = u.name;
        c.userHeadImg = u.headImg;
        for (Comment parent : d.comments) {
            if (parent.commentUid.equals(parentUid)) {
                c.atUserUid = parent.userUid;
                c.atUserRealName = parent.userRealName;
                c.atuserheadimg = parent.userHeadImg;
            }
        }
        d.comments.add(0, c);
        return c;
    }

    /** The daily reports of a project, oldest first. */
    public List<Daily> dailies(String projectUid) {
        return where(dailies.values(), d -> d.projectUid.equals(projectUid));
    }

    /** How often a report was shared. */
    public int shareCount(Daily d) {
        return shareNums.getOrDefault(d.itemList.get(0).get("itemUid").getAsString(), 0);
    }

    // ---------------------------------------------------------------- work orders and messages

    Order order(String companyCode, String uid) {
        Order o = uid == null ? null : orders.get(uid);
        if (o == null || !o.companyCode.equals(companyCode)) {
            throw new Fail(500, "Work order not found");
        }
        return o;
    }

    JsonObject log(int type, String description, String sponsor, String target, List<JsonObject> pics) {
        JsonObject l = new JsonObject();
        l.addProperty("createTime", now());
        l.addProperty("type", type);
        l.addProperty("description", description);
        l.addProperty("sponsorName", sponsor);
        l.addProperty("targetName", target);
        l.add("picFiles", gson.toJsonTree(list(pics)));
        return l;
    }

    /** Allocates (WOS001) or transfers (WOS002) an order to a member of its company. */
    void dispose(Order o, User actor, String targetUid, String description, boolean transfer) {
        User target = users.get(targetUid);
        if (target == null || !target.companies.contains(o.companyCode)) {
            throw new Fail(500, "Choose a member of your company");
        }
        if (!o.workOrderStatus.equals(transfer ? "WOS002" : "WOS001")) {
            throw new Fail(500, "The work order is " + ORDER_STATUS.get(o.workOrderStatus));
        }
        o.workOrderStatus = "WOS002";
        o.processorUid = target.uid;
        o.processorName = target.name;
        o.workOrderLogs.add(log(transfer ? 6 : 1, description, actor.name, target.name, null));
        message(target.uid, o.companyCode, "1", 1, "Work order " + o.workOrderCode + " was "
                + (transfer ? "transferred" : "allocated") + " to you", "workOrderUid", o.workOrderUid,
                "workOrderCode", o.workOrderCode);
    }

    void complete(Order o, User actor, String description, List<JsonObject> picFiles) {
        if (!o.workOrderStatus.equals("WOS002")) {
            throw new Fail(500, "The work order is " + ORDER_STATUS.get(o.workOrderStatus));
        }
        List<JsonObject> pics = new ArrayList<>();
        for (JsonObject f : list(picFiles)) {
            JsonObject pic = new JsonObject();
            String path = first(f, "filePath");
            pic.addProperty("fileName", first(f, "fileName"));
            pic.addProperty("filePath", path);
            pic.addProperty("pathOnePixel", path);
            pic.addProperty("pathFiftyPixel", path);
            pics.add(pic);
        }
        o.workOrderStatus = "WOS003";
        o.completeTime = now();
        JsonObject feedback = log(2, description, actor.name, o.creatorName, pics);
        feedback.addProperty("type", "2");
        o.faultFeedbacks.add(feedback);
        o.workOrderLogs.add(log(2, description, actor.name, o.creatorName, pics));
        if (o.creatorUid != null) {
            message(o.creatorUid, o.companyCode, "2", 2, "Work order " + o.workOrderCode + " was completed",
                    "workOrderUid", o.workOrderUid, "workOrderCode", o.workOrderCode);
        }
    }

    /** Adds a message, as another member's action does; otherInfo is given as key, value pairs. */
    public void message(String userUid, String companyCode, String type, int category, String content, String... info) {
        Message m = new Message();
        m.uid = id("M");
        m.userUid = userUid;
        m.companyCode = companyCode;
        m.type = type;
        m.typeExt = MESSAGE_TYPE.getOrDefault(type, type);
        m.category = category;
        m.messageContent = content;
        m.createTime = now();
        m.otherInfo = Routes.map(info);
        messages.add(m);
    }

    /** The session user's messages whose category or type is in the comma list (all when empty), newest first. */
    List<Message> messages(Session s, String types) {
        Set<String> wanted = new HashSet<>();
        if (!empty(types) && !types.equals("null")) {
            wanted.addAll(Arrays.asList(types.replace(" ", "").split(",")));
        }
        List<Message> l = new ArrayList<>();
        for (Message m : messages) {
            if (m.userUid.equals(s.userUid) && m.companyCode.equals(s.companyCode)
                    && (wanted.isEmpty() || wanted.contains(m.type) || wanted.contains(String.valueOf(m.category)))) {
                l.add(0, m);
            }
        }
        // Stable sort: messages of the same second stay newest first.
        l.sort((a, b) -> b.createTime.compareTo(a.createTime));
        return l;
    }

    // ---------------------------------------------------------------- cities, weather, files

    City city(String adCode) {
        for (City c : cities) {
            if (c.adCode.equals(adCode)) {
                return c;
            }
        }
        return null;
    }

    /** A WeatherBean for a city code, from the seeded conditions and a plain seasonal model. */
    JsonObject weather(String adCode) {
        City c = city(adCode);
        LocalDate day = LocalDate.now();
        int h = Math.abs((String.valueOf(adCode) + day).hashCode());
        int[] base = {4, 6, 11, 17, 22, 26, 30, 30, 26, 20, 13, 7};
        int mid = base[day.getMonthValue() - 1] + h % 5 - 2;
        String pic = url + "files/static/weather.png";
        return gson.toJsonTree(Routes.map("city", c == null ? "Unknown" : c.adName,
                "province", c == null ? "" : c.adName, "country", "China", "date", day.toString(),
                "week", day.getDayOfWeek().toString(), "high", String.valueOf(mid + 4), "low", String.valueOf(mid - 4),
                "text_day", weather.get(h % weather.size()), "text_night", weather.get((h / 7) % weather.size()),
                "pic_day", pic, "pic_night", pic, "wd_day", "North wind", "wd_night", "North wind",
                "wc_day", "Level 2", "wc_night", "Level 1")).getAsJsonObject();
    }

    /** Stores uploaded bytes; returns the URL they are served at. */
    public String putFile(String key, String name, byte[] bytes) {
        files.put(key, new StoredFile(name, bytes));
        return url + "files/" + key;
    }

    public StoredFile file(String key) {
        return files.get(key);
    }

    // ---------------------------------------------------------------- seed

    void seed() {
        for (String name : new String[]{"logo.png", "render.png", "weather.png", "qr.png", "avatar.png"}) {
            putFile("static/" + name, name, PNG);
        }
        putFile("static/document.pdf", "document.pdf", PDF);
        JsonObject s = gson.fromJson(fill(SEED), JsonObject.class);
        for (Company c : gson.<List<Company>>fromJson(s.get("companies"), new TypeToken<List<Company>>() { }.getType())) {
            companies.put(c.code, c);
        }
        for (User u : gson.<List<User>>fromJson(s.get("users"), new TypeToken<List<User>>() { }.getType())) {
            users.put(u.uid, u);
        }
        for (Project p : gson.<List<Project>>fromJson(s.get("projects"), new TypeToken<List<Project>>() { }.getType())) {
            p.updateTime = p.createTime;
            projects.put(p.uid, p);
        }
        for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("projectData").entrySet()) {
            projectData.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        // Older filed orders, by Li Wei and Chen Jie in turn: the Filed tab gets a second page.
        JsonArray seeded = s.getAsJsonArray("orders");
        for (int i = 1; i <= 11; i++) {
            JsonObject o = seeded.get(3).getAsJsonObject().deepCopy();
            LocalDateTime t = LocalDate.now().atTime(9, 30).minusDays(20 + 2 * i);
            o.addProperty("workOrderUid", String.format("W1%03d", 100 + i));
            o.addProperty("workOrderCode", String.format("GD2023%03d", i));
            o.addProperty("faultDescription", "Filed repair " + i);
            o.addProperty("processorUid", i % 2 == 1 ? "U1001" : "U1004");
            o.addProperty("processorName", i % 2 == 1 ? "Li Wei" : "Chen Jie");
            o.addProperty("createTime", t.format(TIME));
            o.addProperty("completeTime", t.plusDays(1).format(TIME));
            o.addProperty("confirmTime", t.plusDays(2).format(TIME));
            seeded.add(o);
        }
        for (Order o : gson.<List<Order>>fromJson(seeded, new TypeToken<List<Order>>() { }.getType())) {
            JsonObject created = log(0, o.faultDescription, o.creatorName, null, o.faultPicFiles);
            created.addProperty("createTime", o.createTime);
            o.workOrderLogs.add(created);
            if (o.processorName != null) {
                o.workOrderLogs.add(log(1, "Please handle", "Zhang Min", o.processorName, null));
            }
            if (o.completeTime != null) {
                JsonObject done = log(2, "Done", o.processorName, o.creatorName, null);
                done.addProperty("createTime", o.completeTime);
                o.workOrderLogs.add(done);
                done = done.deepCopy();
                done.addProperty("type", "2");
                o.faultFeedbacks.add(done);
            }
            if (o.confirmTime != null) {
                o.workOrderLogs.add(log(3, "Confirmed", o.creatorName, o.processorName, null));
            }
            if (o.isEvaluated) {
                o.workOrderLogs.add(log(5, o.evaluateContent, o.creatorName, o.processorName, null));
            }
            orders.put(o.workOrderUid, o);
        }
        for (Message m : gson.<List<Message>>fromJson(s.get("messages"), new TypeToken<List<Message>>() { }.getType())) {
            m.uid = id("M");
            m.typeExt = MESSAGE_TYPE.get(m.type);
            messages.add(m);
        }
        for (Camera c : gson.<List<Camera>>fromJson(s.get("cameras"), new TypeToken<List<Camera>>() { }.getType())) {
            cameras.put(c.deviceSerial, c);
        }
        cities = gson.fromJson(s.get("cities"), new TypeToken<List<City>>() { }.getType());
        labels = gson.fromJson(s.get("labels"), new TypeToken<List<JsonObject>>() { }.getType());
        words = gson.fromJson(s.get("words"), new TypeToken<Map<String, List<String>>>() { }.getType());
        weather = gson.fromJson(s.get("weather"), new TypeToken<List<String>>() { }.getType());
        template = s.getAsJsonObject("template");
        ezvizToken = s.get("ezvizToken").getAsString();
    }

    /** Puts the server URL and dates relative to today into the seed: {url}, {day-3}, {time+1}. */
    String fill(String json) {
        json = json.replace("{url}", url);
        Matcher m = Pattern.compile("\\{(day|time)([+-]\\d+)}").matcher(json);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            LocalDateTime t = LocalDate.now().atTime(9, 30).plusDays(Integer.parseInt(m.group(2)));
            m.appendReplacement(sb, m.group(1).equals("day") ? t.toLocalDate().toString() : t.format(TIME));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static final String SEED = """
            {
              "companies": [
                {"code": "C1001", "name": "Huaxing Building Co.", "logo": "{url}files/static/logo.png"},
                {"code": "C1002", "name": "Qingshan Decoration Co.", "logo": "{url}files/static/logo.png"},
                {"code": "C1003", "name": "Lapsed Works Co.", "block": 10013}
              ],
              "users": [
                {"uid": "U1001", "mobile": "13800000001", "password": "pass1234", "name": "Li Wei", "sex": "0",
                 "position": "Site engineer", "dept": "Engineering", "companies": ["C1001"]},
                {"uid": "U1002", "mobile": "13800000002", "password": "pass1234", "name": "Zhang Min", "sex": "1",
                 "email": "zhang.min@example.com", "position": "Project manager", "dept": "Management",
                 "headImg": "{url}files/static/avatar.png",
                 "companies": ["C1001", "C1002"], "withheld": {"C1002": ["MU60000001", "MU60000004"]}},
                {"uid": "U1003", "mobile": "13800000003", "password": "pass1234", "name": "Wang Fang", "companies": ["C1003"]},
                {"uid": "U1004", "mobile": "13800000004", "password": "pass1234", "name": "Chen Jie",
                 "position": "Foreman", "dept": "Engineering", "companies": ["C1001"], "withheld": {"C1001": ["BTN210430000012"]}},
                {"uid": "U1005", "mobile": "13800000005", "password": "pass1234", "name": "Zhao Lei",
                 "position": "Designer", "dept": "Design", "companies": ["C1002"]}
              ],
              "projects": [
                {"uid": "P1001", "companyCode": "C1001", "creatorUid": "U1002", "creator": "Zhang Min", "createTime": "{time-40}",
                 "projectName": "Riverside Villa Renovation", "projectCodeExt": "XM2024001", "addr": "18 Binjiang Road",
                 "areaCode": "330100", "areaName": "杭州", "buildArea": "260", "startTime": "{day-30}", "endTime": "{day+60}",
                 "projectDay": "91", "remark": "Full renovation of a three-storey villa", "status": "PS002",
                 "lng": "120.21", "lat": "30.21", "defaultImage": "{url}files/static/render.png",
                 "projectManger": [{"uid": "U1002", "realName": "Zhang Min", "mobile": "13800000002", "position": "Project manager"}],
                 "projectUsers": [{"uid": "U1001", "realName": "Li Wei", "mobile": "13800000001", "position": "Site engineer"},
                                  {"uid": "U1004", "realName": "Chen Jie", "mobile": "13800000004", "position": "Foreman"}],
                 "partyA": [{"userName": "Zhou Qiang", "mobile": "13900000001", "position": "Owner", "wechatId": "zhouqiang"}]},
                {"uid": "P2001", "companyCode": "C1002", "creatorUid": "U1002", "creator": "Zhang Min", "createTime": "{time-10}",
                 "projectName": "Lakeside Office Fit-out", "projectCodeExt": "QS2024001", "addr": "66 Xuanwu Lake Road",
                 "areaCode": "320100", "areaName": "南京", "buildArea": "540", "startTime": "{day+5}", "endTime": "{day+95}",
                 "projectDay": "91", "remark": "Open-plan office, two meeting rooms", "status": "PS001", "lng": "118.80", "lat": "32.07",
                 "projectManger": [{"uid": "U1002", "realName": "Zhang Min", "mobile": "13800000002", "position": "Project manager"}],
                 "projectUsers": [{"uid": "U1005", "realName": "Zhao Lei", "mobile": "13800000005", "position": "Designer"}],
                 "partyA": [{"userName": "Sun Li", "mobile": "13900000002", "position": "Office manager"}]},
                {"uid": "P2002", "companyCode": "C1002", "creatorUid": "U1002", "creator": "Zhang Min", "createTime": "{time-60}",
                 "projectName": "Hillside Cafe Refit", "projectCodeExt": "QS2023009", "addr": "8 Zijin Road",
                 "areaCode": "320100", "areaName": "南京", "buildArea": "120", "startTime": "{day-50}", "endTime": "{day+10}",
                 "projectDay": "61", "remark": "Counter and seating", "status": "PS002", "lng": "118.85", "lat": "32.06",
                 "projectManger": [{"uid": "U1002", "realName": "Zhang Min", "mobile": "13800000002", "position": "Project manager"}],
                 "projectUsers": [], "partyA": []}
              ],
              "projectData": {
                "P2001": {
                  "tree": {"engineeringType": 0, "taskList": [
                    {"taskLevel": "1", "taskName": "Partitions", "taskUid": "T41", "childList": []},
                    {"taskLevel": "1", "taskName": "Meeting rooms", "taskUid": "T42", "childList": []}]}
                },
                "P2002": {
                  "engineering": {"engineeringType": 1, "engineeringUid": "E2002", "projectUid": "P2002", "minDate": "{day-50}", "maxDate": "{day+10}",
                                  "duration": 61, "durationUnit": "day", "links": [], "tasks": []},
                  "tree": {"engineeringType": 1, "lastTaskName": "Counter", "lastTaskUid": "T51", "taskList": [
                    {"taskLevel": "1", "taskName": "Counter", "taskUid": "T51", "childList": []},
                    {"taskLevel": "1", "taskName": "Seating", "taskUid": "T52", "childList": []}]}
                },
                "P1001": {
                  "contracts": [
                    {"uid": "HT1001", "contractCodeExt": "HT2024001", "contractName": "Villa renovation main contract",
                     "contractMoney": "680000.00", "contractTime": "{day-35}", "createTime": "{time-35}", "creator": "U1002",
                     "creatorRealName": "Zhang Min", "relationQuoteCode": "BJ2024001", "relationQuoteName": "Villa renovation quote",
                     "remark": "Paid in four instalments",
                     "partys": [{"uid": "PT1", "partyName": "Zhou Qiang", "partyType": 1, "bankName": "ICBC Hangzhou", "bankAccount": "6222000011112222"},
                                {"uid": "PT2", "partyName": "Huaxing Building Co.", "partyType": 0, "bankName": "CCB Hangzhou", "bankAccount": "6217000033334444"}],
                     "files": [{"uid": "F1", "fileName": "main-contract.pdf", "filePath": "{url}files/static/document.pdf", "openPath": "{url}files/static/document.pdf"}]},
                    {"uid": "HT1002", "contractCodeExt": "HT2024002", "contractName": "Supplementary agreement: lighting",
                     "contractMoney": "42000.00", "contractTime": "{day-3}", "createTime": "{time-3}", "creator": "U1002",
                     "creatorRealName": "Zhang Min", "remark": "Extra lighting in the garden",
                     "partys": [{"uid": "PT3", "partyName": "Zhou Qiang", "partyType": 1, "bankName": "ICBC Hangzhou", "bankAccount": "6222000011112222"}],
                     "files": []}
                  ],
                  "offers": [
                    {"uid": "BJ1001", "quoteCode": "BJ2024001", "quoteName": "Villa renovation quote", "quotePrice": "700000.00",
                     "quoteCost": "520000.00", "grossProfit": "180000.00", "grossProfitRate": "25.71", "createTime": "{time-45}",
                     "creator": "U1002", "creatorRealName": "Zhang Min", "isRelationContract": 1,
                     "files": [{"uid": "F2", "fileName": "quote.pdf", "filePath": "{url}files/static/document.pdf", "openPath": "{url}files/static/document.pdf"}]},
                    {"uid": "BJ1002", "quoteCode": "BJ2024002", "quoteName": "Garden landscaping quote", "quotePrice": "88000.00",
                     "quoteCost": "61000.00", "grossProfit": "27000.00", "grossProfitRate": "30.68", "createTime": "{time-20}",
                     "creator": "U1002", "creatorRealName": "Zhang Min", "isRelationContract": 0, "files": []}
                  ],
                  "design": {
                    "designFiles": [{"uid": "DF1", "name": "Floor plan.pdf", "fileType": "pdf", "path": "{url}files/static/document.pdf", "openPath": "{url}files/static/document.pdf"}],
                    "designPicFiles": [{"uid": "DF2", "name": "Living room render.png", "fileType": "png", "path": "{url}files/static/render.png",
                                        "openPath": "{url}files/static/render.png", "pathOnePixel": "{url}files/static/render.png", "pathFiftyPixel": "{url}files/static/render.png"}],
                    "constructionFiles": [{"uid": "DF3", "name": "Wiring drawing.pdf", "fileType": "pdf", "path": "{url}files/static/document.pdf", "openPath": "{url}files/static/document.pdf"}],
                    "constructionPicFiles": [], "completeFiles": []
                  },
                  "receipts": {
                    "projectDocuments": [{"uid": "RD1", "name": "Site handover form.pdf", "fileType": "pdf", "path": "{url}files/static/document.pdf",
                                          "download": "{url}files/static/document.pdf", "createName": "Zhang Min", "createTime": "{time-30}"}],
                    "checkDocuments": [{"uid": "RD2", "name": "Hidden works inspection.dwg", "fileType": "dwg", "path": "{url}files/static/inspection.dwg",
                                        "download": "{url}files/static/inspection.dwg", "createName": "Li Wei", "createTime": "{time-6}"}]
                  },
                  "engineering": {"engineeringType": 0, "engineeringUid": "E1001", "projectUid": "P1001", "minDate": "{day-30}", "maxDate": "{day+60}",
                                  "duration": 91, "durationUnit": "day", "fileCode": "JD2024001", "fileName": "Construction schedule.pdf",
                                  "filePath": "{url}files/static/document.pdf", "fileFullUrl": "{url}files/static/document.pdf",
                                  "fileDownloadUrl": "{url}files/static/document.pdf", "links": [], "tasks": []},
                  "tree": {"engineeringType": 0, "lastTaskName": "Plumbing and wiring", "lastTaskUid": "T21", "taskList": [
                    {"taskLevel": "1", "taskName": "Demolition", "taskUid": "T1", "childList": [
                      {"taskLevel": "2", "taskName": "Remove old fittings", "taskUid": "T11", "childList": []},
                      {"taskLevel": "2", "taskName": "Clear rubble", "taskUid": "T12", "childList": []}]},
                    {"taskLevel": "1", "taskName": "Rough-in", "taskUid": "T2", "childList": [
                      {"taskLevel": "2", "taskName": "Plumbing and wiring", "taskUid": "T21", "childList": []},
                      {"taskLevel": "2", "taskName": "Waterproofing", "taskUid": "T22", "childList": []}]},
                    {"taskLevel": "1", "taskName": "Finishing", "taskUid": "T3", "childList": []}]}
                }
              },
              "orders": [
                {"workOrderUid": "W1001", "workOrderCode": "GD2024001", "companyCode": "C1001", "projectUid": "P1001",
                 "workOrderType": "WOT002", "workOrderStatus": "WOS001", "faultDescription": "Water leaking under the kitchen sink",
                 "creatorName": "Zhou Qiang", "creatorMobile": "13900000001", "createTime": "{time-2}", "isPriority": true,
                 "faultPicFiles": [{"fileName": "leak.png", "filePath": "{url}files/static/render.png",
                                    "pathOnePixel": "{url}files/static/render.png", "pathFiftyPixel": "{url}files/static/render.png"}]},
                {"workOrderUid": "W1002", "workOrderCode": "GD2024002", "companyCode": "C1001", "projectUid": "P1001",
                 "workOrderType": "WOT001", "workOrderStatus": "WOS001", "faultDescription": "The balcony door does not close",
                 "creatorName": "Zhou Qiang", "creatorMobile": "13900000001", "createTime": "{time-1}"},
                {"workOrderUid": "W1003", "workOrderCode": "GD2024003", "companyCode": "C1001", "projectUid": "P1001",
                 "workOrderType": "WOT002", "workOrderStatus": "WOS002", "faultDescription": "Bathroom light flickers",
                 "creatorName": "Zhou Qiang", "creatorMobile": "13900000001", "createTime": "{time-5}",
                 "processorUid": "U1001", "processorName": "Li Wei"},
                {"workOrderUid": "W1004", "workOrderCode": "GD2024004", "companyCode": "C1001", "projectUid": "P1001",
                 "workOrderType": "WOT001", "workOrderStatus": "WOS004", "faultDescription": "Gate lock is stiff",
                 "creatorName": "Zhou Qiang", "creatorMobile": "13900000001", "createTime": "{time-9}",
                 "processorUid": "U1004", "processorName": "Chen Jie", "completeTime": "{time-8}", "confirmTime": "{time-7}",
                 "isEvaluated": true, "evaluateLevel": 5, "evaluateContent": "Quick and tidy"},
                {"workOrderUid": "W2001", "workOrderCode": "QS2024001", "companyCode": "C1002", "projectUid": "P2001",
                 "workOrderType": "WOT001", "workOrderStatus": "WOS001", "faultDescription": "Ceiling tiles cracked in the meeting room",
                 "creatorName": "Sun Li", "creatorMobile": "13900000002", "createTime": "{time-1}"}
              ],
              "messages": [
                {"userUid": "U1002", "companyCode": "C1001", "type": "0", "category": 0, "createTime": "{time-2}",
                 "messageContent": "New work order GD2024001: Water leaking under the kitchen sink",
                 "otherInfo": {"workOrderUid": "W1001", "workOrderCode": "GD2024001"}},
                {"userUid": "U1002", "companyCode": "C1001", "type": "0", "category": 0, "createTime": "{time-1}",
                 "messageContent": "New work order GD2024002: The balcony door does not close",
                 "otherInfo": {"workOrderUid": "W1002", "workOrderCode": "GD2024002"}},
                {"userUid": "U1001", "companyCode": "C1001", "type": "1", "category": 1, "createTime": "{time-5}",
                 "messageContent": "Work order GD2024003 was allocated to you",
                 "otherInfo": {"workOrderUid": "W1003", "workOrderCode": "GD2024003"}},
                {"userUid": "U1002", "companyCode": "C1001", "type": "3", "category": 3, "createTime": "{time-30}",
                 "messageContent": "Riverside Villa Renovation: Under construction", "otherInfo": {"projectUid": "P1001"}}
              ],
              "cameras": [
                {"deviceSerial": "D10000001", "deviceName": "Gate camera", "validateCode": "ABCDEF", "projectUid": "P1001",
                 "status": 1, "picUrl": "{url}files/static/render.png", "createTime": "{time-20}"},
                {"deviceSerial": "D10000002", "deviceName": "Yard camera", "validateCode": "GHIJKL", "projectUid": "P1001",
                 "status": 0, "picUrl": "{url}files/static/render.png", "createTime": "{time-20}"},
                {"deviceSerial": "D20000001", "deviceName": "Lobby camera", "validateCode": "MNOPQR", "projectUid": "P2001",
                 "status": 1, "picUrl": "{url}files/static/render.png", "createTime": "{time-8}"}
              ],
              "ezvizToken": "at.standin-ezviz-token",
              "cities": [
                {"adCode": "110100", "adName": "北京", "adNameSpell": "beijing"},
                {"adCode": "500100", "adName": "重庆", "adNameSpell": "chongqing"},
                {"adCode": "510100", "adName": "成都", "adNameSpell": "chengdu"},
                {"adCode": "430100", "adName": "长沙", "adNameSpell": "changsha"},
                {"adCode": "440100", "adName": "广州", "adNameSpell": "guangzhou"},
                {"adCode": "330100", "adName": "杭州", "adNameSpell": "hangzhou"},
                {"adCode": "320100", "adName": "南京", "adNameSpell": "nanjing"},
                {"adCode": "310100", "adName": "上海", "adNameSpell": "shanghai"},
                {"adCode": "440300", "adName": "深圳", "adNameSpell": "shenzhen"},
                {"adCode": "320500", "adName": "苏州", "adNameSpell": "suzhou"},
                {"adCode": "120100", "adName": "天津", "adNameSpell": "tianjin"},
                {"adCode": "420100", "adName": "武汉", "adNameSpell": "wuhan"},
                {"adCode": "610100", "adName": "西安", "adNameSpell": "xian"},
                {"adCode": "410100", "adName": "郑州", "adNameSpell": "zhengzhou"}
              ],
              "labels": [{"uid": "L1", "labelName": "Progress"}, {"uid": "L2", "labelName": "Safety"}, {"uid": "L3", "labelName": "Quality"}],
              "words": {
                "L1": ["Demolition finished today", "Pipes laid and pressure-tested", "Bathroom wall tiling in progress"],
                "L2": ["Site cleaned and tools stored", "All workers wore helmets"],
                "L3": ["Walls checked, within 3 mm", "Waterproofing held for 48 hours"]
              },
              "template": {"content": "Date: {施工日期}\\nStage: {工程节点}\\nWork done today: ", "operator": "system",
                           "updateTime": "{time-90}", "dailyTemplateVariableVos": [{"variableName": "{施工日期}"}, {"variableName": "{工程节点}"}]},
              "weather": ["Sunny", "Cloudy", "Overcast", "Light rain"]
            }
            """;
}
