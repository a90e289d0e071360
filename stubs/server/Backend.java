/*
 * Keeps every account, session, device, task, record, family group and file in memory and answers
 * each call by its path. Dispatch serves the verify-code, registration, login and version paths
 * without a session, and every other path first maps the token to a user or fails with code 498. A
 * Fail thrown at any depth becomes a reply carrying its code and message with null resultData,
 * while a normal result is wrapped with code 200. One counter, nextId, numbers users, presets,
 * tasks, records, feedback, groups and uploaded file names alike. Verify codes are only printed to
 * standard output.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stands in for the vendor backend's logic: in-memory state (users, tokens, verify codes,
 * devices, tasks, records, family groups, invites, feedback, files, newest version) and the
 * replies of /phoneUserController, /phoneBluetoothController and /fileController, computed from it.
 * Callers synchronize on the instance.
 */
class Backend {

    /** A reply that is not code 200; thrown from anywhere in a call. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A file part of a multipart request. */
    static class Upload {
        String field;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    static class StoredFile {
        String contentType;
        byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static class User {
        int id;
        String mobile, password, name, peopleName, peopleNumber, address, iconPosition;
        String registrationID, longitude, latitude;
        int sex;
        String groupId = "";
    }

    static class Config {
        int id;
        String name;
        int intervalValue, sampleTimes, uploadingInterval;
        double maxTemperature, minTemperature;

        JSONObject toJson() {
            JSONObject o = new JSONObject();
            o.put("id", id);
            o.put("name", name);
            o.put("intervalValue", intervalValue);
            o.put("sampleTimes", sampleTimes);
            o.put("uploadingInterval", uploadingInterval);
            o.put("maxTemperature", maxTemperature);
            o.put("minTemperature", minTemperature);
            return o;
        }
    }

    static class Device {
        String code, machineName;
        int sellType, status;
        List<Config> presets = new ArrayList<>();
    }

    static class Task {
        int id, userId, sellType;
        String machineNumber;
        Config config;
        long createTime;
    }

    static class Record {
        int id, taskId, userId;
        String machineNumber;
        double number;
        boolean exceedMax;
        long createTime;
    }

    static class Group {
        String id;
        int ownerId;
        List<Integer> memberIds = new ArrayList<>();
        Map<Integer, String> comments = new HashMap<>();
    }

    static class Invite {
        String groupId;
        int inviterId, userId;
        String comment;
    }

    static class Feedback {
        int id, userId;
        String content, photoAddress;
        long createTime;
    }

    final Map<String, User> usersByMobile = new LinkedHashMap<>();
    final Map<Integer, User> users = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> verifyCodes = new HashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final List<Task> tasks = new ArrayList<>();
    final List<Record> records = new ArrayList<>();
    final Map<String, Group> groups = new HashMap<>();
    final List<Invite> invites = new ArrayList<>();
    final Map<String, Invite> urlTokens = new HashMap<>();
    final List<Feedback> feedbacks = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();
    String version = "1.0.0";
    String minimum = "1.0.0";
    byte[] apk;
    private int nextId = 1;
    private final Random random = new Random();

    Backend() {
        // Device catalog: the scanned QR text is the device code.
        addDevice("SN0001", "个人体温贴", 2, 1,
                preset("标准模式", 10, 3, 30, 37.3, 35.0),
                preset("长续航模式", 30, 7, 60, 37.3, 35.0));
        addDevice("SN0002", "社区体温贴", 1, 2,
                preset("社区日常", 10, 3, 30, 37.3, 35.0),
                preset("社区隔离", 5, 14, 10, 37.0, 35.0));
        addDevice("SN0003", "方舱体温贴", 3, 3,
                preset("方舱监测", 5, 7, 10, 37.3, 35.0));
        files.put("avatar.png", new StoredFile("image/png", avatarPng()));
        apk = new byte[512 * 1024];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31 + 7);
        }
    }

    private Config preset(String name, int interval, int sampleTimes, int uploading, double max, double min) {
        Config c = new Config();
        c.id = nextId++;
        c.name = name;
        c.intervalValue = interval;
        c.sampleTimes = sampleTimes;
        c.uploadingInterval = uploading;
        c.maxTemperature = max;
        c.minTemperature = min;
        return c;
    }

    private void addDevice(String code, String machineName, int sellType, int status, Config... presets) {
        Device d = new Device();
        d.code = code;
        d.machineName = machineName;
        d.sellType = sellType;
        d.status = status;
        for (Config c : presets) {
            d.presets.add(c);
        }
        devices.put(code, d);
    }

    /** The default avatar: a 32x32 PNG, a blue disc. */
    private static byte[] avatarPng() {
        return Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAACAAAAAgAQMAAABJtOi3AAAABlBMVEX///9YYP4IlRjKAAAAXklEQVR4"
                + "XmWKyw2AIABDn4WDRzYQN8FNHMVR3ERHYQSOHhA/cNMmfXlJCzVDRswG021MEnhZcOqhlwOr9yX/tFmArtkHywND+A8VO1zNIpRm"
                + "CbIOOJQhqUA0EEaxntxN6hF9MmTJqAAAAABJRU5ErkJggg==");
    }

    /**
     * Runs one call. base is "http://host:port" of the request, for the URLs it hands out.
     * Returns the whole reply object.
     */
    JSONObject call(String path, JSONObject p, List<Upload> uploads, String token, String base) {
        try {
            return ok(dispatch(path, p, uploads, token, base));
        } catch (Fail f) {
            JSONObject o = new JSONObject();
            o.put("code", f.code);
            o.put("message", f.getMessage());
            o.put("resultData", null);
            return o;
        }
    }

    private static JSONObject ok(Object data) {
        JSONObject o = new JSONObject();
        o.put("code", 200);
        o.put("message", "成功");
        o.put("resultData", data);
        return o;
    }

    private Object dispatch(String path, JSONObject p, List<Upload> uploads, String token, String base) {
        switch (path) {
            case "/phoneUserController/getVerifyNumber":
                return getVerifyNumber(p);
            case "/phoneUserController/userRegister":
                return userRegister(p, base);
            case "/phoneUserController/userLogin":
                return userLogin(p);
            case "/phoneUserController/userMessageLogin":
                return userMessageLogin(p);
            case "/phoneBluetoothController/getNewestVersion":
                return getNewestVersion(base);
        }
        User u = user(token);
        switch (path) {
            case "/phoneUserController/userQuit":
                tokens.values().removeIf(id -> id == u.id);
                return null;
            case "/phoneUserController/getUserInfo":
                return userInfo(u);
            case "/phoneUserController/updatePeople":
                return updatePeople(u, p);
            case "/phoneUserController/updateUserIconColor":
                return updateUserIconColor(u, p);
            case "/phoneUserController/updateUserCity":
                u.longitude = p.getString("longitude");
                u.latitude = p.getString("latitude");
                return null;
            case "/phoneUserController/getRecordList":
                return getRecordList(u, p);
            case "/phoneUserController/getConfigByTask":
                return task(u, p.getIntValue("id")).config.toJson();
            case "/phoneUserController/getRecordByTask":
                return getRecordByTask(u, p);
            case "/phoneUserController/addUserFeedback":
                return addUserFeedback(u, p);
            case "/phoneUserController/createGroup":
                return createGroup(u);
            case "/phoneUserController/getUserGroup":
                return getUserGroup(u);
            case "/phoneUserController/getUserInvite":
                return getUserInvite(u);
            case "/phoneUserController/invitationUser":
                return invitationUser(u, p);
            case "/phoneUserController/createUserUlr":
                return createUserUlr(u, p);
            case "/phoneUserController/joinUserGroup":
                join(u, group(p.getString("groupId")), p.getString("comment"));
                return null;
            case "/phoneUserController/joinUserByToken":
                return joinUserByToken(u, p);
            case "/phoneUserController/userRejectInvite":
                invites.removeIf(i -> i.userId == u.id);
                return null;
            case "/phoneUserController/quitUserGroup":
                return quitUserGroup(u);
            case "/phoneUserController/getUserRecordList":
                return getUserRecordList(u, p);
            case "/phoneBluetoothController/getBluetoothConfig":
                return getBluetoothConfig(u, p);
            case "/phoneBluetoothController/addBluetoothTasks":
                return addBluetoothTasks(u, p);
            case "/phoneBluetoothController/addRecordList":
                return addRecordList(u, p);
            case "/fileController/uploadFile":
                return uploadFile(uploads, base);
        }
        throw new Fail(404, "接口不存在: " + path);
    }

    // ---- account ----

    private User user(String token) {
        Integer id = token == null ? null : tokens.get(token);
        if (id == null) {
            throw new Fail(498, "登录已失效,请重新登录");
        }
        return users.get(id);
    }

    private String newToken(User u) {
        // One session per user: a new login ends the previous one.
        tokens.values().removeIf(id -> id == u.id);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    private static JSONObject tokenReply(String token) {
        JSONObject o = new JSONObject();
        o.put("authorization", token);
        return o;
    }

    private Object getVerifyNumber(JSONObject p) {
        String mobile = required(p, "mobile", "手机号不能为空");
        String event = p.getString("event");
        boolean exists = usersByMobile.containsKey(mobile);
        if ("register".equals(event) && exists) {
            throw new Fail(400, "该手机号已注册");
        }
        if ("login".equals(event) && !exists) {
            throw new Fail(400, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        verifyCodes.put(mobile, code);
        System.out.println("[backend] verify code for " + mobile + " (" + event + "): " + code);
        return null;
    }

    private void checkCode(String mobile, String code) {
        String expected = verifyCodes.get(mobile);
        if (expected == null || !expected.equals(code)) {
            throw new Fail(400, "验证码错误");
        }
        verifyCodes.remove(mobile);
    }

    private Object userRegister(JSONObject p, String base) {
        String mobile = required(p, "mobile", "手机号不能为空");
        String password = required(p, "password", "密码不能为空");
        if (usersByMobile.containsKey(mobile)) {
            throw new Fail(400, "该手机号已注册");
        }
        checkCode(mobile, p.getString("code"));
        User u = new User();
        u.id = nextId++;
        u.mobile = mobile;
        u.password = password;
        u.name = mobile;
        u.iconPosition = base + "/files/avatar.png";
        u.registrationID = p.getString("registrationID");
        users.put(u.id, u);
        usersByMobile.put(mobile, u);
        return tokenReply(newToken(u));
    }

    private Object userLogin(JSONObject p) {
        User u = usersByMobile.get(p.getString("username"));
        if (u == null) {
            throw new Fail(400, "该手机号未注册");
        }
        if (!u.password.equals(p.getString("password"))) {
            throw new Fail(400, "密码错误");
        }
        u.registrationID = p.getString("registrationID");
        return tokenReply(newToken(u));
    }

    private Object userMessageLogin(JSONObject p) {
        String mobile = p.getString("mobile");
        User u = usersByMobile.get(mobile);
        if (u == null) {
            throw new Fail(400, "该手机号未注册");
        }
        checkCode(mobile, p.getString("code"));
        u.registrationID = p.getString("registrationID");
        return tokenReply(newToken(u));
    }

    private JSONObject userInfo(User u) {
        JSONObject o = new JSONObject();
        o.put("id", u.id);
        o.put("username", u.mobile);
        o.put("mobile", u.mobile);
        o.put("name", u.name);
        o.put("peopleName", u.peopleName);
        o.put("sex", u.sex);
        o.put("peopleNumber", u.peopleNumber);
        o.put("address", u.address);
        o.put("iconPosition", u.iconPosition);
        // 1: the community information (ID number) is still missing, 2: complete.
        o.put("type", isEmpty(u.peopleNumber) ? 1 : 2);
        o.put("userGroup", u.groupId);
        Group g = groups.get(u.groupId);
        o.put("groupFlag", g == null ? 0 : g.ownerId == u.id ? 1 : 2);
        o.put("longitude", u.longitude);
        o.put("latitude", u.latitude);
        return o;
    }

    private Object updatePeople(User u, JSONObject p) {
        if (p.containsKey("peopleName")) u.peopleName = p.getString("peopleName");
        if (p.containsKey("sex")) u.sex = p.getIntValue("sex");
        if (p.containsKey("name")) u.name = p.getString("name");
        if (p.containsKey("peopleNumber")) u.peopleNumber = p.getString("peopleNumber");
        if (p.containsKey("address")) u.address = p.getString("address");
        return null;
    }

    private Object updateUserIconColor(User u, JSONObject p) {
        if (p.containsKey("iconPosition")) u.iconPosition = p.getString("iconPosition");
        if (p.containsKey("name")) u.name = p.getString("name");
        if (p.containsKey("sex")) u.sex = p.getIntValue("sex");
        if (p.containsKey("address")) u.address = p.getString("address");
        return null;
    }

    private Object addUserFeedback(User u, JSONObject p) {
        Feedback f = new Feedback();
        f.id = nextId++;
        f.userId = u.id;
        f.content = required(p, "content", "反馈意见不能为空");
        f.photoAddress = p.getString("photoAddress");
        f.createTime = System.currentTimeMillis();
        feedbacks.add(f);
        return f.id;
    }

    private Object uploadFile(List<Upload> uploads, String base) {
        for (Upload up : uploads) {
            if ("file".equals(up.field)) {
                String name = (nextId++) + "_" + (up.fileName == null ? "file" : up.fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
                files.put(name, new StoredFile(up.contentType, up.bytes));
                return base + "/files/" + name;
            }
        }
        throw new Fail(400, "没有上传文件");
    }

    // ---- devices, tasks, records ----

    private Device device(String code) {
        Device d = code == null ? null : devices.get(code);
        if (d == null) {
            throw new Fail(400, "设备不存在");
        }
        return d;
    }

    private Task latestTask(User u, String machineNumber) {
        for (int i = tasks.size() - 1; i >= 0; i--) {
            Task t = tasks.get(i);
            if (t.userId == u.id && t.machineNumber.equals(machineNumber)) {
                return t;
            }
        }
        return null;
    }

    private Task task(User u, int id) {
        for (Task t : tasks) {
            if (t.id == id && t.userId == u.id) {
                return t;
            }
        }
        throw new Fail(400, "任务不存在");
    }

    private Object getBluetoothConfig(User u, JSONObject p) {
        Device d = device(p.getString("machineNumber"));
        Task t = latestTask(u, d.code);
        int status = d.status;
        // Once the user has given the information the device asks for, nothing is missing.
        if ((status == 2 && !isEmpty(u.peopleNumber)) || (status == 3 && !isEmpty(u.name) && u.sex != 0)) {
            status = 1;
        }
        JSONObject o = new JSONObject();
        o.put("machineNumber", d.code);
        o.put("machineName", d.machineName);
        o.put("sellType", d.sellType);
        o.put("updateStatus", status);
        o.put("configVo", (t != null ? t.config : d.presets.get(0)).toJson());
        JSONArray list = new JSONArray();
        for (Config c : d.presets) {
            list.add(c.toJson());
        }
        o.put("configVoList", list);
        return o;
    }

    private Object addBluetoothTasks(User u, JSONObject p) {
        Device d = device(p.getString("machineNumber"));
        Config config = null;
        JSONObject dto = p.getJSONObject("configAddDTO");
        if (dto != null) {
            config = new Config();
            config.id = nextId++;
            config.name = dto.getString("name");
            config.intervalValue = dto.getIntValue("intervalValue");
            config.sampleTimes = dto.getIntValue("sampleTimes");
            config.uploadingInterval = dto.getIntValue("uploadingInterval");
            config.maxTemperature = dto.getDoubleValue("maxTemperature");
            config.minTemperature = dto.getDoubleValue("minTemperature");
        } else {
            int configId = p.getIntValue("configId");
            for (Config c : d.presets) {
                if (c.id == configId) {
                    config = c;
                }
            }
            if (config == null) {
                throw new Fail(400, "测温策略不存在");
            }
        }
        Task t = newTask(u, d, config);
        JSONObject o = config.toJson();
        o.put("taskId", t.id);
        o.put("machineNumber", t.machineNumber);
        return o;
    }

    private Task newTask(User u, Device d, Config config) {
        Task t = new Task();
        t.id = nextId++;
        t.userId = u.id;
        t.machineNumber = d.code;
        t.sellType = d.sellType;
        t.config = config;
        t.createTime = System.currentTimeMillis();
        tasks.add(t);
        return t;
    }

    private Object addRecordList(User u, JSONObject p) {
        Device d = device(p.getString("machineNumber"));
        Task t = latestTask(u, d.code);
        if (t == null) {
            // The device was configured before: its records go to a task with its first preset.
            t = newTask(u, d, d.presets.get(0));
        }
        JSONArray list = p.getJSONArray("recordList");
        int n = list == null ? 0 : list.size();
        long now = System.currentTimeMillis();
        JSONArray added = new JSONArray();
        for (int i = 0; i < n; i++) {
            Record r = new Record();
            r.id = nextId++;
            r.taskId = t.id;
            r.userId = u.id;
            r.machineNumber = t.machineNumber;
            try {
                r.number = Double.parseDouble(list.getJSONObject(i).getString("number"));
            } catch (RuntimeException e) {
                throw new Fail(400, "温度数据错误");
            }
            r.exceedMax = r.number > t.config.maxTemperature;
            // The readings are one sampling interval apart; the last one is now.
            r.createTime = now - (n - 1 - i) * t.config.intervalValue * 60000L;
            records.add(r);
            JSONObject o = new JSONObject();
            o.put("id", r.id);
            o.put("number", r.number);
            o.put("exceedMax", r.exceedMax);
            o.put("createTime", r.createTime);
            added.add(0, o);
        }
        return added;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static JSONObject recordJson(Record r) {
        JSONObject o = new JSONObject();
        o.put("id", r.id);
        o.put("taskId", r.taskId);
        o.put("machineNumber", r.machineNumber);
        o.put("number", r.number);
        o.put("exceedMax", r.exceedMax);
        o.put("createTime", time(r.createTime));
        return o;
    }

    /** Records matching, newest first. */
    private List<Record> recordsOf(int userId, int taskId, String machineNumber) {
        List<Record> list = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            Record r = records.get(i);
            if ((userId == 0 || r.userId == userId) && (taskId == 0 || r.taskId == taskId)
                    && (isEmpty(machineNumber) || r.machineNumber.contains(machineNumber))) {
                list.add(r);
            }
        }
        return list;
    }

    /** One page: "offset" is the page size and "rows" the page number (from 1), as the app sends them. */
    private static <T> List<T> page(List<T> all, JSONObject p) {
        int size = p.getIntValue("offset");
        int pageNo = p.getIntValue("rows");
        if (size <= 0) size = 10;
        if (pageNo <= 0) pageNo = 1;
        int from = Math.min(all.size(), (pageNo - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JSONObject pageReply(JSONArray list, int total) {
        JSONObject o = new JSONObject();
        o.put("list", list);
        o.put("total", total);
        return o;
    }

    private Object getRecordList(User u, JSONObject p) {
        String machineNumber = p.getString("machineNumber");
        List<Task> mine = new ArrayList<>();
        for (int i = tasks.size() - 1; i >= 0; i--) {
            Task t = tasks.get(i);
            if (t.userId == u.id && (isEmpty(machineNumber) || t.machineNumber.contains(machineNumber))) {
                mine.add(t);
            }
        }
        JSONArray list = new JSONArray();
        for (Task t : page(mine, p)) {
            JSONObject o = new JSONObject();
            o.put("taskId", t.id);
            o.put("machineNumber", t.machineNumber);
            o.put("sellType", t.sellType);
            // The latest ten readings, oldest first.
            List<Record> latest = recordsOf(u.id, t.id, null);
            JSONArray recordList = new JSONArray();
            for (int i = Math.min(10, latest.size()) - 1; i >= 0; i--) {
                recordList.add(recordJson(latest.get(i)));
            }
            o.put("recordList", recordList);
            list.add(o);
        }
        return pageReply(list, mine.size());
    }

    private Object getRecordByTask(User u, JSONObject p) {
        Task t = task(u, p.getIntValue("taskId"));
        List<Record> all = recordsOf(u.id, t.id, null);
        JSONArray list = new JSONArray();
        for (Record r : page(all, p)) {
            list.add(recordJson(r));
        }
        return pageReply(list, all.size());
    }

    private Object getUserRecordList(User u, JSONObject p) {
        int userId = p.getIntValue("userId");
        if (userId == 0) {
            userId = u.id;
        }
        User other = users.get(userId);
        if (other == null || (other != u && (isEmpty(u.groupId) || !u.groupId.equals(other.groupId)))) {
            throw new Fail(400, "该用户不是您的家庭成员");
        }
        List<Record> all = recordsOf(userId, 0, p.getString("machineNumber"));
        JSONArray list = new JSONArray();
        for (Record r : page(all, p)) {
            list.add(recordJson(r));
        }
        return pageReply(list, all.size());
    }

    // ---- family groups ----

    private Group group(String id) {
        Group g = id == null ? null : groups.get(id);
        if (g == null) {
            throw new Fail(400, "家庭组不存在");
        }
        return g;
    }

    private Object createGroup(User u) {
        if (isEmpty(u.groupId)) {
            Group g = new Group();
            g.id = String.valueOf(nextId++);
            g.ownerId = u.id;
            g.memberIds.add(u.id);
            groups.put(g.id, g);
            u.groupId = g.id;
        }
        JSONObject o = new JSONObject();
        o.put("userGroup", u.groupId);
        return o;
    }

    private Object getUserGroup(User u) {
        JSONArray list = new JSONArray();
        Group g = groups.get(u.groupId);
        if (g == null) {
            return list;
        }
        // The user first, then the others in the order they joined.
        List<Integer> ids = new ArrayList<>();
        ids.add(u.id);
        for (int id : g.memberIds) {
            if (id != u.id) ids.add(id);
        }
        for (int id : ids) {
            User m = users.get(id);
            boolean abnormal = false;
            List<Record> latest = recordsOf(id, 0, null);
            for (int i = 0; i < latest.size() && i < 10; i++) {
                abnormal |= latest.get(i).exceedMax;
            }
            String comment = g.comments.get(id);
            JSONObject o = new JSONObject();
            o.put("userId", m.id);
            o.put("name", m.name);
            o.put("comment", isEmpty(comment) ? m.name : comment);
            o.put("mobile", m.mobile);
            o.put("iconPosition", m.iconPosition);
            o.put("abnormal", abnormal);
            list.add(o);
        }
        return list;
    }

    private Object getUserInvite(User u) {
        JSONArray list = new JSONArray();
        for (Invite i : invites) {
            if (i.userId == u.id) {
                JSONObject o = new JSONObject();
                o.put("name", users.get(i.inviterId).name);
                o.put("userGroup", i.groupId);
                o.put("comment", i.comment);
                list.add(o);
            }
        }
        return list;
    }

    private Group ownGroup(User u) {
        Group g = groups.get(u.groupId);
        if (g == null) {
            throw new Fail(400, "请先创建家庭组");
        }
        return g;
    }

    private Object invitationUser(User u, JSONObject p) {
        Group g = ownGroup(u);
        User invitee = usersByMobile.get(p.getString("username"));
        if (invitee == null) {
            throw new Fail(400, "该用户不存在");
        }
        if (!isEmpty(invitee.groupId)) {
            throw new Fail(400, "该用户已加入家庭组");
        }
        Invite i = new Invite();
        i.groupId = g.id;
        i.inviterId = u.id;
        i.userId = invitee.id;
        i.comment = p.getString("comment");
        invites.add(i);
        return null;
    }

    private Object createUserUlr(User u, JSONObject p) {
        Group g = ownGroup(u);
        Invite i = new Invite();
        i.groupId = g.id;
        i.inviterId = u.id;
        i.comment = p.getString("comment");
        String urlToken = UUID.randomUUID().toString().replace("-", "");
        urlTokens.put(urlToken, i);
        JSONObject o = new JSONObject();
        o.put("urlToken", urlToken);
        return o;
    }

    private Object joinUserByToken(User u, JSONObject p) {
        Invite i = urlTokens.get(p.getString("token"));
        if (i == null || !groups.containsKey(i.groupId)) {
            throw new Fail(400, "邀请链接已失效");
        }
        join(u, groups.get(i.groupId), p.getString("comment"));
        return null;
    }

    private void join(User u, Group g, String comment) {
        if (!isEmpty(u.groupId)) {
            throw new Fail(400, u.groupId.equals(g.id) ? "您已在该家庭组" : "您已加入其他家庭组");
        }
        g.memberIds.add(u.id);
        g.comments.put(u.id, comment);
        u.groupId = g.id;
        invites.removeIf(i -> i.userId == u.id);
    }

    private Object quitUserGroup(User u) {
        Group g = ownGroup(u);
        if (g.ownerId == u.id) {
            // The owner dissolves the family.
            for (int id : g.memberIds) {
                users.get(id).groupId = "";
            }
            groups.remove(g.id);
            invites.removeIf(i -> i.groupId.equals(g.id));
            for (Iterator<Invite> it = urlTokens.values().iterator(); it.hasNext(); ) {
                if (it.next().groupId.equals(g.id)) it.remove();
            }
        } else {
            g.memberIds.remove(Integer.valueOf(u.id));
            g.comments.remove(u.id);
            u.groupId = "";
        }
        return null;
    }

    // ---- version, pages ----

    private Object getNewestVersion(String base) {
        JSONObject o = new JSONObject();
        o.put("version", version);
        o.put("minimum", minimum);
        o.put("downloadUrl", base + "/download/app.apk");
        return o;
    }

    /** The user of a token, or null. */
    User userOrNull(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    private static String required(JSONObject p, String key, String message) {
        String v = p.getString(key);
        if (isEmpty(v)) {
            throw new Fail(400, message);
        }
        return v;
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
