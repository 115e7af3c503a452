// Stand-in for the app's server (ApiManager.BASE_URL), which can't be had: a local JDK HTTP server on
// a free port serving the endpoints Api declares in the {Status, Message, Data} envelope. It takes no
// payment: orders stay unpaid and GetUserVipInfo says "not VIP" unless a test's own call sets it.
// The user's own endpoints (Mine, Pay/Index, Alipay) answer 401 unless sent a token that a login handed out.
// Sent here as a proxy, it also answers the outside list API's /api/data/<category>/<count>/<page> (page 1-based)
// in that API's own {error, results} shape, from its own table of items.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiServer {

    private static final Object[][] PRODUCTS = {
            // product_id, product_name, price, old_price, product_days, is_checked
            {1, "月度会员", "18.00", "30.00", 30, false},
            {2, "年度会员", "68.00", "198.00", 365, true},
            {3, "永久会员", "128.00", "398.00", 36500, false},
    };

    private static final String[][] MENU = {
            // title, remark, href (a path on this server)
            {"推广海报", "邀请好友", "html/poster.html"},
            {"我的收益", "", "html/income.html"},
    };

    private static final String[][] ITEMS = {
            // type, desc: the list API's items
            {"Android", "RecyclerView 分组标题吸顶"},
            {"Android", "沉浸式状态栏的几种做法"},
            {"Android", "Room 数据库入门"},
            {"iOS", "Swift 里的可选类型"},
    };

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final AtomicInteger ids = new AtomicInteger();
    private volatile boolean vip;
    private final java.util.Set<String> tokens = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free local port. */
    public static ApiServer start() throws IOException {
        ApiServer apiServer = new ApiServer();
        apiServer.server.start();
        return apiServer;
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    /** For tests only: what GetUserVipInfo answers from now on. */
    public void setVip(boolean vip) {
        this.vip = vip;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        JsonObject body = readBody(exchange.getRequestBody());
        Object reply = null; // an answer in its own shape instead of the envelope
        int status = 200;
        String message = "";
        Object data = null;
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if ((path.startsWith("/api/Mine") || path.startsWith("/api/Pay/Index") || path.startsWith("/api/Alipay"))
                && (auth == null || !tokens.contains(auth.replaceFirst("^SHA1 ", "")))) {
            path = "401"; // the user's own endpoints need a token that a login handed out
        }
        switch (path) {
            case "401":
                status = 401;
                message = "请重新登录";
                break;
            case "/api/Account/WxLogin":
                data = login();
                break;
            case "/api/Home/HomeData":
                Map<String, Object> home = new LinkedHashMap<>();
                home.put("topBanner", new ArrayList<>());
                home.put("systemNews", new ArrayList<>()); // paid orders: none are ever paid here
                data = home;
                break;
            case "/api/Home/GetPayment":
                data = map("payment", list(
                        map("title", "微信支付", "code", "wechat", "image", "", "remark", "", "is_default", true),
                        map("title", "支付宝", "code", "alipay", "image", "", "remark", "", "is_default", false)));
                break;
            case "/api/Home/GetAboutConent":
                data = map("id", 1, "app_code", param(query, "code"), "img", "",
                        "content", "开通会员后可导出、合并、转发和分享聊天里的文件。");
                break;
            case "/api/Home/GetVoiceCanUse":
                data = map("EnabledVoice", 1, "EnabledVoiceMsg", "开通会员后可用");
                break;
            case "/api/Mine/GetUserVipInfo":
                data = vipInfo();
                break;
            case "/api/Home/GetMineMenuList_v2":
                data = map("menu", menu());
                break;
            case "/api/Pay/GetProductList":
                data = map("coupon", null, "menu", products(param(query, "type_code")));
                break;
            case "/api/Pay/Index":
            case "/api/Alipay/Index":
                Map<String, Object> order = order(body);
                if (order == null) {
                    status = 400;
                    message = "产品不存在";
                } else if (path.startsWith("/api/Alipay")) {
                    data = map("content", "out_trade_no=" + order.get("order_no") + "&total_amount="
                            + order.get("price") + "&subject=" + order.get("product_name"));
                } else {
                    data = map("appId", "", "partnerId", "", "prepay_id", "wx" + order.get("order_no"),
                            "package", "Sign=WXPay", "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                            "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", "",
                            "order_no", order.get("order_no"), "productId", String.valueOf(order.get("product_id")));
                }
                break;
            case "/api/Home/GetAppVersion":
            case "/api/Mine/LogOffUser":
            case "/common/initialization":
            case "/post":
                break;
            default:
                if (path.matches("/api/data/[^/]+/\\d+/\\d+")) {
                    String[] parts = path.split("/");
                    reply = items(parts[3], Integer.parseInt(parts[4]), Integer.parseInt(parts[5]));
                    break;
                }
                status = 404;
                message = "not found: " + path;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("Status", status);
        envelope.put("Message", message);
        envelope.put("Data", data);
        byte[] out = gson.toJson(reply != null ? reply : envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object login() {
        int id = ids.incrementAndGet();
        Map<String, Object> info = map("id", id, "nickname", "用户" + id, "openid", UUID.randomUUID().toString(),
                "headimgurl", "", "sex", 0);
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return map("info", info, "access_token", token, "is_newUser", true);
    }

    private Object vipInfo() {
        String end = vip ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 365L * 86400000L)) : "";
        return map("isUserVip", vip, "isShowPayButton", true, "btnName", vip ? "续费会员" : "开通会员",
                "vip_level", vip ? "1" : "0", "vip_name", vip ? "VIP会员" : "普通用户", "vip_endTime", end);
    }

    private List<Object> products(String typeCode) {
        List<Object> menu = new ArrayList<>();
        for (Object[] p : PRODUCTS) {
            menu.add(map("product_id", p[0], "product_name", p[1], "price", p[2], "old_price", p[3],
                    "product_days", p[4], "is_checked", p[5], "is_show", true, "type_code", typeCode));
        }
        return menu;
    }

    private List<Object> menu() {
        List<Object> menu = new ArrayList<>();
        for (String[] m : MENU) {
            menu.add(map("title", m[0], "remark", m[1], "href", baseUrl() + m[2]));
        }
        return menu;
    }

    /** Page {@code page} (1-based) of {@code count} items of the category. */
    private static Object items(String category, int count, int page) {
        List<Object> results = new ArrayList<>();
        for (String[] item : ITEMS) {
            if (item[0].equals(category)) {
                results.add(map("type", item[0], "desc", item[1]));
            }
        }
        int from = Math.min(results.size(), Math.max(0, (page - 1) * count));
        return map("error", false, "results", results.subList(from, Math.min(results.size(), from + count)));
    }

    /** An unpaid order for the body's product_id; null when there is no such product. */
    private Map<String, Object> order(JsonObject body) {
        if (body == null || !body.has("product_id")) {
            return null;
        }
        for (Object[] p : PRODUCTS) {
            if (p[0].equals(body.get("product_id").getAsInt())) {
                String orderNo = "P" + System.currentTimeMillis() + ids.incrementAndGet();
                Map<String, Object> order = map("order_no", orderNo, "product_id", p[0], "product_name", p[1],
                        "price", p[2]);
                return order;
            }
        }
        return null;
    }

    private JsonObject readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        String text = bytes.toString("UTF-8").trim();
        return text.startsWith("{") ? gson.fromJson(text, JsonObject.class) : null;
    }

    private static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        Collections.addAll(l, items);
        return l;
    }
}
