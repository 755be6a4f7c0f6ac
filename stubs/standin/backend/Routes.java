// Stand-in for the app's backend, which cannot be had: the router. It maps every path the current
// app version calls (app.api.* interfaces) to a handler that reads the request bean's JSON, works on
// the Store and answers in the shape of the response bean the app declares.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import standin.backend.Store.Camera;
import standin.backend.Store.City;
import standin.backend.Store.Company;
import standin.backend.Store.Daily;
import standin.backend.Store.Fail;
import standin.backend.Store.Message;
import standin.backend.Store.Order;
import standin.backend.Store.Project;
import standin.backend.Store.Session;
import standin.backend.Store.User;

import static standin.backend.Store.empty;
import static standin.backend.Store.first;
import static standin.backend.Store.like;

/**
 * Path to handler. Every answer is a BaseResponse {code, message, data}.
 */
public class Routes {

    static final String PHONE = "400-800-0000";

    interface Handler {
        Object handle(Call c);
    }

    /** One API call: its JSON body and, for session calls, who makes it. */
    static class Call {
        JsonObject body;
        String appVersion;
        Session session;
        User user;

        /** The session's company; users who have none yet are refused. */
        String co() {
            if (session.companyCode == null) {
                throw new Fail(500, "Complete your profile first");
            }
            return session.companyCode;
        }

        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int i(String key, int def) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : e.getAsInt();
        }

        double d(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
        }

        List<String> strings(String key) {
            List<String> l = new ArrayList<>();
            if (body.has(key) && body.get(key).isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray(key)) {
                    l.add(e.getAsString());
                }
            }
            return l;
        }

        List<JsonObject> objects(String key) {
            return Store.objects(body.get(key));
        }
    }

    final Store store;
    final Gson gson = new Gson();
    final Map<String, Handler> open = new HashMap<>();
    final Map<String, Handler> secured = new HashMap<>();

    Routes(Store store) {
        this.store = store;
        startup();
        login();
        mine();
        home();
        orders();
        projects();
        projectFiles();
        dailies();
        share();
        cameras();
        addressBook();
    }

    /** Number of paths served. */
    int size() {
        return open.size() + secured.size();
    }

    void open(String path, Handler h) {
        open.put("api/v1/" + path, h);
    }

    void auth(String path, Handler h) {
        secured.put("api/v1/" + path, h);
    }

    /**
     * Answers one call.
     *
     * @param path the request path without its leading "/"
     */
    JsonObject answer(String path, String token, String appVersion, String body) {
        Handler h = open.get(path);
        Call c = new Call();
        c.appVersion = appVersion;
        c.body = body == null || body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (h == null) {
            h = secured.get(path);
            if (h == null) {
                System.out.println("Stand-in backend: no such endpoint " + path);
                return envelope(404, "No such endpoint: " + path, null);
            }
            c.session = store.session(token);
            if (c.session == null) {
                return envelope(400, "Please log in again", null);
            }
            c.user = store.users.get(c.session.userUid);
            Company company = c.session.companyCode == null ? null : store.companies.get(c.session.companyCode);
            if (company != null && company.block != 0 && !path.endsWith("login/out") && !path.endsWith("changeCompany")) {
                return envelope(company.block, company.block == 10013 ? "The company's lease has expired"
                        : company.block == 10018 ? "This account is disabled" : "The trial period has ended", null);
            }
        }
        try {
            return envelope(200, "ok", h.handle(c));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), f.data);
        }
    }

    JsonObject envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", gson.toJsonTree(data));
        return o;
    }

    @SuppressWarnings("unchecked")
    static <V> Map<String, V> map(Object... kv) {
        Map<String, V> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], (V) kv[i + 1]);
        }
        return m;
    }

    /** A page bean: {curPage, pageSize, pageTotal, recordTotal, list}. */
    static Map<String, Object> page(List<?> all, int pageNum, int pageSize) {
        pageNum = Math.max(pageNum, 1);
        pageSize = pageSize < 1 ? 10 : pageSize;
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return map("curPage", pageNum, "pageSize", pageSize, "pageTotal", (all.size() + pageSize - 1) / pageSize,
                "recordTotal", all.size(), "list", new ArrayList<>(all.subList(from, to)));
    }

    static Map<String, Object> page(Call c, List<?> all) {
        return page(all, c.i("pageNum", 1), c.i("pageSize", 10));
    }

    /** Whether a time or date lies within the dates given (either may be empty). */
    static boolean inRange(String value, String start, String end) {
        if (empty(start) && empty(end)) {
            return true;
        }
        if (value == null || value.length() < 10) {
            return false;
        }
        String v = value.substring(0, 10);
        return (empty(start) || v.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                && (empty(end) || v.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    static boolean inList(String value, String commaList) {
        return empty(commaList) || Arrays.asList(commaList.replace(" ", "").split(",")).contains(value);
    }

    // ---------------------------------------------------------------- start-up and version

    void startup() {
        open("saas/appversion/getEnvironment", c -> map("environment", "release"));
        open("saas/appversion/check", c -> version(c.appVersion));
    }

    /** A VersionInfoBean for the caller's APPVersion, from BackendServer's update setting. */
    Map<String, Object> version(String current) {
        String latest = BackendServer.updateVersion;
        boolean forced = BackendServer.updateForced;
        boolean need = latest != null && newer(latest, current == null ? "0" : current);
        List<Object> list = new ArrayList<>();
        if (need) {
            list.add(map("appOsType", 0, "appUpgradeType", forced ? 1 : 0, "appUpgradeMode", forced ? 1 : 0,
                    "appStoreCode", "standin", "appStoreName", "Stand-in", "appUpgradeTime", Store.now(),
                    "appVersion", latest, "appAddress", store.url + "app/insite-" + latest + ".apk",
                    "appUpgradeRemarks", "Version " + latest + " is available."));
        }
        return map("needUpgrade", need, "upgradeType", need && forced ? 1 : 0, "upgradeList", list);
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- login and user

    void login() {
        open("sso/login/sendMsg", c -> {
            store.sendSms(c.s("mobile"), c.i("source", 0));
            return "ok";
        });
        open("sso/login/queryCompany", c -> companiesOf(store.userByMobile(c.s("mobile"))));
        open("sso/login", c -> {
            User u = store.userByMobile(c.s("mobile"));
            String password = c.s("password");
            if (!empty(password)) {
                if (u == null || u.password == null || !u.password.equals(password)) {
                    throw new Fail(500, "Wrong mobile number or password");
                }
            } else {
                store.checkSms(c.s("mobile"), c.s("smsVerificationCode"), 1, 6);
                if (u == null) {
                    throw new Fail(500, "This mobile number is not registered");
                }
            }
            return userInfo(store.openSession(u, c.s("companyCode")));
        });
        open("sso/login/registerLogin", c -> {
            store.checkSms(c.s("mobile"), c.s("smsVerificationCode"), 1, 6);
            User u = store.userByMobile(c.s("mobile"));
            return userInfo(store.openSession(u == null ? store.newUser(c.s("mobile")) : u, c.s("companyCode")));
        });
        open("sso/login/register", c -> {
            store.checkSms(c.s("mobile"), c.s("smsVerificationCode"), 0);
            if (store.userByMobile(c.s("mobile")) != null) {
                throw new Fail(10055, "This mobile number is already registered");
            }
            return userInfo(store.openSession(store.newUser(c.s("mobile")), null));
        });
        open("sso/login/retrievePassword", c -> {
            store.checkSms(c.s("mobile"), c.s("smsVerificationCode"), 2);
            User u = store.userByMobile(c.s("mobile"));
            if (u == null || empty(c.s("password"))) {
                throw new Fail(500, u == null ? "This mobile number is not registered" : "Enter a new password");
            }
            u.password = c.s("password");
            return null;
        });
        open("sso/login/checkMobile", c -> {
            User u = store.userByMobile(c.s("mobile"));
            if (u == null) {
                return map("isExist", 2);
            }
            if (c.s("password") != null && !c.s("password").equals(u.password)) {
                throw new Fail(500, "Wrong mobile number or password");
            }
            return map("isExist", 1);
        });
        open("sso/login/getRegisterCount", c -> String.valueOf(store.users.size()));
        open("sso/login/other", c -> {
            for (User u : store.users.values()) {
                if (u.thirdIds.contains(c.s("uid"))) {
                    return userInfo(store.openSession(u, null));
                }
            }
            // an identity no phone is bound to: no user, no token (the app opens its bind screen)
            return map();
        });
        open("sso/login/otherlogin", c -> {
            store.checkSms(c.s("mobile"), c.s("smsVerificationCode"), 6, 1);
            User u = store.userByMobile(c.s("mobile"));
            u = u == null ? store.newUser(c.s("mobile")) : u;
            if (!empty(c.s("uid"))) {
                u.thirdIds.add(c.s("uid"));
            }
            Session s = store.openSession(u, null);
            return map("uid", u.uid, "token", s.token, "isPerfect", u.isPerfect, "isExperience", 0);
        });
        auth("sso/login/checkMobileByUpdate", c -> map("isExist", store.userByMobile(c.s("mobile")) == null ? 2 : 1));
        auth("sso/login/getUser", c -> userInfo(c.session));
        auth("sso/login/perfect", c -> {
            if (empty(c.s("companyName"))) {
                throw new Fail(500, "Enter a company name");
            }
            if (!empty(c.s("realName"))) {
                c.user.name = c.s("realName");
            }
            Company company = store.createCompany(c.s("companyName"));
            c.user.companies.add(company.code);
            c.user.isPerfect = 1;
            c.session.companyCode = company.code;
            return userInfo(c.session);
        });
        auth("sso/login/changeCompany", c -> {
            if (!c.user.companies.contains(c.s("companyCode"))) {
                throw new Fail(500, "You are not a member of this company");
            }
            c.session.companyCode = c.s("companyCode");
            return userInfo(c.session);
        });
        auth("sso/login/out", c -> {
            store.sessions.remove(c.session.token);
            return null;
        });
        auth("sso/app/theme/save", c -> {
            c.user.appTheme = c.i("appTheme", 0);
            return map("success", true);
        });
        auth("sso/usercompany/editUser", c -> {
            User u = c.user;
            String mobile = c.s("mobile");
            if (!empty(mobile) && !mobile.equals(u.mobile)) {
                if (store.userByMobile(mobile) != null) {
                    throw new Fail(500, "This mobile number is already in use");
                }
                store.checkSms(mobile, c.s("smsVerificationCode"), 3);
                u.mobile = mobile;
            }
            u.sex = c.s("sex") != null ? c.s("sex") : u.sex;
            u.name = c.s("realName") != null ? c.s("realName") : u.name;
            u.email = c.s("email") != null ? c.s("email") : u.email;
            u.headImg = c.s("userHeadImg") != null ? c.s("userHeadImg") : u.headImg;
            u.wechatId = c.s("wechatId") != null ? c.s("wechatId") : u.wechatId;
            return null; // the app declares String but reads EditUserBean: data must stay null
        });
    }

    List<Object> companiesOf(User u) {
        List<Object> l = new ArrayList<>();
        for (String code : u == null ? Collections.<String>emptyList() : u.companies) {
            l.add(map("companyCode", code, "companyName", store.companies.get(code).name));
        }
        return l;
    }

    /** A UserInfoBean of the session's user in the session's company, with the session's token. */
    Map<String, Object> userInfo(Session s) {
        User u = store.users.get(s.userUid);
        Company co = s.companyCode == null ? null : store.companies.get(s.companyCode);
        return map("token", s.token, "uid", u.uid, "userCode", u.uid, "mobile", u.mobile, "sex", u.sex,
                "nikeName", u.name, "type", 1, "appTheme", u.appTheme, "companyVos", companiesOf(u),
                "permissions", co == null ? new ArrayList<>() : store.permissions(u, co.code), "dataPermissions", 1,
                "isExperience", 0, "isPerfect", u.isPerfect, "userHeadImg", u.headImg, "userEmail", u.email,
                "email", u.email, "position", u.position, "alias", u.uid, "customerService", PHONE,
                "companyName", co == null ? null : co.name, "companyCode", co == null ? null : co.code,
                "abbreviateName", co == null ? null : co.name, "companyLogoBig", co == null ? null : co.logo,
                "companyLogoSmall", co == null ? null : co.logo);
    }

    // ---------------------------------------------------------------- mine

    void mine() {
        auth("saas/systemuser/app/center", c -> {
            User u = c.user;
            List<Object> companies = new ArrayList<>();
            for (String code : u.companies) {
                Company co = store.companies.get(code);
                companies.add(map("companyLogo", co.logo, "companyName", co.name, "sellerUid", co.code));
            }
            Company co = c.session.companyCode == null ? null : store.companies.get(c.session.companyCode);
            return map("canModifyMobile", true, "canModifyRealName", true, "companyName", co == null ? null : co.name,
                    "contactPhone", PHONE, "email", u.email, "mobile", u.mobile, "position", u.position,
                    "realName", u.name, "sellerUid", c.session.companyCode, "sex", u.sex, "type", 1,
                    "userHeadImg", u.headImg, "userName", u.name, "userUid", u.uid, "wechatId", u.wechatId,
                    "versionInfo", version(c.appVersion), "changeCompanyList", companies,
                    "shareList", Collections.singletonList(shareApp()));
        });
        auth("saas/aboutus", c -> map(
                "agreement", map("contactAddr", store.url + "page/agreement", "contactName", "User agreement"),
                "application", map("contactAddr", "1 Stand-in Road", "contactName", "InSite", "contactPhone", PHONE,
                        "contactRemarks", "Site management on your phone", "contactWebsite", store.url + "page/about"),
                "service", Collections.singletonList(map("contactName", "Customer service", "contactPhone", PHONE,
                        "contactWeixin", "insite-service")),
                "cooperation", Collections.singletonList(map("contactName", "Partnerships", "contactPhone", PHONE,
                        "contactWeixin", "insite-partner")),
                "introduction", map("contactAddr", "1 Stand-in Road", "contactBeian", "ICP 00000000",
                        "contactName", "InSite", "contactPhone", PHONE, "contactRemarks", "Stand-in backend")));
        auth("saas/share/list", c -> Collections.singletonList(shareApp()));
        auth("saas/file/policy", c -> policy("uploads/"));
        auth("saas/file/policy/mp4", c -> policy("uploads/video/"));
    }

    Map<String, Object> shareApp() {
        return map("shareUid", "S1", "shareTitle", "InSite", "shareSubTitle", "Site management on your phone",
                "shareUrl", store.url + "page/shareapp", "shareContent", store.url + "files/static/qr.png",
                "shareContentType", 1, "shareType", 1, "isDelete", 0, "createTime", Store.now());
    }

    /** Upload policy: the app posts the file as a form to host, key = dir + its file name. */
    Map<String, Object> policy(String dir) {
        // These fixed strings stand where OSS expects a real access key id, a base64 policy and
        // its signature. They work only against this server's own /oss/upload, which never reads
        // them.
        return map("accessKeyId", "standin", "signature", "standin", "policy", "standin", "dir", dir,
                "host", store.url + "oss/upload", "successActionStatus", "200", "fileName", "", "callBack", "");
    }

    // ---------------------------------------------------------------- home: data board and messages

    void home() {
        auth("saas/databoard/get", c -> {
            List<Project> ps = store.projects(c.co());
            List<Object> money = new ArrayList<>(), nums = new ArrayList<>();
            float monthMoney = 0;
            int monthProjects = 0;
            for (int k = 5; k >= 0; k--) {
                String ym = YearMonth.now().minusMonths(k).toString();
                monthMoney = 0;
                monthProjects = 0;
                for (Project p : ps) {
                    monthProjects += p.createTime.startsWith(ym) ? 1 : 0;
                    for (JsonObject contract : seeded(p.uid, "contracts")) {
                        if (contract.get("createTime").getAsString().startsWith(ym)) {
                            monthMoney += contract.get("contractMoney").getAsFloat() / 10000;
                        }
                    }
                }
                money.add(map("year", ym, "value", monthMoney));
                nums.add(map("year", ym, "value", (float) monthProjects));
            }
            return map("contractMoneys", money, "projectNums", nums,
                    "thisMonthNewContractMoney", String.format("%.2f", monthMoney),
                    "thisMonthNewProjectNum", String.valueOf(monthProjects),
                    "constructionProjectNum", String.valueOf(count(ps, "PS002")),
                    "completedProjectNum", count(ps, "PS004"), "stopworkProjectNum", count(ps, "PS003"));
        });
        auth("saas/message/queryUnreadMessageCount", c -> {
            int[] unread = new int[7];
            String[] last = new String[7];
            String[] group = new String[4]; // content and time of the newest order (0,1,2,6) and project (3,4) message
            int total = 0;
            for (Message m : store.messages(c.session, null)) {
                int cat = Math.min(Math.max(m.category, 0), 6);
                unread[cat] += m.isReaded ? 0 : 1;
                total += m.isReaded ? 0 : 1;
                last[cat] = last[cat] == null ? m.createTime : last[cat];
                int g = cat == 3 || cat == 4 ? 2 : 0;
                if (group[g] == null) {
                    group[g] = m.messageContent;
                    group[g + 1] = m.createTime;
                }
            }
            Map<String, Object> times = map("0,1,2,6", group[1], "3,4", group[3]);
            Map<String, Object> counts = new LinkedHashMap<>();
            for (int i = 0; i < 7; i++) {
                times.put(String.valueOf(i), last[i]);
                counts.put(String.valueOf(i), unread[i]);
            }
            return map("lastMessageByType", map("0,1,2,6", map("messageContent", group[0]),
                    "3,4", map("messageContent", group[2])), "messageLastTimeByType", times,
                    "unreadCount", total, "unreadMessageCountByType", counts);
        });
        auth("saas/message/queryMessage", c -> page(c, store.messages(c.session, c.s("type"))));
        auth("saas/message/readMessage", c -> read(store.messages(c.session, null), c.s("uid")));
        auth("saas/message/readAllMessage", c -> read(store.messages(c.session, c.s("type")), null));
    }

    /** Marks the messages read (only the one with this uid when uid is given). */
    static Object read(List<Message> messages, String uid) {
        for (Message m : messages) {
            if (!m.isReaded && (uid == null || m.uid.equals(uid))) {
                m.isReaded = true;
                m.readTime = Store.now();
            }
        }
        return null;
    }

    static int count(List<Project> ps, String status) {
        int n = 0;
        for (Project p : ps) {
            n += status.equals(p.status) ? 1 : 0;
        }
        return n;
    }

    // ---------------------------------------------------------------- work orders

    void orders() {
        auth("saas/work-order/query", c -> {
            List<Object> l = new ArrayList<>();
            List<Order> all = new ArrayList<>(store.orders.values());
            all.sort((a, b) -> b.createTime.compareTo(a.createTime));
            String evaluated = c.s("isEvaluated");
            for (Order o : all) {
                if (o.companyCode.equals(c.co()) && inList(o.workOrderStatus, c.s("status"))
                        && inList(o.workOrderType, c.s("type")) && like(o.creatorName, c.s("creatorName"))
                        && like(projectName(o), c.s("projectName")) && like(o.processorName, c.s("processorName"))
                        && (empty(c.s("processorUid")) || c.s("processorUid").equals(o.processorUid))
                        && (empty(evaluated) || o.isEvaluated == (evaluated.equals("1") || evaluated.equalsIgnoreCase("true")))
                        && like(o.workOrderCode, c.s("workOrderCode"))
                        && inRange(o.createTime, c.s("createTimeStart"), c.s("createTimeEnd"))
                        && inRange(o.completeTime, c.s("completeTimeStart"), c.s("completeTimeEnd"))
                        && inRange(o.confirmTime, c.s("confirmTimeStart"), c.s("confirmTimeEnd"))) {
                    l.add(map("uid", o.workOrderUid, "workOrderCode", o.workOrderCode, "createTime", o.createTime,
                            "completeTime", o.completeTime, "confirmTime", o.confirmTime, "creatorName", o.creatorName,
                            "faultDescription", o.faultDescription, "isEvaluated", o.isEvaluated,
                            "isPriority", o.isPriority, "processorName", o.processorName, "projectName", projectName(o),
                            "statusExt", Store.ORDER_STATUS.get(o.workOrderStatus),
                            "typeExt", Store.ORDER_TYPE.get(o.workOrderType)));
                }
            }
            return page(c, l);
        });
        auth("saas/work-order/detail", c -> {
            Order o = store.order(c.co(), c.s("workOrderUid"));
            Project p = store.projects.get(o.projectUid);
            JsonObject t = gson.toJsonTree(o).getAsJsonObject();
            t.addProperty("workOrderStatusExt", Store.ORDER_STATUS.get(o.workOrderStatus));
            t.addProperty("projectName", p.projectName);
            t.addProperty("projectAddr", p.addr);
            t.addProperty("projectAreaCode", p.areaCode);
            t.addProperty("projectAreaName", p.areaName);
            return t;
        });
        auth("saas/work-order/allocate", c -> dispose(c, false));
        auth("saas/work-order/transfer", c -> dispose(c, true));
        auth("saas/work-order/complete", c -> {
            store.complete(store.order(c.co(), c.s("workOrderUid")), c.user, c.s("description"), c.objects("picFiles"));
            return null;
        });
    }

    Object dispose(Call c, boolean transfer) {
        for (String uid : c.strings("workOrderUids")) {
            store.dispose(store.order(c.co(), uid), c.user, c.s("targetUserUid"), c.s("description"), transfer);
        }
        return null;
    }

    String projectName(Order o) {
        return store.projects.get(o.projectUid).projectName;
    }

    // ---------------------------------------------------------------- projects

    void projects() {
        auth("saas/project/add", c -> map("uid", store.saveProject(c.body, c.session, c.user, null).uid));
        auth("saas/project/edit", c -> {
            c.co();
            return map("uid", store.saveProject(c.body, c.session, c.user, c.s("uid")).uid);
        });
        auth("saas/project/query", c -> {
            List<Object> l = new ArrayList<>();
            for (Project p : filter(c)) {
                l.add(item(p));
            }
            return page(c, l);
        });
        auth("saas/project/get", c -> detail(store.project(c.co(), c.s("uid")), 0, 0));
        auth("saas/project/getByLngLat", c -> {
            Project best = null;
            double bestKm = Double.MAX_VALUE;
            for (Project p : store.projects(c.co())) {
                double km = c.d("lat") == 0 && c.d("lng") == 0 ? 0 : km(p, c.d("lat"), c.d("lng"));
                boolean closer = best == null || km < bestKm
                        || (km == bestKm && p.updateTime.compareTo(best.updateTime) > 0);
                if (Store.involves(p, c.user.uid) && closer) {
                    best = p;
                    bestKm = km;
                }
            }
            return best == null ? null : detail(best, c.d("lat"), c.d("lng"));
        });
        auth("saas/project/queryByLngLat", c -> {
            List<Project> ps = filter(c);
            double lat = c.d("lat"), lng = c.d("lng");
            if (lat != 0 || lng != 0) {
                ps.sort((a, b) -> Double.compare(km(a, lat, lng), km(b, lat, lng)));
            }
            List<Object> l = new ArrayList<>();
            for (Project p : ps) {
                l.add(detail(p, lat, lng));
            }
            return page(c, l);
        });
        auth("saas/project/editStatus", c -> {
            Project p = store.project(c.co(), c.s("uid"));
            store.setProjectStatus(p, c.s("status"), c.user);
            return map("uid", p.uid);
        });
        auth("saas/project/queryProjectNameOrCodeLike", c -> {
            String name = c.s("projectName"), code = c.s("projectCode");
            List<Object> l = new ArrayList<>();
            for (Project p : store.projects(c.co())) {
                boolean same = (!empty(name) && name.trim().equalsIgnoreCase(String.valueOf(p.projectName).trim()))
                        || (!empty(code) && code.trim().equalsIgnoreCase(p.projectCodeExt));
                if (same && !p.uid.equals(c.s("uid"))) {
                    l.add(item(p));
                }
            }
            return l;
        });
        open("saas/project/queryNum", c -> {
            int projects = 0, orders = 0;
            for (Company co : store.companies.values()) {
                if (co.name.equals(c.s("companyName"))) {
                    projects += store.projects(co.code).size();
                    for (Order o : store.orders.values()) {
                        orders += o.companyCode.equals(co.code) ? 1 : 0;
                    }
                }
            }
            return map("projectNum", String.valueOf(projects), "workOrderNum", String.valueOf(orders));
        });
        auth("saas/projectuser/query", c -> {
            Project p = store.project(c.co(), c.s("uid"));
            return map("auser", contacts(p.partyA), "projectManager", contacts(people(p.projectManger)),
                    "projectUser", contacts(people(p.projectUsers)));
        });
    }

    /** The company's projects that match a ProjectQueryRequest, newest first. */
    List<Project> filter(Call c) {
        List<Project> l = new ArrayList<>();
        for (Project p : store.projects(c.co())) {
            boolean byUser = empty(c.s("projectUserName"));
            for (JsonObject o : people(Store.people(p))) {
                byUser |= like(first(o, "realName"), c.s("projectUserName"));
            }
            if (inList(p.status, c.s("status")) && like(p.projectName, c.s("projectName"))
                    && like(p.projectCodeExt, c.s("projectCodeExt"))
                    && (empty(c.s("areaCode")) || c.s("areaCode").equals(p.areaCode))
                    && inRange(p.createTime, c.s("createTimeStart"), c.s("createTimeEnd"))
                    && inRange(p.endTime, c.s("projectFinalStart"), c.s("projectFinalEnd"))
                    && !p.uid.equals(c.s("filterProjectUid"))
                    && (empty(c.s("projectUserUid")) || Store.involves(p, c.s("projectUserUid"))) && byUser) {
                l.add(p);
            }
        }
        return l;
    }

    /** Project people as stored, with the current name and avatar of those who are users. */
    List<JsonObject> people(List<JsonObject> stored) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : stored) {
            JsonObject copy = o.deepCopy();
            User u = o.has("uid") ? store.users.get(o.get("uid").getAsString()) : null;
            if (u != null) {
                copy.addProperty("realName", u.name);
                copy.addProperty("userName", u.name);
                copy.addProperty("mobile", u.mobile);
                copy.addProperty("headImg", u.headImg);
                copy.addProperty("handImg", u.headImg);
            }
            l.add(copy);
        }
        return l;
    }

    static List<Object> contacts(List<JsonObject> people) {
        List<Object> l = new ArrayList<>();
        for (JsonObject o : people) {
            String name = first(o, "realName", "userName", "mobile");
            l.add(map("headImg", first(o, "headImg", "handImg"), "mobile", first(o, "mobile"),
                    "position", first(o, "position"), "userName", name == null ? "" : name,
                    "wechatId", first(o, "wechatId")));
        }
        return l;
    }

    /** A ProjectQueryBean.ListBean. */
    Map<String, Object> item(Project p) {
        List<Object> managers = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (JsonObject o : people(p.projectManger)) {
            managers.add(map("headImg", first(o, "headImg", "handImg"), "mobile", first(o, "mobile"),
                    "realName", first(o, "realName")));
            names.add(first(o, "realName"));
        }
        return map("uid", p.uid, "projectName", p.projectName, "projectCodeExt", p.projectCodeExt, "addr", p.addr,
                "createTime", p.createTime, "creator", p.creator, "remark", p.remark, "status", p.status,
                "statusName", Store.PROJECT_STATUS.get(p.status), "buildArea", p.buildArea, "startTime", p.startTime,
                "endTime", p.endTime, "areaCode", p.areaCode, "projectManager", String.join(",", names),
                "projectManagers", managers, "projectFinal", p.endTime, "projectDay", Store.projectDay(p),
                "progressDay", Store.progressDay(p));
    }

    /** A ProjectDetailBean; distance is set when lat/lng are given. */
    Map<String, Object> detail(Project p, double lat, double lng) {
        String distance = null;
        if (lat != 0 || lng != 0) {
            double km = km(p, lat, lng);
            distance = km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
        }
        return map("uid", p.uid, "projectName", p.projectName, "projectCodeExt", p.projectCodeExt,
                "lng", number(p.lng), "lat", number(p.lat), "addr", p.addr, "cityCode", p.areaCode,
                "areaCode", p.areaCode, "areaCodes", p.areaCodes, "areaName", p.areaName, "buildArea", p.buildArea,
                "startTime", p.startTime, "endTime", p.endTime, "projectDay", Store.projectDay(p),
                "progressDay", Store.progressDay(p), "remark", p.remark, "status", p.status,
                "statusName", Store.PROJECT_STATUS.get(p.status), "distance", distance, "permissionCode", 1,
                "isNameModitifyed", false, "defaultImage", p.defaultImage, "files", p.files, "auser", p.partyA,
                "projectManger", people(p.projectManger), "projectUsers", people(p.projectUsers));
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Great-circle distance from a project to a point, in km. */
    static double km(Project p, double lat, double lng) {
        double la1 = Math.toRadians(number(p.lat)), la2 = Math.toRadians(lat);
        double dla = la2 - la1, dlo = Math.toRadians(lng - number(p.lng));
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    // ---------------------------------------------------------------- seeded project files

    void projectFiles() {
        auth("saas/projectcontract/queryNumAndSumMoney", c -> sum(c, "contracts", "contractMoney"));
        auth("saas/projectcontract/query", c -> page(c, projectSeed(c, "contracts")));
        auth("saas/projectcontract/get", c -> findSeeded(c, "contracts"));
        auth("saas/projectquote/queryNumAndSumMoney", c -> sum(c, "offers", "quotePrice"));
        auth("saas/projectquote/query", c -> page(c, projectSeed(c, "offers")));
        auth("saas/projectquote/get", c -> findSeeded(c, "offers"));
        auth("saas/projectfile/queryDesignFiles", c -> {
            JsonElement design = store.projectData(store.project(c.co(), c.s("projectUid")).uid, "design");
            return design != null ? design : map("designFiles", new ArrayList<>(), "constructionFiles", new ArrayList<>(),
                    "completeFiles", new ArrayList<>(), "designPicFiles", new ArrayList<>(), "constructionPicFiles", new ArrayList<>());
        });
        auth("saas/projectfile/queryDocumentsFiles", c -> {
            JsonElement receipts = store.projectData(store.project(c.co(), c.s("projectUid")).uid, "receipts");
            return receipts != null ? receipts : map("checkDocuments", new ArrayList<>(), "projectDocuments", new ArrayList<>());
        });
        auth("saas/engineering/list", c -> store.projectData(store.project(c.co(), c.s("projectUid")).uid, "engineering"));
        auth("saas/engineering/tree", c -> {
            JsonElement tree = store.projectData(store.project(c.co(), c.s("projectUid")).uid, "tree");
            return tree != null ? tree : map("engineeringType", 0, "taskList", new ArrayList<>());
        });
    }

    List<JsonObject> seeded(String projectUid, String key) {
        return Store.objects(store.projectData(projectUid, key));
    }

    List<JsonObject> projectSeed(Call c, String key) {
        return seeded(store.project(c.co(), c.s("projectUid")).uid, key);
    }

    Map<String, Object> sum(Call c, String key, String moneyField) {
        double sum = 0;
        List<JsonObject> l = projectSeed(c, key);
        for (JsonObject o : l) {
            sum += o.get(moneyField).getAsDouble();
        }
        return map("num", String.valueOf(l.size()), "sumMoney", String.format("%.2f", sum));
    }

    JsonObject findSeeded(Call c, String key) {
        for (Project p : store.projects(c.co())) {
            for (JsonObject o : seeded(p.uid, key)) {
                if (o.get("uid").getAsString().equals(c.s("uid"))) {
                    return o;
                }
            }
        }
        throw new Fail(500, "Not found");
    }

    // ---------------------------------------------------------------- daily reports, comments, weather

    void dailies() {
        auth("saas/engineering/daily/app/pageList", c -> {
            Project p = store.project(c.co(), c.s("projectUid"));
            List<Object> l = new ArrayList<>();
            for (Daily d : store.dailies(p.uid)) {
                User creator = store.users.get(d.creatorUid);
                if (like(d.creatorName, c.s("creatorName"))
                        && (empty(c.s("dailyAppletsShow")) || c.s("dailyAppletsShow").equals(String.valueOf(d.dailyAppletsShow)))
                        && inRange(d.dailyDate, c.s("startDate"), c.s("endDate"))
                        && (empty(c.s("phoneNumber")) || c.s("phoneNumber").equals(creator.mobile))) {
                    l.add(0, view(d));
                }
            }
            return page(c, l);
        });
        auth("saas/engineering/daily/app/get", c -> view(store.daily(c.co(), c.s("dailyUid"))));
        auth("saas/engineering/daily/app/push", c -> {
            Project p = store.project(c.co(), c.s("projectUid"));
            return page(Collections.singletonList(view(store.pushDaily(c.body, p, c.user))), 1, 10);
        });
        auth("saas/comment/app/push", c -> store.comment(store.daily(c.co(), c.s("businessUid")),
                c.s("commentContent"), c.s("parentCommentUid"), c.i("businessType", 1), c.user));
        auth("saas/comment/app/pageList", c -> page(c, store.daily(c.co(), c.s("businessUid")).comments));
        auth("saas/weather/baidu", c -> store.weather(c.s("districtId")));
        auth("saas/daily/template/getDailyTemplate", c -> {
            JsonObject t = store.template.deepCopy();
            List<Project> ps = store.projects(c.co());
            t.add("baiDuWeatherVo", store.weather(ps.isEmpty() ? null : ps.get(0).areaCode));
            return t;
        });
        auth("saas/daily/label/query", c -> store.labels);
        auth("saas/daily/commonwords/query", c -> {
            List<Object> l = new ArrayList<>();
            List<String> words = store.words.getOrDefault(String.valueOf(c.s("labelUid")), new ArrayList<>());
            for (int i = 0; i < words.size(); i++) {
                l.add(map("uid", c.s("labelUid") + "-" + i, "content", words.get(i)));
            }
            return l;
        });
    }

    /** A DailyDetailBean: the stored daily with comment and share counts and the first page of comments. */
    JsonObject view(Daily d) {
        JsonObject t = gson.toJsonTree(d).getAsJsonObject();
        t.addProperty("commentNum", d.comments.size());
        t.addProperty("shareNum", store.shareCount(d));
        t.add("commentList", gson.toJsonTree(page(d.comments, 1, 10)));
        t.add("readUserList", new JsonArray());
        return t;
    }

    // ---------------------------------------------------------------- share

    void share() {
        auth("saas/share/app/getShareContent", c -> {
            Project p = store.project(c.co(), c.s("projectUid"));
            String itemUid = c.s("itemUid");
            boolean withVideo = !c.body.has("getVideo") || c.body.get("getVideo").getAsBoolean();
            List<Object> pictures = new ArrayList<>();
            List<Daily> ds = new ArrayList<>(store.dailies.values());
            Collections.reverse(ds);
            for (Daily d : ds) {
                for (JsonObject item : d.projectUid.equals(p.uid) ? d.itemList : Collections.<JsonObject>emptyList()) {
                    String uid = item.get("itemUid").getAsString();
                    if (itemUid != null && !itemUid.equals(uid)) {
                        continue;
                    }
                    List<JsonElement> media = new ArrayList<>();
                    item.getAsJsonArray("picturesAndVideos").forEach(media::add);
                    item.getAsJsonArray("pictures").forEach(media::add);
                    for (JsonElement e : media) {
                        JsonObject m = e.getAsJsonObject().deepCopy();
                        boolean video = Store.VIDEO.equals(first(m, "fileType"));
                        if (video && !withVideo) {
                            continue;
                        }
                        String shown = video ? first(m, "fileSnapshot", "fileFullUrl") : first(m, "fileFullUrl");
                        m.addProperty("video", video);
                        m.addProperty("itemUid", uid);
                        m.addProperty("openPath", first(m, "fileFullUrl"));
                        m.addProperty("fileWatermarkUrl", shown);
                        m.addProperty("fileWatermarkQrUrl", shown);
                        pictures.add(m);
                    }
                }
            }
            return map("itemUid", itemUid, "projectName", p.projectName, "shareVideoDesc", p.projectName + " on site",
                    "pictures", pictures);
        });
        auth("saas/share/app/updateShareNum", c -> {
            Map<String, Integer> totals = new LinkedHashMap<>();
            for (String uid : c.strings("itemUids")) {
                totals.put(uid, store.shareNums.merge(uid, 1, Integer::sum));
            }
            List<Object> l = new ArrayList<>();
            totals.forEach((uid, n) -> l.add(map("itemUid", uid, "shareNum", n)));
            return l;
        });
        auth("saas/share/app/getHtmlNew", c -> {
            Project p = store.project(c.co(), c.s("projectUid"));
            String company = store.companies.get(p.companyCode).name;
            String task = p.remark;
            for (Daily d : store.dailies.values()) {
                for (JsonObject item : d.itemList) {
                    if (item.get("itemUid").getAsString().equals(c.s("itemUid"))) {
                        task = first(item, "taskContent");
                    }
                }
            }
            String id = store.id("SP");
            JsonObject poster = new JsonObject();
            poster.addProperty("title", "hide".equals(c.s("showHideTitleFlag")) ? company : p.projectName);
            poster.addProperty("text", task);
            poster.add("pictureUrls", c.body.has("pictureUrls") ? c.body.get("pictureUrls") : new JsonArray());
            store.posters.put(id, poster);
            return map("projectName", p.projectName, "taskContent", task, "buildArea", p.buildArea,
                    "telephone", c.user.mobile, "company", company, "htmlUrl", store.url + "share/" + id,
                    "projectDay", String.valueOf(Store.projectDay(p)), "statusName", Store.PROJECT_STATUS.get(p.status),
                    "qrCode", "data:image/png;base64," + Base64.getEncoder().encodeToString(Store.PNG));
        });
    }

    // ---------------------------------------------------------------- cameras

    void cameras() {
        auth("saas/ezviz/token", c -> {
            store.project(c.co(), c.s("projectUid"));
            return map("accessToken", store.ezvizToken, "expireTime", System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
        });
        auth("saas/ezviz/device/list", c -> {
            Project p = store.project(c.co(), c.s("projectUid"));
            List<Object> l = new ArrayList<>();
            for (Camera cam : store.cameras.values()) {
                if (p.uid.equals(cam.projectUid) && (c.s("status") == null || c.i("status", 0) == cam.status)) {
                    l.add(map("deviceSerial", cam.deviceSerial, "deviceName", cam.deviceName, "channelName", cam.deviceName,
                            "channelNo", cam.channelNo, "validateCode", cam.validateCode, "projectUid", cam.projectUid,
                            "projectDeviceUid", cam.deviceSerial, "sellerCode", p.companyCode, "status", cam.status,
                            "picUrl", cam.picUrl, "createTime", cam.createTime, "isDelete", 0, "isEncrypt", 0,
                            "isShared", "0", "permission", 1, "videoLevel", 2,
                            "ezopenLive", "ezopen://open.ys7.com/" + cam.deviceSerial + "/1.live",
                            "ezopenHdLive", "ezopen://open.ys7.com/" + cam.deviceSerial + "/1.hd.live"));
                }
            }
            if (l.isEmpty()) {
                throw new Fail(200001, "No camera in this project yet");
            }
            return l;
        });
        auth("saas/ezviz/device/add", c -> {
            Project p = store.project(c.co(), c.s("projectUid"));
            if (empty(c.s("deviceSerial"))) {
                throw new Fail(500, "Enter the device serial number");
            }
            Camera cam = store.cameras.get(c.s("deviceSerial"));
            Project bound = cam == null || cam.projectUid == null ? null : store.projects.get(cam.projectUid);
            if (bound != null && bound.uid.equals(p.uid)) {
                throw new Fail(500, "This camera is already in this project");
            } else if (bound != null && !bound.companyCode.equals(p.companyCode)) {
                throw new Fail(200002, "The camera is used by another company",
                        map("bindCompanyName", store.companies.get(bound.companyCode).name, "success", false));
            } else if (bound != null) {
                throw new Fail(200002, "The camera is used in another project",
                        map("bindProjectName", bound.projectName, "bindProjectUid", bound.uid, "success", false));
            }
            cam = cam == null ? new Camera() : cam;
            cam.deviceSerial = c.s("deviceSerial");
            cam.deviceName = empty(c.s("deviceName")) ? cam.deviceSerial : c.s("deviceName");
            cam.validateCode = c.s("validateCode");
            cam.projectUid = p.uid;
            cam.picUrl = store.url + "files/static/render.png";
            cam.createTime = Store.now();
            store.cameras.put(cam.deviceSerial, cam);
            return map("success", true);
        });
        auth("saas/ezviz/device/delete", c -> {
            Camera cam = store.cameras.get(String.valueOf(c.s("deviceSerial")));
            if (cam == null || cam.projectUid == null || !cam.projectUid.equals(c.s("projectUid"))) {
                throw new Fail(500, "The camera is not in this project");
            }
            store.project(c.co(), cam.projectUid);
            cam.projectUid = null;
            return map("success", true);
        });
    }

    // ---------------------------------------------------------------- cities and company address book

    void addressBook() {
        auth("saas/amapaddress/cityGroupByLetter", c -> {
            Map<String, List<Object>> groups = new TreeMap<>();
            for (City city : store.cities) {
                groups.computeIfAbsent(letter(city), k -> new ArrayList<>()).add(adInfo(city));
            }
            List<Object> l = new ArrayList<>();
            groups.forEach((letter, infos) -> l.add(map("adNameLetter", letter, "adInfos", infos)));
            return l;
        });
        auth("saas/amapaddress/cityMatch", c -> {
            List<Object> l = new ArrayList<>();
            for (City city : store.cities) {
                if (like(city.adName, c.s("matchKey")) || like(city.adNameSpell, c.s("matchKey"))) {
                    l.add(adInfo(city));
                }
            }
            return page(c, l);
        });
        auth("saas/systemuser/letter", c -> {
            Map<String, List<Object>> groups = new TreeMap<>((a, b) -> a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b));
            for (User u : store.members(c.co())) {
                String name = empty(u.name) ? u.mobile : u.name;
                char ch = Character.toUpperCase(name.charAt(0));
                String letter = ch >= 'A' && ch <= 'Z' ? String.valueOf(ch) : "#";
                groups.computeIfAbsent(letter, k -> new ArrayList<>()).add(map("uid", u.uid, "realName", name,
                        "userName", name, "mobile", u.mobile, "position", u.position, "headImg", u.headImg,
                        "handImg", u.headImg, "dept", u.dept == null ? new ArrayList<>()
                                : Collections.singletonList(map("name", u.dept))));
            }
            List<Object> l = new ArrayList<>();
            groups.forEach((letter, users) -> l.add(map("letter", letter, "users", users)));
            return map("userLetters", l);
        });
    }

    static String letter(City c) {
        return c.adNameSpell.substring(0, 1).toUpperCase();
    }

    static Map<String, Object> adInfo(City c) {
        return map("adCode", c.adCode, "adName", c.adName, "adNameSpell", c.adNameSpell, "adNameLetter", letter(c));
    }
}
