/*
 * Stand-in backend for the app (com.elvoza.jrbt): the real server can't be had, so this class plays it.
 * It holds the data (seeded from /standin/data.json on the class path) and the logic, one method per
 * endpoint the app calls. One shared instance per JVM (get(), reset() for tests), served over
 * HTTPS by BackendServer (ports 1443 and 443 share it). Every method answers the envelope
 * {"status":0,"msg":"success","data":...} or {"status":1,"msg":"<中文提示>","data":null}.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Serves every endpoint from one in-memory state: the parsed seed tree, which watchArticle,
 * setJacketSwitch and addProducts edit in place, plus the users map keyed by phone and the pending
 * SMS codes keyed "phone#type". Every public instance method is synchronized on the one instance,
 * so calls never interleave. A code from sendCode passes takeCode only once. loginPhone or
 * forgetPassword then uses it up, and loginPhone creates the user on a phone's first login. Both
 * logins set the single loggedIn phone that me() reads, so a second login replaces the first for
 * every caller. Clicks recorded by clickHistory are what getApplyProducts turns into the applied
 * list, matched on userId and h5Href. All paging goes through page(), which gives an empty list
 * past the end; pageSize() falls back to 10 for a blank or non-positive size.
 */
public final class Backend {

    /** JSON names of constant/jsonbean/User.java sent by getuserinfo (loginPwd is never sent). */
    private static final String[] USER_FIELDS = {"userId", "phone", "realName", "cardId", "alipayNo",
            "appVersion", "borrowMoney", "channelId", "channelName", "cityCode", "cityName", "creditCard", "devId",
            "devToken", "devType", "inviteCode", "inviteUserName", "inviteUserid", "loginIp", "schoolAge",
            "acceptHighAccrual"};
    /** Product flags getappproductmodel filters on (a parameter "<flag>=1" keeps products with flag 1). */
    private static final String[] FLAGS = {"isHotRecommend", "isTodayRecommend", "isSelfRecommend", "isBigStag",
            "isLowDoorsill", "isQiuckCredit", "isSole"};
    /** Mall product fields (BatchVerticalProdListBean); the horizontal bean has all but the last. */
    private static final String[] MALL_FIELDS = {"prodId", "prodAppShowTitle", "mainPicUrl", "salePrice",
            "originPrice", "couponInfo", "couponClickUrl", "day30SaleCountShow"};
    /** The two mall sub-tabs; secondTitleToggleDataList has one entry per tab, in this order. */
    private static final String[] TABS = {"精选新品", "今日上新"};

    private static Backend instance;

    /** The shared state of this JVM. */
    public static synchronized Backend get() {
        if (instance == null) instance = new Backend();
        return instance;
    }

    /** Forgets everything (logins, codes, clicks, new users, edits) and reloads data.json. */
    public static synchronized Backend reset() {
        instance = new Backend();
        return instance;
    }

    private final JSONObject data;                                     // the seed data, edited in place
    private final Map<String, JSONObject> users = new LinkedHashMap<>(); // phone -> user
    private final Map<String, String> codes = new HashMap<>();          // phone#type -> code not used yet
    private final Map<String, String> lastCodes = new HashMap<>();      // phone#type -> last code sent
    private final List<JSONObject> clicks = new ArrayList<>();          // clickHistory, oldest first
    private final Random random = new SecureRandom();
    private String loggedIn;                                            // phone of the one logged-in device's user
    private int nextUserId;

    private Backend() {
        try (InputStream in = Backend.class.getResourceAsStream("/standin/data.json")) {
            if (in == null) throw new IllegalStateException("standin/data.json is not on the class path");
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            data = JSON.parseObject(new String(buf.toByteArray(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JSONObject u : list("users")) {
            users.put(u.getString("phone"), u);
            nextUserId = Math.max(nextUserId, u.getIntValue("userId") + 1);
        }
    }

    // ---------------------------------------------------------------- for tests

    /** The last SMS code sent to this phone for this type ("1" password reset, "2" login), or null. */
    public synchronized String lastCode(String phone, String type) {
        return lastCodes.get(phone + "#" + type);
    }

    /** Phone of the logged-in user, or null. */
    public synchronized String loggedInPhone() {
        return loggedIn;
    }

    /** A copy of the stored user (with password, businessType, quota, creditInfo, ...), or null. */
    public synchronized JSONObject user(String phone) {
        JSONObject u = users.get(phone);
        return u == null ? null : (JSONObject) u.clone();
    }

    /** A copy of the recorded clicks, oldest first: {userId (null without login), name, content, clickPosType, time}. */
    public synchronized List<JSONObject> clicks() {
        return new ArrayList<>(clicks);
    }

    /** Turns the remote "jacket" switch of the version entry on or off (on: the app opens its shell screen). */
    public synchronized void setJacketSwitch(boolean on) {
        data.getJSONObject("version").put("jacketSwitch", on);
    }

    /** Adds count copies of seeded product productId (new ids and orderNum, names "<name> n"): more than a page. */
    public synchronized void addProducts(int productId, int count) {
        JSONArray products = data.getJSONArray("products");
        JSONObject model = null;
        for (JSONObject product : list("products")) {
            if (product.getIntValue("productId") == productId) model = product;
        }
        int next = products.size() + 1;
        for (int i = 1; i <= count; i++, next++) {
            JSONObject copy = (JSONObject) model.clone();
            copy.put("productId", next);
            copy.put("orderNum", next);
            copy.put("name", model.getString("name") + " " + i);
            products.add(copy);
        }
    }

    // ---------------------------------------------------------------- SMS and login

    /**
     * POST /sms/sendcode mobile, type: a new 6-digit code for this phone and type, printed to the log
     * (the stand-in for the SMS gateway). A blank or malformed phone gets data false with a message.
     */
    public synchronized JSONObject sendCode(Map<String, String> p) {
        String phone = p(p, "mobile");
        if (!phone.matches("1\\d{10}")) return reply(0, "手机号码有误", false);
        String type = p(p, "type");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "#" + type, code);
        lastCodes.put(phone + "#" + type, code);
        System.out.println("[stand-in] SMS code for " + phone + " (type " + type + "): " + code);
        return ok(true);
    }

    /** True once: the code sent to this phone for this type (then it is used up). */
    private boolean takeCode(String phone, String type, String code) {
        String key = phone + "#" + type;
        if (code.isEmpty() || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    /** POST /user/loginphone phone, code (type "2"), devType, devToken, channelId, channelName[, a_old]. */
    public synchronized JSONObject loginPhone(Map<String, String> p) {
        String phone = p(p, "phone");
        if (!takeCode(phone, "2", p(p, "code"))) return fail("验证码错误");
        JSONObject u = users.get(phone);
        if (u == null) { // first login of this phone: a new user
            u = new JSONObject(true);
            u.put("userId", nextUserId++);
            u.put("phone", phone);
            u.put("businessType", data.getString("newUserBusinessType"));
            u.put("quota", data.getString("quota"));
            u.put("creditInfo", null);
            users.put(phone, u);
        }
        device(u, p);
        u.put("channelId", number(p(p, "channelId"))); // User.channelId is an int; "oppo" is stored as 0
        u.put("channelName", p(p, "channelName"));
        loggedIn = phone;
        return ok(true);
    }

    /** POST /user/loginaccount phone, password, devType, devToken: only users that have a password. */
    public synchronized JSONObject loginAccount(Map<String, String> p) {
        JSONObject u = users.get(p(p, "phone"));
        String password = u == null ? null : u.getString("password");
        if (password == null || !password.equals(p(p, "password"))) return fail("账号或密码错误");
        device(u, p);
        loggedIn = u.getString("phone");
        return ok(true);
    }

    private static void device(JSONObject u, Map<String, String> p) {
        u.put("devType", number(p(p, "devType")));
        u.put("devToken", p(p, "devToken"));
    }

    /** GET /user/logout: ends the login. */
    public synchronized JSONObject logout(Map<String, String> p) {
        if (loggedIn == null) return fail("请先登录");
        loggedIn = null;
        return ok(true);
    }

    /** POST /user/forgetpassword phone, code (type "1"), password: sets the password, no login needed. */
    public synchronized JSONObject forgetPassword(Map<String, String> p) {
        JSONObject u = users.get(p(p, "phone"));
        if (u == null) return fail("该手机号未注册");
        if (!takeCode(p(p, "phone"), "1", p(p, "code"))) return fail("验证码错误");
        u.put("password", p(p, "password"));
        return ok(true);
    }

    // ---------------------------------------------------------------- the logged-in user

    private JSONObject me() {
        return loggedIn == null ? null : users.get(loggedIn);
    }

    /** GET /user/getuserinfo: the User bean. */
    public synchronized JSONObject getUserInfo(Map<String, String> p) {
        JSONObject u = me();
        if (u == null) return fail("请先登录");
        JSONObject user = new JSONObject(true);
        for (String f : USER_FIELDS) {
            if (u.get(f) != null) user.put(f, u.get(f)); // unset fields are left out (the bean keeps 0/null)
        }
        return ok(user);
    }

    /** GET /user/getUserCreditInfo: TestInfoEntity, or null until queryUserFyy passed (still a success). */
    public synchronized JSONObject getUserCreditInfo(Map<String, String> p) {
        JSONObject u = me();
        return u == null ? fail("请先登录") : ok(u.get("creditInfo"));
    }

    /** GET /user/getUserBusinessType: "1" (credit-limit onboarding) or "2" (mall onboarding). */
    public synchronized JSONObject getUserBusinessType(Map<String, String> p) {
        JSONObject u = me();
        return u == null ? fail("请先登录") : ok(u.getString("businessType"));
    }

    /** GET /index/get_quota: the quota as text. */
    public synchronized JSONObject getQuota(Map<String, String> p) {
        JSONObject u = me();
        return u == null ? fail("请先登录") : ok(u.getString("quota"));
    }

    /** POST /user/queryUserFyy name, idcard, phone: identity check; stores the credit info, answers the quota. */
    public synchronized JSONObject queryUserFyy(Map<String, String> p) {
        JSONObject u = me();
        if (u == null) return fail("请先登录");
        String name = p(p, "name");
        String idCard = p(p, "idcard").toUpperCase();
        if (name.isEmpty()) return fail("请输入姓名");
        if (!validIdNumber(idCard)) return fail("身份证号码有误");
        if (!p(p, "phone").equals(u.getString("phone"))) return fail("手机号与登录手机号不一致");
        JSONObject info = new JSONObject(true); // TestInfoEntity
        info.put("idCardAddress", idCard.substring(0, 6)); // the administrative area code of the id number
        info.put("phoneRealName", "1");                    // phone and name checked
        info.put("canBorrowAmout", Double.parseDouble(u.getString("quota")));
        u.put("creditInfo", info);
        u.put("realName", name);
        u.put("cardId", idCard);
        return ok(u.getString("quota"));
    }

    /** 18 characters, ISO 7064 MOD 11-2 check character (GB 11643). */
    static boolean validIdNumber(String id) {
        if (id.length() != 18) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = id.charAt(i);
            if (c < '0' || c > '9') return false;
            sum += (c - '0') * weights[i];
        }
        return id.charAt(17) == "10X98765432".charAt(sum % 11);
    }

    /** POST /user/setUserInfoTaoBaoKe sex, taobaokeInterestCategory. */
    public synchronized JSONObject setUserInfoTaoBaoKe(Map<String, String> p) {
        JSONObject u = me();
        if (u == null) return fail("请先登录");
        u.put("sex", p(p, "sex"));
        u.put("taobaokeInterestCategory", p(p, "taobaokeInterestCategory"));
        return ok(true);
    }

    /** POST /user/setUserInfo: the profile fields that are sent with a value are stored on the user; an empty one keeps the stored value. */
    public synchronized JSONObject setUserInfo(Map<String, String> p) {
        JSONObject u = me();
        if (u == null) return fail("请先登录");
        for (String f : new String[] {"realName", "cardId", "alipayNo", "cityName", "schoolAge", "borrowMoney", "creditCard"}) {
            if (!p(p, f).isEmpty()) u.put(f, p(p, f));
        }
        return ok(true);
    }

    /** POST /user/clickHistory name, content[, clickPosType]: recorded with or without login. */
    public synchronized JSONObject clickHistory(Map<String, String> p) {
        JSONObject u = me();
        JSONObject click = new JSONObject(true);
        click.put("userId", u == null ? null : u.get("userId"));
        click.put("name", p(p, "name"));
        click.put("content", p(p, "content"));
        click.put("clickPosType", p(p, "clickPosType"));
        click.put("time", System.currentTimeMillis());
        clicks.add(click);
        return ok("ok");
    }

    /**
     * POST /my/get_applyproduct_info_by_userid: BorrowEntity. Applied = the products whose h5Href
     * the user opened (clickHistory content), once each, newest click first; recommended = isSelfRecommend.
     */
    public synchronized JSONObject getApplyProducts(Map<String, String> p) {
        JSONObject u = me();
        if (u == null) return fail("请先登录");
        JSONArray applied = new JSONArray();
        List<Object> seen = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int i = clicks.size() - 1; i >= 0; i--) {
            JSONObject click = clicks.get(i);
            if (!u.get("userId").equals(click.get("userId"))) continue;
            for (JSONObject product : list("products")) {
                if (!product.getString("h5Href").equals(click.getString("content")) || seen.contains(product.get("productId"))) continue;
                seen.add(product.get("productId"));
                JSONObject a = new JSONObject(true); // ApplyProductEntity
                a.put("prodName", product.getString("name"));
                a.put("logoPicUrl", product.getString("logo"));
                a.put("applyDate", format.format(new Date(click.getLongValue("time"))));
                a.put("lowMoney", yuan(product.getIntValue("lowMoney")));
                a.put("highMoney", yuan(product.getIntValue("highMoney")));
                a.put("clickH5Url", product.getString("h5Href"));
                applied.add(a);
            }
        }
        JSONArray recommended = new JSONArray();
        for (JSONObject product : list("products")) {
            if (product.getIntValue("isSelfRecommend") != 1) continue;
            JSONObject r = new JSONObject(true); // ProductEntity
            r.put("productName", product.getString("name"));
            r.put("productPicUrl", product.getString("logo"));
            r.put("lowMoney", yuan(product.getIntValue("lowMoney")));
            r.put("highMoney", yuan(product.getIntValue("highMoney")));
            r.put("applyClickUrl", product.getString("h5Href"));
            recommended.add(r);
        }
        JSONObject borrow = new JSONObject(true);
        borrow.put("applyProductVOList", applied);
        borrow.put("productVOList", recommended);
        borrow.put("totalApplyProductNum", applied.size());
        return ok(borrow);
    }

    private static String yuan(int fen) {
        return String.valueOf(fen / 100);
    }

    // ---------------------------------------------------------------- loan products

    /** POST /product/getappproductmodel page, pageSize, [flag=1 ...]: AllBorrowing, orderNum order. */
    public synchronized JSONObject getAppProductModel(Map<String, String> p) {
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject product : products()) {
            boolean keep = true;
            for (String flag : FLAGS) {
                if ("1".equals(p(p, flag)) && product.getIntValue(flag) != 1) keep = false;
            }
            if (keep) matches.add(product);
        }
        return ok(allBorrowing(matches, p));
    }

    /**
     * POST /product/getallappproductmodel page, pageSize, orderByNum, monthL, monthG, averageMoneyL,
     * averageMoneyG. orderByNum 0 综合 = orderNum, 1 销量 = applyCount high to low, 2 返利 = rate high to low.
     * The app's filter buckets share their ends (0-15, 15-30, ... days; 0-300000, 300000-500000, ... fen),
     * so a requested range is read as [L, G): L included, G excluded, "" = open end. A product matches
     * the term range when L <= month < G, and the amount range when its own closed range
     * [lowMoney, highMoney] overlaps [L, G), i.e. lowMoney < G and highMoney >= L.
     */
    public synchronized JSONObject getAllAppProductModel(Map<String, String> p) {
        Integer monthL = bound(p, "monthL"), monthG = bound(p, "monthG");
        Integer moneyL = bound(p, "averageMoneyL"), moneyG = bound(p, "averageMoneyG");
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject product : products()) {
            int month = product.getIntValue("month");
            int low = product.getIntValue("lowMoney"), high = product.getIntValue("highMoney");
            if (monthL != null && month < monthL || monthG != null && month >= monthG) continue;
            if (moneyG != null && low >= moneyG || moneyL != null && high < moneyL) continue;
            matches.add(product);
        }
        String orderBy = p(p, "orderByNum");
        if ("1".equals(orderBy)) matches.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("applyCount")).reversed());
        if ("2".equals(orderBy)) matches.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("rate")).reversed());
        return ok(allBorrowing(matches, p));
    }

    /** POST /product/get_official_product: a bare list of all products in orderNum order. */
    public synchronized JSONObject getOfficialProduct(Map<String, String> p) {
        return ok(products());
    }

    private List<JSONObject> products() {
        List<JSONObject> all = list("products");
        all.sort(Comparator.comparingInt(o -> o.getIntValue("orderNum")));
        return all;
    }

    /** One page of an AllBorrowing reply; totalPage = ceil(matches / pageSize). */
    private JSONObject allBorrowing(List<JSONObject> matches, Map<String, String> p) {
        int page = Math.max(1, number(p(p, "page"))), pageSize = pageSize(p, "pageSize");
        JSONObject all = new JSONObject(true);
        all.put("allBorrowHeaderNotice", data.getString("productHeaderNotice"));
        all.put("list", page(matches, page, pageSize));
        all.put("page", page);
        all.put("pageSize", pageSize);
        all.put("totalPage", (matches.size() + pageSize - 1) / pageSize);
        all.put("totalRow", matches.size());
        return all;
    }

    // ---------------------------------------------------------------- home, articles, notices, version

    /** GET /index/gethomepage: HomeDetail. */
    public synchronized JSONObject getHomePage(Map<String, String> p) {
        JSONObject home = data.getJSONObject("home");
        JSONArray banners = new JSONArray();
        for (JSONObject b : list("banners")) {
            if ("2".equals(b.getString("remark")) || "6".equals(b.getString("remark"))) banners.add(b);
        }
        JSONArray notices = new JSONArray();
        for (JSONObject n : list("notices")) {
            JSONObject notice = new JSONObject(true); // HomeNotice
            notice.put("title", n.getString("title"));
            notices.add(notice);
        }
        JSONArray hot = new JSONArray();
        for (JSONObject product : products()) {
            if (product.getIntValue("isHotRecommend") != 1) continue;
            JSONObject h = new JSONObject(true); // HomeProduct
            for (String f : new String[] {"name", "title", "logo", "h5Href", "tags", "averageMoney"}) h.put(f, product.get(f));
            h.put("applyNum", product.getString("applyCount"));
            h.put("moneyString", yuan(product.getIntValue("lowMoney")) + "-" + yuan(product.getIntValue("highMoney")));
            hot.add(h);
        }
        JSONObject detail = new JSONObject(true);
        detail.put("noticePic", home.getString("noticePic"));
        detail.put("noticeUrl", home.getString("noticeUrl"));
        detail.put("banners", banners);
        detail.put("sysNotices", notices);
        detail.put("show", home.getString("show"));
        detail.put("value", home.getString("value"));
        detail.put("hotProducts", hot);
        return ok(detail);
    }

    /** GET /index/gethomepagebanners: every HomeBanner (remark 2/6 home, 3/4 article page, 5 My page). */
    public synchronized JSONObject getHomePageBanners(Map<String, String> p) {
        return ok(list("banners"));
    }

    /** GET /index/gethomepagearticles: ArticleEntity list in orderNum order. */
    public synchronized JSONObject getHomePageArticles(Map<String, String> p) {
        List<JSONObject> articles = list("articles");
        articles.sort(Comparator.comparingInt(o -> o.getIntValue("orderNum")));
        return ok(articles);
    }

    /** GET /index/watcharticle articleId: clickCount + 1, answers the new count as text. */
    public synchronized JSONObject watchArticle(Map<String, String> p) {
        for (JSONObject article : list("articles")) {
            if (article.getString("articleId").equals(p(p, "articleId"))) {
                article.put("clickCount", article.getIntValue("clickCount") + 1);
                return ok(article.getString("clickCount"));
            }
        }
        return fail("文章不存在");
    }

    /** POST /sysnotice/getsysnotices page, pageSize: NoticeList {list}, newest first. */
    public synchronized JSONObject getSysNotices(Map<String, String> p) {
        JSONObject notices = new JSONObject(true);
        notices.put("list", page(list("notices"), Math.max(1, number(p(p, "page"))), pageSize(p, "pageSize")));
        return ok(notices);
    }

    /** GET /open/app/checkNewVersion: UploadAppEntity from data.json. */
    public synchronized JSONObject checkNewVersion(Map<String, String> p) {
        return ok(data.getJSONObject("version"));
    }

    /** POST /taobaoke/banner/get_homepage_taobaoke_data: HomeTaoBaoList. */
    public synchronized JSONObject getHomePageTaoBaoKeData(Map<String, String> p) {
        return ok(data.getJSONObject("taobaoke"));
    }

    // ---------------------------------------------------------------- mall

    /** POST /taobaoke/mall/get_all_labels: AllLablesEntity {labelList}. */
    public synchronized JSONObject getAllLabels(Map<String, String> p) {
        JSONArray titles = new JSONArray();
        for (JSONObject label : list("mall")) titles.add(label.getString("title"));
        JSONObject labels = new JSONObject(true);
        labels.put("labelList", titles);
        return ok(labels);
    }

    /**
     * POST /taobaoke/mall/get_upperdata firstTitle: TaoBaoAllEntity of that label. One toggle entry
     * per sub-tab, each holding one batch: the tab's first 10 products and the label's 3 best sellers.
     */
    public synchronized JSONObject getUpperData(Map<String, String> p) {
        JSONObject label = label(p(p, "firstTitle"));
        if (label == null) return fail("没有该分类");
        List<JSONObject> bestSellers = mallProducts(label, null, null);
        bestSellers.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("day30SaleCountShow")).reversed());
        JSONArray horizontal = new JSONArray();
        for (JSONObject product : page(bestSellers, 1, 3)) horizontal.add(mallProduct(product, 7));
        JSONArray toggles = new JSONArray();
        for (String tab : TABS) {
            JSONObject batch = new JSONObject(true); // SingleBatchProductListBean
            batch.put("verticalProductList", mallPage(mallProducts(label, tab, null), 1, 10));
            batch.put("batchHorizontalTitle", label.getString("horizontalTitle"));
            batch.put("batchHorizontalProdList", horizontal);
            JSONArray batches = new JSONArray();
            batches.add(batch);
            JSONObject toggle = new JSONObject(true);
            toggle.put("singleBatchProductList", batches);
            toggles.add(toggle);
        }
        JSONObject sale = new JSONObject(true);
        sale.put("secondTitleToggleDataList", toggles);
        JSONObject upper = new JSONObject(true);
        upper.put("firstTitle", label.getString("title"));
        upper.put("bannerVOS", label.getJSONArray("banners"));
        upper.put("secondTitleMenuVOList", label.getJSONArray("menus"));
        upper.put("saleMallTbkProductListVO", sale);
        return ok(upper);
    }

    /** POST /taobaoke/mall/get_vertical_prod_data firstTitle, secondTitle (tab), pageNo, pageSize. */
    public synchronized JSONObject getVerticalProdData(Map<String, String> p) {
        JSONObject label = label(p(p, "firstTitle"));
        if (label == null) return fail("没有该分类");
        JSONObject batch = new JSONObject(true);
        batch.put("verticalProductList", mallPage(mallProducts(label, p(p, "secondTitle"), null),
                Math.max(1, number(p(p, "pageNo"))), pageSize(p, "pageSize")));
        return ok(batch);
    }

    /**
     * POST /taobaoke/mall/get_taobaoke_productlist_pagevo firstTitle, secondTitle, thirdTitle, orderBy,
     * orderType, pageNo, pageSize. The list of one category: label firstTitle, menu entry thirdTitle (the
     * sub-tab the user happened to be on, secondTitle, does not narrow it). orderBy 0 = data order
     * (orderType ignored), 1 = 30-day sales, 2 = sale price, 3 = newest createTime; orderType 1 = high to
     * low, 0 = low to high.
     */
    public synchronized JSONObject getTaoBaoKeProductListPage(Map<String, String> p) {
        JSONObject label = label(p(p, "firstTitle"));
        if (label == null) return fail("没有该分类");
        List<JSONObject> products = mallProducts(label, null, p(p, "thirdTitle"));
        Comparator<JSONObject> order = null;
        switch (p(p, "orderBy")) {
            case "1": order = Comparator.comparingInt(o -> o.getIntValue("day30SaleCountShow")); break;
            case "2": order = Comparator.comparingDouble(o -> o.getDoubleValue("salePrice")); break;
            case "3": order = Comparator.comparing(o -> o.getString("createTime")); break;
            default: break;
        }
        if (order != null) products.sort("0".equals(p(p, "orderType")) ? order : order.reversed());
        JSONObject batch = new JSONObject(true);
        batch.put("thirdTitle", p(p, "thirdTitle"));
        batch.put("taoBaoKeProductVOList", mallPage(products, Math.max(1, number(p(p, "pageNo"))), pageSize(p, "pageSize")));
        return ok(batch);
    }

    private JSONObject label(String title) {
        for (JSONObject label : list("mall")) {
            if (label.getString("title").equals(title)) return label;
        }
        return null;
    }

    /** The label's products, narrowed to a sub-tab and/or a category (menu entry) when not blank. */
    private static List<JSONObject> mallProducts(JSONObject label, String tab, String category) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : label.getJSONArray("products")) {
            JSONObject product = (JSONObject) o;
            if (tab != null && !tab.isEmpty() && !tab.equals(product.getString("tab"))) continue;
            if (category != null && !category.isEmpty() && !category.equals(product.getString("category"))) continue;
            out.add(product);
        }
        return out;
    }

    private static JSONArray mallPage(List<JSONObject> products, int page, int pageSize) {
        JSONArray out = new JSONArray();
        for (JSONObject product : page(products, page, pageSize)) out.add(mallProduct(product, MALL_FIELDS.length));
        return out;
    }

    /** The first n bean fields of a mall product (8 = BatchVerticalProdListBean, 7 = the horizontal bean). */
    private static JSONObject mallProduct(JSONObject product, int n) {
        JSONObject out = new JSONObject(true);
        for (int i = 0; i < n; i++) out.put(MALL_FIELDS[i], product.getString(MALL_FIELDS[i]));
        return out;
    }

    // ---------------------------------------------------------------- helpers

    /** A fresh list holding the objects of a top-level array of the data. */
    private List<JSONObject> list(String key) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : data.getJSONArray(key)) out.add((JSONObject) o);
        return out;
    }

    private static <T> List<T> page(List<T> all, int page, int pageSize) {
        int from = Math.min(all.size(), (page - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** A parameter, trimmed; "" when absent. */
    private static String p(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    /** A whole number, 0 when blank or not a number. */
    private static int number(String s) {
        return s.matches("-?\\d{1,9}") ? Integer.parseInt(s) : 0;
    }

    /** A range end: null when blank (open end). */
    private static Integer bound(Map<String, String> p, String key) {
        String v = p(p, key);
        return v.isEmpty() ? null : number(v);
    }

    private static int pageSize(Map<String, String> p, String key) {
        int n = number(p(p, key));
        return n > 0 ? n : 10;
    }

    static JSONObject ok(Object data) {
        return reply(0, "success", data);
    }

    static JSONObject fail(String msg) {
        return reply(1, msg, null);
    }

    private static JSONObject reply(int status, String msg, Object data) {
        JSONObject r = new JSONObject(true);
        r.put("status", status);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }
}
