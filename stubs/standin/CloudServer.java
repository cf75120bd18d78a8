/* Stand-in for the cloud service the app talks to (a server, not rebuilt): one HTTP server on a
 * loopback port that serves every IService path under the base address (/), the account address
 * (/ppr/) and the image address (/file/), from an in-memory store seeded with one account, projects,
 * collectors, devices and hourly readings. Login checks the password and issues a token and a secret;
 * every other call must carry that token and sign = HMAC-SHA256(path, secret), the upload its own
 * SHA-1 sign and salt. Lists filter and page; add, edit and delete change the store; chart, warning
 * and record replies are computed from the stored readings. Run alone: java standin.CloudServer [port] */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CloudServer {
    public static final String ACCOUNT = "admin";
    public static final String PASSWORD = "smart123";
    private static final String DGM = "/dgm/api/auth/valueCloud/dgm/";
    private static final String DEV = "/dev/api/auth/valueCloud/dev/";
    private static final String COLLECTOR = "/css/api/auth/web/collector/";
    private static final long HOUR = 3600_000L;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, String> secrets = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final List<Project> projects = new ArrayList<>();
    private final List<Device> devices = new ArrayList<>();
    private final Map<String, String> collectors = new LinkedHashMap<>();
    private final List<Reading> readings = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextProjectId = 1;

    static class User {
        String account;
        String password;
        String userName;
        String userCompanyName;
    }

    static class Project {
        int id;
        String deviceGroupName;
        String address;
        String remark;
        String deviceGroupImage = "";
        String createTime;
        int timeZone = 8;
    }

    static class Device {
        int devaddr;
        int devcode = 512;
        String devName;
        String pn;
        String sn;
        int pid;
        int status;
    }

    /** A measured quantity of devcode 512: its name, key, unit and the limit that raises a warning. */
    static final String[][] QUANTITIES = {{"电压", "voltage", "V", "238"}, {"电流", "current", "A", "30"}, {"功率", "power", "W", "6500"}};

    static class Reading {
        Device device;
        String[] quantity;
        long time;
        float value;
    }

    public CloudServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        seed();
    }

    public static void main(String[] args) throws IOException {
        CloudServer cloud = new CloudServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("cloud stand-in at " + cloud.start() + " (account " + ACCOUNT + " / " + PASSWORD + ")");
    }

    /** Starts serving; answers the base address. */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void seed() {
        User admin = new User();
        admin.account = ACCOUNT;
        admin.password = PASSWORD;
        admin.userName = "管理员";
        admin.userCompanyName = "示例能源有限公司";
        users.put(admin.account, admin);
        String[] names = {"东区光伏电站", "西区光伏电站", "南区储能站", "北区光伏电站", "工业园一期", "工业园二期",
                "学校屋顶", "医院屋顶", "商场屋顶", "农场大棚", "仓库屋顶", "码头光伏"};
        for (String name : names) {
            Project project = new Project();
            project.id = nextProjectId++;
            project.deviceGroupName = name;
            project.address = "示例市" + name.substring(0, 2) + "路" + project.id + "号";
            project.remark = name + "的设备";
            project.createTime = "2024-05-" + (10 + project.id) + " 09:00:00";
            projects.add(project);
        }
        for (int i = 1; i <= 4; i++) {
            collectors.put("1001000" + i, "采集器" + i);
        }
        long start = startOfDay(System.currentTimeMillis()) - 2 * 24 * HOUR;
        for (int i = 1; i <= 14; i++) {
            Device device = new Device();
            device.devaddr = i;
            device.devName = String.format(Locale.US, "逆变器-%02d", i);
            device.pn = "1001000" + (1 + (i - 1) % 4);
            device.sn = String.format(Locale.US, "SN2024%04d", i);
            device.pid = i <= 10 ? 1 + (i - 1) / 2 : 6;
            device.status = i % 3 == 0 ? 0 : 1;
            devices.add(device);
            for (long t = start; t <= System.currentTimeMillis(); t += HOUR) {
                double phase = Math.sin((t / HOUR % 24) * Math.PI / 12 + i);
                float[] values = {(float) (228 + 14 * phase), (float) (16 + 9 * phase), 0};
                values[2] = values[0] * values[1];
                for (int q = 0; q < QUANTITIES.length; q++) {
                    Reading reading = new Reading();
                    reading.device = device;
                    reading.quantity = QUANTITIES[q];
                    reading.time = t;
                    reading.value = Math.round(values[q] * 10) / 10f;
                    readings.add(reading);
                }
            }
        }
    }

    private static long startOfDay(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/file/images/") && images.containsKey(path.substring(13))) {
                send(exchange, 200, "image/jpeg", images.get(path.substring(13)));
                return;
            }
            synchronized (this) {
                reply = route(exchange, path, body);
            }
        } catch (RuntimeException e) {
            reply = result(500, String.valueOf(e));
        }
        if (reply == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(HttpExchange exchange, String path, byte[] body) {
        String method = exchange.getRequestMethod();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.equals("/ppr/login") && method.equals("POST")) {
            return login(json(body));
        }
        if (path.equals("/file/") && method.equals("POST")) {
            return upload(exchange, query, body);
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        String secret = token == null ? null : secrets.get(token);
        if (secret == null || !hmacSha256(path, secret).equals(exchange.getRequestHeaders().getFirst("sign"))) {
            return result(401, "登录已失效或签名错误");
        }
        if (path.equals("/ppr/user/get")) {
            User user = users.get(String.valueOf(json(body).get("account")));
            if (user == null) return result(1002, "账号不存在");
            Map<String, Object> mine = new LinkedHashMap<>();
            mine.put("account", user.account);
            mine.put("userName", user.userName);
            mine.put("userCompanyName", user.userCompanyName);
            return ok(mine);
        }
        if (path.equals(DGM + "listTDeviceGroupInfo")) {
            String name = query.getOrDefault("deviceGroupName", "");
            return ok(page(projects.stream().filter(p -> p.deviceGroupName.contains(name)).map(this::project).collect(Collectors.toList()), query));
        }
        if (path.equals(DGM + "tDeviceGroupInfo") && method.equals("POST")) {
            Project project = new Project();
            project.id = nextProjectId++;
            Map<String, Object> fields = json(body);
            if (!fill(project, fields)) return result(400, "项目名称不能为空");
            project.createTime = String.valueOf(fields.get("createTime"));
            projects.add(project);
            Map<String, Object> added = result(0, "ok");
            added.put("data", project.id);
            return added;
        }
        if (path.startsWith(DGM + "tDeviceGroupInfo/")) {
            int id = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
            Project project = projects.stream().filter(p -> p.id == id).findFirst().orElse(null);
            if (project == null) return result(404, "项目不存在");
            switch (method) {
                case "GET":
                    return ok(project(project));
                case "PUT":
                    return fill(project, json(body)) ? result(0, "ok") : result(400, "项目名称不能为空");
                case "DELETE":
                    projects.remove(project);
                    devices.stream().filter(d -> d.pid == id).forEach(d -> d.pid = 0);
                    return result(0, "ok");
            }
        }
        if (path.equals(DEV + "listTDeviceInfo")) {
            String search = query.getOrDefault("search", "");
            String pid = query.get("pid");
            return ok(page(devices.stream()
                    .filter(d -> pid == null || String.valueOf(d.pid).equals(pid))
                    .filter(d -> d.devName.contains(search) || d.sn.contains(search) || d.pn.contains(search))
                    .collect(Collectors.toList()), query));
        }
        if (path.equals(DEV + "tDeviceInfo") && method.equals("POST")) {
            Device device = device(json(body));
            if (device == null) return result(404, "设备不存在");
            devices.remove(device);
            readings.removeIf(r -> r.device == device);
            return result(0, "ok");
        }
        if (path.equals("/ppe/api/auth/web/queryDeviceRead")) {
            List<Map<String, Object>> quantities = new ArrayList<>();
            if ("512".equals(query.get("devcode"))) {
                for (String[] q : QUANTITIES) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("name", q[0]);
                    item.put("optional", q[1]);
                    quantities.add(item);
                }
            }
            return ok(quantities);
        }
        if (path.equals("/drt/api/auth/web/deviceChartFieldValues")) {
            List<Map<String, Object>> points = new ArrayList<>();
            for (Reading r : readings(query)) {
                if (r.quantity[1].equals(query.get("optional"))) {
                    Map<String, Object> point = new LinkedHashMap<>();
                    point.put("time", format("HH:mm", r.time));
                    point.put("value", r.value);
                    points.add(point);
                }
            }
            return ok(Collections.singletonMap("items", points));
        }
        if (path.equals("/alm/api/auth/web/device/warnings")) {
            List<Map<String, Object>> warnings = new ArrayList<>();
            for (Reading r : readings(query)) {
                if (r.value > Float.parseFloat(r.quantity[3])) {
                    Map<String, Object> warning = new LinkedHashMap<>();
                    warning.put("id", r.quantity[1] + "-" + r.time);
                    warning.put("desc", r.quantity[0] + "过高 " + r.value + r.quantity[2]);
                    warning.put("gts", format("yyyy-MM-dd HH:mm:ss", r.time));
                    warning.put("level", 1);
                    warning.put("pn", r.device.pn);
                    warning.put("sn", r.device.sn);
                    warning.put("devcode", r.device.devcode);
                    warning.put("devaddr", r.device.devaddr);
                    warning.put("pid", r.device.pid);
                    warnings.add(warning);
                }
            }
            return ok(page(warnings, query));
        }
        if (path.equals("/drt/api/auth/web/deviceDats")) {
            Device device = device(query);
            long from = time(query.get("date") + " 00:00:00");
            List<Map<String, Object>> records = new ArrayList<>();
            for (Reading r : readings) {
                if (r.device == device && r.time >= from && r.time < from + 24 * HOUR) {
                    Map<String, Object> record = new LinkedHashMap<>();
                    record.put("time", format("yyyy-MM-dd HH:mm:ss", r.time));
                    record.put("name", r.quantity[0]);
                    record.put("value", r.value + r.quantity[2]);
                    records.add(record);
                }
            }
            return ok(page(records, query));
        }
        if (path.startsWith(COLLECTOR)) {
            String pn = path.substring(COLLECTOR.length());
            if (!collectors.containsKey(pn)) return result(404, "采集器不存在");
            if (method.equals("DELETE")) {
                collectors.remove(pn);
                return result(0, "ok");
            }
            Map<String, Object> collector = new LinkedHashMap<>();
            collector.put("pn", pn);
            collector.put("alias", collectors.get(pn));
            collector.put("status", devices.stream().anyMatch(d -> d.pn.equals(pn) && d.status == 1) ? 1 : 0);
            return ok(collector);
        }
        return null;
    }

    /** The readings of the query's device from its startTime to its endTime. */
    private List<Reading> readings(Map<String, String> query) {
        Device device = device(query);
        long from = time(query.get("startTime"));
        long to = time(query.get("endTime"));
        return readings.stream().filter(r -> r.device == device && r.time >= from && r.time <= to).collect(Collectors.toList());
    }

    private Map<String, Object> login(Map<String, Object> body) {
        User user = users.get(String.valueOf(body.get("account")));
        if (user == null || !user.password.equals(body.get("password"))) {
            return result(1001, "账号或密码错误");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("token", UUID.randomUUID().toString());
        info.put("secret", UUID.randomUUID().toString().replace("-", ""));
        secrets.put((String) info.get("token"), (String) info.get("secret"));
        return ok(info);
    }

    /** Stores the file part of a signed multipart upload and answers its address. */
    private Map<String, Object> upload(HttpExchange exchange, Map<String, String> query, byte[] body) {
        String token = query.get("token");
        String secret = token == null ? null : secrets.get(token);
        String signed = query.get("salt") + secret + token + "&action=" + query.get("action") + "&thumbnail=" + query.get("thumbnail");
        if (secret == null || !sha1(signed).equals(query.get("sign"))) {
            return result(401, "上传签名错误");
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] boundary = ("\r\n--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf(new String(boundary, StandardCharsets.ISO_8859_1), start);
        if (start < 4 || end < 0) return result(400, "没有文件");
        String name = "img" + (images.size() + 1) + ".jpg";
        images.put(name, Arrays.copyOfRange(body, start, end));
        Map<String, Object> reply = result(0, "ok");
        reply.put("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/file/images/" + name);
        return reply;
    }

    private boolean fill(Project project, Map<String, Object> fields) {
        String name = String.valueOf(fields.getOrDefault("deviceGroupName", "")).trim();
        if (name.isEmpty()) return false;
        project.deviceGroupName = name;
        project.address = String.valueOf(fields.getOrDefault("address", ""));
        project.remark = String.valueOf(fields.getOrDefault("remark", ""));
        project.deviceGroupImage = String.valueOf(fields.getOrDefault("deviceGroupImage", ""));
        project.timeZone = ((Number) fields.getOrDefault("timeZone", 0)).intValue();
        return true;
    }

    private JsonObject project(Project project) {
        JsonObject item = gson.toJsonTree(project).getAsJsonObject();
        item.addProperty("devNum", devices.stream().filter(d -> d.pid == project.id).count());
        return item;
    }

    /** The device named by devaddr, devcode, pn and sn. */
    private Device device(Map<String, ?> key) {
        for (Device d : devices) {
            if (String.valueOf(d.devaddr).equals(number(key.get("devaddr"))) && String.valueOf(d.devcode).equals(number(key.get("devcode")))
                    && d.pn.equals(key.get("pn")) && d.sn.equals(key.get("sn"))) {
                return d;
            }
        }
        return null;
    }

    private static String number(Object value) {
        return value instanceof Number ? String.valueOf(((Number) value).intValue()) : String.valueOf(value);
    }

    private Map<String, Object> page(List<?> all, Map<String, String> query) {
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int size = Integer.parseInt(query.getOrDefault("pageSize", "10"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", all.size());
        data.put("items", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        return data;
    }

    private static Map<String, Object> result(int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        return reply;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = result(0, "ok");
        reply.put("data", data);
        return reply;
    }

    private Map<String, Object> json(byte[] body) {
        Map<String, Object> map = gson.fromJson(new String(body, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() { }.getType());
        return map == null ? new HashMap<>() : map;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return query;
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new IllegalArgumentException("bad time: " + text);
        }
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.US).format(time);
    }

    private static String hmacSha256(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha1(String data) {
        try {
            return hex(MessageDigest.getInstance("SHA-1").digest(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
